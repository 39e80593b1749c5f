package edu.belsara.cs.drj;

/** A suspended computation.
 */
interface Thunk {
    Object unthunk();
}
