/*
 * Binds the four child views of LabelGatewayItemView by id and clears them again, as ButterKnife's
 * binder for that class. ButterKnife.bind(this, root) in the view creates it with the inflated
 * root as source. Each lookup throws if its id is missing or the view has the wrong type, so the
 * fields are non-null once construction succeeds. unbind nulls the same fields and may run only
 * once.
 */
package com.dorbevo.home.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class LabelGatewayItemView_ViewBinding implements Unbinder {
  private LabelGatewayItemView target;

  @UiThread
  public LabelGatewayItemView_ViewBinding(LabelGatewayItemView target) {
    // Searches the target itself as the view tree.
    this(target, target);
  }

  @UiThread
  public LabelGatewayItemView_ViewBinding(LabelGatewayItemView target, View source) {
    this.target = target;

    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tvLabelTitle, "field 'tvLabelTitle'", TextView.class);
    target.tvLabelContent = Utils.findRequiredViewAsType(source, R.id.tvLabelContent, "field 'tvLabelContent'", TextView.class);
    target.tvLabelRight = Utils.findRequiredViewAsType(source, R.id.tvLabelRight, "field 'tvLabelRight'", TextView.class);
    target.vLabelBottomLine = Utils.findRequiredView(source, R.id.vLabelBottomLine, "field 'vLabelBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelGatewayItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelTitle = null;
    target.tvLabelContent = null;
    target.tvLabelRight = null;
    target.vLabelBottomLine = null;
  }
}
