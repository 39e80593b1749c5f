package soot.HjToJimple.jimple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import soot.HjToJimple.LocalGenerator;
import soot.HjToJimple.jimple.factory.HjStmtFactory;
import soot.Local;
import soot.Scene;
import soot.SootClass;
import soot.Type;
import soot.UnitPrinter;
import soot.Value;
import soot.jimple.Jimple;
import soot.jimple.NullConstant;
import soot.jimple.Stmt;

public class HjDistHere extends HjAbstractDistOper implements HjDistOper {

  @Override
  public List getUseBoxes() {
    return Collections.emptyList();
  }

  @Override
  public List<Stmt> generateStmts(LocalGenerator lg) {
    // Same as the two-argument form with a null retValue.
    return generateStmts(null, lg);
  }

  @Override
  public List<Stmt> generateStmts(Value retValue, LocalGenerator lg) {
    ArrayList<Stmt> stmts = new ArrayList<Stmt>();
    // In the adaptive work-stealing runtime this expression itself stays as the right-hand side,
    // assigned to retValue, and nothing else is generated.
    if (TargetedHjRuntime.isRuntimeWorkStealingAdaptive()) {
      stmts.add(Jimple.v().newAssignStmt(retValue, this));
      return stmts;
    }
    // The work-stealing runtime stops here after assigning null, so hj.lang.place is never looked
    // up for it.
    if (TargetedHjRuntime.isRuntimeWorkStealing()) {
      // there isn't any notion of places in WS runtime
      stmts.add(Jimple.v().newAssignStmt(retValue, NullConstant.v()));
      return stmts;
    }
    // ok, now we know that we're using the DIST runtime
    SootClass hjLPlaceClass = Scene.v().getSootClass("hj.lang.place");
    Local placeLocal = lg.generateLocal(hjLPlaceClass.getType());
    Stmt assignStmt = HjStmtFactory.here(placeLocal);
    stmts.add(assignStmt);
    assignStmt = HjStmtFactory.asPlace(retValue, placeLocal);
    stmts.add(assignStmt);
    return stmts;
  }

  @Override
  public Object clone() {
    // Holds no state, so a new instance serves as the copy.
    return new HjDistHere();
  }

  @Override
  public String toString() {
    return "HjDistHere";
  }

  @Override
  public void toString(UnitPrinter up) {
    up.literal(this.toString());
  }

  @Override
  public Type getType() {
    return Scene.v().getSootClass("hj.lang.place").getType();
  }
}
