/*
 * Stand-in for the shop's server, which is the shop's own backend and cannot be had here. It
 * answers the app's form POSTs (any path) by their "action" field, from a state kept in memory
 * and loaded from a JSON data file: users, products, each user's cart, wishlist and addresses.
 * Its JSON answers escape every non-ASCII character, as the app reads them as ISO-8859-1.
 *
 * Run alone: java stubs/shop/ShopServer.java PORT stubs/shop/shop.json
 */
package shop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopServer {

    private static final String[] ADDRESS_FIELDS = {"first_name", "last_name", "company", "address_1", "city",
            "state", "postcode", "email", "phone", "mobile"};
    private static final String[] WISHLIST_FIELDS = {"title", "EN_title", "thumbnail", "regular_price", "sale_price",
            "currency", "id"};

    private final HttpServer server;
    private final Map<String, Object> data;
    private final List<Map<String, Object>> comments = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        ShopServer shop = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("shop server on http://localhost:" + shop.port() + "/");
    }

    /** Starts on a loopback port (0 picks a free one) with the state read from the data file. */
    public static ShopServer start(int port, Path dataFile) throws IOException {
        return new ShopServer(port, new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private ShopServer(int port, String json) throws IOException {
        data = (Map<String, Object>) new Json(json).value();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The user's saved address of that type ("billing" or "shipping"), or null. */
    public synchronized Map<String, Object> address(String token, String type) {
        Map<String, Object> addresses = map(map(data.get("addresses")).get(token));
        return addresses == null ? null : map(addresses.get(type));
    }

    /** The comments stored so far, each with product, email, comment and rating. */
    public synchronized List<Map<String, Object>> comments() {
        return new ArrayList<>(comments);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] answer = Json.write(answer(form(body))).getBytes(StandardCharsets.US_ASCII);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    synchronized Map<String, Object> answer(Map<String, String> form) {
        Map<String, Object> user = null;
        for (Object u : list(data.get("users")))
            if (map(u).get("token").equals(form.get("userToken")))
                user = map(u);
        if (user == null)
            return error("کاربر یافت نشد");
        String token = (String) user.get("token");
        switch (form.getOrDefault("action", "")) {
            case "edit_address":
                return editAddress(token, form);
            case "cartReview":
                return cartReview(token);
            case "insertComment":
                return insertComment(user, form);
            case "Wishlist":
                return wishlist(token);
            default:
                return error("درخواست نامعتبر است");
        }
    }

    private Map<String, Object> editAddress(String token, Map<String, String> form) {
        String type = form.get("addressType");
        if (!"billing".equals(type) && !"shipping".equals(type))
            return error("نوع آدرس نامعتبر است");
        Map<String, Object> addresses = map(map(data.get("addresses")).computeIfAbsent(token, t -> new LinkedHashMap<>()));
        if ("active".equals(form.get("status"))) {
            Map<String, Object> address = new LinkedHashMap<>();
            for (String field : ADDRESS_FIELDS)
                address.put(field, form.getOrDefault(field, ""));
            addresses.put(type, address);
        } else if (addresses.remove(type) == null) {
            return error("آدرس یافت نشد");
        }
        return ok("addresses", addresses);
    }

    private Map<String, Object> cartReview(String token) {
        List<Object> items = new ArrayList<>();
        for (Object entry : list(map(data.get("carts")).getOrDefault(token, new ArrayList<>()))) {
            Map<String, Object> product = product((String) map(entry).get("product"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", product.get("type"));
            item.put("name", product.get("title"));
            item.put("en_name", product.get("en_name"));
            item.put("id", product.get("id"));
            item.put("vendor", product.get("vendor"));
            if ("variable".equals(product.get("type"))) {
                item.put("variation_id", map(entry).get("variation_id"));
                List<Object> chosen = new ArrayList<>();
                for (Object variation : list(product.get("variations")))
                    if (list(map(entry).get("variations")).contains(map(variation).get("id")))
                        chosen.add(variation);
                item.put("variation", chosen);
            }
            item.put("quantity", map(entry).get("quantity"));
            item.put("thumbnail", product.get("thumbnail"));
            item.put("regular_price", product.get("regular_price"));
            items.add(item);
        }
        Map<String, Object> cart = new LinkedHashMap<>();
        cart.put("items", items);
        Map<String, Object> result = ok("cart", cart);
        Map<String, Object> addresses = map(map(data.get("addresses")).getOrDefault(token, new LinkedHashMap<>()));
        Map<String, Object> ship = map(addresses.getOrDefault("shipping", addresses.get("billing")));
        map(result.get("data")).put("shipText", ship == null ? "آدرسی ثبت نشده است"
                : ship.get("first_name") + " " + ship.get("last_name") + "، " + ship.get("city") + "، "
                + ship.get("address_1") + "، کد پستی " + ship.get("postcode"));
        map(result.get("data")).put("shipMethodText", data.get("shipping_method"));
        return result;
    }

    private Map<String, Object> insertComment(Map<String, Object> user, Map<String, String> form) {
        if (product(form.get("post_ID")) == null)
            return error("محصول یافت نشد");
        if (form.getOrDefault("comment", "").trim().isEmpty())
            return error("متن نظر نباید خالی باشد");
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("product", form.get("post_ID"));
        comment.put("email", user.get("email"));
        comment.put("comment", form.get("comment").trim());
        comment.put("rating", form.getOrDefault("rating", "0"));
        comments.add(comment);
        return ok("comment_count", comments.size());
    }

    private Map<String, Object> wishlist(String token) {
        List<Object> wishlist = new ArrayList<>();
        for (Object id : list(map(data.get("wishlists")).getOrDefault(token, new ArrayList<>()))) {
            Map<String, Object> product = product((String) id);
            Map<String, Object> row = new LinkedHashMap<>();
            for (String field : WISHLIST_FIELDS)
                if (product.containsKey(field))
                    row.put(field, product.get(field));
            wishlist.add(row);
        }
        return ok("wishlist", wishlist);
    }

    private Map<String, Object> product(String id) {
        for (Object product : list(data.get("products")))
            if (map(product).get("id").equals(id))
                return map(product);
        return null;
    }

    private static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put(key, value);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", true);
        answer.put("data", content);
        return answer;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("message", message);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", false);
        answer.put("error", error);
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return (List<Object>) value;
    }

    /** The JSON that the data file and the answers need: objects, arrays, strings, numbers, literals. */
    static class Json {
        private final String text;
        private int at;

        Json(String text) {
            this.text = text;
        }

        Object value() {
            skipSpace();
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> object = new LinkedHashMap<>();
                at++;
                skipSpace();
                if (text.charAt(at) == '}') {
                    at++;
                    return object;
                }
                do {
                    skipSpace();
                    String key = string();
                    skipSpace();
                    expect(':');
                    object.put(key, value());
                    skipSpace();
                } while (text.charAt(at++) == ',');
                if (text.charAt(at - 1) != '}')
                    throw new IllegalArgumentException("expected } at " + (at - 1));
                return object;
            }
            if (c == '[') {
                List<Object> array = new ArrayList<>();
                at++;
                skipSpace();
                if (text.charAt(at) == ']') {
                    at++;
                    return array;
                }
                do {
                    array.add(value());
                    skipSpace();
                } while (text.charAt(at++) == ',');
                if (text.charAt(at - 1) != ']')
                    throw new IllegalArgumentException("expected ] at " + (at - 1));
                return array;
            }
            if (c == '"')
                return string();
            for (String literal : new String[]{"true", "false", "null"})
                if (text.startsWith(literal, at)) {
                    at += literal.length();
                    return literal.equals("null") ? null : Boolean.valueOf(literal);
                }
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0)
                at++;
            if (start == at)
                throw new IllegalArgumentException("unexpected " + c + " at " + at);
            return Double.valueOf(text.substring(start, at));
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            for (char c = text.charAt(at++); c != '"'; c = text.charAt(at++)) {
                if (c == '\\') {
                    c = text.charAt(at++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(text.substring(at, at + 4), 16);
                        at += 4;
                    } else if ("bfnrt".indexOf(c) >= 0) {
                        c = "\b\f\n\r\t".charAt("bfnrt".indexOf(c));
                    }
                }
                out.append(c);
            }
            return out.toString();
        }

        private void expect(char c) {
            if (text.charAt(at++) != c)
                throw new IllegalArgumentException("expected " + c + " at " + (at - 1));
        }

        private void skipSpace() {
            while (Character.isWhitespace(text.charAt(at)))
                at++;
        }

        static String write(Object value) {
            if (value instanceof Map) {
                StringBuilder out = new StringBuilder("{");
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
                    out.append(out.length() > 1 ? "," : "").append(write(entry.getKey())).append(':').append(write(entry.getValue()));
                return out.append('}').toString();
            }
            if (value instanceof List) {
                StringBuilder out = new StringBuilder("[");
                for (Object item : (List<?>) value)
                    out.append(out.length() > 1 ? "," : "").append(write(item));
                return out.append(']').toString();
            }
            if (value instanceof String) {
                StringBuilder out = new StringBuilder("\"");
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\')
                        out.append('\\').append(c);
                    else if (c < 0x20 || c > 0x7e)
                        out.append(String.format("\\u%04x", (int) c));
                    else
                        out.append(c);
                }
                return out.append('"').toString();
            }
            if (value instanceof Double && (Double) value == Math.rint((Double) value))
                return String.valueOf(((Double) value).longValue());
            return String.valueOf(value);
        }
    }
}
