/*
 * Builds a labelled row with a title, a content text, an arrow image and a bottom divider from
 * layout_label_text_arrow_item. Construction inflates and binds the views, reads the LabelItemView
 * attributes into the m-prefixed fields, then intiView copies those fields onto the views. After
 * construction the chainable setters write to the views directly and do not update the fields.
 * Each setter is guarded by a null check, so after release it does nothing.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.home.R;

public class LabelTextArrowItemView extends LinearLayout {
    @BindView(R.id.tvLabelTitle)
    TextView tvLabelTitle;
    @BindView(R.id.tvLabelContent)
    TextView tvLabelContent;
    @BindView(R.id.ivLabelArrow)
    ImageView ivLabelArrow;
    @BindView(R.id.vLabelBottomLine)
    View vLabelBottomLine;
    private String mTitleStr;
    private String mContentStr;
    private int mTitleColor;
    private int mContentColor;
    private float mTitleSize;
    private float mContentSize;
    private int mContentAlignment;
    private int mGravity;
    private boolean mHideLabelContent;
    private boolean mHideLabelArrow;
    private boolean mHideLabelBottomLine;

    public LabelTextArrowItemView(Context context) {
        this(context, null);
    }

    public LabelTextArrowItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Order matters: the private addView(Context) must set the view fields, and initAttr must
        // read the attributes, before intiView applies them. The one-argument constructor runs
        // this too, with default attributes.
        addView(context);

        initAttr(context, attrs);

        intiView();
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // indices refer to attributes of R.styleable.LabelItemView
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LabelItemView, 0, 0);
        // A null string is kept here and turned into empty text in intiView.
        mTitleStr = ta.getString(11);

        mContentStr = ta.getString(3);

        // Title and content colors are read separately, each defaulting to the dorbevo_text_theme
        // color.
        mTitleColor = ta.getColor(
                12,
                ContextCompat.getColor(getContext(), R.color.dorbevo_text_theme));

        mContentColor = ta.getColor(
                1,
                ContextCompat.getColor(getContext(), R.color.dorbevo_text_theme));

        // Sizes are read as integers with a default of 15 and later passed to setTextSize(float),
        // which treats them as sp; an attribute value of 18 gives 18sp text.
        mTitleSize = ta.getInt(13, 15);

        mContentSize = ta.getInt(2, 15);

        mContentAlignment = ta.getInt(10, 3);

        // Defaults to Gravity.END and is applied as the content text's gravity, placing the text
        // at the end of its own box.
        mGravity = ta.getInt(4, Gravity.END);

        // These flags hide with GONE, so a hidden part frees its space in the row.
        mHideLabelContent = ta.getBoolean(7, false);

        mHideLabelArrow = ta.getBoolean(6, false);

        mHideLabelBottomLine = ta.getBoolean(5, false);

        ta.recycle();
    }

    /**
     * Overloads ViewGroup.addView; the inner addView(root) resolves to the framework's
     * addView(View). Inflating with this as parent but attachToRoot false gives the root this
     * LinearLayout's layout params.
     */
    private void addView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.layout_label_text_arrow_item, this, false);
        ButterKnife.bind(this, root);

        addView(root);
    }

    /**
     * Applies the values captured by initAttr once; each block skips a view that is not bound, and
     * TextUtils.isEmpty maps both null and empty strings to empty text.
     */
    private void intiView() {
        if(null != tvLabelTitle) {
            tvLabelTitle.setTextColor(mTitleColor);
            tvLabelTitle.setText(TextUtils.isEmpty(mTitleStr) ? "" : mTitleStr);
            tvLabelTitle.setTextSize(mTitleSize);
        }

        if(null != tvLabelContent) {
            tvLabelContent.setTextColor(mContentColor);
            tvLabelContent.setText(TextUtils.isEmpty(mContentStr) ? "" : mContentStr);
            tvLabelContent.setVisibility(mHideLabelContent ? View.GONE : View.VISIBLE);
            tvLabelContent.setTextSize(mContentSize);
            tvLabelContent.setGravity(mGravity);
        }

        if(null != ivLabelArrow) {
            ivLabelArrow.setVisibility(mHideLabelArrow ? View.GONE : View.VISIBLE);
        }

        if(null != vLabelBottomLine) {
            vLabelBottomLine.setVisibility(mHideLabelBottomLine ? View.GONE : View.VISIBLE);
        }
    }

    public LabelTextArrowItemView setLabelTitle(String labelContent) {
        if(null != tvLabelTitle) {
            tvLabelTitle.setText(labelContent);
        }

        return this;
    }

    public LabelTextArrowItemView setLabelContent(String labelContent) {
        if(null != tvLabelContent) {
            tvLabelContent.setText(labelContent);
        }

        return this;
    }

    /**
     * Takes a resolved color value rather than a resource id, since it goes straight to
     * setTextColor.
     */
    public LabelTextArrowItemView setLabelTitleColor(int colorId) {
        if(null != tvLabelTitle) {
            tvLabelTitle.setTextColor(colorId);
        }

        return this;
    }

    public LabelTextArrowItemView setLabelContentColor(int colorId) {
        if(null != tvLabelContent) {
            tvLabelContent.setTextColor(colorId);
        }

        return this;
    }

    /**
     * Takes a drawable resource id.
     */
    public LabelTextArrowItemView setArrowRes(int drawableId) {
        if(null != ivLabelArrow) {
            ivLabelArrow.setImageResource(drawableId);
        }

        return this;
    }

    /**
     * Negative weights leave both views unchanged, and both texts need ConstraintLayout params or
     * the cast throws. In a weighted chain, weights 2 and 1 give the title two thirds of the
     * shared width.
     */
    public LabelTextArrowItemView setLabelWeight(int titleWeight, int contentWeight) {
        if(null != tvLabelTitle && null != tvLabelContent) {
            if(titleWeight < 0 || contentWeight < 0) {
                return this;
            }
            ConstraintLayout.LayoutParams titleLp = (ConstraintLayout.LayoutParams) tvLabelTitle.getLayoutParams();
            ConstraintLayout.LayoutParams contentLp = (ConstraintLayout.LayoutParams) tvLabelContent.getLayoutParams();
            if(titleLp != null && contentLp != null) {
                titleLp.horizontalWeight = titleWeight;
                titleLp.validate();

                contentLp.horizontalWeight = contentWeight;
                contentLp.validate();
            }
        }

        return this;
    }

    public LabelTextArrowItemView displayLabelContent(int visible) {
        if (null != tvLabelContent) {
            tvLabelContent.setVisibility(visible);
        }

        return this;
    }

    public LabelTextArrowItemView displayArrow(int visible) {
        if (null != ivLabelArrow) {
            ivLabelArrow.setVisibility(visible);
        }

        return this;
    }

    /**
     * Only the content text gets the handler; null removes it, which release relies on.
     */
    public LabelTextArrowItemView setLabelContentListener(OnClickListener listener) {
        if(null != tvLabelContent) {
            tvLabelContent.setOnClickListener(listener);
        }

        return this;
    }

    /**
     * Returns an empty string once release has nulled the view.
     */
    public String getTextLabelContent() {
        return null != tvLabelContent ? tvLabelContent.getText().toString() : "";
    }

    /**
     * Clears the content click handler before dropping the content reference, then removes the
     * inflated root; afterwards the setters do nothing and getTextLabelContent returns an empty
     * string.
     */
    public void release() {
        tvLabelTitle = null;

        if (null != tvLabelContent) {
            setLabelContentListener(null);
            tvLabelContent = null;
        }

        ivLabelArrow = null;
        removeAllViews();
    }
}
