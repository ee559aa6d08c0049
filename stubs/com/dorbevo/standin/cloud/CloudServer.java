// Stand-in for the app's cloud (not reachable here; the real one commands devices): a small HTTP
// server on 127.0.0.1 that keeps accounts, sessions, verify codes, devices, shares, messages, cloud
// plans, feedback, IoT-core devices, cameras' cloud recordings and doorbells' quick replies in memory
// and answers the app's REST paths from what was sent, wrapped as {code, msg, data} with 1000 for
// success ({code, message, data} with 2000 on the IoT-core base under /iot/). Paths are matched by
// their tail, so any base prefix (/v2/, /v1/, /v3/cloud/) reaches the same answer. Tests and the
// start command drive it through the static methods below; a verify code it sends is read back with
// lastCodeFor.
package com.dorbevo.standin.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CloudServer {

    // Result codes of com.dorbevo.network.base.bean.StateCode that the app checks.
    static final int SUCCESS = 1000;
    static final int TOKEN_EXPIRED = 1006;
    static final int PARAM_LESS = 1008;
    static final int CODE_INCORRECT = 1051;
    static final int ACCOUNT_FORMAT_ERROR = 1052;
    static final int PASSWORD_ERROR = 1053;
    static final int ACCOUNT_EXIST = 1054;
    static final int ACCOUNT_NOT_EXIST = 1055;
    static final int SHARE_ACCOUNT_BOND_BY_DEVICE = 1069;
    static final int SHARE_PROCESSED = 1070;
    static final int TWO_AUTH = 1077;
    static final int DEVICE_BINDED = 1102;
    static final int UUID_NOT_EXISTED = 1103;
    static final int UUID_NOT_BELONG_TO_USER = 1110;
    static final int MSG_ID_INVALID = 1151;
    static final int SHARING_RECORD_NOT_EXISTED = 1156;
    static final int NO_ACTIVITY_MSG = 1157;
    static final int DOOR_BELL_NO_CALLINF_EVENT = 1165;
    static final int NO_DEVICE_UPDATE = 1254;
    static final int NO_CHIME_RING = 1301;
    static final int FEEDBACK_MSG_TOO_MUCH = 1901;
    static final int FEEDBACK_TYPE_INVALIDED = 1906;
    // IoT-core codes.
    static final int IOT_SUCCESS = 2000;
    static final int IOT_UNAUTHORIZED = 4010;

    /** An answer other than success, thrown by a route. */
    static final class Reply extends RuntimeException {
        final int code;

        Reply(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Route {
        Object handle(Call call);
    }

    /** One request: its route-relative path, query, body (form or JSON), headers and caller. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> query;
        final JsonObject body;
        /** Header values by lower-case name. */
        final Map<String, List<String>> headers;
        String[] params = new String[0];
        CloudStore.Account user;
        String token;

        Call(String method, String path, Map<String, String> query, JsonObject body, Map<String, List<String>> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        String str(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(name);
        }

        String str(String name, String def) {
            String v = str(name);
            return v == null ? def : v;
        }

        int num(String name, int def) {
            String v = str(name);
            if (v == null || v.isEmpty()) {
                return def;
            }
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String required(String name) {
            String v = str(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Reply(PARAM_LESS, "missing " + name);
            }
            return v.trim();
        }

        JsonElement element(String name) {
            return body.get(name);
        }

        CloudStore.Account user() {
            if (user == null) {
                throw new Reply(TOKEN_EXPIRED, "token expired");
            }
            return user;
        }
    }

    static final CloudStore store = new CloudStore();
    static final Gson gson = new GsonBuilder().serializeNulls().create();
    private static final Map<String, Route> routes = new LinkedHashMap<>();
    private static final Map<String, Route> iotRoutes = new LinkedHashMap<>();
    private static ServerSocket server;
    private static ExecutorService executor;
    private static final Set<Socket> connections = ConcurrentHashMap.newKeySet();
    private static String mqttHost = "127.0.0.1";
    private static int mqttPort = 1883;
    private static int cameraMqttPort = 8883;

    static {
        AccountRoutes.register(routes);
        DeviceRoutes.register(routes);
        MessageRoutes.register(routes);
        IotCoreRoutes.register(iotRoutes);
        PanelRoutes.register(routes);
    }

    private CloudServer() {
    }

    // ---- Java API for tests and the start command ----

    /** Starts on 127.0.0.1 (port 0 takes any free port) and returns the API base URL, ending in /v2/. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "cloud-standin");
                t.setDaemon(true);
                return t;
            });
            ServerSocket listening = server;
            executor.execute(() -> accept(listening));
        }
        return baseUrl();
    }

    public static synchronized void stop() {
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
                // closing anyway
            }
            for (Socket s : connections) {
                try {
                    s.close();
                } catch (IOException ignored) {
                    // closing anyway
                }
            }
            executor.shutdownNow();
            server = null;
        }
    }

    /** Forgets every account, session, code, device, share, message, IoT record, recording and quick reply. */
    public static void reset() {
        synchronized (store) {
            store.accounts.clear();
            store.sessions.clear();
            store.codes.clear();
            store.lastCodes.clear();
            store.devices.clear();
            store.shares.clear();
            store.messages.clear();
            store.deviceMessages.clear();
            store.bindStatus.clear();
            store.feedback.clear();
            store.iotDevices.clear();
            store.iotShares.clear();
            store.registerCodes.clear();
            store.blobs.clear();
            store.recordings.clear();
            store.quickReplies.clear();
            store.firmware.clear();
            store.tokenLifetimeSeconds = 7L * 24 * 3600;
        }
        PanelRoutes.reset();
    }

    /** The API base (APIConfig.apiBaseUrl): http://127.0.0.1:PORT/v2/ */
    public static String baseUrl() {
        return root() + "/v2/";
    }

    /** The IoT-core domain (the app's IoT base is this plus /v1/): http://127.0.0.1:PORT/iot */
    public static String iotDomain() {
        return root() + "/iot";
    }

    static String root() {
        if (server == null) {
            throw new IllegalStateException("cloud stand-in not started");
        }
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    /** The MQTT broker that account/get-baseurl (mq2) and user/mqtt_endpoint hand out. */
    public static void setMqttAddress(String host, int port) {
        mqttHost = host;
        mqttPort = port;
    }

    static String mqttHostPort() {
        return mqttHost + ":" + mqttPort;
    }

    /** The broker's TLS port that account/get-baseurl hands out as mq2: cameras' MQTT always uses TLS. */
    public static void setCameraMqttPort(int port) {
        cameraMqttPort = port;
    }

    static String cameraMqttHostPort() {
        return mqttHost + ":" + cameraMqttPort;
    }

    /** Lifetime of the access tokens handed out from now on (the app refreshes below one day). */
    public static void setTokenLifetimeSeconds(long seconds) {
        synchronized (store) {
            store.tokenLifetimeSeconds = seconds;
        }
    }

    /** The last verify code sent to this account (sign-up, forgot password, two-factor, delete), or null. */
    public static String lastCodeFor(String account) {
        synchronized (store) {
            return store.lastCodes.get(CloudStore.key(account));
        }
    }

    /** Registers an account with its clear password (kept as the app sends it, MD5); returns its uid. */
    public static String registerAccount(String account, String password) {
        synchronized (store) {
            CloudStore.Account a = store.account(account);
            if (a == null) {
                a = store.createAccount(account, CloudStore.md5(password), "US");
            }
            return a.uid;
        }
    }

    /** Turns two-factor sign-in on: a login from an untrusted phone answers 1077 until a code is verified. */
    public static void enableTwoFactor(String account) {
        synchronized (store) {
            existing(account).twoAuth = true;
        }
    }

    /** Binds a camera or doorbell to the account and marks it as its latest bind. */
    public static void addCamera(String account, String uuid, String name, String model) {
        synchronized (store) {
            CloudStore.Account a = existing(account);
            store.addDevice(a, uuid, name, model);
            reportBind(a, uuid, 1);
        }
    }

    /** Binds a hub (gateway) to the account. */
    public static void addHub(String account, String uuid, String name, String model) {
        synchronized (store) {
            CloudStore.Account a = existing(account);
            store.addDevice(a, uuid, name, model).hub = true;
            reportBind(a, uuid, 1);
        }
    }

    /**
     * What a hub does once online with the uid the app sent it: registers as a hub of that account,
     * named by its model until the user names it. Returns false for an unknown uid.
     */
    public static boolean registerHub(String uid, String uuid, String model) {
        synchronized (store) {
            CloudStore.Account a = store.accountByUid(uid);
            if (a == null) {
                return false;
            }
            store.addDevice(a, uuid, model, model).hub = true;
            reportBind(a, uuid, 1);
            return true;
        }
    }

    /** Adds a sub-device (doorbell, hub camera) under a hub, owned by the hub's owner. */
    public static void addSubDevice(String hubUuid, String uuid, String name, String model) {
        synchronized (store) {
            CloudStore.Device hub = store.devices.get(hubUuid);
            if (hub == null) {
                throw new IllegalArgumentException("no hub " + hubUuid);
            }
            CloudStore.Device d = store.addDevice(store.accountByUid(hub.ownerUid), uuid, name, model);
            d.puuid = hubUuid;
        }
    }

    /** Sets a device's bind state as a device reports it (the type the app polls on device/bind-status). */
    public static void reportBindStatus(String account, String uuid, int type) {
        synchronized (store) {
            reportBind(existing(account), uuid, type);
        }
    }

    /** Gives a device a running cloud plan, or ends it. Devices have none unless a test calls this. */
    public static void setCloudPlan(String uuid, boolean active) {
        synchronized (store) {
            CloudStore.Device d = store.devices.get(uuid);
            if (d == null) {
                throw new IllegalArgumentException("no device " + uuid);
            }
            d.planEnd = active ? CloudStore.now() + 30L * 24 * 3600 : 0;
        }
    }

    /** Puts a system message (type as SystemMessagePresenterImpl reads it, msg its body) in the account's inbox. */
    public static long addSystemMessage(String account, int type, Map<String, Object> msg) {
        synchronized (store) {
            return store.addMessage(existing(account).uid, type, null, msg).id;
        }
    }

    /** Records a device event message (motion, ring, ...) for a device. */
    public static long addDeviceMessage(String uuid, int type, String files) {
        synchronized (store) {
            return store.addDeviceMessage(uuid, type, files).id;
        }
    }

    /**
     * What an IoT device does once it has the register code the app sent it over BLE: registers
     * with the IoT core under that code's account. Returns false for an unknown or expired code.
     */
    public static boolean registerIotDevice(String registerCode, String deviceId, int modelId, String name) {
        synchronized (store) {
            for (CloudStore.RegisterCode rc : store.registerCodes) {
                if (rc.code.equals(registerCode) && rc.expired > CloudStore.now()) {
                    CloudStore.IotDevice d = new CloudStore.IotDevice();
                    d.deviceId = deviceId;
                    d.ownerUid = rc.uid;
                    d.modelId = modelId;
                    d.name = name;
                    store.iotDevices.put(deviceId, d);
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("device_id", deviceId);
                    r.put("last_code", IOT_SUCCESS);
                    r.put("last_message", "success");
                    r.put("update_at", CloudStore.now());
                    r.put("register_code", registerCode);
                    rc.result = r;
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("code", IOT_SUCCESS);
                    data.put("device_id", deviceId);
                    tell(rc.uid, "register_device_update", data);
                    return true;
                }
            }
            return false;
        }
    }

    private static CloudStore.Account existing(String account) {
        CloudStore.Account a = store.account(account);
        if (a == null) {
            throw new IllegalArgumentException("no account " + account);
        }
        return a;
    }

    static void reportBind(CloudStore.Account a, String uuid, int type) {
        CloudStore.Device d = store.devices.get(uuid);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("account", a.account);
        info.put("product_name", d == null ? "" : d.name);
        info.put("product_model", d == null ? "" : d.type);
        info.put("model", d == null ? "" : d.type);
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("type", type);
        status.put("msg", "");
        status.put("uuid", uuid);
        status.put("data", info);
        store.bindStatus.put(a.uid, status);
        if (d != null && !d.puuid.isEmpty()) {
            store.bindStatus.put(a.uid + "|" + d.puuid, status);
        }
    }

    // ---- HTTP ----
    // A plain HTTP/1.1 server: the app's common interceptor sends header names (its encoded ones)
    // that stricter servers refuse, and every request is taken as it comes.

    private static void accept(ServerSocket listening) {
        while (!listening.isClosed()) {
            try {
                Socket socket = listening.accept();
                executor.execute(() -> connection(socket));
            } catch (IOException | RuntimeException e) {
                // closed by stop(), or the executor is shut down
            }
        }
    }

    private static void connection(Socket socket) {
        connections.add(socket);
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                String requestLine = readLine(in);
                if (requestLine == null) {
                    return;
                }
                if (requestLine.isEmpty()) {
                    continue;
                }
                String[] parts = requestLine.split(" ");
                Map<String, List<String>> headers = new LinkedHashMap<>();
                for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        headers.computeIfAbsent(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), k -> new ArrayList<>())
                                .add(line.substring(colon + 1).trim());
                    }
                }
                byte[] raw = readBody(in, headers);
                byte[][] answer = serve(parts[0].toUpperCase(Locale.ROOT), parts.length > 1 ? parts[1] : "/", headers, raw);
                String head = "HTTP/1.1 " + new String(answer[0], StandardCharsets.US_ASCII) + "\r\n"
                        + "Content-Type: " + new String(answer[1], StandardCharsets.US_ASCII) + "\r\n"
                        + "Content-Length: " + answer[2].length + "\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.US_ASCII));
                out.write(answer[2]);
                out.flush();
                if ("close".equalsIgnoreCase(first(headers, "connection"))) {
                    return;
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            connections.remove(socket);
        }
    }

    /** Returns the status line tail, the content type and the body. */
    private static byte[][] serve(String method, String target, Map<String, List<String>> headers, byte[] raw) {
        try {
            int q = target.indexOf('?');
            String rawPath = q < 0 ? target : target.substring(0, q);
            String path = rawPath.replaceAll("/+", "/");
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.startsWith("blob/")) {
                return serveBlob(method, path, raw);
            }
            if (path.endsWith("pack/list")) {
                byte[] page = DeviceRoutes.packListPage(parseForm(q < 0 ? null : target.substring(q + 1))).getBytes(StandardCharsets.UTF_8);
                return new byte[][]{"200 OK".getBytes(StandardCharsets.US_ASCII), "text/html; charset=utf-8".getBytes(StandardCharsets.US_ASCII), page};
            }
            if (path.endsWith("app/log/report")) {
                return json("200 OK", PanelRoutes.report(parseBody(first(headers, "content-type"), raw)));
            }
            boolean iot = path.startsWith("iot/");
            if (iot) {
                path = path.substring(4);
            }
            Map<String, String> query = parseForm(q < 0 ? null : target.substring(q + 1));
            Call call = new Call(method, path, query, parseBody(first(headers, "content-type"), raw), headers);
            Object answer = dispatch(iot ? iotRoutes : routes, call, iot);
            if (answer == null) {
                System.err.println("cloud stand-in: no answer for " + method + " " + rawPath);
                return json("404 Not Found", envelope(iot, 1999, "no such path", null));
            }
            return json("200 OK", answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json("500 Internal Server Error", envelope(false, 5000, e.toString(), null));
        }
    }

    private static byte[][] json(String status, Object body) {
        return new byte[][]{status.getBytes(StandardCharsets.US_ASCII),
                "application/json; charset=utf-8".getBytes(StandardCharsets.US_ASCII),
                gson.toJson(body).getBytes(StandardCharsets.UTF_8)};
    }

    private static String first(Map<String, List<String>> headers, String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in, Map<String, List<String>> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(first(headers, "transfer-encoding"))) {
            for (String size = readLine(in); size != null; size = readLine(in)) {
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    while (true) {
                        String trailer = readLine(in);
                        if (trailer == null || trailer.isEmpty()) {
                            break;
                        }
                    }
                    break;
                }
                body.write(readExactly(in, n));
                readLine(in);
            }
            return body.toByteArray();
        }
        String length = first(headers, "content-length");
        return length == null ? new byte[0] : readExactly(in, Integer.parseInt(length.trim()));
    }

    private static byte[] readExactly(InputStream in, int n) throws IOException {
        byte[] data = new byte[n];
        int off = 0;
        while (off < n) {
            int read = in.read(data, off, n - off);
            if (read < 0) {
                throw new IOException("body cut short");
            }
            off += read;
        }
        return data;
    }

    private static Object dispatch(Map<String, Route> table, Call call, boolean iot) {
        String[] segs = call.path.split("/");
        Route best = null;
        String[] bestParams = null;
        int bestLen = -1;
        for (Map.Entry<String, Route> e : table.entrySet()) {
            int space = e.getKey().indexOf(' ');
            if (!e.getKey().substring(0, space).equals(call.method)) {
                continue;
            }
            String[] pattern = e.getKey().substring(space + 1).split("/");
            if (pattern.length > segs.length || pattern.length <= bestLen) {
                continue;
            }
            List<String> params = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                String seg = segs[segs.length - pattern.length + i];
                if (pattern[i].startsWith("{")) {
                    params.add(decode(seg));
                } else {
                    match = pattern[i].equals(seg);
                }
            }
            if (match) {
                best = e.getValue();
                bestParams = params.toArray(new String[0]);
                bestLen = pattern.length;
            }
        }
        if (best == null) {
            return null;
        }
        call.params = bestParams;
        synchronized (store) {
            resolveUser(call, iot);
            try {
                Object data = best.handle(call);
                return envelope(iot, iot ? IOT_SUCCESS : SUCCESS, "success", data);
            } catch (Reply r) {
                int code = iot && r.code == TOKEN_EXPIRED ? IOT_UNAUTHORIZED : r.code;
                return envelope(iot, code, r.getMessage(), null);
            }
        }
    }

    static Map<String, Object> envelope(boolean iot, int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put(iot ? "message" : "msg", msg);
        m.put("data", data);
        return m;
    }

    /**
     * The caller is the session whose access token the request carries: the gateway's api-token
     * or Authorization (uid@token) header, or any header holding a live token (the common
     * interceptor's header names are sent in their encoded form).
     */
    private static void resolveUser(Call call, boolean iot) {
        List<String> candidates = new ArrayList<>();
        String auth = first(call.headers, "authorization");
        if (auth != null && auth.contains("@")) {
            candidates.add(auth.substring(auth.indexOf('@') + 1));
        }
        if (!iot) {
            for (List<String> values : call.headers.values()) {
                candidates.addAll(values);
            }
        }
        for (String token : candidates) {
            CloudStore.Session s = store.sessions.get(token.trim());
            if (s != null) {
                if (s.expiresAt > CloudStore.now()) {
                    call.user = store.accountByUid(s.uid);
                    call.token = s.token;
                }
                return;
            }
        }
    }

    /** Files the app uploads to a pre-signed URL (PUT) and reads back (GET). */
    private static byte[][] serveBlob(String method, String path, byte[] raw) {
        synchronized (store) {
            if ("PUT".equals(method)) {
                store.blobs.put(path, raw);
                return new byte[][]{"200 OK".getBytes(StandardCharsets.US_ASCII), "text/plain".getBytes(StandardCharsets.US_ASCII), new byte[0]};
            }
            byte[] data = store.blobs.get(path);
            return new byte[][]{(data == null ? "404 Not Found" : "200 OK").getBytes(StandardCharsets.US_ASCII),
                    "application/octet-stream".getBytes(StandardCharsets.US_ASCII), data == null ? new byte[0] : data};
        }
    }

    private static JsonObject parseBody(String type, byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
        JsonObject o = new JsonObject();
        if (type != null && type.contains("x-www-form-urlencoded")) {
            for (Map.Entry<String, String> e : parseForm(text).entrySet()) {
                o.addProperty(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> m = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return m;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            m.putIfAbsent(k, v);
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---- CAM-PLAYBACK: cloud recordings ----

    /**
     * Keeps a recording of a camera in the cloud: startTime in epoch seconds, its length in seconds
     * and the events it caught, named as the file record names them (m motion, s sound, r ring,
     * human, ...); the others read -1, as absent.
     */
    public static void addRecording(String uuid, long startTime, int seconds, String... events) {
        Map<String, Object> e = new LinkedHashMap<>();
        for (String key : new String[]{"c", "a", "m", "pkg", "r", "p", "animal", "face", "human", "vehicle", "s"}) {
            e.put(key, java.util.Arrays.asList(events).contains(key) ? 0 : -1);
        }
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("start", startTime);
        file.put("l", seconds);
        file.put("e", e);
        synchronized (store) {
            store.recordings.computeIfAbsent(uuid, k -> new ArrayList<>()).add(file);
        }
    }

    /** A camera's recordings on one day (filedate yyyyMMdd, UTC), each with its start s in seconds from that day's start. */
    static List<Object> recordingsOn(String uuid, String fileDate) {
        List<Object> found = new ArrayList<>();
        long dayStart;
        try {
            dayStart = java.time.LocalDate.parse(fileDate, java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
                    .atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond();
        } catch (RuntimeException e) {
            throw new Reply(PARAM_LESS, "bad filedate " + fileDate);
        }
        for (Map<String, Object> file : store.recordings.getOrDefault(uuid, new ArrayList<>())) {
            long offset = (Long) file.get("start") - dayStart;
            if (offset >= 0 && offset < 24 * 3600) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("s", offset);
                info.put("l", file.get("l"));
                info.put("e", file.get("e"));
                found.add(info);
            }
        }
        return found;
    }

    // ---- CAM-LIST: what a device reports of itself ----

    /** What a camera does once it is put to sleep (0) or woken (1): tells the cloud its open status. */
    public static void reportOpenStatus(String uuid, int openStatus) {
        synchronized (store) {
            CloudStore.Device d = store.devices.get(uuid);
            if (d != null) {
                d.openStatus = openStatus;
            }
        }
    }

    /** What a device reports of its Wi-Fi signal (dBm) and battery (mV) as they change. */
    public static void reportLevels(String uuid, int wifiLevel, int batteryLevel) {
        synchronized (store) {
            CloudStore.Device d = store.devices.get(uuid);
            if (d != null) {
                d.wifiLevel = wifiLevel;
                d.batteryLevel = batteryLevel;
            }
        }
    }

    // ---- BELL-QUICK: a doorbell's custom quick replies ----

    /** What a doorbell does once it keeps a recorded quick reply: tells the cloud its slot and name. */
    public static void reportQuickReply(String uuid, int sort, String name) {
        synchronized (store) {
            store.quickReplies.computeIfAbsent(uuid, k -> new LinkedHashMap<>()).put(sort, name);
        }
    }

    /** quick/list: the doorbell's custom slots 3 to 5 in order, an unrecorded one with an empty name. */
    static List<Object> quickRepliesOf(String uuid) {
        Map<Integer, String> kept = store.quickReplies.getOrDefault(uuid, new LinkedHashMap<>());
        List<Object> list = new ArrayList<>();
        for (int sort = 3; sort <= 5; sort++) {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("name", kept.getOrDefault(sort, ""));
            reply.put("sort", sort);
            list.add(reply);
        }
        return list;
    }

    // ---- CAM-SET, BELL-INFO: firmware; BELL-CHIME: a hub's downloadable chime tone ----

    /**
     * Releases a newer firmware for a model: version/hard and version/gateway-child offer it with
     * the url of its package (key) and the package's md5, for a device to fetch and install.
     */
    public static void releaseFirmware(String model, String version) {
        String text = "firmware " + model + " " + version;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", model);
        m.put("model", model);
        m.put("version_code", version);
        m.put("currentVersionCode", version);
        m.put("log", "");
        m.put("md5", CloudStore.md5(text));
        synchronized (store) {
            String blob = "blob/firmware/" + store.randomHex(8) + ".tar";
            store.blobs.put(blob, text.getBytes(StandardCharsets.UTF_8));
            m.put("key", root() + "/" + blob);
            store.firmware.put(model, m);
        }
    }

    /** What a device does while it upgrades: tells its state (upgrade-status), and once installed the version it runs. */
    public static void reportUpgrade(String uuid, int type, String version) {
        synchronized (store) {
            CloudStore.Device d = store.devices.get(uuid);
            if (d != null) {
                d.upgradeType = type;
                d.version = version == null ? d.version : version;
            }
        }
    }

    /** Puts a chime tone for the hub in the cloud: file/last-ring offers it, with the hub's download state. */
    public static void addChimeRing(String hubUuid, String name) {
        String text = "chime " + name;
        Map<String, Object> ring = new LinkedHashMap<>();
        ring.put("name", name);
        ring.put("now_name", name);
        ring.put("md5", CloudStore.md5(text));
        synchronized (store) {
            String blob = "blob/ring/" + store.randomHex(8) + ".wav";
            store.blobs.put(blob, text.getBytes(StandardCharsets.UTF_8));
            ring.put("ext", root() + "/" + blob);
            CloudStore.Device hub = store.devices.get(hubUuid);
            hub.lastRing = ring;
            hub.ringStatus = "0";
        }
    }

    /** What a hub does with the tone of that md5: tells 1 while it downloads it, 2 once it holds it, 3 when that failed. */
    public static void reportRingDownload(String hubUuid, String md5, int status) {
        synchronized (store) {
            CloudStore.Device hub = store.devices.get(hubUuid);
            if (hub != null && hub.lastRing != null && hub.lastRing.get("md5").equals(md5)) {
                hub.ringStatus = String.valueOf(status);
            }
        }
    }

    /**
     * What the IoT core's broker sees of a client's connection: a device (client id device_<id>) is
     * online while it is connected, and its account's app is told each change (device_onoffline).
     */
    public static void reportIotConnection(String clientId, boolean connected) {
        Map<String, Object> data = new LinkedHashMap<>();
        String uid;
        synchronized (store) {
            CloudStore.IotDevice d = clientId.startsWith("device_") ? store.iotDevices.get(clientId.substring(7)) : null;
            if (d == null) {
                return;
            }
            d.online = connected ? 1 : 0;
            data.put("device_id", d.deviceId);
            data.put("online", d.online);
            uid = d.ownerUid;
        }
        tell(uid, "device_onoffline", data);
    }

    /**
     * What the IoT core's broker sees a device (client id device_<id>) report on its atr/post topic:
     * the attributes it reports (its switch's OnOff) are kept in its data, which its list hands out.
     */
    public static void reportIotAttributes(String clientId, String topic, String payload) {
        if (!clientId.startsWith("device_") || !topic.endsWith("/atr/post")) {
            return;
        }
        JsonElement params = JsonParser.parseString(payload).getAsJsonObject().get("params");
        synchronized (store) {
            CloudStore.IotDevice d = store.iotDevices.get(clientId.substring(7));
            if (d != null && params != null && params.isJsonObject()) {
                d.tags.putAll(gson.fromJson(params, Map.class));
            }
        }
    }

    // The IoT core tells the account's app on its MQTT topic that a device registered (PAIR-IOT over
    // BLE) or went on- or offline.
    private static void tell(String uid, String type, Map<String, Object> data) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("timestamp", CloudStore.now());
        message.put("type", type);
        message.put("data", data);
        try {
            MqttClient client = new MqttClient("tcp://" + mqttHostPort(), "iot_core_" + System.nanoTime(), new MemoryPersistence());
            client.connect();
            client.publish("icv1/user/" + uid, gson.toJson(message).getBytes(StandardCharsets.UTF_8), 1, false);
            client.disconnect();
            client.close();
        } catch (MqttException e) {
            // No broker: the app reads a registration from user/last_register_result instead.
        }
    }
}
