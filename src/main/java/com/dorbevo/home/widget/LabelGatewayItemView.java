/*
 * Builds a labelled row with a title, a content text, a clickable right-hand text and a bottom
 * divider, inflated from layout_label_gateway_item and bound through ButterKnife. The two-argument
 * constructor inflates and binds the views first, then applies the LabelItemView attributes
 * through the public setters, then routes right-hand clicks to mListener; the setters need the
 * bound fields, so this order must hold. The methods that change a view check it for null and
 * return this for chaining, so after release they do nothing.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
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

public class LabelGatewayItemView extends LinearLayout {
    @BindView(R.id.tvLabelTitle)
    TextView tvLabelTitle;
    @BindView(R.id.tvLabelContent)
    TextView tvLabelContent;
    @BindView(R.id.tvLabelRight)
    TextView tvLabelRight;
    @BindView(R.id.vLabelBottomLine)
    View vLabelBottomLine;
    /**
     * Read at click time by the handler installed in initListener, so a listener assigned after
     * construction still receives right-hand clicks.
     */
    public OnClickChangeListener mListener;

    /**
     * Calls super directly rather than the two-argument constructor, so no layout is inflated and
     * every bound field stays null.
     */
    public LabelGatewayItemView(Context context) {
        super(context, null);
    }

    public LabelGatewayItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        initView(context);
        initAttr(context, attrs);
        initListener();
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // indices refer to attributes of R.styleable.LabelItemView
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LabelItemView, 0, 0);
        // Values are read by styleable index; a missing string attribute gives null, which setText
        // shows as empty text.
        setLabelTitle(ta.getString(11));

        setLabelContent(ta.getString(3));

        setLabelRightContent(ta.getString(9));

        // Title and content share one color, defaulting to the dorbevo_text_theme color when index
        // 0 is unset; the right-hand text keeps its layout color.
        setColor(ta.getColor(
                0,
                ContextCompat.getColor(getContext(), R.color.dorbevo_text_theme)));

        // A true flag makes the divider or right-hand text INVISIBLE, so it still takes its space
        // in the row; the default false leaves it VISIBLE.
        vLabelBottomLine.setVisibility(ta.getBoolean(5, false) ? View.INVISIBLE : View.VISIBLE);
        tvLabelRight.setVisibility(ta.getBoolean(7, false) ? View.INVISIBLE : View.VISIBLE);

        // The TypedArray must be recycled once read and not used afterwards.
        ta.recycle();
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as parent but attachToRoot false gives the root layout params for
        // this LinearLayout; binding runs on the root before it is added.
        View root = inflater.inflate(R.layout.layout_label_gateway_item, this, false);
        ButterKnife.bind(this, root);

        addView(root);
    }

    private void initListener() {
        if(tvLabelRight != null) {
            tvLabelRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != mListener) {
                        mListener.onRightClick();
                    }
                }
            });
        }
    }

    public LabelGatewayItemView setLabelTitle(String labelTitle) {
        if(null != tvLabelTitle) {
            tvLabelTitle.setText(labelTitle);
        }

        return this;
    }

    public LabelGatewayItemView setLabelContent(String labelContent) {
        if(null != tvLabelContent) {
            tvLabelContent.setText(labelContent);
        }

        return this;
    }

    public LabelGatewayItemView setLabelRightContent(String labelRightContent) {
        if(null != tvLabelRight) {
            tvLabelRight.setText(labelRightContent);
        }

        return this;
    }

    public LabelGatewayItemView setLabelContentColor(int color) {
        if(null != tvLabelContent) {
            tvLabelContent.setTextColor(color);
        }

        return this;
    }

    public LabelGatewayItemView setLabelRightColor(int color) {
        if(null != tvLabelRight) {
            tvLabelRight.setTextColor(color);
        }

        return this;
    }

    /**
     * Leaves the right-hand text's color unchanged, and applies nothing unless both title and
     * content are bound.
     */
    public LabelGatewayItemView setColor(int color) {
        if(null != tvLabelTitle && null != tvLabelContent) {
            tvLabelTitle.setTextColor(color);
            tvLabelContent.setTextColor(color);
        }

        return this;
    }

    /**
     * Replaces the handler installed by initListener, so mListener no longer hears right-hand
     * clicks; passing null removes click handling from the right-hand text.
     */
    public LabelGatewayItemView setLabelRightListener(OnClickListener listener) {
        if(null != tvLabelRight) {
            tvLabelRight.setOnClickListener(listener);
        }

        return this;
    }

    /**
     * Enabling turns the text theme_blue and disabling turns it dorbevo_text_assistant27,
     * overwriting any color set through setLabelRightColor; a disabled view delivers no clicks.
     */
    public LabelGatewayItemView setLabelRightEnable(boolean enable) {
        if(null != tvLabelRight) {
            tvLabelRight.setEnabled(enable);
            setLabelRightColor(
                    enable
                            ? ContextCompat.getColor(getContext(), R.color.theme_blue)
                            : ContextCompat.getColor(getContext(), R.color.dorbevo_text_assistant27));
        }

        return this;
    }

    /**
     * Any negative weight leaves both views untouched, while zero is accepted. The casts assume
     * both texts sit directly in a ConstraintLayout and throw ClassCastException otherwise;
     * validate refreshes the params after the weight changes. In a weighted horizontal chain,
     * weights 1 and 2 give the title one third and the content two thirds of the shared width.
     */
    public LabelGatewayItemView setLabelWeight(int titleWeight, int contentWeight) {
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

    public LabelGatewayItemView displayLabelContent(int visible) {
        if (null != tvLabelContent) {
            tvLabelContent.setVisibility(visible);
        }

        return this;
    }

    public LabelGatewayItemView displayLabelRightContent(int visible) {
        if (null != tvLabelRight) {
            tvLabelRight.setVisibility(visible);
        }

        return this;
    }

    /**
     * Returns GONE when the view is not bound, as after release.
     */
    public int getLabelRightVisible() {
        return null != tvLabelRight ? tvLabelRight.getVisibility() : View.GONE;
    }

    /**
     * Falls back to an empty string once release has nulled the view; the right-hand getter below
     * does the same.
     */
    public String getTextLabelContent() {
        return null != tvLabelContent ? tvLabelContent.getText().toString() : "";
    }

    public String getTextLabelRightContent() {
        return null != tvLabelRight ? tvLabelRight.getText().toString() : "";
    }

    /**
     * Drops the view references and removes the inflated root, after which the null-guarded
     * methods do nothing and the getters return their fallbacks. The right-hand click handler is
     * cleared before tvLabelRight is nulled, because setLabelRightListener needs that field.
     */
    public void release() {
        tvLabelTitle = null;

        if (null != tvLabelContent) {
            setLabelRightListener(null);
            tvLabelContent = null;
        }

        tvLabelRight = null;
        removeAllViews();
    }

    /**
     * Stores the callback for right-hand clicks; null silences it, and it no longer fires once
     * setLabelRightListener has replaced the click handler.
     */
    public void setOnSwitchCheckedChangeListener(OnClickChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Single callback for clicks on the right-hand text, delivered through the handler installed
     * in initListener.
     */
    public interface OnClickChangeListener {
        void onRightClick();
    }
}
