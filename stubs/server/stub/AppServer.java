/*
 * Stand-in for the app's server, which can't be had here: it answers the six calls of
 * extra.WebService with the rows of stubs/data.json, and serves the files of stubs/files.
 * Alone, from the project's root: java stubs/server/stub/AppServer.java [port]   (port 18080,
 * the app's server_url setting). The tests start it in-process with AppServer.start.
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
		String text = new String(Files.readAllBytes(dir.resolve("data.json")), StandardCharsets.UTF_8);
		Map<?, ?> tables = (Map<?, ?>) new Json(text).value();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		for (String[] call : CALLS) {
			server.createContext(call[0], exchange -> {
				if (!exchange.getRequestURI().getPath().equals(call[0])) {
					send(exchange, 404, "text/plain", new byte[0]);
					return;
				}
				String id = query(exchange.getRequestURI().getRawQuery(), "id");
				List<Object> rows = new ArrayList<>();
				for (Object row : (List<?>) tables.get(call[1])) {
					if (call[2] == null || String.valueOf(((Map<?, ?>) row).get(call[2])).equals(id)) {
						rows.add(row);
					}
				}
				Map<Object, Object> first = new LinkedHashMap<>();
				first.put("result", rows.isEmpty() ? "fail" : call[3]);
				if (rows.isEmpty()) {
					rows.add(first);
				} else {
					first.putAll((Map<?, ?>) rows.get(0));
					rows.set(0, first);
				}
				Map<String, Object> answer = new LinkedHashMap<>();
				answer.put("DATA", rows);
				send(exchange, 200, "application/json", Json.write(answer).getBytes(StandardCharsets.UTF_8));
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

	/** Reads and writes the JSON of the data file and the answers: objects, arrays, strings,
	 *  numbers, true, false and null. */
	static class Json {
		final String text;
		int at;

		Json(String text) {
			this.text = text;
		}

		Object value() {
			skipSpace();
			char c = text.charAt(at);
			if (c == '{') {
				Map<String, Object> object = new LinkedHashMap<>();
				at++;
				while (!next('}')) {
					skipSpace();
					String key = string();
					expect(':');
					object.put(key, value());
					next(',');
				}
				return object;
			}
			if (c == '[') {
				List<Object> array = new ArrayList<>();
				at++;
				while (!next(']')) {
					array.add(value());
					next(',');
				}
				return array;
			}
			if (c == '"') {
				return string();
			}
			int start = at;
			while (at < text.length() && "{}[],: \t\r\n".indexOf(text.charAt(at)) < 0) {
				at++;
			}
			String word = text.substring(start, at);
			switch (word) {
				case "true": return Boolean.TRUE;
				case "false": return Boolean.FALSE;
				case "null": return null;
				default:
					return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
			}
		}

		String string() {
			expect('"');
			StringBuilder out = new StringBuilder();
			for (char c; (c = text.charAt(at++)) != '"';) {
				if (c == '\\') {
					c = text.charAt(at++);
					int escape = "bfnrt".indexOf(c);
					if (c == 'u') {
						c = (char) Integer.parseInt(text.substring(at, at + 4), 16);
						at += 4;
					} else if (escape >= 0) {
						c = "\b\f\n\r\t".charAt(escape);
					}
				}
				out.append(c);
			}
			return out.toString();
		}

		void skipSpace() {
			while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
				at++;
			}
		}

		boolean next(char c) {
			skipSpace();
			if (at < text.length() && text.charAt(at) == c) {
				at++;
				return true;
			}
			return false;
		}

		void expect(char c) {
			if (!next(c)) {
				throw new IllegalArgumentException("data.json: '" + c + "' expected at " + at);
			}
		}

		static String write(Object value) {
			if (value instanceof Map) {
				StringBuilder out = new StringBuilder("{");
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
					out.append(out.length() > 1 ? "," : "").append(write(entry.getKey())).append(':').append(write(entry.getValue()));
				}
				return out.append('}').toString();
			}
			if (value instanceof List) {
				StringBuilder out = new StringBuilder("[");
				for (Object item : (List<?>) value) {
					out.append(out.length() > 1 ? "," : "").append(write(item));
				}
				return out.append(']').toString();
			}
			if (value instanceof String) {
				StringBuilder out = new StringBuilder("\"");
				for (char c : ((String) value).toCharArray()) {
					if (c == '"' || c == '\\') {
						out.append('\\').append(c);
					} else if (c < 0x20) {
						out.append(String.format("\\u%04x", (int) c));
					} else {
						out.append(c);
					}
				}
				return out.append('"').toString();
			}
			return String.valueOf(value);
		}
	}
}
