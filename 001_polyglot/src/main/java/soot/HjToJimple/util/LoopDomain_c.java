package soot.HjToJimple.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import polyglot.ast.Binary;

import soot.Local;
import soot.Value;
import soot.ValueBox;

/**
 * Implementation of a loop domain. A loop domain is either a range defined by
 * an initial value, a terminal value and an optional stride, a point domain
 * defined by a single domain value, or a wrapper holding a list of subdomains
 * (e.g., [x,y]).
 * 
 * The class defines each component of this syntax as a separate valueBox.
 * Separate fields hold the binary operators of the domain and of the stride
 * length; both default to add.
 * 
 */
public class LoopDomain_c implements LoopDomain {
    /**
     * Each box is null until its value is first set with a non-null Value, so every reader checks
     * the box before unboxing it.
     */
    private ValueBox initialValueBox;
    private ValueBox terminalValueBox;
    private ValueBox strideValueBox;
    /**
     * Only point domains fill this box. Every collector checks subdomains first, then this box,
     * then the range boxes, so a domain with both a domain value and a range reports only the
     * domain value.
     */
    private ValueBox domainValueBox;

    /**
     * These operators are stored but never used by this class's own arithmetic. They are only
     * carried through clone and the accessors.
     */
    private Binary.Operator domainOper;
    private Binary.Operator strideOper;

    /**
     * Null means "not a wrapper"; hasSubDomains tests for null, not emptiness. An empty list set
     * through setSubDomains still counts as having subdomains and yields no values.
     */
    private List<LoopDomain> subDomains;

    /**
     * Constructs a new LoopDomain instance for nested loop domain wrappers.
     */
    public LoopDomain_c() {
        // The wrapper constructor leaves all value boxes null; with no subdomains it prints as
        // "[]".
        domainOper = Binary.ADD;
        strideOper = Binary.ADD;
    }

    /**
     * Constructs a new Domain for a single element.
     * 
     * @param domainValue
     *            Value defining the domain.
     */
    public LoopDomain_c(Value domainValue) {
        domainValueBox = new HjValueBox(domainValue);
        domainOper = Binary.ADD;
        strideOper = Binary.ADD;
    }

    /**
     * Constructs a new Domain with the initial, terminal, and stride values.
     * 
     * @param initialValue
     *            Initial value of the domain range.
     * @param terminalValue
     *            Terminal value of the domain range.
     * @param strideValue
     *            Stride value of the domain range.
     */
    public LoopDomain_c(Value initialValue, Value terminalValue,
            Value strideValue) {
        // A null argument leaves the matching box null, and the getter then returns null. A range
        // built as (a, b, null) has no stride.
        if (initialValue != null) {
            initialValueBox = new HjValueBox(initialValue);
        }
        if (terminalValue != null) {
            terminalValueBox = new HjValueBox(terminalValue);
        }
        if (strideValue != null) {
            strideValueBox = new HjValueBox(strideValue);
        }
        domainOper = Binary.ADD;
        strideOper = Binary.ADD;
    }

    /**
     * Constructs a new Domain with initial, terminal, and stride values.
     * 
     * @param initialValue
     *            Initial value of the domain range.
     * @param terminalValue
     *            Terminal value of the domain range.
     * @param strideValue
     *            Stride value of the domain range.
     * @param strideOper
     *            Operator defining the stride length.
     * @param domainOper
     *            Operator defining the loop domain.
     */
    public LoopDomain_c(Value initialValue, Value terminalValue,
            Value strideValue, Binary.Operator strideOper,
            Binary.Operator domainOper) {
        // Operators are stored as given, so passing null here leaves them null instead of
        // defaulting to add.
        if (initialValue != null) {
            initialValueBox = new HjValueBox(initialValue);
        }
        if (terminalValue != null) {
            terminalValueBox = new HjValueBox(terminalValue);
        }
        if (strideValue != null) {
            strideValueBox = new HjValueBox(strideValue);
        }

        this.domainOper = domainOper;
        this.strideOper = strideOper;
    }

    // ////////////////////////////////////////////////////////
    // Methods that manage subdomains and domain values
    // ////////////////////////////////////////////////////////

    /**
     * Adds a loop domain to the subdomain list.
     * 
     * @param domain
     *            Loop domain to add.
     */
    @Override
    public void addDomain(LoopDomain domain) {
        // The list is created lazily, so the first added domain switches this object into wrapper
        // mode for every collector.
        if (subDomains == null) {
            subDomains = new ArrayList<LoopDomain>();
        }
        subDomains.add(domain);
    }

