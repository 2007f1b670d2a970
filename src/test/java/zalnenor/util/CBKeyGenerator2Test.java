/*
 * Tests CBKeyGenerator2 against a model built from its letters table. Each of six time fields is
 * written as two-digit text, and each digit is taken from that field's own block of ten letters.
 * The expected key is 14 characters, and the named form appends an underscore and the name.
 */
package zalnenor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class CBKeyGenerator2Test {

	/**
	 * The key that init's tables give for the time c: field f (year, month, day, hour, minute,
	 * second) maps digit n to letters.charAt(n + 10 * f).
	 */
	private static String keyOf(Calendar c) {
		String letters = new CBKeyGenerator2().letters;
		int[] fields = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
		StringBuilder key = new StringBuilder();
		for (int f = 0; f < fields.length; f++) {
			// Each field is zero-padded to at least two digits. For example, a minute digit 7 (f =
			// 4) reads letters.charAt(7 + 40), which is charAt(47).
			for (char digit : String.format("%02d", fields[f]).toCharArray()) {
				key.append(letters.charAt(digit - '0' + 10 * f));
			}
		}
		return key.toString();
	}

	@Test
	public void eachTimeFieldGoesThroughItsOwnTable() {
		Calendar before = Calendar.getInstance();
		String key = new CBKeyGenerator2().generate();
		Calendar after = Calendar.getInstance();

		assertEquals(14, key.length());
		// The key is generated between the two Calendar readings, so it must match the model for
		// one of them. This covers a second that ends during generate.
		assertTrue(key, key.equals(keyOf(before)) || key.equals(keyOf(after)));
	}

	@Test
	public void namedKeyEndsWithTheName() {
		String key = CBKeyGenerator2.staticGenerate("casa");
		// The length is 14 for the time part plus 5 for "_casa", giving 19.
		assertEquals(14 + "_casa".length(), key.length());
		assertTrue(key.endsWith("_casa"));
	}
}
