// Stand-in for android-gif-drawable (its native decoder can't load on the JVM): shows the GIF's first
// frame, decoded by Android's BitmapFactory, and plays it as loops of one second each, telling its
// listeners when each loop ends, until the loop count (0: endless) is reached or it is stopped.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends Drawable implements Animatable {
    private static final long LOOP_MILLIS = 1000;

    private final Bitmap frame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loopEnd = this::onLoopEnd;
    private int loopCount;
    private int loopsPlayed;
    private float speed = 1f;
    private boolean running;
    private boolean recycled;

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        // Any image BitmapFactory can read is accepted, not only GIFs, and only its first frame is
        // kept, while the library rejects data that isn't a GIF with GifIOException.
        frame = BitmapFactory.decodeResource(res, id);
        if (frame == null) {
            throw new GifIOException("not a readable image: " + res.getResourceName(id));
        }
        start();
    }

    private void onLoopEnd() {
        loopsPlayed++;
        for (AnimationListener listener : listeners) {
            listener.onAnimationCompleted(loopsPlayed - 1);
        }
        if (running && (loopCount == 0 || loopsPlayed < loopCount)) {
            handler.postDelayed(loopEnd, (long) (LOOP_MILLIS / speed));
        } else {
            running = false;
        }
    }

    @Override
    public void start() {
        if (!running && !recycled) {
            running = true;
            loopsPlayed = 0;
            handler.postDelayed(loopEnd, (long) (LOOP_MILLIS / speed));
        }
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(loopEnd);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public void recycle() {
        stop();
        recycled = true;
    }

    public boolean isRecycled() {
        return recycled;
    }

    /** One loop's length in milliseconds. */
    public int getDuration() {
        return (int) LOOP_MILLIS;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    /**
     * Any factor is taken, and each loop lasts 1000 ms divided by it, while the library throws
     * IllegalArgumentException for a factor that isn't positive.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public boolean removeAnimationListener(AnimationListener listener) {
        return listeners.remove(listener);
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!recycled) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
