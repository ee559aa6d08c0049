// Stand-in for the app's cloud (not reachable here): the message paths of CloudServer
// (MessageModule, AccountModule's msg/*): the account's system messages (shares, plans, active
// messages, ...) and its devices' event messages, listed by time, marked read and deleted.
package com.dorbevo.standin.cloud;

import static com.dorbevo.standin.cloud.AccountRoutes.map;
import static com.dorbevo.standin.cloud.CloudServer.MSG_ID_INVALID;
import static com.dorbevo.standin.cloud.CloudServer.NO_ACTIVITY_MSG;
import static com.dorbevo.standin.cloud.CloudServer.store;

import com.dorbevo.standin.cloud.CloudServer.Call;
import com.dorbevo.standin.cloud.CloudServer.Reply;
import com.dorbevo.standin.cloud.CloudServer.Route;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * System-message routes match the caller's uid, and event-message routes match a device the caller
 * can see through DeviceRoutes.visible. Lists are sorted newest first and cut to the rows
 * parameter, which defaults to 20 and is at least 1. A positive "time" keeps only messages
 * strictly older than it, so a client pages by passing the last time it received. Read and delete
 * locate one message through find. find searches the caller's system messages before the event
 * messages of visible devices, and fails with MSG_ID_INVALID when the id is not numeric or is
 * unknown. msg/unread/1 counts unread system messages. Any other type counts unread event messages
 * for each visible device, or only for the given uuid.
 */
final class MessageRoutes {

    /** System message type of an active (promotion) message, as SystemMessagePresenterImpl reads it. */
    private static final int ACTIVE_MESSAGE = 14;

    private MessageRoutes() {
    }

