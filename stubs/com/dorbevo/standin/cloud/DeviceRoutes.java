// Stand-in for the app's cloud (not reachable here): the device, hub, binding, sharing, cloud-plan,
// cloud-file, feedback and community paths of CloudServer (DeviceModule, PackModule, CloudModule,
// SettingModule, the pairing IDeviceApi). Devices get here from the test API (addCamera, addHub)
// or from the app's own bind calls; no device has a cloud plan unless a test sets one.
package com.dorbevo.standin.cloud;

import static com.dorbevo.standin.cloud.AccountRoutes.known;
import static com.dorbevo.standin.cloud.AccountRoutes.map;
import static com.dorbevo.standin.cloud.CloudServer.ACCOUNT_FORMAT_ERROR;
import static com.dorbevo.standin.cloud.CloudServer.DEVICE_BINDED;
import static com.dorbevo.standin.cloud.CloudServer.DOOR_BELL_NO_CALLINF_EVENT;
import static com.dorbevo.standin.cloud.CloudServer.FEEDBACK_MSG_TOO_MUCH;
import static com.dorbevo.standin.cloud.CloudServer.FEEDBACK_TYPE_INVALIDED;
import static com.dorbevo.standin.cloud.CloudServer.NO_CHIME_RING;
import static com.dorbevo.standin.cloud.CloudServer.NO_DEVICE_UPDATE;
import static com.dorbevo.standin.cloud.CloudServer.PARAM_LESS;
import static com.dorbevo.standin.cloud.CloudServer.SHARE_ACCOUNT_BOND_BY_DEVICE;
import static com.dorbevo.standin.cloud.CloudServer.SHARE_PROCESSED;
import static com.dorbevo.standin.cloud.CloudServer.SHARING_RECORD_NOT_EXISTED;
import static com.dorbevo.standin.cloud.CloudServer.UUID_NOT_BELONG_TO_USER;
import static com.dorbevo.standin.cloud.CloudServer.UUID_NOT_EXISTED;
import static com.dorbevo.standin.cloud.CloudServer.store;

import com.dorbevo.standin.cloud.CloudServer.Call;
import com.dorbevo.standin.cloud.CloudServer.Reply;
import com.dorbevo.standin.cloud.CloudServer.Route;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills the route map with handlers keyed by HTTP method and path. Each handler reads and changes
 * the shared store and returns a value for the reply, or throws Reply with an error code. Most
 * device handlers find the device through visible, which needs a uuid, deviceid or gateway
 * parameter the caller can see, or through owned, which also needs the caller to own it. Sharing
 * runs in steps: share/send records a share and an invite message for the guest, share/feedback
 * lets the guest set a pending share (status 0) to 2 or 3, and del-bind or a guest's delete ends
 * it, with most steps leaving a message for the other side. In this stub, some routes such as
 * access/last, device/dana-inquire and device/dana-version give a fixed answer whatever the store
 * holds.
 */
final class DeviceRoutes {

    private static final String[] FEEDBACK_TYPES = {"Device issue", "App issue", "Suggestion"};
    private static final int FEEDBACK_PER_DAY = 5;

    private DeviceRoutes() {
    }

