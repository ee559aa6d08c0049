// Stand-in for the app's cloud (not reachable here): the in-memory records of CloudServer -
// accounts, sessions, verify codes, devices, shares, messages, cloud plans, feedback and IoT-core
// devices - and the JSON shapes the app's entities read them in.
package com.dorbevo.standin.cloud;

import com.tuya.smart.home.sdk.TuyaCloud;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps an in-memory copy of the cloud's records in insertion-ordered maps and lists, and turns
 * them into the string-keyed maps that are sent back as JSON answers. Accounts are keyed by their
 * trimmed, lowercased name. Their uids are 100000 plus a value from the counter that also numbers
 * messages and device messages, so the first account made gets uid 100001. A user sees a device if
 * they own it, or if a share with status 3 names either the device or its hub (puuid). An IoT-core
 * device is visible only to its owner or through a share marked "accept". Deleting an account also
 * drops its sessions, owned devices, shares, messages and IoT devices, but leaves its device
 * messages, feedback and IoT shares. Only the counter is synchronized.
 */
final class CloudStore {
    /** The firmware a device runs until it installs a newer one. */
    static final String FACTORY_FIRMWARE = "1.0.0";

    static final class Account {
        String uid;
        String account;
        String password;
        String country = "";
        String nickname = "";
        String photo = "";
        long registerTime;
        boolean twoAuth;
        final List<Map<String, Object>> trustedPhones = new ArrayList<>();
        int deleteStatus;
        long deleteTime;
        String deleteReason = "";
        final Map<String, Object> report = new LinkedHashMap<>();
        final Map<String, Object> tags = new LinkedHashMap<>();
    }

    static final class Session {
        String uid;
        String token;
        String refreshToken;
        long expiresAt;
    }

    static final class Device {
        String uuid;
        String name;
        String type;
        String ownerUid;
        String puuid = "";
        boolean hub;
        int online = 1;
        int openStatus = 1;
        int isNotice = 1;
        int sort;
        String version = FACTORY_FIRMWARE;
        /** The upgrade state the device last reported: 0 none, 1 downloading, 2 downloaded, 3 installing, 4 installed, 5 failed, 6 running it. */
        int upgradeType;
        /** A hub's downloadable chime tone (name, md5, ext: its url) and the hub's download state, "0" to "3". */
        Map<String, Object> lastRing;
        String ringStatus = "0";
        String timingConfig = "";
        Object aiConfig;
        long time;
        long planEnd;
        /** As the device reports them: Wi-Fi signal in dBm, battery in mV (2800 empty, 4300 full). */
        int wifiLevel = -45;
        int batteryLevel = 4300;
    }

    static final class Share {
        int id;
        String uuid;
        String ownerUid;
        String toUid;
        int status;
        long msgId;
    }

    static final class Message {
        long id;
        String uid;
        String uuid = "";
        int type;
        int status;
        long time;
        Map<String, Object> msg = new LinkedHashMap<>();
    }

    static final class DeviceMessage {
        long id;
        String uuid;
        int type;
        int status;
        long time;
        long deviceTime;
        String files = "";
    }

    static final class IotDevice {
        String deviceId;
        String ownerUid;
        String name;
        int modelId;
        int online;
        String version = FACTORY_FIRMWARE;
        final Map<String, Object> tags = new LinkedHashMap<>();
    }

    static final class IotShare {
        int id;
        String deviceId;
        String ownerUid;
        String toUid;
        String status = "pending";
    }

    static final class RegisterCode {
        String code;
        String uid;
        long expired;
        Map<String, Object> result;
    }

    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, String> codes = new LinkedHashMap<>();
    final Map<String, String> lastCodes = new LinkedHashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final List<Share> shares = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<DeviceMessage> deviceMessages = new ArrayList<>();
    final Map<String, Map<String, Object>> bindStatus = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, IotDevice> iotDevices = new LinkedHashMap<>();
    final List<IotShare> iotShares = new ArrayList<>();
    final List<RegisterCode> registerCodes = new ArrayList<>();
    final Map<String, byte[]> blobs = new LinkedHashMap<>();
    /** Cloud recordings by camera: start (epoch seconds), length, event flags. */
    final Map<String, List<Map<String, Object>>> recordings = new LinkedHashMap<>();
    /** Custom quick replies by doorbell, then by slot (sort), their names as the app sent them. */
    final Map<String, Map<Integer, String>> quickReplies = new LinkedHashMap<>();
    /** Newer firmware released by model, as the AppVersionResult the cloud offers for it. */
    final Map<String, Map<String, Object>> firmware = new LinkedHashMap<>();
    /** Seven days: the app multiplies the int expire_time by 1000 as an int, so it must stay under 24 days. */
    long tokenLifetimeSeconds = 7L * 24 * 3600;

