// Stand-in for the app's REST server: one request as the route handlers read it.
package doctorserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class Req {
    private final DoctorServer server;
    private final HttpExchange exchange;
    private final String path;
    private final Map<String, String> pathParams = new HashMap<>();
    private final Map<String, String> query = new HashMap<>();
    private final Map<String, String> form = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final byte[] bytes;
    private JsonElement json;

    Req(DoctorServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        String p = exchange.getRequestURI().getPath();
        this.path = p.startsWith("/") ? p.substring(1) : p;
        try (InputStream in = exchange.getRequestBody()) {
            this.bytes = in.readAllBytes();
        }
        parsePairs(exchange.getRequestURI().getRawQuery(), query);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(new String(bytes, StandardCharsets.UTF_8), form);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    /** The path without its leading slash, e.g. "V1.4.0/login". */
    public String path() {
        return path;
    }

    /** The decoded query string, or null. */
    public String query() {
        return exchange.getRequestURI().getQuery();
    }

    public Store store() {
        return server.store();
    }

    /** The server's base URL, ending in "/". */
    public String baseUrl() {
        return server.baseUrl();
    }

    /** A path parameter, else a query parameter, else a form field, else a top-level field of the JSON body. */
    public String param(String name) {
        if (pathParams.containsKey(name)) {
            return pathParams.get(name);
        }
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        return Store.str(body(), name);
    }

    /** What a route pattern's trailing "**" matched. */
    public String rest() {
        return pathParams.get("**");
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The session token header that xUtils calls send (Retrofit calls send none). */
    public String token() {
        return header("token");
    }

    /** The doctor whose token the request carries; 909001 when unknown or expired. */
    public JsonObject doctor() {
        return Auth.doctor(store(), token());
    }

    /** The JSON body (JsonNull when empty or not JSON). */
    public JsonElement json() {
        if (json == null) {
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            try {
                json = text.startsWith("{") || text.startsWith("[") ? JsonParser.parseString(text) : JsonNull.INSTANCE;
            } catch (RuntimeException e) {
                json = JsonNull.INSTANCE;
            }
        }
        return json;
    }

    /** The JSON body as an object (empty when it is none). */
    public JsonObject body() {
        return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
    }

    /** The filter of a paged request {pageNum, pageSize, value: {...}}. */
    public JsonObject filter() {
        return Store.obj(body(), "value");
    }

    /** The body as it came. */
    public byte[] bytes() {
        return bytes;
    }

    /** A file part of a multipart body, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    public String fileType(String name) {
        return fileTypes.get(name);
    }

    void putPathParam(String name, String value) {
        pathParams.put(name, value);
    }

    private static void parsePairs(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void parseMultipart(String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(bytes, delimiter, 0);
        while (start >= 0) {
            int headStart = start + delimiter.length + 2;
            int next = indexOf(bytes, delimiter, headStart);
            int headEnd = indexOf(bytes, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(bytes, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(bytes, headEnd + 4, next - 2);
            String name = headerAttr(head, "name");
            if (headerAttr(head, "filename") != null) {
                files.put(name, content);
                int t = head.toLowerCase().indexOf("content-type:");
                fileTypes.put(name, t < 0 ? "application/octet-stream" : head.substring(t + 13).split("\r\n")[0].trim());
            } else if (name != null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String headerAttr(String head, String attr) {
        int i = head.indexOf(" " + attr + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + attr + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + attr.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
