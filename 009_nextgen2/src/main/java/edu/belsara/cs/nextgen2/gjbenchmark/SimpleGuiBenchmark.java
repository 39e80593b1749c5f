/*
 * Opens a small Swing window showing a Model-backed list. It then adds the numbers 0 to min(scale,
 * maxScale) - 1 as strings, removing one item after every tenth add, and finally hides and
 * disposes the window.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JList;

public class SimpleGuiBenchmark extends Benchmark {
  public SimpleGuiBenchmark() { scalingFactor = 4; maxScale = 25000; }
  public void execute(int scale) {
    super.execute(scale);
    
    JFrame jf = new JFrame("Test");
    Model m = new Model();
    JList jl = new JList(m);
    jl.setPreferredSize(new Dimension(200, 100));
    jf.getContentPane().add(jl);
    jf.pack();
    jf.setVisible(true);
    jf.setLocation(100, 100);
    
    for (int i = 0; i < Math.min(scale, maxScale); ++i) {
        m.add(new Integer(i).toString());
        if ((i % 10) == 9) {
          // On every tenth add i is 9, 19, 29 and so on, and i % 9 picks the index to drop: 0, 1,
          // 2 and so on. For example, i = 19 removes index 1.
          m.remove((i % 9));
        }
    }
    jf.setVisible(false);
    jf.dispose();
  }
}
