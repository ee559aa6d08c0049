/*
 * Builds a labelled row by inflating layout_label_arrow_item into itself, binding the title,
 * content, arrow and bottom-line children, and, when given an AttributeSet, applying its XML
 * attributes. Every setter returns this so calls can be chained. Each setter first checks its view
 * for null, so calls made after release do nothing instead of throwing. release nulls most bound
 * fields and removes all children, but vLabelBottomLine keeps its reference.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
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

public class LabelArrowItemView extends LinearLayout {

  @BindView(R.id.tvLabelTitle)
  TextView tvLabelTitle;
  @BindView(R.id.tvLabelContent)
  TextView tvLabelContent;
  @BindView(R.id.ivLabelArrow)
  ImageView ivLabelArrow;
  @BindView(R.id.vLabelBottomLine)
  View vLabelBottomLine;

  public LabelArrowItemView(Context context) {
    // This constructor inflates and binds the layout but reads no attributes.
    super(context, null);
    initView(context);
  }

  public LabelArrowItemView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    initView(context);
    // Must follow initView, because initAttr calls methods on ivLabelArrow and vLabelBottomLine
    // directly and would throw if they were not yet bound.
    initAttr(context, attrs);
  }

  private void initView(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Passing this as parent with attachToRoot false gives the inflated root layout params from
    // its XML, and lets binding happen before addView attaches it.
    View layout = inflater.inflate(R.layout.layout_label_arrow_item, this, false);
    ButterKnife.bind(this, layout);
    addView(layout);
  }

  private void initAttr(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelItemView, 0, 0);

    // Attributes are read by raw index into the LabelItemView styleable array, so these numbers
    // only stay correct while that array keeps its attribute order.
    String labelTitle = typedArray.getString(11);
    setLabelTitle(labelTitle);

    // If the attribute is absent, the dorbevo_text_theme color is used; setColor applies it to
    // both the title and the content.
    int color = typedArray.getColor(
        0, ContextCompat.getColor(getContext(), R.color.dorbevo_text_theme));
    setColor(color);

    // A true flag hides the view with INVISIBLE, so it still takes up its space; if the attribute
    // is absent, the view stays visible.
    ivLabelArrow.setVisibility(typedArray.getBoolean(6, false) ? INVISIBLE : VISIBLE);
    vLabelBottomLine.setVisibility(typedArray.getBoolean(5, false) ? INVISIBLE : VISIBLE);

    // The TypedArray must not be read after recycle, so every value is taken out above first.
    typedArray.recycle();
  }

  public void release() {
    tvLabelTitle = null;

    if (tvLabelContent != null) {
      // The click listener is cleared before the field is nulled, since setLabelContentListener
      // skips its work once tvLabelContent is null.
      setLabelContentListener(null);
      tvLabelContent = null;
    }

    ivLabelArrow = null;
    removeAllViews();
  }

  public LabelArrowItemView setLabelTitle(String title) {
    if (tvLabelTitle != null) {
      tvLabelTitle.setText(title);
    }

    return this;
  }

  public LabelArrowItemView setLabelTitleColor(int color) {
    if (tvLabelTitle != null) {
      tvLabelTitle.setTextColor(color);
    }

    return this;
  }

  public LabelArrowItemView setLabelContent(String content) {
    if (tvLabelContent != null) {
      tvLabelContent.setText(content);
    }

    return this;
  }

  public LabelArrowItemView setLabelContentColor(int color) {
    if (tvLabelContent != null) {
      tvLabelContent.setTextColor(color);
    }

    return this;
  }

  public LabelArrowItemView setLabelContentListener(OnClickListener listener) {
    if (tvLabelContent != null) {
      tvLabelContent.setOnClickListener(listener);
    }

    return this;
  }

  /**
   * flag goes straight to setVisibility, so it is expected to be VISIBLE, INVISIBLE or GONE.
   */
  public LabelArrowItemView displayArrow(int flag) {
    if (ivLabelArrow != null) {
      ivLabelArrow.setVisibility(flag);
    }

    return this;
  }

  public LabelArrowItemView displayLabelRight_1(int flag) {
    if (tvLabelContent != null) {
      tvLabelContent.setVisibility(flag);
    }

    return this;
  }

  /**
   * Use the layout weight of the title text to determine the layout position of tvLabelContent
   *
   * @param titleWeight   weight title >=0
   * @param contentWeight weight tvLabelContent >=0
   * @return LabelArrowItemView
   */

  public LabelArrowItemView setLabelWeight(int titleWeight, int contentWeight) {
    if (tvLabelTitle != null && tvLabelContent != null) {
      // A negative weight returns early and leaves both weights unchanged.
      if (titleWeight < 0 || contentWeight < 0) {
        return this;
      }
      // These casts assume both text views sit directly in a ConstraintLayout; weights 1 and 2 on
      // match-constraint widths in a chain split the chain's width 1:2.
      ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) tvLabelTitle
          .getLayoutParams();
      ConstraintLayout.LayoutParams contentLayoutParams = (ConstraintLayout.LayoutParams) tvLabelContent
          .getLayoutParams();
      if (titleLayoutParams != null && contentLayoutParams != null) {
        titleLayoutParams.horizontalWeight = titleWeight;
        // validate refreshes the params' derived internal state after horizontalWeight changes.
        titleLayoutParams.validate();
        contentLayoutParams.horizontalWeight = contentWeight;
        contentLayoutParams.validate();
      }
    }
    return this;
  }

  /**
   * Set the text color of both the title and the content
   *
   * @param color text color
   * @return this view
   */

  public LabelArrowItemView setColor(int color) {
    // Neither view is changed unless both are bound, so after release this call does nothing.
    if (tvLabelTitle != null && tvLabelContent != null) {
      tvLabelTitle.setTextColor(color);
      tvLabelContent.setTextColor(color);
    }

    return this;
  }

  public LabelArrowItemView setArrowRes(int id) {
    if (ivLabelArrow != null) {
      ivLabelArrow.setImageResource(id);
    }

    return this;
  }

  public String getTextLabelContent() {
    // After release, this returns an empty string instead of throwing.
    return tvLabelContent != null ? tvLabelContent.getText().toString() : "";
  }
}
