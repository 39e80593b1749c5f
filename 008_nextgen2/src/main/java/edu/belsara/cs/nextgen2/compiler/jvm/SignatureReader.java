/*
 * Reads a class file into a reusable byte buffer only far enough to reach its class attributes,
 * and uses two of them to set up a package. After the magic number and version range are checked,
 * the constant pool is indexed by offset and fields and methods are skipped. Each class attribute
 * is then read or skipped by its length. One attribute lists the names of the package's classes;
 * the other names the bound package of each package parameter. The buffer, read position and pool
 * arrays are shared across calls, and each readClassFile call resets them.
 */
package edu.belsara.cs.nextgen2.compiler.jvm;

import edu.belsara.cs.nextgen2.compiler.code.Symbol.ClassSymbol;
import edu.belsara.cs.nextgen2.compiler.code.Symbol.PackageSymbol;
import edu.belsara.cs.nextgen2.compiler.code.Symbol.TypeSymbol;
import edu.belsara.cs.nextgen2.compiler.code.Type;
import edu.belsara.cs.nextgen2.compiler.code.Type.PackageType;
import edu.belsara.cs.nextgen2.compiler.code.Type.TypeVar;
import edu.belsara.cs.nextgen2.compiler.code.Types;
import edu.belsara.cs.nextgen2.compiler.util.Context;
import edu.belsara.cs.nextgen2.compiler.util.FileEntry;
import edu.belsara.cs.nextgen2.compiler.util.List;
import edu.belsara.cs.nextgen2.compiler.util.ListBuffer;
import edu.belsara.cs.nextgen2.compiler.util.Name;

