/*
 * Draws a circular hue and saturation picker with an on/off switch bitmap in its centre and turns
 * touches into colours. onSizeChanged derives the centre, the wheel radius and the ring geometry,
 * then re-places the selector from the stored HSV values, so values given to setColor before
 * layout still show up afterwards. Touches on the switch toggle mIsOn and swap its bitmap; other
 * touches pass through ThrottledTouchEventHandler into update, which maps the point to a colour
 * with getColorAtPoint, moves the selector and reports to the OnColorChangedListener. While the
 * switch is off, touches on the wheel report nothing.
 */
package com.dorbevo.home.widget.colorPicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorbevo.home.R;

import java.util.Locale;

public class ColorWheelPalette extends View implements Updatable  {
    private String TAG = "DorbevoColorWheelPalette";

    /**
     * Last hue (degrees), saturation (0 to 1) and value given to setColor; the value part is also
     * what getColorAtPoint uses for touched colours.
     */
    private float mColorHsv0;
    private float mColorHsv1;
    private float mColorHsv2;

    private float mCenterX;
    private float mCenterY;
    /**
     * Outer radius of the wheel: half the smaller padded side minus mSelectorRadius, so a selector
     * drawn on the rim stays inside the view.
     */
    private float mRadius;
    private float mHueRadius;
    private float mHueWidth;
    /**
     * Starts as 3 and is multiplied by the display density once in initPaint, e.g. 9 pixels at
     * density 3.
     */
    private float mSelectorRadius = 3;
    private PointF mSelectorPoint = new PointF();
    private float mDensity = 1;
    /**
     * Switch state; touches on the wheel only produce colours while it is true.
     */
    private boolean mIsOn;

    private Paint mHuePaint;
    private Paint mSaturationPaint;
    private Paint mSelectorPaint;
    private Paint mSwitchPaint;
    private Shader mHueShader;
    private Bitmap mSwitchBitmap;
    private int currentColor = Color.RED;
    /**
     * Drops ACTION_DOWN and ACTION_MOVE events that arrive within 16 ms of the last one it passed
     * on to update.
     */
    private ThrottledTouchEventHandler handler = new ThrottledTouchEventHandler(this);

