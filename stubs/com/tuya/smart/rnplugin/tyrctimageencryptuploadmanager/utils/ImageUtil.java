// Stand-in for the Tuya SDK (not served here): makes an upright copy of a picture, as its EXIF orientation says.
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtil {
    private ImageUtil() {}

    /** Writes the upright picture to outPath and returns that file (the original when it cannot). */
    public static File rotaingDegreeImage(String path, String outPath) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) return new File(path);
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            try (FileOutputStream out = new FileOutputStream(outPath)) {
                upright.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return new File(outPath);
        } catch (IOException e) {
            return new File(path);
        }
    }
}
