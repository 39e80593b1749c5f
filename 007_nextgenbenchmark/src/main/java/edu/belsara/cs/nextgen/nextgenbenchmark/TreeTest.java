/*
 * JUnit tests for the tree operations and the printer. setUp builds a seven-branch fixture with 7
 * at the root, children 3 and 6, and leaves-level branches 1, 2 under 3 and 0, 5 under 6. Every
 * bottom branch has plain leaves as its two children.
 */
package edu.belsara.cs.nextgen.nextgenbenchmark;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.StringReader;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TreeTest
  extends TestCase
{
  Tree<Object> testTree;
  
  public TreeTest(String name)
  {
    super(name);
  }
  
  public static Test suite()
  {
    return new TestSuite(TreeTest.class);
  }
  
  public void setUp()
  {
    Leaf leaf = Leaf.OBJECT_LEAF;
    Tree firstChild = new Branch$$Ljava$$Dlang$$DObject$$R(new Integer(1), leaf, leaf);
    Tree secondChild = new Branch$$Ljava$$Dlang$$DObject$$R(new Integer(2), leaf, leaf);
    Tree leftSubtree = new Branch$$Ljava$$Dlang$$DObject$$R(new Integer(3), firstChild, secondChild);
    firstChild = new Branch$$Ljava$$Dlang$$DObject$$R(new Integer(0), leaf, leaf);
    secondChild = new Branch$$Ljava$$Dlang$$DObject$$R(new Integer(5), leaf, leaf);
    Tree rightSubtree = new Branch$$Ljava$$Dlang$$DObject$$R(new Integer(6), firstChild, secondChild);
    this.testTree = new Branch$$Ljava$$Dlang$$DObject$$R(new Integer(7), leftSubtree, rightSubtree);
  }
  
  public void testTreeAddition()
  {
    Tree leaf = new LeafWithValue$$Ljava$$Dlang$$DObject$$R(new Integer(1));
    Tree leftBranch = new Branch$$Ljava$$Dlang$$DObject$$R(new Integer(2), leaf, leaf);
    Tree rightBranch = new Branch$$Ljava$$Dlang$$DObject$$R(new Integer(3), leaf, leaf);
    // Four references to the value-1 leaf plus 4 + 2 + 3 give the expected 13.
    Tree root = new Branch$$Ljava$$Dlang$$DObject$$R(new Integer(4), leftBranch, rightBranch);
    int sum = root.add();
    int expected = 13;
    Assert.assertEquals(sum, expected);
  }
  
  public void testConsecutiveZeros()
  {
    // The fixture holds a single zero, under 6, so it cannot contain two zeros in a row.
    Assert.assertTrue(!this.testTree.hasConsecutiveZeros());
  }
  
  public void testAdd()
  {
    // 7 + 3 + 1 + 2 + 6 + 0 + 5 = 24, with plain leaves adding nothing to the sum.
    int expected = 24;
    Assert.assertEquals(this.testTree.add(), expected);
  }
  
  public void testIdentities()
  {
    int identity = new Adder().getIdentity();
    int expected = 0;
    Assert.assertEquals(identity, expected);
    identity = new Multiplier().getIdentity();
    expected = 1;
    Assert.assertEquals(identity, expected);
  }
  
  public void testMultiply()
  {
    // The 0 node in the fixture makes the whole product 0.
    int expected = 0;
    Assert.assertEquals(this.testTree.multiply(), expected);
  }
  
  public void testLeafWithValue()
  {
    LeafWithValue value = new LeafWithValue$$Ljava$$Dlang$$DObject$$R(Integer.valueOf(7));
    int result = value.add();
    int expected = 7;
    Assert.assertEquals(result, expected);
    result = value.multiply();
    Assert.assertEquals(result, expected);
    // A lone value leaf yields its own value for both sum and product.
    Assert.assertTrue(!value.hasConsecutiveZeros());
  }
  
  public void testTreePrinter()
    throws IOException
  {
    PipedInputStream stream = new PipedInputStream();
    
    PipedOutputStream output = new PipedOutputStream(stream);
    TreePrinter$$Ljava$$Dlang$$DObject$$R printer = new TreePrinter$$Ljava$$Dlang$$DObject$$R(new Object(), output);
    
    InputStreamReader reader = new InputStreamReader(stream);
    
    // Preorder output: each deeper level gains four spaces, and plain leaves print nothing.
    String expected = "7\n    3\n        1\n        2\n    6\n        0\n        5\n";
    StringReader expectedReader = new StringReader(expected);
    
    // Printing and reading run on one thread, so the whole output must fit in the pipe's buffer
    // before the read loop starts.
    this.testTree.accept(printer);
    while (reader.ready()) {
      Assert.assertEquals((char)reader.read(), (char)expectedReader.read());
    }
    // Confirms every expected character was matched, not just a prefix.
    Assert.assertEquals(expectedReader.read(), -1);
  }
}
