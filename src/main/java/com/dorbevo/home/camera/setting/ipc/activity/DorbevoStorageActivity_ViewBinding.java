/*
 * Connects DorbevoStorageActivity's fields to views in a source view tree and sends clicks from
 * five views to the activity's onViewClicked. The constructor resolves each id once and writes the
 * view into the activity's field. For views that take clicks, it also keeps the view in a private
 * field so unbind can reach it later. unbind reverses this: it clears the activity's fields, then
 * detaches every listener. The constructor must run first, and unbind may run at most once.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.LabelTextArrowItemView;

/**
 * Binds DorbevoStorageActivity's views and click handlers; unbind() undoes this and may run only
 * once per binding.
 */
public class DorbevoStorageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private DorbevoStorageActivity target;
  /**
   * These fields hold the views that take clicks, so unbind can still remove their listeners after
   * the activity's own fields are cleared; viewLeft has no matching activity field.
   */
  private View viewSubscribeStatus;

  private View viewCloudManage;

  private View viewSdFormat;

  private View viewSdRecordingType;

  private View viewLeft;

  /**
   * Must run on the UI thread. Every lookup is required, so if the layout lacks any of these ids,
   * an exception is raised whose message includes the quoted description string.
   */
  @UiThread
  public DorbevoStorageActivity_ViewBinding(final DorbevoStorageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.cslDorbevoPro = Utils.findRequiredViewAsType(source, R.id.cslDorbevoPro, "field 'cslDorbevoPro'", ConstraintLayout.class);
    // findRequiredView returns a plain View and castView then checks its type. This two-step form
    // is used for views that need both a field and a listener, while findRequiredViewAsType covers
    // views that only fill a field.
    view = Utils.findRequiredView(source, R.id.tvSubscribeStatus, "field 'tvSubscribeStatus' and method 'onViewClicked'");
    target.tvSubscribeStatus = Utils.castView(view, R.id.tvSubscribeStatus, "field 'tvSubscribeStatus'", TextView.class);
    viewSubscribeStatus = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // handled the first one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field tvCloudInfoDes is filled from the view whose id is tvPackageInfoDes, so renaming
    // either side means checking the other.
    target.tvCloudInfoDes = Utils.findRequiredViewAsType(source, R.id.tvPackageInfoDes, "field 'tvCloudInfoDes'", TextView.class);
    target.tvPackagePriceDes = Utils.findRequiredViewAsType(source, R.id.tvPackagePriceDes, "field 'tvPackagePriceDes'", TextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tvPackagePrice, "field 'tvPackagePrice'", TextView.class);
    target.tvSubscribeTimeDes = Utils.findRequiredViewAsType(source, R.id.tvSubscribeTimeDes, "field 'tvSubscribeTimeDes'", TextView.class);
    target.tvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tvSubscribeTime, "field 'tvSubscribeTime'", TextView.class);
    target.tvAiCloudDes = Utils.findRequiredViewAsType(source, R.id.tvAiCloudDes, "field 'tvAiCloudDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCloudManage, "field 'btnCloudManage' and method 'onViewClicked'");
    target.btnCloudManage = Utils.castView(view, R.id.btnCloudManage, "field 'btnCloudManage'", FButton.class);
    viewCloudManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGatewayName = Utils.findRequiredViewAsType(source, R.id.tvGatewayName, "field 'tvGatewayName'", TextView.class);
    target.tvSdDamage = Utils.findRequiredViewAsType(source, R.id.tvSdDamage, "field 'tvSdDamage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.livSdFormat, "field 'livSdFormat' and method 'onViewClicked'");
    target.livSdFormat = Utils.castView(view, R.id.livSdFormat, "field 'livSdFormat'", LabelTextArrowItemView.class);
    viewSdFormat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.livSdRecordingType, "field 'livSdRecordingType' and method 'onViewClicked'");
    target.livSdRecordingType = Utils.castView(view, R.id.livSdRecordingType, "field 'livSdRecordingType'", LabelTextArrowItemView.class);
    viewSdRecordingType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DorbevoStorageActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.cslDorbevoPro = null;
    target.tvSubscribeStatus = null;
    target.tvCloudInfoDes = null;
    target.tvPackagePriceDes = null;
    target.tvPackagePrice = null;
    target.tvSubscribeTimeDes = null;
    target.tvSubscribeTime = null;
    target.tvAiCloudDes = null;
    target.btnCloudManage = null;
    target.tvGatewayName = null;
    target.tvSdDamage = null;
    target.livSdFormat = null;
    target.livSdRecordingType = null;

    // Removing each listener drops the reference the anonymous listener holds to the activity
    // through the captured target parameter.
    viewSubscribeStatus.setOnClickListener(null);
    viewSubscribeStatus = null;
    viewCloudManage.setOnClickListener(null);
    viewCloudManage = null;
    viewSdFormat.setOnClickListener(null);
    viewSdFormat = null;
    viewSdRecordingType.setOnClickListener(null);
    viewSdRecordingType = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
