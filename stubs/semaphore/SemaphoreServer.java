package semaphore;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the FendaDex backend's permit endpoint, which can't be had: a small HTTP server on
 * the loopback interface. {@code GET /permit?sdk_key_public=..&peer_device_uuid=..&version=..}
 * grants the keys it was started with ({@code connect} true, with the api and node endpoints for
 * that device) and refuses any other key ({@code connect} false, no delay). A request without a
 * valid device UUID or a version is answered 400.
 */
public final class SemaphoreServer implements Closeable {
    private final Set<String> keys;
    private final HttpServer server;

    public SemaphoreServer(String... keys) throws IOException {
        this.keys = Set.of(keys);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/permit", this::permit);
        server.start();
    }

    /** The base URL to give Environment.custom(...). */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    private void permit(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        UUID device = uuid(query.get("peer_device_uuid"));
        String version = query.get("version");
        JsonObject answer = new JsonObject();
        int status = 200;
        if (!"GET".equals(exchange.getRequestMethod()) || device == null || version == null || version.isEmpty()) {
            status = 400;
        } else {
            boolean granted = keys.contains(query.get("sdk_key_public"));
            answer.addProperty("connect", granted);
            if (granted) {
                answer.addProperty("api", url() + "/api");
                answer.addProperty("node", url() + "/node/" + device);
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static UUID uuid(String value) {
        try {
            return value == null ? null : UUID.fromString(value);
        } catch (IllegalArgumentException notUuid) {
            return null;
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
