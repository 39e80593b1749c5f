/*
 * A concrete TreePrinter whose constructors forward unchanged to the matching TreePrinter
 * constructors. Its factory method lets the parent's forBranch create child printers of this same
 * class.
 */
package edu.belsara.cs.nextgen.nextgenbenchmark;

import java.io.OutputStream;
import java.io.PrintStream;

class TreePrinter$$L_0_$$R
  extends TreePrinter
  implements TreePrinter$$L_0_$$R$
{
  public TreePrinter$$L_0_$$R(Object o)
  {
    super(o);
  }
  
  public TreePrinter$$L_0_$$R(Object o, OutputStream stream)
  {
    super(o, stream);
  }
  
  private TreePrinter$$L_0_$$R(Object o, int amountOfIndentation)
  {
    super(o, amountOfIndentation);
  }
  
  private TreePrinter$$L_0_$$R(Object o, int amountOfIndentation, OutputStream stream)
  {
    super(o, amountOfIndentation, stream);
  }
  
  /**
   * A PrintStream is an OutputStream, so this resolves to the private constructor that takes both
   * an indentation and a stream.
   */
  final TreePrinter TreePrinter$$new$TreePrinter$T$(Object o, int amountOfIndentation, PrintStream stream)
  {
    return new TreePrinter$$L_0_$$R(o, amountOfIndentation, stream);
  }
}
