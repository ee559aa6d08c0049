/*
 * Attaches LoopTimerSettingActivity's title, finish icon and two timer grids from a layout root,
 * and routes the back and finish icons to onViewClick. The finish icon serves both as a field and
 * as a click target, so it is looked up once. That lookup is cast to ImageView for the field and
 * also kept as a plain View for listener removal. unbind may run only once.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class LoopTimerSettingActivity_ViewBinding implements Unbinder {
  private LoopTimerSettingActivity target;

  /**
   * Held only so unbind can detach the finish icon's listener; viewIvLeft does the same for the
   * back icon.
   */
  private View viewIvRight;

  private View viewIvLeft;

  @UiThread
  public LoopTimerSettingActivity_ViewBinding(final LoopTimerSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // One lookup serves both uses, and castView fails if the view at that id is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rcvOnSelectTimer = Utils.findRequiredViewAsType(source, R.id.rcvOnSelectTimer, "field 'rcvOnSelectTimer'", RecyclerView.class);
    target.rcvOffSelectTimer = Utils.findRequiredViewAsType(source, R.id.rcvOffSelectTimer, "field 'rcvOffSelectTimer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoopTimerSettingActivity target = this.target;
    // A null target means the bindings were already cleared; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.rcvOnSelectTimer = null;
    target.rcvOffSelectTimer = null;

    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
