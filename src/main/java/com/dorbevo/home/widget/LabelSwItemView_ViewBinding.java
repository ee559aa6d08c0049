/*
 * Binds the title text, the SwitchButton from the com.suke.widget library and the bottom divider
 * of LabelSwItemView by id, then clears them on unbind. The two-argument constructor searches the
 * given source view, and each lookup throws if the id is missing or the view has a different type.
 * unbind clears its target first, so a second call throws IllegalStateException.
 */
package com.dorbevo.home.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.suke.widget.SwitchButton;

public class LabelSwItemView_ViewBinding implements Unbinder {
  private LabelSwItemView target;

  @UiThread
  public LabelSwItemView_ViewBinding(LabelSwItemView target) {
    this(target, target);
  }

  @UiThread
  public LabelSwItemView_ViewBinding(LabelSwItemView target, View source) {
    this.target = target;

    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tvLabelTitle, "field 'tvLabelTitle'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.vLabelBottomLine = Utils.findRequiredView(source, R.id.vLabelBottomLine, "field 'vLabelBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelSwItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelTitle = null;
    target.switchButton = null;
    target.vLabelBottomLine = null;
  }
}