    static void register(Map<String, Route> r) {
        r.put("GET msg/sys-list", c -> {
            CloudStore.Account a = c.user();
            long before = c.num("time", 0);
            List<CloudStore.Message> list = new ArrayList<>();
            for (CloudStore.Message m : store.messages) {
                if (m.uid.equals(a.uid) && (before <= 0 || m.time < before)) {
                    list.add(m);
                }
            }
            list.sort(Comparator.comparingLong((CloudStore.Message m) -> m.time).thenComparingLong(m -> m.id).reversed());
            List<Object> page = new ArrayList<>();
            for (CloudStore.Message m : list.subList(0, Math.min(list.size(), rows(c)))) {
                page.add(store.messageJson(m));
            }
            return page;
        });
        r.put("POST msg/sys-all-read", c -> {
            for (CloudStore.Message m : systemMessages(c.user())) {
                m.status = 1;
            }
            return null;
        });
        Route deleteAllSystem = c -> {
            CloudStore.Account a = c.user();
            store.messages.removeIf(m -> m.uid.equals(a.uid));
            return null;
        };
        r.put("POST msg/sysall", deleteAllSystem);
        r.put("POST msg/del-all-sys", deleteAllSystem);
        Route read = c -> {
            Object m = find(c);
            if (m instanceof CloudStore.Message) {
                ((CloudStore.Message) m).status = 1;
            } else {
                ((CloudStore.DeviceMessage) m).status = 1;
            }
            return null;
        };
        r.put("POST msg/status", read);
        r.put("GET msg/status", read);
        r.put("POST msg/del", c -> {
            Object m = find(c);
            store.messages.remove(m);
            store.deviceMessages.remove(m);
            return null;
        });

        r.put("GET msg/device-list", c -> {
            String uuid = DeviceRoutes.visible(c).uuid;
            long before = c.num("time", 0);
            int type = c.num("type", 0);
            List<CloudStore.DeviceMessage> list = new ArrayList<>();
            for (CloudStore.DeviceMessage m : store.deviceMessages) {
                if (m.uuid.equals(uuid) && (before <= 0 || m.time < before) && (type <= 0 || m.type == type)) {
                    list.add(m);
                }
            }
            list.sort(Comparator.comparingLong((CloudStore.DeviceMessage m) -> m.time).thenComparingLong(m -> m.id).reversed());
            return page(list, rows(c));
        });
        r.put("GET msg/device-time-list", c -> {
            String uuid = DeviceRoutes.visible(c).uuid;
            long at = c.num("device_time", 0);
            long dayStart = c.num("zero_device_time", 0);
            boolean later = c.num("direction", 0) == 1;
            int type = c.num("type", 0);
            List<CloudStore.DeviceMessage> list = new ArrayList<>();
            for (CloudStore.DeviceMessage m : store.deviceMessages) {
                boolean inRange = later ? m.deviceTime > at : (at <= 0 || m.deviceTime < at);
                if (m.uuid.equals(uuid) && inRange && m.deviceTime >= dayStart && (type <= 0 || m.type == type)) {
                    list.add(m);
                }
            }
            Comparator<CloudStore.DeviceMessage> order = Comparator.comparingLong(m -> m.deviceTime);
            list.sort("asc".equalsIgnoreCase(c.str("sort", later ? "asc" : "desc")) ? order : order.reversed());
            return page(list, rows(c));
        });
        r.put("GET msg/device", c -> {
            CloudStore.DeviceMessage m = store.addDeviceMessage(DeviceRoutes.visible(c).uuid, c.num("type", 0), c.str("files", ""));
            m.deviceTime = c.num("time", (int) m.time);
            return null;
        });
        r.put("POST msg/dev-all-read", c -> {
            String uuid = DeviceRoutes.visible(c).uuid;
            for (CloudStore.DeviceMessage m : store.deviceMessages) {
                if (m.uuid.equals(uuid)) {
                    m.status = 1;
                }
            }
            return null;
        });
        r.put("POST msg/delall", c -> {
            String uuid = DeviceRoutes.visible(c).uuid;
            store.deviceMessages.removeIf(m -> m.uuid.equals(uuid));
            return null;
        });
        r.put("GET msg/unread/{type}", c -> {
            CloudStore.Account a = c.user();
            int num = 0;
            List<Object> data = new ArrayList<>();
            if ("1".equals(c.params[0])) {
                for (CloudStore.Message m : systemMessages(a)) {
                    num += m.status == 0 ? 1 : 0;
                }
            } else {
                String only = c.str("uuid", "");
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (CloudStore.Device d : store.visibleDevices(a)) {
                    if (only.isEmpty() || only.equals(d.uuid)) {
                        counts.put(d.uuid, 0);
                    }
                }
                for (CloudStore.DeviceMessage m : store.deviceMessages) {
                    if (m.status == 0 && counts.containsKey(m.uuid)) {
                        counts.put(m.uuid, counts.get(m.uuid) + 1);
                        num++;
                    }
                }
                for (Map.Entry<String, Integer> e : counts.entrySet()) {
                    Map<String, Object> item = map("uuid", e.getKey());
                    item.put("count", e.getValue());
                    data.add(item);
                }
            }
            Map<String, Object> m = map("num", num);
            m.put("data", data);
            return m;
        });
        r.put("GET msg/get-last-active", c -> {
            CloudStore.Message last = null;
            for (CloudStore.Message m : systemMessages(c.user())) {
                if (m.type == ACTIVE_MESSAGE && (last == null || m.time >= last.time)) {
                    last = m;
                }
            }
            if (last == null) {
                throw new Reply(NO_ACTIVITY_MSG, "no active message");
            }
            Map<String, Object> active = new LinkedHashMap<>(last.msg);
            active.put("id", last.id);
            active.put("time", last.time);
            active.put("uuid", last.uuid);
            active.put("status", last.status);
            return active;
        });
    }

    private static int rows(Call c) {
        return Math.max(1, c.num("rows", 20));
    }

    private static List<Object> page(List<CloudStore.DeviceMessage> list, int rows) {
        List<Object> page = new ArrayList<>();
        for (CloudStore.DeviceMessage m : list.subList(0, Math.min(list.size(), rows))) {
            page.add(store.deviceMessageJson(m));
        }
        return page;
    }

    private static List<CloudStore.Message> systemMessages(CloudStore.Account a) {
        List<CloudStore.Message> list = new ArrayList<>();
        for (CloudStore.Message m : store.messages) {
            if (m.uid.equals(a.uid)) {
                list.add(m);
            }
        }
        return list;
    }

    /** The caller's system message, or event message of a visible device, with the body's id. */
    private static Object find(Call c) {
        CloudStore.Account a = c.user();
        long id;
        try {
            id = Long.parseLong(c.required("id"));
        } catch (NumberFormatException e) {
            throw new Reply(MSG_ID_INVALID, "message id invalid");
        }
        for (CloudStore.Message m : store.messages) {
            if (m.id == id && m.uid.equals(a.uid)) {
                return m;
            }
        }
        for (CloudStore.DeviceMessage m : store.deviceMessages) {
            CloudStore.Device d = store.devices.get(m.uuid);
            if (m.id == id && d != null && store.canSee(a, d)) {
                return m;
            }
        }
        throw new Reply(MSG_ID_INVALID, "message id invalid");
    }
}
