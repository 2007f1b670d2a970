/*
 * Checks small helpers against fixed inputs: string extraction and cleanup, CEP formatting,
 * long-to-int conversion and writing bytes to a file.
 */
package zalnenor.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class UtilsTest {

	@Test
	public void stringUtils() {
		assertEquals("12345", StringUtils.getBeforeDashPart("12345-678"));
		assertEquals(Long.valueOf(12345678000195L), StringUtils.cnpjToLong("12.345.678/0001-95"));
		// The expected output keeps the space and the x, so only the dots, slash and dash are
		// removed.
		assertEquals("12345678000195 x", StringUtils.onlyNumbers("12.345.678/0001-95 x"));
		assertEquals("Why Did The Duck", StringUtils.capitalize("whY dId tHe DUCK"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void getBeforeDashPartRejectsTextWithoutDash() {
		StringUtils.getBeforeDashPart("12345678");
	}

	@Test
	public void cepWithSevenAndEightDigits() {
		// A seven-digit number is expected to gain a leading zero. For example, 1310100 gives
		// "01310-100", with eight digits and a dash after the fifth.
		assertEquals("01310-100", EnderecoUtil.getCepFormatted(1310100));
		assertEquals("22041-001", EnderecoUtil.getCepFormatted(22041001));
	}

	@Test
	public void convertLongToInt() {
		// null is expected to give -1, and a value above the int range to give 1.
		assertEquals(-1, CBConversor.convertLongToInt(null));
		assertEquals(1, CBConversor.convertLongToInt(4294967297L));
	}

	@Test
	public void byteArrayToFileWritesTheBytes() throws Exception {
		File file = File.createTempFile("ioutils", ".bin");
		// deleteOnExit removes the temp file when the JVM ends, even if the assertion below fails.
		file.deleteOnExit();
		byte[] bytes = {1, 2, 3, 4};
		IOUtils.byteArrayToFile(bytes, file.getPath());
		assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
	}
}
