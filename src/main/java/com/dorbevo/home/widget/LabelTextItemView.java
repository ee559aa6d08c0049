/*
 * Builds a form-style row from an inflated layout holding a title, a content text, a right-hand
 * text and a bottom divider, and exposes chainable setters for them. The attribute constructor
 * inflates and binds the child views, reads the LabelItemView styled attributes into fields, and
 * applies those fields to the views. It then routes clicks on the right-hand text to an
 * OnClickChangeListener. Every accessor null-checks its bound view, so after release(), or when no
 * layout was inflated, setters do nothing and getters fall back to "" or GONE.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.home.R;

public class LabelTextItemView extends LinearLayout {
    @BindView(R.id.tvLabelTitle)
    TextView tvLabelTitle;
    @BindView(R.id.tvLabelContent)
    TextView tvLabelContent;
    @BindView(R.id.tvLabelRight)
    TextView tvLabelRight;
    @BindView(R.id.vLabelBottomLine)
    View vLabelBottomLine;

    private String mTitleStr;
    private String mContentStr;
    private int mTitleColor;
    private int mContentColor;
    private float mTitleSize;
    private float mContentSize;
    private int mContentAlignment;
    private boolean mHideLabelContent;
    private boolean mHideLabelBottomLine;

    /**
     * Read each time the right-hand text is clicked, so it may be set or replaced after
     * construction; while it is null those clicks are ignored.
     */
    public OnClickChangeListener mListener;

    /**
     * Only calls the super constructor, so no layout is inflated, the bound fields stay null and
     * every setter below returns without effect.
     */
    public LabelTextItemView(Context context) {
        super(context, null);
    }

    /**
     * The order is required: addtView binds tvLabelRight before initAttr calls
     * setLabelRightContent on it, and intiView reads the fields that initAttr fills.
     */
    public LabelTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        addtView(context);
        initAttr(context, attrs);
        intiView();
        initListener();
    }

    private void addtView(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated without attaching so the bind can search rootView directly; addView then makes
        // it the single child of this row.
        View rootView = mInflater.inflate(R.layout.layout_label_text_item, this, false);
        ButterKnife.bind(this, rootView);
        addView(rootView);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // A zero default style attribute and resource mean only the XML attributes and theme
        // supply values; the numeric arguments below are indices into the LabelItemView styleable
        // array.
        TypedArray typedArr = context.obtainStyledAttributes(attrs,
                R.styleable.LabelItemView, 0, 0);
        mTitleStr = typedArr.getString(11);
        mContentStr = typedArr.getString(3);
        mTitleColor = typedArr.getColor(12, ContextCompat.getColor(this.getContext(), R.color.dorbevo_text_theme));
        mContentColor = typedArr.getColor(1, ContextCompat.getColor(this.getContext(), R.color.dorbevo_text_theme));
        // Sizes are read as plain integers, default 15, and later passed to setTextSize(float),
        // which treats them as scaled pixels.
        mTitleSize = typedArr.getInt(13, 15);
        mContentSize = typedArr.getInt(2, 15);
        mContentAlignment = typedArr.getInt(10, 3);
        mHideLabelContent = typedArr.getBoolean(7, false);
        mHideLabelBottomLine = typedArr.getBoolean(5, false);
        String strLabelRightContent = typedArr.getString(9);
        // The right-hand text goes straight to its view here instead of through a field, so
        // intiView never touches it.
        setLabelRightContent(strLabelRightContent);

        typedArr.recycle();
    }

    private void intiView() {
        if (tvLabelTitle != null) {
            tvLabelTitle.setTextColor(mTitleColor);
            tvLabelTitle.setText(TextUtils.isEmpty(mTitleStr) ? "" : mTitleStr);
            tvLabelTitle.setTextSize(mTitleSize);
        }
        if (tvLabelContent != null) {
            tvLabelContent.setTextColor(mContentColor);
            tvLabelContent.setText(TextUtils.isEmpty(mContentStr) ? "" : mContentStr);
            // GONE rather than INVISIBLE, so a hidden content text gives up its space in the
            // layout.
            tvLabelContent.setVisibility(mHideLabelContent ? GONE : VISIBLE);
            tvLabelContent.setTextSize(mContentSize);
            tvLabelContent.setTextAlignment(mContentAlignment);
        }
        if (vLabelBottomLine != null) {
            vLabelBottomLine.setVisibility(mHideLabelBottomLine ? GONE : VISIBLE);
        }
    }

    private void initListener() {
        if (tvLabelRight != null) {
            tvLabelRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onRightClick();
                    }
                }
            });
        }
    }

    public void setOnRightChangeListener(OnClickChangeListener listener) {
        mListener = listener;
    }

    public interface OnClickChangeListener {
        void onRightClick();
    }

    public String getTextLabelContent() {
        String strContent = "";
        if (tvLabelContent != null) {
            strContent = tvLabelContent.getText().toString();
        }
        return strContent;
    }

    public String getTextLabelRightContent() {
        String strRightContent = "";
        if (tvLabelRight != null) {
            strRightContent = tvLabelRight.getText().toString();
        }
        return strRightContent;
    }

    public LabelTextItemView setLabelRightContent(String strContent) {
        if (tvLabelRight != null) {
            tvLabelRight.setText(strContent);
        }
        return this;
    }

    public LabelTextItemView setLabelRightEnable(boolean isEnable) {
        if (tvLabelRight != null) {
            tvLabelRight.setEnabled(isEnable);
            // Enabled uses theme_blue and disabled uses dorbevo_text_assistant27, replacing any
            // colour set earlier through setLabelRightColor.
            setLabelRightColor(ContextCompat.getColor(this.getContext(), isEnable ? R.color.theme_blue : R.color.dorbevo_text_assistant27));
        }
        return this;
    }

    public LabelTextItemView setLabelRightColor(int color) {
        if (tvLabelRight != null) {
            tvLabelRight.setTextColor(color);
        }
        return this;
    }

    public LabelTextItemView setLabelContentListener(View.OnClickListener onClickListener) {
        if (tvLabelContent != null) {
            tvLabelContent.setOnClickListener(onClickListener);
        }
        return this;
    }

    public LabelTextItemView setLabelTitleColor(int color) {
        if (tvLabelTitle != null) {
            tvLabelTitle.setTextColor(color);
        }
        return this;
    }

    public LabelTextItemView setLabelContentColor(int color) {
        if (tvLabelContent != null) {
            tvLabelContent.setTextColor(color);
        }
        return this;
    }

    public LabelTextItemView displayLabelContent(int visibility) {
        if (tvLabelContent != null) {
            tvLabelContent.setVisibility(visibility);
        }
        return this;
    }

    /**
     * Reports GONE when the right-hand view is not bound, so a released row reads as hidden.
     */
    public int getLabelRightVisible() {
        if (tvLabelRight != null) {
            return tvLabelRight.getVisibility();
        } else {
            return View.GONE;
        }
    }

    public LabelTextItemView setLabelContent(String content) {
        if (tvLabelContent != null) {
            tvLabelContent.setText(content);
        }
        return this;
    }

    public LabelTextItemView setLabelTitle(String title) {
        if (tvLabelTitle != null) {
            tvLabelTitle.setText(title);
        }
        return this;
    }

    /**
     * Negative weights or a missing view or params leave the layout unchanged, and the casts need
     * ConstraintLayout params on both views. With setLabelWeight(1, 2), if the two views are
     * chained horizontally with match-constraint widths, the title takes one third of the shared
     * width and the content two thirds.
     */
    public LabelTextItemView setLabelWeight(int title, int content) {
        if (tvLabelTitle != null && tvLabelContent != null && title >= 0 && content >= 0) {
            ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) tvLabelTitle.getLayoutParams();
            ConstraintLayout.LayoutParams contentLayoutParams = (ConstraintLayout.LayoutParams) tvLabelContent.getLayoutParams();
            if (titleLayoutParams != null && contentLayoutParams != null) {
                titleLayoutParams.horizontalWeight = title;
                titleLayoutParams.validate();
                contentLayoutParams.horizontalWeight = content;
                contentLayoutParams.validate();
            }
        }
        return this;
    }

    /**
     * Clears the content click listener while that view is still bound, then drops the view
     * references and removes the inflated root, after which the accessors above fall back to their
     * unbound results.
     */
    public void release() {
        tvLabelTitle = null;
        if (tvLabelContent != null) {
            setLabelContentListener(null);
            tvLabelContent = null;
        }
        tvLabelRight = null;
        removeAllViews();
    }
}
