// Stand-in for the game's promo-code server: a small HTTP server on 127.0.0.1 that answers
// POST consumocodigopromocional.php from the table of codes below, each redeemable once, in the
// JSON that ResponsePromoCode reads. Start it with main([port]) and point the app at the printed
// URL through the system property ApiServiceClient.BASE_URL_PROPERTY.
package pe.garrerix.fallingrocks.promoserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PromoServer {
    private static final Map<String, Integer> CODES = new HashMap<>();

    static {
        CODES.put("ROCAS500", 500);
        CODES.put("PIEDRA1000", 1000);
        CODES.put("PORTAL2000", 2000);
    }

    private final Set<String> used = new HashSet<>();
    private final HttpServer server;
    /** Requests answered so far, for tests. */
    public volatile int requests;

    /** Listens on 127.0.0.1:port (0 picks a free port) until stop(). */
    public PromoServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/consumocodigopromocional.php", exchange -> {
            JsonElement request = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            JsonElement code = request.isJsonObject() ? request.getAsJsonObject().get("codigo_promocional") : null;
            byte[] body = redeem(code == null || code.isJsonNull() ? "" : code.getAsString()).toString().getBytes(StandardCharsets.UTF_8);
            requests++;
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    private synchronized JsonObject redeem(String code) {
        JsonObject answer = new JsonObject();
        if (!CODES.containsKey(code)) {
            answer.addProperty("status", "ERROR");
            answer.addProperty("message", "Unknown code");
        } else if (!used.add(code)) {
            answer.addProperty("status", "ERROR");
            answer.addProperty("message", "Code already used");
        } else {
            answer.addProperty("status", "COMPLETED");
            answer.addProperty("numero_monedas", String.valueOf(CODES.get(code)));
        }
        return answer;
    }

    /** The base URL to give the app, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PromoServer promoServer = new PromoServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Promo server at " + promoServer.url() + " codes " + CODES);
    }
}