    synchronized long nextId() {
        return nextId++;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String randomDigits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.ROOT, "%02x", x & 0xff));
        }
        return sb.toString();
    }

    /** Lowercase hex MD5, the form in which the app sends passwords. */
    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format(Locale.ROOT, "%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- accounts, sessions and codes ----

    static String key(String account) {
        return account == null ? "" : account.trim().toLowerCase(Locale.ROOT);
    }

    Account account(String account) {
        return accounts.get(key(account));
    }

    Account accountByUid(String uid) {
        for (Account a : accounts.values()) {
            if (a.uid.equals(uid)) {
                return a;
            }
        }
        return null;
    }

    Account createAccount(String account, String md5Password, String country) {
        Account a = new Account();
        a.uid = String.valueOf(100000 + nextId());
        a.account = account.trim();
        a.password = md5Password;
        a.country = country == null ? "" : country;
        a.nickname = a.account.contains("@") ? a.account.substring(0, a.account.indexOf('@')) : a.account;
        TuyaCloud.get().nameAccount(a.uid, a.nickname);
        a.registerTime = now();
        accounts.put(key(account), a);
        return a;
    }

    void removeAccount(Account a) {
        accounts.remove(key(a.account));
        sessions.values().removeIf(s -> s.uid.equals(a.uid));
        devices.values().removeIf(d -> d.ownerUid.equals(a.uid));
        shares.removeIf(s -> s.ownerUid.equals(a.uid) || s.toUid.equals(a.uid));
        messages.removeIf(m -> m.uid.equals(a.uid));
        iotDevices.values().removeIf(d -> d.ownerUid.equals(a.uid));
    }

    Session newSession(Account a) {
        Session s = new Session();
        s.uid = a.uid;
        s.token = randomHex(16);
        s.refreshToken = randomHex(16);
        s.expiresAt = now() + tokenLifetimeSeconds;
        sessions.put(s.token, s);
        return s;
    }

    Session sessionByRefresh(String refreshToken) {
        for (Session s : sessions.values()) {
            if (refreshToken.equals(s.refreshToken)) {
                return s;
            }
        }
        return null;
    }

    /** Login and register answers: LoginResult / RegisterResult. */
    Map<String, Object> loginResult(Account a, Session s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", a.uid);
        m.put("api_token", s.token);
        m.put("refresh_token", s.refreshToken);
        m.put("expire_time", (int) tokenLifetimeSeconds);
        m.put("register_country", a.country);
        m.put("delete_status", a.deleteStatus);
        m.put("isdebug", 0);
        return m;
    }

    String issueCode(String purpose, String account) {
        String code = randomDigits(6);
        codes.put(purpose + "|" + key(account), code);
        lastCodes.put(key(account), code);
        return code;
    }

    boolean codeMatches(String purpose, String account, String code) {
        String kept = codes.get(purpose + "|" + key(account));
        return kept != null && code != null && kept.equals(code.trim());
    }

    void consumeCode(String purpose, String account) {
        codes.remove(purpose + "|" + key(account));
    }

    Map<String, Object> userInfo(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", a.uid);
        m.put("account", a.account);
        m.put("nickname", a.nickname);
        m.put("photo", a.photo);
        m.put("country", a.country);
        m.put("level", 0);
        m.put("register_time", a.registerTime);
        m.put("free_cloud_status", 0);
        m.put("two_auth", a.twoAuth ? 1 : 0);
        return m;
    }

    // ---- devices ----

    Device addDevice(Account owner, String uuid, String name, String type) {
        Device d = new Device();
        d.uuid = uuid;
        d.name = name;
        d.type = type;
        d.ownerUid = owner.uid;
        d.time = now();
        d.sort = devices.size();
        devices.put(uuid, d);
        return d;
    }

    boolean canSee(Account a, Device d) {
        if (d.ownerUid.equals(a.uid)) {
            return true;
        }
        String top = d.puuid.isEmpty() ? d.uuid : d.puuid;
        for (Share s : shares) {
            if (s.status == 3 && s.toUid.equals(a.uid) && (s.uuid.equals(d.uuid) || s.uuid.equals(top))) {
                return true;
            }
        }
        return false;
    }

    List<Device> visibleDevices(Account a) {
        List<Device> list = new ArrayList<>();
        for (Device d : devices.values()) {
            if (canSee(a, d)) {
                list.add(d);
            }
        }
        list.sort((x, y) -> Integer.compare(x.sort, y.sort));
        return list;
    }

    List<Device> children(String hubUuid) {
        List<Device> list = new ArrayList<>();
        for (Device d : devices.values()) {
            if (hubUuid != null && hubUuid.equals(d.puuid)) {
                list.add(d);
            }
        }
        return list;
    }

    /** BindDevice as the viewer sees it: bind_type 1 for the owner, 2 for a shared device. */
    Map<String, Object> bindDevice(Device d, Account viewer) {
        Account owner = accountByUid(d.ownerUid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.sort + 1);
        m.put("bind_type", viewer != null && d.ownerUid.equals(viewer.uid) ? 1 : 2);
        m.put("name", d.name);
        m.put("uuid", d.uuid);
        m.put("sn", d.uuid);
        m.put("mac", "");
        m.put("version", d.version);
        m.put("local_ip", 0);
        m.put("wanip", 0);
        m.put("type", d.type);
        m.put("model", d.type);
        m.put("time", d.time);
        m.put("hb_server", 0);
        m.put("hb_port", 0);
        m.put("hb_domain", "");
        m.put("open_status", d.openStatus);
        m.put("online", d.online);
        m.put("zone", 0);
        m.put("is_google", 0);
        m.put("is_alexa", 0);
        m.put("puuid", d.puuid);
        m.put("wifi_level", d.wifiLevel);
        m.put("battery_level", d.batteryLevel);
        m.put("sort", d.sort);
        Device parent = d.puuid.isEmpty() || !devices.containsKey(d.puuid) ? d : devices.get(d.puuid);
        m.put("p_model", parent.type);
        m.put("p_version", parent.version);
        m.put("model_type", 0);
        m.put("secret", "");
        m.put("is_theft", 0);
        m.put("is_notice", d.isNotice);
        m.put("app_timing_config", d.timingConfig);
        m.put("mqtt_online", d.online);
        m.put("free_cloud_status", 0);
        m.put("account", owner == null ? "" : owner.account);
        m.put("nickname", owner == null ? "" : owner.nickname);
        return m;
    }

    /** PackInfoResult: status 1 while a plan set by a test runs, else 0 (unpaid). */
    Map<String, Object> packInfo(Device d, Account viewer) {
        long now = now();
        boolean active = d.planEnd > now;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", active ? d.sort + 1 : 0);
        m.put("uid", d.ownerUid);
        m.put("uuid", d.uuid);
        m.put("name", active ? "Cloud plan" : "");
        m.put("start_time", active ? d.planEnd - 30L * 24 * 3600 : 0);
        m.put("end_time", active ? d.planEnd : 0);
        m.put("total_time", active ? d.planEnd - now : 0);
        // the days of recordings the plan keeps, which playback offers and the cloud rows show
        m.put("file_time", active ? 30 : 0);
        m.put("status", active ? 1 : 0);
        m.put("owner", viewer != null && d.ownerUid.equals(viewer.uid) ? "1" : "0");
        m.put("is_event", 0);
        m.put("is_free", 0);
        m.put("exist_cloud", active ? 1 : 0);
        m.put("model", d.type);
        m.put("zone", 0);
        m.put("service_level", 0);
        m.put("sort_level", 0);
        return m;
    }

    // ---- messages ----

    Message addMessage(String uid, int type, String uuid, Map<String, Object> msg) {
        Message m = new Message();
        m.id = nextId();
        m.uid = uid;
        m.type = type;
        m.uuid = uuid == null ? "" : uuid;
        m.time = now();
        if (msg != null) {
            m.msg.putAll(msg);
        }
        messages.add(m);
        return m;
    }

    DeviceMessage addDeviceMessage(String uuid, int type, String files) {
        DeviceMessage m = new DeviceMessage();
        m.id = nextId();
        m.uuid = uuid;
        m.type = type;
        m.time = now();
        m.deviceTime = m.time;
        m.files = files == null ? "" : files;
        deviceMessages.add(m);
        return m;
    }

    Map<String, Object> messageJson(Message m) {
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("id", m.id);
        j.put("uid", Long.parseLong(m.uid));
        j.put("uuid", m.uuid);
        j.put("type", m.type);
        j.put("status", m.status);
        j.put("time", m.time);
        j.put("msg", m.msg);
        return j;
    }

    Map<String, Object> deviceMessageJson(DeviceMessage m) {
        Device d = devices.get(m.uuid);
        Account owner = d == null ? null : accountByUid(d.ownerUid);
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("id", m.id);
        j.put("uuid", m.uuid);
        j.put("account", owner == null ? "" : owner.account);
        j.put("nickname", owner == null ? "" : owner.nickname);
        j.put("device", d == null ? "" : d.name);
        j.put("device_time", m.deviceTime);
        j.put("type", m.type);
        j.put("status", m.status);
        j.put("time", m.time);
        j.put("file_time", m.deviceTime);
        j.put("files", m.files);
        return j;
    }

    /** A share message's body (MsgInfo). */
    Map<String, Object> shareMsg(Account about, Device d, Share s) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("account", about.account);
        msg.put("nickname", about.nickname);
        msg.put("device", d.name);
        msg.put("uuid", d.uuid);
        msg.put("share_id", s.id);
        msg.put("share_status", String.valueOf(s.status));
        return msg;
    }

    // ---- IoT core ----

    Map<String, Object> iotDeviceJson(IotDevice d, Account viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("device_id", d.deviceId);
        m.put("model_id", d.modelId);
        m.put("role", viewer != null && d.ownerUid.equals(viewer.uid) ? 1 : 2);
        // The name the app gives a device at pairing is its "am.name" tag.
        m.put("device_name", d.tags.getOrDefault("am.name", d.name));
        m.put("is_online", d.online);
        m.put("version", d.version);
        m.put("icon_url", "");
        m.put("data", d.tags);
        return m;
    }

    boolean canSeeIot(Account a, IotDevice d) {
        if (d.ownerUid.equals(a.uid)) {
            return true;
        }
        for (IotShare s : iotShares) {
            if (s.deviceId.equals(d.deviceId) && s.toUid.equals(a.uid) && "accept".equals(s.status)) {
                return true;
            }
        }
        return false;
    }
}
