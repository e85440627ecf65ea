// Stand-in for the app's backend server, which can't be had: it serves the app's Retrofit API
// (com.peltanor.serviceApi.APIInterface) on this machine (127.0.0.1:<port>) from its own in-memory
// state and from stubs/backend/data.json, and serves stubs/backend/files and uploaded pictures at /files/.
// Tests start it in-process; main() runs it alone on port 18080.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Backend {
    private static final String[] PROFILE = {"userid", "name", "email", "mobile", "dob", "gender", "pincode", "image", "refer_code"};
    private static final List<String> URL_FIELDS = Arrays.asList("image", "path", "thumbnail", "url");
    private static Backend running;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final byte[] secret = new byte[32];
    private final File dir;
    private final File uploads;
    private final HttpServer server;
    private final int port;

    private Map<String, Object> data;
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    private final Map<String, Map<String, Integer>> carts = new HashMap<>();        // userid -> bookid -> qty
    private final Map<String, Integer> ratings = new HashMap<>();                   // userid|bookid -> 1..5
    private final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    private final Set<String> failing = new HashSet<>();                           // calls and files/ paths answering 500
    private int userCount;
    private int orderCount;
    private int uploadCount;

    /** Starts the backend on the port once per JVM; later calls return the running instance. */
    public static synchronized Backend start(int port) {
        if (running == null) {
            try {
                running = new Backend(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start(18080);
        System.out.println("backend serving http://localhost:" + b.port + "/ from " + b.dir);
        Thread.currentThread().join();
    }

    private Backend(int port) throws IOException {
        dir = new File("stubs/backend").getAbsoluteFile();
        uploads = Files.createTempDirectory("backend-uploads").toFile();
        random.nextBytes(secret);
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        this.port = port;
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    // ---- test-facing methods ----

    /** Forgets every user, OTP, cart, rating and order; reloads data.json. */
    @SuppressWarnings("unchecked")
    public synchronized void reset() {
        try (Reader r = new InputStreamReader(new java.io.FileInputStream(new File(dir, "data.json")), StandardCharsets.UTF_8)) {
            data = gson.fromJson(r, Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        users.clear();
        carts.clear();
        ratings.clear();
        orders.clear();
        failing.clear();
        userCount = 0;
        orderCount = 0;
    }

    /** Makes each call (e.g. "login") or served file (e.g. "files/books/book1.pdf") answer HTTP 500 until reset. */
    public synchronized void fail(String... paths) {
        failing.addAll(Arrays.asList(paths));
    }

    /** Adds a verified user and returns its userid. */
    public synchronized String addUser(String name, String mobile, String password) {
        if (byMobile(mobile) != null) {
            throw new IllegalArgumentException("mobile already registered: " + mobile);
        }
        return newUser(name, mobile, password).get("userid");
    }

    /** The user's fields (profile, password, verified, otp, signup_refer_code), or null. */
    public synchronized Map<String, String> user(String userid) {
        Map<String, String> u = users.get(userid);
        return u == null ? null : new LinkedHashMap<>(u);
    }

    public synchronized Integer rating(String userid, String bookid) {
        return ratings.get(userid + "|" + bookid);
    }

    public synchronized List<String> paidBooks(String userid) {
        List<String> ids = new ArrayList<>();
        for (Map<String, String> o : orders.values()) {
            if (o.get("userid").equals(userid) && "true".equals(o.get("paid")) && !ids.contains(o.get("bookid"))) {
                ids.add(o.get("bookid"));
            }
        }
        return ids;
    }

    public synchronized String lastOtp(String mobile) {
        return byMobile(mobile).get("otp");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                if (failing.contains(path.replaceAll("^/+|/+$", ""))) {
                    Http.send(ex, 500, "text/plain", "failing on purpose".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Http.Request rq = Http.parse(ex);
            Map<String, Object> answer;
            synchronized (this) {
                answer = api(path.replaceAll("^/+|/+$", ""), rq);
            }
            int code = answer == null ? 404 : 200;
            if (answer == null) {
                answer = answer(404, "Unknown call " + path);
            }
            Http.send(ex, code, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Http.send(ex, 500, "application/json; charset=utf-8", gson.toJson(answer(500, e.toString())).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String rel) throws IOException {
        File root = new File(dir, "files");
        if (rel.startsWith("uploads/")) {
            root = uploads;
            rel = rel.substring("uploads/".length());
        }
        File f = new File(root, rel).getCanonicalFile();
        if (!f.getPath().startsWith(root.getCanonicalPath() + File.separator) || !f.isFile()) {
            Http.send(ex, 404, "text/plain", ("not found: " + rel).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Http.send(ex, 200, Http.contentType(f.getName()), Files.readAllBytes(f.toPath()));
    }

    /** Answers one call, or null for an unknown call. */
    private Map<String, Object> api(String call, Http.Request rq) {
        switch (call) {
            case "home_slider": return list("slider", "home_slider");
            case "home_list": return list("homelist", "home_list");
            case "gallery": return list("gallery", "gallery");
            case "exclusive": return list("exclusive", "exclusive");
            case "prize_schemes": return list("prizeschemelist", "prize_schemes");
            case "prize_title": return list("front_text", "prize_title");
            case "stories": return list("stories", "stories");
            case "videos": return list("videos", "videos");
            case "free_books": return books("free", "bookid", "title", "image");
            case "cost_books": return books("cost", "bookid", "title", "image", "real_price", "sale_price");
            case "login": return login(rq);
            case "signup": return signup(rq);
            case "verify_otp": return verifyOtp(rq);
            case "resend_otp": return sendOtp(rq, "OTP sent again");
            case "forgot_password": return sendOtp(rq, "OTP sent to your mobile");
            case "book_detail": return bookDetail(rq);
            case "generate_checksum": return generateChecksum(rq);
            case "verify_payment": return verifyPayment(rq);
            case "change_password": case "update_profile": case "add_to_cart": case "cart": case "remove_cart":
            case "download_book": case "rate_book": case "buy_now": case "paid_books": case "refer_points": case "book_points":
                Map<String, String> u = users.get(rq.get("userid"));
                return u == null ? answer(202, "Please sign in first") : userCall(call, u, rq);
            default: return null;
        }
    }

    private Map<String, Object> login(Http.Request rq) {
        Map<String, String> u = byMobile(rq.get("mobile"));
        if (u == null || !u.get("password").equals(rq.get("password"))) {
            return answer(202, "Invalid credentials");
        }
        return profile(u, 200, "Login successful", false);
    }

    private Map<String, Object> signup(Http.Request rq) {
        for (String f : new String[]{"name", "mobile", "password", "dob", "gender"}) {
            if (rq.get(f).isEmpty()) {
                return answer(202, "Please enter " + f);
            }
        }
        if (byMobile(rq.get("mobile")) != null) {
            return answer(201, "Already Registered with mobile");
        }
        String ref = rq.get("signup_refer_code");
        if (!ref.isEmpty() && byReferCode(ref) == null) {
            return answer(202, "Invalid referral code");
        }
        Map<String, String> u = newUser(rq.get("name"), rq.get("mobile"), rq.get("password"));
        for (String f : new String[]{"email", "dob", "gender", "pincode"}) {
            u.put(f, rq.get(f));
        }
        u.put("signup_refer_code", ref);
        u.put("verified", "false");
        saveImage(rq, u);
        newOtp(u);
        return profile(u, 200, "Registered; please verify the OTP", true);
    }

    private Map<String, Object> verifyOtp(Http.Request rq) {
        Map<String, String> u = byMobile(rq.get("mobile"));
        if (u == null) {
            return answer(202, "Mobile number not registered");
        }
        if (rq.get("otp").isEmpty() || !rq.get("otp").equals(u.get("otp"))) {
            return answer(202, "Invalid OTP");
        }
        u.put("verified", "true");
        return profile(u, 200, "OTP verified", false);
    }

    private Map<String, Object> sendOtp(Http.Request rq, String message) {
        Map<String, String> u = byMobile(rq.get("mobile"));
        if (u == null) {
            return answer(202, "Mobile number not registered");
        }
        Map<String, Object> a = answer(200, message);
        a.put("otp", newOtp(u));
        a.put("userid", u.get("userid"));
        a.put("mobile", u.get("mobile"));
        return a;
    }

    private Map<String, Object> bookDetail(Http.Request rq) {
        Map<String, Object> book = book(rq.get("bookid"));
        if (book == null) {
            return answer(202, "Book not found");
        }
        Map<String, Object> a = answer(200, "Book detail");
        a.put("book_detail", Arrays.asList(pick(book, "title", "author", "description", "size", "language", "image",
                "real_price", "sale_price")));
        return a;
    }

    private Map<String, Object> generateChecksum(Http.Request rq) {
        Map<String, String> o = orders.get(rq.get("orderid"));
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("ORDER_ID", rq.get("orderid"));
        if (o == null || !o.get("userid").equals(rq.get("custid")) || !o.get("amount").equals(rq.get("amount"))) {
            a.put("CHECKSUMHASH", "");
            a.put("payt_STATUS", "0");
            return a;
        }
        o.put("checksum", hmac(o.get("orderid") + "|" + o.get("userid") + "|" + o.get("amount")));
        a.put("CHECKSUMHASH", o.get("checksum"));
        a.put("payt_STATUS", "1");
        return a;
    }

    private Map<String, Object> verifyPayment(Http.Request rq) {
        Map<String, String> o = orders.get(rq.get("orderid"));
        if (o == null || !"TXN_SUCCESS".equals(rq.get("STATUS")) || !rq.get("CHECKSUMHASH").equals(o.get("checksum"))) {
            return answer(202, "Payment failed");
        }
        o.put("paid", "true");
        return answer(200, "Payment successful");
    }

    private Map<String, Object> userCall(String call, Map<String, String> u, Http.Request rq) {
        String uid = u.get("userid");
        String bookid = rq.get("bookid");
        Map<String, Object> book = book(bookid);
        Map<String, Integer> cart = carts.get(uid);
        if (cart == null) {
            carts.put(uid, cart = new LinkedHashMap<>());
        }
        Map<String, Object> a;
        switch (call) {
            case "change_password":
                if (rq.get("password").isEmpty()) {
                    return answer(202, "Please enter password");
                }
                u.put("password", rq.get("password"));
                return answer(200, "Password changed");
            case "update_profile":
                if (rq.fields.containsKey("name") && rq.get("name").isEmpty()) {
                    return answer(202, "Please enter name");
                }
                for (String f : new String[]{"name", "email", "dob", "pincode", "gender"}) {
                    if (rq.fields.containsKey(f)) {
                        u.put(f, rq.get(f));
                    }
                }
                saveImage(rq, u);
                return profile(u, 200, "Profile updated", false);
            case "add_to_cart":
                if (book == null) {
                    return answer(202, bookid.isEmpty() ? "Please select a book" : "Book not found");
                }
                int qty;
                try {
                    qty = rq.get("qty").isEmpty() ? 1 : Integer.parseInt(rq.get("qty"));
                } catch (NumberFormatException e) {
                    qty = 0;
                }
                if (qty < 1) {
                    return answer(202, "Invalid quantity");
                }
                Integer had = cart.get(bookid);
                cart.put(bookid, (had == null ? 0 : had) + qty);
                return answer(200, "Added to cart");
            case "cart":
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map.Entry<String, Integer> e : cart.entrySet()) {
                    Map<String, Object> row = pick(book(e.getKey()), "bookid", "title", "author", "image", "sale_price");
                    row.put("qty", String.valueOf(e.getValue()));
                    rows.add(row);
                }
                a = answer(200, rows.isEmpty() ? "Your cart is empty" : "Cart details");
                a.put("books", rows);
                return a;
            case "remove_cart":
                if (bookid.isEmpty()) {
                    return answer(202, "Please select a book");
                }
                if (cart.remove(bookid) == null) {
                    return answer(202, "This book is not in your cart");
                }
                return answer(200, "Removed from cart");
            case "download_book":
                if (book == null) {
                    return answer(202, "Book not found");
                }
                if ("cost".equals(book.get("booktype")) && !paidBooks(uid).contains(bookid)) {
                    return answer(202, "Please buy this book first");
                }
                a = answer(200, "Download ready");
                a.put("path", url(str(book.get("pdf"))));
                return a;
            case "rate_book":
                if (book == null) {
                    return answer(202, "Book not found");
                }
                int stars;
                try {
                    stars = Integer.parseInt(rq.get("rating"));
                } catch (NumberFormatException e) {
                    stars = 0;
                }
                if (stars < 1 || stars > 5) {
                    return answer(202, "Please pick a rating from 1 to 5");
                }
                ratings.put(uid + "|" + bookid, stars);
                return answer(200, "Thanks for rating");
            case "buy_now":
                if (book == null) {
                    return answer(202, "Book not found");
                }
                if (!"cost".equals(book.get("booktype"))) {
                    return answer(202, "This book is free; download it instead");
                }
                Map<String, String> o = new LinkedHashMap<>();
                o.put("orderid", "ORD" + (1001 + orderCount++));
                o.put("userid", uid);
                o.put("bookid", bookid);
                o.put("amount", str(book.get("sale_price")));
                o.put("paid", "false");
                orders.put(o.get("orderid"), o);
                a = answer(200, "Order created");
                a.put("orderid", o.get("orderid"));
                a.put("userid", uid);
                a.put("amount", o.get("amount"));
                return a;
            case "paid_books":
                List<Map<String, Object>> paid = new ArrayList<>();
                for (String id : paidBooks(uid)) {
                    Map<String, Object> row = pick(book(id), "title", "author", "image");
                    row.put("path", url(str(book(id).get("pdf"))));
                    paid.add(row);
                }
                a = answer(200, paid.isEmpty() ? "No paid books yet" : "Paid books");
                a.put("data", paid);
                return a;
            case "refer_points":
                int signups = 0;
                for (Map<String, String> other : users.values()) {
                    if (u.get("refer_code").equalsIgnoreCase(other.get("signup_refer_code"))) {
                        signups++;
                    }
                }
                a = answer(200, "Referral points");
                a.put("refer_point", String.valueOf(Math.round(signups * rule("refer_points_per_signup"))));
                return a;
            default: // book_points
                double points = 0;
                for (String id : paidBooks(uid)) {
                    points += rule("book_points_per_paid_book") + rule("book_points_per_rupee") * Double.parseDouble(str(book(id).get("sale_price")));
                }
                a = answer(200, "Book points");
                a.put("book_point", String.valueOf(Math.round(points)));
                return a;
        }
    }

    // ---- helpers ----

    private Map<String, String> newUser(String name, String mobile, String password) {
        Map<String, String> u = new LinkedHashMap<>();
        for (String f : PROFILE) {
            u.put(f, "");
        }
        u.put("userid", String.valueOf(++userCount));
        u.put("name", name);
        u.put("mobile", mobile);
        u.put("password", password);
        u.put("refer_code", "REF" + u.get("userid"));
        u.put("verified", "true");
        u.put("signup_refer_code", "");
        u.put("otp", "");
        users.put(u.get("userid"), u);
        return u;
    }

    private String newOtp(Map<String, String> u) {
        String otp = String.valueOf(100000 + random.nextInt(900000));
        u.put("otp", otp);
        return otp;
    }

    private void saveImage(Http.Request rq, Map<String, String> u) {
        Http.Part part = rq.files.get("image");
        if (part == null || part.bytes.length == 0) {
            return;
        }
        String name = "u" + u.get("userid") + "_" + (++uploadCount) + "_" + part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        try (FileOutputStream out = new FileOutputStream(new File(uploads, name))) {
            out.write(part.bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        u.put("image", url("uploads/" + name));
    }

    private Map<String, String> byMobile(String mobile) {
        for (Map<String, String> u : users.values()) {
            if (u.get("mobile").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private Map<String, String> byReferCode(String code) {
        for (Map<String, String> u : users.values()) {
            if (u.get("refer_code").equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> book(String bookid) {
        for (Map<String, Object> b : items("books")) {
            if (str(b.get("bookid")).equals(bookid)) {
                return b;
            }
        }
        return null;
    }

    private Map<String, Object> profile(Map<String, String> u, int status, String message, boolean withOtp) {
        Map<String, Object> a = answer(status, message);
        for (String f : PROFILE) {
            a.put(f, u.get(f));
        }
        a.put("otp", withOtp ? u.get("otp") : "");
        return a;
    }

    private static Map<String, Object> answer(int status, String message) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("status", status);
        a.put("message", message);
        return a;
    }

    private Map<String, Object> list(String key, String dataKey) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> item : items(dataKey)) {
            rows.add(pick(item, item.keySet().toArray(new String[0])));
        }
        Map<String, Object> a = answer(200, "Success");
        a.put(key, rows);
        return a;
    }

    private Map<String, Object> books(String type, String... fields) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> b : items("books")) {
            if (type.equals(b.get("booktype"))) {
                rows.add(pick(b, fields));
            }
        }
        Map<String, Object> a = answer(200, "Success");
        a.put("books", rows);
        return a;
    }

    /** The named fields of a data item as strings, file paths made full URLs. */
    private Map<String, Object> pick(Map<String, Object> item, String... fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String f : fields) {
            String v = str(item.get(f));
            row.put(f, URL_FIELDS.contains(f) ? url(v) : v);
        }
        return row;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> items(String key) {
        Object v = data.get(key);
        return v == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) v;
    }

    private double rule(String name) {
        Object v = ((Map<?, ?>) data.get("rules")).get(name);
        return v == null ? 0 : ((Number) v).doubleValue();
    }

    private String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : "http://localhost:" + port + "/files/" + path;
    }

    private static String str(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v == null ? "" : String.valueOf(v);
    }

    private String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte x : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
