package com.tuya.smart.widget.tyradiobutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.tuya.smart.baseuicomponents.R;
import com.tuya.smart.widget.api.ITYBaseConfig;

/**
 * A radio button whose compound drawables can be given a fixed size.
 */
public class TYRadioButton extends AppCompatRadioButton implements ITYBaseConfig {

    /**
     * The following four members are the drawable elements.
     */
    Drawable drawableLeft = null;    // left drawable
    Drawable drawableTop = null;    // upper drawable
    Drawable drawableRight = null;    // right drawable
    Drawable drawableBottom = null;    // lower drawable

    // Custom attributes
    /**
     * Image width
     */
    int imageWidth;

    /**
     * Image height
     */
    int imageHeight;

    TYRadioButtonDelegate mDelegate;


    public TYRadioButton(@NonNull Context context) {
        super(context);
        init(null);
    }

    /**
     * Gets the compound drawables currently set on the button.
     */
    private void getDrawables() {
        // getCompoundDrawables returns the slots in the order left, top, right, bottom, so index i
        // maps to the matching field.
        Drawable[] drawables = getCompoundDrawables();
        for (int i = 0; i < drawables.length; i++) {
            switch (i) {
                case 0:    // left drawable
                    drawableLeft = drawables[i];
                    break;
                case 1:    // upper drawable
                    drawableTop = drawables[i];
                    break;
                case 2:    // right drawable
                    drawableRight = drawables[i];
                    break;
                case 3:    // lower drawable
                    drawableBottom = drawables[i];
                    break;
                default:
                    break;
            }
        }
    }

    private void init(@Nullable AttributeSet attrs) {
        // The listener runs on the first pre-draw only and then removes itself, so the delegate
        // loads its config once, after construction has finished.
        registerViewTreeObserver();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TYRadioButton);
        String themeId = typedArray.getString(R.styleable.TYRadioButton_tyThemeID);
        mDelegate = new TYRadioButtonDelegate(this);
        // An empty or missing theme ID leaves the delegate without a theme.
        if (!TextUtils.isEmpty(themeId)) {
            mDelegate.setThemeId(themeId);
        }

        // Both sizes default to 0, and setDrawable only forces bounds when both are positive.
        imageWidth = typedArray.getDimensionPixelSize(R.styleable.TYRadioButton_drawableWidth, 0);
        imageHeight = typedArray.getDimensionPixelSize(R.styleable.TYRadioButton_drawableHeight, 0);
        typedArray.recycle();

        // Gets the compound drawables currently set on the button.
        getDrawables();
        // Drawables set before the sizes were read keep their own bounds until this call applies
        // imageWidth and imageHeight to them.
        setDrawable();
    }

    /**
     * Override the setCompoundDrawables(Drawable left, Drawable top,
     * Drawable right, Drawable bottom) method of TextView to set the
     * properties of the drawable.
     *
     * @param left   Left drawable
     * @param top    Upper drawable
     * @param right  Right drawable
     * @param bottom Lower drawable
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top,
                                     Drawable right, Drawable bottom) {
        // Fields are kept so a later setDrawableSize can resize the same drawables.
        this.drawableLeft = left;
        this.drawableTop = top;
        this.drawableRight = right;
        this.drawableBottom = bottom;
        setDrawable();
    }

    /**
     * Bounds are forced only when both sizes are positive. For example, 24 by 0 leaves every
     * drawable at its current bounds. Null slots stay empty.
     */
    void setDrawable() {
        if (imageWidth > 0 && imageHeight > 0) {
            if (drawableLeft != null) {
                drawableLeft.setBounds(0, 0, imageWidth, imageHeight);
            }
            if (drawableTop != null) {
                drawableTop.setBounds(0, 0, imageWidth, imageHeight);
            }
            if (drawableRight != null) {
                drawableRight.setBounds(0, 0, imageWidth, imageHeight);
            }
            if (drawableBottom != null) {
                drawableBottom.setBounds(0, 0, imageWidth, imageHeight);
            }

        }
        // This calls the TextView method directly, because calling the override here would
        // recurse.
        super.setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    public void setDrawableSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        setDrawable();
    }

    public void setTyThemeId(String themeId) {
        if (mDelegate != null) {
            mDelegate.setThemeId(themeId);
        }

    }

    /**
     * Overloaded constructor.
     *
     * @param context Context
     * @param attrs   Attributes
     */
    public TYRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Overloaded constructor.
     *
     * @param context  Context
     * @param attrs    Attributes
     * @param defStyle definition style
     */
    public TYRadioButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }


    private void registerViewTreeObserver() {
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (mDelegate != null) {
                    mDelegate.loadConfig();
                }
                getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    @Override
    public void setThemeId(String themeid) {
        setTyThemeId(themeid);
    }
}
