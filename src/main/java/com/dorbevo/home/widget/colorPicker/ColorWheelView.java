/*
 * Draws a filled colour disc, hue around the circle and saturation falling towards a white centre,
 * with a ring selector, and turns touches into colours. onSizeChanged derives the geometry and
 * re-places the selector from the stored HSV values. ACTION_DOWN and ACTION_MOVE go through
 * ThrottledTouchEventHandler to update, while ACTION_UP calls update directly so the release point
 * is always reported to the OnColorChangedListener.
 */
package com.dorbevo.home.widget.colorPicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorbevo.home.R;

public class ColorWheelView extends View implements Updatable{
    private String TAG = "ColorWheelView";

    /**
     * Last HSV passed to setColor; mColorHsv2 also sets the value of touched colours.
     */
    private float mColorHsv0;
    private float mColorHsv1;
    private float mColorHsv2;

    private float mCenterX;
    private float mCenterY;
    /**
     * Half the smaller padded side minus mSelectorRadius, so the selector stays inside the view at
     * the rim.
     */
    private float mRadius;
    private float mSelectorRadius = 3;
    private PointF mSelectorPoint = new PointF();
    private float mDensity = 1;
    private int mCurrentColor = Color.RED;
    private ThrottledTouchEventHandler mHandler = new ThrottledTouchEventHandler(this);

    private Paint mHuePaint;
    private Paint mSaturationPaint;
    private Paint mSelectorPaint;
    private Shader mHueShader;
    private boolean mOnlyUpdateOnTouchEventUp;
    private OnColorChangedListener mColorListener;

    public ColorWheelView(Context context) {
        this(context, null);
    }

    /**
     * Hue comes from the angle (a point straight above the centre gives 90, one to its left 180)
     * and saturation from distance over mRadius clamped to 0..1; value comes from mColorHsv2.
     */
    private int getColorAtPoint(float x, float y) {
        float[] hsv = new float[3];
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        double r = Math.sqrt(dx * dx + dy * dy);
        hsv[0] = (float) (Math.atan2(dy, -dx) / Math.PI * 180f) + 180;
        hsv[1] = Math.max(0f, Math.min(1f, (float) (r / mRadius)));
        hsv[2] = mColorHsv2;
        return Color.HSVToColor(hsv);
    }

    public ColorWheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DorbevoColorPickerView);
        // Reads the boolean at index 2 of the styled attribute array, false when unset; reading
        // must happen before recycle.
        mOnlyUpdateOnTouchEventUp = a.getBoolean(2, false);
        a.recycle();
        mDensity = getContext().getResources().getDisplayMetrics().density;
        // Runs once per construction, so the density scaling is applied a single time.
        mSelectorRadius *= mDensity;

        // These paints keep the default fill style, so the hue and saturation shaders cover the
        // whole disc rather than a ring.
        mHuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSaturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mSelectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectorPaint.setColor(Color.WHITE);
        mSelectorPaint.setStyle(Paint.Style.STROKE);
        mSelectorPaint.setStrokeWidth(mSelectorRadius * 0.2f);
    }

    /**
     * Clamps the point to the rim by scaling its offset, e.g. 150 away with mRadius 100 becomes
     * 100 away in the same direction; the centre itself is allowed.
     */
    private void updateSelector(float x, float y, boolean fromUser) {
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        double r = Math.sqrt(dx * dx + dy * dy);
        if (r > mRadius) {
            dx *= mRadius / r;
            dy *= mRadius / r;
        }
        mSelectorPoint.x = dx + mCenterX;
        mSelectorPoint.y = dy + mCenterY;
        if (fromUser) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The saturation gradient is drawn over the hue sweep, and the selector last.
        canvas.drawCircle(mCenterX, mCenterY, mRadius, mHuePaint);
        canvas.drawCircle(mCenterX, mCenterY, mRadius, mSaturationPaint);
        canvas.drawCircle(mSelectorPoint.x, mSelectorPoint.y, mSelectorRadius * 0.9f, mSelectorPaint);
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
        mRadius = Math.min(w - getPaddingLeft() - getPaddingRight(), h
                - getPaddingTop() - getPaddingBottom()) * 0.5f - padding;

        // Too little room leaves the previous geometry and shaders in place.
        if (mRadius < 0) {
            return;
        }

        mCenterX = w * 0.5f;
        mCenterY = h * 0.5f;
        mRadius -= mSelectorRadius;
        mHueShader = new SweepGradient(mCenterX, mCenterY, new int[] {
                Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED}, null);
        mHuePaint.setShader(mHueShader);
        // Opaque white at the centre fading to transparent at the rim, so colours whiten towards
        // the centre, matching the saturation getColorAtPoint reads from distance.
        RadialGradient mSaturationShader = new RadialGradient(mCenterX, mCenterY, mRadius,
                Color.WHITE, Color.WHITE & 0x00FFFFFF, Shader.TileMode.CLAMP);
        mSaturationPaint.setShader(mSaturationShader);
        // Re-places the selector for the new size without redrawing, and fires the listener.
        setColor(mColorHsv0, mColorHsv1, mColorHsv2, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // There is no enabled check here, so touches are handled even when the view is disabled.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mHandler.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                mHandler.onTouchEvent(event);
                return true;
            // Bypasses the throttle so the release point is always reported, with stopTracking
            // true.
            case MotionEvent.ACTION_UP:
                update(event);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Converts hue to an angle counter-clockwise from the right and saturation to a fraction of
     * mRadius: hue 180 at saturation 0.5 with mRadius 100 puts the selector 50 left of the centre.
     * The listener gets stopTracking and showText false.
     */
    public void setColor(float h, float s, float v, boolean fromUser) {
        mColorHsv0 = h;
        mColorHsv1 = s;
        mColorHsv2 = v;
        float radius = mRadius * mColorHsv1;
        float theta = (float) Math.toRadians(mColorHsv0);
        updateSelector((float) (mCenterX + radius * Math.cos(theta)),
                (float) (mCenterY - radius * Math.sin(theta)), fromUser);
        mCurrentColor = Color.HSVToColor(new float[]{mColorHsv0, mColorHsv1, mColorHsv2});
        if (null != mColorListener) {
            mColorListener.onColorChanged(mCurrentColor, false, false);
        }
    }

    @Override
    public void update(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        boolean actionUp = event.getActionMasked() == MotionEvent.ACTION_UP;
        if (null != mColorListener) {
            mColorListener.onColorChanged(getColorAtPoint(x, y), actionUp, true);
        }
        updateSelector(x, y, true);
    }

    public float getRadius(){
        return mRadius;
    }

    /**
     * Stores the value only; no redraw or listener call until the next touch or setColor.
     */
    public void setColorHsv2(float colorHsv2){
        mColorHsv2 = colorHsv2;
    }

    public void setOnColorChangedListener(OnColorChangedListener mListener) {
        mColorListener = mListener;
    }

    public interface OnColorChangedListener{
        void onColorChanged(int color, boolean stopTracking, boolean showText);
    }
}
