/*
 * Adds to the timed Benchmark a workload of allocations made through virtual calls: Pair and
 * Triple each override changeSecond to copy themselves, so every copy keeps the class of its
 * receiver.
 */
package edu.belsara.cs.nextgen2.javabenchmark;

/**
 * Builds a 1000-element list of pairs, then, scale times, maps each pair's second component to a
 * Boolean.
 */
public class ReflectBenchmark extends Benchmark {
	/**
	 * With a factor of 1 the scale is just index/2 by integer division, so index 7 gives scale 3.
	 */
	public ReflectBenchmark() { scalingFactor = 1d; }
	
	static class Pair {
		Object s, t;
		Pair(Object s, Object t) { this.s = s; this.t = t; }
		Pair changeSecond(Object newSecond) { return new Pair(s, newSecond); }
	}
	
	static class Triple extends Pair {
		Object u;
		Triple(Object s, Object t, Object u) { super(s, t); this.u = u; }
		Pair changeSecond(Object newSecond) { return new Triple(s, newSecond, u); }
	}
	
	public void execute(int scale) {
		// The base call only recurses on the part of scale above maxScale, 10000000; the loops
		// below still run the full scale.
		super.execute(scale);
		int len = 1000;
		List ll = Empty.ONLY;
		for (int i = 0; i < len; ++i) {
			Pair p;
			// Math.random() returns values in [0, 1), so this takes the Pair branch except when it
			// returns exactly 0.0.
			if (Math.random() > 0) 
				p = new Pair(""+i, new Integer(i));
			else
				p = new Triple(""+i, new Integer(i), "z"+i);
			// Prepending leaves ll in reverse order, from pair 999 down to pair 0.
			ll = new Cons(p, ll);
		}
		List rl = Empty.ONLY;
		for (int j = 0; j < scale; ++j) {
			for (List l = ll; !l.isEmpty(); l = l.rest()) {
				// Each pass over the 1000 pairs prepends 1000 new cells, so scale 3 builds a
				// 3000-cell rl.
				rl = new Cons(((Pair) l.first()).changeSecond(Boolean.TRUE), rl);
			}
		}
	}
}
