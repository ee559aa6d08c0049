/*
 * Binds TuyaCommonShareActivity's title, right icon, list, alias text, account input, Done button
 * and privacy text into its fields. It sends clicks on Done and ivLeft to onViewClicked, and
 * unbind reverses all of this. A missing id or wrong view type throws IllegalStateException during
 * construction, so the layout must contain every one of them. Private copies of the two clickable
 * views let unbind detach their listeners after the activity's fields are cleared.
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
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public class TuyaCommonShareActivity_ViewBinding implements Unbinder {
  private TuyaCommonShareActivity target;

  private View btnDoneView;

  private View ivLeftView;

  @UiThread
  public TuyaCommonShareActivity_ViewBinding(TuyaCommonShareActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.tvCameraAlias = Utils.findRequiredViewAsType(source, R.id.tvCameraAlias, "field 'tvCameraAlias'", TextView.class);
    target.ipvShareDeviceAccount = Utils.findRequiredViewAsType(source, R.id.ipvShareDeviceAccount, "field 'ipvShareDeviceAccount'", InputFrameView.class);
    View view;
    // Done is found as a View so the listener can be attached, then cast to FButton. Its clicks
    // pass the debouncing listener before reaching the activity's own 3000 ms throttle.
    target.btnDone = Utils.castView(view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'"), R.id.btnDone, "field 'btnDone'", FButton.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    // ivLeft has no activity field and is bound only for its click, which onViewClicked handles by
    // finishing.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    TuyaCommonShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.swipeTarget = null;
    target.tvCameraAlias = null;
    target.ipvShareDeviceAccount = null;
    target.btnDone = null;
    target.tvPrivacy = null;

    // Listeners are removed through the private copies, since btnDone's activity field is already
    // null and ivLeft never had one.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
