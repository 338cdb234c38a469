/*
 * Stand-in for Google Places Details, a server that can't be had here. It answers
 * GET /maps/api/place/details/json?placeid=ID&key=K from its own store, a file a place id
 * (store/ID.json, the place's result object: name, url, reviews), with {"status":"OK","result":...},
 * or {"status":"NOT_FOUND"} for an id that it does not hold. It listens on this machine only.
 *
 * Start: java stubs/places/placesstub/PlacesServer.java [port, default 8089] [store folder]
 */
package placesstub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PlacesServer {
	public static final String PATH = "/maps/api/place/details/json";

	private final HttpServer server;

	/** Starts serving on localhost; port 0 takes a free one. */
	public PlacesServer(int port, Path store) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext(PATH, exchange -> {
			String id = null;
			String query = exchange.getRequestURI().getQuery();
			// The key is ignored, unlike the Places service, which denies a request without a
			// valid key.
			for (String pair : query == null ? new String[0] : query.split("&")) {
				if (pair.startsWith("placeid=")) {
					id = pair.substring("placeid=".length());
				}
			}
			// An id is a plain word, so it names a file in the store and nothing outside it.
			Path file = id != null && id.matches("[\\w-]+") ? store.resolve(id + ".json") : null;
			String body = file != null && Files.isRegularFile(file)
					? "{\"status\":\"OK\",\"result\":" + Files.readString(file) + "}"
					: "{\"status\":\"NOT_FOUND\"}";
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
	}

	/** The address to give the app as its Places Details setting. */
	public String url() {
		return "http://localhost:" + server.getAddress().getPort() + PATH;
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		Path store = Paths.get(args.length > 1 ? args[1] : "stubs/places/store");
		System.out.println("Places Details stand-in: " + new PlacesServer(port, store).url());
	}
}
