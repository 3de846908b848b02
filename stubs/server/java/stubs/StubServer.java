// Stand-in for the app's servers, which can't be had here: the shop REST API (shop.example), the one-shot API
// (oneshot-api.example), the push-notification service (notifications.push-service.example, notifications.example)
// and the card-payment page (a billing service: it answers unpaid, declined, unless a test sets it to paid).
// One HTTPS server on 127.0.0.1:443; the app's JVM reaches it through stubs/server/hosts and trusts its certificate
// (made by build-resources.sh). State lives in memory for one run, seeded from stubs/server/data.json. The SMS that
// carries a one-time code is a device service: the code is written to the log instead. The pictures that the data
// names are plain placeholders, one solid colour each, in stubs/server/media.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers every HTTPS request through one synchronized handler. PNG files under /media/ are sent
 * straight from disk; any other request is routed by Host header and path to the shop, one-shot,
 * push or payment handlers, and the Reply each one builds is logged and written back as JSON. All
 * handlers share the in-memory data tree, the admin and customer token tables and the one-time
 * codes. Each call to start() reloads the data and clears these, and also resets card payments to
 * declined, so a test that wants paid payments or its own opening hours must call those setters
 * after start(). A customer signs in either with a password or with the code that register()
 * stored for that phone number; a code is removed once it has been used. In shop(), each route
 * after the slider routes needs a customer bearer token.
 */
public final class StubServer {
    public static final Path DATA = Paths.get("stubs/server/data.json");
    public static final Path LOG = Paths.get("target/stub-server.log");
    /** The pictures that data.json names: one solid colour each, served to anyone. */
    public static final Path MEDIA = Paths.get("stubs/server/media");
    private static final Pattern SHOP = Pattern.compile("/?(?:demo_store([^/]*)/)?rest/(?:demo_store[^/]*/)?V1/(.+)");
    private static StubServer instance;
    private static boolean cardPaymentsPaid;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Set<String> adminTokens = new HashSet<>();
    private final Map<String, JsonObject> customerTokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private JsonObject data;
    private int nextOrder;

