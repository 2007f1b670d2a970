/*
 * Checks that URLUtil.getPrepResponseCode returns distinct results for a URL without a protocol, a
 * refused connection, and the status a server actually sends.
 */
package zalnenor.util;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class URLUtilTest {

	@Test
	public void prepResponseCode() throws Exception {
		assertEquals(URLUtil.MALFORMED_URL, URLUtil.getPrepResponseCode("sem protocolo"));

		int closedPort;
		// The socket is closed when this block ends, so its port is free and nothing listens on
		// it, and the request to it is expected to give IO_PROBLEM.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			closedPort = socket.getLocalPort();
		}
		assertEquals(URLUtil.IO_PROBLEM, URLUtil.getPrepResponseCode("http://127.0.0.1:" + closedPort + "/foto.png"));

		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// A length of -1 sends the status with no body. Only /foto.png gets 200, and every
			// other path gets 404.
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/foto.png") ? 200 : 404, -1);
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			assertEquals(200, URLUtil.getPrepResponseCode(base + "/foto.png"));
			assertEquals(404, URLUtil.getPrepResponseCode(base + "/nada.png"));
		} finally {
			server.stop(0);
		}
	}
}
