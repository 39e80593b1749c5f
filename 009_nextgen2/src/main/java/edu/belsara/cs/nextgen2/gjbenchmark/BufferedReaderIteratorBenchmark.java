/*
 * Times line iteration: builds text with one decimal number per line, capped at maxScale lines,
 * then drains it through BufferedReaderIterator and touches each element.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import java.io.BufferedReader;
import java.io.StringReader;

public class BufferedReaderIteratorBenchmark extends Benchmark {
  public BufferedReaderIteratorBenchmark() { scalingFactor = 1300; maxScale = 4000000; }
  
  public void execute(int scale) {
    super.execute(scale);

    StringBuffer input = new StringBuffer();
    // A scale of 0 produces empty input, so the loop below ends on its first hasNext check.
    for (int i = 0; i < Math.min(scale, maxScale); i++) {
      input.append(i);
      input.append('\n');
    }
    StringReader sr = new StringReader(input.toString());
    BufferedReader br = new BufferedReader(sr);
    BufferedReaderIterator it = new BufferedReaderIterator(br);
    
    while(it.hasNext()) {
      Object o = it.next();
      // touch each element; the result is discarded
      o.equals("b");
    }
  }
}
