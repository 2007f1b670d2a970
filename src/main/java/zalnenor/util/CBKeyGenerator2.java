/*
 * Turns the current date and time into a key by rewriting each digit through a substitution table.
 * generate() reads the clock, pads each component to at least two digits and maps the year's
 * digits through seq1, the month's through seq2 and so on up to the second through seq6.
 * generate(name) appends "_" plus the name. The tables and date fields are static, so each
 * construction rebuilds tables that every instance shares, and concurrent calls overwrite each
 * other's date values.
 */
package zalnenor.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;

public class CBKeyGenerator2 {

	/**
	 * 60 characters, enough for digit 9 plus the largest offset of 50 to reach index 59.
	 */
	String letters = "AbCdEfGhIjKlMnOpQrStUvWyXZ123456789aBcDeFgHiJkLmNoPqRsTuVwYz";
	String nums ="0123456789";

	// Date of now
	private static Integer year, month, day, hour, minute, second;
	
	// The sequences
	private static Hashtable<String, String>  seq1, seq2, seq3, seq4, seq5, seq6;



	/**
	 * Must run before any conversion, since convertStretch looks digits up in these tables. The
	 * constructor guarantees this by calling init, which replaces the shared tables each time.
	 */
	private void init() {
		seq1 = new Hashtable<String, String>();
		seq2 = new Hashtable<String, String>();
		seq3 = new Hashtable<String, String>();
		seq4 = new Hashtable<String, String>();
		seq5 = new Hashtable<String, String>();
		seq6 = new Hashtable<String, String>();
		
		for (Character n : nums.toCharArray()) {
			String k  = Character.toString(n),
				   v1 = Character.toString(letters.charAt(Character.getNumericValue(n) + 0)),
				   v2 = Character.toString(letters.charAt(Character.getNumericValue(n) + 10)),
				   v3 = Character.toString(letters.charAt(Character.getNumericValue(n) + 20)),
				   v4 = Character.toString(letters.charAt(Character.getNumericValue(n) + 30)),
				   v5 = Character.toString(letters.charAt(Character.getNumericValue(n) + 40)),
				   v6 = Character.toString(letters.charAt(Character.getNumericValue(n) + 50));
			seq1.put(k, v1);
			seq2.put(k, v2);
			seq3.put(k, v3);
			seq4.put(k, v4);
			seq5.put(k, v5);
			seq6.put(k, v6);
		}
	}
	
	public CBKeyGenerator2() {
		init();
	}

	/**
	 * A fresh instance per call, so every call also rebuilds the static tables.
	 */
	public static String staticGenerate(String name) {
		return new CBKeyGenerator2().generate(name);
	}
	
	/**
	 * Gives the encoded date, then "_", then name; a null name becomes "_null" through string
	 * concatenation.
	 */
	public String generate(String name) {
		return generate().concat("_" + name);
	}
	
	
	public static String staticGenerate() {
		return new CBKeyGenerator2().generate();
	}
	
	/**
	 * For a four-digit year the key is 14 characters: 4 for the year and 2 for each other
	 * component. For example, month 7 is padded to "07" and seq2 turns it into letters[10]='K' and
	 * letters[17]='r', giving "Kr".
	 */
	public String generate() {
		String result = "";
		Calendar now = getCurrentDateAndTime();
		
		// basic values
		year = now.get(Calendar.YEAR);
		month = now.get(Calendar.MONTH) + 1;
		day = now.get(Calendar.DAY_OF_MONTH);
		hour = now.get(Calendar.HOUR_OF_DAY);
		minute = now.get(Calendar.MINUTE);
		second = now.get(Calendar.SECOND);
		
		// Echoes the raw components to stdout with no trailing newline.
		System.out.format("Y: %d, M: %d, D: %d, H: %d, M: %d, S: %d.", year, month, day, hour, minute, second);
		
		result = result.concat(convertStretch(year.toString(), seq1));
		result = result.concat(convertStretch(month.toString(), seq2));
		result = result.concat(convertStretch(day.toString(), seq3));
		result = result.concat(convertStretch(hour.toString(), seq4));
		result = result.concat(convertStretch(minute.toString(), seq5));
		result = result.concat(convertStretch(second.toString(), seq6));
		
		return result;
	}
	

	/**
	 * Pads a one-digit value with a leading '0' and keeps a value of 2 to 4 digits as it is. A
	 * longer value throws IllegalArgumentException, and each digit is then replaced by its table
	 * entry.
	 */
	private String convertStretch(String src, Hashtable<String, String> sequence) {
		String result = "";
		char[] digits = new char[src.length()];
		String correspondent = "";
		Character currentCharacter = ' ';
		
		if (src.length() <= 4) {

			// single digits are padded with a leading zero
			if (src.length() == 1) {
				digits = new char[2];
				digits[0] = '0';
				digits[1] = src.charAt(0);
			} else {
				digits = src.toCharArray();
			}

			for (int i = 0; i < digits.length; i++) {
				currentCharacter = digits[i];
				// Round-trips the character through Integer to get the table key, so a non-digit
				// character would throw NumberFormatException.
				correspondent = sequence.get(new Integer(currentCharacter.toString()).toString());
				result = result.concat(correspondent);
			}
		} else {
			throw new IllegalArgumentException("Ops! String de " + src.length() + " digitos!");
		}
		
		return result;
	}
	
	private static Calendar getCurrentDateAndTime() {
		Date d = new Date(System.currentTimeMillis());
		Calendar cal = new GregorianCalendar();
		cal.setTime(d);
		
		return cal;
	}

}