    static void register(Map<String, Route> r) {
        r.put("GET device/list", c -> {
            CloudStore.Account a = c.user();
            List<Object> all = new ArrayList<>();
            for (CloudStore.Device d : store.visibleDevices(a)) {
                if (!d.hub) {
                    all.add(store.bindDevice(d, a));
                }
            }
            int page = Math.max(1, c.num("page", 1));
            int perPage = Math.max(1, c.num("per_page", 20));
            int from = Math.min(all.size(), (page - 1) * perPage);
            Map<String, Object> m = map("data", all.subList(from, Math.min(all.size(), from + perPage)));
            m.put("page_info", pageInfo(page, perPage, all.size()));
            return m;
        });
        r.put("GET device/newlist", c -> {
            CloudStore.Account a = c.user();
            List<Object> list = new ArrayList<>();
            for (CloudStore.Device d : store.visibleDevices(a)) {
                if (d.ownerUid.equals(a.uid) && CloudStore.now() - d.time < 600) {
                    list.add(store.bindDevice(d, a));
                }
            }
            return list;
        });
        r.put("GET device/info", c -> store.bindDevice(visible(c), c.user));
        r.put("GET device/exist", c -> {
            device(c.required("uuid"));
            return null;
        });
        r.put("GET device/online", c -> online(visible(c)));
        r.put("POST device/up-online", c -> {
            CloudStore.Device d = visible(c);
            d.online = c.num("online", d.online);
            return online(d);
        });
        r.put("GET device/status", c -> openStatus(visible(c)));
        r.put("POST device/up-status", c -> {
            CloudStore.Device d = visible(c);
            d.openStatus = c.num("status", d.openStatus);
            return openStatus(d);
        });
        r.put("POST device/up-name", c -> {
            CloudStore.Device d = owned(c);
            d.name = c.required("name");
            return null;
        });
        r.put("POST device/up-notice", c -> {
            CloudStore.Device d = visible(c);
            d.isNotice = c.num("is_notice", d.isNotice);
            return null;
        });
        r.put("POST device/up-timing-config", c -> {
            owned(c).timingConfig = c.str("app_timing_config", "");
            return null;
        });
        r.put("POST device/up-sort", c -> {
            CloudStore.Account a = c.user();
            JsonElement json = JsonParser.parseString(c.required("json"));
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                CloudStore.Device d = store.devices.get(e.getKey());
                if (d != null && store.canSee(a, d)) {
                    d.sort = e.getValue().getAsInt();
                }
            }
            return null;
        });
        r.put("GET device/ai-config", c -> {
            Object config = visible(c).aiConfig;
            return config == null ? new ArrayList<>() : config;
        });
        r.put("POST device/ai-config", c -> {
            owned(c).aiConfig = CloudServer.gson.fromJson(c.element("config_list"), List.class);
            return null;
        });
        Route delete = c -> {
            CloudStore.Account a = c.user();
            CloudStore.Device d = device(c.required("uuid"));
            if (d.ownerUid.equals(a.uid)) {
                removeDevice(d);
            } else if (!leaveShare(a, d)) {
                throw new Reply(UUID_NOT_BELONG_TO_USER, "device not yours");
            }
            return null;
        };
        r.put("POST device/delete", delete);
        r.put("POST device/del-gateway", delete);

        r.put("GET device/level-list", c -> {
            CloudStore.Account a = c.user();
            List<Object> hubs = new ArrayList<>();
            for (CloudStore.Device d : store.visibleDevices(a)) {
                if (d.hub) {
                    Map<String, Object> hub = store.bindDevice(d, a);
                    hub.put("child", children(d, a));
                    hubs.add(hub);
                }
            }
            return hubs;
        });
        r.put("GET device/gateway-child-list", c -> children(visible(c), c.user));
        r.put("GET device/check-child", c -> {
            List<CloudStore.Device> kids = store.children(visible(c).uuid);
            // Type 3: a sub-device has joined the hub (the doorbell check goes on to testing on it).
            Map<String, Object> m = map("type", kids.isEmpty() ? 0 : 3);
            m.put("uuid", kids.isEmpty() ? "" : kids.get(kids.size() - 1).uuid);
            return m;
        });
        Route bind = c -> {
            CloudStore.Account a = c.user();
            String uuid = c.required("uuid");
            CloudStore.Device d = store.devices.get(uuid);
            if (d != null && !d.ownerUid.equals(a.uid)) {
                throw new Reply(DEVICE_BINDED, "device bound by another account");
            }
            if (d == null) {
                d = store.addDevice(a, uuid, c.str("name", uuid), c.str("type", ""));
            }
            CloudServer.reportBind(a, uuid, 1);
            Map<String, Object> m = map("account", a.account);
            m.put("country", 0);
            m.put("cloud_info", store.packInfo(d, a));
            return m;
        };
        r.put("GET device/bind", bind);
        r.put("POST device/app-bind", bind);
        // Nothing until a device reports its bind state, then that state and the device, once.
        r.put("GET device/bind-status", c -> {
            CloudStore.Account a = c.user();
            String uuid = c.str("uuid");
            return store.bindStatus.remove(uuid == null || uuid.isEmpty() ? a.uid : a.uid + "|" + uuid);
        });

