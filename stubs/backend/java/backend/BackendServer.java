// Stand-in for the company's backend, for runs and tests: the HTTP server (JDK HttpServer + Gson).
package backend;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * Answers the app's Retrofit calls from an in-memory {@link Store} built from /backend-seed.json at each start.
 * Tests: {@code BackendServer server = BackendServer.start(0); server.url(); server.stop();}.
 * Standalone: {@code mvn -q exec:java@backend} (main class backend.BackendServer, port 8089 or the first argument).
 */
public final class BackendServer {

    public static final int DEFAULT_PORT = 8089;

    private final HttpServer http;
    private volatile Router router;
    private volatile Store store;

    private BackendServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start(); // no executor set: one dispatch thread, so handlers never run at the same time
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with a fresh copy of the seed. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** Forgets every change: the data is the seed again. */
    public void reset() {
        Store fresh = Store.fromSeed();
        Router routes = new Router();
        new AuthApi(fresh).addTo(routes);
        new UserApi(fresh).addTo(routes);
        new TrackApi(fresh).addTo(routes);
        new TripsApi(fresh).addTo(routes);
        new StaffApi(fresh).addTo(routes);
        new SchoolApi(fresh).addTo(routes);
        new PeopleApi(fresh).addTo(routes);
        new GoogleApi(fresh).addTo(routes);
        new VehiclesApi(fresh).addTo(routes);
        new MessagesApi(fresh).addTo(routes);
        routes.getUnder("uploads", this::file);
        store = fresh;
        router = routes;
    }

    /** "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            Router.Handler handler = router.find(request.method, request.path);
            reply = handler == null ? Reply.status(404, "The stand-in backend has no " + request.method + " /" + request.path)
                    : handler.handle(request);
        } catch (Reply.Refused refused) {
            reply = Reply.json(Reply.result(false, refused.getMessage()));
        } catch (JsonParseException | IllegalArgumentException bad) {
            reply = Reply.status(400, "Bad request: " + bad.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, "Stand-in backend error: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.data.length == 0 ? -1 : reply.data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.data);
        }
    }

    /** GET uploads/...: pictures from the seed and from profile updates. */
    private Reply file(Request request) {
        byte[] data = store.files.get(request.path);
        if (data == null) return Reply.status(404, "No file /" + request.path);
        return Reply.bytes(request.path.endsWith(".png") ? "image/png" : "image/jpeg", data);
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in backend listening on " + server.url() + " (Ctrl-C to stop)");
        Thread.currentThread().join();
    }
}
