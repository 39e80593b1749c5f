/*
 * Marker interface that adds no members to the JL5 class declaration.
 */
package polyglot.ext.hj.ast;

import polyglot.ext.jl5.ast.JL5ClassDecl;

public interface HjClassDecl extends JL5ClassDecl {

}
