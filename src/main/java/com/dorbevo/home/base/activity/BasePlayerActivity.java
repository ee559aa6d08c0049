/*
 * Base activity for the player screens. It turns player callbacks into screen feedback and handles
 * the capture path: a snapshot or finished recording is scanned and copied to the album on an io
 * thread, and a snapshot's thumbnail shows for 2 s before a toast. All delayed work runs on one
 * main-thread handler. pausePlayerState cancels the auto-hide and refresh runnables, and
 * releaseBaseResources cancels everything. Subclasses supply getMediaPlayer and assign ivThumbnail
 * and the record time views; while these are null, thumbnails and record times simply do not show.
 * startRecordTimer must run before the time ticks, or updateRecordTime ignores them.
 */
package com.dorbevo.home.base.activity;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.home.event.LiveSnapShotEvent;
import com.dorbevo.home.util.FileUtils;
import com.dorbevo.home.util.MediaStoreUtil;
import com.dorbevo.home.util.ToastUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.sdk.listener.OnPlayerListener;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Base of the single-player screens: it is the player's listener, keeps the device id, the
 * recording state and its time views, the thumbnail shown after a capture, the landscape flag and
 * the orientation lock state (0 follows the sensor, 1 portrait, 2 landscape), and the runnables
 * that hide the landscape controls and refresh the page after a device switch.
 */
