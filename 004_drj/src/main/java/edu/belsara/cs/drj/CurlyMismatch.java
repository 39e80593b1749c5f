package edu.belsara.cs.drj;

/** An opening bracket closed by a bracket of another kind.
 */
class CurlyMismatch extends RuntimeException {
}
