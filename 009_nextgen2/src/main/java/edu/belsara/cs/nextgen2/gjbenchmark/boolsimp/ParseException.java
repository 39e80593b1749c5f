package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

import java.io.IOException;

/**
 * Input that is no well-formed formula.
 **/
public class ParseException extends IOException
{
  public ParseException(String message)
  {
    super(message);
  }
}
