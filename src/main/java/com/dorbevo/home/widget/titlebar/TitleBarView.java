/*
 * A title bar view that inflates its layout into itself and reads styled attributes for its
 * background, title text and icons. It forwards clicks on the left icon, the title and the right
 * icon to one optional listener. The constructor's order matters: attributes are read, the layout
 * is inflated, the child views are looked up, the status spacer is sized, the values are applied,
 * the click handlers are bound, and only then is the TypedArray recycled. Public setters later
 * change the title, its color and the icon state.
 */
package com.dorbevo.home.widget.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbevo.home.R;

import java.util.Objects;

public class TitleBarView extends FrameLayout {
    private ConstraintLayout ctlTitlebarRoot;
    private LinearLayout llStatusView;
    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvMidTitle;

    private View mRootView;

    private int mTitleTextSize = 15;
    private String mTitleText = "";
    private int mBackImg;
    private int mRightImg;
    private boolean mShowBack = true;
    private boolean mSetStatusBar = true;
    private boolean mShowRightImg = false;
    private int mCommonLayout = 0;
    @ColorInt
    private int titleBarBgColor;
    @ColorInt
    private int titleTextColor;
    private boolean mTextStylebold = false;

    private TitleBarEventsListenter titleBarEventsListenter;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute indices refer to R.styleable.Title_bar
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Title_bar);
        mCommonLayout = typedArray.getInt(1, 0);
        // Because a non-null root is passed, the layout is attached to this FrameLayout and the
        // call returns that root, so mRootView is this view itself.
        mRootView = View.inflate(context, R.layout.menu_status_bar_toggle, this);
        titleBarBgColor = typedArray.getColor(8, context.getResources().getColor(R.color.transparent));
        titleTextColor = typedArray.getColor(9, context.getResources().getColor(R.color.dorbevo_theme_title_color));
        mTitleTextSize = typedArray.getDimensionPixelSize(6, mTitleTextSize);
        // Returns null when the attribute is absent; configValue treats null like empty and hides
        // the title.
        mTitleText = typedArray.getString(10);
        mTextStylebold = typedArray.getBoolean(7, false);
        mBackImg = typedArray.getResourceId(0, R.drawable.left_arrow_icon_state_list);
        mRightImg = typedArray.getResourceId(2, R.drawable.left_arrow_icon_state_list);
        mShowBack = typedArray.getBoolean(4, true);
        mShowRightImg = typedArray.getBoolean(5, false);
        mSetStatusBar = typedArray.getBoolean(3, true);
        // Must follow the inflate above, because findView looks the children up in mRootView.
        findView();
        setStatusHeight(context);
        configValue();
        bindEvent();
        // Recycled last, after every read from the array.
        typedArray.recycle();
    }

    /**
     * The listener is checked at click time, not at bind time, so setTitleBarEventsListenter may
     * be called at any point after construction; with no listener, clicks do nothing.
     */
    private void bindEvent() {
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Objects.nonNull(titleBarEventsListenter)) {
                    titleBarEventsListenter.backEvent();
                }
            }
        });
        tvMidTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Objects.nonNull(titleBarEventsListenter)) {
                    titleBarEventsListenter.textEvent();
                }
            }
        });
        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Objects.nonNull(titleBarEventsListenter)) {
                    titleBarEventsListenter.rightEvent();
                }
            }
        });
    }

    private void configValue() {
        ctlTitlebarRoot.setBackgroundColor(titleBarBgColor);

        ivLeft.setImageResource(mBackImg);
        ivRight.setImageResource(mRightImg);

        // A null or empty title sets the text view to GONE, so it takes no layout space.
        if (!TextUtils.isEmpty(mTitleText)) {
            tvMidTitle.setText(mTitleText);
            tvMidTitle.setVisibility(VISIBLE);
        } else {
            tvMidTitle.setVisibility(GONE);
        }
        if (mTextStylebold) {
            tvMidTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // mTitleTextSize is already in pixels, so COMPLEX_UNIT_PX applies it unscaled. With the
        // attribute absent it keeps its field default.
        tvMidTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
        tvMidTitle.setTextColor(titleTextColor);

        int backViewVisibility = mShowBack ? View.VISIBLE : View.GONE;
        ivLeft.setVisibility(backViewVisibility);
        // A hidden right icon uses INVISIBLE and keeps its space, unlike the back icon, which uses
        // GONE.
        int rightImgViewVisibility = mShowRightImg ? View.VISIBLE : View.INVISIBLE;
        ivRight.setVisibility(rightImgViewVisibility);
    }

    private void findView() {
        ctlTitlebarRoot = mRootView.findViewById(R.id.titlebar_root);
        llStatusView = mRootView.findViewById(R.id.status_view);
        ivLeft = mRootView.findViewById(R.id.ivLeft);
        tvMidTitle = mRootView.findViewById(R.id.tvTitle);
        ivRight = mRootView.findViewById(R.id.ivRight);
    }

    /**
     * Gives the status spacer the status bar's height, but only when the attribute read at index 3
     * left mSetStatusBar true.
     */
    private void setStatusHeight(Context context) {
        if (!mSetStatusBar) {
            return;
        }
        int statusHeight = DisplayHelper.getStatusBarHeight(context);
        ViewGroup.LayoutParams layoutParams = llStatusView.getLayoutParams();
        // New params of the same type replace the old ones and carry only the width and height; a
        // spacer with any other params type keeps its original size.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParam = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, statusHeight);
            llStatusView.setLayoutParams(layoutParam);
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusHeight);
            llStatusView.setLayoutParams(layoutParam);
        }
    }

    /**
     * These null checks can only matter if the layout lacks the ids, since findView assigns the
     * views during construction.
     */
    public void setIvRightEnabled(boolean enable) {
        if (Objects.nonNull(ivRight)) {
            ivRight.setEnabled(enable);
        }
    }

    public void setIv_leftVisible(int visible) {
        if (Objects.nonNull(ivLeft)) {
            ivLeft.setVisibility(visible);
        }
    }

    public void setIv_rightVisible(int visible) {
        if (Objects.nonNull(ivRight)) {
            ivRight.setVisibility(visible);
        }
    }

    /**
     * Stores the color as well as applying it, so the field matches what is shown.
     */
    public void setTextColor(int color) {
        titleTextColor = color;
        tvMidTitle.setTextColor(color);
    }

    /**
     * Ignores null or empty text, leaving the current title and its visibility as they are. It
     * does not update mTitleText, so getTitleText still returns the earlier value.
     */
    public void setTitle(String text) {
        if (tvMidTitle != null && !TextUtils.isEmpty(text)) {
            tvMidTitle.setText(text);
            tvMidTitle.setVisibility(VISIBLE);
        }
    }

    /**
     * Unlike setTitle, this always stores the text and makes the title visible, even when the text
     * is empty.
     */
    public void setTitleText(String text) {
        mTitleText = text;
        tvMidTitle.setText(text);
        tvMidTitle.setVisibility(VISIBLE);
    }

    public ImageView getIv_right() {
        return ivRight;
    }

    /**
     * Returns the attribute's value or the last setTitleText argument; this is null if neither was
     * given.
     */
    public String getTitleText() {
        return mTitleText;
    }

    public void setTitleBarEventsListenter(TitleBarEventsListenter listenter) {
        titleBarEventsListenter = listenter;
    }

    /**
     * Receives the three click events bound in bindEvent, one method per clickable child.
     */
    public interface TitleBarEventsListenter {
        void backEvent();

        void rightEvent();

        void textEvent();
    }
}
