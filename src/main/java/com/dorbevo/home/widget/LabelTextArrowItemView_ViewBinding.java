/*
 * Binds the title and content texts, arrow image and bottom divider of LabelTextArrowItemView, as
 * ButterKnife's binder for that class. The view's private addView(Context) reaches it through
 * ButterKnife.bind(this, root), passing the inflated root as source. Each lookup throws if its id
 * is missing or the view has the wrong type, so intiView's null checks pass after construction.
 * unbind nulls the four fields once and throws if called again.
 */
package com.dorbevo.home.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class LabelTextArrowItemView_ViewBinding implements Unbinder {
  private LabelTextArrowItemView target;

  @UiThread
  public LabelTextArrowItemView_ViewBinding(LabelTextArrowItemView target) {
    this(target, target);
  }

  @UiThread
  public LabelTextArrowItemView_ViewBinding(LabelTextArrowItemView target, View source) {
    this.target = target;

    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tvLabelTitle, "field 'tvLabelTitle'", TextView.class);
    target.tvLabelContent = Utils.findRequiredViewAsType(source, R.id.tvLabelContent, "field 'tvLabelContent'", TextView.class);
    target.ivLabelArrow = Utils.findRequiredViewAsType(source, R.id.ivLabelArrow, "field 'ivLabelArrow'", ImageView.class);
    target.vLabelBottomLine = Utils.findRequiredView(source, R.id.vLabelBottomLine, "field 'vLabelBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelTextArrowItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelTitle = null;
    target.tvLabelContent = null;
    target.ivLabelArrow = null;
    target.vLabelBottomLine = null;
  }
}
