// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog: native library): writes log lines at or above the opened level to android.util.Log and, as plain text, to a daily file in the log folder, dropping files past their age.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    private static int level = Log.LEVEL_INFO;
    private static String logDir;
    private static String namePrefix = "log";
    private static boolean consoleLogOpen = true;
    private static long maxFileSize;
    private static long maxAliveSeconds = 10 * 24 * 60 * 60L;
    private static Writer writer;
    private static File currentFile;

    /** Opens the log appender; the mode and public key are kept by the real library for its encrypted files and are not used here. */
    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir, String nameprefix, String pubkey) {
        openAppender(level, logDir, nameprefix);
    }

    public void appenderOpen(int level, int mode, String cacheDir, String logDir, String nameprefix, int cacheDays) {
        openAppender(level, logDir, nameprefix);
    }

    private static synchronized void openAppender(int level, String logDir, String nameprefix) {
        closeWriter();
        Xlog.level = level;
        Xlog.logDir = logDir;
        Xlog.namePrefix = nameprefix;
        File dir = new File(logDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            android.util.Log.w("Xlog", "Cannot create the log folder " + logDir);
        }
        deleteExpiredFiles();
    }

    /** The first argument is the native log instance of the real library; 0 is the default one. */
    public void setConsoleLogOpen(long logInstancePtr, boolean isOpen) {
        consoleLogOpen = isOpen;
    }

    /** 0 keeps one file a day; otherwise a new file starts once one reaches this many bytes. */
    public void setMaxFileSize(long logInstancePtr, long size) {
        maxFileSize = size;
    }

    public void setMaxAliveTime(long logInstancePtr, long seconds) {
        maxAliveSeconds = seconds;
        deleteExpiredFiles();
    }

    static int priority(int level) {
        switch (level) {
            case Log.LEVEL_VERBOSE: return android.util.Log.VERBOSE;
            case Log.LEVEL_DEBUG: return android.util.Log.DEBUG;
            case Log.LEVEL_INFO: return android.util.Log.INFO;
            case Log.LEVEL_WARNING: return android.util.Log.WARN;
            default: return android.util.Log.ERROR;
        }
    }

    @Override
    public void log(int level, String tag, String msg) {
        if (level < Xlog.level) return;
        String text = msg == null ? "" : msg;
        if (consoleLogOpen) {
            android.util.Log.println(priority(level), tag, text);
        }
        write(String.format(Locale.US, "[%s][%s][%s] %s%n",
                "VDIWEF".charAt(Math.min(level, 5)), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()), tag, text));
    }

    private static synchronized void write(String line) {
        if (logDir == null) return;
        try {
            File file = fileFor(new Date());
            if (!file.equals(currentFile) || writer == null) {
                closeWriter();
                writer = new FileWriter(file, true);
                currentFile = file;
            }
            writer.write(line);
            writer.flush();
        } catch (IOException e) {
            android.util.Log.w("Xlog", "Cannot write the log file", e);
        }
    }

    /** Today's file, or with a size limit the first of today's numbered files still under it. */
    private static File fileFor(Date date) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
        File file = new File(logDir, namePrefix + "_" + day + ".xlog");
        for (int part = 1; maxFileSize > 0 && file.length() >= maxFileSize; part++) {
            file = new File(logDir, namePrefix + "_" + day + "_" + part + ".xlog");
        }
        return file;
    }

    private static void deleteExpiredFiles() {
        if (logDir == null || maxAliveSeconds <= 0) return;
        File[] files = new File(logDir).listFiles((dir, name) -> name.startsWith(namePrefix + "_") && name.endsWith(".xlog"));
        if (files == null) return;
        long oldest = System.currentTimeMillis() - maxAliveSeconds * 1000;
        for (File file : files) {
            if (file.lastModified() < oldest && !file.equals(currentFile)) {
                file.delete();
            }
        }
    }

    private static void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
                // The file is left as it is.
            }
            writer = null;
            currentFile = null;
        }
    }

    @Override
    public void appenderFlush() {
        synchronized (Xlog.class) {
            try {
                if (writer != null) writer.flush();
            } catch (IOException ignored) {
                // Nothing more can be saved.
            }
        }
    }

    @Override
    public void appenderClose() {
        synchronized (Xlog.class) {
            closeWriter();
        }
    }
}
