/*
 * Defers evaluating a string in a Repl until unthunk is called.
 */
package edu.belsara.cs.drj;

/** Suspends evaluation.
 */
class EvalThunk implements Thunk {
    Repl repl;
    String toEval;

    EvalThunk(Repl repl, String toEval) {
	this.repl=repl;
	this.toEval=toEval;
    }

    /**
     * Evaluates on every call; the result isn't cached.
     */
    public Object unthunk() {
	return repl.eval(toEval);
    }
}
