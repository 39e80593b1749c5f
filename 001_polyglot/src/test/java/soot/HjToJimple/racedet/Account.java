package soot.HjToJimple.racedet;

/** An application class of the language, as its compiler emits it. */
public class Account extends hj.lang.Object {
  int balance;
}