    @Override
    public void setSubDomains(List<LoopDomain> domainList) {
        // The caller's list is kept by reference, not copied, so later changes to it show through
        // this domain.
        subDomains = domainList;
    }

    /**
     * Returns true if this wrapper domain has subdomains. This method is used
     * for pointRectDomains to determine if the domain is nested but can handle
     * both region and point domains.
     */
    @Override
    public boolean hasSubDomains() {
        return subDomains != null;
    }

    /**
     * Returns the List of subdomains, or null if there are none.
     * 
     * @return List of LoopDomains
     */
    @Override
    public List<LoopDomain> getSubDomains() {
        return subDomains;
    }

    /**
     * Sets the initial value.
     * 
     * @param initialValue
     *            Value to define the initial value with.
     */
    @Override
    public void setInitialValue(Value initialValue) {
        // A null argument is ignored, so these setters can never clear a value once set. An
        // existing box is updated in place, so holders of that box see the new value.
        if (initialValue != null) {
            if (initialValueBox != null) {
                initialValueBox.setValue(initialValue);
            }
            else {
                initialValueBox = new HjValueBox(initialValue);
            }
        }
    }

    /**
     * Sets the terminal value.
     * 
     * @param terminalValue
     *            Value to define the terminal value with.
     */
    @Override
    public void setTerminalValue(Value terminalValue) {
        if (terminalValue != null) {
            if (terminalValueBox != null) {
                terminalValueBox.setValue(terminalValue);
            }
            else {
                terminalValueBox = new HjValueBox(terminalValue);
            }
        }
    }

    /**
     * Sets the value of the stride value.
     * 
     * @param strideValue
     *            Value to define stride value with.
     */
    @Override
    public void setStrideValue(Value strideValue) {
        if (strideValue != null) {
            if (strideValueBox != null) {
                strideValueBox.setValue(strideValue);
            }
            else {
                strideValueBox = new HjValueBox(strideValue);
            }
        }
    }

    /**
     * Returns the initial value.
     * 
     * @return initial value, or null if not set.
     */
    @Override
    public Value getInitialValue() {
        if (initialValueBox != null) {
            return initialValueBox.getValue();
        }
        return null;
    }

    /**
     * Returns the terminal value.
     * 
     * @return terminal value, or null if not set.
     */
    @Override
    public Value getTerminalValue() {
        if (terminalValueBox != null) {
            return terminalValueBox.getValue();
        }
        return null;
    }

    /**
     * Returns the value of the stride value.
     * 
     * @return stride value, or null if not set.
     */
    @Override
    public Value getStrideValue() {
        if (strideValueBox != null) {
            return strideValueBox.getValue();
        }
        return null;
    }

    // //// for point domains ///////

    /**
     * returns the domain value.
     */
    @Override
    public Value getDomainValue() {
        if (domainValueBox != null) {
            return domainValueBox.getValue();
        }
        return null;
    }

    /**
     * Sets the value of the domain value. Used for point domains only.
     * 
     * @param domainValue
     *            Value to define domain value with.
     */
    @Override
    public void setDomainValue(Value domainValue) {
        if (domainValue != null) {
            if (domainValueBox != null) {
                domainValueBox.setValue(domainValue);
            }
            else {
                domainValueBox = new HjValueBox(domainValue);
            }
        }
    }

    // ////////////////////////////////////////////////////////
    // Methods that define and query operators
    // ////////////////////////////////////////////////////////

    /**
     * Sets the value of the domain operator value.
     * 
     * @param oper
     *            Domain operator value.
     */
    @Override
    public void setDomainOper(Binary.Operator oper) {
        domainOper = oper;
    }

    /**
     * Returns the domain operator value.
     * 
     * @return Domain operator value.
     */
    @Override
    public Binary.Operator getDomainOper() {
        return domainOper;
    }

    /**
     * Sets the value of the stride length operator value.
     * 
     * @param oper
     *            Stride Length operator value.
     */
    @Override
    public void setStrideOper(Binary.Operator oper) {
        strideOper = oper;
    }

    /**
     * Returns the stride length operator value.
     * 
     * @return Stride Length operator value.
     */
    @Override
    public Binary.Operator getStrideOper() {
        return strideOper;
    }

    // ////////////////////////////////////////////////////////
    // Methods that extract Value and value boxes
    // ////////////////////////////////////////////////////////

