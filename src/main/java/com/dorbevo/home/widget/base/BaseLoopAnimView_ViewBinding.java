/*
 * Wires BaseLoopAnimView's givScamFrame to the GifImageView with id givScanFrame inside a source
 * view and clears that reference on unbind; ButterKnife.bind in BaseAnimView.init creates it with
 * the inflated layout as source.
 */
package com.dorbevo.home.widget.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

import pl.droidsonroids.gif.GifImageView;

public class BaseLoopAnimView_ViewBinding implements Unbinder {
  private BaseLoopAnimView target;

  @UiThread
  public BaseLoopAnimView_ViewBinding(BaseLoopAnimView target) {
    // Uses the target itself as the view searched.
    this(target, target);
  }

  @UiThread
  public BaseLoopAnimView_ViewBinding(BaseLoopAnimView target, View source) {
    this.target = target;

    target.givScamFrame = Utils.findRequiredViewAsType(source, R.id.givScanFrame, "field 'givScamFrame'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLoopAnimView target = this.target;
    // A second unbind throws, because the first cleared target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.givScamFrame = null;
  }
}