import java.io.IOException;
import java.io.InputStream;

	class SignatureReader extends ClassFile {
		SignatureReader(Context c) {
			types = Types.instance(c);
			reader = ClassReader.instance(c);
			names = Name.Table.instance(c);
		}
		Name readName(int i) {
		        return (Name)readPool(i);
		    }
		Types types;
		ClassReader reader;
		/**
		 * Holds one whole class file; grown to the file size when too small and never shrunk.
		 */
		byte[] buf = new byte[0xfff0];
		int bp;
		/**
		 * Unsigned big-endian 16-bit read advancing bp; bytes 0x01 0x02 give 258.
		 */
		char nextChar() {
	        return 
	            (char)(((buf[bp++] & 0xFF) << 8) + 
	                   (buf[bp++] & 0xFF));
	    }
		/**
		 * Signed big-endian 32-bit read advancing bp.
		 */
		int nextInt() {
	        return 
	            ((buf[bp++] & 0xFF) << 24) + 
	            ((buf[bp++] & 0xFF) << 16) + 
	            ((buf[bp++] & 0xFF) << 8) + 
	            (buf[bp++] & 0xFF);
	    }
		/**
		 * Same as nextChar at a given offset, without moving bp.
		 */
		char getChar(int bp) {
	        return 
	            (char)(((buf[bp] & 0xFF) << 8) + 
	                   (buf[bp+1] & 0xFF));
	    }
		 /**
		  * Decoded pool objects and each entry's tag offset, both indexed by pool slot; slot 0 and
		  * the second slot of a long or double keep offset 0.
		  */
		 Object[] poolObj;
		 int[] poolIdx;
		 final Name.Table names;

		/**
		 * Skips one field or method: six bytes of flags, name and descriptor indices, then each
		 * attribute as a 2-byte name index, a 4-byte length and that many bytes.
		 */
		void skipMember() {
	        bp = bp + 6;
	        char ac = nextChar();
	        for (int i = 0; i < ac; i++) {
	            bp = bp + 2;
	            int attrLen = nextInt();
	            bp = bp + attrLen;
	        }
	    }
	    /**
	     * Decodes entry i on first use and caches it. A UTF-8 entry (tag 1) has its length at
	     * index+1 and its bytes from index+3; a string entry (tag 8) points at a UTF-8 entry and
	     * becomes its text. Other tags and empty slots give null.
	     */
	    Object readPool(int i) {
	        Object result = poolObj[i];
	        if (result != null) return result;

	        int index = poolIdx[i];
	        if (index == 0) return null;

	        byte tag = buf[index];
	        switch (tag) {
	  	      case 1:
		    	   	 poolObj[i] = names.fromUtf(buf, index + 3, getChar(index + 1));
		    	   	 break;
	        case 8:
	            poolObj[i] = readName(getChar(index + 1)).toString(); break;
	        default:
	            break;
	        }
	        return poolObj[i];
	    }
	    static class SignatureReaderException extends RuntimeException {
	    	SignatureReaderException(String s, Object ...args) {
	    		super(s);
	    	}
	    }
	    public void readClassFile(ClassSymbol c) throws RuntimeException {
	    	
	        try {
	        	
	        	FileEntry classfile = c.classfile;
	        	try (InputStream s = classfile.open()) {
	        		// The file length is cast to int, so the whole file must fit one array.
	        		int size = (int)classfile.length();
	        		
	        		if (buf.length < size) buf = new byte[size];
	        		
	        		// the stream may return fewer bytes per read, and -1 once it has ended
	        		for (int n = 0, r; n < size; n =  n + r) {
	        			if ((r = s.read(buf, n, size-n)) < 0) throw new IOException("class file ends early");
	        		}
	        	}
	            bp = 0;
	         } catch (IOException e) {
	            throw new SignatureReaderException("could not open class file"); 
	        }
	        int magic = nextInt();
	        if (magic != JAVA_MAGIC) {
	            throw new SignatureReaderException("illegal.start.of.class.file");
	        }

	        int minorVersion = nextChar();
	        int majorVersion = nextChar();
	        // Versions compare as major*1000+minor, so 50.0 is 50000 and ranks below 50.3 at
	        // 50003; a higher major than the maximum or a lower pair than the minimum is rejected.
	        if (majorVersion > Target.MAX().majorVersion ||
	                majorVersion * 1000 + minorVersion <
	                Target.MIN().majorVersion * 1000 + Target.MIN().minorVersion) {
	        	throw new SignatureReaderException("wrong.version",
	        			Integer.toString(majorVersion),
	        			Integer.toString(minorVersion),
	        			Integer.toString(Target.MAX().majorVersion),
	        			Integer.toString(Target.MAX().minorVersion));
	            
	        } else if (majorVersion == Target.MAX().majorVersion &&
	                    minorVersion > Target.MAX().minorVersion) {
	        }
	        indexPool();

	        readClass(c);
	    }
	    /** Read constant pool entries.
	     */
	    void indexPool() {
	        // The pool count is one more than the last slot and slot 0 is unused, so indexing
	        // starts at 1. bp skips each entry by its size: length-prefixed for tags 1 and 2, two
	        // bytes for 7 and 8, four for 3, 4 and 9 to 12, eight for 5 and 6; any other tag stops
	        // reading.
	        poolIdx = new int[nextChar()];
	        poolObj = new Object[poolIdx.length];
	        int i = 1;
	        while (i < poolIdx.length) {
	            poolIdx[i++] = bp;
	            byte tag = buf[bp++];
	            int len;
	            switch (tag) {
	            case 1: case 2:
	                len = nextChar();
	                bp = bp + len;
	                break;
	            case 7: case 8:
	                bp = bp + 2;
	                break;
	            case 3: case 4: case 9: case 10: case 11: case 12:
	                bp = bp + 4;
	                break;
	            // long and double entries take two pool slots
	            case 5: case 6:
	                bp = bp + 8;
	                i++;
	                break;
	            default:
	                throw new SignatureReaderException("bad.const.pool.tag.at", Byte.toString(tag),
	                                                   Integer.toString(bp -1));
	               }
	        }
	    }

		/**
		 * Moves bp past the fixed header, interfaces, fields and methods to reach the class
		 * attributes.
		 */
		void readClass(ClassSymbol c) {

			nextChar(); // access flags
			nextChar(); // this class
			int startbp = bp;
			nextChar(); // super class
			char interfaceCount = nextChar();
			bp += interfaceCount * 2;
			char fieldCount = nextChar();
			for (int i = 0; i < fieldCount; i++)
				skipMember();
			char methodCount = nextChar();
			for (int i = 0; i < methodCount; i++)
				skipMember();
			readClassAttrs(c);
		}

		/**
		 * Handles one class attribute after its name and length were read. For the two known names
		 * the body read is one pool index to a comma-separated list; any other attribute is
		 * skipped by its length.
		 */
		void readClassAttr(ClassSymbol c, Name attrName, int attrLen) {
			if (attrName == names.SignatureClasses) {
				Name x = readName(nextChar());

				// For example the list A,B gives the owning package the class names A and B, in
				// that order.
				String cl[] = x.toString().split(",");
				ListBuffer<Name> ns = new ListBuffer<Name>();
				for (int i = 0; i < cl.length; i++) {
					ns.append(names.fromString(cl[i]));
				}

				((PackageSymbol) c.owner).classes = ns.toList();
			} else if (attrName == names.SignatureParams) {
				Name x = readName(nextChar());
				String cl[] = x.toString().split(",");
				ListBuffer<Type> ns = new ListBuffer<Type>();
				for (int i = 0; i < cl.length; i++) {
					
					// Parameter i becomes a module import named p0, p1 and so on, bounded by the
					// package named at position i; the variables are stored in order as the type
					// parameters of the class's package type.
					final TypeSymbol pck = reader.enterModuleImport2(names.fromString("p" + i));
					final PackageSymbol sbound = reader.enterPackage(names.fromString(cl[i]));

					 types.setBounds((TypeVar)pck.type, List.make( sbound.type ) );
					ns.append(pck.type);
				}
				((PackageType) c.owner.packge().type).typarams_field = ns.toList();
			} else {
				bp += attrLen;
			}
		}

		void readClassAttrs(ClassSymbol c) {
			// Attribute count, then each attribute's name index and length are handed to
			// readClassAttr.
			char ac = nextChar();
			for (int i = 0; i < ac; i++) {
				Name attrName = readName(nextChar());
				int attrLen = nextInt();
				readClassAttr(c, attrName, attrLen);
			}
		}

	}
