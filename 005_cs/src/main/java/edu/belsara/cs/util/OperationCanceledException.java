package edu.belsara.cs.util;

/**
 * The user canceled the operation.
 */
public class OperationCanceledException extends Exception {
}
