package edu.belsara.cs.drj;

import gjc.rice.JavaCompiler;
import gjc.rice.util.List;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.ListIterator;

/** Evaluates interactions against the classes of one {@link Env}.
 */
public class Repl {
    /** The Libraries path: compiles and interactions see its classes.
     */
    static String classpath="";
    private final Env env=new Env();
    /** The definitions' package and import declarations, put before every interaction.
     */
    private String header="";
    private String packagePrefix="";
    private int count=0;

    Repl() {
	env.setExtensionPath(classpath);
    }

    Env getEnv() {
	return env;
    }

    /** The kind of the next token.
     */
    static int next(ListIterator it) {
	return ((Token)it.next()).kind;
    }

    void setHeader(java.util.List tokens) {
	StringBuffer text=new StringBuffer();
	for (Iterator it=tokens.iterator(); it.hasNext(); )
	    text.append(((Token)it.next()).name).append(' ');
	header=text.toString();
	packagePrefix="";
	if (header.startsWith("package "))
	    packagePrefix=header.substring(8, header.indexOf(';')).replace(" ", "")+".";
    }

    void setLibraries(String path) {
	classpath=path;
	env.setExtensionPath(path);
    }

    /** Compiles line as an expression whose value is kept, or else as a statement, into a class
     *  of the Env and runs it. Gives back the value; null for a statement or a failure, whose
     *  messages go to standard error.
     */
    Object eval(String line) {
	String name="Interaction"+(++count);
	String value="env.setVal("+line+");";
	try {
	    if (compile(name, value, new GooberLog(new TokenMap()))) {
		run(name);
		switch (env.tag) {
		case 0: return env.wrap(env.z);
		case 1: return env.wrap(env.b);
		case 2: return env.wrap(env.c);
		case 3: return env.wrap(env.s);
		case 4: return env.wrap(env.i);
		case 5: return env.wrap(env.j);
		case 6: return env.wrap(env.f);
		case 7: return env.wrap(env.d);
		default: return env.wrap(env.a);
		}
	    }
	    if (compile(name, line.endsWith(";") || line.endsWith("}") ? line : line+";",
			new GooberLog(new TokenMap()))) {
		run(name);
	    } else {
		compile(name, value, new Glog(new TokenMap()));
	    }
	} catch (InvocationTargetException e) {
	    e.getCause().printStackTrace();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return null;
    }

    private boolean compile(String name, String body, Glog log) throws Exception {
	log.tokenMap.add(name, Token.tokenize(header+"\npublic class "+name+" {\n"
	    +"public static void run(edu.belsara.cs.drj.Env env) throws Throwable {\n"+body+"\n}\n}\n"));
	JavaCompiler.make(log, classpath, env).compile(new List().prepend(name+".java"));
	return log.nerrors == 0;
    }

    private void run(String name) throws Exception {
	Class.forName(packagePrefix+name, true, env).getMethod("run", Env.class).invoke(null, env);
    }
}
