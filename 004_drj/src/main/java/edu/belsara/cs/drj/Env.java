/*
 * Serves as the interaction environment: a class loader that defines classes from stored
 * class-file bytes or from the extension path, and a single typed value slot. Each setVal overload
 * stores its value in the matching field and records which field holds it in tag. The stored class
 * bytes are also handed to a GJ class reader, so compiled code can see them as members of
 * replPackage.
 */
package edu.belsara.cs.drj;

import gjc.rice.code.ClassReader;
import gjc.rice.code.Symbol;
import gjc.rice.util.FileEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A place to stash an interaction environment of classes and objects.
 */
public class Env extends ClassLoader implements EnvTags$$$ {
    /**
     * Ranges from 0 to 8 in the order of the setVal overloads below: 0 for z through 7 for d, and
     * 8 for a.
     */
    public int tag;
    public boolean z;
    public byte b;
    public char c;
    public short s;
    public int i;
    public long j;
    public float f;
    public double d;
    public Object a;

    /** List of global definitions in this environment.
     */
    public Vector defs=new Vector();

    /** A collection of class files bytes, representing classes in
     *  this environment.
     */
    public Hashtable classes=new Hashtable();

    public Symbol.PackageSymbol replPackage=Symbol.emptyPackage;

    /**
     * Directory searched by findClass for class files not held in classes.
     */
    private String extensions = "";

    // The "setVal" and "wrap" methods are overloaded by type;
    // setVal stores the value and records its kind in tag.

    public void setVal(boolean val) {
        z=val;
        tag=0;
    }

    public void setVal(byte val) {
        b=val;
        tag=1;
    }

    public void setVal(char val) {
        c=val;
        tag=2;
    }

    public void setVal(short val) {
        s=val;
        tag=3;
    }

    public void setVal(int val) {
        i=val;
        tag=4;
    }

    public void setVal(long val) {
        j=val;
        tag=5;
    }

    public void setVal(float val) {
        f=val;
        tag=6;
    }

    public void setVal(double val) {
        d=val;
        tag=7;
    }

    public void setVal(Object val) {
        a=val;
        tag=8;
    }

    /**
     * Boxes primitive values.
     */
    public Boolean wrap(boolean val) {
        return new Boolean(val);
    }

    public Byte wrap(byte val) {
        return new Byte(val);
    }

    public Character wrap(char val) {
        return new Character(val);
    }

    public Short wrap(short val) {
        return new Short(val);
    }

    public Integer wrap(int val) {
        return new Integer(val);
    }

    public Long wrap(long val) {
        return new Long(val);
    }

    public Float wrap(float val) {
        return new Float(val);
    }

    public Double wrap(double val) {
        return new Double(val);
    }

    /**
     * The identity on Objects.
     */
    public Object wrap(Object obj) {
        return obj;
    }
    
    void setExtensionPath(String path) {
        extensions=path;
    }

    protected Env() {
        super();
    }

    /**
     * Defines the class from stored bytes when present. Otherwise it reads extensions/p/Q.class
     * for name p.Q, so extensions "lib" gives "lib/p/Q.class". A read failure becomes a
     * RuntimeException naming the class and path.
     */
    public Class findClass(String name) {
        byte bytes[]=(byte[])classes.get(name.intern());
        if (bytes != null) {
            return defineClass(name, bytes, 0, bytes.length);
        } else {
            String fn=extensions+File.separator+
                name.replace('.','/')+".class";
            try (FileInputStream f=new FileInputStream(fn)) {
                int l=f.available();
                byte scratch[]=new byte[l];
                f.read(scratch);
                return defineClass(name, scratch, 0, l);
            } catch (IOException e) {
                throw new RuntimeException
                    ("Couldn't find class "+name+" in "+fn);
            }
        }
    }

    /**
     * Keys are interned to match the lookup in findClass; a repeated key replaces the earlier
     * bytes.
     */
    public void addClass(String key, byte[] bytes) {
        classes.put(key.intern(), bytes);
    }

    /**
     * Registers each stored class with the reader as an internal file entry in replPackage with a
     * ".class" suffix.
     */
    public void informClassReader(ClassReader cr) {
        Enumeration keys=classes.keys();
        Enumeration vals=classes.elements();
        while (keys.hasMoreElements()) {
            cr.includeClassFile
                (new FileEntry.Internal
                 ((String)keys.nextElement(), (byte[])vals.nextElement()),
                 replPackage, ".class");
        }
    }
}
