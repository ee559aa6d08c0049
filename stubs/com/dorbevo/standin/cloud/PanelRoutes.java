// Stand-in for the app's cloud (not reachable here): the React Native panels it releases and the
// event-tracking server. A released panel is a zip holding a placeholder bundle, kept as a blob
// that the app downloads; panel/bind-version names each release with its url and MD5s. Tracked
// events that the app reports are kept, in the order they came, for a test or a run to read.
package com.dorbevo.standin.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class PanelRoutes {
    private static final Map<String, Map<String, Object>> panels = new LinkedHashMap<>();
    private static final List<Map<String, Object>> trackedEvents = new ArrayList<>();

    private PanelRoutes() {
    }

    static void register(Map<String, CloudServer.Route> r) {
        r.put("GET panel/bind-version", c -> {
            synchronized (panels) {
                return AccountRoutes.map("app", new LinkedHashMap<>(panels));
            }
        });
    }

    static void reset() {
        synchronized (panels) {
            panels.clear();
        }
        synchronized (trackedEvents) {
            trackedEvents.clear();
        }
    }

    /**
     * Releases version of the panel that the app opens under panelKey (app_system_message, ...),
     * with the lowest app version it runs on. Returns the download url.
     */
    public static String publishPanel(String panelKey, String uiid, String version, String appPlatformVersion) {
        byte[] bundle = ("// " + uiid + " " + version + ": placeholder bundle, no JS runs here.\n")
                .getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry(uiid + "/index.android.jsbundle"));
            out.write(bundle);
            out.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String blob = "blob/panel/" + uiid + "/" + version + ".zip";
        synchronized (CloudServer.store) {
            CloudServer.store.blobs.put(blob, zip.toByteArray());
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uiid", uiid);
        info.put("version", version);
        info.put("url", CloudServer.root() + "/" + blob);
        info.put("md5", md5(zip.toByteArray()));
        info.put("jsbundlemd5", md5(bundle));
        info.put("appPlatformVersion", appPlatformVersion);
        synchronized (panels) {
            panels.put(panelKey, info);
        }
        return (String) info.get("url");
    }

    /** The events reported so far, each with typ, ts, uuid and ext as the app sent them. */
    public static List<Map<String, Object>> trackedEvents() {
        synchronized (trackedEvents) {
            return new ArrayList<>(trackedEvents);
        }
    }

    /** The tracking server's answer: {errcode, msg}, 1000 once the batch is kept. */
    static Map<String, Object> report(JsonObject body) {
        JsonElement data = body.get("data");
        if (data == null || !data.isJsonArray()) {
            Map<String, Object> m = AccountRoutes.map("errcode", CloudServer.PARAM_LESS);
            m.put("msg", "missing data");
            return m;
        }
        synchronized (trackedEvents) {
            for (JsonElement event : data.getAsJsonArray()) {
                trackedEvents.add(CloudServer.gson.fromJson(event, Map.class));
            }
        }
        Map<String, Object> m = AccountRoutes.map("errcode", CloudServer.SUCCESS);
        m.put("msg", "success");
        return m;
    }

    /** Lowercase hex MD5 of a file, as the cloud lists it beside a download. */
    public static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
