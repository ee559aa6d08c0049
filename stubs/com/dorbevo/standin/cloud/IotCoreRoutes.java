// Stand-in for the app's IoT-core cloud (not reachable here): the paths of IIotCoreApi under
// CloudServer's /iot/ base, answered as {code, message, data} with 2000 for success and 4010 when
// the Authorization (uid@token) is missing or stale. A device joins an account when it registers
// with a code the app asked for (CloudServer.registerIotDevice); the MQTT endpoint handed out is
// the broker set with CloudServer.setMqttAddress.
package com.dorbevo.standin.cloud;

import static com.dorbevo.standin.cloud.AccountRoutes.map;
import static com.dorbevo.standin.cloud.CloudServer.PARAM_LESS;
import static com.dorbevo.standin.cloud.CloudServer.UUID_NOT_BELONG_TO_USER;
import static com.dorbevo.standin.cloud.CloudServer.UUID_NOT_EXISTED;
import static com.dorbevo.standin.cloud.CloudServer.store;

import com.dorbevo.standin.cloud.CloudServer.Call;
import com.dorbevo.standin.cloud.CloudServer.Reply;
import com.dorbevo.standin.cloud.CloudServer.Route;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each "METHOD path" key maps to a lambda that reads or changes the shared CloudServer.store and
 * returns the reply's data, or throws Reply to fail. Device lookups go through iot. It rejects an
 * unknown id first, then a device the caller cannot see. visible takes that id from device_id, and
 * owned also requires the caller to be the owner, so only owners can unbind or manage shares. A
 * registration code expires 600 seconds after it is issued. last_register_result looks only at the
 * caller's newest code and gives an empty list until that code has a result. A share response is
 * taken only while the share's status is "pending". The upgrade and ota routes answer a fixed
 * empty plan that only echoes the version the caller asked about.
 */
final class IotCoreRoutes {

    private static final long REGISTER_CODE_SECONDS = 600;

    private IotCoreRoutes() {
    }

