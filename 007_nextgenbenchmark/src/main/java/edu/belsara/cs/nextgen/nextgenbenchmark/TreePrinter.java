/*
 * A visitor that prints a tree's values in preorder, one per line, with four spaces of indentation
 * for each depth level. forBranch prints its own value, then visits both children with a new
 * printer made through the abstract factory. That printer has one more indentation level and
 * shares the same output stream. Every visit method returns the representative given at
 * construction.
 */
package edu.belsara.cs.nextgen.nextgenbenchmark;

import java.io.OutputStream;
import java.io.PrintStream;

abstract class TreePrinter<T>
  implements TreeVisitor<T>
{
  private int amountOfIndentation;
  PrintStream out;
  /**
   * Returned unchanged from every visit method and otherwise never read.
   */
  T representative;
  
  public TreePrinter(T representative)
  {
    this.representative = representative;
    this.amountOfIndentation = 0;
    // Output goes to standard output unless a constructor that takes a stream replaces it.
    this.out = System.out;
  }
  
  public TreePrinter(T o, OutputStream stream)
  {
    this(o);
    this.out = new PrintStream(stream);
  }
  
  TreePrinter(T o, int amountOfIndentation)
  {
    this(o);
    this.amountOfIndentation = amountOfIndentation;
  }
  
  TreePrinter(T o, int amountOfIndentation, OutputStream stream)
  {
    this(o);
    this.amountOfIndentation = amountOfIndentation;
    this.out = new PrintStream(stream);
  }
  
  public void indent()
  {
    for (int i = 0; i < this.amountOfIndentation; i++)
    {
      this.out.print("    ");
    }
  }
  
  // creates a printer of the concrete instantiation for nested subtrees
  abstract TreePrinter<T> TreePrinter$$new$TreePrinter$T$(T representative, int amountOfIndentation, PrintStream stream);
  
  public T forLeaf(Leaf<T> leaf)
  {
    // Plain leaves print nothing, which is why the test's expected output ends at the lowest
    // branch values.
    return this.representative;
  }
  
  public T forBranch(Branch<T> branch)
  {
    T childRepresentative = this.representative;
    int childIndentation = this.amountOfIndentation + 1;
    // Sharing the parent's stream keeps the whole tree's lines in one stream, in visiting order.
    PrintStream childOut = this.out;
    TreePrinter<T> childPrinter = TreePrinter$$new$TreePrinter$T$(childRepresentative, childIndentation, childOut);
    // The value is printed before the children, which gives preorder, and with this printer's
    // indentation, one level less than the children's.
    indent();
    this.out.println(branch.value);
    branch.left.accept(childPrinter);
    branch.right.accept(childPrinter);
    return this.representative;
  }
  
  public T forLeafWithValue(LeafWithValue<T> value)
  {
    indent();
    this.out.println(value.value);
    return this.representative;
  }
}
