// Stand-in for the Tuya SDK (not served here): a video view for decoded YUV frames: it shows each frame's luma as a grey image.
package com.tuya.smart.ipc.yuv.monitor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.TextureView;

import com.tuya.smart.ipc.yuv.monitor.api.MonitorConfig;

import java.nio.ByteBuffer;

/**
 * Draws frames on the calling thread, ignores the u and v buffers and the stored config, and
 * stretches each image to the view size times scale.
 */
public class YUVMonitorTextureView extends TextureView {
    private MonitorConfig config = new MonitorConfig();
    private float scale = 1f;

    public YUVMonitorTextureView(Context context) {
        super(context);
    }

    public void setConfig(MonitorConfig config) {
        this.config = config;
    }

    public void setMScale(float scale) {
        this.scale = scale;
    }

    public void updateFrameYUVData(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height) {
        if (!isAvailable() || width <= 0 || height <= 0 || y == null) return;
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length && i < y.limit(); i++) {
            int l = y.get(i) & 0xff;
            pixels[i] = 0xff000000 | (l << 16) | (l << 8) | l;
        }
        Bitmap frame = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = lockCanvas();
        if (canvas == null) return;
        canvas.save();
        canvas.scale(scale * canvas.getWidth() / (float) width, scale * canvas.getHeight() / (float) height);
        canvas.drawBitmap(frame, 0, 0, null);
        canvas.restore();
        unlockCanvasAndPost(canvas);
    }
}
