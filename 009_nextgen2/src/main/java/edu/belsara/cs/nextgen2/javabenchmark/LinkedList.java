/*
 * Keeps a mutable list as a chain of List cells, with a front, a rear pointing at the last cell
 * and a cached length, so inserting at either end and concatenating never walk the chain. reverse,
 * quickSort and filter build a scratch LinkedList, copy its three fields back into this one and
 * return this. The constructors and concatenate share cells with the lists they are given, and
 * concatenate links two lists by setting the last cell's rest.
 */
package edu.belsara.cs.nextgen2.javabenchmark;

import edu.belsara.cs.nextgen2.gjbenchmark.Filter;
import edu.belsara.cs.nextgen2.gjbenchmark.Ordering;

public class LinkedList {
	private List front;
    // if front is Empty, rear is Empty 
    private List rear;   
    private int length;
    
    public LinkedList() {
        front = Empty.ONLY;
        rear = Empty.ONLY;
        length = 0;
    }
    
    public LinkedList(Object first, LinkedList rest) {
        // The new first cell points at rest's cells, so both lists share them, including rest's
        // last cell.
        front = new Cons(first, rest.front);
        if (rest.isEmpty()) {
            rear = front;
        } else {
            rear = rest.rear;
        }
        length = rest.getLength() + 1;
    }
    
    public LinkedList(List rest) {
    	front = rest;
        int length = 0;
        List current = rest;
        // The loop stops at the empty tail. current trails one cell behind it, so rear ends on the
        // last non-empty cell, or on the empty list itself when rest is empty.
        while (rest.getLength() != 0) {
            length++;
            current = rest;
            rest = rest.getRest();
        }
        this.length = length;
        rear = current;
    }
    
    public LinkedList(String input) {
        this(List.read(input));
    }
    
    public Object getFirst() {
        return front.getFirst();
    }
    
    public List getRest() {
        return front.getRest();
    }
    
    public Object getLast() {
        return rear.first();
    }
    
    public boolean isEmpty() {
        return (length == 0);
    }
    
    public boolean equals(Object other) {
        if (this.getClass() == other.getClass()) {
            LinkedList otherList = (LinkedList)other;
            return this.front.equals(otherList.front);
        } else {
            return false;
        }
    }

    public int getLength() {
        return length;
    }
    
    public Object remove() {
        if (isEmpty()) {
            throw new RuntimeException("attempt to remove from an empty list");
        } else {
            Object result = front.first();
            front = front.rest();
            length--;
            // After the only element is removed, front is the empty tail, and rear is moved there
            // to keep the rule that an empty front means an empty rear.
            if (isEmpty()) {
                rear = front;
            }
            return result;
        }
    }
    
    public LinkedList reverse() {
        LinkedList result = new LinkedList();
        // Removing from the front and inserting at the front reverses the order: (1 2 3) becomes
        // (3 2 1).
        while (!isEmpty()) {
            result.insertFront(remove());
        }
        front = result.front;
        rear = result.rear;
        length = result.length;
        return this;
    }
    
    public void insertFront(Object item) {
        if (isEmpty()) {
            front = new Cons(item, Empty.ONLY);
            rear = front;
        } else {
            front = new Cons(item, front);
        }
        length++;
    }
    
    public void insertRear(Object item) {
        LinkedList tmp = new LinkedList();
        tmp.insertFront(item);
        this.concatenate(tmp);
    }
    
    public LinkedList concatenate(LinkedList other) {
        if (this.isEmpty()) {
            front = other.front;
            rear = other.rear;
            length = other.length;
        } else {
            // link the last cell of this list to the front of other
            ((Cons) rear).rest = other.front;
            length = length + other.length;
            // When other is empty, rear stays on this list's last cell, whose rest now points at
            // other's empty front.
            if (!other.isEmpty()) {
                rear = other.rear;
            }
        }
        return this;
    }
    
    public LinkedList quickSort(Ordering ordering) {
        if (this.isEmpty()) {
            return this;
        }
        Object pivot = front.first();
        LinkedList before = new LinkedList();
        LinkedList after = new LinkedList();
        List rest = front.rest();
        for (;
             !rest.isEmpty();
             rest = rest.rest()) {
            // Elements equal to the pivot go to after, which is sorted and then gets the pivot at
            // its head.
            if (ordering.lessThan(rest.first(), pivot)) {
                before.insertFront(rest.first());
            } else {
                after.insertFront(rest.first());
            }
        }
        after.quickSort(ordering);
        after.insertFront(pivot);
        // Example: (3 1 4 1) splits into before (1 1) and after (4), and joining the sorted (1 1)
        // with (3 4) gives (1 1 3 4).
        LinkedList result = before.quickSort(ordering).concatenate(after);
        front = result.front;
        rear = result.rear;
        length = result.length;
        return this;
    }
    
    public List toList() {
        return front;
    }
    
    public String toString() {
        return front.toString();
    }
    
    public LinkedList filter(Filter filter) {
        List rest = front;
        LinkedList result = new LinkedList();
        while (!rest.isEmpty()) {
            Object current = rest.first();
            if (filter.filter(current)) {
                result.insertFront(current);
            }
            rest = rest.rest();
        }
        // insertFront collected the kept items in reverse, so reversing restores the input order:
        // keeping the odd numbers of (1 2 3) gives (3 1), then (1 3).
        result.reverse();
        front = result.front;
        rear = result.rear;
        length = result.length;
        return this;
    }

}
