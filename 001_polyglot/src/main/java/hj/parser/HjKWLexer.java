/*
 * Recognises keywords within a span of characters. A static table maps each ASCII character to a
 * small kind number, and lexer feeds these kinds one by one into tAction, inherited from
 * HjKWLexerprs, until the action it returns leaves the continuing range. The final action selects
 * an index into keywordKind. The constructor fills indices 1 to 94 of that array with parser token
 * kinds and every other slot with identifierKind. The character buffer is shared state: the
 * constructor or setInputChars must supply it before lexer runs, and each lexer call reads only
 * from that buffer.
 */
package hj.parser;

public class HjKWLexer extends HjKWLexerprs {
	/**
	 * Buffer that lexer indexes with curtok and lasttok; setInputChars replaces it as a whole.
	 */
	private char[] inputChars;
	/**
	 * Maps the index picked by lexer to a parser token kind; slot 0 and any slot left unset hold
	 * identifierKind, and 95 slots cover indices 0 through 94.
	 */
	private final int keywordKind[] = new int[95];

	/**
	 * Returns the live array rather than a copy, so a caller's writes change what later lexer
	 * calls return.
	 */
	public int[] getKeywordKinds() {
		return keywordKind;
	}

	// Runs the keyword automaton over inputChars[curtok..lasttok]; yields identifierKind unless the whole span is a keyword.
	public int lexer(int curtok, int lasttok) {
		// inputChars[curtok] is read before any bounds check, so curtok must be a valid index even
		// when the span is empty (curtok greater than lasttok).
		int current_kind = getKind(inputChars[curtok]),
		act;

		// The walk starts from 95 and continues while the action stays between 95 and 433, moving
		// one character forward at each step.
		for (act = tAction(95, current_kind);
			act > 94 && act < 434;
			act = tAction(act, current_kind))
		{
			curtok++;
			// Past the end of the span the automaton is fed Char_EOF, so a keyword must end
			// exactly at lasttok.
			current_kind = (curtok > lasttok
								? HjKWLexersym.Char_EOF
								: getKind(inputChars[curtok]));
		}

		// An action above 435 consumes one more character and is reduced by 435 to an index; for
		// example, 440 advances curtok and becomes 5, which yields TK_byte if curtok is then past
		// lasttok.
		if (act > 435)
		{
			curtok++;
			act -= 435;
		}

		// Index 0, and so identifierKind, is chosen when the action is exactly 435 or when
		// characters of the span remain unread, so a match that stops before lasttok still counts
		// as an identifier.
		return keywordKind[act == 435 || curtok <= lasttok
								? 0
								: act];
	}

	/**
	 * Swaps the buffer for later lexer calls without touching keywordKind; offsets passed to lexer
	 * afterwards refer to the new array.
	 */
	public void setInputChars(char[] inputChars) {
 
		this.inputChars = inputChars;
 
	}



