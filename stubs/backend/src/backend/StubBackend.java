package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stub backend: stands in for the app's web services and push server, which cannot be had here.
 * It answers by path whatever host the request names, so the JVM's proxy setting (http.proxyHost,
 * http.proxyPort) points the app's addresses at it. Records come from data.txt, pictures from
 * pictures/FOLDER/NAME; registrations are kept in memory.
 */
public class StubBackend {

	/** Registered push ids, each with its account. */
	public final Map<String, String> registrations = new ConcurrentHashMap<>();
	private final List<Map<String, String>> records = new ArrayList<>();
	private final File dir;
	private final HttpServer server;

	public StubBackend(File dir, int port) throws IOException {
		this.dir = dir;
		for (String line : Files.readAllLines(new File(dir, "data.txt").toPath())) {
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			Map<String, String> record = new LinkedHashMap<>();
			String[] fields = line.split("\\|");
			record.put("", fields[0]);
			for (int i = 1; i < fields.length; i++) {
				String[] pair = fields[i].split("=", 2);
				record.put(pair[0], pair[1]);
			}
			records.add(record);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
		String treatment = query.get("treatment");
		String json = null;
		switch (path) {
		case "/aurveda/medi.php":
			json = list("AddressDetails", "details", "plant", null, null);
			break;
		case "/aurveda/tips.php":
			json = list("TipsDetails", "details", "tip", null, null);
			break;
		case "/aurveda/fetch_treatment.php":
			json = list("Treatments", "detailes", "treatment", null, null);
			break;
		case "/aurveda/fetch_treatment_detailes.php":
			json = list("Treatment", "detailes", "treatment", "name", treatment);
			break;
		case "/aurveda/treatment_gallery.php":
			json = list("Treatment_gallery", "detailes", "treatment", "name", treatment);
			break;
		case "/aurveda/fetch_hospital.php":
			json = list("aurveeda", "detailes", "hospital", "treatments", treatment);
			break;
		case "/aurveda/hosp_fetch.php":
			json = list("HospitalDetails", "details", "hospital", null, null);
			break;
		case "/pushnotificationnew/register.php":
			Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(),
					StandardCharsets.UTF_8));
			if (form.containsKey("unregister")) {
				registrations.remove(form.get("regId"));
			} else {
				registrations.put(form.get("regId"), form.get("email"));
			}
			json = "{\"success\":1}";
			break;
		}
		if (json != null) {
			send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
			return;
		}
		// A picture is served from pictures/FOLDER/NAME for any path ending in /FOLDER/NAME.
		String[] parts = path.split("/");
		File picture = parts.length < 2 ? null
				: new File(dir, "pictures/" + parts[parts.length - 2] + "/" + parts[parts.length - 1]);
		if (picture != null && picture.isFile()) {
			send(exchange, 200, "image/jpeg", Files.readAllBytes(picture.toPath()));
		} else {
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * {"root":{"array":[records of table]}}; with a key, only the records whose comma-separated
	 * value under key holds value.
	 */
	private String list(String root, String array, String table, String key, String value) {
		StringBuilder json = new StringBuilder("{\"" + root + "\":{\"" + array + "\":[");
		for (Map<String, String> record : records) {
			if (!record.get("").equals(table)
					|| key != null && !Arrays.asList(record.get(key).split(",")).contains(value)) {
				continue;
			}
			json.append(json.charAt(json.length() - 1) == '[' ? "{" : ",{");
			for (Map.Entry<String, String> field : record.entrySet()) {
				if (!field.getKey().isEmpty()) {
					json.append(quote(field.getKey())).append(':').append(quote(field.getValue()))
							.append(',');
				}
			}
			json.setCharAt(json.length() - 1, '}');
		}
		return json.append("]}}").toString();
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static Map<String, String> form(String encoded) {
		Map<String, String> form = new LinkedHashMap<>();
		if (encoded != null) {
			for (String pair : encoded.split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2) {
					form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
							URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
				}
			}
		}
		return form;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Starts the backend alone: java -cp target/test-classes backend.StubBackend [port] */
	public static void main(String[] args) throws IOException {
		StubBackend backend = new StubBackend(new File("stubs/backend"),
				args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Stub backend on 127.0.0.1:" + backend.port()
				+ "; point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + backend.port());
	}
}
