package edu.belsara.cs.drj;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Vector;

/** The application: its windows, and where standard output and error go.
 */
public class DrJava {
    /** Standard output and error of the process; each new window points them at its output pane.
     */
    public final Redirect out=new Redirect(System.out);
    public final Redirect err=new Redirect(System.err);
    private final Vector frames=new Vector();
    /** Where each window pointed standard output and error, as a pair of streams. */
    private final Hashtable streams=new Hashtable();

    /** A stream that passes everything on to a stream that can be changed.
     */
    public static class Redirect extends OutputStream {
	private OutputStream target;

	Redirect(OutputStream target) {
	    this.target=target;
	}

	public void set(OutputStream target) {
	    this.target=target;
	}

	public void write(int b) throws IOException {
	    target.write(b);
	}

	public void write(byte[] b, int off, int len) throws IOException {
	    target.write(b, off, len);
	}
    }

    public DrJava() {
	System.setOut(new PrintStream(out, true));
	System.setErr(new PrintStream(err, true));
    }

    public static String getVersion() {
	return "0.1 alpha";
    }

    public Edward newFrame() {
	Edward frame=new Edward(this);
	frames.addElement(frame);
	streams.put(frame, new OutputStream[] { out.target, err.target });
	return frame;
    }

    /** Forgets a window; standard output and error go back to the newest window still open.
     */
    public void removeFrame(Edward frame) {
	frames.removeElement(frame);
	streams.remove(frame);
	if (!frames.isEmpty()) {
	    OutputStream[] newest=(OutputStream[])streams.get(frames.lastElement());
	    out.set(newest[0]);
	    err.set(newest[1]);
	}
    }

    public void quit() {
	System.exit(0);
    }

    public static void main(String[] args) {
	new DrJava().newFrame();
    }
}
