// Stand-in for the app's backend API, on the JDK alone: pages data.txt's sections ("[name]", then a
// JSON item a line) and serves files/. Run: java stubs/server/apistub/ApiServer.java [port]
package apistub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
	static final int PAGE_SIZE = 5;

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8090, Paths.get("stubs/server"));
	}

	public static HttpServer start(int port, Path dir) throws IOException {
		Map<String, List<String>> data = new HashMap<>();
		List<String> section = null;
		for (String line : Files.readAllLines(dir.resolve("data.txt"))) {
			if (line.startsWith("[")) {
				data.put(line.substring(1, line.length() - 1), section = new ArrayList<>());
			} else {
				section.add(line);
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		String host = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			Map<String, String> query = new HashMap<>();
			for (String pair : String.valueOf(uri.getQuery()).split("&")) {
				query.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
			}
			String path = uri.getPath(), json = null;
			Path file = dir.resolve("files").resolve(path.substring(path.lastIndexOf('/') + 1));
			if (path.equals("/video/detail")) {
				json = page(data.get("album " + query.get("id")), query.get("page"));
			} else if (path.equals("/request/list")) {
				json = page(data.get("requests"), query.get("page"));
			} else if (path.equals("/user/info")) {
				// The vip status is a purchase: this stand-in never grants it.
				json = "{\"success\":false}";
				for (String user : data.get("users")) {
					if (user.contains("\"token\":\"" + query.get("token") + "\"")) {
						json = "{\"success\":true,\"vip\":false,\"data\":" + user + "}";
					}
				}
			}
			byte[] body = json != null ? json.replace("\"/files/", "\"" + host + "/files/").getBytes(StandardCharsets.UTF_8)
					: path.startsWith("/files/") && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	static String page(List<String> items, String n) {
		items = items == null ? List.of() : items;
		int from = Math.min(Math.max(Integer.parseInt(n) - 1, 0) * PAGE_SIZE, items.size());
		return "{\"success\":true,\"data\":[" + String.join(",", items.subList(from, Math.min(from + PAGE_SIZE, items.size()))) + "]}";
	}
}
