/*
 * Connects CustomNameActivity's layout to its fields and its click handler. The constructor looks
 * up each required view by id, stores it in the activity, and routes clicks on the save text, the
 * done button and the back icon to onViewClick through debouncing listeners. The three clicked
 * views are also kept here, so unbind can detach their listeners and null every field. After that,
 * a second unbind is refused.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public class CustomNameActivity_ViewBinding implements Unbinder {
  private CustomNameActivity target;

  /**
   * Clicked views are kept only so unbind can remove their listeners.
   */
  private View viewBtnDone;

  private View viewTvRight;

  private View viewIvLeft;

  /**
   * Each findRequired lookup fails with its description string when the id is missing from source,
   * so a layout that lacks one of these views fails at bind time rather than on first use.
   */
  @UiThread
  public CustomNameActivity_ViewBinding(final CustomNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A single lookup serves both the tvRight field and its click binding.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
    target.ipvCustomName = Utils.findRequiredViewAsType(source, R.id.ipvCustomName, "field 'ipvCustomName'", InputFrameView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClick'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", FButton.class);
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // ivLeft is bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Throws on a second call, because target is nulled on the first; the fields are cleared before
   * the listeners are detached.
   */
  @Override
  public void unbind() {
    CustomNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivDeviceIcon = null;
    target.ipvCustomName = null;
    target.btnDone = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
