/*
 * Builds six digit-to-character tables per instance, each shifting into the letters string by a
 * further 10 positions. The static generate method only copies the current date and time into
 * static string fields and then returns its name argument unchanged. The private encript method
 * reads those static fields, so generate has to run first. The date fields are static, so they are
 * shared by all callers.
 */
package zalnenor.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;

public class CBKeyGenerator {

	/**
	 * 60 characters long, so the largest index used, digit 9 plus offset 50, is 59 and stays in
	 * range.
	 */
	String letters = "ABCDEFGHIJklmnopqrstUVWYXZ123456789abcdefghijKLMNOPQRSTuvwyz";
	String nums ="0123456789";

	// Date of now
	private static String year, month, day, hour, minute, second;
	
	// The sequences
	private Hashtable<String, String>  seq1 = new Hashtable<String, String>(),
									   seq2 = new Hashtable<String, String>(),
									   seq3 = new Hashtable<String, String>(),
									   seq4 = new Hashtable<String, String>(),
									   seq5 = new Hashtable<String, String>(),
									   seq6 = new Hashtable<String, String>();
	
	public CBKeyGenerator() {

		// Each table maps a digit string to letters[digit + offset]; for example, '3' gives
		// letters[3]='D' in seq1 and letters[13]='n' in seq2.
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
	
	/**
	 * Calendar.MONTH is zero-based, hence the +1 for month. The fields written here are static, so
	 * concurrent calls overwrite one another.
	 */
	public static String generate(String name) {
		
		Calendar now = getCurrentDateAndTime();
		
		// basic values
		year = Integer.toString(now.get(Calendar.YEAR));
		month = Integer.toString(now.get(Calendar.MONTH) + 1);
		day = Integer.toString(now.get(Calendar.DAY_OF_MONTH));
		hour = Integer.toString(now.get(Calendar.HOUR_OF_DAY));
		minute = Integer.toString(now.get(Calendar.MINUTE));
		second = Integer.toString(now.get(Calendar.SECOND));
		

		return name;
	}

	/**
	 * Throws NullPointerException for YEAR if generate has never run, because year is still null.
	 * Any calendar type outside the six listed throws IllegalArgumentException.
	 */
	private String encript(String source, int calendarType) {
	
		String result = "";
		
		if (calendarType == Calendar.YEAR) {
			if (year.length() == 4) {
				for(int i = 0; i < 4; i++) {
					result.concat(Character.toString(year.charAt(i)));
				}
			}
		} else if (calendarType == Calendar.MONTH || calendarType == Calendar.DAY_OF_MONTH ||
				calendarType == Calendar.HOUR || calendarType == Calendar.MINUTE ||
				calendarType == Calendar.SECOND) {
		} else {
			throw new IllegalArgumentException("Marta: Calendar parameter incorrect. It must be: YEAR, MONTH, DAY_OF_MONTH, HOUR, MINUTE or SECOND.");
		}
		
		return result;
	}
	
	
	/**
	 * Builds a GregorianCalendar in the default time zone and locale, set to the current clock
	 * time.
	 */
	private static Calendar getCurrentDateAndTime() {
		Date d = new Date(System.currentTimeMillis());
		Calendar cal = new GregorianCalendar();
		cal.setTime(d);
		
		return cal;
	}
	
	public static void main(String[] args) {
		CBKeyGenerator.generate("casa");
	}
	
}
