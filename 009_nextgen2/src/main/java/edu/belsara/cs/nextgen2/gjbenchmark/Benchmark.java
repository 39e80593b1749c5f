/*
 * Base for timed workloads: bench turns an index into a scale and returns the wall-clock
 * milliseconds that the subclass's execute takes at that scale.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import java.util.Date;

public abstract class Benchmark {
  double scalingFactor;
  int maxScale = 10000000;
  
  public long bench(int index) {
    // Integer halving happens first: index 10 gives 5, and a scalingFactor of 1300 then gives
    // scale 6500.
    int scale = (int) Math.round((index/2) * scalingFactor);
    Date d = new Date();
    long t1 = d.getTime();
    
    execute(scale);
    
    d = new Date();
    long t2 = d.getTime();
    return t2-t1;
  }
  
  public void execute(int scale) {
    // Does no work of its own beyond recursing once for each maxScale that scale exceeds;
    // subclasses call it before their own workload.
    if (scale > maxScale) execute(scale-maxScale);
  }
}
