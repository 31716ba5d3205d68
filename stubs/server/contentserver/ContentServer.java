/*
 * Stand-in for the comic content server, which can't be had here.
 * It reads stubs/server/catalog.txt and answers the app's three queries by id as XML:
 *   /worksInfo?id=W   <works id title brief smallPic bigPic/>
 *   /worksList?id=W   <chapter id name fee/> for each chapter of the work
 *   /picture?id=C     <picture linkUrl/> for each page of the chapter
 * An unknown id gets an empty <list/>. Pictures are served from stubs/server/img/ at
 * URLs built from the address the server was reached at.
 * Run: java stubs/server/contentserver/ContentServer.java [port]   (from the project root)
 */
package contentserver;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads catalog.txt once into three maps keyed by work and chapter id. Each C line must follow its
 * W line, and each P line its C line, or the lookup gives null. One handler then answers every
 * request with an XML list or an image file. Serving starts in the constructor and lasts until
 * stop.
 */
public class ContentServer {
	private static final Path DIR = Paths.get("stubs", "server");
	private final Map<String, String[]> works = new HashMap<>();
	private final Map<String, List<String[]>> chapters = new HashMap<>();
	private final Map<String, List<String>> pages = new HashMap<>();
	private final HttpServer server;

	public ContentServer(int port) throws IOException {
		String worksId = null, chapterId = null;
		for (String line : Files.readAllLines(DIR.resolve("catalog.txt"), StandardCharsets.UTF_8)) {
			String[] f = line.split("\t");
			if (f[0].equals("W")) {
				works.put(worksId = f[1], f);
				chapters.put(worksId, new ArrayList<>());
			} else if (f[0].equals("C")) {
				chapters.get(worksId).add(f);
				pages.put(chapterId = f[1], new ArrayList<>());
			} else if (f[0].equals("P")) {
				pages.get(chapterId).add(f[1]);
			}
		}
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		String id = query != null && query.startsWith("id=")
				? URLDecoder.decode(query.substring(3), "UTF-8") : "";
		String img = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><list>");
		if (path.equals("/worksInfo") && works.containsKey(id)) {
			String[] w = works.get(id);
			element(xml, "works", "id", w[1], "title", w[2], "brief", w[3],
					"smallPic", img + w[4], "bigPic", img + w[5]);
		} else if (path.equals("/worksList") && chapters.containsKey(id)) {
			for (String[] c : chapters.get(id))
				element(xml, "chapter", "id", c[1], "name", c[2], "fee", c[3]);
		} else if (path.equals("/picture") && pages.containsKey(id)) {
			for (String p : pages.get(id))
				element(xml, "picture", "linkUrl", img + p);
		} else if (path.startsWith("/img/")) {
			Path file = DIR.resolve("img").resolve(Paths.get(path).getFileName());
			if (Files.isRegularFile(file)) {
				send(exchange, 200, "image/png", Files.readAllBytes(file));
			} else {
				send(exchange, 404, "text/plain", new byte[0]);
			}
			return;
		}
		send(exchange, 200, "text/xml; charset=utf-8",
				xml.append("</list>").toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void element(StringBuilder xml, String tag, String... attributes) {
		xml.append('<').append(tag);
		for (int i = 0; i < attributes.length; i += 2)
			xml.append(' ').append(attributes[i]).append("=\"").append(attributes[i + 1]
					.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")).append('"');
		xml.append("/>");
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
		new ContentServer(port);
		System.out.println("content server stand-in on http://localhost:" + port + "/");
	}
}
