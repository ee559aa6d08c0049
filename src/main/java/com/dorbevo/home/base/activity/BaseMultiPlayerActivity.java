/*
 * Base player activity that follows the device's physical orientation and reacts to snapshot
 * results. onCreate calls init, which records the portrait system UI flags and starts an
 * accelerometer listener plus a watcher on the system auto-rotate setting; onDestroy stops both.
 * The sensor listener turns each reading into a rotation angle, forwards angle and posture changes
 * to an optional AngleChangeListener, and requests SCREEN_ORIENTATION_USER when the sensed posture
 * disagrees with the current layout. onConfigurationChanged then updates the bars, the fullscreen
 * flag and the isLandscape state. Snapshots whose path carries the thumbnail marker become the
 * device's stored preview; other snapshots are published to the gallery.
 */
package com.dorbevo.home.base.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.util.FileUtils;
import com.dorbevo.home.util.MediaStoreUtil;
import com.dorbevo.home.util.preference.GlobalPrefs;
import com.dorbevo.sdk.listener.OnPlayerListener;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

import java.io.File;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class BaseMultiPlayerActivity extends BaseActivity implements OnPlayerListener {
    /**
     * Set only in onConfigurationChanged, so it stays false when the activity starts in landscape
     * until the first configuration change arrives.
     */
    protected boolean isLandscape = false;
    /**
     * Bound to the looper of the thread that constructs the activity.
     */
    protected Handler handler = new Handler(Looper.myLooper());
    /**
     * Captured in init only when the activity starts in portrait; otherwise it keeps its default
     * of 0.
     */
    protected int systemUiVisibility;
    /**
     * A change made by someone else to the auto-rotate setting resets the requested orientation to
     * SCREEN_ORIENTATION_USER, so the activity follows the user's rotation preference again.
     */
    private ContentObserver autoRotateObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            DorbevoLog.debugCaller("-->> BasePlayerActivity onChange selfChange=" + selfChange);
            if (!selfChange) {
                BaseMultiPlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        }
    };
    private OrientationSensorListener orientationSensorListener = null;

    /**
     * Unregistering first keeps repeated calls from stacking listeners or observer registrations.
     * A new OrientationSensorListener is created on each call, so any AngleChangeListener set
     * earlier is dropped.
     */
    private void startOrientationSensing() {
        if (orientationSensorListener != null) {
            ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(orientationSensorListener);
            orientationSensorListener = null;
        }
        // Null only after stopOrientationSensing, so once sensing has stopped the setting is no
        // longer watched.
        if (autoRotateObserver != null) {
            getContentResolver().unregisterContentObserver(autoRotateObserver);
            getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true, autoRotateObserver);
        }
        orientationSensorListener = new OrientationSensorListener();
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(orientationSensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    protected void exitFullScreen(Activity activity) {
        if (hasNullArgument(activity, activity.getWindow())) {
            return;
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Landscape hides the status and navigation bars and lets content draw under them. Portrait
     * shows the bars and fits content inside the system windows.
     */
    public void updateImmersionBar() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fitsSystemWindows(false).init();
        } else {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).fitsSystemWindows(true).init();
        }
    }

    /**
     * Does nothing before init has started sensing or after onDestroy has stopped it. It must also
     * be called again after any later startOrientationSensing.
     */
    public void setAngleChangeListener(AngleChangeListener listener) {
        if (orientationSensorListener != null) {
            orientationSensorListener.setListener(listener);
        }
    }

    protected void enterFullScreen(Activity activity) {
        if (hasNullArgument(activity, activity.getWindow())) {
            return;
        }
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Runs on the io scheduler. The target folder is "Dorbevo/<deviceId>/Snapshot" for JPEG and
     * "Dorbevo/<deviceId>/Video" for MP4; any other type, an empty type or a missing file saves
     * nothing. The stream always emits true and errors are ignored.
     */
    public void saveMediaToGallery(final String deviceId, final String filePath, String mimeType) {
        // The work runs inside flatMap so that the file check and the MediaStore write happen on
        // the io scheduler rather than the calling thread.
        Observable.just(mimeType)
                .flatMap(new Func1<String, Observable<Boolean>>() {
                    @Override
                    public Observable call(String mimeType) {
                        if (!TextUtils.isEmpty(mimeType)) {
                            File file = new File(filePath);
                            if (file != null && file.exists()) {
                                // Relative folder handed to MediaStoreUtil; for example, deviceId
                                // "cam1" with a JPEG gives Dorbevo/cam1/Snapshot.
                                StringBuilder sb = new StringBuilder();
                                sb.append("Dorbevo");
                                sb.append(File.separator);
                                sb.append(deviceId);
                                // The comparison ignores case, so "IMAGE/JPEG" takes this branch
                                // as well.
                                if ("image/jpeg".equalsIgnoreCase(mimeType)) {
                                    sb.append(File.separator).append("Snapshot");
                                    MediaStoreUtil.saveImageFile(BaseApplication.mCtx, filePath, sb.toString(), null, null, mimeType, null);
                                } else if ("video/mp4".equalsIgnoreCase(mimeType)) {
                                    sb.append(File.separator).append("Video");
                                    MediaStoreUtil.saveVideoFile(BaseApplication.mCtx, filePath, sb.toString(), null, null, mimeType, null);
                                }
                                return Observable.just(true);
                            }
                        }
                        return Observable.just(true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                    }
                });
    }

    /**
     * Reads the decor view's UI flags only while in portrait, so the field never holds the flags
     * of a fullscreen landscape layout.
     */
    protected void init() {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            systemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        }
        startOrientationSensing();
    }

    /**
     * Runs only when the activity handles orientation changes itself; otherwise Android recreates
     * the activity instead. The subclass hook runs after isLandscape is updated but before the
     * fullscreen flag changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateImmersionBar();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            onLandscapeModeChanged(true);
            enterFullScreen(this);
        } else {
            isLandscape = false;
            onLandscapeModeChanged(false);
            exitFullScreen(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call setAngleChangeListener is a no-op and the auto-rotate observer stays
        // gone.
        stopOrientationSensing();
    }

    @Override
    public void onSnapShot(DorbevoMediaPlayer mp, boolean isSuccess, String path) {
        // The player's tag must be the device id as a String; the cast fails on any other type.
        String deviceId = (String) mp.getTag();

        DorbevoLog.debugCaller("--->>> onSnapShot result " + isSuccess + " deviceId " + deviceId + " path " + path);
        // Nothing happens for a destroyed activity, an empty path or a missing device id. Failed
        // snapshots are also dropped in both branches below.
        if (this.isDestroyed() || TextUtils.isEmpty(path) || TextUtils.isEmpty(deviceId)) {
            return;
        }
        if (isAutoSnapShot(path)) {
            if (isSuccess) {
                DorbevoLog.debugCaller("--->>> onSnapShot isAutoSnapShot " + isAutoSnapShot(path));
                // The snapshot is copied to a derived preview path, and that copy, not the
                // original, becomes the stored preview.
                String thumbnailPath = FileUtils.getPreviewPath(path);
                FileUtils.copyFile(path, thumbnailPath);
                savePreviewPath(deviceId, thumbnailPath);
            }
        } else {
            if (this.isDestroyed()) {
                return;
            }
            if (isSuccess) {
                scanMediaFile(path);
                saveMediaToGallery(deviceId, path, "image/jpeg");
            }
        }
    }

    // Replaces the stored preview image of a device, deleting the previous file.
    private void savePreviewPath(String deviceId, String filePath) {
        // Preferences are scoped by savedUserId and keyed per device; for example, deviceId "cam1"
        // gives the key device_preview_cam1.
        String key = String.format("%s_%s", "device_preview", deviceId);
        String oldFilePath = GlobalPrefs.getString(BaseApplication.mCtx, savedUserId, key, "");
        FileUtils.deleteFile(oldFilePath);

        GlobalPrefs.putString(BaseApplication.mCtx, savedUserId, key, filePath);
    }

    protected boolean isAutoSnapShot(String filePath) {
        // The marker check is case-sensitive and may match anywhere in the path.
        return !TextUtils.isEmpty(filePath) && filePath.contains("DORBEVO_THUMBNAIL");
    }


    @Override
    public void onAudioStart(DorbevoMediaPlayer mp) {
    }

    @Override
    public void onAudioStop(DorbevoMediaPlayer mp) {
    }

    @Override
    public void onBitrate(DorbevoMediaPlayer mp, double bitrate) {
    }

    @Override
    public void onBufferingStart(DorbevoMediaPlayer mp) {
    }

    @Override
    public void onBufferingStop(DorbevoMediaPlayer mp) {
    }

    @Override
    public void onFps(DorbevoMediaPlayer mp, int fps) {
    }

    @Override
    public void onPlayFileBad(DorbevoMediaPlayer mp) {
    }

    @Override
    public void onPlayFinish(DorbevoMediaPlayer mp) {
    }

    @Override
    public void onPlayOneFinish(DorbevoMediaPlayer mp) {
    }

    @Override
    public void onRecordStart(DorbevoMediaPlayer mp, boolean isSuccess, String path) {
    }

    @Override
    public void onRecordStop(DorbevoMediaPlayer mp, boolean isSuccess, String path) {
    }

    @Override
    public void onRecordTimer(DorbevoMediaPlayer mp, int second) {
    }

    @Override
    public void onTalkingStart(DorbevoMediaPlayer mp) {
    }

    @Override
    public void onTalkingStop(DorbevoMediaPlayer mp) {
    }

    @Override
    public void onVideoStart(DorbevoMediaPlayer mp) {
    }

    @Override
    public void onVideoStop(DorbevoMediaPlayer mp) {
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    /**
     * Hook for subclasses, called from onConfigurationChanged with the new landscape state before
     * the fullscreen flag is applied.
     */
    protected void onLandscapeModeChanged(boolean isLandscape) {
    }

    /**
     * onChange receives 0..359, or -1 when the device lies too flat. onPortraitChanged fires only
     * when the sensed posture flips.
     */
    public interface AngleChangeListener {
        void onChange(int angle);

        void onPortraitChanged(boolean isPortrait);
    }

    public class OrientationSensorListener implements SensorEventListener {
        /**
         * isPortrait is the posture sensed most recently; wasPortrait is the posture last acted
         * on. Both start true, so the first reported flip is always to landscape.
         */
        private boolean isPortrait = true;
        private boolean wasPortrait = true;
        AngleChangeListener angleChangeListener;
        /**
         * Starts at -1, so a device that starts flat triggers no onChange until it is tilted.
         */
        int lastAngle = -1;

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // Accelerometer values are negated to get the direction of gravity in device
            // coordinates.
            float x = -sensorEvent.values[0];
            float y = -sensorEvent.values[1];
            float z = -sensorEvent.values[2];
            // Squared length of the in-plane component; no square root is taken.
            float magnitude = x * x + y * y;
            // Rotation angle in degrees (0..359), or -1 when the device lies too flat
            int angle = -1;
            // Holds when the in-plane component is at least half of z, meaning the screen is
            // tilted roughly 27 degrees or more from flat.
            if (magnitude * 4 >= z * z) {
                float oneEightyOverPi = 57.29577957855f;
                // Upright portrait reads about (0, 9.8, 0), so x=0 and y=-9.8. atan2 gives 90
                // degrees, and the angle is 90-90=0. A reading of (9.8, 0, 0) gives atan2 of 180
                // and an angle of -90, which wraps to 270.
                float angleInDegrees = (float) Math.atan2(-y, x) * oneEightyOverPi;
                angle = 90 - Math.round(angleInDegrees);
                while (angle >= 360) {
                    angle -= 360;
                }
                while (angle < 0) {
                    angle += 360;
                }
            }
            // Only 226..314 means landscape, and only 316..359 or 1..44 means portrait. Exactly 0,
            // 45..225, 315 and -1 leave the previous posture unchanged.
            if (angle > 225 && angle < 315) {
                isPortrait = false;
            } else if ((angle > 315 && angle < 360) || (angle > 0 && angle < 45)) {
                isPortrait = true;
            }
            // Fires on every whole-degree change, including a change to or from -1.
            if (lastAngle != angle) {
                lastAngle = angle;
                if (angleChangeListener != null) {
                    angleChangeListener.onChange(angle);
                }
            }
            if (wasPortrait != isPortrait) {
                wasPortrait = isPortrait;
                // The sensed posture disagrees with the current layout, so the requested
                // orientation is reset to let the system rotate.
                if (wasPortrait == isLandscape()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
                if (angleChangeListener != null) {
                    angleChangeListener.onPortraitChanged(isPortrait);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }

        /**
         * Passing null stops the callbacks.
         */
        public void setListener(AngleChangeListener angleChangeListener) {
            this.angleChangeListener = angleChangeListener;
        }
    }

    private void stopOrientationSensing() {
        if (orientationSensorListener != null) {
            ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(orientationSensorListener);
            orientationSensorListener = null;
        }
        if (autoRotateObserver != null) {
            getContentResolver().unregisterContentObserver(autoRotateObserver);
            // Clearing the field stops any later startOrientationSensing from registering the
            // observer again.
            autoRotateObserver = null;
        }
    }
}
