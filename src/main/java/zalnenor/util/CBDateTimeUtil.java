/*
 * Static helpers that capture the current system time as a Calendar and render any Calendar as
 * day/month/year with 24-hour time.
 */
package zalnenor.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CBDateTimeUtil {

	public static Calendar getCurrentDateAndTime() {
		Calendar cal = new GregorianCalendar();
		cal.setTime(new Date(System.currentTimeMillis()));
		return cal;
	}

	/**
	 * Date and time as dd/MM/yyyy HH:mm:ss.
	 */
	public static String getFormatedDate(Calendar cal) {
		// Formats the instant in the JVM default time zone, not the calendar's own zone; a new
		// formatter per call avoids sharing a SimpleDateFormat across threads.
		return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(cal.getTime());
	}
}
