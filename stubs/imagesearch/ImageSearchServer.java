/*
 * Stand-in for the image search service that Game.getImageURL asks, which can't be reached here.
 * It listens on 127.0.0.1 only: a search for a word answers, in the JSON shape that the game
 * reads, this server's own address of a picture for that word, and that address serves a small
 * plain PNG filled with a colour taken from the word.
 */
package imagesearch;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public class ImageSearchServer {

	private final HttpServer server;

	public ImageSearchServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/search", this::search);
		server.createContext("/images/", this::image);
		server.start();
	}

	/** The search address: the word searched for is appended to it. */
	public String searchUrl() {
		return address() + "/search?q=";
	}

	public void stop() {
		server.stop(0);
	}

	private String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void search(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		String word = "";
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith("q=")) {
				word = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
			}
		}
		String url = address() + "/images/" + URLEncoder.encode(word, StandardCharsets.UTF_8) + ".png";
		String json = "{\"responseData\":{\"results\":[{\"url\":\"" + url + "\"}]}}";
		send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
	}

	private void image(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (!path.endsWith(".png")) {
			send(exchange, 404, "text/plain", new byte[0]);
			return;
		}
		String word = path.substring("/images/".length(), path.length() - ".png".length());
		BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((word.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		send(exchange, 200, "image/png", png.toByteArray());
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
