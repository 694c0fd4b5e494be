/*
 * Stand-in for the video server that FragmentHiveShips downloads from, which can't be had here.
 * Run: java stubs/VideoServer.java PORT
 * It answers an HTTP GET, in the proxy form with the full URL too, with the file under
 * stubs/videos/ at the URL's path, or 404 when there is none. The app reaches it through the
 * JVM's proxy settings: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 */

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class VideoServer {

	public static void main(String[] args) throws Exception {
		Path root = Paths.get("stubs/videos");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
			if (!Files.isRegularFile(file)) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				exchange.getResponseHeaders().set("Content-Type", "video/mp4");
				exchange.sendResponseHeaders(200, Files.size(file));
				try (OutputStream body = exchange.getResponseBody()) {
					Files.copy(file, body);
				}
			}
			exchange.close();
		});
		server.start();
		System.out.println("VideoServer on 127.0.0.1:" + args[0]);
	}
}
