/*
 * Command-line timing driver: an optional first argument replaces the default scale of 2000, one
 * sort run warms up untimed, then each of four reflection benchmarks is timed 21 times with its
 * millisecond results printed tab-separated on one line.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

public class BenchRunner {
  
  private static int _scale = 2000;
  
  private static final int iter = 21;
  
  private static void run(String s, Benchmark b) {
    System.out.print(s + "\t");
    for (int i=0; i < iter; i++) {
      System.out.print(b.bench(_scale) + "\t");
      // Requests a collection between runs so garbage from one run is less likely to be collected
      // during the next timing.
      System.gc();
    }
    System.out.println();
    System.gc();
  }
  
  public static void main(String[] args) {
    if (args.length >= 1) _scale = Integer.parseInt(args[0]);
    System.out.println("JSR14 Benchmarks (in milliseconds)...");
    
    new SortBenchmark().bench(_scale); // warm-up, result not printed
    System.gc();
    run("refl", new ReflectBenchmark()); 
    
    run("refl2", new ReflectBenchmark2());
    run("refl3", new ReflectBenchmark3());
    run("refl4", new ReflectBenchmark4());
  }
}
