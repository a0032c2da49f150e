// Stands in for the app's own HTTP server, for development and tests. It answers every request the
// app sends on 127.0.0.1, computed from the JSON data file (stubs/data.json) that it keeps in memory:
// a login checks the password, a join takes the fee and adds the joiner.
// Requests to plainly named php files are told apart by path, the others by their parameters.
// Run: java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar stubs/server/StandInServer.java [port]
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

	static final String WRONG_LOGIN = "Wrong Email Or Password";
	static final String NO_DATA = "No Data Found";
	static final Map<String, Integer> TEAM_SIZE = Map.of("solo", 1, "duo", 2, "squad", 4);
	static final DateTimeFormatter PLAYED_ON = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	/** The live state; every access holds its lock. */
	public final JsonObject data;
	private final Path slideFile;
	private final Gson gson = new Gson();
	private HttpServer http;
	private ExecutorService executor;
	private int port;

	record Reply(int status, String type, byte[] body) {}

	public StandInServer(String dataFile) {
		try (Reader in = Files.newBufferedReader(Path.of(dataFile), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(in).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		slideFile = Path.of(dataFile).resolveSibling("slide.png");
	}

	/** Binds 127.0.0.1 on the given port (0 = any free one) and returns the bound port. */
	public int start(int port) {
		try {
			http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		executor = Executors.newCachedThreadPool();
		http.setExecutor(executor);
		http.createContext("/", this::handle);
		http.start();
		this.port = http.getAddress().getPort();
		return this.port;
	}

	public void stop() {
		http.stop(0);
		executor.shutdownNow();
	}

	private void handle(HttpExchange exchange) throws IOException {
		Reply reply;
		try {
			Map<String, String> params = new HashMap<>();
			parseForm(exchange.getRequestURI().getRawQuery(), params);
			parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
			String path = exchange.getRequestURI().getPath();
			synchronized (data) {
				reply = route(path, params);
			}
		} catch (RuntimeException e) {
			reply = text(500, "Server Error: " + e);
		}
		exchange.getResponseHeaders().set("Content-Type", reply.type());
		exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply.body());
		}
	}

	private Reply route(String path, Map<String, String> p) throws IOException {
		if (path.equals("/")) return text(200, "Stand-in server is running");
		if (path.endsWith("leaderboard.php")) return leaderboard();
		if (path.endsWith("rules.php")) return json(data.get("rules"));
		if (path.endsWith("setting.php")) return json(data.get("setting"));
		if (path.endsWith("setup.php")) return json(data.get("setup"));
		if (path.endsWith("slider.php")) return slides();
		if (path.endsWith("slide.png")) return new Reply(200, "image/png", Files.readAllBytes(slideFile));
		if (path.endsWith("joiners.php")) {
			return "statistics".equals(p.get("type")) ? statistics(p) : text(404, "Not Found");
		}
		// The remaining requests go to names that the app does not spell out: tell them by parameters.
		if ("one".equals(p.get("type"))) return user(p);
		if (p.containsKey("table1")) return tables();
		if (p.containsKey("match_id")) return join(p);
		if (p.containsKey("table")) return history(p);
		return text(404, "Not Found");
	}

	private Reply leaderboard() {
		List<JsonObject> users = rows("users");
		users.sort(Comparator.comparingDouble((JsonObject u) -> num(u, "total_win")).reversed());
		JsonArray board = new JsonArray();
		for (JsonObject u : users) {
			board.add(pick(u, "first_name", "total_win"));
		}
		return json(board);
	}

	private Reply slides() {
		JsonArray slides = new JsonArray();
		for (JsonObject s : rows("slides")) {
			JsonObject slide = new JsonObject();
			slide.addProperty("Url", "http://127.0.0.1:" + port + "/slide.png");
			slide.addProperty("Link", str(s, "Link"));
			slides.add(slide);
		}
		return json(slides);
	}

	private Reply user(Map<String, String> p) {
		JsonObject user = login(p);
		if (user == null) return text(200, WRONG_LOGIN);
		JsonObject copy = user.deepCopy();
		copy.remove("password");
		return json(copy);
	}

	private Reply tables() {
		JsonArray joiners = new JsonArray();
		for (JsonObject j : rows("joiners")) {
			joiners.add(pick(j, "type", "fcm_key", "match_id"));
		}
		JsonObject body = new JsonObject();
		body.add("Table 1", data.getAsJsonArray("matches").deepCopy());
		body.add("Table 2", joiners);
		return json(body);
	}

	private Reply statistics(Map<String, String> p) {
		JsonObject user = login(p);
		if (user == null) return text(200, WRONG_LOGIN);
		JsonArray joined = new JsonArray();
		for (JsonObject j : rows("joiners")) {
			if (!str(j, "fcm_key").equals(str(user, "email"))) continue;
			JsonObject match = match(str(j, "match_id"));
			JsonObject row = pick(j, "paid", "played_on", "winnings", "match_id");
			row.addProperty("match_title", match == null ? "" : str(match, "match_title"));
			joined.add(row);
		}
		return json(joined);
	}

	private Reply join(Map<String, String> p) {
		JsonObject user = login(p);
		if (user == null) return text(200, WRONG_LOGIN);
		String matchId = p.get("match_id");
		JsonObject match = match(matchId);
		if (match == null) return text(200, "Match Not Found");
		if (str(match, "match_result").equals("YES")) return text(200, "Match Already Finished");
		Integer teamSize = TEAM_SIZE.get(p.getOrDefault("type", ""));
		if (teamSize == null) return text(200, "Invalid Join Type");
		String email = str(user, "email");
		int joiners = 0;
		for (JsonObject j : rows("joiners")) {
			if (!str(j, "match_id").equals(matchId)) continue;
			if (str(j, "fcm_key").equals(email)) return text(200, "Already Joined");
			joiners++;
		}
		if (joiners >= num(match, "total_player")) return text(200, "Match Full");
		double fee = num(match, "entry_fee") * teamSize;
		double balance = num(user, "balance");
		double winning = num(user, "winning");
		if (balance + winning < fee) return text(200, "Not Enough Balance");
		double fromBalance = Math.min(balance, fee);
		user.addProperty("balance", format(balance - fromBalance));
		user.addProperty("winning", format(winning - (fee - fromBalance)));
		user.addProperty("total_play", format(num(user, "total_play") + 1));
		JsonObject row = new JsonObject();
		row.addProperty("type", "freefire");
		row.addProperty("fcm_key", email);
		row.addProperty("match_id", matchId);
		for (String name : List.of("name", "name2", "name3", "name4")) {
			row.addProperty(name, p.getOrDefault(name, ""));
		}
		row.addProperty("paid", format(fee));
		row.addProperty("played_on", LocalDateTime.now().format(PLAYED_ON));
		row.addProperty("winnings", "0");
		data.getAsJsonArray("joiners").add(row);
		return text(200, "Join Successfully");
	}

	private Reply history(Map<String, String> p) {
		String table = p.get("table");
		if (!table.equals("addmoney") && !table.equals("withdraw")) return text(404, "Not Found");
		JsonArray found = new JsonArray();
		for (JsonObject row : rows(table)) {
			if (!str(row, "email").equals(p.get("email"))) continue;
			JsonObject copy = row.deepCopy();
			copy.remove("email");
			found.add(copy);
		}
		return found.isEmpty() ? text(200, NO_DATA) : json(found);
	}

	/** The user whose email and password both match the request, or null. */
	private JsonObject login(Map<String, String> p) {
		for (JsonObject u : rows("users")) {
			if (str(u, "email").equals(p.get("email")) && str(u, "password").equals(p.get("password"))) {
				return u;
			}
		}
		return null;
	}

	private JsonObject match(String id) {
		for (JsonObject m : rows("matches")) {
			if (str(m, "id").equals(id)) return m;
		}
		return null;
	}

	private List<JsonObject> rows(String table) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray(table)) {
			rows.add(e.getAsJsonObject());
		}
		return rows;
	}

	private static JsonObject pick(JsonObject from, String... keys) {
		JsonObject to = new JsonObject();
		for (String key : keys) {
			to.addProperty(key, str(from, key));
		}
		return to;
	}

	private static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static double num(JsonObject o, String key) {
		return Double.parseDouble(str(o, key));
	}

	/** Money to two decimals, whole numbers without ".0", as the database would print them. */
	static String format(double value) {
		if (value == Math.rint(value)) return Long.toString((long) value);
		return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	private static void parseForm(String form, Map<String, String> into) {
		if (form == null || form.isEmpty()) return;
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			into.put(key, value);
		}
	}

	private Reply json(JsonElement body) {
		return new Reply(200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
	}

	private static Reply text(int status, String body) {
		return new Reply(status, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
	}

	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		StandInServer server = new StandInServer("stubs/data.json");
		System.out.println("Stand-in server on http://127.0.0.1:" + server.start(port) + "/");
	}
}
