package edu.belsara.cs.drj;

/** The definitions end in the middle of a type.
 */
class ClassSplit extends RuntimeException {
}
