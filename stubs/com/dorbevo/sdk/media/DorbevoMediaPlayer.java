// Stand-in for the device SDK's video player view (native decoding, not served here): a plain
// placeholder frame that names what it plays, and says when the app talks through it. Live and SD
// playback start when DeviceCmdService has the device connected; cloud playback starts when it is
// given recordings. Start, stop, sound, talk, snapshot and record are reported through
// OnPlayerListener, posted to the main looper; a snapshot writes a small JPEG of the frame and a
// recording a small MP4 (header and duration only) to the path given.
package com.dorbevo.sdk.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.PlaySpeed;
import com.dorbevo.sdk.device.bean.RecordFragment;
import com.dorbevo.sdk.device.bean.SurfaceScaleType;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.listener.OnPlayerListener;
import com.dorbevo.sdk.media.listener.PlayerClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public class DorbevoMediaPlayer extends FrameLayout {
    private static final int FRAME_COLOR = Color.rgb(38, 50, 56);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView label;
    private OnPlayerListener playerListener;
    private PlayerClickListener clickListener;
    private String deviceId;
    private String source;
    private boolean playing;
    private boolean waveout;
    private boolean talking;
    private String recordPath;
    private int recordSeconds;
    private PlaySpeed speed = PlaySpeed.SPEED_1;
    private SurfaceScaleType scaleType;

    private final Runnable recordTick = new Runnable() {
        @Override
        public void run() {
            recordSeconds++;
            if (playerListener != null) {
                playerListener.onRecordTimer(DorbevoMediaPlayer.this, recordSeconds);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public DorbevoMediaPlayer(Context context) {
        this(context, null);
    }

    public DorbevoMediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(FRAME_COLOR);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showLabel();
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(this);
            }
        });
    }

    public void setPlayerListener(OnPlayerListener listener) {
        this.playerListener = listener;
    }

    public void setPlayerClickListener(PlayerClickListener listener) {
        this.clickListener = listener;
    }

    public void setSurfaceScaleType(SurfaceScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void startDorbevoLive(String deviceId, int playIndex, int model, int quality, OnActionResultListener listener) {
        boolean connected = DeviceCmdService.getInstance(getContext()).isConnected(deviceId);
        start(deviceId, "Live", connected ? 0 : DeviceCmdService.ERROR_NOT_CONNECTED, listener);
    }

    /** Plays the device's SD card from startTime (device time, seconds). */
    public void startDorbevoSDPlayback(String deviceId, int channel, int model, int startTime, OnActionResultListener listener) {
        boolean connected = DeviceCmdService.getInstance(getContext()).isConnected(deviceId);
        start(deviceId, "SD card playback", connected ? 0 : DeviceCmdService.ERROR_NOT_CONNECTED, listener);
    }

    /** Plays cloud recordings; it needs at least one recording and the server's address. */
    public void startDorbevoCloudPlayback(String deviceId, int model, List<RecordFragment> fragments, String channelKey,
                                          String fileType, String serverIp, int serverPort, int recordType,
                                          long startTime, int duration, int storageType, int encryptMode, String encryptKey,
                                          int accountId, String secret, String filePrefix, String extra, int seekTime,
                                          OnActionResultListener listener) {
        boolean playable = fragments != null && !fragments.isEmpty() && !TextUtils.isEmpty(serverIp);
        start(deviceId, "Cloud playback", playable ? 0 : DeviceCmdService.ERROR_BAD_PARAM, listener);
    }

    private void start(String deviceId, String source, int code, OnActionResultListener listener) {
        if (code == 0) {
            if (playing) {
                stop();
            }
            this.deviceId = deviceId;
            this.source = source;
            playing = true;
            showLabel();
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onResult(code);
            }
            if (code == 0 && playerListener != null) {
                playerListener.onVideoStart(this);
                if (waveout) {
                    playerListener.onAudioStart(this);
                }
            }
        });
    }

    /** Moves playback to time (seconds); the picture buffers and comes back. */
    public void seek(int time) {
        if (!playing) {
            return;
        }
        handler.post(() -> {
            if (playerListener != null) {
                playerListener.onBufferingStart(this);
                playerListener.onBufferingStop(this);
            }
        });
    }

    public void setSpeed(PlaySpeed speed) {
        if (speed != null) {
            this.speed = speed;
            showLabel();
        }
    }

    public boolean isPlayingng() {
        return playing;
    }

    public boolean isWaveout() {
        return waveout;
    }

    /** Turns the device's sound on or off in the phone's speaker. */
    public void setWaveoutState(boolean on) {
        if (waveout == on) {
            return;
        }
        waveout = on;
        if (playing) {
            handler.post(() -> {
                if (playerListener != null) {
                    if (on) {
                        playerListener.onAudioStart(this);
                    } else {
                        playerListener.onAudioStop(this);
                    }
                }
            });
        }
    }

    public boolean isTalking() {
        return talking;
    }

    public void startTalk(OnActionResultListener listener) {
        int code = playing ? 0 : DeviceCmdService.ERROR_NOT_CONNECTED;
        if (code == 0 && !talking) {
            talking = true;
            DeviceCmdService.getInstance(getContext()).setTalking(deviceId, true);
            showLabel();
            handler.post(() -> {
                if (playerListener != null) {
                    playerListener.onTalkingStart(this);
                }
            });
        }
        if (listener != null) {
            handler.post(() -> listener.onResult(code));
        }
    }

    public void stopTalk() {
        if (!talking) {
            return;
        }
        talking = false;
        DeviceCmdService.getInstance(getContext()).setTalking(deviceId, false);
        showLabel();
        handler.post(() -> {
            if (playerListener != null) {
                playerListener.onTalkingStop(this);
            }
        });
    }

    /** 1 while a recording runs, 2 when idle (the callers' convention). */
    public int isRecording() {
        return recordPath != null ? 1 : 2;
    }

    public void startRecord(String path) {
        boolean started = playing && recordPath == null && !TextUtils.isEmpty(path);
        if (started) {
            recordPath = path;
            recordSeconds = 0;
            handler.postDelayed(recordTick, 1000);
        }
        handler.post(() -> {
            if (playerListener != null) {
                playerListener.onRecordStart(this, started, path);
            }
        });
    }

    public void stopRecord() {
        if (recordPath == null) {
            return;
        }
        handler.removeCallbacks(recordTick);
        String path = recordPath;
        recordPath = null;
        boolean written = writeMp4(new File(path), recordSeconds);
        handler.post(() -> {
            if (playerListener != null) {
                playerListener.onRecordStop(this, written, path);
            }
        });
    }

    public void snapShot(String path) {
        boolean written = playing && !TextUtils.isEmpty(path) && writeFrame(new File(path));
        handler.post(() -> {
            if (playerListener != null) {
                playerListener.onSnapShot(this, written, path);
            }
        });
    }

    public void stop() {
        stopTalk();
        stopRecord();
        if (!playing) {
            return;
        }
        playing = false;
        showLabel();
        handler.post(() -> {
            if (playerListener != null) {
                if (waveout) {
                    playerListener.onAudioStop(this);
                }
                playerListener.onVideoStop(this);
            }
        });
    }

    public void destroy() {
        stop();
        handler.post(() -> {
            playerListener = null;
            clickListener = null;
        });
    }

    /** Pan and tilt: the simulated camera's view is fixed, so these move nothing. */
    public void onMoveUp(DorbevoMediaPlayer player) {
    }

    public void onMoveDown(DorbevoMediaPlayer player) {
    }

    public void onMoveLeft(DorbevoMediaPlayer player) {
    }

    public void onMoveRight(DorbevoMediaPlayer player) {
    }

    public void onTouchUp(DorbevoMediaPlayer player) {
    }

    private void showLabel() {
        if (!playing) {
            label.setText("No video");
        } else if (speed == PlaySpeed.SPEED_1 || "Live".equals(source)) {
            label.setText(source + " · " + deviceId + (talking ? " · talking" : ""));
        } else {
            label.setText(source + " · " + deviceId + " · x" + speed.getRate());
        }
    }

    private boolean writeFrame(File file) {
        return writeFrame(file, getWidth() > 0 ? getWidth() : 320, getHeight() > 0 ? getHeight() : 180);
    }

    /** A JPEG of the placeholder frame, as a player's snapshot. */
    public static boolean writeFrame(File file, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(FRAME_COLOR);
        mkParent(file);
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }

    /** An MP4 with its ftyp box and a movie header giving the duration; it carries no frames. */
    private static boolean writeMp4(File file, int seconds) {
        ByteBuffer ftyp = ByteBuffer.allocate(24);
        ftyp.putInt(24).put("ftyp".getBytes()).put("isom".getBytes()).putInt(512).put("isom".getBytes()).put("mp41".getBytes());
        ByteBuffer mvhd = ByteBuffer.allocate(108);
        mvhd.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000)
                .putInt(0x00010000).putShort((short) 0x0100).put(new byte[10])
                .putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x40000000)
                .put(new byte[24]).putInt(1);
        ByteBuffer moov = ByteBuffer.allocate(8 + 108);
        moov.putInt(8 + 108).put("moov".getBytes()).put(mvhd.array());
        mkParent(file);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(ftyp.array());
            out.write(moov.array());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void mkParent(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }
}
