/*
 * Defines the numbering of character kinds that the tokenKind table in HjKWLexer assigns and that
 * tAction receives, together with a printable name for each kind.
 */
package hj.parser;

public interface HjKWLexersym {
    /**
     * Each value is the kind for one character; lexer feeds Char_EOF, which is 31, once curtok
     * passes lasttok.
     */
    public final static int
      Char_a = 3,
      Char_b = 18,
      Char_c = 9,
      Char_d = 13,
      Char_e = 1,
      Char_f = 14,
      Char_g = 16,
      Char_h = 12,
      Char_i = 7,
      Char_j = 32,
      Char_k = 23,
      Char_l = 4,
      Char_m = 19,
      Char_n = 5,
      Char_o = 8,
      Char_p = 20,
      Char_q = 24,
      Char_r = 6,
      Char_s = 10,
      Char_t = 2,
      Char_u = 11,
      Char_v = 21,
      Char_w = 17,
      Char_x = 22,
      Char_y = 15,
      Char_z = 25,
      Char_V = 26,
      Char_0 = 33,
      Char_1 = 34,
      Char_2 = 27,
      Char_3 = 28,
      Char_4 = 29,
      Char_5 = 35,
      Char_6 = 30,
      Char_7 = 36,
      Char_8 = 37,
      Char_9 = 38,
      Char_EOF = 31;

      /**
       * Indexed by kind number, so entry 1 is "e" for Char_e = 1 and entry 31 is "EOF" for
       * Char_EOF; slot 0 names kind 0, which getKind returns for unlisted characters.
       */
      public final static String orderedTerminalSymbols[] = {
                 "",
                 "e",
                 "t",
                 "a",
                 "l",
                 "n",
                 "r",
                 "i",
                 "o",
                 "c",
                 "s",
                 "u",
                 "h",
                 "d",
                 "f",
                 "y",
                 "g",
                 "w",
                 "b",
                 "m",
                 "p",
                 "v",
                 "x",
                 "k",
                 "q",
                 "z",
                 "V",
                 "2",
                 "3",
                 "4",
                 "6",
                 "EOF",
                 "j",
                 "0",
                 "1",
                 "5",
                 "7",
                 "8",
                 "9"
             };

    /**
     * Equals 39, one more than the largest kind, Char_9 = 38, so every kind from 0 up is a valid
     * index into orderedTerminalSymbols.
     */
    public final static int numTokenKinds = orderedTerminalSymbols.length;
    public final static boolean isValidForParser = true;
}
