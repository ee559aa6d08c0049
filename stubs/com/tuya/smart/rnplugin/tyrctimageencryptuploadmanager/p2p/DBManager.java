// Stand-in for the Tuya SDK (not served here): the history of files uploaded to devices, kept in memory.
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.p2p;

import java.util.ArrayList;
import java.util.List;

public final class DBManager {
    /** One uploaded file. */
    public static class HistoryInfo {
        public long id;
        public String type;
        public String thumbPath;
        public long timestamp;
        public String path;
        public long size;
        public long duration;
        public int width;
        public int height;
        public String deviceId;
        public String title;
    }

    private static final DBManager INSTANCE = new DBManager();

    private final List<HistoryInfo> history = new ArrayList<>();
    private long nextId = 1;

    private DBManager() {}

    public static DBManager getInstance() {
        return INSTANCE;
    }

    public synchronized void insert(HistoryInfo info) {
        info.id = nextId++;
        history.add(info);
    }

    /** The upload made at this time (milliseconds, as text), or null. */
    public synchronized HistoryInfo getUploadHistoryByTime(String timestamp) {
        for (HistoryInfo info : history) {
            if (String.valueOf(info.timestamp).equals(timestamp)) return info;
        }
        return null;
    }
}