        r.put("GET device/bind-list", c -> {
            CloudStore.Device d = owned(c);
            List<Object> relations = new ArrayList<>();
            for (CloudStore.Share s : store.shares) {
                if (s.uuid.equals(d.uuid) && (s.status == 0 || s.status == 3)) {
                    Map<String, Object> m = map("id", s.id);
                    CloudStore.Account to = store.accountByUid(s.toUid);
                    m.put("account", to == null ? "" : to.account);
                    m.put("type", s.status);
                    relations.add(m);
                }
            }
            int page = Math.max(1, c.num("page", 1));
            Map<String, Object> m = map("page_info", pageInfo(page, Math.max(1, c.num("per_page", 20)), relations.size()));
            m.put("data", relations);
            return m;
        });
        r.put("POST device/del-bind/{id}", c -> {
            CloudStore.Account a = c.user();
            CloudStore.Share s = share(Integer.parseInt(c.params[0]));
            if (!s.ownerUid.equals(a.uid)) {
                throw new Reply(SHARING_RECORD_NOT_EXISTED, "no such share");
            }
            store.shares.remove(s);
            CloudStore.Device d = store.devices.get(s.uuid);
            if (d != null && s.status == 3) {
                store.addMessage(s.toUid, 4, d.uuid, store.shareMsg(a, d, s));
            }
            return null;
        });
        r.put("POST share/send", c -> {
            CloudStore.Account a = c.user();
            String account = c.required("account");
            if (!account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || CloudStore.key(account).equals(CloudStore.key(a.account))) {
                throw new Reply(ACCOUNT_FORMAT_ERROR, "account format error");
            }
            CloudStore.Account to = known(account);
            CloudStore.Device d = owned(c);
            for (CloudStore.Share s : store.shares) {
                if (s.uuid.equals(d.uuid) && s.toUid.equals(to.uid) && (s.status == 0 || s.status == 3)) {
                    throw new Reply(SHARE_ACCOUNT_BOND_BY_DEVICE, "already shared with this account");
                }
            }
            CloudStore.Share s = new CloudStore.Share();
            s.id = (int) store.nextId();
            s.uuid = d.uuid;
            s.ownerUid = a.uid;
            s.toUid = to.uid;
            s.msgId = store.addMessage(to.uid, 2, d.uuid, null).id;
            store.shares.add(s);
            messageById(s.msgId).msg.putAll(store.shareMsg(a, d, s));
            return null;
        });
        r.put("POST share/feedback", c -> {
            CloudStore.Account a = c.user();
            CloudStore.Share s = share(c.num("share_id", -1));
            if (!s.toUid.equals(a.uid)) {
                throw new Reply(SHARING_RECORD_NOT_EXISTED, "no such share");
            }
            if (s.status != 0) {
                throw new Reply(SHARE_PROCESSED, "share already handled");
            }
            int status = c.num("status", -1);
            if (status != 2 && status != 3) {
                throw new Reply(PARAM_LESS, "status must be 2 or 3");
            }
            s.status = status;
            CloudStore.Device d = store.devices.get(s.uuid);
            CloudStore.Message invite = messageById(s.msgId);
            if (invite != null) {
                invite.msg.put("share_status", String.valueOf(status));
                invite.status = 1;
            }
            store.addMessage(s.ownerUid, 3, s.uuid, store.shareMsg(a, d, s));
            return null;
        });

