/*
 * Reads typed values from standard input one line at a time, optionally printing a prompt to
 * standard output first. Every public reader goes through readSingleLine, which uses one static
 * reader over System.in. The int, double, float and char readers loop until a line parses,
 * printing an error to standard error after each bad line, and throw NoSuchElementException once
 * input ends.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.NoSuchElementException;

public class In {
	/**
	 * One buffered reader is shared by all calls, so input it has already buffered is not lost
	 * between reads.
	 */
	private static BufferedReader s_reader = new BufferedReader(new InputStreamReader(System.in));

	public static String readString() {
		return readString(null);
	}
	
	/**
	 * Returns the raw line, which is null at end of input rather than an exception.
	 */
	public static String readString(String message) {
		return readSingleLine(message);
	}

	public static int readInt() {
		return readInt(null);
	}
	
	public static int readInt(String message) {
		int res = 0;
		boolean validInputWasEntered = false;
		while (!validInputWasEntered) {
			// The prompt is printed again on each retry, after the error line.
			String line = readSingleLine(message);			
			if (line == null) throw new NoSuchElementException("end of input");
			try {
				// Leading or trailing spaces are rejected, and so is an out-of-range value such as
				// "2147483648".
				res = Integer.parseInt(line);
				validInputWasEntered = true;
			} catch (NumberFormatException e) {
				System.err.println(formatErrorMessage("Bad input. Please enter int value."));
			}
		}
		return res;
	}
	
	public static double readDouble() {
		return readDouble(null);
	}
	
	public static double readDouble(String message) {
		double res = 0;
		boolean validInputWasEntered = false;
		while (!validInputWasEntered) {
			String line = readSingleLine(message);			
			if (line == null) throw new NoSuchElementException("end of input");
			try {
				// Unlike parseInt, surrounding whitespace is trimmed and forms such as "1e3" are
				// accepted.
				res = Double.parseDouble(line);
				validInputWasEntered = true;
			} catch (NumberFormatException e) {
				System.err.println(formatErrorMessage("Bad input. Please enter double value."));
			}
		}
		return res;
	}

	public static float readFloat() {
		return readFloat(null);
	}

	public static float readFloat(String message) {
		float res = 0;
		boolean validInputWasEntered = false;
		while (!validInputWasEntered) {
			String line = readSingleLine(message);			
			if (line == null) throw new NoSuchElementException("end of input");
			try {
				res = Float.parseFloat(line);
				validInputWasEntered = true;
			} catch (NumberFormatException e) {
				System.err.println(formatErrorMessage("Bad input. Please enter float value."));
			}
		}
		return res;
	}
	
	public static char readChar() {
		return readChar(null);
	}
	
	public static char readChar(String message) {
		char res = 0;
		boolean validInputWasEntered = false;
		while (!validInputWasEntered) {
			String line = readSingleLine(message);			
			if (line == null) throw new NoSuchElementException("end of input");
			try {
				if (line.length() == 1) {
					res = line.charAt(0);
					validInputWasEntered = true;
				} else {	
					// A line of the wrong length, such as "" or "ab", reaches the same error
					// branch as a bad number.
					throw new NumberFormatException();
				}
			} catch (NumberFormatException e) {
				System.err.println(formatErrorMessage("Bad input. Please enter char value."));
			}
		}
		return res;
	}
	
	private static String readSingleLine(String message) {
		String res = "";		
		if (message != null) {
			System.out.println(message);
		}		
		try {
			// The returned line excludes its terminator.
			res = s_reader.readLine();
		} catch (IOException e) {
			// on a read failure the empty line is returned
		}
		return res;
	}

	private static String formatErrorMessage(String errorMessage) {
		// For example, "ERROR: Bad input. Please enter int value."
		StringBuilder res = new StringBuilder("ERROR: ");
		res.append(errorMessage);
		return res.toString();
	}
}
