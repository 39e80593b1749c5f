package edu.belsara.cs.drj;

// A message at a line and column.
class Goober {
    /**
     * line and col are stored exactly as given, with no base applied here.
     */
    public int line;
    public int col;
    public String mess;
    public Goober(int l, int c, String m) {
        line=l;
        col=c;
        mess=m;
    }
}
