// Stand-in for the app's REST server: matches a request to a route and writes the reply.
package doctorserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Patterns are paths as ApiService writes them, without a leading slash: literal segments,
 * "{name}" segments (read with req.param("name")), and a last segment "**" for the rest of the
 * path (req.rest()). When two patterns match, the one with more literal segments wins.
 */
public final class Router {
    public interface Handler {
        /** The reply's value (any object Gson writes, a JsonElement, or null), or a {@link Raw}. */
        Object handle(Req req) throws Exception;
    }

    /** A reply written as it is, outside the envelope. */
    public static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;
        final String[] headers;

        public Raw(int status, String type, byte[] bytes, String... headers) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
            this.headers = headers;
        }

        public static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/", -1);
            this.handler = handler;
        }

        /** The number of literal segments when the path matches, else -1. */
        int match(Req req, String[] path, boolean bind) {
            boolean rest = segments[segments.length - 1].equals("**");
            int fixed = rest ? segments.length - 1 : segments.length;
            if (!method.equals(req.method()) || path.length < fixed || (!rest && path.length != fixed)) {
                return -1;
            }
            int literals = 0;
            for (int i = 0; i < fixed; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    if (bind) {
                        req.putPathParam(s.substring(1, s.length() - 1), path[i]);
                    }
                } else if (s.equals(path[i])) {
                    literals++;
                } else {
                    return -1;
                }
            }
            if (rest && bind) {
                req.putPathParam("**", String.join("/", java.util.Arrays.copyOfRange(path, fixed, path.length)));
            }
            return literals;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String pattern, Handler handler) {
        add("GET", pattern, handler);
    }

    public void post(String pattern, Handler handler) {
        add("POST", pattern, handler);
    }

    private void add(String method, String pattern, Handler handler) {
        for (Route r : routes) {
            if (r.method.equals(method) && String.join("/", r.segments).equals(pattern)) {
                throw new IllegalStateException("route added twice: " + method + " " + pattern);
            }
        }
        routes.add(new Route(method, pattern, handler));
    }

    void serve(HttpExchange exchange, Req req, Store store) throws IOException {
        String[] path = req.path().split("/", -1);
        Route best = null;
        int bestLiterals = -1;
        for (Route r : routes) {
            int literals = r.match(req, path, false);
            if (literals > bestLiterals) {
                best = r;
                bestLiterals = literals;
            }
        }
        if (best == null) {
            System.out.println("[doctor-server] no route: " + req.method() + " " + req.path());
            write(exchange, new Raw(404, "text/plain", ("no route " + req.method() + " " + req.path()).getBytes(StandardCharsets.UTF_8)));
            return;
        }
        best.match(req, path, true);
        JsonObject envelope = new JsonObject();
        String json;
        try {
            synchronized (store) {
                Object value = best.handler.handle(req);
                if (value instanceof Raw) {
                    write(exchange, (Raw) value);
                    return;
                }
                envelope.addProperty("code", "0");
                envelope.addProperty("message", "成功");
                envelope.add("value", value instanceof JsonElement ? (JsonElement) value : Store.GSON.toJsonTree(value));
                json = Store.GSON.toJson(envelope);
            }
        } catch (ApiError e) {
            envelope = new JsonObject();
            envelope.addProperty("code", e.code);
            envelope.addProperty("message", e.getMessage());
            envelope.add("value", null);
            json = Store.GSON.toJson(envelope);
        } catch (Exception e) {
            e.printStackTrace();
            write(exchange, new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)));
            return;
        }
        System.out.println("[doctor-server] " + req.method() + " " + req.path() + " -> " + envelope.get("code").getAsString());
        write(exchange, new Raw(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8)));
    }

    private static void write(HttpExchange exchange, Raw raw) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", raw.type);
        for (int i = 0; i + 1 < raw.headers.length; i += 2) {
            exchange.getResponseHeaders().set(raw.headers[i], raw.headers[i + 1]);
        }
        exchange.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(raw.bytes);
        }
    }
}
