/*
 * Shows a zoomable YUV texture view inside a React Native layout and fills it with frames that a
 * TuyaMediaPlayer decodes from an RTSP stream on the local network. Construction initialises the
 * player SDK, creates the player, registers a frame listener and, if a user is logged in, looks up
 * the panel's device. initStream pushes the device local key to the device as stream credentials.
 * startPlay uses that same key as the URL password, asks the device over LAN to start its stream,
 * then polls openStream until it opens. Snapshot, recording and stopPlay all act on the one player
 * created in the constructor.
 */
package com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.uimanager.ThemedReactContext;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.user.api.IBaseUser;
import com.tuya.smart.asynclib.schedulers.ThreadEnv;
import com.tuya.smart.businessinject.BusinessInjectManager;
import com.tuya.smart.camera.utils.permission.PermissionChecker;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.enums.FrameTypeEnum;
import com.tuya.smart.ipc.yuv.monitor.YUVMonitorTextureView;
import com.tuya.smart.ipc.yuv.monitor.api.MonitorConfig;
import com.tuya.smart.mediaplayer.TuyaMediaPlayer;
import com.tuya.smart.mediaplayer.TuyaMediaPlayerSDK;
import com.tuya.smart.mediaplayer.bean.TuyaRunningInfo;
import com.tuya.smart.mediaplayer.bean.TuyaVideoFrameInfo;
import com.tuya.smart.mediaplayer.callback.MediaPlayerListener;
import com.tuya.smart.panel.base.utils.PanelActivityParameterUtil;
import com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager.R;
import com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager.utils.CMDCreator;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.utils.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

public class RTSPMediaPlayerView extends LinearLayout {
    private static final String TAG = "RTSPMediaPlayerView";
    /**
     * Created once in init and shared by playback, snapshot and recording; stopPlay destroys it on
     * an IO thread.
     */
    private TuyaMediaPlayer mediaPlayer;
    private YUVMonitorTextureView mutliMonitor;
    private String recordPath;
    /**
     * dev, uid and deviceID are set only in init and only for a logged-in user; otherwise dev
     * stays null, and startPlay and initStream stop early with "dev no found".
     */
    DeviceBean dev;
    String uid;
    String deviceID;
    /**
     * Static and holding only a weak reference, so a registered listener does not keep the texture
     * view alive after the layout drops it.
     */
    private static class RTSPMediaPlayerListener implements MediaPlayerListener {
        WeakReference<YUVMonitorTextureView> weakReference;

        public RTSPMediaPlayerListener(YUVMonitorTextureView view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void onReceiveVideoFrame(ByteBuffer yBuffer, ByteBuffer uBuffer,
                                        ByteBuffer vBuffer, TuyaVideoFrameInfo frameInfo) {
            if (weakReference == null) {
                return;
            }
            // If the view has been garbage collected, incoming frames are simply dropped.
            YUVMonitorTextureView view = weakReference.get();
            if (view == null) {
                return;
            }
            // Frame dimensions come from each frame's info, so a resolution change in the stream
            // reaches the renderer frame by frame.
            view.updateFrameYUVData(yBuffer, uBuffer, vBuffer, frameInfo.nWidth, frameInfo.nHeight);
        }

        @Override
        public void onReceiveRunningInfo(TuyaRunningInfo tuyaRunningInfo) {
        }
    }

    MediaPlayerListener listener;
    private ThemedReactContext context;

