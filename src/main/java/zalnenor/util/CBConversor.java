/*
 * Narrows a Long to int by plain cast, which keeps only the low 32 bits, and maps null to -1.
 */
package zalnenor.util;

public class CBConversor {

	public static int convertLongToInt(Long initial) {
		long resultL = 0;
		if (initial != null)
			resultL = initial;
		else
			resultL = -1;
			
		return (int) resultL;
	}
}