        r.put("GET access/last", c -> {
            c.user();
            throw new Reply(DOOR_BELL_NO_CALLINF_EVENT, "no calling event");
        });
        r.put("GET access/check", c -> {
            visible(c);
            Map<String, Object> m = map("type", 0);
            m.put("sort", 0);
            return m;
        });
        r.put("POST access/status", c -> {
            visible(c);
            return null;
        });
        r.put("GET file/last-ring", c -> {
            CloudStore.Device d = visible(c);
            if (d.lastRing == null) {
                throw new Reply(NO_CHIME_RING, "no chime ring");
            }
            Map<String, Object> m = new LinkedHashMap<>(d.lastRing);
            m.put("status", d.ringStatus);
            return m;
        });
        r.put("GET quick/list", c -> {
            return CloudServer.quickRepliesOf(visible(c).uuid);
        });
        r.put("GET quick/notice", c -> {
            visible(c);
            return null;
        });
        r.put("GET version/gateway-child", c -> {
            Map<String, Object> m = map("gateway", firmware(c.str("gateway", "")));
            m.put("child", firmware(c.str("child", "")));
            return m;
        });
        r.put("GET version/hard", c -> firmware(c.str("name", "")));
        r.put("GET device/dana-version", c -> {
            Map<String, Object> m = map("model", c.str("model", ""));
            m.put("type", 0);
            m.put("vcode", "1.0.0");
            m.put("log", "");
            return m;
        });
        r.put("GET device/dana-inquire", c -> {
            visible(c);
            throw new Reply(NO_DEVICE_UPDATE, "no update");
        });
        r.put("GET device/upgrade", c -> {
            visible(c);
            return null;
        });
        r.put("GET device/upgrade-status", c -> {
            CloudStore.Device d = visible(c);
            Map<String, Object> m = map("type", d.upgradeType);
            m.put("uuid", d.uuid);
            m.put("version", d.version);
            return m;
        });
        r.put("GET chargebee/promotion/check", c -> {
            c.user();
            return null;
        });
        r.put("GET community/list", c -> {
            Map<String, Object> android = map("package_name", "");
            android.put("action", CloudServer.root() + "/community");
            Map<String, Object> club = map("title", "Community");
            club.put("name", "Users' forum");
            club.put("type", 1);
            club.put("url", CloudServer.root() + "/community");
            club.put("android", android);
            Map<String, Object> group = map("title", "Community");
            List<Object> clubs = new ArrayList<>();
            clubs.add(club);
            group.put("community", clubs);
            List<Object> list = new ArrayList<>();
            list.add(group);
            return list;
        });

        r.put("GET pack/info", c -> store.packInfo(visible(c), c.user));
        r.put("GET pack/share-get", c -> store.packInfo(visible(c), c.user));
        Route cloudInfo = c -> {
            Map<String, Object> m = map("cloud", store.packInfo(visible(c), c.user));
            m.put("package_info", null);
            m.put("currency", "USD");
            m.put("currency_code", "$");
            return m;
        };
        r.put("GET cloud/info", cloudInfo);
        r.put("GET cloud/info3", cloudInfo);
        r.put("GET pack/get-all", c -> {
            CloudStore.Account a = c.user();
            List<Object> packs = new ArrayList<>();
            for (CloudStore.Device d : store.visibleDevices(a)) {
                if (d.ownerUid.equals(a.uid) && d.planEnd > CloudStore.now()) {
                    // the list of all plans names each by its camera
                    Map<String, Object> pack = store.packInfo(d, a);
                    pack.put("name", d.name);
                    packs.add(pack);
                }
            }
            return packs;
        });
        r.put("GET order/cancel", c -> {
            c.user();
            return null;
        });
        r.put("POST pack/del", c -> {
            owned(c).planEnd = 0;
            return null;
        });

