/*
 * Stand-in for the news server (news.example in ServerUrls), which can't be had here: a small
 * working replacement that answers from the articles in stubs/server/articles.tsv. The app's URLs
 * stay as written; the JVM's http.proxyHost and http.proxyPort point its HTTP at this server,
 * which takes those requests as a proxy (absolute URIs) and also answers image requests sent to
 * it directly.
 */
package newsstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class NewsServer {
	static final int PAGE_SIZE = 10;
	private static HttpServer server;
	private static List<String[]> articles;

	/** Starts the server once on a free loopback port and makes it the JVM's HTTP proxy. */
	public static synchronized int startAsProxy() throws IOException {
		if (server == null) {
			articles = new ArrayList<>();
			for (String line : Files.readAllLines(Paths.get("stubs/server/articles.tsv"), StandardCharsets.UTF_8)) {
				if (!line.isEmpty() && !line.startsWith("#")) {
					articles.add(line.split("\t"));
				}
			}
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", NewsServer::handle);
			server.start();
		}
		int port = server.getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		return port;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		int page = query != null && query.startsWith("page=") ? Integer.parseInt(query.substring(5)) : 1;
		String[] parts = path.substring(1).split("/");
		Comparator<String[]> newest = Comparator.comparing((String[] a) -> a[4]).reversed();
		try {
			if (path.equals("/mobile/helpers")) {
				int port = server.getAddress().getPort();
				send(exchange, 200, "application/json", ("{\"image_remote_get_path\": \"http://127.0.0.1:" + port + "/\"}").getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/mobile/topNews")) {
				sendList(exchange, articles.stream().filter(a -> a[7].equals("1")).sorted(newest).collect(Collectors.toList()));
			} else if (path.equals("/mobile/latestNews")) {
				sendList(exchange, page(articles.stream().sorted(newest), page));
			} else if (path.equals("/mobile/popularNews")) {
				sendList(exchange, page(articles.stream().sorted(Comparator.comparing((String[] a) -> Integer.parseInt(a[6])).reversed()), page));
			} else if (path.startsWith("/mobile/category/") && parts.length == 3) {
				sendList(exchange, page(articles.stream().filter(a -> a[5].equals(parts[2])).sorted(newest), page));
			} else if ((path.startsWith("/mobile/details/") || path.startsWith("/home/details/")) && find(parts[2]) != null) {
				String[] a = find(parts[2]);
				String html = "<html><head><meta charset=\"utf-8\"><title>" + a[1] + "</title></head><body><h1>" + a[1]
						+ "</h1><p>" + a[4] + "</p><p>" + a[8] + "</p></body></html>";
				send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/article/") && parts.length == 3 && hasImage(parts[1], parts[2])) {
				send(exchange, 200, "image/png", Files.readAllBytes(Paths.get("stubs/server/placeholder.png")));
			} else {
				send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			send(exchange, 400, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private static List<String[]> page(java.util.stream.Stream<String[]> sorted, int page) {
		return sorted.skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).collect(Collectors.toList());
	}

	private static String[] find(String id) {
		return articles.stream().filter(a -> a[0].equals(id)).findFirst().orElse(null);
	}

	private static boolean hasImage(String folder, String image) {
		return articles.stream().anyMatch(a -> a[3].equals(folder) && (image.equals(a[2]) || image.equals("thumb_" + a[2])));
	}

	private static void sendList(HttpExchange exchange, List<String[]> list) throws IOException {
		StringBuilder json = new StringBuilder("{\"data\": [");
		for (String[] a : list) {
			json.append(json.charAt(json.length() - 1) == '[' ? "" : ", ")
					.append("{\"id\": ").append(quote(a[0])).append(", \"headline\": ").append(quote(a[1]))
					.append(", \"image\": ").append(quote(a[2])).append(", \"folder_name\": ").append(quote(a[3]))
					.append(", \"created_at\": ").append(quote(a[4])).append(", \"category_id\": ").append(quote(a[5])).append("}");
		}
		send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
	}

	private static String quote(String value) {
		return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