    /**
     * Reloads the switch bitmap for the current mIsOn and refreshes mSwitchWidth and
     * mSwitchHeight, which also set the tap area of the switch and how close the selector may come
     * to the centre.
     */
    public void changeSwitchBitmap() {
        if (mIsOn) {
            mSwitchBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.on)).getBitmap();
            mSwitchWidth = mSwitchBitmap.getWidth();
            mSwitchHeight = mSwitchBitmap.getHeight();
        } else {
            mSwitchBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.off)).getBitmap();
            mSwitchWidth = mSwitchBitmap.getWidth();
            mSwitchHeight = mSwitchBitmap.getHeight();
        }
        invalidate();
    }

    private float mSwitchWidth;
    private float mSwitchHeight;
    private OnColorChangedListener mColorListener;

    public ColorWheelPalette(Context context) {
        this(context, null);
    }


    /**
     * Formats a colour as 0x followed by alpha, red, green and blue in two upper-case hex digits
     * each, e.g. Color.RED gives 0xFFFF0000.
     */
    private String colorHex(int color) {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return String.format(Locale.getDefault(), "0x%02X%02X%02X%02X", alpha, red, green, blue);
    }

    /**
     * Inverts the placement used by setColor: the angle gives hue and the distance from the centre
     * divided by mRadius gives saturation, while value is taken from mColorHsv2.
     */
    private int getColorAtPoint(float x, float y) {
        float[] hsv = new float[3];
        // Compute the hue (angle)
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        double r = Math.sqrt(dx * dx + dy * dy);
        // Negating dx and adding 180 maps screen angles to hue with y pointing down: a point
        // straight above the centre gives atan2(-d, 0) = -90, so hue 90, and a point to its left
        // gives 0 + 180 = 180, matching the cos and minus sin used in setColor.
        hsv[0] = (float) (Math.atan2(dy, -dx) / Math.PI * 180f) + 180;
        // Clamped to 0..1, so touches beyond the wheel give full saturation; r = 50 with mRadius =
        // 100 gives 0.5.
        hsv[1] = Math.max(0f, Math.min(1f, (float) (r / mRadius)));
        hsv[2] = mColorHsv2;
        return Color.HSVToColor(hsv);
    }

    public ColorWheelPalette(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorWheelPalette(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DorbevoColorPickerView);
        a.recycle();
        mDensity = getContext().getResources().getDisplayMetrics().density;
        initPaint();
    }

    private void initPaint() {
        // Scales the selector radius by density; this must run only once per view, since each call
        // multiplies again.
        mSelectorRadius *= mDensity;
        // The switch starts with the off bitmap, matching the default false of mIsOn.
        mSwitchBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.off)).getBitmap();
        mSwitchWidth = mSwitchBitmap.getWidth();
        mSwitchHeight = mSwitchBitmap.getHeight();
        mHuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHuePaint.setStyle(Paint.Style.STROKE);
        mSaturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSaturationPaint.setStyle(Paint.Style.STROKE);
        mSwitchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectorPaint.setColor(Color.WHITE);
        mSelectorPaint.setStyle(Paint.Style.STROKE);
        // The selector ring stroke is 30 percent of its radius.
        mSelectorPaint.setStrokeWidth(mSelectorRadius * 0.3f);
    }

    /**
     * Moves the selector towards the given point, clamping it to the wheel rim and pushing it out
     * of the switch area; it redraws only when fromUser is true.
     */
    private void updateSelector(float x, float y, boolean fromUser) {
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        double r = Math.sqrt(dx * dx + dy * dy);

        // Scales the offset back onto the rim, e.g. a point 150 away with mRadius 100 lands 100
        // away in the same direction.
        if (r > mRadius) {
            dx *= mRadius / r;
            dy *= mRadius / r;
        }

        // keep the selector outside the switch in the center
        if (r == 0) {
            // A point exactly at the centre has no direction, so the selector is placed just right
            // of the switch edge.
            dx = getSwitchRadius();
        } else if (r < mSwitchWidth / 2) {
            // Example: with a 40 pixel wide switch, a point 10 away is scaled by 20 / 10 and lands
            // 20 away, on the switch edge.
            dx *= getSwitchRadius() / r;
            dy *= getSwitchRadius() / r;
        }

        mSelectorPoint.x = dx + mCenterX;
        mSelectorPoint.y = dy + mCenterY;

        if (fromUser) {
            invalidate();
        }
    }

    private float getSwitchRadius() {
        return mSwitchWidth / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The saturation overlay goes over the hue ring, then the selector, and the switch bitmap
        // last so it sits on top in the middle.
        canvas.drawCircle(mCenterX, mCenterY, mHueRadius, mHuePaint);
        canvas.drawCircle(mCenterX, mCenterY, mHueRadius, mSaturationPaint);
        canvas.drawCircle(mSelectorPoint.x, mSelectorPoint.y, mSelectorRadius * 0.9f, mSelectorPaint);
        canvas.drawBitmap(mSwitchBitmap, mCenterX - mSwitchWidth / 2, mCenterY - mSwitchHeight / 2, mSwitchPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float padding = 0f;
        // Uses the padded content area for the size but the full view for the centre, so unequal
        // padding shifts the wheel relative to the content box.
        mRadius = Math.min(w - getPaddingLeft() - getPaddingRight(), h
                - getPaddingTop() - getPaddingBottom()) * 0.5f - padding;

        // A view smaller than its padding gets no new geometry; the previous values stay in place.
        if (mRadius < 0) {
            return;
        }

        mCenterX = w * 0.5f;
        mCenterY = h * 0.5f;
        mRadius -= mSelectorRadius;
        mHueShader = new SweepGradient(mCenterX, mCenterY, new int[]{
                Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED}, null);
        mHuePaint.setShader(mHueShader);
        // The hue stroke spans from the switch edge to mRadius: with mRadius 100 and a 40 pixel
        // switch, width is 80 and the stroke centre mHueRadius below is 60, covering 20 to 100.
        mHueWidth = (mRadius - mSwitchWidth / 2);
        mHuePaint.setStrokeWidth(mHueWidth);
        mHueRadius = mRadius - (mRadius - mSwitchWidth / 2) / 2;

        // Fades from opaque white at the centre to fully transparent white at mHueRadius; CLAMP
        // keeps it transparent beyond that, so the outer half of the ring shows pure hue.
        Shader mSaturationShader = new RadialGradient(mCenterX, mCenterY, mHueRadius,
                Color.WHITE, Color.WHITE & 0x00FFFFFF, Shader.TileMode.CLAMP);
        mSaturationPaint.setShader(mSaturationShader);

        // Re-places the selector for the new geometry from the stored HSV values without
        // invalidating; this also fires the colour listener.
        setColor(mColorHsv0, mColorHsv1, mColorHsv2, false);
    }


    /**
     * Set on ACTION_DOWN inside the switch so the following MOVE and UP events belong to the
     * switch tap rather than the wheel.
     */
    boolean isClickSwitch = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view still consumes the event, so touches do not reach views behind it.
        if (!isEnabled()) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                float dx = x - mCenterX;
                float dy = y - mCenterY;
                double r = Math.sqrt(dx * dx + dy * dy);
                // The hit area is a circle whose diameter is the switch bitmap width, ignoring its
                // height.
                if (r <= mSwitchWidth / 2) {
                    isClickSwitch = true;
                    return true;
                } else {
                    isClickSwitch = false;
                    handler.onTouchEvent(event);
                    return true;
                }

            case MotionEvent.ACTION_MOVE:
                if (isClickSwitch) {
                    return true;
                } else {
                    handler.onTouchEvent(event);
                }
                return true;

            case MotionEvent.ACTION_UP:
                if (isClickSwitch) {
                    mIsOn = !mIsOn;
                    changeSwitchBitmap();
                    if (null != onClickChangeListener) {
                        onClickChangeListener.onClickChanged(mIsOn);
                    }
                    isClickSwitch = false;
                    return true;
                }
                // The release point bypasses the throttle, so while the switch is on the last
                // position is always reported, with stopTracking true.
                update(event);
                return true;

            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Stores the HSV values and converts hue and saturation to polar coordinates on the wheel: hue
     * 0 at saturation 1 puts the selector mRadius right of the centre, hue 90 puts it above. The
     * listener is told with stopTracking and showText both false, unlike touch updates.
     */
    public void setColor(float h, float s, float v, boolean fromUser) {

        mColorHsv0 = h;
        mColorHsv1 = s;
        mColorHsv2 = v;

        float radius = mRadius * mColorHsv1;
        float theta = (float) Math.toRadians(mColorHsv0);
        updateSelector((float) (mCenterX + radius * Math.cos(theta)),
                (float) (mCenterY - radius * Math.sin(theta)), fromUser);

        currentColor = Color.HSVToColor(new float[]{mColorHsv0, mColorHsv1, mColorHsv2});
        if (null != mColorListener) {
            mColorListener.onColorChanged(currentColor, false, false);
        }
    }

    @Override
    public void update(MotionEvent event) {
        // While switched off, touches leave both the colour and the selector unchanged.
        if (!mIsOn) {
            return;
        }
        float x = event.getX();
        float y = event.getY();
        // From onTouchEvent only the unthrottled ACTION_UP path arrives here with this true.
        boolean actionUp = event.getActionMasked() == MotionEvent.ACTION_UP;
        if (null != mColorListener) {
            mColorListener.onColorChanged(getColorAtPoint(x, y), actionUp, true);
        }
        updateSelector(x, y, true);
    }

    /**
     * Sets the switch state and bitmap without invalidating, then positions the selector; whether
     * it redraws depends on fromUser in setColor, and onClickChangeListener is not called.
     */
    public void setColor(float h, float s, float v, boolean isOn, boolean fromUser) {
        mIsOn = isOn;
        if (isOn) {
            mSwitchBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.on)).getBitmap();
            mSwitchWidth = mSwitchBitmap.getWidth();
            mSwitchHeight = mSwitchBitmap.getHeight();
        } else {
            mSwitchBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.off)).getBitmap();
            mSwitchWidth = mSwitchBitmap.getWidth();
            mSwitchHeight = mSwitchBitmap.getHeight();
        }
        setColor(h, s, v, fromUser);
    }

    /**
     * Like changeSwitchBitmap but redraws only when fromUser is true and does not notify
     * onClickChangeListener.
     */
    public void setSwitchOnOff(boolean isOn, boolean fromUser) {
        mIsOn = isOn;
        if (isOn) {
            mSwitchBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.on)).getBitmap();
            mSwitchWidth = mSwitchBitmap.getWidth();
            mSwitchHeight = mSwitchBitmap.getHeight();
        } else {
            mSwitchBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.off)).getBitmap();
            mSwitchWidth = mSwitchBitmap.getWidth();
            mSwitchHeight = mSwitchBitmap.getHeight();
        }
        if (fromUser) {
            invalidate();
        }
    }

    public float getRadius() {
        return mRadius;
    }

    public boolean isOn() {
        return mIsOn;
    }

    /**
     * Stores the value only; it takes effect on the next touch or setColor call, with no redraw or
     * listener call.
     */
    public void setColorHsv2(float colorHsv2) {
        this.mColorHsv2 = colorHsv2;
    }

    public void setOnColorChangedListener(OnColorChangedListener mListener) {
        mColorListener = mListener;
    }

    private OnClickChangeListener onClickChangeListener;

    public void setOnClickChangeListener(OnClickChangeListener onClickChangeListener) {
        this.onClickChangeListener = onClickChangeListener;
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color, boolean stopTracking, boolean showText);
    }

    public interface OnClickChangeListener {
        void onClickChanged(boolean isOn);
    }
}
