// Stand-in for the shop's HTTP server (shop.example, www.audioshop.example), which can't be had here.
// It serves the app's API paths from shop.json; the app reaches it through the JVM's http proxy
// properties, so the URLs in the app stay as written.
package shop;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

/**
 * Each request has its query and, for a POST, its form body parsed into one map, with body values
 * replacing query values of the same name, and is then routed by path: the product, brand and
 * search paths filter shop.json's arrays into a {"total","item"} reply, login replies with the
 * matching user's id or an empty uid, any other .jpg or .png path gets a 32-pixel single-colour
 * PNG, and everything else gets a 404. The proxy properties are set only after the server has
 * started, because binding to port 0 picks the port.
 */
public class ShopServer {
    private final JsonObject data;
    private final HttpServer server;

    /** Starts the stand-in on a free localhost port and points the JVM's http proxy at it. */
    public static ShopServer start() throws IOException {
        return new ShopServer();
    }

    private ShopServer() throws IOException {
        data = new Gson().fromJson(new InputStreamReader(
                ShopServer.class.getResourceAsStream("/shop.json"), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            query.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        JsonArray products = data.getAsJsonArray("products");
        switch (path) {
            case "/api/today.ashx":
                send(exchange, "application/json", list(products, p -> p.get("tj").getAsBoolean()));
                return;
            case "/api/new_product.ashx":
                List<JsonElement> newest = new ArrayList<>();
                products.forEach(newest::add);
                newest.sort(Comparator.comparingInt((JsonElement p) -> p.getAsJsonObject().get("order").getAsInt()));
                send(exchange, "application/json", list(newest, p -> true));
                return;
            case "/api/search.ashx":
                String text = query.getOrDefault("text", "").toLowerCase(Locale.ROOT);
                send(exchange, "application/json", list(products, p -> (p.get("title").getAsString()
                        + " " + p.get("pinpai").getAsString()).toLowerCase(Locale.ROOT).contains(text)));
                return;
            case "/api/product.ashx":
                send(exchange, "application/json", list(products, p -> p.get("sort").getAsString().equals(query.get("sid"))));
                return;
            case "/api/brand.ashx":
                send(exchange, "application/json", list(data.getAsJsonArray("brands"), b -> true));
                return;
            case "/api/brand_product.ashx":
                send(exchange, "application/json", list(products, p -> p.get("brand").getAsString().equals(query.get("bid"))));
                return;
            case "/api/login.ashx":
                JsonObject login = new JsonObject();
                login.addProperty("uid", "");
                for (JsonElement user : data.getAsJsonArray("users")) {
                    JsonObject u = user.getAsJsonObject();
                    if (u.get("name").getAsString().equals(query.get("name")) && u.get("pwd").getAsString().equals(query.get("pwd"))) {
                        login.addProperty("uid", u.get("id").getAsString());
                    }
                }
                send(exchange, "application/json", login.toString().getBytes(StandardCharsets.UTF_8));
                return;
        }
        if (path.endsWith(".jpg") || path.endsWith(".png")) {
            // A small picture whose colour comes from its path, so different images look different.
            BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 32; x++) {
                for (int y = 0; y < 32; y++) {
                    image.setRGB(x, y, path.hashCode() & 0xffffff);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, "image/png", png.toByteArray());
            return;
        }
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
    }

    /** {"total": N, "item": [...]} of the entries that match. */
    private static byte[] list(Iterable<JsonElement> entries, Predicate<JsonObject> match) {
        JsonArray item = new JsonArray();
        for (JsonElement entry : entries) {
            if (match.test(entry.getAsJsonObject())) {
                item.add(entry);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", item.size());
        result.add("item", item);
        return result.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> values = new HashMap<>();
        if (form != null) {
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