    public RTSPMediaPlayerView(Context context) {
        super(context);
        // Throws ClassCastException for a non-React context. It is assigned before init because
        // init reads the current activity from it; the other constructors leave it null.
        this.context = (ThemedReactContext) context;
        init(context);
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it finds an Activity; returns
     * null for a null view or when no Activity is reached.
     */
    private static Activity getActivityFromView(View view) {
        if (null != view) {
            Context context = view.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }

    public void setMScale(float scale) {
        if (mutliMonitor != null) {
            mutliMonitor.setMScale(scale);
        }
    }

    private void init(Context context) {
        // The SDK is initialised before the player is created, and the listener is registered
        // before any stream can open, so the first frames already reach the monitor.
        TuyaMediaPlayerSDK.initialize();
        mutliMonitor = new YUVMonitorTextureView(context);
        MonitorConfig config = new MonitorConfig();
        config.setScalable(true);
        config.setSupportDoubleClick(false);
        mutliMonitor.setConfig(config);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        mutliMonitor.setLayoutParams(params);
        addView(mutliMonitor);
        mediaPlayer = new TuyaMediaPlayer();
        mediaPlayer.createMediaPlayer();
        listener = new RTSPMediaPlayerListener(mutliMonitor);
        mediaPlayer.regesiterMediaPlayerListener(listener);
        IBaseUser user = PluginManager.service(IBaseUser.class);
        if (user != null && user.isLogin()) {
            uid = user.getUid();
            // The React context's current activity is used when available; views built with the
            // AttributeSet constructors fall back to walking the view's own context.
            deviceID = PanelActivityParameterUtil.getPanelDeviceID(this.context != null
                ? this.context.getCurrentActivity() : getActivityFromView(this));
            dev = BusinessInjectManager.getInstance().getDeviceCoreCache()
                        .getDeviceBean(deviceID);
        }
    }
    /**
     * Returns the player's snapshot result, 0 after a successful rescale, or -1 when storage
     * permission is missing, the rewrite fails, or the rescale branch finds no file.
     */
    public int snapshot(String dirPath, float scale) {
        if (PermissionChecker.requestPermission(getActivityFromView(this), Manifest.permission.WRITE_EXTERNAL_STORAGE, 10,
            com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager.R.string.pps_open_storage)) {
            if (PermissionChecker.hasStoragePermission()) {
                String filePath = dirPath + File.separator + "rtsp_snapshot" + System.currentTimeMillis() + ".png";
                int result = mediaPlayer.snatShot(filePath);
                // Rescaling only happens for a positive scale other than 1; for example, with
                // scale 0.5 a 1920x1080 capture is rewritten as 960x540. Otherwise the raw
                // snapshot result is returned unchanged.
                if (result >= 0 && scale > 0 && scale != 1) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * scale),
                            (int)(bitmap.getHeight() * scale), true);
                        // The scaled bitmap overwrites the captured file at the same path as a PNG
                        // at quality 100.
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                            bos.flush();
                            bos.close();
                            return 0;
                        } catch (IOException e) {
                            return -1;
                        }
                    }
                } else {
                    return result;
                }
            } else {
                // Reached when the permission request call succeeded but storage permission is
                // still not granted; the user sees a toast.
                ToastUtil.shortToast(getContext(), com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager.R.string.pps_not_storage);
                return -1;
            }
        }
        return -1;
    }

    public void setMirror(boolean isMirror) {
    }

    /**
     * Returns false without calling cb when the device plugin or device instance is missing, so in
     * that case the caller's callback never fires; both callers ignore the return value.
     */
    private boolean sendCMDByLan(String devId, JSONObject cmd, IResultCallback cb) {
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (devicePlugin == null) {
            L.d(TAG, "sendCMDByLan : no devicePlugin");
            return false;
        }
        Object device = devicePlugin.newDeviceInstance(devId);
        if (device == null) {
            L.d(TAG, "sendCMDByLan : no device");
            return false;
        }
        // Sent as a LAN extended-stream frame; the outcome arrives asynchronously through cb.
        devicePlugin.getTuyaSmartDeviceInstance().lanControl(
            devId, cmd, FrameTypeEnum.FRM_LAN_EXT_STREAM.type, cb);
        return true;
    }

    public RTSPMediaPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RTSPMediaPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared across every startPlay call and reset to 5 whenever polling ends, so the next attempt
     * starts with a full count. It is volatile because the Timer thread changes it.
     */
    private volatile int retry = 5;

    /**
     * callback is invoked from the LAN result thread or from the Timer's background thread, never
     * guaranteed on the UI thread.
     */
    public void startPlay(IRTSPResultCallback callback) {
        if (dev == null) {
            L.d(TAG, "dev no found");
            callback.onError(null, "dev no found");
            return;
        }
        HgwBean hgwBean = dev.getHgwBean();
        if (hgwBean == null) {
            L.d(TAG, "dev no HgwBean");
            callback.onError(null, "dev no HgwBean");
            return;
        }
        String password = dev.getLocalKey();
        String ip = hgwBean.getIp();
        // An empty key or IP reports an error with both code and message null.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(ip)) {
            callback.onError(null, null);
            return;
        }
        // The device local key is used as the RTSP password in the URL.
        String url = String.format("rtsp://%s:%s@%s:%s/stream_0", "rtsp", password, ip, "8554");
        // Only a masked copy of the URL is logged, so the local key does not reach the log.
        L.d(TAG, "url :" + String.format("rtsp://%s:***@%s:%s/stream_0", "rtsp", ip, "8554"));
        // The device is told to start stream_0 first; the player only tries to open the URL once
        // the device acknowledges.
        sendCMDByLan(deviceID, CMDCreator.getCMD("lan_stream_start", CMDCreator.CMDUrl("stream_0")), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.d(TAG, "LAN_STREAM_START : " + code + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                // Keep trying to open the stream until it succeeds or the retries run out.
                Timer timer = new Timer();
                // The first attempt runs after 500 ms and the rest every 2000 ms. With retry at 5,
                // failures at 0.5, 2.5, 4.5, 6.5 and 8.5 s bring it to 0, so the error is reported
                // about 8.5 s after the device acknowledged.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            int result = mediaPlayer.openStream(url);
                            if (result >= 0) {
                                L.d(TAG, "LAN_STREAM_START : success");
                                callback.onSuccess(result);
                                // Playback starts only after a non-negative openStream result, and
                                // onSuccess receives that result.
                                mediaPlayer.startPlay();
                                retry = 5;
                                timer.cancel();
                            } else {
                                retry--;
                                if (retry <= 0) {
                                    L.d(TAG, "LAN_STREAM_START : openStream failed");
                                    callback.onError(null, "openStream failed");
                                    retry = 5;
                                    timer.cancel();
                                }
                            }
                        } catch (Exception e) {
                            // Any exception ends polling at once instead of using up the remaining
                            // retries.
                            L.d(TAG, e.getMessage());
                            callback.onError(null, "openStream failed");
                            retry = 5;
                            timer.cancel();
                        }
                    }
                }, 500, 2000);
            }
        });
    }

    /**
     * Destruction runs asynchronously on an IO thread, so 0 is returned before the player is
     * actually torn down.
     */
    public int stopPlay() {
        ThreadEnv.io().execute(new Runnable() {
            @Override
            public void run() {
                mediaPlayer.destroyMediaPlayer();
            }
        });
        return 0;
    }

    public void openStream() {

    }

    /**
     * The recording is written into path with timestamped video and thumbnail file names, and the
     * player's return code is passed back unchanged.
     */
    public int startRecord(String path) {
        recordPath = path + "rtsp_video" + System.currentTimeMillis() + ".mp4";
        return mediaPlayer.startRecord(path, "rtsp_video" + System.currentTimeMillis() + ".mp4",
            "rtsp_thumbnail" + System.currentTimeMillis() + ".jpg", 0, 1);
    }

    public int stopRecord() {
        return mediaPlayer.stopRecord();
    }

    /**
     * Unlike startPlay, the early failures here report the code "-1".
     */
    public void initStream(IRTSPResultCallback callback) {
        if (dev == null) {
            L.d(TAG, "dev no found");
            callback.onError("-1", "dev no found");
            return;
        }
        if (dev.getHgwBean() == null) {
            L.d(TAG, "dev no HgwBean");
            callback.onError("-1", "dev no HgwBean");
            return;
        }
        // Sends the device local key as the stream name and password setting; success is reported
        // as onSuccess(0).
        sendCMDByLan(deviceID, CMDCreator.getCMD("lan_stream_set_name_pwd", CMDCreator.CMDNamePWD(dev.getLocalKey())), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.d(TAG, "LAN_STREAM_SET_NAME_PWD : " + code + error);
                callback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                L.d(TAG, "LAN_STREAM_SET_NAME_PWD : success");
                callback.onSuccess(0);
            }
        });
    }
}
