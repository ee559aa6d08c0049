/*
 * One shared instance holds the signed-in user's id and account. uploadCrashLogs reads every
 * regular file in the crash folder, logs it with those values, and then deletes it. All three
 * methods lock the same instance, so a log pass does not see the user data change partway through.
 */
package com.dorbevo.home.base;

import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Hands the crash reports CrashUtils writes on to the app's log, tagged with the signed-in user,
 * once each: a report is deleted after it has been logged.
 */
public class DorbevoCrashHandler {

    private static final String TAG = "DorbevoCrashHandler";

    private static final DorbevoCrashHandler instance = new DorbevoCrashHandler();

    private String userId;
    private String account;

    private DorbevoCrashHandler() {
    }

    public static DorbevoCrashHandler getInstance() {
        return instance;
    }

    public synchronized void setUserInfo(String userId, String account) {
        this.userId = userId;
        this.account = account;
    }

    public synchronized void clearUserInfo() {
        userId = null;
        account = null;
    }

    public synchronized void uploadCrashLogs() {
        String folder = FileUtils.getCrashFolderPath(BaseApplication.mCtx);
        // An empty folder path, or a folder that cannot be listed, ends the pass without logging
        // anything.
        File[] reports = TextUtils.isEmpty(folder) ? null : new File(folder).listFiles();
        if (reports == null) {
            return;
        }
        for (File report : reports) {
            if (!report.isFile()) {
                continue;
            }
            try {
                String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
                // With no user set, the tags read "null", because the fields are joined into the
                // text as they are.
                DorbevoLog.error(TAG, "crash report " + report.getName() + " uid=" + userId + " account=" + account + "\n" + text);
                // A report is deleted only after it has been logged. One that cannot be read stays
                // in the folder and is tried again on the next pass.
                report.delete();
            } catch (IOException e) {
                DorbevoLog.error(TAG, "crash report " + report.getName() + " unreadable: " + e.getMessage());
            }
        }
    }
}
