package edu.belsara.cs.nextgen2.lmbenchmark;

/**
 * The benchmarks of the descriptor translation are timed like the plain-Java ones.
 */
public abstract class Benchmark extends edu.belsara.cs.nextgen2.javabenchmark.Benchmark {
}
