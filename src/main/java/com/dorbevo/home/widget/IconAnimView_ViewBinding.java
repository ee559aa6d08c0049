/*
 * Connects an IconAnimView to its image child and later disconnects it: the constructor finds the
 * ImageView with id ivIconAnim inside a source view and stores it in the target's field. With one
 * argument, the target itself is the source. unbind clears that field.
 */
package com.dorbevo.home.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class IconAnimView_ViewBinding implements Unbinder {
  private IconAnimView target;

  @UiThread
  public IconAnimView_ViewBinding(IconAnimView target) {
    this(target, target);
  }

  @UiThread
  public IconAnimView_ViewBinding(IconAnimView target, View source) {
    this.target = target;

    target.ivIconAnim = Utils.findRequiredViewAsType(source, R.id.ivIconAnim, "field 'ivIconAnim'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconAnimView target = this.target;
    // Only the first unbind succeeds, because it nulls target; any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconAnim = null;
  }
}
