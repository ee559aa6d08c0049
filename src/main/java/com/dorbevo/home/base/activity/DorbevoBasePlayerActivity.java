/*
 * Adds three jobs to the player activity: holding back device-connection failures, reporting
 * playback events to EventTrack, and steering screen orientation from the accelerometer. Both
 * connect callbacks store the latest code and its run counts. The first callback while no check is
 * pending posts a check on the inherited handler that runs 3000 ms later. That check calls
 * onConnectError unless the code is -105, 7 or 558 and has repeated no more than three times. The
 * activity is a DeviceConnectManager listener only between onResume and onPause. When
 * shouldLockOrientation() is true, onCreate starts an OrientationSensorListener and onDestroy
 * stops it.
 */
package com.dorbevo.home.base.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.util.DeviceConnectManager;
import com.dorbevo.home.util.EventTrack;
import com.dorbevo.sdk.listener.OnConnectStateChangedListener;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

public abstract class DorbevoBasePlayerActivity extends BasePlayerActivity implements OnConnectStateChangedListener  {

    /**
     * Not assigned in this class, so getMediaPlayer() returns null until something else sets it.
     */
    public DorbevoMediaPlayer mediaPlayer;
    /**
     * Most recent code from either connect callback, read by the delayed checks; -1 until a first
     * result arrives.
     */
    private int lastResultCode = -1;
    /**
     * Run lengths of consecutive -105, 7 and 558 results, shared by both callbacks; each resets to
     * 0 as soon as any other code arrives.
     */
    private int code105Count = 0;
    private int code7Count = 0;
    private int code558Count = 0;
    /**
     * The one queued delayed check, or null; while it is non-null, new results only update the
     * code and counts that it will read.
     */
    private Runnable pendingConnectTask;
    @Override
    protected DorbevoMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void onEveryConnectTimeStart(String uuid, int type) {}

    @Override
    public void onEveryConnectTimeResult(String uuid, int type, int result) {
        // Only type 3 results are tracked; other types return before any state changes.
        if (type != 3) return;
        DorbevoLog.debugCaller("onEveryConnectTimeResult: uuid -> " + uuid + ", code -> " + result);

        // delay extra job
        if (pendingConnectTask == null) {
            // The lambda captures the uuid of the first result in the window, so a failure
            // reported later for another uuid still goes out under this first uuid.
            pendingConnectTask = () -> handleConnectError(uuid);
            handler.postDelayed(pendingConnectTask, 3000);
        }

        lastResultCode = result;

        // Example: results -105, -105, 7 leave code105Count at 0 and code7Count at 1, because a
        // different code breaks each run.
        if (result == -105) {
            code105Count++;
        } else {
            code105Count = 0;
        }

        if (result == 7) {
            code7Count++;
        } else {
            code7Count = 0;
        }

        if (result == 558) {
            code558Count++;
        } else {
            code558Count = 0;
        }
    }

    /**
     * Unlike the per-connection callback, this one has no type filter and queues
     * handleLiveStartError, but it writes the same shared code and counters.
     */
    @Override
    public void onStartLiveResult(String uuid, int code, String msg) {
        DorbevoLog.debugCaller("onStartLiveResult: uuid -> " + uuid + ", code -> " + code);

        // delay extra job
        if (pendingConnectTask == null) {
            pendingConnectTask = () -> handleLiveStartError(uuid);
            handler.postDelayed(pendingConnectTask, 3000);
        }

        lastResultCode = code;

        if (code == -105) {
            code105Count++;
        } else {
            code105Count = 0;
        }

        if (code == 7) {
            code7Count++;
        } else {
            code7Count = 0;
        }

        if (code == 558) {
            code558Count++;
        } else {
            code558Count = 0;
        }
    }

    @Override
    public void onConnected(String s) {}

    @Override
    public void onDisconnected(String s) {}

    @Override
    public void onConnLoopExit(String s) {}

    @Override
    public void onChangeServer(String s) {}

    private void handleConnectError(String uuid) {
        // Cleared first so that the next callback after this check can queue a fresh one.
        pendingConnectTask = null;

        // A -105, 7 or 558 seen up to three times in a row is held back: three -105 results within
        // the window return here, and a fourth makes code105Count 4 and reaches onConnectError.
        // Any other code is reported when the task runs.
        if (lastResultCode == -105 && code105Count <= 3) {
            return;
        }

        if (lastResultCode == 7 && code7Count <= 3) {
            return;
        }

        if (lastResultCode == 558 && code558Count <= 3) {
            return;
        }

        onConnectError(uuid, lastResultCode);
    }

