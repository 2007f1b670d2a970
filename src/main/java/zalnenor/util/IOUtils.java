/*
 * Writes a byte array to a path, creating or truncating the file. Try-with-resources closes the
 * stream, and errors only go to stderr, so the caller gets no sign of failure.
 */
package zalnenor.util;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class IOUtils {

	/**
	 * 
	 * @param resource (ex.: PDF, XML, CSV, HTML,..)
	 * @param fullFileName (ex. ("c:\\temp\\attached.pdf"))
	 */
	public static void byteArrayToFile(byte[] resource, String fullFileName) {

		try (OutputStream out = new FileOutputStream(fullFileName)) {
			out.write(resource);
		} catch (FileNotFoundException ex) {
			System.err.println("inform the correct fullFileName...");
			ex.printStackTrace();
		} catch (IOException ex) {
			System.err.println("IO problems...");
			ex.printStackTrace();
		}
	}
	
}
