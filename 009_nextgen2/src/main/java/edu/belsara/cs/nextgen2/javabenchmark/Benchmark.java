package edu.belsara.cs.nextgen2.javabenchmark;

/**
 * Times execute for a scale derived from the index and returns the elapsed wall-clock
 * milliseconds; the plain counterpart of the generic benchmarks' Benchmark.
 */
public abstract class Benchmark {
	protected double scalingFactor;
	protected int maxScale = 10000000;
	
	public int bench(int index) {
		int scale = (int) Math.round((index/2) * scalingFactor);
		long t1 = System.currentTimeMillis();
		
		execute(scale);
		
		return (int) (System.currentTimeMillis() - t1);
	}
	
	public void execute(int scale) {
		// Work above maxScale is done by recursing on the excess.
		if (scale > maxScale) execute(scale-maxScale);
	}
}