    /**
     * Returns a list of all Value Boxes for the Domain. This method recursively
     * calls all subdomains.
     * 
     * @return List of all Value Boxes in the loop domain.
     */
    public List getUseBoxes() {
        // The three branches are exclusive: subdomains win over the point value, and the point
        // value wins over the range boxes. For a range, only the non-null boxes are listed, in
        // order initial, terminal, stride.
        List localList = new ArrayList();

        if (subDomains != null) {
            // For wrappers, new boxes are built around the values, so replacing a value through
            // these boxes does not change the subdomains.
            collectLocals(subDomains.iterator(), localList);
        }
        else if (domainValueBox != null) {
            localList.add(domainValueBox);
        }
        else {
            if (initialValueBox != null) {
                localList.add(initialValueBox);
            }
            if (terminalValueBox != null) {
                localList.add(terminalValueBox);
            }
            if (strideValueBox != null) {
                localList.add(strideValueBox);
            }
        }
        return localList;
    }

    /**
     * Collects value boxes for the locals in the subdomains into the given
     * list. This simply recursively calls all the subdomains.
     * 
     * @param domainIter
     *            Iterator over the subdomains.
     * @param localList
     *            List receiving the collected value boxes.
     */
    protected void collectLocals(Iterator<LoopDomain> domainIter, List localList) {
        // Recursion descends only through subdomains, and each leaf adds at most three boxes. For
        // example, [[i,n],[0,m,s]] with locals i, n, m, s yields i, n, m, s, because the constant
        // 0 is skipped.
        while (domainIter.hasNext()) {
            LoopDomain domain = domainIter.next();
            if (domain.hasSubDomains()) {
                collectLocals(domain.getSubDomains().iterator(), localList);
            }
            else {
                // A leaf that is a point domain contributes its domain value.
                if (domain.getDomainValue() != null) {
                    localList.add(new HjValueBox(domain.getDomainValue()));
                    continue;
                }
                // Only Local values are collected here; constants in ranges are dropped. This
                // differs from getUseBoxes on a leaf, which returns all of its boxes.
                if (domain.getInitialValue() != null
                        && domain.getInitialValue() instanceof Local) {
                    localList.add(new HjValueBox(domain.getInitialValue()));
                }
                if (domain.getTerminalValue() != null
                        && domain.getTerminalValue() instanceof Local) {
                    localList
                            .add(new HjValueBox((domain.getTerminalValue())));
                }
                if (domain.getStrideValue() != null
                        && domain.getStrideValue() instanceof Local) {
                    localList.add(new HjValueBox((domain.getStrideValue())));
                }
            }
        }
    }

    /**
     * Collect all values in the initial-values in the subdomains and returns a
     * List of those values. This simply recursively calls all the subdomains.
     * 
     * @return List of all init-values collected from the subdomains.
     */
    @Override
    public List<Value> collectInitValues() {
        // Subdomains are walked through the list-filling overload, so one list is shared across
        // the whole recursion and keeps order depth first, left to right.
        List<Value> valueList = new ArrayList<Value>();

        if (subDomains != null) {
            Iterator<LoopDomain> domainIter = subDomains.iterator();
            while (domainIter.hasNext()) {
                domainIter.next().collectInitValues(valueList);
            }
        }
        else if (domainValueBox != null) {
            // A point domain supplies its single value as its own initial value. The terminal and
            // stride collectors do the same, so a point behaves like the range [v, v] with stride
            // v.
            valueList.add(domainValueBox.getValue());
        }
        else if (initialValueBox != null) {
            valueList.add(initialValueBox.getValue());
        }

        return valueList;
    }

    @Override
    public void collectInitValues(List<Value> valueList) {
        if (subDomains != null) {
            Iterator<LoopDomain> domainIter = subDomains.iterator();
            while (domainIter.hasNext()) {
                domainIter.next().collectInitValues(valueList);
            }
        }
        else if (domainValueBox != null) {
            valueList.add(domainValueBox.getValue());
        }
        else if (initialValueBox != null) {
            valueList.add(initialValueBox.getValue());
        }
    }

