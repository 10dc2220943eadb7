package com.brarevio.lottery.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * Stand-in for the app's lottery service (the hosts behind ApiUrls: apiUrl, dataApiUrl, newsApiUrl,
 * updateApiUrl), which cannot be had here. A plain HTTP server on 127.0.0.1 (JDK HttpServer + Gson)
 * that answers "&lt;base&gt;/&lt;Action&gt;.action" POSTs (form-urlencoded or multipart, as the app's
 * HttpClientHelper sends them) in the app's reply shape {status, msg, model, addition}, computed from
 * the in-memory State and the request, and serves the pictures kept with {@link #picture} on GET.
 *
 * Base paths: /api/ (apiUrl), /data/api/ (dataApiUrl), /news/ (newsBaseUrl; newsApiUrl = /news/api/),
 * /update/api/ (updateApiUrl). An action is found by its name on any base path; an action registered
 * for one base path ({@link #on(String, String, Action)}) wins there.
 *
 * Alone: {@code java -cp gson.jar:<classes> com.brarevio.lottery.stub.LotteryServer [port]} (port 0 or
 * none = a free port; the base URLs are printed). In-process: {@code LotteryServer s = new
 * LotteryServer(); s.start(0);} then set ApiUrls.apiUrl = s.apiUrl() (and dataApiUrl, newsBaseUrl,
 * newsApiUrl, updateApiUrl) before the app's first request; {@code s.stop()} at the end.
 *
 * Each part adds its actions in its own file (UserActions, HallActions, BuyActions, SportsActions,
 * MatchActions, PayActions), whose register(LotteryServer) the constructor calls.
 */
public final class LotteryServer {
	private static final Logger LOG = Logger.getLogger("LotteryServer");

	private final State state;
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final Map<String, Action> actions = new ConcurrentHashMap<String, Action>();
	private final Map<String, Action> gameActions = new ConcurrentHashMap<String, Action>();
	private final Map<String, byte[]> pictures = new ConcurrentHashMap<String, byte[]>();
	private HttpServer http;
	private ExecutorService workers;

	public LotteryServer() {
		this(new State(Clock.systemUTC()));
	}

	/** A server over the given state (e.g. one whose clock a test controls). */
	public LotteryServer(State state) {
		this.state = state;
		UserActions.register(this);
		HallActions.register(this);
		BuyActions.register(this);
		SportsActions.register(this);
		MatchActions.register(this);
		PayActions.register(this);
	}

	public State state() {
		return state;
	}

	public Gson gson() {
		return gson;
	}

	/** Adds the action "name.action" (name as the app writes it in ApiUrls, e.g. "login", "Banks2"). */
	public void on(String name, Action action) {
		actions.put(name.toLowerCase(Locale.ROOT), action);
	}

	/** Adds an action that answers only on one base path: "api", "data", "news" or "update". */
	public void on(String host, String name, Action action) {
		actions.put(host + ":" + name.toLowerCase(Locale.ROOT), action);
	}

	/**
	 * Adds the getgame.action answer for one game code (its "type" param), for games whose current data
	 * is not a number-lottery issue (sports, champion, ...). BuyActions asks these first.
	 */
	public void onGame(String gameCode, Action action) {
		gameActions.put(gameCode, action);
	}

	/** Keeps the picture's bytes, served on GET at baseUrl() + path (e.g. "avatar/1-1.jpg"); returns that full URL. */
	public String picture(String path, byte[] bytes) {
		pictures.put(path, bytes);
		return baseUrl() + path;
	}

	Action gameAction(String gameCode) {
		return gameActions.get(gameCode);
	}

	/** Starts on 127.0.0.1:port (0 = any free port) and returns the bound port. */
	public synchronized int start(int port) throws IOException {
		if (http != null) {
			return port();
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		workers = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "lottery-stub");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(workers);
		http.createContext("/", this::serve);
		http.start();
		return port();
	}

	public synchronized void stop() {
		if (http != null) {
			http.stop(0);
			workers.shutdownNow();
			http = null;
		}
	}

	public synchronized int port() {
		return http.getAddress().getPort();
	}

	/** http://127.0.0.1:PORT/ */
	public String baseUrl() {
		return "http://127.0.0.1:" + port() + "/";
	}

	/** The value for ApiUrls.apiUrl. */
	public String apiUrl() {
		return baseUrl() + "api/";
	}

	/** The value for ApiUrls.dataApiUrl. */
	public String dataApiUrl() {
		return baseUrl() + "data/api/";
	}

	/** The value for ApiUrls.newsBaseUrl. */
	public String newsBaseUrl() {
		return baseUrl() + "news/";
	}

	/** The value for ApiUrls.newsApiUrl. */
	public String newsApiUrl() {
		return newsBaseUrl() + "api/";
	}

	/** The value for ApiUrls.updateApiUrl. */
	public String updateApiUrl() {
		return baseUrl() + "update/api/";
	}

	private void serve(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			String[] segments = path.replaceAll("^/+", "").split("/");
			String last = segments[segments.length - 1];
			byte[] picture = pictures.get(path.replaceAll("^/+", ""));
			if (picture != null) {
				exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
				exchange.sendResponseHeaders(200, picture.length);
				OutputStream out = exchange.getResponseBody();
				out.write(picture);
				out.close();
				return;
			}
			if (!last.endsWith(".action")) {
				send(exchange, 404, "{\"status\":404,\"msg\":\"not found: " + path + "\"}");
				return;
			}
			String name = last.substring(0, last.length() - ".action".length());
			String host = segments.length > 1 && !"api".equals(segments[0]) ? segments[0] : "api";
			Action action = actions.get(host + ":" + name.toLowerCase(Locale.ROOT));
			if (action == null) {
				action = actions.get(name.toLowerCase(Locale.ROOT));
			}
			if (action == null) {
				LOG.warning("no action " + name + " (" + path + ")");
				send(exchange, 404, "{\"status\":404,\"msg\":\"no action " + name + "\"}");
				return;
			}
			Map<String, String> params = new HashMap<String, String>();
			Map<String, byte[]> files = new HashMap<String, byte[]>();
			parseForm(exchange.getRequestURI().getRawQuery(), params);
			byte[] body = readAll(exchange.getRequestBody());
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
				parseMultipart(body, type, params, files);
			} else {
				parseForm(new String(body, StandardCharsets.UTF_8), params);
			}
			Request request = new Request(host, name, params, files, state);
			state.settleDue();
			Reply reply = action.handle(request);
			if (reply.addition == null) {
				reply.addition = Reply.Addition.of(request.account(), state);
			}
			send(exchange, 200, reply.body != null ? reply.body : gson.toJson(reply));
		} catch (Exception e) {
			LOG.log(java.util.logging.Level.WARNING, "action failed: " + exchange.getRequestURI(), e);
			send(exchange, 500, "{\"status\":500,\"msg\":\"server error\"}");
		}
	}

	private static void send(HttpExchange exchange, int code, String json) throws IOException {
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(code, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
	}

	/** Splits a multipart/form-data body: plain parts go to params, parts with a filename to files. */
	static void parseMultipart(byte[] body, String contentType, Map<String, String> params, Map<String, byte[]> files) {
		int b = contentType.indexOf("boundary=");
		if (b < 0) {
			return;
		}
		byte[] delimiter = ("--" + contentType.substring(b + "boundary=".length()).trim()).getBytes(StandardCharsets.UTF_8);
		int pos = indexOf(body, delimiter, 0);
		while (pos >= 0) {
			int partStart = pos + delimiter.length;
			if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
				break;
			}
			partStart += 2; // CRLF after the delimiter
			int next = indexOf(body, delimiter, partStart);
			if (next < 0) {
				break;
			}
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), partStart);
			if (headerEnd < 0 || headerEnd > next) {
				break;
			}
			String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
			int contentStart = headerEnd + 4;
			int contentEnd = Math.max(contentStart, next - 2); // CRLF before the next delimiter
			byte[] content = java.util.Arrays.copyOfRange(body, contentStart, contentEnd);
			String name = headerValue(headers, "name");
			if (name != null) {
				if (headerValue(headers, "filename") != null) {
					files.put(name, content);
				} else {
					params.put(name, new String(content, StandardCharsets.UTF_8));
				}
			}
			pos = next;
		}
	}

	private static String headerValue(String headers, String key) {
		String marker = " " + key + "=\"";
		int i = headers.indexOf(marker);
		if (i < 0) {
			marker = ";" + key + "=\"";
			i = headers.indexOf(marker);
		}
		if (i < 0) {
			return null;
		}
		int start = i + marker.length();
		int end = headers.indexOf('"', start);
		return end < 0 ? null : headers.substring(start, end);
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	/** Runs the server alone: {@code LotteryServer [port]}; stops on Ctrl-C. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
		LotteryServer server = new LotteryServer();
		server.start(port);
		System.out.println("Lottery server stand-in on " + server.baseUrl());
		System.out.println("  ApiUrls.apiUrl       = " + server.apiUrl());
		System.out.println("  ApiUrls.dataApiUrl   = " + server.dataApiUrl());
		System.out.println("  ApiUrls.newsBaseUrl  = " + server.newsBaseUrl());
		System.out.println("  ApiUrls.newsApiUrl   = " + server.newsApiUrl());
		System.out.println("  ApiUrls.updateApiUrl = " + server.updateApiUrl());
		System.out.println("  seeded account: " + Seed.ACCOUNT_MOBILE + " / " + Seed.ACCOUNT_PASSWORD);
		Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
		Thread.currentThread().join();
	}
}
