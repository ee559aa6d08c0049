// Stand-in for the device SDK's audio service (native audio, not served here): it records quick
// replies as real WAV files of silence into the directory it is given (8 kHz, 16-bit mono), and
// "plays" a clip by timing it from its size, reporting start, pause, resume, progress and stop
// through the listener. Callbacks are posted to the main looper, progress once a second.
package com.dorbevo.sdk.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DorbevoSmartAudService {
    private static final int SAMPLE_RATE = 8000;
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * 2;
    private static DorbevoSmartAudService sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DorbevoSmartAudServiceListener listener;
    private boolean playing;
    private boolean paused;
    private float playSeconds;
    private float playLength;
    private File recordFile;
    private int recordSeconds;
    private int recordMaxSeconds;

    private final Runnable playTick = new Runnable() {
        @Override
        public void run() {
            playSeconds = Math.min(playLength, playSeconds + 1);
            if (listener != null) {
                listener.onAudPlayTime(playSeconds);
            }
            if (playSeconds >= playLength) {
                finishPlay(true);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private final Runnable recordTick = new Runnable() {
        @Override
        public void run() {
            recordSeconds++;
            if (listener != null) {
                listener.onAudRecRemain(Math.max(0, recordMaxSeconds - recordSeconds));
            }
            if (recordSeconds >= recordMaxSeconds) {
                stopAudRecord();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static synchronized DorbevoSmartAudService getInstance() {
        if (sInstance == null) {
            sInstance = new DorbevoSmartAudService();
        }
        return sInstance;
    }

    public void setAudServiceListener(DorbevoSmartAudServiceListener listener) {
        this.listener = listener;
    }

    /**
     * Plays a recorded clip; its length is taken from its size at the WAV rate, at least a second.
     */
    public boolean startAudioPlay(Context context, String path) {
        File file = TextUtils.isEmpty(path) ? null : new File(path);
        if (file == null || !file.isFile() || recordFile != null) {
            return false;
        }
        handler.removeCallbacks(playTick);
        playing = true;
        paused = false;
        playSeconds = 0;
        playLength = Math.max(1, (file.length() - 44) / (float) BYTES_PER_SECOND);
        handler.post(() -> {
            if (listener != null) {
                listener.onStartAudPlay();
            }
        });
        handler.postDelayed(playTick, 1000);
        return true;
    }

    public boolean pauseAudPlay() {
        if (!playing || paused) {
            return false;
        }
        paused = true;
        handler.removeCallbacks(playTick);
        handler.post(() -> {
            if (listener != null) {
                listener.onPauseAudPlay();
            }
        });
        return true;
    }

    public boolean resumeAudPlay() {
        if (!playing || !paused) {
            return false;
        }
        paused = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onResumeAudPlay();
            }
        });
        handler.postDelayed(playTick, 1000);
        return true;
    }

    public boolean isPausePlay() {
        return playing && paused;
    }

    public boolean stopAudPlay() {
        if (!playing) {
            return false;
        }
        finishPlay(false);
        return true;
    }

    private void finishPlay(boolean completed) {
        playing = false;
        paused = false;
        handler.removeCallbacks(playTick);
        handler.post(() -> {
            if (listener != null) {
                listener.onStopAudPlay(completed);
            }
        });
    }

    /**
     * Starts recording into dir for at most maxMillis (the app's 10 s countdown passes 10000); the
     * file is written when the recording stops, by stopAudRecord or when the time is up.
     */
    public boolean startAudRecord(String dir, int maxMillis) {
        if (TextUtils.isEmpty(dir) || maxMillis < 1000 || recordFile != null || playing) {
            return false;
        }
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        recordFile = new File(folder, "quick_reply_" + System.currentTimeMillis() + ".wav");
        recordSeconds = 0;
        recordMaxSeconds = maxMillis / 1000;
        handler.post(() -> {
            if (listener != null) {
                listener.onStartAudRec();
            }
        });
        handler.postDelayed(recordTick, 1000);
        return true;
    }

    public boolean stopAudRecord() {
        if (recordFile == null) {
            return false;
        }
        handler.removeCallbacks(recordTick);
        File file = recordFile;
        recordFile = null;
        boolean written = writeSilence(file, Math.max(1, recordSeconds));
        String path = written ? file.getAbsolutePath() : null;
        handler.post(() -> {
            if (listener != null) {
                listener.onStopAudRec(written, path);
            }
        });
        return true;
    }

    private static boolean writeSilence(File file, int seconds) {
        int dataLength = seconds * BYTES_PER_SECOND;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(BYTES_PER_SECOND).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt(dataLength);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(new byte[dataLength]);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