    /**
     * Collect all locals in the initial-values in the subdomains and returns a
     * List of those values. This simply recursively calls all the subdomains.
     * 
     * @return List of all init-locals collected from the subdomains.
     */
    @Override
    public List<Local> collectInitLocals() {
        // Non-Local values are skipped, so the result can be shorter than collectInitValues, and
        // positions need not match subdomain positions.
        List<Local> localList = new ArrayList<Local>();

        if (subDomains != null) {
            Iterator<LoopDomain> domainIter = subDomains.iterator();
            while (domainIter.hasNext()) {
                domainIter.next().collectInitLocals(localList);
            }
        }
        else if (domainValueBox != null) {
            if (domainValueBox.getValue() instanceof Local) {
                localList.add((Local) domainValueBox.getValue());
            }
        }
        else if (initialValueBox != null
                && (initialValueBox.getValue() instanceof Local)) {
            localList.add((Local) initialValueBox.getValue());
        }

        return localList;
    }

    @Override
    public void collectInitLocals(List<Local> localList) {
        if (subDomains != null) {
            Iterator<LoopDomain> domainIter = subDomains.iterator();
            while (domainIter.hasNext()) {
                domainIter.next().collectInitLocals(localList);
            }
        }
        else if (domainValueBox != null) {
            if (domainValueBox.getValue() instanceof Local) {
                localList.add((Local) domainValueBox.getValue());
            }
        }
        else if (initialValueBox != null
                && (initialValueBox.getValue() instanceof Local)) {
            localList.add((Local) initialValueBox.getValue());
        }
    }

    /**
     * Collect all values in the terminal-values in the subdomains and returns a
     * List of those values. This simply recursively calls all the subdomains.
     * 
     * @return List of all term-values collected from the subdomains.
     */
    @Override
    public List<Value> collectTermValues() {
        // Ranges without a terminal box add nothing, so positions in this list need not line up
        // with collectInitValues.
        List<Value> valueList = new ArrayList<Value>();

        if (subDomains != null) {
            Iterator<LoopDomain> domainIter = subDomains.iterator();
            while (domainIter.hasNext()) {
                domainIter.next().collectTermValues(valueList);
            }
        }
        else if (domainValueBox != null) {
            valueList.add(domainValueBox.getValue());
        }
        else if (terminalValueBox != null) {
            valueList.add(terminalValueBox.getValue());
        }

        return valueList;
    }

    @Override
    public void collectTermValues(List<Value> valueList) {
        if (subDomains != null) {
            Iterator<LoopDomain> domainIter = subDomains.iterator();
            while (domainIter.hasNext()) {
                domainIter.next().collectTermValues(valueList);
            }
        }
        else if (domainValueBox != null) {
            valueList.add(domainValueBox.getValue());
        }
        else if (terminalValueBox != null) {
            valueList.add(terminalValueBox.getValue());
        }
    }

    /**
     * Collect all locals in the terminal-values in the subdomains and returns a
     * List of those values. This simply recursively calls all the subdomains.
     * 
     * @return List of all term-locals collected from the subdomains.
     */
    @Override
    public List<Local> collectTermLocals() {
        List<Local> localList = new ArrayList<Local>();

        if (subDomains != null) {
            Iterator<LoopDomain> domainIter = subDomains.iterator();
            while (domainIter.hasNext()) {
                domainIter.next().collectTermLocals(localList);
            }
        }
        else if (domainValueBox != null) {
            if (domainValueBox.getValue() instanceof Local) {
                localList.add((Local) domainValueBox.getValue());
            }
        }
        else if (terminalValueBox != null
                && terminalValueBox.getValue() instanceof Local) {
            localList.add((Local) terminalValueBox.getValue());
        }

        return localList;
    }

    @Override
    public void collectTermLocals(List<Local> localList) {
        if (subDomains != null) {
            Iterator<LoopDomain> domainIter = subDomains.iterator();
            while (domainIter.hasNext()) {
                domainIter.next().collectTermLocals(localList);
            }
        }
        else if (domainValueBox != null) {
            if (domainValueBox.getValue() instanceof Local) {
                localList.add((Local) domainValueBox.getValue());
            }
        }
        else if (terminalValueBox != null
                && terminalValueBox.getValue() instanceof Local) {
            localList.add((Local) terminalValueBox.getValue());
        }
    }

    /**
     * Collect all values in the stride-values in the subdomains and returns a
     * List of those values. This simply recursively calls all the subdomains.
     * 
     * @return List of all stride-values collected from the subdomains.
     */
    @Override
    public List<Value> collectStrideValues() {
        // Leaf ranges without a stride add nothing, so a missing stride shortens this list instead
        // of leaving a null entry.
        List<Value> valueList = new ArrayList<Value>();

        if (subDomains != null) {
            Iterator<LoopDomain> domainIter = subDomains.iterator();
            while (domainIter.hasNext()) {
                domainIter.next().collectStrideValues(valueList);
            }
        }
        else if (domainValueBox != null) {
            valueList.add(domainValueBox.getValue());
        }
        else if (strideValueBox != null) {
            valueList.add(strideValueBox.getValue());
        }

        return valueList;
    }

