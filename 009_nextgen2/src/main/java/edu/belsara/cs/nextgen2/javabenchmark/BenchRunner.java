/*
 * Prints a row of 21 timings for a benchmark at one scale, which comes from the first argument or
 * defaults to 2000, with a garbage collection between runs. main first does one sort run whose
 * timing is discarded, then prints only the reflect row.
 */
package edu.belsara.cs.nextgen2.javabenchmark;

public class BenchRunner {
	
	private static int _scale = 2000;
	private static final int iter = 21;
	
	private static void run(String name, Benchmark test) {
		System.out.print(name+"\t");
		
		for (int i=0; i < iter; i++) {
			int time = test.bench(_scale);
			System.out.print(time + "\t");
			System.gc();
		}		
		
		System.out.println();
		System.gc();
	}
	
	public static void main(String args[]) {
		if (args.length >=1)
			_scale = Integer.parseInt(args[0]);
		System.out.println("Java Benchmarks (in milliseconds)...");
		
		Benchmark ignore = new SortBenchmark(); ignore.bench(_scale); System.gc();
		run("reflect", new ReflectBenchmark());
	}
}
