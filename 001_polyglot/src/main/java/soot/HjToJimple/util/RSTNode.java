package soot.HjToJimple.util;

import java.util.List;
import java.util.Set;

import soot.Body;
import soot.HjToJimple.jimple.RegionStmt;
import soot.Local;
import soot.SootMethod;
import soot.jimple.Stmt;

/**
 * A node in the region structure tree. Each node points to either a statement or a method, has one
 * parent, keeps an ordered list of direct subnodes, and may be tied to a CFGNode.
 */
public interface RSTNode {

    /**
     * Returns true if the RST node is a method node.
     * 
     * @return boolean value that is true if node is a method node.
     */
    public boolean isMethodNode();

    /**
     * Returns true if the RST node is a region node.
     * 
     * @return boolean value that is true if node is a region node.
     */
    public boolean isRegionNode();

    /**
     * Returns true if the RST node is a ForEach node.
     * 
     * @return boolean value that is true if node is a ForEach node.
     */
    public boolean isForEachNode();

    /**
     * Returns true if the RST node is a ForLoop node.
     * 
     * @return boolean value that is true if node is a ForLoop node.
     */
    public boolean isForLoopNode();
    
    /**
     * Returns true if the RST node is a Finish node.
     * 
     * @return boolean value that is true if node is a Finish node.
     */
    public boolean isFinishNode();

    /**
     * Returns true if the RST node is an Async node.
     * 
     * @return boolean value that is true if node is an Async node.
     */
    public boolean isAsyncNode();

    /**
     * Returns true if the RST node is a LabeledForLoop node.
     * 
     * @return boolean value that is true if node is a LabeledForLoop node.
     */
    public boolean isLabeledForLoopNode();

    /**
     * Returns true if the RST node is a AtEach node.
     * 
     * @return boolean value that is true if node is an AtEach node.
     */
    public boolean isAtEachNode();

    /**
     * Returns true if the RST node is an Isolated node.
     * 
     * @return boolean value that is true if node is an Isolated node.
     */
    public boolean isIsolatedNode();

    /**
     * Returns true if the RST node is a next node.
     * 
     * @return boolean value that is true if node is a Next node.
     */
    public boolean isNextNode();
    
    /**
     * Returns true if the RST node is an HJ construct. 
     * 
     * @return boolean value that is true if node is an HJ construct.
     */
    public boolean isHjOperator();

    /**
     * Returns a LoopDomain class ptr.
     * 
     * @return LoopDomain ptr.
     */
    public LoopDomain getLoopDomains();

    /**
     * Collect the defs within this RegionNode. The defs collected are only
     * those that are not defined within the node -- that is, the scope of the
     * local variables in this node.
     * 
     * @param nbody
     *            Jimple body of the new method.
     * @return Set of Local variables defined outside the scope of this region
     *         node.
     */
    public Set<Local> collectDefs(Body nbody);

    /**
     * Returns a set of all uses in this region for variables that can be used
     * at any time within the scope. This is in contrast to collectEarlyUses.
     * 
     * @param nbody
     *            Jimple body of the new method.
     * @return Set of uses (Local variables defined outside the RSTNode).
     */
    public Set<Local> collectUses(Body nbody);

    /**
     * Returns true if this node contains node as a direct leaf.
     * 
     * @param node
     *            Relative to check.
     * @return boolean value set to true if node is a subnode of the current
     *         region node.
     */
    public boolean hasSubNode(RSTNode node);

    /**
     * Adds a node to the current sub node list.
     * 
     * @param node
     *            Node to be re-parented.
     */
    public void addSubNode(RSTNode node);

    /**
     * Adds nodes to the current sub node list.
     * 
     * @param rNodes
     *            Nodes to be re-parented.
     */
    public void addSubNodes(List<RSTNode> rNodes);

    /**
     * Clears the subnode list;
     */
    public void clearSubNodes();

    /**
     * Returns the list of RSTNodes that are subsumed by this one.
     * 
     * @return List of sub nodes of this node.
     */
    public List<RSTNode> getSubNodes();

    /**
     * Sets the sub nodes of this node to the current list of nodes.
     * 
     * @param rstList
     *            List of RSTNodes.
     */
    public void setSubNodes(List<RSTNode> rstList);

    /**
     * Returns the stmt pointed to by this node.
     * 
     * @return the stmt pointed to by this node.
     */
    public Stmt getNodeStmt();

    /**
     * Returns the RSTNode's region stmt.
     * 
     * @return Region Statement
     */
    public RegionStmt getRegionStmt();

    /**
     * Returns the method pointed to by this node.
     * 
     * @return the method pointed to by this node.
     */
    public SootMethod getNodeMethod();

    /**
     * Sets the stmt pointed to by this node.
     * 
     * @param stmt
     *            Stmt for this node.
     */
    public void setNodeValue(Stmt stmt);

    /**
     * Sets the method pointed to by this node.
     * 
     * @param method
     *            Method
     */
    public void setNodeValue(SootMethod method);

    /**
     * Returns the parent of this node.
     * 
     * @return the parent RST node.
     */
    public RSTNode getParent();

    /**
     * Sets the parent pointer to the passed RST node.
     * 
     * @param parent
     *            Parent for this instance.
     */
    public void setParent(RSTNode parent);

    /**
     * Gets the RCFG associated with this RSTNode.
     * 
     * @return rcfg
     */
    public CFGNode getRCFG();

    /**
     * Sets the RCFG associated with this RSTNode to the passed parameter.
     * 
     * @param rcfg
     *            control flow node.
     */
    public void setRCFG(CFGNode rcfg);

    /**
     * Collects early uses. The early uses collected are only those that are not
     * defined within the node -- that is, the scope of the local variables in
     * this node.
     * 
     * @param nbody
     *            Jimple body of the new method.
     * @return Set of Local variables used only in the node during initial setup
     *         (such as loop domains for forLoops).
     */
    public Set<Local> collectEarlyUses (soot.Body nbody);

    /**
     * Returns a friendly string representation for this class.
     * 
     * @return String the string representation;
     */
    public String toString ();
}