    @Override
    public void collectStrideValues(List<Value> valueList) {
        if (subDomains != null) {
            Iterator<LoopDomain> domainIter = subDomains.iterator();
            while (domainIter.hasNext()) {
                domainIter.next().collectStrideValues(valueList);
            }
        }
        else if (domainValueBox != null) {
            valueList.add(domainValueBox.getValue());
        }
        else if (strideValueBox != null) {
            valueList.add(strideValueBox.getValue());
        }
    }

    /**
     * Collect all locals in the stride-values in the subdomains and returns a
     * List of those values. This simply recursively calls all the subdomains.
     * 
     * @return List of all stride-locals collected from the subdomains.
     */
    @Override
    public List<Local> collectStrideLocals() {
        List<Local> localList = new ArrayList<Local>();

        if (subDomains != null) {
            Iterator<LoopDomain> domainIter = subDomains.iterator();
            while (domainIter.hasNext()) {
                domainIter.next().collectStrideLocals(localList);
            }
        }
        else if (domainValueBox != null) {
            if (domainValueBox.getValue() instanceof Local) {
                localList.add((Local) domainValueBox.getValue());
            }
        }
        else if (strideValueBox != null
                && strideValueBox.getValue() instanceof Local) {
            localList.add((Local) strideValueBox.getValue());
        }

        return localList;
    }

    @Override
    public void collectStrideLocals(List<Local> localList) {
        if (subDomains != null) {
            Iterator<LoopDomain> domainIter = subDomains.iterator();
            while (domainIter.hasNext()) {
                domainIter.next().collectStrideLocals(localList);
            }
        }
        else if (domainValueBox != null) {
            if (domainValueBox.getValue() instanceof Local) {
                localList.add((Local) domainValueBox.getValue());
            }
        }
        else if (strideValueBox != null
                && strideValueBox.getValue() instanceof Local) {
            localList.add((Local) strideValueBox.getValue());
        }
    }

    @Override
    public LoopDomain clone() {
        LoopDomain cloneDomain = null;

        // A range keeps a missing terminal value missing. A point domain keeps its value, and
        // other domains with no initial box become empty wrappers.
        if (initialValueBox != null) {
            if (strideValueBox != null) {
                cloneDomain = new LoopDomain_c(initialValueBox.getValue(),
                        getTerminalValue(), strideValueBox.getValue(),
                        strideOper, domainOper);
            }
            else {
                cloneDomain = new LoopDomain_c(initialValueBox.getValue(),
                        getTerminalValue(), null, strideOper,
                        domainOper);
            }

            // This is reached only when a range also holds a domain value.
            if (domainValueBox != null) {
                cloneDomain.setDomainValue(domainValueBox.getValue());
            }
        }
        else if (domainValueBox != null) {
            cloneDomain = new LoopDomain_c(domainValueBox.getValue());
        }
        else {
            cloneDomain = new LoopDomain_c();
        }
        // Subdomains are deep-cloned recursively, while the Values inside are shared with the
        // original, not copied.
        if (subDomains != null) {
            Iterator<LoopDomain> domainIter = subDomains.iterator();
            while (domainIter.hasNext()) {
                cloneDomain.addDomain(domainIter.next().clone());
            }
        }
        return cloneDomain;
    }

    @Override
    public String toString() {
        String str = "[";
        if (subDomains != null) {
            Iterator<LoopDomain> domainIter = subDomains.iterator();
            if (domainIter.hasNext()) {
                str += domainIter.next();
            }
            while (domainIter.hasNext()) {
                str += ("," + domainIter.next());
            }
        }
        else if (domainValueBox != null) {
            str += domainValueBox.getValue();
        }
        else if (initialValueBox != null) {
            // For example, 1 to 10 by 2 prints as "[1,  10, 2]"; a missing terminal value prints
            // as null.
            str += (initialValueBox.getValue() + ",  " + getTerminalValue());
            if (strideValueBox != null) {
                str += (", " + strideValueBox.getValue());
            }
        }
        str += "]";
        return str;
    }

}
