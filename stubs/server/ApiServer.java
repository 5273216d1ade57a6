/*
 * Stand-in for the user API and the server API (the maker's servers, not part of this project).
 * Serves the routes UserApiImpl and ServerApiImpl call, on 127.0.0.1 port 80 and, with TLS, on
 * port 443 (the key and certificate the build makes in target/stub-tls.p12), from an in-memory
 * copy of stubs/server/data.json: SMS codes, users, passports, agreements, categories, courses
 * and help pages. The routes that carry a password answer only over TLS.
 * Run alone with main(), or start()/stop() it inside a test.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer implements HttpHandler {
    private static final String KEY_SALT = "your-key-salt";
    private static final Set<String> WITH_PASSPORT = Set.of("/user/updateUserInfo", "/userInfo", "/phoneBind",
            "/mobile/v2/user/role", "/mobile/v2/agreement/list");
    private static final Set<String> WITH_PASSWORD = Set.of("/user/login", "/user/register", "/user/changePassword");
    private static final char[] KEY_PASSWORD = "stub-tls".toCharArray();

    private final Data data;
    private final Map<String, String> outbox = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private HttpsServer tlsServer;

    static class Data {
        List<Account> users;
        List<JsonObject> categories;
        List<JsonObject> courses;
        Map<String, String> help;
    }

    static class Account {
        long id;
        String phone;
        String password; // SHA-1 hex once loaded
        String name;
        int role;
        String passport;
        List<JsonObject> agreements = new ArrayList<>();
    }

    public ApiServer() {
        try {
            data = new Gson().fromJson(Files.readString(Path.of("stubs/server/data.json")), Data.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Account a : data.users) {
            a.password = hex("SHA-1", a.password);
        }
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", this);
        server.start();
        tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        tlsServer.createContext("/", this);
        tlsServer.start();
    }

    public void stop() {
        server.stop(0);
        tlsServer.stop(0);
    }

    private static SSLContext tlsContext() throws IOException {
        try (FileInputStream in = new FileInputStream("target/stub-tls.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, KEY_PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, KEY_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public synchronized String smsCode(String phone) {
        return outbox.get(phone);
    }

    public static void main(String[] args) throws IOException {
        new ApiServer().start();
        System.out.println("ApiServer listens on http://127.0.0.1:80 and https://127.0.0.1:443");
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) {
            q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        Object answer;
        try {
            answer = route(ex, ex.getRequestURI().getPath(), q);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = 500;
        }
        if (answer instanceof Integer) {
            ex.sendResponseHeaders((Integer) answer, -1);
            ex.close();
            return;
        }
        boolean html = answer instanceof String;
        byte[] body = (html ? (String) answer : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // A JSON answer, an HTML page (String) or an HTTP error code (Integer).
    private Object route(HttpExchange ex, String path, Map<String, String> q) {
        String phone = q.get("phone");
        Account me = byPassport(q.containsKey("passport") ? q.get("passport") : q.get("zaltenex_token"));
        if (WITH_PASSPORT.contains(path) && me == null) {
            return 401;
        }
        if (WITH_PASSWORD.contains(path) && !(ex instanceof HttpsExchange)) {
            return 403;
        }
        Account a;
        switch (path) {
            case "/user/sendSmsCode":
                String key = hex("MD5", q.get("orgId") + q.get("appId") + phone + KEY_SALT);
                if (!key.equals(ex.getRequestHeaders().getFirst("key"))) {
                    return userRes(0, "签名错误", null);
                }
                String code = String.format("%06d", random.nextInt(1000000));
                outbox.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return userRes(1, "验证码已发送", null);
            case "/user/register":
                if (!codeSent(phone, q.get("smsCode"))) {
                    return userRes(2, "验证码错误", null);
                }
                if (byPhone(phone) != null) {
                    return userRes(3, "该手机号已注册", null);
                }
                a = new Account();
                a.id = data.users.size() + 1;
                a.phone = phone;
                a.password = q.get("sha1Pwd");
                a.passport = UUID.randomUUID().toString();
                data.users.add(a);
                return userRes(1, "注册成功", user(a));
            case "/user/login":
                a = byPhone(phone);
                if (a == null) {
                    return loginRes(3, "用户不存在", null);
                }
                if (!a.password.equals(q.get("sha1Pwd"))) {
                    return loginRes(2, "密码错误", null);
                }
                return loginRes(1, "登录成功", user(a));
            case "/user/isMobileEngaged":
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return userRes(211, "手机号码格式不正确", null);
                }
                return byPhone(phone) != null ? userRes(1, "该手机号已注册", null) : userRes(0, "该手机号未注册", null);
            case "/user/changePassword":
                if (!codeSent(phone, q.get("smsCode"))) {
                    return userRes(2, "验证码错误", null);
                }
                a = byPhone(phone);
                if (a == null) {
                    return userRes(3, "用户不存在", null);
                }
                a.password = q.get("sha1Pwd");
                return userRes(1, "密码已修改", null);
            case "/user/updateUserInfo":
                me.name = q.get("name");
                return userRes(1, "修改成功", null);
            case "/userInfo":
                return userRes(1, "成功", user(me));
            case "/phoneBind":
                if (!codeSent(phone, q.get("verifyCode"))) {
                    return userRes(2, "验证码错误", null);
                }
                me.phone = phone;
                return userRes(1, "绑定成功", null);
            case "/mobile/v2/category/list":
                return baseRes(data.categories);
            case "/mobile/v2/user/role":
                return baseRes(Map.of("role", me.role));
            case "/mobile/v2/agreement/list":
                int n = me.agreements.size();
                int from = Math.min(Integer.parseInt(q.get("from")), n);
                return baseRes(me.agreements.subList(from, Math.min(from + Integer.parseInt(q.get("rows")), n)));
            case "/mobile/v2/course/intention":
                return baseRes(data.courses);
            case "/mobile/v2/help":
                String page = data.help.get(q.get("type"));
                return page != null ? page : (Object) 404;
            default:
                return 404;
        }
    }

    private boolean codeSent(String phone, String code) {
        return code != null && code.equals(outbox.get(phone));
    }

    private Account byPhone(String phone) {
        for (Account a : data.users) {
            if (a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    private Account byPassport(String passport) {
        for (Account a : data.users) {
            if (a.passport.equals(passport)) {
                return a;
            }
        }
        return null;
    }

    private static Map<String, Object> user(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", a.id);
        m.put("Name", a.name);
        m.put("Passport", a.passport);
        m.put("mob", a.phone);
        return m;
    }

    private static Map<String, Object> userRes(int status, String message, Object user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("data", user);
        return m;
    }

    private static Map<String, Object> loginRes(int status, String message, Object user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Status", status);
        m.put("message", message);
        m.put("Data", user);
        return m;
    }

    private static Map<String, Object> baseRes(Object payload) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mStatus", Map.of("code", 0, "msg", "ok"));
        m.put("data", payload);
        return m;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String hex(String algorithm, String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
