package com.braderix.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/**
 * A scanner view without a camera: the camera preview is a device, so the preview area is a plain
 * dark view, and codes are read from pictures handed to decodeQRCode. A decoded picture is
 * reported to the delegate, with null when it holds no readable code.
 */
public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(@Nullable String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final View previewView;
    private final ScanBoxView scanBoxView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    private Delegate delegate;
    private boolean spotAble;
    private boolean cameraStarted;
    private boolean playBeep;
    private boolean vibrate;

    public QRCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        previewView = new View(context);
        previewView.setBackgroundColor(Color.DKGRAY);
        previewView.setVisibility(GONE);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * hints is used only with BarcodeType.CUSTOM.
     */
    public abstract void setType(BarcodeType barcodeType, @Nullable Map<DecodeHintType, Object> hints);

    /**
     * Returns the text of the code in bitmap, or null when none can be read.
     */
    @Nullable
    protected abstract String processBitmapData(Bitmap bitmap);

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void setDelegate(@Nullable Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraStarted = true;
        previewView.setVisibility(VISIBLE);
    }

    public void stopCamera() {
        stopSpot();
        cameraStarted = false;
        previewView.setVisibility(GONE);
    }

    public boolean isCameraStarted() {
        return cameraStarted;
    }

    public void startSpot() {
        spotAble = true;
    }

    public void stopSpot() {
        spotAble = false;
    }

    public boolean isSpotting() {
        return spotAble;
    }

    public void showScanRect() {
        scanBoxView.setVisibility(VISIBLE);
    }

    public void hiddenScanRect() {
        scanBoxView.setVisibility(GONE);
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void openFlashlight() {
        setTorch(true);
    }

    public void closeFlashlight() {
        setTorch(false);
    }

    private void setTorch(boolean on) {
        CameraManager cameraManager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        if (cameraManager == null) {
            return;
        }
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Boolean hasFlash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(hasFlash)) {
                    cameraManager.setTorchMode(id, on);
                    return;
                }
            }
        } catch (CameraAccessException | RuntimeException e) {
            // No usable torch: the light stays as it is.
        }
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void playBeepSoundAndVibrate() {
        if (playBeep) {
            try {
                ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
                new Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, 200);
            } catch (RuntimeException e) {
                // No audio output: the beep is skipped.
            }
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            try {
                if (vibrator != null) {
                    vibrator.vibrate(200);
                }
            } catch (SecurityException e) {
                // Without the VIBRATE permission the scan is only beeped.
            }
        }
    }

    /**
     * Decodes the picture and reports its text, or null, to the delegate.
     */
    public void decodeQRCode(Bitmap bitmap) {
        String result = bitmap == null ? null : processBitmapData(bitmap);
        if (delegate != null) {
            delegate.onScanQRCodeSuccess(result);
        }
    }

    /**
     * Decodes the picture file at picturePath; an unreadable file reports null.
     */
    public void decodeQRCode(String picturePath) {
        decodeQRCode(picturePath == null ? null : BitmapFactory.decodeFile(picturePath));
    }

    public void onDestroy() {
        stopCamera();
        mainHandler.removeCallbacksAndMessages(null);
        delegate = null;
    }
}
