/*
 * Attaches LoopTimerDescriptionActivity's three views from a layout root and routes the back icon
 * and the done button to the activity's onViewClick. The constructor assigns each required view
 * directly into the activity's fields and keeps the two clickable views so unbind can later remove
 * their listeners. unbind may run only once.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.base.BaseLoopAnimView;

public class LoopTimerDescriptionActivity_ViewBinding implements Unbinder {
  private LoopTimerDescriptionActivity target;

  /**
   * Held only so unbind can detach the listener; the done button's view is held for the same
   * reason.
   */
  private View viewIvLeft;

  private View viewBtnLoopTimerDescDone;

  @UiThread
  public LoopTimerDescriptionActivity_ViewBinding(final LoopTimerDescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLoopTimerDescExample = Utils.findRequiredViewAsType(source, R.id.tvLoopTimerDescExample, "field 'tvLoopTimerDescExample'", TextView.class);
    target.blvLoopTimer = Utils.findRequiredViewAsType(source, R.id.blvLoopTimer, "field 'blvLoopTimer'", BaseLoopAnimView.class);
    // findRequiredView fails if the layout lacks the id, so the layout must contain both clickable
    // views.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoopTimerDescDone, "method 'onViewClick'");
    viewBtnLoopTimerDescDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoopTimerDescriptionActivity target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLoopTimerDescExample = null;
    target.blvLoopTimer = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnLoopTimerDescDone.setOnClickListener(null);
    viewBtnLoopTimerDescDone = null;
  }
}
