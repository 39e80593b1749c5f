/*
 * Sets up the HjToJimple front end on top of the Hj extension, with its own node factory, type
 * system and scheduler. The scheduler adds three passes to each job's goals right after
 * ForwardRefsChecked and records each job it completes, keyed by source. The scheduler exists only
 * after createScheduler runs, so getScheduler and getCompletedJob depend on that call coming
 * first.
 */
package soot.HjToJimple.jj;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import polyglot.ast.NodeFactory;
import polyglot.frontend.FileSource;
import polyglot.frontend.Goal;
import polyglot.frontend.Job;
import polyglot.frontend.Scheduler;
import polyglot.frontend.Source;
import polyglot.frontend.VisitorGoal;
import polyglot.types.TypeSystem;
import polyglot.visit.PostCompiled;

import soot.HjToJimple.jimple.TargetedHjRuntime;
import soot.HjToJimple.jj.ast.HjToJimpleNodeFactory_c;
import soot.HjToJimple.jj.types.HjToJimpleTypeSystem_c;
import soot.HjToJimple.jj.visit.HjToJimpleCaster;

public class ExtensionInfo extends polyglot.ext.hj.ExtensionInfo {

    public ExtensionInfo() {
        super();
    }

    /**
     * Stays null until createScheduler runs; getCompletedJob casts it to HjToJimpleScheduler.
     */
    private Scheduler scheduler;

    public Scheduler getScheduler() {
        return scheduler;
    }

    @Override
    public Scheduler createScheduler() {
        scheduler = new HjToJimpleScheduler(this);
        return scheduler;
    }

    @Override
    protected NodeFactory createNodeFactory() {
        return new HjToJimpleNodeFactory_c(this);
    }

    @Override
    protected TypeSystem createTypeSystem() {
        return new HjToJimpleTypeSystem_c();
    }

    /**
     * Scheduler that inserts the HjToJimple passes and keeps the completed jobs by source.
     */
    public static class HjToJimpleScheduler extends polyglot.ext.hj.ExtensionInfo.HjScheduler {

        /**
         * Keyed by source, so a later job with an equal source replaces the earlier entry.
         */
        private HashMap<Source, Job> completedJobs = new HashMap<Source, Job>();

        HjToJimpleScheduler(ExtensionInfo extInfo) {
            super(extInfo);
        }

        /**
         * Runs HjToJimpleCaster over the job with the extension's type system and node factory,
         * interned in this scheduler.
         */
        public Goal HjToJimpleCasted(Job job) {
            return new VisitorGoal("HjToJimpleCasted", job,
                    new HjToJimpleCaster(job, extInfo.typeSystem(), extInfo.nodeFactory())).intern(this);
        }

        @Override
        protected void completeJob(Job job) {
            super.completeJob(job);
            if (job != null)
                completedJobs.put(job.source(), job);
        }

        public Map<Source, Job> getCompletedJobs() {
            return completedJobs;
        }

        @Override
        protected Goal PostCompiled() {
            // Post-compilation becomes a task that reports success without doing any work.
            return new PostCompiled(extInfo) {
                @Override
                public boolean runTask() {
                    return true;
                }
            }.intern(this);
        }

        @Override
        public List<Goal> goals(Job job) {
            List<Goal> hjGoals = super.goals(job);
            ListIterator<Goal> hjGoalsIt = hjGoals.listIterator();

            // Insert the extra passes right after ForwardRefsChecked
            while (hjGoalsIt.hasNext()) {
                Goal goal = hjGoalsIt.next();
                if (goal.name().equals("ForwardRefsChecked")) {
                    // ListIterator.add inserts after the matched goal, so the goals follow in call
                    // order: limitation check, generics erasure, casting. If no goal is named
                    // ForwardRefsChecked, the list is returned unchanged.
                    hjGoalsIt
                            .add(HjLimitationChecked(
                                    job,
                                    TargetedHjRuntime
                                            .isRuntimeWorkStealing()));
                    hjGoalsIt.add(GenericsErased(job));
                    hjGoalsIt.add(HjToJimpleCasted(job));
                    break;
                }
            }

            return hjGoals;
        }
    }

    /**
     * Returns null when no job for that source has completed.
     */
    public Job getCompletedJob(FileSource fs) {
        return ((HjToJimpleScheduler) scheduler).getCompletedJobs().get(fs);
    }

}
