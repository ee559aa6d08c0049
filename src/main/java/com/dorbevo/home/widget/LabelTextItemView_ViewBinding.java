/*
 * Fills the four view fields of a LabelTextItemView by id lookups in a source view and clears them
 * again in unbind(), which may run only once.
 */
package com.dorbevo.home.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class LabelTextItemView_ViewBinding implements Unbinder {
  private LabelTextItemView target;

  @UiThread
  public LabelTextItemView_ViewBinding(LabelTextItemView target) {
    // The widget itself serves as the search root.
    this(target, target);
  }

  @UiThread
  public LabelTextItemView_ViewBinding(LabelTextItemView target, View source) {
    this.target = target;

    // Each required lookup fails at once when the id is absent, and the typed form also fails when
    // the view is not a TextView.
    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tvLabelTitle, "field 'tvLabelTitle'", TextView.class);
    target.tvLabelContent = Utils.findRequiredViewAsType(source, R.id.tvLabelContent, "field 'tvLabelContent'", TextView.class);
    target.tvLabelRight = Utils.findRequiredViewAsType(source, R.id.tvLabelRight, "field 'tvLabelRight'", TextView.class);
    target.vLabelBottomLine = Utils.findRequiredView(source, R.id.vLabelBottomLine, "field 'vLabelBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelTextItemView target = this.target;
    // A second unbind() throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelTitle = null;
    target.tvLabelContent = null;
    target.tvLabelRight = null;
    target.vLabelBottomLine = null;
  }
}
