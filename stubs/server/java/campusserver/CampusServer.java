// Stand-in campus server: the HTTP server on 127.0.0.1, its route table and the token check.
// To add a module: write a class with `static void register(CampusServer server)` that calls
// server.route(method, pattern, handler) (or publicRoute for calls made before sign-in), and add
// one line for it in the constructor below. A pattern is a regex over the path in which {name}
// stands for one path segment, read back with req.param("name").
// To add data: drop NAME.json (an array of objects) into stubs/server/data/campus-data/; it is
// store().all("NAME"). "${server}" in data or answers becomes url().
package campusserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CampusServer {
    public static final String SERVER_PLACEHOLDER = "${server}";
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9]*)\\}");
    private static final Pattern GROUP_NAME = Pattern.compile("\\(\\?<([a-zA-Z][a-zA-Z0-9]*)>");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;
        final boolean open;

        Route(String method, String pathPattern, Handler handler, boolean open) {
            this.method = method;
            String regex = PLACEHOLDER.matcher(pathPattern).replaceAll("(?<$1>[^/]+)");
            this.pattern = Pattern.compile(regex + "/?");
            Matcher m = GROUP_NAME.matcher(regex);
            while (m.find()) names.add(m.group(1));
            this.handler = handler;
            this.open = open;
        }
    }

    private Store store;
    private final Tokens tokens = new Tokens();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private BracketFront front;
    private ExecutorService executor;
    private final AtomicInteger serving = new AtomicInteger();
    private volatile long lastAnswered;

    public CampusServer() {
        this(Store.load());
    }

    public CampusServer(Store store) {
        this.store = store;
        LoginRoutes.register(this);
        MessageRoutes.register(this);
        LibraryRoutes.register(this);
        CourseRoutes.register(this);
        DiscussionRoutes.register(this);
        AdmissionRoutes.register(this);
        DirectoryRoutes.register(this);
        AttendanceRoutes.register(this);
        LeaveRoutes.register(this);
        AssessmentRoutes.register(this);
        ExamRoutes.register(this);
        QuizRoutes.register(this);
        CalendarRoutes.register(this);
        StartRoutes.register(this);
        ProfileRoutes.register(this);
        FileRoutes.register(this);
    }

    public static void main(String[] args) throws IOException {
        CampusServer server = new CampusServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    /** Starts on a free port. */
    public CampusServer start() throws IOException {
        return start(0);
    }

    public CampusServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "campus-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        front = new BracketFront(port, http.getAddress().getPort(), executor);
        return this;
    }

    public void stop() {
        if (front != null) front.close();
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return "http://127.0.0.1:" + front.port() + "/";
    }

    public Store store() {
        return store;
    }

    public Tokens tokens() {
        return tokens;
    }

    /** Back to the seeded data with no one signed in (tests share one server per JVM). */
    public void reset() {
        store = Store.load();
        tokens.clear();
    }

    /** Every access token stops working; refresh tokens still do. */
    public void expireAccessTokens() {
        tokens.expireAccessTokens();
    }

    /** Text with "${server}" replaced by url(). */
    public String expand(String text) {
        return text.replace(SERVER_PLACEHOLDER, url());
    }

    /** A route that needs a valid access token. */
    public void route(String method, String pathPattern, Handler handler) {
        routes.add(new Route(method, pathPattern, handler, false));
    }

    /** A route open without a token (institution lookup, sign-in and the like). */
    public void publicRoute(String method, String pathPattern, Handler handler) {
        routes.add(new Route(method, pathPattern, handler, true));
    }

    private void serve(HttpExchange exchange) throws IOException {
        serving.incrementAndGet();
        try {
            Res res;
            try {
                res = answer(exchange);
            } catch (Exception e) {
                res = Res.error(500, "Server error: " + e);
            }
            send(exchange, res);
        } finally {
            lastAnswered = System.currentTimeMillis();
            serving.decrementAndGet();
        }
    }

    /** True when no request is being answered and none was for the given time. */
    public boolean quietFor(long millis) {
        return serving.get() == 0 && System.currentTimeMillis() - lastAnswered >= millis;
    }

    private Res answer(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        // a path that starts with "//" (a base URL ending in "/" joined to "/api/...") reads as one slash
        if (exchange.getRequestURI().getScheme() == null && exchange.getRequestURI().getRawAuthority() != null) path = "/" + exchange.getRequestURI().getRawAuthority() + path;
        byte[] body = exchange.getRequestBody().readAllBytes();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equalsIgnoreCase(method) || !m.matches()) continue;
            Map<String, String> params = new LinkedHashMap<>();
            for (String name : route.names) params.put(name, m.group(name));
            Req req = new Req(this, method, path, params, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders(), body);
            for (String token : req.tokens()) {
                if (req.userId == null) req.userId = tokens.accessUser(token);
            }
            if (req.userId == null && !route.open) return Res.error(401, "Access token missing, invalid or expired");
            synchronized (store) {
                return route.handler.handle(req);
            }
        }
        return Res.error(404, "No route for " + method + " " + path);
    }

    private void send(HttpExchange exchange, Res res) throws IOException {
        byte[] body = res.json != null ? expand(GSON.toJson(res.json)).getBytes(StandardCharsets.UTF_8) : res.bytes;
        if (res.contentType != null) exchange.getResponseHeaders().set("Content-Type", res.contentType);
        res.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, expand(value)));
        exchange.sendResponseHeaders(res.status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
