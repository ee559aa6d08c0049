/*
 * Binds the detection-zone activity's views to its fields and click handler, and later releases
 * them. The constructor finds each required view in source by id, casts it to the expected type
 * and stores it on the target. Three views (ivLeft, ivRight, tvRight) also get a click listener
 * that forwards to target.onViewClick. Those three views are kept in this object so unbind can
 * detach their listeners. unbind clears everything and may only run once per binding.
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
import com.steelkiwi.cropiwa.SelectAreaIwaView;
import com.suke.widget.SwitchButton;

public class DorbevoDetectionZoneActivity_ViewBinding implements Unbinder {
  private DorbevoDetectionZoneActivity target;

  /**
   * Held only so unbind can remove this view's listener; the same applies to the next two fields.
   */
  private View ivLeftView;

  private View ivRightView;

  private View tvRightView;

  @UiThread
  public DorbevoDetectionZoneActivity_ViewBinding(final DorbevoDetectionZoneActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if source has no view with this id, and the description string is used in
    // that error's message.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // A debouncing listener ignores extra clicks that arrive before the first is handled, so a
    // quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvDetectionZoneTip = Utils.findRequiredViewAsType(source, R.id.tvDetectionZoneTip, "field 'tvDetectionZoneTip'", TextView.class);
    target.sbDetectionZoneSwitch = Utils.findRequiredViewAsType(source, R.id.sbDetectionZoneSwitch, "field 'sbDetectionZoneSwitch'", SwitchButton.class);
    // The field name differs from the layout id iwaSelectArea, and only the id is used for the
    // lookup.
    target.ciwaSelectArea = Utils.findRequiredViewAsType(source, R.id.iwaSelectArea, "field 'ciwaSelectArea'", SelectAreaIwaView.class);
    target.ivDetectionTarget = Utils.findRequiredViewAsType(source, R.id.ivDetectionTarget, "field 'ivDetectionTarget'", ImageView.class);
  }

  @Override
  public void unbind() {
    DorbevoDetectionZoneActivity target = this.target;
    // Clearing target first makes a second unbind call fail here rather than touch already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvDetectionZoneTip = null;
    target.sbDetectionZoneSwitch = null;
    target.ciwaSelectArea = null;
    target.ivDetectionTarget = null;

    // The anonymous listeners capture target, so removing them lets the activity be released along
    // with these views.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
