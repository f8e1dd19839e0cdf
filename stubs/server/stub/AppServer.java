/*
 * Stand-in for the app's server, which can't be had here: it answers the six calls of
 * extra.WebService with the rows of stubs/data.json, and serves the files of stubs/files.
 * It reads and writes JSON with org.json, which android-all holds. Alone, from the project's root
 * (android-all's jar is in the local Maven repository once mvn has run):
 *   java -cp ~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar stubs/server/stub/AppServer.java [port]
 * (port 18080, the app's server_url setting). The tests start it in-process with AppServer.start.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppServer {

	/** Each call: its path, its table in data.json, the row field that the query's id selects
	 *  (none: the whole table), and the status word that its first row carries. */
	static final String[][] CALLS = {
		{"/video_category", "video_category", null, "success"},
		{"/video", "video", "cat_id", "success"},
		{"/audio_category", "audio_category", null, "success"},
		{"/audio", "audio", "cat_id", "success"},
		{"/gallery", "gallery", null, "sucess"},
		{"/gallery_photo", "gallery_photo", "gallery_id", "sucess"},
	};

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
		start(port, Paths.get("stubs"));
		System.out.println("Serving stubs/data.json on http://localhost:" + port + "/");
	}

	public static HttpServer start(int port, Path dir) throws IOException {
		JSONObject tables;
		try {
			tables = new JSONObject(new String(Files.readAllBytes(dir.resolve("data.json")), StandardCharsets.UTF_8));
		} catch (JSONException e) {
			throw new IOException("data.json: " + e.getMessage(), e);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		for (String[] call : CALLS) {
			server.createContext(call[0], exchange -> {
				if (!exchange.getRequestURI().getPath().equals(call[0])) {
					send(exchange, 404, "text/plain", new byte[0]);
					return;
				}
				String id = query(exchange.getRequestURI().getRawQuery(), "id");
				JSONArray table = tables.optJSONArray(call[1]);
				JSONArray rows = new JSONArray();
				try {
					for (int i = 0; i < table.length(); i++) {
						JSONObject row = table.getJSONObject(i);
						if (call[2] == null || row.optString(call[2]).equals(id)) {
							rows.put(row);
						}
					}
					JSONObject first = rows.length() == 0 ? new JSONObject() : new JSONObject(rows.getJSONObject(0).toString());
					first.put("result", rows.length() == 0 ? "fail" : call[3]);
					rows.put(0, first);
					byte[] answer = new JSONObject().put("DATA", rows).toString().getBytes(StandardCharsets.UTF_8);
					send(exchange, 200, "application/json", answer);
				} catch (JSONException e) {
					throw new IOException(e);
				}
			});
		}
		server.createContext("/files/", exchange -> {
			Path file = dir.resolve("files").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
			if (Files.isRegularFile(file)) {
				String type = Files.probeContentType(file);
				send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
			} else {
				send(exchange, 404, "text/plain", new byte[0]);
			}
		});
		server.start();
		return server;
	}

	static String query(String rawQuery, String name) {
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] parts = pair.split("=", 2);
				if (parts[0].equals(name)) {
					return URLDecoder.decode(parts.length > 1 ? parts[1] : "", StandardCharsets.UTF_8);
				}
			}
		}
		return null;
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