        Route fileList = c -> {
            c.user();
            Map<String, Object> m = map("deviceid", c.str("deviceid", ""));
            m.put("userid", c.str("userid", ""));
            m.put("filedate", c.str("filedate", ""));
            m.put("filetype", "");
            m.put("pictype", "");
            m.put("file_prefix", "");
            m.put("storage", 0);
            m.put("expirationtime", 0);
            m.put("fileinfo", CloudServer.recordingsOn(visible(c).uuid, c.str("filedate", "")));
            return m;
        };
        r.put("GET fileinfo_fetch", fileList);
        r.put("GET app/fetch/file_event", fileList);
        r.put("GET app/fetch/doorbell/file_event", fileList);
        for (String kind : new String[]{"fileget", "fileput", "photoput", "photoget", "logput", "feedbackput", "packget"}) {
            r.put("GET " + kind + "_presignurl", c -> {
                c.user();
                String name = c.str("filename", c.str("deviceid", "") + "_" + c.str("starttime", String.valueOf(store.nextId())));
                return map("url", CloudServer.root() + "/blob/" + kind + "/" + c.user.uid + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_"));
            });
        }

        r.put("GET feedback/type", c -> {
            List<Object> types = new ArrayList<>();
            for (int i = 0; i < FEEDBACK_TYPES.length; i++) {
                Map<String, Object> t = map("id", i + 1);
                t.put("name", FEEDBACK_TYPES[i]);
                types.add(t);
            }
            return types;
        });
        r.put("GET feedback/product", c -> {
            Set<String> models = new LinkedHashSet<>();
            for (CloudStore.Device d : store.visibleDevices(c.user())) {
                models.add(d.type);
            }
            models.add("App");
            List<Object> products = new ArrayList<>();
            int id = 1;
            for (String model : models) {
                Map<String, Object> p = map("id", id++);
                p.put("name", model);
                p.put("model", model);
                products.add(p);
            }
            return products;
        });
        r.put("GET feedback/check", c -> {
            checkFeedbackCount(c.user());
            return null;
        });
        Route create = c -> {
            CloudStore.Account a = c.user();
            checkFeedbackCount(a);
            int type = c.num("type_id", 0);
            if (type < 1 || type > FEEDBACK_TYPES.length) {
                throw new Reply(FEEDBACK_TYPE_INVALIDED, "feedback type invalid");
            }
            if (!c.str("email", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Reply(ACCOUNT_FORMAT_ERROR, "email format error");
            }
            Map<String, Object> f = map("uid", a.uid);
            f.put("type_id", type);
            f.put("product_id", c.num("product_id", 0));
            f.put("email", c.str("email"));
            f.put("content", c.required("content"));
            f.put("image", c.str("image", ""));
            f.put("time", CloudStore.now());
            store.feedback.add(f);
            return null;
        };
        r.put("POST feedback/create", create);
    }

    /**
     * The cloud page the app opens in its web screen (pack/list): the plans of the account's cameras
     * of the model asked, each with the day it ends. The app names the account by its uid, in uuid.
     */
    static String packListPage(Map<String, String> query) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Cloud plans</title></head><body><h1>Cloud plans</h1><ul>");
        synchronized (store) {
            for (CloudStore.Device d : store.devices.values()) {
                if (d.ownerUid.equals(query.get("uuid")) && d.type.equals(query.get("model"))) {
                    String plan = d.planEnd > CloudStore.now()
                            ? "until " + java.time.Instant.ofEpochSecond(d.planEnd).atZone(java.time.ZoneOffset.UTC).toLocalDate() : "no plan";
                    html.append("<li>").append(d.name.replace("&", "&amp;").replace("<", "&lt;")).append(": ").append(plan).append("</li>");
                }
            }
        }
        return html.append("</ul></body></html>").toString();
    }

    static Map<String, Object> pageInfo(int page, int perPage, int total) {
        Map<String, Object> m = map("current_page", total == 0 ? 0 : page);
        m.put("total_page", (total + perPage - 1) / perPage);
        m.put("total", total);
        return m;
    }

    private static CloudStore.Device device(String uuid) {
        CloudStore.Device d = store.devices.get(uuid);
        if (d == null) {
            throw new Reply(UUID_NOT_EXISTED, "device not exist");
        }
        return d;
    }

