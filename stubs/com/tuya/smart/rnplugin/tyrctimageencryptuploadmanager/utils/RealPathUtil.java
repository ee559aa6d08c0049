// Stand-in for the Tuya SDK (not served here): the file path behind a content or file address.
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class RealPathUtil {
    private RealPathUtil() {}

    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (RuntimeException ignored) {
            // no path for this address
        }
        return null;
    }
}