    static void register(Map<String, Route> r) {
        r.put("POST user/register_code", c -> {
            CloudStore.RegisterCode rc = new CloudStore.RegisterCode();
            rc.uid = c.user().uid;
            rc.code = store.randomHex(4);
            rc.expired = CloudStore.now() + REGISTER_CODE_SECONDS;
            store.registerCodes.add(rc);
            Map<String, Object> m = map("register_code", rc.code);
            m.put("expired", rc.expired);
            return m;
        });
        r.put("GET user/last_register_result", c -> {
            CloudStore.Account a = c.user();
            List<Object> results = new ArrayList<>();
            for (int i = store.registerCodes.size() - 1; i >= 0; i--) {
                CloudStore.RegisterCode rc = store.registerCodes.get(i);
                if (rc.uid.equals(a.uid)) {
                    if (rc.result != null) {
                        results.add(rc.result);
                    }
                    break;
                }
            }
            return results;
        });
        r.put("GET user/mqtt_endpoint", c -> {
            CloudStore.Account a = c.user();
            Map<String, Object> m = map("keep_alive", 60);
            m.put("mqtt_endpoint", "tcp://" + CloudServer.mqttHostPort());
            m.put("retry_delay", "5");
            m.put("username", a.uid);
            m.put("password", c.token);
            m.put("client_id", "app_" + a.uid);
            return m;
        });
        Route devices = c -> {
            CloudStore.Account a = c.user();
            List<Object> list = new ArrayList<>();
            for (CloudStore.IotDevice d : store.iotDevices.values()) {
                if (store.canSeeIot(a, d)) {
                    list.add(store.iotDeviceJson(d, a));
                }
            }
            return list;
        };
        r.put("GET user/devices", devices);
        r.put("GET user/bff/devices", devices);
        r.put("GET user/model", c -> {
            Set<Integer> models = new LinkedHashSet<>();
            for (CloudStore.IotDevice d : store.iotDevices.values()) {
                if (store.canSeeIot(c.user(), d)) {
                    models.add(d.modelId);
                }
            }
            return map("model_list", new ArrayList<>(models));
        });
        r.put("GET user/model/{model_id}/tag", c -> {
            c.user();
            return map("model_id", c.params[0]);
        });
        r.put("GET user/device/tag", c -> filtered(visible(c).tags, c.str("filter", "")));
        r.put("PUT user/device/tag", c -> {
            CloudStore.IotDevice d = visible(c);
            JsonElement data = c.element("data");
            if (data != null && data.isJsonObject()) {
                d.tags.putAll(CloudServer.gson.fromJson(data, Map.class));
            }
            return null;
        });
        r.put("GET user/tag", c -> filtered(c.user().tags, c.str("filter", "")));
        r.put("PUT user/tag", c -> {
            c.user().tags.putAll(CloudServer.gson.fromJson(c.body, Map.class));
            return null;
        });
        r.put("GET user/device/shadow/{device_id}", c -> {
            CloudStore.IotDevice d = iot(c, c.params[0]);
            Map<String, Object> m = new LinkedHashMap<>(d.tags);
            m.put("online", d.online);
            return m;
        });
        r.put("GET user/upgrade", c -> {
            visible(c);
            Map<String, Object> m = map("plan_id", "");
            m.put("plan_name", "");
            m.put("upgrade_type", 0);
            m.put("target_firmware_version", c.str("software_version", ""));
            m.put("url", "");
            m.put("release_note", "");
            return m;
        });
        r.put("GET user/ota", c -> {
            visible(c);
            Map<String, Object> m = map("checksum", "");
            m.put("expired", 0);
            m.put("plan_id", 0);
            m.put("release_note", "");
            m.put("target_version", c.str("version", ""));
            m.put("type", 0);
            m.put("url", "");
            return m;
        });
        r.put("POST user/unbind", c -> {
            CloudStore.IotDevice d = owned(c);
            store.iotDevices.remove(d.deviceId);
            store.iotShares.removeIf(s -> s.deviceId.equals(d.deviceId));
            return null;
        });
        r.put("POST user/update_devices", c -> {
            visible(c);
            return null;
        });

        r.put("PUT user/device/share", c -> {
            CloudStore.IotDevice d = owned(c);
            CloudStore.Account to = store.accountByUid(c.required("beinvited_uid"));
            if (to == null || to.uid.equals(d.ownerUid)) {
                throw new Reply(CloudServer.ACCOUNT_NOT_EXIST, "account not exist");
            }
            CloudStore.IotShare s = new CloudStore.IotShare();
            s.id = (int) store.nextId();
            s.deviceId = d.deviceId;
            s.ownerUid = d.ownerUid;
            s.toUid = to.uid;
            store.iotShares.add(s);
            return map("share_id", s.id);
        });
        r.put("DELETE user/device/share", c -> {
            CloudStore.IotDevice d = owned(c);
            String to = c.required("beinvited_uid");
            store.iotShares.removeIf(s -> s.deviceId.equals(d.deviceId) && s.toUid.equals(to));
            return null;
        });
        r.put("POST user/device/share/response", c -> {
            CloudStore.Account a = c.user();
            int id = c.num("share_id", -1);
            String status = c.required("status");
            if (!status.equals("accept") && !status.equals("reject")) {
                throw new Reply(PARAM_LESS, "status must be accept or reject");
            }
            for (CloudStore.IotShare s : store.iotShares) {
                if (s.id == id && s.toUid.equals(a.uid)) {
                    if (!"pending".equals(s.status)) {
                        throw new Reply(CloudServer.SHARE_PROCESSED, "share already handled");
                    }
                    s.status = status;
                    return null;
                }
            }
            throw new Reply(CloudServer.SHARING_RECORD_NOT_EXISTED, "no such share");
        });
        r.put("GET user/device/share", c -> {
            CloudStore.IotDevice d = owned(c);
            List<Object> list = new ArrayList<>();
            for (CloudStore.IotShare s : store.iotShares) {
                if (s.deviceId.equals(d.deviceId)) {
                    list.add(share(s));
                }
            }
            return list;
        });
        r.put("GET user/device/share/me", c -> {
            CloudStore.Account a = c.user();
            List<Object> list = new ArrayList<>();
            for (CloudStore.IotShare s : store.iotShares) {
                if (s.toUid.equals(a.uid)) {
                    list.add(share(s));
                }
            }
            return list;
        });
    }

    private static Map<String, Object> share(CloudStore.IotShare s) {
        Map<String, Object> m = map("device_id", s.deviceId);
        m.put("status", s.status);
        m.put("beinvited_uid", s.toUid);
        m.put("share_id", s.id);
        return m;
    }

    private static Map<String, Object> filtered(Map<String, Object> tags, String filter) {
        if (filter.trim().isEmpty()) {
            return new LinkedHashMap<>(tags);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : Arrays.asList(filter.split(","))) {
            if (tags.containsKey(key.trim())) {
                m.put(key.trim(), tags.get(key.trim()));
            }
        }
        return m;
    }

    private static CloudStore.IotDevice iot(Call c, String deviceId) {
        CloudStore.Account a = c.user();
        CloudStore.IotDevice d = store.iotDevices.get(deviceId);
        if (d == null) {
            throw new Reply(UUID_NOT_EXISTED, "device not exist");
        }
        if (!store.canSeeIot(a, d)) {
            throw new Reply(UUID_NOT_BELONG_TO_USER, "device not yours");
        }
        return d;
    }

    private static CloudStore.IotDevice visible(Call c) {
        return iot(c, c.required("device_id"));
    }

    private static CloudStore.IotDevice owned(Call c) {
        CloudStore.IotDevice d = visible(c);
        if (!d.ownerUid.equals(c.user.uid)) {
            throw new Reply(UUID_NOT_BELONG_TO_USER, "device not yours");
        }
        return d;
    }
}
