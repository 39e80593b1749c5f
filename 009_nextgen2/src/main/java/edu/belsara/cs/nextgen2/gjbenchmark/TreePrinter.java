/*
 * Prints a tree as a visitor, with each branch value and each valued leaf on its own line in
 * preorder and four spaces of indentation per level of depth; plain leaves print nothing. A branch
 * hands both children a new printer that is one level deeper and writes to the same stream. Every
 * visit returns the representative given at construction.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import java.io.OutputStream;
import java.io.PrintStream;

class TreePrinter<T> implements TreeVisitor<T> {
	T representative;
	PrintStream out;
	private int amountOfIndentation;
	
	public TreePrinter(T rep) {
		this.representative = rep;
		this.amountOfIndentation = 0;
		this.out = System.out;
	}
	public TreePrinter(T rep, OutputStream out) {
		this(rep);
		this.out = new PrintStream(out);
	}
	
	private TreePrinter(T rep, int indent) {
		this(rep);
		this.amountOfIndentation = indent;
	}
	private TreePrinter(T rep, int indent, OutputStream out) {
		this(rep);
		this.amountOfIndentation = indent;
		this.out = new PrintStream(out);
	}
	
	public void indent() {
		for (int i = 0; i < amountOfIndentation; i++) {
			out.print("    ");
		}
	}

	public T forLeaf(Leaf<T> leaf) {
		return representative;
	}

	public T forBranch(Branch<T> branch) {
		// The child printer wraps this printer's stream, so all levels write in order to one
		// destination.
		TreePrinter<T> l = new TreePrinter<T>(representative, amountOfIndentation+1, out);
		indent();
		out.println(branch.value);
		branch.left.accept(l);
		branch.right.accept(l);
		return representative;
	}

	public T forLeafWithValue(LeafWithValue<T> branch) {
		indent();
		out.println(branch.value);
		return representative;
	}
}
