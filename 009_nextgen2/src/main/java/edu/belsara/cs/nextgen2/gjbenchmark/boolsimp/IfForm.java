package edu.belsara.cs.nextgen2.gjbenchmark.boolsimp;

/**
 * A form built only of variables, constants and ifs: what ConvForm produces.
 **/
abstract class IfForm extends Form
{
}
