/*
 * Stand-in for the GJ compiler that DrJava drives (outside code that no registry serves). It
 * hands the work to the JDK's javax.tools compiler: sources are read through the log, class files
 * stay in memory in the Env, and messages go back to the log packed as line << 10 | column.
 */
package gjc.rice;

import edu.belsara.cs.drj.Env;
import gjc.rice.code.ClassReader;
import gjc.rice.util.FileEntry;
import gjc.rice.util.List;
import gjc.rice.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticListener;
import javax.tools.FileObject;
import javax.tools.ForwardingJavaFileManager;
import javax.tools.JavaFileManager;
import javax.tools.JavaFileObject;
import javax.tools.JavaFileObject.Kind;
import javax.tools.SimpleJavaFileObject;
import javax.tools.StandardLocation;
import javax.tools.ToolProvider;

public class JavaCompiler {
    private final Log log;
    private final String classpath;
    private final Env env;

    private JavaCompiler(Log log, String classpath, Env env) {
        this.log = log;
        this.classpath = classpath;
        this.env = env;
    }

    public static JavaCompiler make(Log log, String classpath, Env env) {
        return new JavaCompiler(log, classpath, env);
    }

    /** A class file in memory; written ones go into the Env when closed. */
    private class ClassFile extends SimpleJavaFileObject {
        final String name;
        final byte[] bytes;

        ClassFile(String name, byte[] bytes) {
            super(URI.create("mem:///" + name.replace('.', '/') + ".class"), Kind.CLASS);
            this.name = name;
            this.bytes = bytes;
        }

        public InputStream openInputStream() {
            return new ByteArrayInputStream(bytes);
        }

        public OutputStream openOutputStream() {
            return new ByteArrayOutputStream() {
                public void close() {
                    env.addClass(name, toByteArray());
                }
            };
        }
    }

    /** Compiles the files named by ids, such as "A.java". */
    public void compile(List ids) throws IOException {
        ArrayList<JavaFileObject> sources = new ArrayList<JavaFileObject>();
        for (List l = ids; l.tail != null; l = l.tail) {
            final String text = log.source((String) l.head);
            sources.add(new SimpleJavaFileObject(URI.create("mem:///" + l.head), Kind.SOURCE) {
                public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                    return text;
                }
            });
        }
        final ClassReader reader = new ClassReader();
        env.informClassReader(reader);

        javax.tools.JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        JavaFileManager files = new ForwardingJavaFileManager<JavaFileManager>(
                javac.getStandardFileManager(null, null, null)) {
            public Iterable<JavaFileObject> list(Location location, String pkg, Set<Kind> kinds,
                                                 boolean recurse) throws IOException {
                ArrayList<JavaFileObject> result = new ArrayList<JavaFileObject>();
                if (location == StandardLocation.CLASS_PATH && kinds.contains(Kind.CLASS)) {
                    for (FileEntry.Internal f : reader.classFiles) {
                        int dot = f.name.lastIndexOf('.');
                        if (pkg.equals(dot < 0 ? "" : f.name.substring(0, dot)))
                            result.add(new ClassFile(f.name, f.bytes));
                    }
                }
                for (JavaFileObject f : super.list(location, pkg, kinds, recurse))
                    result.add(f);
                return result;
            }

            public String inferBinaryName(Location location, JavaFileObject file) {
                return file instanceof ClassFile ? ((ClassFile) file).name
                                                 : super.inferBinaryName(location, file);
            }

            public JavaFileObject getJavaFileForOutput(Location location, String name, Kind kind,
                                                       FileObject sibling) {
                return new ClassFile(name, null);
            }
        };
        DiagnosticListener<JavaFileObject> report = new DiagnosticListener<JavaFileObject>() {
            public void report(Diagnostic<? extends JavaFileObject> d) {
                int pos = (int) (Math.max(d.getLineNumber(), 0) << 10 | Math.max(d.getColumnNumber(), 0));
                if (d.getKind() == Diagnostic.Kind.ERROR)
                    log.error(pos, d.getMessage(null));
                else if (d.getKind() != Diagnostic.Kind.NOTE)
                    log.warning(pos, d.getMessage(null));
            }
        };
        String path = System.getProperty("java.class.path");
        if (classpath != null && classpath.length() > 0)
            path += File.pathSeparator + classpath;
        javac.getTask(null, files, report, Arrays.asList("-classpath", path, "-proc:none"), null,
                      sources).call();
    }
}
