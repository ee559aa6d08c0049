package com.dorbevo.home.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MediaStoreUtil {

    public interface DeleteStoreFileListener {

    }

    // type: 1 = image, 2 = video
    public static boolean isSupportedMediaType(int type, String mimeType) {
        switch (type) {
            case 1: {
                if ("image/jpeg".equalsIgnoreCase(mimeType)
                        || "image/png".equalsIgnoreCase(mimeType)) {
                    return true;
                }
                break;
            }
            case 2: {
                if ("video/mp4".equalsIgnoreCase(mimeType)) {
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * Copies the file into MediaStore under relativePath. It does nothing if filePath,
     * relativePath or mimeType is empty, if the file does not exist, or if the MIME type has no
     * content URI. Copy errors are logged, not thrown.
     */
    public static void insertMediaFile(Context context, String filePath, String relativePath, String displayName, String description, String mimeType, String title) {
        if (!TextUtils.isEmpty(filePath)
                && !TextUtils.isEmpty(relativePath)
                && !TextUtils.isEmpty(mimeType)) {
            File file = new File(filePath);
            if (!file.exists()) {
                return;
            }
            if (TextUtils.isEmpty(displayName)) {
                displayName = file.getName();
            }
            ContentValues values = new ContentValues();
            // The RELATIVE_PATH column exists only from Android 10 (API 29).
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            if (!TextUtils.isEmpty(description)) {
                // Written under the raw column name "description".
                values.put("description", description);
            }
            if (!TextUtils.isEmpty(title)) {
                values.put(MediaStore.MediaColumns.TITLE, title);
            }
            // This check runs before the insert, so an unsupported MIME type leaves no MediaStore
            // entry.
            Uri contentUri = getMediaContentUri(mimeType);
            if (contentUri == null) {
                return;
            }
            // Get MediaStore
            ContentResolver resolver = context.getContentResolver();
            // insert may return null. In that case no output stream is opened and nothing is
            // copied.
            Uri insertUri = resolver.insert(contentUri, values);
            // Write file
            OutputStream outputStream = null;
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                if (insertUri != null) {
                    outputStream = resolver.openOutputStream(insertUri);
                }
                if (outputStream != null) {
                    // Copies in 4 KB chunks. Only n bytes are written because the last read may
                    // fill part of the buffer.
                    byte[] sharedBuffer = new byte[1024 * 4];
                    int n = 0;
                    while ((n = inputStream.read(sharedBuffer)) != -1) {
                        outputStream.write(sharedBuffer, 0, n);
                    }
                }
            } catch (IOException e) {
                DorbevoLog.printException(e);
                if (insertUri != null) {
                    resolver.delete(insertUri, null, null);
                }
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    DorbevoLog.printException(e);
                }
            }
        }
    }

    /**
     * Save the specified image file to the public Pictures directory in MediaStore and add image-related metadata
     *
     * @param context Get the context of Application
     * @param imageFilePath Add image file path
     * @param destAlbumName Store the album folder name. If no album folder name is set, it will be stored in the Dorbevo folder by default.
     * @param imgDisplayName Show file name
     * @param imgDescription File Description
     * @param mimeType File MIME type
     * @param title File Title
     */
    public static void saveImageFile(Context context, String imageFilePath, String destAlbumName, String imgDisplayName, String imgDescription, String mimeType, String title) {
        // Only image/jpeg and image/png pass this check; any other type, or an empty one, returns
        // here.
        if (!isSupportedMediaType(1, mimeType)) {
            return;
        }
        if (TextUtils.isEmpty(destAlbumName)) {
            destAlbumName = "Dorbevo";
        }
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "image/jpeg";
        }
        // With the default album this gives "Pictures/Dorbevo".
        String relativePath = Environment.DIRECTORY_PICTURES + File.separator + destAlbumName;
        insertMediaFile(context, imageFilePath, relativePath, imgDisplayName, imgDescription, mimeType, title);
    }

    /**
     * Store the specified video file to the public Movies directory in MediaStore and add video-related metadata
     *
     * @param context Get the context of Application
     * @param videoFilePath Add video file path
     * @param destAlbumName Store album folder name. If no album folder name is set, it will be stored in the Dorbevo folder by default.
     * @param videoDisplayName Show file name
     * @param videoDescription File Description
     * @param mimeType File MIME type
     * @param title File Title
     */
    public static void saveVideoFile(Context context, String videoFilePath, String destAlbumName, String videoDisplayName, String videoDescription, String mimeType, String title) {
        if (!isSupportedMediaType(2, mimeType)) {
            return;
        }
        if (TextUtils.isEmpty(destAlbumName)) {
            destAlbumName = "Dorbevo";
        }
        // With the default album this gives "Movies/Dorbevo".
        String relativePath = Environment.DIRECTORY_MOVIES + File.separator + destAlbumName;
        insertMediaFile(context, videoFilePath, relativePath, videoDisplayName, videoDescription, mimeType, title);
    }

    /**
     * Uses the same case-insensitive MIME list as isSupportedMediaType. Any other type, including
     * null, returns null.
     */
    public static Uri getMediaContentUri(String mimeType) {
        if ("image/jpeg".equalsIgnoreCase(mimeType)
                || "image/png".equalsIgnoreCase(mimeType)) {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if ("video/mp4".equalsIgnoreCase(mimeType)) {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        return null;
    }

}
