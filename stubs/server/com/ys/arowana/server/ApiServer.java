/*
 * Stand-in for the app's API server, which cannot be had. A small HTTP server on the JDK's
 * com.sun.net.httpserver.HttpServer with Gson, listening on 127.0.0.1. It serves the paths of the
 * API interface in com.xinioa.common.base (requests and replies in the AES/RSA envelope), the bid
 * call, the upload endpoint, the files it stored and the agreement pages. Its state lives in memory,
 * seeded from stubs/server/data.json (system property arowana.server.data overrides the path), and
 * every answer is computed from that state and the request.
 *
 * Tests: ApiServer.start() picks a free port and sets the system property arowana.server.
 * Alone, from the project directory:
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
 *        stubs/server/com/ys/arowana/server/ApiServer.java 8080
 */
package com.ys.arowana.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ApiServer {

    /** PKCS#8 private key of the project's RSA pair; the public half is in RSAEncryptUtils. */
    private static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBANy3NDCB28Y0vWJL9DydPN+dziO9D//Xmjfnek+9JxUiyru8GheO7jm9RHc3aWGxhvXiVzNp/34H+LuXjaJRHofxdb5zu2MUOxFWk6blIOpmbi7MvTCo1722xNtqO5k1H3fTDBxj3FKkhE9M9NIiwbHd/C4ik3wFduo/FRC2tEIdAgMBAAECgYEAhYv8chVAy28B4EYg48QoHw22uv0cfysPTyAqa7EBwtIoZOttxi9fiWQx1wiaJNhr1r87EArk4nckUy1iL4Jxu6N8lg2V+vdQi22ILhQ2SopTDBuCDVTIxM2aIvIKOvcpoQWsdXqxbKM6mOPZo/hG7Z95bK9Kl3DInHiocEn2rikCQQD8WEdA+mA9jeEemIGb8Rm+2qzjiuh+jd6bsTnWwmstkeH+ihn7NYwnXRH9o7+oY2bkhE36Ha62u3XEVIXAmfdLAkEA3+mkHe1b8llzhtxuZvi96m+Bw+taQxDAvC7BTIdqNvyclmFSjp5wT+PNDYCdOj472jB8YoQJ8eJMVDEjt4bDNwJAEt7zLSvMKK5EiIo1HxlPqJMn3LhVnKk1XYVKYwIVC8peES/4s22UtpjiMIqfWZNdbXdrcWno1+d67hy4B+g7swJAGr65j6mOVgBBQFaMCViktp/jDBfMjD4wB0o+ZHm4QiEiQwQU7FwYZjJ7h6VZIl/Unlc0REApP+8b1uKXtZAvOQJAD7wPASZ2SbPidxAbB+wIBBf+Pj9nAtFR2RaKe024g/B5nDNmf+59WBKVEAzXuofSpgFuaYh0iw+VB1E2D0HBOA==";
    /** A 1x1 PNG served for seeded image names that nobody uploaded. */
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final String base;
    private final PrivateKey privateKey;
    private final SecureRandom random = new SecureRandom();

    private JsonObject state;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();

    /** One answer before sealing: data is JSON text, or "" for none. */
    private static final class Reply {
        final int code;
        final String msg;
        final String data;

        Reply(int code, String msg, String data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private ApiServer(int port) throws Exception {
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        reset();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        System.setProperty("arowana.server", base);
    }

    /** Starts on a free loopback port and points arowana.server at it. */
    public static ApiServer start() {
        return start(0);
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("API server stand-in did not start", e);
        }
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server stand-in listening on " + server.url());
    }

    public String url() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the seed data and forgets tokens, codes and uploads. */
    public synchronized void reset() {
        String path = System.getProperty("arowana.server.data", "stubs/server/data.json");
        try {
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            state = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + Paths.get(path).toAbsolutePath(), e);
        }
        tokens.clear();
        codes.clear();
        files.clear();
        fileTypes.clear();
    }

    // ---- for tests: sign a seeded user in, read the state ----

    /** A fresh token for the user with this phone, as login would issue it. */
    public synchronized String tokenFor(String phone) {
        JsonObject user = userByPhone(phone);
        if (user == null) {
            throw new IllegalArgumentException("no user with phone " + phone);
        }
        return newToken(user);
    }

    /** The code getCode last issued for this phone and not yet used, or null. */
    public synchronized String issuedCode(String phone) {
        return codes.get(phone);
    }

    /** A copy of the whole state (users with their feedback, bids, messages, tenders, ...). */
    public synchronized JsonObject snapshot() {
        return state.deepCopy();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("api/")) {
                api(ex, path.substring(4));
            } else if (path.equals("index/upload")) {
                upload(ex);
            } else if (path.startsWith("files/")) {
                file(ex, path.substring(6));
            } else if (path.equals("agreement/4/json")) {
                JsonObject body = new JsonObject();
                body.addProperty("code", 200);
                body.addProperty("msg", "ok");
                synchronized (this) {
                    body.add("data", version());
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body));
            } else if (path.startsWith("agreement/")) {
                JsonObject page;
                synchronized (this) {
                    page = obj(state.getAsJsonObject("agreements"), path.substring(10));
                }
                if (page == null) {
                    send(ex, 404, "text/html; charset=utf-8", html("Not found", "<p>No such page.</p>"));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", html(str(page, "title"), str(page, "body")));
                }
            } else if (path.startsWith("news/")) {
                JsonObject news;
                synchronized (this) {
                    news = byId(arr("news"), toInt(path.substring(5), -1));
                }
                if (news == null) {
                    send(ex, 404, "text/html; charset=utf-8", html("Not found", "<p>No such news.</p>"));
                } else {
                    String body = str(news, "body").isEmpty() ? str(news, "details") : str(news, "body");
                    send(ex, 200, "text/html; charset=utf-8", html(str(news, "title"), body));
                }
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "server error");
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String method) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> form = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            for (Part part : multipart(type, body)) {
                form.put(part.name, new String(part.content, StandardCharsets.UTF_8));
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), form);
        }
        parseQuery(ex.getRequestURI().getRawQuery(), form);
        Reply reply;
        JsonObject request;
        try {
            request = open(form.get("data"), form.get("sign"));
        } catch (Exception e) {
            request = null;
        }
        if (request == null) {
            reply = fail(400, "The request could not be read");
        } else {
            String token = ex.getRequestHeaders().getFirst("token");
            synchronized (this) {
                reply = route(method, request, token == null ? "" : token.trim());
            }
        }
        JsonObject sealed = new JsonObject();
        sealed.addProperty("code", reply.code);
        sealed.addProperty("msg", reply.msg);
        try {
            String key = randomKey();
            sealed.addProperty("data", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key,
                    reply.data.getBytes(StandardCharsets.UTF_8))));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, privateKey);
            sealed.addProperty("sign", Base64.getEncoder().encodeToString(rsa.doFinal(key.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IOException(e);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(sealed));
    }

    /** Opens a request envelope; a request without data is an empty object. */
    private JsonObject open(String data, String sign) throws Exception {
        if (data == null || data.isEmpty()) {
            return new JsonObject();
        }
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        String key = new String(rsa.doFinal(Base64.getDecoder().decode(sign)), StandardCharsets.UTF_8);
        String json = new String(aes(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
        JsonElement element = JsonParser.parseString(json);
        return element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    private static byte[] aes(int mode, String key, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(input);
    }

    private String randomKey() {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }

    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Part file = null;
        if (type != null && type.startsWith("multipart/")) {
            for (Part part : multipart(type, readAll(ex.getRequestBody()))) {
                if ("file".equals(part.name) && part.filename != null) {
                    file = part;
                }
            }
        }
        JsonObject body = new JsonObject();
        if (file == null) {
            body.addProperty("code", 400);
            body.addProperty("msg", "No file in the upload");
        } else {
            String name;
            synchronized (this) {
                name = (files.size() + 1) + "-" + file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(name, file.content);
                fileTypes.put(name, file.contentType == null ? "application/octet-stream" : file.contentType);
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", base + "/files/" + name);
            body.addProperty("code", 200);
            body.addProperty("msg", "Upload successful");
            body.add("data", data);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private void file(HttpExchange ex, String name) throws IOException {
        byte[] content;
        String type;
        synchronized (this) {
            content = files.get(name);
            type = fileTypes.get(name);
        }
        if (content == null && name.matches("[A-Za-z0-9_-]+\\.png")) {
            content = PLACEHOLDER_PNG;
            type = "image/png";
        }
        if (content == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, content.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(content);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] content;
    }

    private static List<Part> multipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length;
            if (headerStart + 1 < body.length && body[headerStart] == '-' && body[headerStart + 1] == '-') {
                break;
            }
            headerStart += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, delimiter, headerStart);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            Part part = new Part();
            for (String line : new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = headerParam(line, "name");
                    part.filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            int contentEnd = next - 2;
            part.content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, contentEnd));
            parts.add(part);
            start = next;
        }
        return parts;
    }

    private static String headerParam(String line, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- the API ----

    private Reply route(String method, JsonObject req, String token) {
        JsonObject user = tokens.containsKey(token) ? byId(arr("users"), tokens.get(token)) : null;
        switch (method) {
            case "index/version": return ok("ok", version());
            case "index/banner": return banner(user);
            case "news/news_list": return news(req);
            case "game/game_class": return ok("ok", classes("game_classes"));
            case "game/game_list": return gameList(req, user);
            case "game/audition_status": return auditionStatus();
            case "game/game_fish": return gameFish(req, user);
            case "game/vote_result": return voteResult(req);
            case "bid/bid_class": return ok("ok", classes("bid_classes"));
            case "bid/bid_list": return bidList(req, user);
            case "bid/bid_detail": return bidDetail(req, user);
            case "login/send_code": return sendCode(req);
            case "login/login": return login(req);
            default: break;
        }
        if (!isUserMethod(method)) {
            return fail(404, "Unknown API " + method);
        }
        if (user == null) {
            return fail(401, token.isEmpty() ? "Please sign in first" : "Your sign-in has expired, please sign in again");
        }
        switch (method) {
            case "user/user_info": return ok("ok", userInfo(user));
            case "user/edit_info": return editInfo(req, user);
            case "user/feedback": return feedback(req, user);
            case "user/player_auth": return playerAuth(req, user);
            case "user/supplier_auth": return supplierAuth(req, user);
            case "user/delete_account": return deleteAccount(user);
            case "message/message_list": return messageList(req, user);
            case "message/message_detail": return messageDetail(req, user);
            case "message/set_read": return setRead(req, user);
            case "game/my_fish": return myFish(req, user);
            case "bid/my_bid": return myBids(req, user);
            default: return bidEnter(req, user);
        }
    }

    private static boolean isUserMethod(String method) {
        return method.matches("user/(user_info|edit_info|feedback|player_auth|supplier_auth|delete_account)"
                + "|message/(message_list|message_detail|set_read)|game/my_fish|bid/(my_bid|bid_enter)");
    }

    private JsonObject version() {
        return state.getAsJsonObject("app_version").deepCopy();
    }

    private Reply banner(JsonObject user) {
        JsonObject data = new JsonObject();
        int unread = 0;
        if (user != null) {
            for (JsonObject m : userMessages(user)) {
                if (!m.get("is_read").getAsBoolean()) {
                    unread++;
                }
            }
        }
        data.addProperty("message_number", unread);
        data.add("banner", arr("banners").deepCopy());
        return ok("ok", data);
    }

    private Reply news(JsonObject req) {
        String keywords = str(req, "keywords").trim().toLowerCase();
        String type = str(req, "type").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : list(arr("news"))) {
            if ((keywords.isEmpty() || str(n, "title").toLowerCase().contains(keywords))
                    && (type.isEmpty() || type.equals(str(n, "type")))) {
                found.add(n);
            }
        }
        found.sort(Comparator.comparing((JsonObject n) -> str(n, "pub_time")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject n : page(found, req)) {
            out.add(pick(n, "id", "title", "pub_time", "type", "details", "url"));
        }
        return ok("ok", paged(found.size(), out));
    }

    private JsonArray classes(String name) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list(arr(name))) {
            out.add(pick(c, "id", "name"));
        }
        return out;
    }

    private Reply gameList(JsonObject req, JsonObject user) {
        int classId = num(req, "class_id", 0);
        JsonArray out = new JsonArray();
        for (JsonObject g : list(arr("games"))) {
            if (classId != 0 && num(g, "class_id", 0) != classId) {
                continue;
            }
            int id = num(g, "id", 0);
            JsonObject item = pick(g, "id", "name", "play_time", "up_num", "state");
            item.addProperty("fish_count", gameFishOf(id).size());
            boolean enrolled = false;
            for (JsonObject f : gameFishOf(id)) {
                enrolled |= user != null && num(f, "user_id", 0) == num(user, "id", -1);
            }
            item.addProperty("is_enroll", enrolled ? 1 : 0);
            out.add(item);
        }
        return ok("ok", out);
    }

    /** 1 = auditions not started: no competition has left state "0". */
    private Reply auditionStatus() {
        boolean started = false;
        for (JsonObject g : list(arr("games"))) {
            started |= !"0".equals(str(g, "state"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", started ? 0 : 1);
        return ok("ok", data);
    }

    private Reply gameFish(JsonObject req, JsonObject user) {
        int playId = num(req, "play_id", 0);
        if (byId(arr("games"), playId) == null) {
            return fail(404, "Competition not found");
        }
        JsonArray out = new JsonArray();
        for (JsonObject f : gameFishOf(playId)) {
            JsonObject item = pick(f, "image", "user_address", "user_phone");
            item.addProperty("is_me", user != null && num(f, "user_id", 0) == num(user, "id", -1) ? 1 : 0);
            out.add(item);
        }
        return ok("ok", out);
    }

    private Reply voteResult(JsonObject req) {
        int playId = num(req, "play_id", 0);
        if (byId(arr("games"), playId) == null) {
            return fail(404, "Competition not found");
        }
        List<JsonObject> fish = gameFishOf(playId);
        fish.sort(Comparator.comparingInt((JsonObject f) -> num(f, "score", 0)).reversed());
        JsonArray rank = new JsonArray();
        for (JsonObject f : fish) {
            JsonObject item = pick(f, "star", "number", "image", "user_address", "user_phone");
            item.addProperty("up", num(f, "up_state", 0) == 1);
            item.addProperty("score", String.valueOf(num(f, "score", 0)));
            JsonObject owner = byId(arr("users"), num(f, "user_id", 0));
            item.addProperty("user_name", owner == null ? "" : str(owner, "name"));
            rank.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("rank", rank);
        return ok("ok", data);
    }

    private Reply bidList(JsonObject req, JsonObject user) {
        int classId = num(req, "class_id", 0);
        String keywords = str(req, "keywords").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : list(arr("tenders"))) {
            if ((classId == 0 || num(t, "bid_class_id", 0) == classId)
                    && (keywords.isEmpty() || str(t, "title").toLowerCase().contains(keywords))) {
                found.add(t);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject t : page(found, req)) {
            JsonObject item = tender(t, user);
            item.remove("details_text");
            item.remove("start_time");
            item.remove("end_time");
            item.remove("bid_class");
            out.add(item);
        }
        return ok("ok", paged(found.size(), out));
    }

    private Reply bidDetail(JsonObject req, JsonObject user) {
        JsonObject t = byId(arr("tenders"), num(req, "id", 0));
        if (t == null) {
            return fail(404, "Tender not found");
        }
        return ok("ok", tender(t, user));
    }

    /** A tender as BidDetailBean and SponsorSupportBean read it, seen by this user (or nobody). */
    private JsonObject tender(JsonObject t, JsonObject user) {
        int state = num(t, "state", 0);
        JsonObject mine = user == null ? null : bidOf(t, num(user, "id", -1));
        JsonObject top = topBid(t);
        JsonObject item = pick(t, "id", "bid_class_id", "supplier_level", "title", "describe", "details", "min_money",
                "state", "type", "bid_time", "start_time", "end_time", "create_time");
        item.add("race_id", null);
        item.addProperty("status", 1);
        item.addProperty("update_time", str(t, "create_time"));
        item.addProperty("show_image", str(t, "image"));
        item.addProperty("show_image_text", str(t, "image"));
        item.addProperty("title_text", str(t, "title"));
        if (state == 4 && top != null) {
            item.addProperty("win_user_id", num(top, "user_id", 0));
            item.addProperty("win_user_money", String.valueOf(num(top, "money", 0)));
        } else {
            item.addProperty("win_user_money", "");
        }
        StringBuilder html = new StringBuilder(str(t, "details"));
        html.append("<p>Starting amount: ¥").append(str(t, "min_money")).append("</p>");
        html.append("<p>Current price: ").append(top == null ? "no bids yet" : "¥" + num(top, "money", 0)).append("</p>");
        if (mine != null) {
            html.append("<p>Your bid: ¥").append(num(mine, "money", 0)).append("</p>");
        }
        item.addProperty("details_text", html.toString());
        JsonObject bidClass = byId(arr("bid_classes"), num(t, "bid_class_id", 0));
        if (bidClass != null) {
            item.add("bid_class", pick(bidClass, "id", "name"));
        }
        item.addProperty("is_bid", mine != null ? 1 : 0);
        item.addProperty("can_bid", state == 2 && mine == null ? 1 : 0);
        item.addProperty("show_button", state <= 2 ? 1 : 0);
        return item;
    }

    private Reply sendCode(JsonObject req) {
        String phone = str(req, "phone").trim();
        if (!phone.matches("\\d{5,15}")) {
            return fail(400, "Please enter a valid phone number");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[ApiServer] verification code for " + phone + ": " + code);
        return ok("The verification code has been sent", null);
    }

    private Reply login(JsonObject req) {
        String phone = str(req, "phone").trim();
        String code = str(req, "code").trim();
        if (!checkCode(phone, code)) {
            return fail(400, "Wrong verification code");
        }
        JsonObject user = userByPhone(phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", nextId(arr("users")));
            user.addProperty("phone", phone);
            user.addProperty("name", "User " + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("avatar", "");
            for (String key : new String[]{"auth_state", "supplier_state"}) {
                user.addProperty(key, 0);
            }
            for (String key : new String[]{"auth_remark", "auth_idcard_name", "auth_idcard_number", "auth_enterprise_name",
                    "supplier_remark", "supplier_level", "supplier_enterprise_name", "supplier_idcard_name", "supplier_idcard_number"}) {
                user.addProperty(key, "");
            }
            user.add("feedback", new JsonArray());
            arr("users").add(user);
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", newToken(user));
        return ok("Signed in", data);
    }

    /** Only the code last issued for that phone passes, once. */
    private boolean checkCode(String phone, String code) {
        String issued = codes.get(phone);
        if (issued == null || !issued.equals(code)) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private String newToken(JsonObject user) {
        String token = randomKey() + randomKey();
        tokens.put(token, num(user, "id", 0));
        return token;
    }

    private JsonObject userInfo(JsonObject user) {
        JsonObject item = pick(user, "id", "name", "avatar", "phone", "auth_state", "auth_remark", "auth_idcard_name",
                "auth_idcard_number", "auth_enterprise_name", "supplier_state", "supplier_remark", "supplier_level",
                "supplier_enterprise_name", "supplier_idcard_name", "supplier_idcard_number");
        int fishCount = 0;
        List<Integer> plays = new ArrayList<>();
        for (JsonObject f : list(arr("fish"))) {
            if (num(f, "user_id", 0) == num(user, "id", -1)) {
                fishCount++;
                if (!plays.contains(num(f, "play_id", 0))) {
                    plays.add(num(f, "play_id", 0));
                }
            }
        }
        item.addProperty("fish_count", fishCount);
        item.addProperty("play_count", plays.size());
        return item;
    }

    private Reply editInfo(JsonObject req, JsonObject user) {
        if (req.has("phone")) {
            String phone = str(req, "phone").trim();
            JsonObject holder = userByPhone(phone);
            if (holder != null && holder != user) {
                return fail(400, "This phone number is already in use");
            }
            if (!checkCode(phone, str(req, "code").trim())) {
                return fail(400, "Wrong verification code");
            }
            user.addProperty("phone", phone);
        } else if (req.has("name")) {
            String name = str(req, "name").trim();
            if (name.isEmpty()) {
                return fail(400, "Please enter a name");
            }
            user.addProperty("name", name);
        } else if (req.has("avatar")) {
            user.addProperty("avatar", str(req, "avatar"));
        } else {
            return fail(400, "Nothing to change");
        }
        return ok("Saved", null);
    }

    private Reply feedback(JsonObject req, JsonObject user) {
        String details = str(req, "details").trim();
        if (details.isEmpty()) {
            return fail(400, "Please describe your feedback");
        }
        JsonObject item = new JsonObject();
        item.addProperty("details", details);
        item.addProperty("images", str(req, "images"));
        item.addProperty("create_time", now());
        user.getAsJsonArray("feedback").add(item);
        return ok("Thank you for your feedback", null);
    }

    private Reply playerAuth(JsonObject req, JsonObject user) {
        if (str(req, "idcard_name").trim().isEmpty() || str(req, "idcard_number").trim().isEmpty()) {
            return fail(400, "Please enter your name and ID card number");
        }
        user.addProperty("auth_state", 1);
        user.addProperty("auth_remark", "");
        user.addProperty("auth_idcard_name", str(req, "idcard_name").trim());
        user.addProperty("auth_idcard_number", str(req, "idcard_number").trim());
        user.addProperty("auth_enterprise_name", str(req, "enterprise_name").trim());
        user.add("player_auth", req.deepCopy());
        return ok("Submitted, awaiting review", null);
    }

    private Reply supplierAuth(JsonObject req, JsonObject user) {
        if (str(req, "idcard_name").trim().isEmpty() || str(req, "idcard_number").trim().isEmpty()
                || str(req, "enterprise_name").trim().isEmpty()) {
            return fail(400, "Please enter the legal person, ID card number and company name");
        }
        user.addProperty("supplier_state", 1);
        user.addProperty("supplier_remark", "");
        user.addProperty("supplier_idcard_name", str(req, "idcard_name").trim());
        user.addProperty("supplier_idcard_number", str(req, "idcard_number").trim());
        user.addProperty("supplier_enterprise_name", str(req, "enterprise_name").trim());
        user.add("supplier_auth", req.deepCopy());
        return ok("Submitted, awaiting review", null);
    }

    private Reply deleteAccount(JsonObject user) {
        int id = num(user, "id", 0);
        arr("users").remove(user);
        tokens.values().removeIf(v -> v == id);
        for (java.util.Iterator<JsonElement> it = arr("messages").iterator(); it.hasNext(); ) {
            if (num(it.next().getAsJsonObject(), "user_id", 0) == id) {
                it.remove();
            }
        }
        return ok("Your account has been deleted", null);
    }

    private Reply messageList(JsonObject req, JsonObject user) {
        List<JsonObject> mine = userMessages(user);
        mine.sort(Comparator.comparing((JsonObject m) -> str(m, "create_time")).thenComparingInt(m -> num(m, "id", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject m : page(mine, req)) {
            out.add(message(m));
        }
        return ok("ok", paged(mine.size(), out));
    }

    private Reply messageDetail(JsonObject req, JsonObject user) {
        JsonObject m = byId(arr("messages"), num(req, "id", 0));
        if (m == null || num(m, "user_id", 0) != num(user, "id", -1)) {
            return fail(404, "Message not found");
        }
        m.addProperty("is_read", true);
        return ok("ok", message(m));
    }

    private Reply setRead(JsonObject req, JsonObject user) {
        String ids = str(req, "ids").trim();
        int marked = 0;
        for (JsonObject m : userMessages(user)) {
            boolean hit = ids.equals("-1");
            for (String id : ids.split(",")) {
                hit |= id.trim().equals(str(m, "id"));
            }
            if (hit) {
                m.addProperty("is_read", true);
                marked++;
            }
        }
        if (marked == 0 && !ids.equals("-1")) {
            return fail(404, "Message not found");
        }
        return ok("Marked as read", null);
    }

    private static JsonObject message(JsonObject m) {
        return pick(m, "id", "title", "remark", "create_time", "is_read");
    }

    private Reply myFish(JsonObject req, JsonObject user) {
        int playId = num(req, "class_id", 0);
        JsonArray out = new JsonArray();
        for (JsonObject f : list(arr("fish"))) {
            if (num(f, "user_id", 0) != num(user, "id", -1) || (playId != 0 && num(f, "play_id", 0) != playId)) {
                continue;
            }
            JsonObject game = byId(arr("games"), num(f, "play_id", 0));
            JsonObject item = pick(f, "number", "user_address", "user_phone", "image", "up_state", "append_score", "score", "video");
            item.addProperty("play_name", game == null ? "" : str(game, "name"));
            item.addProperty("play_state", game == null ? "0" : str(game, "state"));
            out.add(item);
        }
        return ok("ok", out);
    }

    private Reply myBids(JsonObject req, JsonObject user) {
        int userId = num(user, "id", -1);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject b : list(arr("bids"))) {
            if (num(b, "user_id", 0) == userId) {
                mine.add(b);
            }
        }
        mine.sort(Comparator.comparingInt((JsonObject b) -> num(b, "id", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject b : page(mine, req)) {
            JsonObject t = byId(arr("tenders"), num(b, "tender_id", 0));
            if (t == null) {
                continue;
            }
            JsonObject item = tender(t, user);
            item.remove("type");
            item.remove("is_bid");
            item.remove("can_bid");
            item.remove("show_button");
            item.addProperty("first", String.valueOf(num(b, "money", 0)));
            item.addProperty("bid_time", str(b, "time"));
            item.addProperty("user_id", userId);
            item.addProperty("is_end", num(t, "state", 0) == 4 ? 1 : 0);
            item.addProperty("is_append", num(b, "is_append", 0));
            item.addProperty("append_money", str(b, "append_money"));
            out.add(item);
        }
        return ok("ok", paged(mine.size(), out));
    }

    private Reply bidEnter(JsonObject req, JsonObject user) {
        JsonObject t = byId(arr("tenders"), num(req, "id", 0));
        if (t == null) {
            return fail(404, "Tender not found");
        }
        if (num(t, "state", 0) != 2) {
            return fail(400, "This tender is not open for bids");
        }
        if (bidOf(t, num(user, "id", -1)) != null) {
            return fail(400, "You have already bid on this tender");
        }
        String text = str(req, "money").trim();
        if (!text.matches("\\d{1,12}")) {
            return fail(400, "Please enter a valid amount");
        }
        long money = Long.parseLong(text);
        if (money < toInt(str(t, "min_money"), 0)) {
            return fail(400, "The bid is below the starting amount of ¥" + str(t, "min_money"));
        }
        JsonObject top = topBid(t);
        if (top != null && money <= num(top, "money", 0)) {
            return fail(400, "The bid must be higher than the current price of ¥" + num(top, "money", 0));
        }
        JsonObject bid = new JsonObject();
        bid.addProperty("id", nextId(arr("bids")));
        bid.addProperty("tender_id", num(t, "id", 0));
        bid.addProperty("user_id", num(user, "id", 0));
        bid.addProperty("money", money);
        bid.addProperty("time", now());
        bid.addProperty("is_append", 0);
        bid.addProperty("append_money", "");
        arr("bids").add(bid);
        return ok("Bid submitted", null);
    }

    // ---- state helpers ----

    private JsonArray arr(String name) {
        return state.getAsJsonArray(name);
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject byId(JsonArray array, int id) {
        for (JsonObject o : list(array)) {
            if (num(o, "id", Integer.MIN_VALUE) == id) {
                return o;
            }
        }
        return null;
    }

    private static int nextId(JsonArray array) {
        int max = 0;
        for (JsonObject o : list(array)) {
            max = Math.max(max, num(o, "id", 0));
        }
        return max + 1;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonObject u : list(arr("users"))) {
            if (str(u, "phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private List<JsonObject> userMessages(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list(arr("messages"))) {
            if (num(m, "user_id", 0) == num(user, "id", -1)) {
                out.add(m);
            }
        }
        return out;
    }

    private List<JsonObject> gameFishOf(int playId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : list(arr("fish"))) {
            if (num(f, "play_id", 0) == playId) {
                out.add(f);
            }
        }
        return out;
    }

    private JsonObject bidOf(JsonObject tender, int userId) {
        for (JsonObject b : list(arr("bids"))) {
            if (num(b, "tender_id", 0) == num(tender, "id", -1) && num(b, "user_id", 0) == userId) {
                return b;
            }
        }
        return null;
    }

    private JsonObject topBid(JsonObject tender) {
        JsonObject top = null;
        for (JsonObject b : list(arr("bids"))) {
            if (num(b, "tender_id", 0) == num(tender, "id", -1) && (top == null || num(b, "money", 0) > num(top, "money", 0))) {
                top = b;
            }
        }
        return top;
    }

    private static <T> List<T> page(List<T> items, JsonObject req) {
        int page = Math.max(1, num(req, "page", 1));
        int limit = num(req, "limit", 10);
        if (limit <= 0) {
            limit = 10;
        }
        int from = Math.min(items.size(), (page - 1) * limit);
        return items.subList(from, Math.min(items.size(), from + limit));
    }

    private static JsonObject paged(int total, JsonArray list) {
        JsonObject data = new JsonObject();
        data.addProperty("total", total);
        data.add("list", list);
        return data;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                out.add(key, from.get(key).deepCopy());
            }
        }
        return out;
    }

    private static JsonObject obj(JsonObject from, String key) {
        return from != null && from.has(key) && from.get(key).isJsonObject() ? from.getAsJsonObject(key) : null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String key, int fallback) {
        return toInt(str(o, key), fallback);
    }

    private static int toInt(String text, int fallback) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Reply ok(String msg, JsonElement data) {
        return new Reply(200, msg, data == null ? "" : GSON.toJson(data));
    }

    private static Reply fail(int code, String msg) {
        return new Reply(code, msg, "");
    }
}
