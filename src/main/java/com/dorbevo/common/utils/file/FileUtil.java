package com.dorbevo.common.utils.file;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * The app's log folder, created when missing: "log" in its external files folder, or in its
     * internal one when there is no external storage.
     */
    public static String getLogDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "log");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