    /** The device the request names (uuid, or deviceid), which the caller owns or has accepted. */
    static CloudStore.Device visible(Call c) {
        CloudStore.Account a = c.user();
        String uuid = c.str("uuid", c.str("deviceid", c.str("gateway")));
        if (uuid == null || uuid.isEmpty()) {
            throw new Reply(PARAM_LESS, "missing uuid");
        }
        CloudStore.Device d = device(uuid);
        if (!store.canSee(a, d)) {
            throw new Reply(UUID_NOT_BELONG_TO_USER, "device not yours");
        }
        return d;
    }

    private static CloudStore.Device owned(Call c) {
        CloudStore.Device d = visible(c);
        if (!d.ownerUid.equals(c.user.uid)) {
            throw new Reply(UUID_NOT_BELONG_TO_USER, "device not yours");
        }
        return d;
    }

    private static List<Object> children(CloudStore.Device hub, CloudStore.Account viewer) {
        List<Object> list = new ArrayList<>();
        for (CloudStore.Device d : store.children(hub.uuid)) {
            list.add(store.bindDevice(d, viewer));
        }
        return list;
    }

    private static Map<String, Object> online(CloudStore.Device d) {
        Map<String, Object> m = map("uuid", d.uuid);
        m.put("online", d.online);
        m.put("mqtt_online", d.online);
        return m;
    }

    private static Map<String, Object> openStatus(CloudStore.Device d) {
        Map<String, Object> m = map("uuid", d.uuid);
        m.put("open_status", d.openStatus);
        return m;
    }

    /** AppVersionResult: the newest firmware of the model, a released one or else the one devices leave the factory with. */
    private static Map<String, Object> firmware(String model) {
        Map<String, Object> released = store.firmware.get(model);
        if (released != null) {
            return new LinkedHashMap<>(released);
        }
        Map<String, Object> m = map("type", model);
        m.put("model", model);
        m.put("version_code", CloudStore.FACTORY_FIRMWARE);
        m.put("currentVersionCode", CloudStore.FACTORY_FIRMWARE);
        m.put("key", "");
        m.put("log", "");
        m.put("md5", "");
        return m;
    }

    private static CloudStore.Share share(int id) {
        for (CloudStore.Share s : store.shares) {
            if (s.id == id) {
                return s;
            }
        }
        throw new Reply(SHARING_RECORD_NOT_EXISTED, "no such share");
    }

    private static CloudStore.Message messageById(long id) {
        for (CloudStore.Message m : store.messages) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    /** Removes an owned device with its sub-devices, shares and event messages. */
    private static void removeDevice(CloudStore.Device d) {
        for (CloudStore.Device kid : store.children(d.uuid)) {
            removeDevice(kid);
        }
        store.devices.remove(d.uuid);
        store.shares.removeIf(s -> s.uuid.equals(d.uuid));
        store.deviceMessages.removeIf(m -> m.uuid.equals(d.uuid));
    }

    /** A shared device removed by its guest: the share ends and the owner is told (type 5). */
    private static boolean leaveShare(CloudStore.Account a, CloudStore.Device d) {
        for (CloudStore.Share s : store.shares) {
            if (s.uuid.equals(d.uuid) && s.toUid.equals(a.uid) && s.status == 3) {
                store.shares.remove(s);
                store.addMessage(s.ownerUid, 5, d.uuid, store.shareMsg(a, d, s));
                return true;
            }
        }
        return false;
    }

    private static void checkFeedbackCount(CloudStore.Account a) {
        int recent = 0;
        for (Map<String, Object> f : store.feedback) {
            if (a.uid.equals(f.get("uid")) && CloudStore.now() - (Long) f.get("time") < 24 * 3600) {
                recent++;
            }
        }
        if (recent >= FEEDBACK_PER_DAY) {
            throw new Reply(FEEDBACK_MSG_TOO_MUCH, "too many feedback messages");
        }
    }
}
