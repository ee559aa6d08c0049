/*
 * Static helpers for the P2P upload flow: id generation, percentage math, thumbnail files and
 * history records. saveImageFileInDb and saveVideoFileInDb write a DBManager.HistoryInfo per
 * uploaded file; the image variant first writes a rotated thumbnail under the app's external
 * "Image" directory. deleteThumbImage builds the same "thumb_" path to remove it, and
 * isSameDayAndTitle compares two history entries.
 */
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.p2p;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.ImageOldBean;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean.VideoBean;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.utils.ImageUtil;
import com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.utils.RealPathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class P2PUploadUtil {
    // 键唯一值产生器
    private static AtomicInteger UNIQUE_ID_GENERATOR = new AtomicInteger(1);

    private final static int THUMB_IMAGE_WIDTH = 300;
    private final static int THUMB_IMAGE_HEIGHT = 300;

    public static long generateId() {
        // Masking off the sign bit keeps the random id non-negative.
        return UUID.randomUUID().getMostSignificantBits() & 0x7fffffffffffffffL;
    }

    protected static String getImagePath(ReactApplicationContext context, Uri uri) {
        return RealPathUtil.getRealPathFromURI(context, uri);
    }

    public static int getProgress(int totalSize, int total) {
        // The ratio is scaled to a percentage and rounded to the nearest whole number. For
        // example, 200/400 gives 50.
        return (int) Math.round(totalSize * 100.0 / total);
    }

    public static int getUniqueId() {
        return UNIQUE_ID_GENERATOR.getAndIncrement();
    }

    /**
     * Picks PNG only for a ".png" suffix and JPEG otherwise, at quality 100; a ".jpeg" name gets
     * ".jpg" appended, so "a.jpeg" becomes "a.jpeg.jpg". Errors are printed and swallowed.
     */
    private static void saveFile(Bitmap bm, String fileName) {
        String imageType = "JPEG";
        FileOutputStream out = null;
        try {
            if (fileName.toLowerCase().endsWith(".png")
                    || fileName.toLowerCase().endsWith(".jpg")) {
            } else if (fileName.toLowerCase().endsWith(".jpeg")) {
                fileName += ".jpg";
            }
            File myCaptureFile = new File(fileName);
            if (fileName.toLowerCase().endsWith(".png")) {
                imageType = "PNG";
            }
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            if ("PNG".equals(imageType)) {
                format = Bitmap.CompressFormat.PNG;
            }
            out = new FileOutputStream(myCaptureFile);
            bm.compress(format, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns true only when the path names an existing regular file that was deleted; null or
     * empty paths give false.
     */
    public static boolean deleteFile(String filePath) {
        boolean result = false;
        if (!TextUtils.isEmpty(filePath)) {
            File temp = new File(filePath);
            if (temp.isFile() && temp.exists()) {
                result = temp.delete();
            }
        }
        return result;
    }

    public static boolean deleteThumbImage(ReactApplicationContext context, File file) {
        // Rebuilds the thumbnail path the same way saveThumbImage does, so the two must stay in
        // step.
        File sdcardWorkDir = context.getExternalFilesDir("Image");
        String filePath;
        if (sdcardWorkDir != null && sdcardWorkDir.exists()) {
            filePath = sdcardWorkDir.getAbsolutePath() + "/thumb_" + file.getName();
        } else {
            // Without an external files directory there is no thumbnail to delete.
            return false;
        }
        boolean result = false;
        if (!TextUtils.isEmpty(filePath)) {
            File temp = new File(filePath);
            if (temp.isFile() && temp.exists()) {
                result = temp.delete();
            }
        }
        return result;
    }

    public static boolean isSameDayAndTitle(DBManager.HistoryInfo prev, DBManager.HistoryInfo next) {
        // Uses the default calendar, so two times on different sides of local midnight, such as
        // 23:59 and 00:01, are different days.
        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(prev.timestamp);

        int year_prev = c.get(Calendar.YEAR);
        int month_prev = c.get(Calendar.MONTH);
        int date_prev = c.get(Calendar.DAY_OF_MONTH);

        c.setTimeInMillis(next.timestamp);

        int year_next = c.get(Calendar.YEAR);
        int month_next = c.get(Calendar.MONTH);
        int date_next = c.get(Calendar.DAY_OF_MONTH);

        return ((year_prev == year_next) && (month_prev == month_next) && (date_prev == date_next)
                && TextUtils.equals(prev.title, next.title));
    }


    public static String saveImageFileInDb(ReactApplicationContext context, ImageOldBean item, File file, String deviceId) {
        DBManager.HistoryInfo info = new DBManager.HistoryInfo();
        info.type = "image";
        // An empty result means no thumbnail, and thumbPath is then left unset.
        String imagePath = saveThumbImage(context, file);
        if (!TextUtils.isEmpty(imagePath)) {
            info.thumbPath = Uri.fromFile(new File(imagePath)).toString();
        }
        info.timestamp = System.currentTimeMillis();
        info.path = Uri.fromFile(file).toString();
        info.size = item.fileSize;
        info.title = item.title;
        info.deviceId = deviceId;
        DBManager.getInstance().insert(info);

        // The row is found again by its timestamp to read its generated id, returned as a string;
        // "" when no row is found.
        DBManager.HistoryInfo historyInfo = DBManager.getInstance().getUploadHistoryByTime(String.valueOf(info.timestamp));
        if (historyInfo != null) {
            return String.valueOf(historyInfo.id);
        }
        return "";
    }

    private static String saveThumbImage(ReactApplicationContext context, File file) {
        File sdcardWorkDir = context.getExternalFilesDir("Image");
        if (sdcardWorkDir != null && sdcardWorkDir.exists()) {
            String outFile = sdcardWorkDir.getAbsolutePath() + "/thumb_" + file.getName();
            // Returns the path of the rotated copy written to outFile.
            return ImageUtil.rotaingDegreeImage(file.getPath(),outFile).getPath();
        }
        // An empty string tells the caller no thumbnail was written.
        return "";
    }

    /**
     * Unlike the image variant it returns no id and writes no thumbnail, reusing the path from the
     * bean's thumbnail.
     */
    public static void saveVideoFileInDb(VideoBean item, File file, String deviceId) {
        DBManager.HistoryInfo info = new DBManager.HistoryInfo();
        info.type = "video";
        info.thumbPath = Uri.fromFile(new File(item.getVideoThumb().getVideoThumbUriToPath())).toString();
        info.timestamp = System.currentTimeMillis();
        info.path = Uri.fromFile(file).toString();
        info.size = item.getSize();
        info.duration = item.getDuration();
        info.width = item.getVideoWidth();
        info.height = item.getVideoHeight();
        info.deviceId = deviceId;
        info.title = item.getName();
        DBManager.getInstance().insert(info);
    }

}