    /**
     * Starts the server once per JVM, and seeds its state afresh on every call.
     */
    public static synchronized StubServer start() throws Exception {
        if (instance == null) {
            instance = new StubServer();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream("target/stub-keystore.p12")) {
                keys.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(factory.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", instance::handle);
            server.start();
        }
        instance.reset();
        return instance;
    }

    /**
     * For tests alone: the card-payment page answers paid (receipt) instead of declined.
     */
    public static void setCardPaymentsPaid(boolean paid) {
        cardPaymentsPaid = paid;
    }

    /**
     * For tests alone: the shop's opening hours from now until the next start.
     */
    public static void setOpeningHours(JsonArray hours) {
        synchronized (instance) {
            instance.data.add("openingHours", hours);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stand-in servers listening on https://127.0.0.1:443, log in " + LOG);
    }

    private synchronized void reset() throws IOException {
        data = JsonParser.parseString(Files.readString(DATA)).getAsJsonObject();
        adminTokens.clear();
        customerTokens.clear();
        codes.clear();
        cardPaymentsPaid = false;
        nextOrder = 102;
        Files.createDirectories(LOG.getParent());
        Files.deleteIfExists(LOG);
    }

    private void log(String line) {
        System.out.println("[stub] " + line);
        try {
            Files.writeString(LOG, line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException ignored) {
            // The log is a convenience; the answer goes out regardless.
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Path picture = MEDIA.resolve(path.substring(path.lastIndexOf('/') + 1));
        if (path.startsWith("/media/") && path.endsWith(".png") && Files.isRegularFile(picture)) {
            log(method + " https://" + host + path + " -> 200 (picture)");
            byte[] png = Files.readAllBytes(picture);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
            return;
        }
        Reply reply;
        try {
            if (host.equals("oneshot-api.example")) {
                reply = oneShot(exchange, path);
            } else if (host.startsWith("notifications.")) {
                reply = push(exchange, path, query);
            } else if (host.equals("shop.example") && path.startsWith("/payment/")) {
                reply = payment(path);
            } else {
                Matcher shop = SHOP.matcher(path);
                reply = host.equals("shop.example") && shop.matches()
                        ? shop(exchange, method, shop.group(2), query, body.isEmpty() ? null : JsonParser.parseString(body))
                        : error(404, "Request does not match any route.");
            }
        } catch (RuntimeException e) {
            reply = error(400, "Bad request: " + e);
        }
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).split(" ")[0];
        log(method + " https://" + host + exchange.getRequestURI() + " -> " + reply.status
                + " (" + auth + ", " + exchange.getRequestHeaders().getFirst("Content-Type") + ")");
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply shop(HttpExchange exchange, String method, String route, Map<String, String> query, JsonElement body) {
        String call = method + " " + route;
        if (call.equals("POST integration/admin/token")) {
            JsonObject admin = data.getAsJsonObject("admin");
            if (!same(admin, body.getAsJsonObject(), "username") || !same(admin, body.getAsJsonObject(), "password")) {
                return error(401, "The account sign-in was incorrect.");
            }
            String token = UUID.randomUUID().toString();
            adminTokens.add(token);
            return ok(new JsonPrimitive(token));
        }
        if (call.equals("POST integration/customer/token")) {
            return customerToken(body.getAsJsonObject());
        }
        if (call.equals("POST ac/userregister")) {
            if (!adminTokens.contains(bearer(exchange))) {
                return error(401, "The consumer isn't authorized to access resources.");
            }
            return register(query.get("phone"));
        }
        if (call.equals("GET ac/opining_hours")) {
            return ok(data.get("openingHours"));
        }
        if (call.equals("GET ac/allcategoriestree")) {
            return ok(data.get("categories"));
        }
        if (call.startsWith("GET directory/countries/")) {
            JsonElement country = data.getAsJsonObject("countries").get(route.substring("directory/countries/".length()));
            return country == null ? error(404, "Requested country is not found.") : ok(country);
        }
        if (call.startsWith("GET ac/products_by_cat_id/")) {
            JsonObject list = new JsonObject();
            list.add("items", products("category", route.substring("ac/products_by_cat_id/".length())));
            return ok(list);
        }
        if (call.equals("GET ac/slider/sliderId")) {
            JsonObject slider = new JsonObject();
            slider.add("slider_id", data.get("sliderId"));
            return ok(slider);
        }
        if (call.startsWith("GET ac/slider/")) {
            if (!route.equals("ac/slider/" + data.get("sliderId").getAsString())) {
                return error(404, "Slider not found.");
            }
            return ok(withProducts(data.getAsJsonArray("sliderImages"), "product_details"));
        }
        JsonObject customer = customerTokens.get(bearer(exchange));
        if (customer == null) {
            return error(401, "The consumer isn't authorized to access resources.");
        }
        switch (call) {
            case "GET customers/me":
                return ok(profile(customer));
            case "PUT customers/me":
                customer.add("addresses", body.getAsJsonObject().getAsJsonObject("customer").get("addresses"));
                return ok(profile(customer));
            case "PUT customers/me/password":
                return changePassword(customer, body.getAsJsonObject());
            case "GET ac/cart_items/me":
                return ok(customer.get("cart"));
            case "POST carts/mine/shipping-information":
                customer.add("shipping_address", body.getAsJsonObject().getAsJsonObject("addressInformation").get("shipping_address"));
                JsonObject information = new JsonObject();
                information.add("totals", totals(customer));
                return ok(information);
            case "POST carts/mine/payment-information":
                return placeOrder(customer, body.getAsJsonObject());
            case "GET ac/orders_history/me":
                return ok(customer.get("orders"));
            case "GET ac/orders":
                for (JsonElement order : customer.getAsJsonArray("orders")) {
                    if (order.getAsJsonObject().get("increment_id").getAsString().equals(query.get("id"))) {
                        return ok(order);
                    }
                }
                return error(404, "The entity that was requested doesn't exist.");
            default:
                return error(404, "Request does not match any route.");
        }
    }

    private Reply customerToken(JsonObject credentials) {
        String username = credentials.get("username").getAsString();
        String password = credentials.get("password").getAsString();
        for (JsonElement element : data.getAsJsonArray("customers")) {
            JsonObject customer = element.getAsJsonObject();
            boolean named = username.equals(customer.get("phone").getAsString()) || username.equals(text(customer, "email"));
            boolean code = password.equals(codes.get(customer.get("phone").getAsString()));
            if (named && (code || password.equals(text(customer, "password")))) {
                if (code) {
                    codes.remove(customer.get("phone").getAsString());
                }
                String token = UUID.randomUUID().toString();
                customerTokens.put(token, customer);
                return ok(new JsonPrimitive(token));
            }
        }
        return error(401, "The account sign-in was incorrect or your account is disabled temporarily.");
    }

    private Reply register(String phone) {
        JsonObject found = null;
        JsonArray customers = data.getAsJsonArray("customers");
        for (JsonElement element : customers) {
            if (element.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                found = element.getAsJsonObject();
            }
        }
        if (found == null) {
            found = new JsonObject();
            found.addProperty("id", String.valueOf(customers.size() + 1));
            found.addProperty("phone", phone);
            found.add("addresses", new JsonArray());
            found.add("cart", new JsonArray());
            found.add("orders", new JsonArray());
            customers.add(found);
        }
        String code = String.format(Locale.ENGLISH, "%04d", random.nextInt(10000));
        codes.put(phone, code);
        log("SMS to " + phone + ": " + code);
        JsonObject registered = new JsonObject();
        registered.add("id", found.get("id"));
        JsonArray reply = new JsonArray();
        reply.add(registered);
        return ok(reply);
    }

    private Reply changePassword(JsonObject customer, JsonObject request) {
        String current = request.get("currentPassword").getAsString();
        String wanted = request.get("newPassword").getAsString();
        if (!current.equals(text(customer, "password"))) {
            return error(401, "The password doesn't match this account.");
        }
        if (wanted.length() < 6 || wanted.equals(current)) {
            return error(400, "The new password needs at least 6 characters and must differ from the current one.");
        }
        customer.addProperty("password", wanted);
        return ok(new JsonPrimitive(true));
    }

    private JsonObject totals(JsonObject customer) {
        double subtotal = 0;
        for (JsonElement item : customer.getAsJsonArray("cart")) {
            subtotal += item.getAsJsonObject().get("qty").getAsDouble() * item.getAsJsonObject().get("price").getAsDouble();
        }
        double shipping = customer.has("shipping_address") ? data.get("shippingAmount").getAsDouble() : 0;
        JsonObject totals = new JsonObject();
        totals.addProperty("subtotal", subtotal);
        totals.addProperty("discount_amount", 0.0);
        totals.addProperty("shipping_amount", shipping);
        totals.addProperty("grand_total", subtotal + shipping);
        return totals;
    }

    private Reply placeOrder(JsonObject customer, JsonObject request) {
        JsonArray cart = customer.getAsJsonArray("cart");
        if (cart.size() == 0 || !customer.has("shipping_address")) {
            return error(400, "The shipping address is missing or the cart is empty.");
        }
        JsonObject totals = totals(customer);
        JsonArray items = new JsonArray();
        for (JsonElement element : cart) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("name", line.get("name"));
            item.addProperty("qty_ordered", line.get("qty").getAsString());
            item.addProperty("base_row_total", String.format(Locale.ENGLISH, "%.2f", line.get("qty").getAsDouble() * line.get("price").getAsDouble()));
            items.add(item);
        }
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String now = utc.format(new Date());
        JsonObject order = new JsonObject();
        String id = String.format(Locale.ENGLISH, "%09d", nextOrder++);
        order.addProperty("increment_id", id);
        order.addProperty("status", "pending");
        order.addProperty("payment_method", request.getAsJsonObject("paymentMethod").get("method").getAsString());
        order.addProperty("base_grand_total", String.format(Locale.ENGLISH, "%.2f", totals.get("grand_total").getAsDouble()));
        order.addProperty("mp_reward_earn", String.valueOf((int) totals.get("grand_total").getAsDouble()));
        order.addProperty("created_at", now);
        order.addProperty("updated_at", now);
        order.add("items", items);
        order.add("pickup_location", new JsonArray());
        customer.getAsJsonArray("orders").add(order);
        customer.add("cart", new JsonArray());
        customer.remove("shipping_address");
        log("order " + id + " placed, " + order.get("payment_method").getAsString());
        return ok(new JsonPrimitive(id));
    }

    private Reply oneShot(HttpExchange exchange, String path) {
        if (!data.get("oneShotToken").getAsString().equals(bearer(exchange))) {
            return error(401, "Unauthorized.");
        }
        if (!path.startsWith("/oneshotnew/sushi_crush")) {
            return error(404, "Not found.");
        }
        JsonObject source = data.getAsJsonObject("oneShot");
        JsonObject sliderInfo = new JsonObject();
        sliderInfo.add("slider_details", withProducts(source.getAsJsonArray("slides"), "product_details"));
        JsonObject reply = new JsonObject();
        reply.add("currency_information", source.get("currency_information"));
        reply.add("slider_info", sliderInfo);
        return ok(reply);
    }

    private Reply push(HttpExchange exchange, String path, Map<String, String> query) {
        JsonObject push = data.getAsJsonObject("push");
        String basic = "Basic " + Base64.getEncoder().encodeToString(
                (push.get("username").getAsString() + ":" + push.get("password").getAsString()).getBytes(StandardCharsets.UTF_8));
        if (!basic.equals(exchange.getRequestHeaders().getFirst("Authorization")) || !push.get("key").getAsString().equals(query.get("AX-API-KEY"))) {
            return error(401, "Unauthorized.");
        }
        if (!path.equals("/api/notifications/all_notification/page/")) {
            return error(404, "Not found.");
        }
        JsonObject notifications = data.getAsJsonObject("notifications");
        int size = push.get("pageSize").getAsInt();
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        if (!notifications.get("device").getAsString().equals(query.get("device_serial"))) {
            return error(404, "This device is not registered.");
        }
        int count = notifications.get("count").getAsInt();
        JsonArray reply = new JsonArray();
        for (int n = (page - 1) * size + 1; n <= Math.min(page * size, count); n++) {
            JsonObject notification = new JsonObject();
            notification.addProperty("id", String.valueOf(n));
            notification.addProperty("title", String.format(Locale.ENGLISH, notifications.get("title").getAsString(), n));
            notification.addProperty("message", String.format(Locale.ENGLISH, notifications.get("message").getAsString(), n));
            notification.addProperty("created_at", String.format(Locale.ENGLISH, "2026-12-%02d 09:00:00", 1 + n % 28));
            reply.add(notification);
        }
        return ok(reply);
    }

    private Reply payment(String path) {
        if (path.startsWith("/payment/pay")) {
            Reply reply = new Reply(302, "");
            reply.location = "https://shop.example/payment/" + (cardPaymentsPaid ? "receipt" : "declined");
            return reply;
        }
        return new Reply(200, "{}");
    }

    private JsonArray products(String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement product : data.getAsJsonArray("products")) {
            if (value.equals(text(product.getAsJsonObject(), field))) {
                found.add(product);
            }
        }
        return found;
    }

    private JsonArray withProducts(JsonArray entries, String field) {
        JsonArray reply = new JsonArray();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            JsonArray details = new JsonArray();
            if (entry.has("product_ids")) {
                for (JsonElement id : entry.remove("product_ids").getAsJsonArray()) {
                    details.addAll(products("id", id.getAsString()));
                }
            }
            entry.add(field, details);
            reply.add(entry);
        }
        return reply;
    }

    private static JsonObject profile(JsonObject customer) {
        JsonObject profile = new JsonObject();
        for (String field : new String[]{"id", "email", "firstname", "addresses"}) {
            if (customer.has(field)) {
                profile.add(field, customer.get(field));
            }
        }
        return profile;
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
    }

    private static boolean same(JsonObject expected, JsonObject actual, String field) {
        return expected.get(field).equals(actual.get(field));
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private Reply ok(JsonElement body) {
        return new Reply(200, gson.toJson(body));
    }

    private Reply error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return new Reply(status, gson.toJson(error));
    }

    private static final class Reply {
        final int status;
        final String body;
        String location;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }
}
