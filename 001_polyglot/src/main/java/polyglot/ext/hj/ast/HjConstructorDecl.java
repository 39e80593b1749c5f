package polyglot.ext.hj.ast;

import polyglot.ext.jl5.ast.JL5ConstructorDecl;

/**
 * An immutable representation of a constructor declaration.
 */
public interface HjConstructorDecl extends JL5ConstructorDecl {

}
