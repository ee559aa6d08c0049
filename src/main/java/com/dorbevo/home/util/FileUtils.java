package com.dorbevo.home.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dorbevo.common.utils.file.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the app keeps its files. Everything lives under the app's external files folder (its
 * internal one when there is no external storage): media taken from cameras per account, device
 * thumbnails, avatars, quick-response audio, logs and crash reports. Folders are made on demand.
 */
public class FileUtils {

    private static File baseDir(Context context) {
        File base = context.getExternalFilesDir(null);
        return base != null ? base : context.getFilesDir();
    }

    private static String dir(File parent, String... names) {
        File dir = parent;
        for (String name : names) {
            dir = new File(dir, TextUtils.isEmpty(name) ? "default" : name);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    private static String timeName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ENGLISH).format(new Date());
    }

    public static String getLogPath(Context context) {
        return FileUtil.getLogDir(context);
    }

    public static String getCrashFolderPath(Context context) {
        return dir(baseDir(context), "crash");
    }

    /**
     * Folder of the photos and videos taken under account.
     */
    public static String getPhotoDir(Context context, String account) {
        return dir(baseDir(context), "media", account);
    }

    /**
     * A new file for a recording of deviceId under account, such as ".../media/me/abc_20240101_120000_000.mp4".
     */
    public static String getRecordVideoPath(Context context, String deviceId, String extension, String account) {
        return getPhotoDir(context, account) + File.separator + deviceId + "_" + timeName() + "." + extension;
    }

    /**
     * A new file for a snapshot of deviceId under account.
     */
    public static String getSnapshotPath(Context context, String deviceId, String extension, String account) {
        return getPhotoDir(context, account) + File.separator + deviceId + "_" + timeName() + "." + extension;
    }

    /**
     * A new file for a cloud or SD card video of deviceId downloaded under account.
     */
    public static String getDownloadVideoPath(Context context, String deviceId, String extension, String account) {
        return getPhotoDir(context, account) + File.separator + deviceId + "_download_" + timeName() + "." + extension;
    }

    /**
     * Where the player's snapshot of deviceId that serves as its thumbnail goes; the players know
     * such a file by the "DORBEVO_THUMBNAIL" in its path.
     */
    public static String getThumbnailPath(Context context, String deviceId) {
        return dir(baseDir(context), "DORBEVO_THUMBNAIL") + File.separator + deviceId + ".jpg";
    }

    /**
     * A new file beside path for a preview copy of it, so the previous preview can be deleted.
     */
    public static String getPreviewPath(String path) {
        File file = new File(path);
        return new File(file.getParentFile(), "preview_" + System.currentTimeMillis() + "_" + file.getName()).getAbsolutePath();
    }

    public static String getAvatarPath(Context context, String account) {
        return dir(baseDir(context), "avatar") + File.separator + account + "_avatar.jpg";
    }

    /**
     * Where a picture taken with the camera app lands before it is cropped.
     */
    public static String getCacheImagePath(Context context, String account) {
        return dir(context.getCacheDir(), "image") + File.separator + account + "_capture.jpg";
    }

    public static String getCompressCacheDir(Context context) {
        return dir(context.getCacheDir(), "compress");
    }

    public static String getImageCacheDir(Context context) {
        return dir(context.getCacheDir(), "image");
    }

    /**
     * Where the quick response recorded for deviceId under account goes.
     */
    public static String getCustomAudioPath(Context context, String deviceId, String account) {
        return dir(baseDir(context), "audio", account) + File.separator + deviceId + "_quick_response.aac";
    }

    /**
     * Copies src to dst, replacing dst; false when src is missing or the copy fails.
     */
    public static boolean copyFile(String src, String dst) {
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dst) || !new File(src).isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies what uri points at to the file dstPath; false when it can't be read or written.
     */
    public static boolean copyUriToFile(Context context, Uri uri, String dstPath) {
        if (uri == null || TextUtils.isEmpty(dstPath)) {
            return false;
        }
        File dst = new File(dstPath);
        if (dst.getParentFile() != null && !dst.getParentFile().exists()) {
            dst.getParentFile().mkdirs();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(dst)) {
            if (in == null) {
                return false;
            }
            copy(in, out);
            return true;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Deletes the file at path; false when there is none or it stays.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        return file != null && file.isFile() && file.delete();
    }

    /**
     * The file path behind uri: its path for a file uri, the media store's data column for a
     * content uri; null when there is none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