	/**
	 * Character kind for each ASCII code. Unlisted characters stay 0, and Char_EOF is left free
	 * for the end marker.
	 */
	final static int tokenKind[] = new int[128];
	/**
	 * Only lowercase letters, digits and uppercase V get a nonzero kind; every other ASCII
	 * character, including the other capitals and the underscore, keeps kind 0.
	 */
	static
	{
		tokenKind['a'] = HjKWLexersym.Char_a;
		tokenKind['b'] = HjKWLexersym.Char_b;
		tokenKind['c'] = HjKWLexersym.Char_c;
		tokenKind['d'] = HjKWLexersym.Char_d;
		tokenKind['e'] = HjKWLexersym.Char_e;
		tokenKind['f'] = HjKWLexersym.Char_f;
		tokenKind['g'] = HjKWLexersym.Char_g;
		tokenKind['h'] = HjKWLexersym.Char_h;
		tokenKind['i'] = HjKWLexersym.Char_i;
		tokenKind['j'] = HjKWLexersym.Char_j;
		tokenKind['k'] = HjKWLexersym.Char_k;
		tokenKind['l'] = HjKWLexersym.Char_l;
		tokenKind['m'] = HjKWLexersym.Char_m;
		tokenKind['n'] = HjKWLexersym.Char_n;
		tokenKind['o'] = HjKWLexersym.Char_o;
		tokenKind['p'] = HjKWLexersym.Char_p;
		tokenKind['q'] = HjKWLexersym.Char_q;
		tokenKind['r'] = HjKWLexersym.Char_r;
		tokenKind['s'] = HjKWLexersym.Char_s;
		tokenKind['t'] = HjKWLexersym.Char_t;
		tokenKind['u'] = HjKWLexersym.Char_u;
		tokenKind['v'] = HjKWLexersym.Char_v;
		tokenKind['w'] = HjKWLexersym.Char_w;
		tokenKind['x'] = HjKWLexersym.Char_x;
		tokenKind['y'] = HjKWLexersym.Char_y;
		tokenKind['z'] = HjKWLexersym.Char_z;
		tokenKind['V'] = HjKWLexersym.Char_V;
		tokenKind['0'] = HjKWLexersym.Char_0;
		tokenKind['1'] = HjKWLexersym.Char_1;
		tokenKind['2'] = HjKWLexersym.Char_2;
		tokenKind['3'] = HjKWLexersym.Char_3;
		tokenKind['4'] = HjKWLexersym.Char_4;
		tokenKind['5'] = HjKWLexersym.Char_5;
		tokenKind['6'] = HjKWLexersym.Char_6;
		tokenKind['7'] = HjKWLexersym.Char_7;
		tokenKind['8'] = HjKWLexersym.Char_8;
		tokenKind['9'] = HjKWLexersym.Char_9;
	};

	/**
	 * Characters at or above 128 get kind 0, like unlisted ASCII, which keeps the lookup inside
	 * the 128 slots of tokenKind.
	 */
	final int getKind(char c) {
		return (c < 128 ? tokenKind[c] : 0);
	}