public abstract class BasePlayerActivity extends BaseActivity implements OnPlayerListener {
    /**
     * Array form so it can be passed straight to a runtime permission request; it asks only for
     * the microphone.
     */
    public static final String[] AUDIO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};

    /**
     * Bound to the main looper, so posted runnables touch views on the UI thread even when posted
     * from saveToAlbum's io-thread error callback.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected String deviceId;
    protected ImageView ivThumbnail;
    protected TextView tvRecordTime;
    protected TextView tvRecordTimeLand;
    /**
     * Gates updateRecordTime: while false, duration updates are dropped.
     */
    protected boolean recording;
    /** Recordings whose start succeeded and whose stop has not been reported yet. */
    protected List<String> recordFiles = new ArrayList<>();
    protected long videoStartTime;
    /**
     * Passes 500 as the duration; in this class hideLandControls only cancels pending copies of
     * this runnable, and subclasses add the animation.
     */
    protected Runnable hideControlsRunnable = () -> hideLandControls(500);
    /**
     * Reads deviceId when it runs, not when it is created, so a switched device is refreshed with
     * status 0.
     */
    protected Runnable refreshRunnable = () -> onStatusChanged(deviceId, 0);
    /**
     * Held in a field so removeCallbacks can match the same instance; a fresh method reference on
     * each call would never match the posted one.
     */
    private final Runnable hideThumbnailRunnable = this::hideThumbnail;
    private boolean landscape;
    private int orientationLockState;
    /**
     * Decides which "saved to album" toast hideThumbnail shows for the last displayed capture.
     */
    private boolean thumbnailIsVideo;
    /**
     * Lets a failed album save hide the thumbnail only when it is still showing that same file.
     */
    private String thumbnailPath;

    protected abstract DorbevoMediaPlayer getMediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An override of init that skips super leaves landscape false until the first
        // configuration change.
        init();
    }

    protected void init() {
        // Read from the current configuration, so a screen opened already rotated starts in
        // landscape without waiting for onConfigurationChanged.
        landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isLandscape() {
        return landscape;
    }

    /**
     * Sets only the flag: unlike onConfigurationChanged, it neither updates the bars nor calls
     * onScreenOrientationChanged.
     */
    protected void applyLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setOrientationLockState(int state) {
        orientationLockState = state;
    }

    /**
     * Returns the stored lock state (0, 1 or 2), not the screen's current orientation.
     */
    public int getOrientation() {
        return orientationLockState;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Set before updateStatusBar because that method reads isLandscape; the opposite order
        // would apply the previous orientation's bars.
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateStatusBar();
        onScreenOrientationChanged(landscape);
    }

    /** Called after every orientation change with the new landscape state. */
    public void onScreenOrientationChanged(boolean landscape) {
    }

    /** Landscape hides the system bars and draws under them; portrait shows them. */
    @Override
    public void updateStatusBar() {
        if (isLandscape()) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fitsSystemWindows(false).init();
        } else {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).fitsSystemWindows(true).init();
        }
    }

    protected void hideSystemBars(BasePlayerActivity activity) {
        // Works on the given activity's window flags directly, separate from the ImmersionBar
        // setup in updateStatusBar.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void showSystemBars(BasePlayerActivity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Subclasses slide their landscape controls out; the pending auto-hide is dropped first. */
    protected void hideLandControls(int duration) {
        handler.removeCallbacks(hideControlsRunnable);
    }

    protected void resetAutoHide() {
        // Only cancels here; it is up to a subclass to post the runnable again.
        handler.removeCallbacks(hideControlsRunnable);
    }

    /** Hook for a change of the device or its state; refreshRunnable calls it after a switch. */
    protected void onStatusChanged(String uuid, int status) {
    }

    protected void onPlayerAction(int action) {
    }

    /** The page keeps the screen on while it shows the player. */
    protected void resumePlayerState() {
        keepScreenOn();
    }

    protected void pausePlayerState() {
        clearKeepScreenOn();
        // Leaves hideThumbnailRunnable posted, so a thumbnail shown just before pausing still
        // hides and toasts.
        handler.removeCallbacks(hideControlsRunnable);
        handler.removeCallbacks(refreshRunnable);
    }

    protected void releaseBaseResources() {
        // A null token removes every callback and message, including a pending thumbnail hide, so
        // no toast appears after release.
        handler.removeCallbacksAndMessages(null);
        if (ivThumbnail != null) {
            ivThumbnail.setImageBitmap(null);
        }
    }

    protected void startRecordTimer() {
        // Set first so that updateRecordTime(0) writes the zero time instead of returning early.
        recording = true;
        updateRecordTime(0);
        // Only the view for the current orientation is shown; a later rotation does not swap them
        // here.
        setRecordTimeVisible(tvRecordTime, !isLandscape());
        setRecordTimeVisible(tvRecordTimeLand, isLandscape());
    }

    protected void stopRecordTimer() {
        // Runs while recording is still true, so the views are reset to zero before the flag
        // blocks further writes.
        updateRecordTime(0);
        recording = false;
        setRecordTimeVisible(tvRecordTime, false);
        setRecordTimeVisible(tvRecordTimeLand, false);
    }

    /** Shows the recorded seconds as hh:mm:ss while a recording runs. */
    protected void updateRecordTime(int seconds) {
        if (!recording) {
            return;
        }
        String text = DateTimeUtil.formatDurationHms(seconds);
        // Both views get the text whatever their visibility, so after a rotation the other view
        // already holds the current time.
        for (TextView view : new TextView[]{tvRecordTime, tvRecordTimeLand}) {
            if (view != null) {
                view.setText(text);
            }
        }
    }

    private static void setRecordTimeVisible(TextView view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the saved picture or the first frame of the saved video for 2 s, then says where it went. */
    public void showSnapshotThumbnail(String path, boolean isVideo) {
        // A destroyed screen, a missing view or an empty path shows nothing and schedules no hide.
        if (isDestroyed() || ivThumbnail == null || TextUtils.isEmpty(path)) {
            return;
        }
        // A second capture within 2 s cancels the first hide, so only the latest capture gets its
        // full 2 s and its toast.
        handler.removeCallbacks(hideThumbnailRunnable);
        Bitmap bitmap = isVideo ? videoFrame(path) : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            // An undecodable file still shows the view, with the default preview image.
            ivThumbnail.setImageResource(R.drawable.default_preview);
        } else {
            ivThumbnail.setImageBitmap(bitmap);
        }
        ivThumbnail.setVisibility(View.VISIBLE);
        thumbnailIsVideo = isVideo;
        thumbnailPath = path;
        // 2000 ms later hideThumbnail clears the view and shows the toast.
        handler.postDelayed(hideThumbnailRunnable, 2000);
    }

    private void hideThumbnail() {
        if (ivThumbnail == null) {
            return;
        }
        ivThumbnail.setVisibility(View.GONE);
        ivThumbnail.setImageBitmap(null);
        // The toast text follows the type of the last capture shown.
        ToastUtil.showToast(this, thumbnailIsVideo ? R.string.living_file_save_to_album : R.string.living_photo_file_save_to_album);
    }

    private static Bitmap videoFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Without a time argument the retriever picks a representative frame; any
            // RuntimeException, for example from an unreadable file, gives null and so the default
            // preview.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                // Released in finally so the native retriever is freed on every path; a failure
                // while releasing is ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Copies a saved capture into the album "Dorbevo/<account>/Snapshot" or ".../Video" off the main thread. */
    public void saveToAlbum(String account, String filePath, String mimeType) {
        // No observeOn is used, so both the success and the error callback run on the io thread.
        Observable.just(mimeType).subscribeOn(Schedulers.io()).subscribe(type -> {
            // A file that is already gone is skipped quietly and raises no error.
            if (!new File(filePath).exists()) {
                return;
            }
            // For example, account "eu" yields "Dorbevo/eu/Snapshot" for a jpeg; any MIME type
            // other than jpeg or mp4 is ignored.
            String album = "Dorbevo" + File.separator + account;
            if ("image/jpeg".equalsIgnoreCase(type)) {
                MediaStoreUtil.saveImageFile(BaseApplication.mCtx, filePath, album + File.separator + "Snapshot", null, null, type, null);
            } else if ("video/mp4".equalsIgnoreCase(type)) {
                MediaStoreUtil.saveVideoFile(BaseApplication.mCtx, filePath, album + File.separator + "Video", null, null, type, null);
            }
        }, error -> {
            Log.w("BasePlayerActivity", "saving to album failed: " + filePath, error);
            // Posted back to the main thread because views cannot be touched from the io thread;
            // no toast is shown on failure.
            handler.post(() -> {
                if (filePath.equals(thumbnailPath) && ivThumbnail != null) {
                    handler.removeCallbacks(hideThumbnailRunnable);
                    ivThumbnail.setVisibility(View.GONE);
                    ivThumbnail.setImageBitmap(null);
                }
            });
        });
    }

    /**
     * A capture to the thumbnail folder becomes the device's preview on the home list; any other
     * capture goes to the album and is shown briefly.
     */
    @Override
    public void onSnapShot(DorbevoMediaPlayer player, boolean result, String path) {
        // Failed captures and empty paths are ignored entirely.
        if (!result || TextUtils.isEmpty(path)) {
            return;
        }
        if (path.contains("DORBEVO_THUMBNAIL")) {
            String previewPath = FileUtils.getPreviewPath(path);
            FileUtils.copyFile(path, previewPath);
            // For example, deviceId "abc" gives the key "device_preview_abc"; the old preview file
            // it names is deleted before the new path is stored.
            String key = String.format("%s_%s", "device_preview", deviceId);
            FileUtils.deleteFile(GlobalPrefs.getString(BaseApplication.mCtx, savedRegion, key, ""));
            GlobalPrefs.putString(BaseApplication.mCtx, savedRegion, key, previewPath);
            // Tells other screens that this device's preview image changed.
            EventBus.getDefault().post(new LiveSnapShotEvent());
        } else if (!isDestroyed()) {
            scanMediaFile(path);
            // savedRegion is used as the account folder of the album path.
            saveToAlbum(savedRegion, path, "image/jpeg");
            showSnapshotThumbnail(path, false);
        }
    }

    @Override
    public void onRecordStop(DorbevoMediaPlayer player, boolean result, String path) {
        // A successful recording is saved to the album but shows no thumbnail.
        if (result) {
            scanMediaFile(path);
            saveToAlbum(savedRegion, path, "video/mp4");
        }
    }

    /**
     * Each of the following callbacks does nothing here, so subclasses override only the ones they
     * need.
     */
    @Override
    public void onVideoStart(DorbevoMediaPlayer player) {
    }

    @Override
    public void onVideoStop(DorbevoMediaPlayer player) {
    }

    @Override
    public void onAudioStart(DorbevoMediaPlayer player) {
    }

    @Override
    public void onAudioStop(DorbevoMediaPlayer player) {
    }

    @Override
    public void onTalkingStart(DorbevoMediaPlayer player) {
    }

    @Override
    public void onTalkingStop(DorbevoMediaPlayer player) {
    }

    @Override
    public void onBufferingStart(DorbevoMediaPlayer player) {
    }

    @Override
    public void onBufferingStop(DorbevoMediaPlayer player) {
    }

    @Override
    public void onPlayFinish(DorbevoMediaPlayer player) {
    }

    @Override
    public void onPlayOneFinish(DorbevoMediaPlayer player) {
    }

    @Override
    public void onPlayFileBad(DorbevoMediaPlayer player) {
    }

    @Override
    public void onFps(DorbevoMediaPlayer player, int fps) {
    }

    @Override
    public void onBitrate(DorbevoMediaPlayer player, double kbps) {
    }

    @Override
    public void onRecordStart(DorbevoMediaPlayer player, boolean result, String path) {
    }

    /**
     * The base does not forward the seconds to updateRecordTime; the time views change only if a
     * subclass does that.
     */
    @Override
    public void onRecordTimer(DorbevoMediaPlayer player, int seconds) {
    }
}
