/*
 * Binds LabelArrowItemView's four view fields to the views with matching ids under a source view,
 * and clears them again on unbind. The one-argument constructor uses the target itself as the
 * search root. Unbind may run only once; a second call throws.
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

public class LabelArrowItemView_ViewBinding implements Unbinder {
  private LabelArrowItemView target;

  @UiThread
  public LabelArrowItemView_ViewBinding(LabelArrowItemView target) {
    // Searches the target's own descendants, so the four ids must already be inside it when this
    // constructor runs.
    this(target, target);
  }

  @UiThread
  public LabelArrowItemView_ViewBinding(LabelArrowItemView target, View source) {
    this.target = target;

    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tvLabelTitle, "field 'tvLabelTitle'", TextView.class);
    target.tvLabelContent = Utils.findRequiredViewAsType(source, R.id.tvLabelContent, "field 'tvLabelContent'", TextView.class);
    target.ivLabelArrow = Utils.findRequiredViewAsType(source, R.id.ivLabelArrow, "field 'ivLabelArrow'", ImageView.class);
    target.vLabelBottomLine = Utils.findRequiredView(source, R.id.vLabelBottomLine, "field 'vLabelBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelArrowItemView target = this.target;
    // A null target marks an earlier unbind, so unbinding twice fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabelTitle = null;
    target.tvLabelContent = null;
    target.ivLabelArrow = null;
    target.vLabelBottomLine = null;
  }
}