    private void handleLiveStartError(String uuid) {
        // Same tolerance rule as handleConnectError, reached from onStartLiveResult.
        pendingConnectTask = null;
        if (lastResultCode == -105 && code105Count <= 3) {
            return;
        }

        if (lastResultCode == 7 && code7Count <= 3) {
            return;
        }

        if (lastResultCode == 558 && code558Count <= 3) {
            return;
        }

        onConnectError(uuid, lastResultCode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removal here and the add in onResume both use the simple class name as the key, so
        // device callbacks arrive only while the activity is resumed.
        DeviceConnectManager.INSTANCE.removeListener(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        DeviceConnectManager.INSTANCE.addListener(this.getClass().getSimpleName(), this);
    }

    /**
     * Receives each new sensor angle (0 to 359, or -1 when the reading is too flat to use) and
     * each flip of the portrait flag.
     */
    public interface AngleChangeListener {
        void onChange(int angle);
        void onAutoRotateChanged(boolean autoRotate);
    }

    /**
     * Default true. When true, onCreate requests SCREEN_ORIENTATION_USER and starts the
     * orientation listeners, and onDestroy stops them.
     */
    public boolean shouldLockOrientation() {
        return true;
    }

    @Override
    public void onPlayFileBad(DorbevoMediaPlayer player) {
        DorbevoLog.debugCaller("-->> BasePlayerActivity onPlayFileBad ");
    }

    @Override
    public void onPlayOneFinish(DorbevoMediaPlayer player) {

    }

    @Override
    public void onBufferingStart(DorbevoMediaPlayer player) {
        super.onBufferingStart(player);
        // Buffering start, video start and video stop each report to EventTrack under the same
        // getEventTag() key that trackEvent() marks.
        EventTrack.INSTANCE.incrementCount(getEventTag());
    }

    @Override
    public void onVideoStart(DorbevoMediaPlayer player) {
        super.onVideoStart(player);
        EventTrack.INSTANCE.reportHappen(getEventTag());
    }

    @Override
    public void onVideoStop(DorbevoMediaPlayer player) {
        super.onVideoStop(player);
        EventTrack.INSTANCE.reportEnd(getEventTag());
    }

    protected void trackEvent() {
        EventTrack.INSTANCE.markStart(getEventTag());
    }

    protected abstract String getEventTag();

    /**
     * Empty hook. The delayed checks call it with the captured uuid and the last code once a
     * failure passes the repeat tolerance.
     */
    protected void onConnectError(String uuid, int code) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldLockOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            registerOrientationListeners();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shouldLockOrientation()) {
            unregisterOrientationListeners();
        }
    }

    /**
     * Turns accelerometer readings into a screen angle and a portrait-allowed flag, and notifies
     * angleListener only when either of them changes.
     */
    public class OrientationSensorListener implements SensorEventListener {

        /**
         * Starts at -1 so that the first angle other than -1 counts as a change.
         */
        int lastAngle = -1;

        /**
         * Keeps its value while the angle lies outside both ranges below; lastPortraitAllowed
         * holds the last value that was acted on.
         */
        private boolean portraitAllowed = true;
        private boolean lastPortraitAllowed = true;
        AngleChangeListener angleListener;

        @Override
        public void onAccuracyChanged(Sensor sensor, int arg1) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = -event.values[0];
            float y = -event.values[1];
            float z = -event.values[2];
            // Squared length of the in-plane gravity, compared with z² below so that no square
            // root is needed.
            float magnitude = x*x + y*y;
            int angle = -1;
            // Don't trust the angle if the magnitude is small compared to the z value
            if(magnitude*4 >= z*z) {
                // The angle is used only when in-plane gravity is at least half of z; otherwise it
                // stays -1. Example: upright portrait reads about (0, 9.8, 0), so x=0 and y=-9.8,
                // atan2(9.8, 0) is 90°, and the angle is 90 - 90 = 0.
                float oneEightyOverPi = 57.29577957855f;
                float angleRad = (float) Math.atan2(-y, x);
                // Example: a device on its side reading about (9.8, 0, 0) gives x=-9.8 and
                // atan2(0, -9.8) of 180°, so the angle is -90, which the loops below turn into
                // 270.
                angle = 90 - Math.round(angleRad*oneEightyOverPi);
                // normalize to 0 - 359 range
                while(angle >= 360) {
                    angle -= 360;
                }
                while (angle < 0) {
                    angle += 360;
                }
            }
            // 270 lies in 226..314 and clears the flag, while 316..359 and 1..44 set it; 0,
            // 45..225, 315 and -1 leave it unchanged.
            if (angle > 225 && angle < 315) {
                portraitAllowed = false;
            } else if ((angle > 315 && angle < 360) || (angle > 0 && angle < 45)) {
                portraitAllowed = true;
            }
            if (lastAngle != angle) {
                lastAngle = angle;
                if (angleListener != null) {
                    angleListener.onChange(angle);
                }
            }

            if (lastPortraitAllowed != portraitAllowed) {
                lastPortraitAllowed = portraitAllowed;
                // USER orientation is re-requested only when the new flag equals isLandscape(),
                // but the listener hears about every flip either way.
                if (lastPortraitAllowed == isLandscape()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
                if (angleListener != null) {
                    angleListener.onAutoRotateChanged(portraitAllowed);
                }
            }
        }

        public void setAngleListener(AngleChangeListener angleListener) {
            this.angleListener = angleListener;
        }

    }

    public enum ShowFromType {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    private OrientationSensorListener   orientationListener = null;
    /**
     * On a change not caused by this observer, SCREEN_ORIENTATION_USER is requested again.
     */
    private ContentObserver rotationObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            DorbevoLog.debugCaller("-->> BasePlayerActivity onChange selfChange=" + selfChange);
            if (!selfChange) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        }
    };

    private void registerOrientationListeners() {
        if(rotationObserver != null) {
            this.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true, rotationObserver);
        }

        unregisterOrientationListeners();
        // A fresh listener replaces any earlier one and is fed accelerometer readings at the
        // SENSOR_DELAY_UI rate.
        orientationListener = new OrientationSensorListener();
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(orientationListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    private void unregisterOrientationListeners() {
        // Each part is nulled after removal, so a second call does nothing.
        if(orientationListener != null) {
            SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(orientationListener);
            orientationListener = null;
        }
        if(rotationObserver != null) {
            this.getContentResolver().unregisterContentObserver(rotationObserver);
            rotationObserver = null;
        }
    }

    /**
     * Has no effect unless the sensor listener exists, that is after onCreate with
     * shouldLockOrientation() true and before onDestroy.
     */
    public void setAngleChangeListener(AngleChangeListener listener) {
        if (orientationListener != null) {
            orientationListener.setAngleListener(listener);
        }
    }

}
