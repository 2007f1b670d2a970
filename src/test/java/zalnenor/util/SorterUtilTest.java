/*
 * Tests SorterUtil.sortMap moving one entry of a map keyed 1 to 4 to another position, while the
 * entries in between shift by one.
 */
package zalnenor.util;

import static org.junit.Assert.assertEquals;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class SorterUtilTest {

	private static Map<Integer, String> abcd() {
		Map<Integer, String> map = new TreeMap<Integer, String>();
		map.put(1, "a");
		map.put(2, "b");
		map.put(3, "c");
		map.put(4, "d");
		return map;
	}

	@Test
	public void movesAnEntryDownAndUp() {
		TreeMap<Integer, String> down = new SorterUtil<String>(abcd()).sortMap(1, 3);
		// Moving key 1 to 3 puts a at 3, shifts b and c down to 1 and 2, and leaves d in place.
		assertEquals("{1=b, 2=c, 3=a, 4=d}", down.toString());

		TreeMap<Integer, String> up = new SorterUtil<String>(abcd()).sortMap(4, 2);
		assertEquals("{1=a, 2=d, 3=b, 4=c}", up.toString());
	}
}
