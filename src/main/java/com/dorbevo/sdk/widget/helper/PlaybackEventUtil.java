/*
 * Helper for a recordings timeline with four jobs: picking which RecFragment to select for a time,
 * building padded hour lists for a time scroller, making rounded-corner placeholder thumbnails,
 * and downloading a video to a file. The selection methods compare a time against each item's
 * start and start + duration. getCurrentSystemTime supplies seconds since local midnight when no
 * time is given. downloadVideo runs downloadVideoFile on a new thread, which reports progress to a
 * DownloadRoundProgress and a DorbevoVerticalScrollView. When the file is complete, that thread
 * also notifies the listener set through setSelectRecentEventListener.
 */
package com.dorbevo.sdk.widget.helper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.widget.menu.TimeItem;
import com.dorbevo.sdk.widget.scroller.DorbevoVerticalScrollView;
import com.dorbevo.sdk.widget.scroller.bean.RecFragment;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PlaybackEventUtil {
    /**
     * Called on the download thread, not the main thread, once the file has been written and
     * closed.
     */
    public interface OnSetSelectRecentEventListener {
        void downloadVideoFinish(String path, RecFragment item, int position);
    }

    /**
     * Single listener, read by the download thread only after a successful download.
     */
    private OnSetSelectRecentEventListener mListener;

    public void setSelectRecentEventListener(OnSetSelectRecentEventListener listener) {
        this.mListener = listener;
    }

    /**
     * Returns the index to select: -1 for a null or empty list, 0 for a single item, otherwise the
     * result of a pairwise search over neighbouring items.
     */
    public int setInitEventSelectItem(List<RecFragment> recordItems, int selectTime) {
        if (recordItems == null || recordItems.size() == 0) {
            return -1;
        }

        if (recordItems.size() == 1) {
            return 0;
        }

        long nextItemStartTime;
        long nextItemEndTime;
        long preItemStartTime;
        long preItemEndTime;

        long currentTime;
        // -1 means use the current time of day; any other value, including 0, is used as given.
        if (selectTime != -1) {
            currentTime = selectTime;
        } else {
            currentTime = getCurrentSystemTime();
        }

        // Pairs (i-1, i) are tested from the front, so the first pair that matches decides the
        // result.
        for (int i = 1; i < recordItems.size(); i++) {
            preItemStartTime = recordItems.get(i - 1).getStartTime();
            preItemEndTime = preItemStartTime + recordItems.get(i - 1).getDuration();

            // Both ends are inclusive, so a time equal to an item's end selects that item.
            if (currentTime >= preItemStartTime && currentTime <= preItemEndTime) {
                return i - 1;
            }

            nextItemStartTime = recordItems.get(i).getStartTime();
            nextItemEndTime = nextItemStartTime + recordItems.get(i).getDuration();

            if (currentTime >= nextItemStartTime && currentTime <= nextItemEndTime) {
                return i;
            }

            // This gap only exists when item i ends before item i-1 starts, i.e. the list runs
            // newest first. Example: prev starts 3600, duration 60, next spans 1000..1100; for
            // time 2000, range1 = 1660 and range2 = 1000, so index i is returned; ties also go to
            // i.
            if (currentTime > nextItemEndTime && currentTime < preItemStartTime) {
                long range1 = Math.abs(currentTime - preItemEndTime);
                long range2 = Math.abs(currentTime - nextItemStartTime);

                if (range2 <= range1) {
                    return i;
                } else {
                    return i - 1;
                }
            }
        }

        // A time after the end of item 0 selects index 0; any other unmatched time is before the
        // oldest recording and selects the last index.
        if (recordItems.size() > 0 && currentTime > recordItems.get(0).getStartTime() + recordItems.get(0).getDuration()) {
            // Large than last video end time, set last video as selected
            return 0;
        }

        return recordItems.size() - 1;
    }

    /**
     * Reads the device clock in the default time zone; 13:05:30 gives 13*3600 + 5*60 + 30 = 47130.
     */
    public int getCurrentSystemTime() {
        long currentTime = System.currentTimeMillis();
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(currentTime);
        int hour = currentCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = currentCalendar.get(Calendar.MINUTE);
        int second = currentCalendar.get(Calendar.SECOND);
        return (hour * 3600 + minute * 60 + second);
    }

    /**
     * Absolute difference, e.g. (100, 250) gives 150.
     */
    public int compareTime(int time1, int time2) {
        return Math.abs(time1 - time2);
    }

    /**
     * lastRecentEventTime is not read: any non-empty list yields its last index, and a null or
     * empty list yields -1.
     */
    public int getChangeDateSelectedItem(List<RecFragment> recordItems, int lastRecentEventTime) {
        if(recordItems == null || recordItems.size() == 0) {
            return -1;
        }

        int lastVideosSize = recordItems.size();
        if(lastVideosSize > 0) {
            return lastVideosSize - 1;
        } else {
            return -1;
        }
    }

    /**
     * Same pairwise search as setInitEventSelectItem, but with no default time and no single-item
     * shortcut. A one-item list skips the loop and is decided only by the checks that follow it.
     */
    public int getMsgSelectedItem(List<RecFragment> recordItems, int selectedTime) {
        if (recordItems == null || recordItems.size() == 0) {
            return -1;
        }

        long preItemStartTime;
        long preItemEndTime;
        long nextItemStartTime;
        long nextItemEndTime;

        for (int i = 1; i < recordItems.size(); i++) {
            preItemStartTime = recordItems.get(i - 1).getStartTime();
            preItemEndTime = preItemStartTime + recordItems.get(i - 1).getDuration();

            // Inclusive bounds, as in setInitEventSelectItem.
            if (selectedTime >= preItemStartTime && selectedTime <= preItemEndTime) {
                return i - 1;
            }

            nextItemStartTime = recordItems.get(i).getStartTime();
            nextItemEndTime = nextItemStartTime + recordItems.get(i).getDuration();

            if (selectedTime >= nextItemStartTime && selectedTime <= nextItemEndTime) {
                return i;
            }

            // Same gap rule as setInitEventSelectItem: compares the distance to the
            // earlier-indexed item's end with the distance to the later one's start, ties to i.
            if (selectedTime > nextItemEndTime && selectedTime < preItemStartTime) {
                long range1 = Math.abs(selectedTime - preItemEndTime);
                long range2 = Math.abs(selectedTime - nextItemStartTime);

                if (range2 <= range1) {
                    return i;
                } else {
                    return i - 1;
                }
            }
        }

        // Compared against the end time of item 0.
        if (recordItems.size() > 0 && selectedTime > recordItems.get(0).getStartTime() + recordItems.get(0).getDuration()) {
            // Large than last video end time, set last video as selected
            return 0;
        }

        // Compared against the end time of the last item. If neither check holds, the result
        // is -1.
        if (recordItems.size() > 0 && selectedTime < recordItems.get(recordItems.size() - 1).getStartTime() + recordItems.get(recordItems.size() - 1).getDuration()) {
            // Smaller than last video end time, set last video as selected
            return recordItems.size() - 1;
        }

        return -1;
    }

    /**
     * Decodes a drawable resource downsampled toward a 480 px box and returns a rounded-corner
     * copy, recycling the intermediate bitmap. The corner radius is the decoded height divided by
     * marginRight; for example, height 240 and marginRight 8 give 30 px.
     */
    public Bitmap loadDefaultThumbnail(int vid, float ratio, float marginRight, Resources resources) {
        int width = 480;
        int height = 480;
        BitmapFactory.Options option = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight; no pixel memory is allocated.
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, vid, option);
        // Get info about image
        int imageWidth = option.outWidth;
        int imageHeight = option.outHeight;

        int resampleRatio = 1;
        // Landscape images are limited by 480 * ratio in width and portrait ones by 480 in height;
        // square images keep ratio 1. Example: 1920x1080 with ratio 1 gives 1920 / 480 = 4,
        // decoding to 480x270.
        if (imageWidth > imageHeight && imageWidth > width * ratio) {
            resampleRatio = (int) (imageWidth / (width * ratio));
        } else if (imageWidth < imageHeight && imageHeight > height * 1) {
            resampleRatio = imageHeight / (height * 1);
        }
        resampleRatio = resampleRatio > 0 ? resampleRatio : 1;

        option.inSampleSize = resampleRatio;
        option.inJustDecodeBounds = false;
        // Second pass decodes the pixels using the computed sample size.
        Bitmap unScaleBitmap = BitmapFactory.decodeResource(resources, vid, option);
        Bitmap scaleBitmap = getRoundedCornerBitmap(unScaleBitmap, unScaleBitmap.getHeight() / marginRight);
        if (!unScaleBitmap.isRecycled()) {
            unScaleBitmap.recycle();
        }

        return scaleBitmap;
    }

    /**
     * Draws an anti-aliased rounded rectangle as a mask on a transparent ARGB_8888 bitmap. The
     * source is then drawn with SRC_IN, keeping only pixels inside the mask, so the corners end up
     * transparent.
     */
    private Bitmap getRoundedCornerBitmap(Bitmap bitmap, float pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;

        paint.setAntiAlias(true);
        // Clears to fully transparent so everything outside the rounded shape stays see-through.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Builds intervalItemNum padding items, then one item per hour from 23 down to 0 with 12-hour
     * labels, then intervalItemNum more padding items. Indexes run from 0 to 2*intervalItemNum +
     * 23 in list order. Example with 2: hour 23 sits at index 2 as "11P", hour 0 at index 25 as
     * "0A", and the trailing padding takes 26 and 27.
     */
    public List<TimeItem> prepareTime(int intervalItemNum) {
        List<TimeItem> timeList = new ArrayList<>();

        for (int i = 0; i < intervalItemNum; i++) {
            TimeItem timeItem = new TimeItem();
            timeItem.setValue(-1, "", i);

            timeList.add(timeItem);
        }

        for (int i = 23; i >= 0; i--) {
            TimeItem timeItem = new TimeItem();

            if(i == 12) {
                // Hour 12 is labelled "12P" rather than "0P"; %S upper-cases the letter, which is
                // already upper-case.
                timeItem.time =  String.format("%d%S", i, "P");
            } else if(i <= 11) {
                timeItem.time = String.format("%d%s", i, "A");
            } else {
                timeItem.time = String.format("%d%s", i - 12, "P");
            }

            timeItem.hour = i;
            timeItem.index = 23 - i + intervalItemNum;

            timeList.add(timeItem);
        }

        for (int i = 0; i < intervalItemNum; i++) {
            TimeItem timeItem = new TimeItem();
            timeItem.setValue(-1, "", i + intervalItemNum + 24);
            timeList.add(timeItem);
        }

        return timeList;
    }

    /**
     * Same layout and indexes as prepareTime, but with 24-hour labels zero-padded below 10, e.g.
     * hour 9 gives "09:00" and hour 15 gives "15:00".
     */
    public List<TimeItem> prepareHorTime(int intervalItemNum) {
        List<TimeItem> timeList = new ArrayList<>();

        for (int i = 0; i < intervalItemNum; i++) {
            TimeItem timeItem = new TimeItem();
            timeItem.setValue(-1, "", i);

            timeList.add(timeItem);
        }

        for (int i = 23; i >= 0; i--) {
            TimeItem timeItem = new TimeItem();

            if (i < 10) {
                timeItem.time = String.format("%s%d%s", "0", i, ":00");
            } else {
                timeItem.time = String.format("%d%s", i, ":00");
            }

            timeItem.hour = i;
            timeItem.index = 23 - i + intervalItemNum;

            timeList.add(timeItem);
        }

        for (int i = 0; i < intervalItemNum; i++) {
            TimeItem timeItem = new TimeItem();
            timeItem.setValue(-1, "", i + intervalItemNum + 24);
            timeList.add(timeItem);
        }

        return timeList;
    }

    /**
     * Starts a new thread on each call and returns at once; an exception escaping the download
     * only reaches the debug log.
     */
    public void downloadVideo(String path, String urlString, RecFragment item, int position,
                              DownloadRoundProgress eventLoadProgress, boolean isEventListDownload,
                              DorbevoVerticalScrollView dorbevoVerticalScrollView) {
        new Thread() {
            @Override
            public void run() {
                try {
                    downloadVideoFile(path, urlString, item, position, eventLoadProgress, isEventListDownload, dorbevoVerticalScrollView);
                } catch (Exception ex) {
                    DorbevoLog.debugCaller("--->> downloadVideo savePath " + path + " urlString " + urlString + " position " + position + " isEventListDownload " + isEventListDownload + " error " + ex.getMessage());
                }
            }
        }.start();
    }

    private void downloadVideoFile(String path, String urlString, RecFragment item, int position,
                                   DownloadRoundProgress eventLoadProgress, boolean isEventListDownload,
                                   DorbevoVerticalScrollView dorbevoVerticalScrollView) {
        // Any file already at path is removed before the new download is written there.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        InputStream input = null;
        OutputStream output = null;
        try {
            URL url = new URL(urlString);
            URLConnection connection = url.openConnection();
            // The length reported by the connection is used as the max for both progress targets
            // and as the final progress value.
            int fileLength = connection.getContentLength();

            if (eventLoadProgress != null) {
                eventLoadProgress.setMax(fileLength);
            }

            // The scroll view always receives the max; the ring receives it only when it is
            // non-null.
            dorbevoVerticalScrollView.setMax(fileLength, item, position);
            input = connection.getInputStream();
            // Copies in 1 KB chunks; total holds the bytes written so far and is reported after
            // each chunk.
            byte[] data = new byte[1024];
            int total = 0;
            int count;
            output = new FileOutputStream(path);
            while ((count = input.read(data)) != -1) {
                total += count;
                output.write(data, 0, count);
                // Per-chunk progress goes to the ring when isEventListDownload is set, otherwise
                // to the scroll view.
                if (isEventListDownload) {
                    eventLoadProgress.setProgress(total);
                } else {
                    dorbevoVerticalScrollView.setCurrentProgress(total, item, position);
                }
            }
            if (eventLoadProgress != null) {
                eventLoadProgress.setProgress(fileLength);
            }
            dorbevoVerticalScrollView.setDownFinish(fileLength, item, position);

            // Streams are closed before the listener runs, so the file is complete when it is
            // notified; the second close in finally has any IOException swallowed.
            output.close();
            input.close();

            // Runs on the download thread; a listener that updates views has to move that work to
            // the main thread.
            if(mListener != null) {
                mListener.downloadVideoFinish(path, item, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DorbevoLog.errorCaller("-->> downloadVideoFile " + e.getMessage());
        } finally {
            closeQuietly(output);
            closeQuietly(input);
        }
    }

    /**
     * Close that accepts null and ignores IOException, so cleanup in finally does not throw.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
