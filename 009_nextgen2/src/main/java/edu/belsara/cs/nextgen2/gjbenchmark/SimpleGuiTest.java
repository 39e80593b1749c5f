/*
 * JUnit test that shows a Model-backed JList in a frame and checks the model's size after two adds
 * and one remove, pausing briefly between steps.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JList;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class SimpleGuiTest extends TestCase {
  
  /**
   * Pause length in milliseconds, passed to Object.wait.
   */
  private static final int PAUSE = 1;
  
  public SimpleGuiTest(String name) {
    super(name);
  }
  public static Test suite() {
    return new TestSuite(SimpleGuiTest.class); 
  }
  public void setUp() {
  }
  
  public void testSimpleGui() {
    JFrame jf = new JFrame("Test");
    Model m = new Model();
    JList jl = new JList(m);
    jl.setPreferredSize(new Dimension(200, 100));
    jf.getContentPane().add(jl);
    jf.pack();
    jf.setVisible(true);
    jf.setLocation(100, 100);
    
    assertTrue(m.getSize() == 0);
    pause();
    
    m.add("test0");
    pause();
    m.add("test1");
    pause();
    
    assertTrue(m.getSize() == 2);
    pause();
    
    m.remove(0);
    pause();
    assertTrue(m.getSize() == 1);
    pause();
    jf.setVisible(false);
  }
  
  
  private void pause() {
    try {
      // wait needs this object's monitor, hence the synchronized block; an interrupt just ends the
      // pause early.
      synchronized(this) { this.wait(PAUSE); }
    }
    catch(InterruptedException e) {
    }
  }

}