    /**
     * identifierKind serves both as the result for non-keywords and as the filler for slot 0.
     */
    public HjKWLexer(char[] inputChars, int identifierKind) {
		this.inputChars = inputChars;
		keywordKind[0] = identifierKind;

					// The slot each assignment writes is the index lexer looks up, so moving a
					// token to another slot changes which token a keyword returns.
					keywordKind[1] = (HjParsersym.TK_abstract);
					keywordKind[2] = (HjParsersym.TK_assert);
					keywordKind[3] = (HjParsersym.TK_boolean);
					keywordKind[4] = (HjParsersym.TK_break);
					keywordKind[5] = (HjParsersym.TK_byte);
					keywordKind[6] = (HjParsersym.TK_case);
					keywordKind[7] = (HjParsersym.TK_catch);
					keywordKind[8] = (HjParsersym.TK_char);
					keywordKind[9] = (HjParsersym.TK_class);
					keywordKind[10] = (HjParsersym.TK_const);
					keywordKind[11] = (HjParsersym.TK_continue);
					keywordKind[12] = (HjParsersym.TK_default);
					keywordKind[13] = (HjParsersym.TK_do);
					keywordKind[14] = (HjParsersym.TK_double);
					keywordKind[15] = (HjParsersym.TK_else);
					keywordKind[16] = (HjParsersym.TK_enum);
					keywordKind[17] = (HjParsersym.TK_extends);
					keywordKind[18] = (HjParsersym.TK_false);
					keywordKind[19] = (HjParsersym.TK_final);
					keywordKind[20] = (HjParsersym.TK_finally);
					keywordKind[21] = (HjParsersym.TK_float);
					keywordKind[22] = (HjParsersym.TK_for);
					keywordKind[23] = (HjParsersym.TK_goto);
					keywordKind[24] = (HjParsersym.TK_if);
					keywordKind[25] = (HjParsersym.TK_implements);
					keywordKind[26] = (HjParsersym.TK_import);
					keywordKind[27] = (HjParsersym.TK_instanceof);
					keywordKind[28] = (HjParsersym.TK_int);
					keywordKind[29] = (HjParsersym.TK_interface);
					keywordKind[30] = (HjParsersym.TK_long);
					keywordKind[31] = (HjParsersym.TK_native);
					keywordKind[32] = (HjParsersym.TK_new);
					keywordKind[33] = (HjParsersym.TK_null);
					keywordKind[34] = (HjParsersym.TK_package);
					keywordKind[35] = (HjParsersym.TK_private);
					keywordKind[36] = (HjParsersym.TK_protected);
					keywordKind[37] = (HjParsersym.TK_public);
					keywordKind[38] = (HjParsersym.TK_return);
					keywordKind[39] = (HjParsersym.TK_short);
					keywordKind[40] = (HjParsersym.TK_static);
					keywordKind[41] = (HjParsersym.TK_strictfp);
					keywordKind[42] = (HjParsersym.TK_super);
					keywordKind[43] = (HjParsersym.TK_switch);
					keywordKind[44] = (HjParsersym.TK_synchronized);
					keywordKind[45] = (HjParsersym.TK_this);
					keywordKind[46] = (HjParsersym.TK_throw);
					keywordKind[47] = (HjParsersym.TK_throws);
					keywordKind[48] = (HjParsersym.TK_transient);
					keywordKind[49] = (HjParsersym.TK_true);
					keywordKind[50] = (HjParsersym.TK_try);
					keywordKind[51] = (HjParsersym.TK_void);
					keywordKind[52] = (HjParsersym.TK_volatile);
					keywordKind[53] = (HjParsersym.TK_while);
					keywordKind[54] = (HjParsersym.TK_async);
					keywordKind[55] = (HjParsersym.TK_any);
					keywordKind[56] = (HjParsersym.TK_activitylocal);
					keywordKind[57] = (HjParsersym.TK_at);
					keywordKind[58] = (HjParsersym.TK_ateach);
					keywordKind[59] = (HjParsersym.TK_arrayView);
					keywordKind[60] = (HjParsersym.TK_await);
					keywordKind[61] = (HjParsersym.TK_boxed);
					keywordKind[62] = (HjParsersym.TK_phased);
					keywordKind[63] = (HjParsersym.TK_signal);
					keywordKind[64] = (HjParsersym.TK_single);
					keywordKind[65] = (HjParsersym.TK_wait);
					keywordKind[66] = (HjParsersym.TK_compilertest);
					keywordKind[67] = (HjParsersym.TK_complex64);
					keywordKind[68] = (HjParsersym.TK_complex32);
					keywordKind[69] = (HjParsersym.TK_current);
					keywordKind[70] = (HjParsersym.TK_extern);
					keywordKind[71] = (HjParsersym.TK_finish);
					keywordKind[72] = (HjParsersym.TK_forall);
					keywordKind[73] = (HjParsersym.TK_foreach);
					keywordKind[74] = (HjParsersym.TK_fun);
					keywordKind[75] = (HjParsersym.TK_future);
					keywordKind[76] = (HjParsersym.TK_here);
					keywordKind[77] = (HjParsersym.TK_imag);
					keywordKind[78] = (HjParsersym.TK_isolated);
					keywordKind[79] = (HjParsersym.TK_local);
					keywordKind[80] = (HjParsersym.TK_method);
					keywordKind[81] = (HjParsersym.TK_mutable);
					keywordKind[82] = (HjParsersym.TK_next);
					keywordKind[83] = (HjParsersym.TK_nonblocking);
					keywordKind[84] = (HjParsersym.TK_now);
					keywordKind[85] = (HjParsersym.TK_or);
					keywordKind[86] = (HjParsersym.TK_placelocal);
					keywordKind[87] = (HjParsersym.TK_real);
					keywordKind[88] = (HjParsersym.TK_reference);
					keywordKind[89] = (HjParsersym.TK_safe);
					keywordKind[90] = (HjParsersym.TK_seq);
					keywordKind[91] = (HjParsersym.TK_sequential);
					keywordKind[92] = (HjParsersym.TK_unsafe);
					keywordKind[93] = (HjParsersym.TK_value);
					keywordKind[94] = (HjParsersym.TK_when);

		// Any slot still 0 after the assignments, including one whose HjParsersym constant is
		// itself 0, is reset to identifierKind.
		for (int i = 0; i < keywordKind.length; i++)
		{
			if (keywordKind[i] == 0)
				keywordKind[i] = identifierKind;
		}
	}
}
