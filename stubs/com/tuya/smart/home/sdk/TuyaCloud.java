// Stand-in for the Tuya SDK (not served here): the in-memory cloud that every stand-in instance
// reads and writes: accounts, homes and members, devices with their data points, groups, timers,
// shares, messages, and the simulated devices waiting to be paired. Results reach callers posted to
// the main looper, as the SDK's callbacks do.
package com.tuya.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeStatusListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TuyaCloud {

    /** A failure the cloud answers with: an error code and its message. */
    public static final class TuyaError extends RuntimeException {
        public final String code;

        public TuyaError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An account: bound to an account id (uid) by its first sign-in. */
    static final class Account {
        final String uid;
        /** Lowercase hex MD5 of the password, the form the app's own server knows it in. */
        String password;
        final User user;

        Account(String countryCode, String uid, String password) {
            this.uid = uid;
            this.password = md5(password);
            this.user = new User(uid, countryCode);
        }
    }

    /** Devices of one home shared with one user: a share relation. */
    static final class Share {
        final long memberId;
        final long homeId;
        final String ownerUid;
        final String uid;
        String remarkName;
        final List<String> devIds = new ArrayList<>();

        Share(long memberId, long homeId, String ownerUid, String uid) {
            this.memberId = memberId;
            this.homeId = homeId;
            this.ownerUid = ownerUid;
            this.uid = uid;
        }
    }

    /** A product of the catalogue: its data points with their codes, names and first values. */
    static final class Product {
        final ProductBean bean;
        final List<Object[]> points = new ArrayList<>();

        Product(String id, String name, String category) {
            this.bean = new ProductBean(id, name, category, null);
        }

        Product point(int dpId, String code, String type, Object value) {
            points.add(new Object[]{dpId, code, type, value, new JSONObject(true)});
            return this;
        }

        private JSONObject property(int dpId) {
            for (Object[] p : points) if ((int) p[0] == dpId) return (JSONObject) p[4];
            throw new IllegalArgumentException("No data point " + dpId);
        }

        /** The range of a number data point: from min to max by step, shown divided by 10^scale, in unit. */
        Product num(int dpId, int min, int max, int step, int scale, String unit) {
            property(dpId).fluentPut("min", min).fluentPut("max", max).fluentPut("step", step)
                    .fluentPut("scale", scale).fluentPut("unit", unit);
            return this;
        }

        /** The values an enum data point takes. */
        Product range(int dpId, String... values) {
            property(dpId).put("range", new JSONArray(java.util.Arrays.asList((Object[]) values)));
            return this;
        }

        ProductBean done() {
            JSONArray schema = new JSONArray();
            for (Object[] p : points) {
                JSONObject dp = new JSONObject(true);
                dp.put("id", p[0]);
                dp.put("code", p[1]);
                dp.put("type", "obj");
                dp.put("mode", "rw");
                JSONObject property = new JSONObject(true).fluentPut("type", p[2]);
                property.putAll((JSONObject) p[4]);
                dp.put("property", property);
                schema.add(dp);
            }
            return new ProductBean(bean.getId(), bean.getName(), bean.getCategory(), schema.toJSONString());
        }
    }

    private static TuyaCloud instance = new TuyaCloud();

    public static TuyaCloud get() {
        return instance;
    }

    /** Starts again from an empty cloud (accounts, homes, devices, ...). */
    public static synchronized void reset() {
        instance = new TuyaCloud();
    }

    private Handler handler;
    private long nextId = 1000001L;

    final Map<String, Account> accounts = new LinkedHashMap<>();
    Account current;
    final Map<Long, HomeBean> homes = new LinkedHashMap<>();
    final Map<Long, List<MemberBean>> members = new LinkedHashMap<>();
    final Map<String, DeviceBean> devices = new LinkedHashMap<>();
    /** Names the user gave a device's data points, by device id and data-point id (null until named). */
    final Map<String, Map<String, String>> dpNames = new LinkedHashMap<>();
    final Map<Long, GroupBean> groups = new LinkedHashMap<>();
    /** Timer tasks by task name and device or group id. */
    final Map<String, TimerTask> timers = new LinkedHashMap<>();
    final List<Share> shares = new ArrayList<>();
    final Map<String, List<MessageBean>> messages = new LinkedHashMap<>();
    final Map<String, Long> tokens = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, List<IDevListener>> devListeners = new LinkedHashMap<>();
    final Map<Long, List<IGroupListener>> groupListeners = new LinkedHashMap<>();
    final Map<Long, List<ITuyaHomeStatusListener>> homeStatusListeners = new LinkedHashMap<>();
    final List<ITuyaHomeChangeListener> homeChangeListeners = new CopyOnWriteArrayList<>();
    /** BLE devices in reach that no home has yet. */
    final List<ScanDeviceBean> nearbyBle = new ArrayList<>();
    /** The names the app's own server made its accounts with, by uid: their Tuya users go by them. */
    final Map<String, String> accountNames = new LinkedHashMap<>();
    /** The product of the Wi-Fi device that is waiting to be paired by EZ or AP. */
    String pairingProductId;
    /** The mode that device waits in: EZ or its own hotspot (AP); it answers that pairing only. */
    ActivatorModelEnum pairingMode = ActivatorModelEnum.TY_EZ;
    String pushToken;

    private TuyaCloud() {
        addProduct(new Product("3yhfkdoo1lvvmyti", "Smart Plug", "cz")
                .point(1, "switch_1", "bool", false)
                .point(9, "countdown_1", "value", 0)
                .point(38, "relay_status", "enum", "2")
                .point(40, "light_mode", "enum", "relay")
                .point(41, "child_lock", "bool", false)
                .point(42, "cycle_time", "string", "")
                .point(43, "random_time", "string", "")
                .num(9, 0, 86400, 1, 0, "s")
                .range(38, "0", "1", "2")
                .range(40, "none", "relay", "pos"));
        addProduct(new Product("ay2ung983p4qiz6j", "Power Strip", "pc")
                .point(1, "switch_1", "bool", false)
                .point(2, "switch_2", "bool", false)
                .point(3, "switch_3", "bool", false)
                .point(4, "switch_4", "bool", false)
                .point(7, "switch_usb1", "bool", false)
                .point(9, "countdown_1", "value", 0)
                .point(10, "countdown_2", "value", 0)
                .point(11, "countdown_3", "value", 0)
                .point(12, "countdown_4", "value", 0)
                .point(15, "countdown_usb1", "value", 0)
                .point(38, "relay_status", "enum", "2")
                .point(40, "light_mode", "enum", "relay")
                .point(41, "child_lock", "bool", false)
                .point(42, "cycle_time", "string", "")
                .point(43, "random_time", "string", "")
                .num(9, 0, 86400, 1, 0, "s").num(10, 0, 86400, 1, 0, "s").num(11, 0, 86400, 1, 0, "s")
                .num(12, 0, 86400, 1, 0, "s").num(15, 0, 86400, 1, 0, "s")
                .range(38, "0", "1", "2")
                .range(40, "none", "relay", "pos"));
        addProduct(new Product("lqo71fvxmaugesup", "Smart Bulb", "dj")
                .point(20, "switch_led", "bool", false)
                .point(21, "work_mode", "enum", "white")
                .point(22, "bright_value_v2", "value", 1000)
                .point(23, "temp_value_v2", "value", 500)
                .point(24, "colour_data_v2", "string", "000003e803e8")
                .point(25, "scene_data_v2", "string", "")
                .point(26, "countdown_1", "value", 0)
                .point(30, "rhythm_mode", "raw", "")
                .point(31, "sleep_mode", "raw", "")
                .point(32, "wakeup_mode", "raw", "")
                .range(21, "white", "colour", "scene", "music")
                .num(22, 10, 1000, 1, 0, "").num(23, 0, 1000, 1, 0, "").num(26, 0, 86400, 1, 0, "s"));
        addProduct(new Product("9eo0qllaxz3tyaoa", "Pet Feeder", "cwwsq")
                .point(1, "meal_plan", "raw", "")
                .point(3, "manual_feed", "value", 1)
                .point(14, "fault", "bitmap", 0)
                // TUYA-SET: the feeder settings read the indicator light at 19 and the power mode at 101
                .point(19, "light", "bool", true)
                .point(101, "power_mode", "enum", "ac_power_on")
                .range(101, "ac_power_on", "ac_power_off", "no_adapter")
                .num(3, 1, 12, 1, 0, ""));
        pairingProductId = "3yhfkdoo1lvvmyti";
    }

    private void addProduct(Product product) {
        products.put(product.bean.getId(), product);
    }

    // region threading

    /** Runs r on the main looper. */
    public void post(Runnable r) {
        postDelayed(r, 0);
    }

    public synchronized void postDelayed(Runnable r, long delayMillis) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(r, delayMillis);
    }

    public synchronized void cancel(Runnable r) {
        if (handler != null) handler.removeCallbacks(r);
    }

    synchronized long newId() {
        return nextId++;
    }

    // endregion

    // region accounts

    /** Binds uid to a new account with this password (what a first sign-in does). */
    public synchronized User register(String countryCode, String uid, String password) {
        if (uid == null || uid.isEmpty()) throw new TuyaError("USER_NAME_IS_EMPTY", "The account id is empty");
        if (accounts.containsKey(uid)) throw new TuyaError("USER_EXISTS", "The account is already registered");
        Account account = new Account(countryCode, uid, password);
        account.user.setNickName(accountNames.getOrDefault(uid, uid));
        accounts.put(uid, account);
        return account.user;
    }

    /** The app's own server tells the name it made an account with. */
    public synchronized void nameAccount(String uid, String name) {
        accountNames.put(uid, name);
    }

    /** The app's own server sets a user's new password (as MD5) when the user changes or resets it. */
    public synchronized void changePassword(String uid, String md5Password) {
        Account account = accounts.get(uid);
        if (account != null) {
            account.password = md5Password;
        }
    }

    static String md5(String text) {
        if (text == null) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                sb.append(String.format(java.util.Locale.ROOT, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether logging in with an unknown uid registers it with that password (true, the default:
     * the app's own server creates its users' Tuya accounts, so their first login finds none here),
     * or fails with USER_NOT_EXISTS (false: accounts must come from register first).
     */
    private boolean registerOnFirstLogin = true;

    public synchronized void setRegisterOnFirstLogin(boolean register) {
        registerOnFirstLogin = register;
    }

    synchronized User login(String countryCode, String uid, String password) {
        if (uid == null || uid.isEmpty()) throw new TuyaError("USER_NAME_IS_EMPTY", "The account id is empty");
        Account account = accounts.get(uid);
        if (account == null) {
            if (!registerOnFirstLogin) throw new TuyaError("USER_NOT_EXISTS", "The account is not registered");
            register(countryCode, uid, password);
            account = accounts.get(uid);
        } else if (account.password == null ? password != null : !account.password.equals(md5(password))) {
            throw new TuyaError("USER_PASSWD_WRONG", "Incorrect account or password");
        }
        current = account;
        return account.user;
    }

    synchronized void logout() {
        current = null;
    }

    public synchronized User currentUser() {
        return current == null ? null : current.user;
    }

    synchronized String uid() {
        if (current == null) throw new TuyaError("USER_SESSION_LOSS", "Not signed in");
        return current.uid;
    }

    // endregion

    // region homes and members

    synchronized HomeBean createHome(String name, double lon, double lat, String geoName, List<String> roomNames) {
        if (name == null || name.trim().isEmpty()) throw new TuyaError("HOME_NAME_EMPTY", "The home needs a name");
        HomeBean home = new HomeBean();
        home.homeId = newId();
        home.name = name;
        home.lon = lon;
        home.lat = lat;
        home.geoName = geoName;
        home.ownerId = uid();
        int order = 0;
        if (roomNames != null) {
            for (String roomName : roomNames) {
                RoomBean room = new RoomBean();
                room.roomId = newId();
                room.name = roomName;
                room.displayOrder = order++;
                home.rooms.add(room);
            }
        }
        homes.put(home.homeId, home);
        List<MemberBean> list = new ArrayList<>();
        list.add(new MemberBean(newId(), home.homeId, current.user.getNickName(), home.ownerId, current.user.getPhoneCode(), true));
        members.put(home.homeId, list);
        return detail(home.homeId);
    }

    /** A home the signed-in user owns or is a member of. */
    synchronized HomeBean home(long homeId) {
        HomeBean home = homes.get(homeId);
        if (home == null || !canSee(home)) throw new TuyaError("HOME_NOT_EXIST", "The home does not exist");
        return home;
    }

    private boolean canSee(HomeBean home) {
        String uid = uid();
        if (uid.equals(home.ownerId)) return true;
        for (MemberBean member : members.getOrDefault(home.homeId, new ArrayList<>())) {
            if (uid.equals(member.getAccount())) return true;
        }
        return false;
    }

    synchronized List<HomeBean> homeList() {
        uid();
        List<HomeBean> list = new ArrayList<>();
        for (HomeBean home : homes.values()) {
            if (canSee(home)) list.add(detail(home.homeId));
        }
        return list;
    }

    /** The home with its devices, groups and the devices shared with the signed-in user, as they are now. */
    synchronized HomeBean detail(long homeId) {
        HomeBean home = home(homeId);
        home.admin = uid().equals(home.ownerId);
        home.role = home.admin ? 2 : 0;
        home.deviceList = new ArrayList<>();
        for (DeviceBean device : devices.values()) {
            if (device.homeId == homeId) home.deviceList.add(view(device));
        }
        home.groupList = new ArrayList<>();
        for (GroupBean group : groups.values()) {
            if (group.homeId == homeId) home.groupList.add(group);
        }
        home.sharedDeviceList = sharedWithMe();
        return home;
    }

    synchronized void updateHome(long homeId, String name, double lon, double lat, String geoName) {
        HomeBean home = ownHome(homeId);
        if (name == null || name.trim().isEmpty()) throw new TuyaError("HOME_NAME_EMPTY", "The home needs a name");
        home.name = name;
        home.lon = lon;
        home.lat = lat;
        home.geoName = geoName;
    }

    synchronized void dismissHome(long homeId) {
        ownHome(homeId);
        for (DeviceBean device : new ArrayList<>(devices.values())) {
            if (device.homeId == homeId) removeDevice(device.devId);
        }
        homes.remove(homeId);
        members.remove(homeId);
        shares.removeIf(share -> share.homeId == homeId);
    }

    private HomeBean ownHome(long homeId) {
        HomeBean home = home(homeId);
        if (!uid().equals(home.ownerId)) throw new TuyaError("PERMISSION_DENIED", "Only the owner of the home can do this");
        return home;
    }

    synchronized MemberBean addMember(long homeId, String name, String account, String countryCode, boolean admin) {
        HomeBean home = ownHome(homeId);
        if (!accounts.containsKey(account)) throw new TuyaError("USER_NOT_EXISTS", "The account is not registered");
        List<MemberBean> list = members.get(homeId);
        for (MemberBean member : list) {
            if (member.getAccount().equals(account)) throw new TuyaError("MEMBER_EXISTS", "The account is already a member of the home");
        }
        MemberBean member = new MemberBean(newId(), homeId, name, account, countryCode, admin);
        list.add(member);
        message(account, "Home invitation", current.user.getNickName() + " added you to the home " + home.name, homeId);
        return member;
    }

    synchronized List<MemberBean> memberList(long homeId) {
        home(homeId);
        return new ArrayList<>(members.get(homeId));
    }

    synchronized void removeMember(long memberId) {
        for (Map.Entry<Long, List<MemberBean>> entry : members.entrySet()) {
            for (MemberBean member : entry.getValue()) {
                if (member.getMemberId() == memberId) {
                    HomeBean home = ownHome(entry.getKey());
                    if (member.getAccount().equals(home.ownerId)) throw new TuyaError("PERMISSION_DENIED", "The owner cannot be removed");
                    entry.getValue().remove(member);
                    return;
                }
            }
        }
        throw new TuyaError("MEMBER_NOT_EXISTS", "The member does not exist");
    }

    // endregion

    // region devices

    /** Sets the product of the Wi-Fi device that EZ and AP pairing find next. */
    public synchronized void setPairingProduct(String productId) {
        product(productId);
        pairingProductId = productId;
    }

    /** Puts the Wi-Fi device waiting to be paired into EZ or hotspot (AP) mode. */
    public synchronized void setPairingMode(ActivatorModelEnum mode) {
        pairingMode = mode;
    }

    /** Puts a BLE device of the product in reach; returns its uuid. */
    public synchronized String addNearbyBleDevice(String productId) {
        ProductBean product = product(productId);
        String uuid = String.format(Locale.ROOT, "ble%013d", newId());
        String mac = String.format(Locale.ROOT, "DC:23:4D:%02X:%02X:%02X", nextId % 256, (nextId / 256) % 256, (nextId / 65536) % 256);
        nearbyBle.add(new ScanDeviceBean(productId, product.getName(), uuid, mac));
        return uuid;
    }

    public synchronized ProductBean product(String productId) {
        Product product = products.get(productId);
        if (product == null) throw new TuyaError("PRODUCT_NOT_EXIST", "Unknown product " + productId);
        return product.done();
    }

    public synchronized ProductBean productOrNull(String productId) {
        return products.containsKey(productId) ? product(productId) : null;
    }

    /** A new device of the product in the home, with the product's first data-point values. */
    synchronized DeviceBean addDevice(long homeId, String productId, String uuid, String mac) {
        HomeBean home = homes.get(homeId);
        if (home == null) throw new TuyaError("HOME_NOT_EXIST", "The home does not exist");
        Product product = products.get(productId);
        if (product == null) throw new TuyaError("PRODUCT_NOT_EXIST", "Unknown product " + productId);
        long n = newId();
        DeviceBean device = new DeviceBean();
        device.devId = String.format(Locale.ROOT, "vdev%016d", n);
        device.productId = productId;
        device.name = product.bean.getName();
        device.category = product.bean.getCategory();
        device.uuid = uuid != null ? uuid : String.format(Locale.ROOT, "uuid%012d", n);
        device.mac = mac != null ? mac : String.format(Locale.ROOT, "68:57:2D:%02X:%02X:%02X", n % 256, (n / 256) % 256, (n / 65536) % 256);
        device.ip = "192.168.1." + (2 + n % 250);
        device.localKey = Long.toHexString(n * 2654435761L);
        device.homeId = homeId;
        device.ownerId = home.ownerId;
        device.time = System.currentTimeMillis() / 1000;
        device.schema = product.done().getSchemaInfo().getSchema();
        Map<String, String> names = new LinkedHashMap<>();
        for (Object[] p : product.points) {
            device.dps.put(String.valueOf(p[0]), p[3]);
            names.put(String.valueOf(p[0]), null);
        }
        devices.put(device.devId, device);
        dpNames.put(device.devId, names);
        for (ITuyaHomeStatusListener listener : homeStatusListeners(homeId)) {
            post(() -> listener.onDeviceAdded(device.devId));
        }
        return device;
    }

    /** The device as the signed-in user sees it, or null when they have no access to it. */
    public synchronized DeviceBean device(String devId) {
        DeviceBean device = devId == null ? null : devices.get(devId);
        if (device == null || current == null) return null;
        if (!current.uid.equals(device.ownerId) && !isMember(device.homeId) && !sharedWith(devId, current.uid)) return null;
        return view(device);
    }

    private DeviceBean view(DeviceBean device) {
        device.isShare = !uid().equals(device.ownerId) && !isMember(device.homeId);
        return device;
    }

    private boolean isMember(long homeId) {
        HomeBean home = homes.get(homeId);
        return home != null && canSee(home);
    }

    synchronized DeviceBean ownDevice(String devId) {
        DeviceBean device = device(devId);
        if (device == null) throw new TuyaError("DEVICE_NOT_EXIST", "The device does not exist");
        return device;
    }

    /** Sets the data points on the device; its listeners and the groups it is in hear the change. */
    synchronized void publishDps(String devId, Map<String, Object> dps) {
        DeviceBean device = ownDevice(devId);
        if (!device.getOnline()) throw new TuyaError("DEVICE_OFFLINE", "The device is offline");
        device.dps.putAll(dps);
        dpUpdate(devId, dps);
    }

    /** Tells the device's listeners about these data points. */
    synchronized void dpUpdate(String devId, Map<String, Object> dps) {
        String json = JSON.toJSONString(dps);
        for (IDevListener listener : devListeners(devId)) {
            post(() -> listener.onDpUpdate(devId, json));
        }
    }

    synchronized void renameDevice(String devId, String name) {
        DeviceBean device = ownDevice(devId);
        if (name == null || name.trim().isEmpty()) throw new TuyaError("NAME_EMPTY", "The name is empty");
        if (device.isShare) throw new TuyaError("PERMISSION_DENIED", "A shared device cannot be renamed");
        device.name = name;
        for (IDevListener listener : devListeners(devId)) {
            post(() -> listener.onDevInfoUpdate(devId));
        }
    }

    synchronized void removeDevice(String devId) {
        DeviceBean device = ownDevice(devId);
        if (device.isShare) throw new TuyaError("PERMISSION_DENIED", "A shared device can only be dropped from the share");
        devices.remove(devId);
        dpNames.remove(devId);
        for (GroupBean group : groups.values()) group.devIds.remove(devId);
        timers.keySet().removeIf(key -> key.endsWith("\u0000" + devId));
        for (Share share : shares) share.devIds.remove(devId);
        for (IDevListener listener : devListeners(devId)) {
            post(() -> listener.onRemoved(devId));
        }
        for (ITuyaHomeStatusListener listener : homeStatusListeners(device.homeId)) {
            post(() -> listener.onDeviceRemoved(devId));
        }
    }

    /** The device's data points with their codes, names and values, as JSON. */
    /** The device's data points: id, code, name and value of each (the device must be the signed-in user's). */
    public synchronized JSONArray dpList(String devId) {
        DeviceBean device = ownDevice(devId);
        Map<String, String> names = dpNames.get(devId);
        JSONArray list = new JSONArray();
        JSONArray schema = JSON.parseArray(device.schema);
        for (int i = 0; i < schema.size(); i++) {
            JSONObject point = schema.getJSONObject(i);
            String dpId = point.getString("id");
            JSONObject dp = new JSONObject(true);
            dp.put("dpId", point.getIntValue("id"));
            dp.put("code", point.getString("code"));
            dp.put("name", names.get(dpId));
            dp.put("value", device.dps.get(dpId));
            list.add(dp);
        }
        return list;
    }

    synchronized void renameDp(String devId, String dpId, String name) {
        DeviceBean device = ownDevice(devId);
        Map<String, String> names = dpNames.get(devId);
        if (!names.containsKey(dpId)) throw new TuyaError("DP_NOT_EXIST", "The device has no data point " + dpId);
        if (name == null || name.trim().isEmpty()) throw new TuyaError("NAME_EMPTY", "The name is empty");
        names.put(dpId, name);
        for (IDevListener listener : devListeners(device.devId)) {
            post(() -> listener.onDevInfoUpdate(devId));
        }
    }

    /** Device info as the cloud's device API gives it, as JSON. */
    synchronized JSONObject deviceInfo(String devId) {
        DeviceBean device = ownDevice(devId);
        JSONObject info = new JSONObject(true);
        info.put("devId", device.devId);
        info.put("name", device.name);
        info.put("productId", device.productId);
        info.put("uuid", device.uuid);
        info.put("ip", device.ip);
        info.put("mac", device.mac);
        info.put("verSw", device.verSw);
        info.put("isOnline", device.isOnline);
        info.put("activeTime", device.time);
        return info;
    }

    synchronized List<IDevListener> devListeners(String devId) {
        return new ArrayList<>(devListeners.getOrDefault(devId, new ArrayList<>()));
    }

    synchronized void listen(String devId, IDevListener listener, boolean add) {
        List<IDevListener> list = devListeners.computeIfAbsent(devId, k -> new ArrayList<>());
        if (add) list.add(listener); else list.remove(listener);
    }

    synchronized List<ITuyaHomeStatusListener> homeStatusListeners(long homeId) {
        return new ArrayList<>(homeStatusListeners.getOrDefault(homeId, new ArrayList<>()));
    }

    synchronized void listenHome(long homeId, ITuyaHomeStatusListener listener, boolean add) {
        List<ITuyaHomeStatusListener> list = homeStatusListeners.computeIfAbsent(homeId, k -> new ArrayList<>());
        if (add) list.add(listener); else list.remove(listener);
    }

    // endregion

    // region pairing

    synchronized String token(long homeId) {
        home(homeId);
        String token = "tk" + Long.toHexString(newId() * 40503L);
        tokens.put(token, homeId);
        return token;
    }

    synchronized long homeOfToken(String token) {
        Long homeId = token == null ? null : tokens.get(token);
        if (homeId == null || !homes.containsKey(homeId)) throw new TuyaError("TOKEN_INVALID", "The pairing token is not valid");
        return homeId;
    }

    synchronized ScanDeviceBean nearby(String uuid) {
        for (ScanDeviceBean bean : nearbyBle) {
            if (bean.getUuid().equals(uuid)) return bean;
        }
        return null;
    }

    /** Pairs the BLE device in reach with this uuid into the home of the token. */
    synchronized DeviceBean pairBle(String token, String uuid, boolean wifi) {
        long homeId = homeOfToken(token);
        ScanDeviceBean bean = nearby(uuid);
        if (bean == null) throw new TuyaError("DEVICE_NOT_FOUND", "No device in reach with uuid " + uuid);
        nearbyBle.remove(bean);
        DeviceBean device = addDevice(homeId, bean.getProductId(), bean.getUuid(), bean.getMac());
        device.meta.put("wifiEnable", wifi);
        return device;
    }

    synchronized List<ScanDeviceBean> nearbyDevices() {
        return new ArrayList<>(nearbyBle);
    }

    // endregion

    // region groups

    synchronized GroupBean createGroup(long homeId, String name, String productId, List<String> devIds) {
        ownHome(homeId);
        if (name == null || name.trim().isEmpty()) throw new TuyaError("NAME_EMPTY", "The group needs a name");
        if (devIds == null || devIds.isEmpty()) throw new TuyaError("GROUP_DEVICE_EMPTY", "A group needs at least one device");
        GroupBean group = new GroupBean();
        group.id = newId();
        group.name = name;
        group.productId = productId;
        group.homeId = homeId;
        setGroupDevices(group, devIds);
        groups.put(group.id, group);
        for (ITuyaHomeStatusListener listener : homeStatusListeners(homeId)) {
            post(() -> listener.onGroupAdded(group.id));
        }
        return group;
    }

    private void setGroupDevices(GroupBean group, List<String> devIds) {
        List<String> ids = new ArrayList<>();
        for (Object id : devIds) {
            DeviceBean device = ownDevice(String.valueOf(id));
            if (device.homeId != group.homeId) throw new TuyaError("DEVICE_NOT_IN_HOME", "The device is not in the group's home");
            ids.add(device.devId);
        }
        group.devIds = ids;
        if (group.dps.isEmpty() && !ids.isEmpty()) group.dps.putAll(devices.get(ids.get(0)).dps);
    }

    public synchronized GroupBean group(long groupId) {
        GroupBean group = groups.get(groupId);
        if (group == null || current == null || !isMember(group.homeId)) return null;
        return group;
    }

    synchronized GroupBean ownGroup(long groupId) {
        GroupBean group = group(groupId);
        if (group == null) throw new TuyaError("GROUP_NOT_EXIST", "The group does not exist");
        return group;
    }

    /** Sets the data points on every online device of the group, and on the group. */
    synchronized void publishGroupDps(long groupId, Map<String, Object> dps) {
        GroupBean group = ownGroup(groupId);
        for (DeviceBean device : group.getDeviceBeans()) {
            if (device.getOnline()) {
                device.dps.putAll(dps);
                dpUpdate(device.devId, dps);
            }
        }
        group.dps.putAll(dps);
        String json = JSON.toJSONString(dps);
        for (IGroupListener listener : groupListeners(groupId)) {
            post(() -> listener.onDpUpdate(groupId, json));
        }
    }

    synchronized void renameGroup(long groupId, String name) {
        GroupBean group = ownGroup(groupId);
        if (name == null || name.trim().isEmpty()) throw new TuyaError("NAME_EMPTY", "The group needs a name");
        group.name = name;
        for (IGroupListener listener : groupListeners(groupId)) {
            post(() -> listener.onGroupInfoUpdate(groupId));
        }
    }

    synchronized void updateGroupDevices(long groupId, List<String> devIds) {
        GroupBean group = ownGroup(groupId);
        if (devIds == null || devIds.isEmpty()) throw new TuyaError("GROUP_DEVICE_EMPTY", "A group needs at least one device");
        setGroupDevices(group, devIds);
        for (IGroupListener listener : groupListeners(groupId)) {
            post(() -> listener.onGroupInfoUpdate(groupId));
        }
    }

    synchronized void dismissGroup(long groupId) {
        GroupBean group = ownGroup(groupId);
        groups.remove(groupId);
        timers.keySet().removeIf(key -> key.endsWith("\u0000" + groupId));
        for (IGroupListener listener : groupListeners(groupId)) {
            post(() -> listener.onGroupRemoved(groupId));
        }
        for (ITuyaHomeStatusListener listener : homeStatusListeners(group.homeId)) {
            post(() -> listener.onGroupRemoved(groupId));
        }
    }

    /** The groups of the homes the signed-in user sees. */
    public synchronized List<GroupBean> homeGroups() {
        List<GroupBean> list = new ArrayList<>();
        for (GroupBean group : groups.values()) {
            if (current != null && isMember(group.homeId)) list.add(group);
        }
        return list;
    }

    synchronized List<IGroupListener> groupListeners(long groupId) {
        return new ArrayList<>(groupListeners.getOrDefault(groupId, new ArrayList<>()));
    }

    synchronized void listenGroup(long groupId, IGroupListener listener, boolean add) {
        List<IGroupListener> list = groupListeners.computeIfAbsent(groupId, k -> new ArrayList<>());
        if (add) list.add(listener); else list.remove(listener);
    }

    // endregion

    // region timers

    /** The device or group the id names, which must be the signed-in user's. */
    private void checkTimerTarget(String id) {
        if (device(id) != null) return;
        try {
            if (group(Long.parseLong(id)) != null) return;
        } catch (NumberFormatException ignored) {
            // not a group id
        }
        throw new TuyaError("DEVICE_NOT_EXIST", "No device or group " + id);
    }

    private TimerTask task(String taskName, String id) {
        checkTimerTarget(id);
        return timers.computeIfAbsent(taskName + "\u0000" + id, k -> {
            TimerTask task = new TimerTask();
            task.setTimerTaskName(taskName);
            return task;
        });
    }

    /** The timer with this id in the named task of the device or group, or else in another of its tasks. */
    private Timer timer(String taskName, String id, String timerId) {
        List<TimerTask> tasks = new ArrayList<>();
        tasks.add(task(taskName, id));
        for (Map.Entry<String, TimerTask> entry : timers.entrySet()) {
            if (entry.getKey().endsWith("\u0000" + id)) tasks.add(entry.getValue());
        }
        for (TimerTask task : tasks) {
            for (Timer timer : task.getTimerList()) {
                if (timer.getTimerId().equals(timerId)) return timer;
            }
        }
        throw new TuyaError("TIMER_NOT_EXIST", "The timer does not exist");
    }

    private static void fill(Timer timer, String loops, Map<String, Object> dps, String time, boolean isAppPush, String aliasName) {
        if (time == null || !time.matches("\\d{1,2}:\\d{2}")) throw new TuyaError("TIMER_TIME_INVALID", "The time must be HH:mm");
        if (loops == null || !loops.matches("[01]{7}")) throw new TuyaError("TIMER_LOOPS_INVALID", "The weekdays must be seven 0s and 1s");
        if (dps == null || dps.isEmpty()) throw new TuyaError("TIMER_DPS_EMPTY", "The timer sets no data point");
        timer.setTime(time);
        timer.setLoops(loops);
        timer.setValue(JSON.toJSONString(dps));
        timer.setDpId(dps.keySet().iterator().next());
        timer.setIsAppPush(isAppPush);
        timer.setAliasName(aliasName);
        if ("0000000".equals(loops)) timer.setDate(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()));
    }

    synchronized Timer addTimer(String taskName, String id, String loops, Map<String, Object> dps, String time, boolean isAppPush, String aliasName) {
        TimerTask task = task(taskName, id);
        Timer timer = new Timer();
        fill(timer, loops, dps, time, isAppPush, aliasName);
        timer.setTimerId(String.valueOf(newId()));
        task.getTimerList().add(timer);
        return timer;
    }

    synchronized TimerTask timerTask(String taskName, String id) {
        TimerTask task = task(taskName, id);
        TimerTask copy = new TimerTask();
        copy.setTimerTaskName(taskName);
        copy.setTimerTaskStatus(task.getTimerTaskStatus());
        copy.setTimerList(new ArrayList<>(task.getTimerList()));
        return copy;
    }

    synchronized void updateTimer(String taskName, String id, String timerId, String loops, Map<String, Object> dps, String time, boolean isAppPush, String aliasName) {
        fill(timer(taskName, id, timerId), loops, dps, time, isAppPush, aliasName);
    }

    synchronized void timerStatus(String taskName, String id, String timerId, boolean isOpen) {
        timer(taskName, id, timerId).setStatus(isOpen ? 1 : 0);
    }

    synchronized void removeTimer(String taskName, String id, String timerId) {
        Timer timer = timer(taskName, id, timerId);
        for (TimerTask task : timers.values()) task.getTimerList().remove(timer);
    }

    // endregion

    // region shares and messages

    private boolean sharedWith(String devId, String uid) {
        for (Share share : shares) {
            if (share.uid.equals(uid) && share.devIds.contains(devId)) return true;
        }
        return false;
    }

    /** Devices other users shared with the signed-in user. */
    synchronized List<DeviceBean> sharedWithMe() {
        List<DeviceBean> list = new ArrayList<>();
        String uid = uid();
        for (Share share : shares) {
            if (!share.uid.equals(uid)) continue;
            for (String devId : share.devIds) {
                DeviceBean device = devices.get(devId);
                if (device != null && !list.contains(device)) list.add(view(device));
            }
        }
        return list;
    }

    synchronized Share share(long homeId, String uid, List<String> devIds) {
        HomeBean home = ownHome(homeId);
        if (uid == null || !accounts.containsKey(uid)) throw new TuyaError("USER_NOT_REGISTERED", "The account is not registered");
        if (uid.equals(home.ownerId)) throw new TuyaError("SHARE_TO_SELF", "Devices cannot be shared with their owner");
        if (devIds == null || devIds.isEmpty()) throw new TuyaError("SHARE_DEVICE_EMPTY", "No device to share");
        for (Object id : devIds) {
            DeviceBean device = ownDevice(String.valueOf(id));
            if (device.homeId != homeId) throw new TuyaError("DEVICE_NOT_IN_HOME", "The device is not in this home");
        }
        Share share = null;
        for (Share s : shares) {
            if (s.homeId == homeId && s.uid.equals(uid)) share = s;
        }
        if (share == null) {
            share = new Share(newId(), homeId, home.ownerId, uid);
            share.remarkName = accounts.get(uid).user.getNickName();
            shares.add(share);
        }
        List<String> names = new ArrayList<>();
        for (Object id : devIds) {
            String devId = String.valueOf(id);
            if (!share.devIds.contains(devId)) share.devIds.add(devId);
            names.add(devices.get(devId).name);
        }
        message(uid, "Device sharing", current.user.getNickName() + " shared " + String.join(", ", names) + " with you", homeId);
        return share;
    }

    synchronized List<Share> sharesOfHome(long homeId) {
        ownHome(homeId);
        List<Share> list = new ArrayList<>();
        for (Share share : shares) {
            if (share.homeId == homeId && !share.devIds.isEmpty()) list.add(share);
        }
        return list;
    }

    synchronized List<Share> sharesOfDevice(String devId) {
        DeviceBean device = ownDevice(devId);
        if (device.isShare) throw new TuyaError("PERMISSION_DENIED", "Only the owner sees who a device is shared with");
        List<Share> list = new ArrayList<>();
        for (Share share : shares) {
            if (share.devIds.contains(devId)) list.add(share);
        }
        return list;
    }

    synchronized Share shareById(long memberId) {
        String uid = uid();
        for (Share share : shares) {
            if (share.memberId == memberId && share.ownerUid.equals(uid)) return share;
        }
        throw new TuyaError("SHARE_NOT_EXIST", "The share does not exist");
    }

    synchronized void disableShare(String devId, long id) {
        DeviceBean device = ownDevice(devId);
        if (device.isShare) throw new TuyaError("PERMISSION_DENIED", "Only the owner can stop sharing a device");
        boolean found = false;
        for (Share share : shares) {
            if ((share.memberId == id || share.homeId == id) && share.devIds.remove(devId)) found = true;
        }
        if (!found) throw new TuyaError("SHARE_NOT_EXIST", "The device is not shared");
    }

    synchronized void removeReceivedShare(String devId) {
        String uid = uid();
        boolean found = false;
        for (Share share : shares) {
            if (share.uid.equals(uid) && share.devIds.remove(devId)) found = true;
        }
        if (!found) throw new TuyaError("SHARE_NOT_EXIST", "The device is not shared with you");
        for (IDevListener listener : devListeners(devId)) {
            post(() -> listener.onRemoved(devId));
        }
    }

    synchronized void message(String uid, String title, String content, long homeId) {
        long now = System.currentTimeMillis();
        String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(now));
        messages.computeIfAbsent(uid, k -> new ArrayList<>())
                .add(0, new MessageBean(String.valueOf(newId()), now / 1000, dateTime, 1, title, content, String.valueOf(homeId)));
    }

    synchronized List<MessageBean> messages() {
        return new ArrayList<>(messages.getOrDefault(uid(), new ArrayList<>()));
    }

    synchronized void deleteMessages(List<?> ids) {
        List<String> wanted = new ArrayList<>();
        for (Object id : ids) wanted.add(String.valueOf(id));
        messages.getOrDefault(uid(), new ArrayList<>()).removeIf(m -> wanted.contains(m.getId()));
    }

    // endregion

    // region TUYA-PANEL: firmware

    // Another maker's plug: the app knows it by its category only, so it upgrades through the SDK's firmware page.
    {
        addProduct(new Product("wq2npmcgd8bkl7hx", "Wall Socket", "cz")
                .point(1, "switch_1", "bool", false)
                .point(9, "countdown_1", "value", 0)
                .num(9, 0, 86400, 1, 0, "s"));
    }

    /** Newer firmware released for a device's Wi-Fi module, by device id. */
    final Map<String, String> releasedFirmware = new LinkedHashMap<>();

    /** Releases a newer firmware version for the device's Wi-Fi module: the device's OTA info then offers it. */
    public synchronized void releaseFirmware(String devId, String version) {
        releasedFirmware.put(devId, version);
    }

    /** Devices whose Wi-Fi module is taking its released firmware. */
    final Set<String> upgrading = new HashSet<>();

    /** Starts the upgrade to the released firmware; false when none was released. */
    synchronized boolean startUpgrade(String devId) {
        if (!releasedFirmware.containsKey(devId)) return false;
        upgrading.add(devId);
        return true;
    }

    /** The device runs the released firmware from now on. */
    synchronized void finishUpgrade(String devId) {
        upgrading.remove(devId);
        String version = releasedFirmware.remove(devId);
        DeviceBean device = device(devId);
        if (device != null && version != null) device.verSw = version;
    }

    // endregion

    // TSET2: an outlet, one switch: it has no page of its own, so it opens the panel and its common settings.
    {
        addProduct(new Product("eimdzrehi6a6vixn", "Outlet", "kg").point(1, "switch_1", "bool", false));
    }
}
