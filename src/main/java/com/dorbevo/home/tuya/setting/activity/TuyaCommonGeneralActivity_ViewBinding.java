/*
 * Connects TuyaCommonGeneralActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view and assigns the eight text views. It routes clicks on
 * the back button, the device id row and the nickname row to onViewClick, and keeps those three
 * views so that unbind can detach their listeners. unbind clears every field it set and may run
 * only once.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class TuyaCommonGeneralActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private TuyaCommonGeneralActivity target;

  private View ivLeftView;

  private View containerInfoDeviceIdView;

  private View containerNicknameView;

  @UiThread
  public TuyaCommonGeneralActivity_ViewBinding(TuyaCommonGeneralActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the view is missing or has another
    // type, so the layout ids and field types must match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfoModel = Utils.findRequiredViewAsType(source, R.id.tvInfoModel, "field 'tvInfoModel'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvInfoOwner = Utils.findRequiredViewAsType(source, R.id.tvInfoOwner, "field 'tvInfoOwner'", TextView.class);
    target.tvInfoDeviceId = Utils.findRequiredViewAsType(source, R.id.tvInfoDeviceId, "field 'tvInfoDeviceId'", TextView.class);
    target.tvInfoIp = Utils.findRequiredViewAsType(source, R.id.tvInfoIp, "field 'tvInfoIp'", TextView.class);
    target.tvFirmware = Utils.findRequiredViewAsType(source, R.id.tvFirmware, "field 'tvFirmware'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tvMac, "field 'tvMac'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks, so a quick double tap
    // runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerInfoDeviceId, "method 'onViewClick'");
    containerInfoDeviceIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerNickname, "method 'onViewClick'");
    containerNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TuyaCommonGeneralActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInfoModel = null;
    target.tvNickName = null;
    target.tvInfoOwner = null;
    target.tvInfoDeviceId = null;
    target.tvInfoIp = null;
    target.tvFirmware = null;
    target.tvMac = null;

    // Removing the listeners drops their hold on the activity through the anonymous click
    // handlers.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    containerInfoDeviceIdView.setOnClickListener(null);
    containerInfoDeviceIdView = null;
    containerNicknameView.setOnClickListener(null);
    containerNicknameView = null;
  }
}
