/*
 * Benchmark that calls FormStream's main with no arguments once per execute; scale only reaches
 * the base recursion, and an IOException is reported on stderr instead of propagating.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import edu.belsara.cs.nextgen2.gjbenchmark.boolsimp.FormStream;

import java.io.IOException;

public class BoolBenchmark extends Benchmark {
  public BoolBenchmark() { scalingFactor = 260000; maxScale = 25000000; }
  
  public void execute(int scale) {
    super.execute(scale);
    try {
      FormStream.main(new String[] { });
    }
    catch(IOException e) {
      System.err.println("IO exception in BoolBenchmark!");
    }
  }
}
