/*
 * Wires a share-device screen's views into its activity: each required view is looked up by id in
 * the root passed in, cast and stored in the activity's fields, and the back icon and done button
 * get a click listener that calls the activity's onViewClicked. The binding keeps the activity and
 * those two clickable views until unbind, which nulls every field and removes both listeners, and
 * may run only once.
 */
package com.dorbevo.home.camera.device.activity;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DorbevoShareDeviceActivity_ViewBinding implements Unbinder {
  private DorbevoShareDeviceActivity target;

  /**
   * Held apart from the activity's field so unbind can still detach the listener after that field
   * is nulled; viewBtnDone works the same way.
   */
  private View viewIvLeft;

  private View viewBtnDone;

  @UiThread
  public DorbevoShareDeviceActivity_ViewBinding(final DorbevoShareDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because the same object fills the field and receives the
    // listener; the description string ends up in the exception thrown when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops a click that follows another too quickly, so onViewClicked
    // sees one call per tap; it tells the two views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.tvCameraAlias = Utils.findRequiredViewAsType(source, R.id.tvCameraAlias, "field 'tvCameraAlias'", TextView.class);
    target.ipvShareDeviceAccount = Utils.findRequiredViewAsType(source, R.id.ipvShareDeviceAccount, "field 'ipvShareDeviceAccount'", InputFrameView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", FButton.class);
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
  }

  @Override
  public void unbind() {
    DorbevoShareDeviceActivity target = this.target;
    // Clearing this.target before anything else makes a second unbind call fail here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.tvCameraAlias = null;
    target.ipvShareDeviceAccount = null;
    target.btnDone = null;
    target.tvPrivacy = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
  }
}
