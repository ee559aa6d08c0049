/*
 * Connects a LampSettingActivity to the views under a given root: the constructor copies views
 * into the activity's fields and routes clicks from eight views to the activity's single
 * onViewClick handler. unbind then reverses both steps. It is meant to run once after the
 * constructor, and a second call throws. References to the clickable views are kept here as well
 * as on the activity, so their listeners can still be removed later.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public class LampSettingActivity_ViewBinding implements Unbinder {
  private LampSettingActivity target;

  /**
   * Holds each clickable view's reference for unbind, including ivLeft, llSupportAlexa and
   * llSupportGoogle, which have no field on the activity and are reachable only through these
   * fields.
   */
  private View containerNicknameView;

  private View containerSharingView;

  private View containerInformationView;

  private View tvFirmwareView;

  private View btnDeviceRemoveView;

  private View ivLeftView;

  private View llSupportAlexaView;

  private View llSupportGoogleView;

  /**
   * Each required lookup throws if the id is absent from the source hierarchy or the view has the
   * wrong type. The quoted description names the field or method in that error, so a layout change
   * fails here at bind time rather than later on a null field.
   */
  @UiThread
  public LampSettingActivity_ViewBinding(final LampSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // The same view is written to the activity and to a local field. The activity may reassign its
    // copy, but unbind still needs the original to detach the listener.
    view = Utils.findRequiredView(source, R.id.containerNickname, "field 'containerNickname' and method 'onViewClick'");
    target.containerNickname = view;
    containerNicknameView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending on
    // the main thread, so a double tap calls onViewClick only once. Every clickable view shares
    // that handler, so the handler must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.ivNickNameArrow = Utils.findRequiredViewAsType(source, R.id.ivNickNameArrow, "field 'ivNickNameArrow'", ImageView.class);
    target.nameDivider = Utils.findRequiredView(source, R.id.name_divider, "field 'nameDivider'");
    view = Utils.findRequiredView(source, R.id.containerSharing, "field 'containerSharing' and method 'onViewClick'");
    target.containerSharing = view;
    containerSharingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.shareDivider = Utils.findRequiredView(source, R.id.share_divider, "field 'shareDivider'");
    view = Utils.findRequiredView(source, R.id.containerInformation, "field 'containerInformation' and method 'onViewClick'");
    target.containerInformation = view;
    containerInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.infoDivider = Utils.findRequiredView(source, R.id.info_divider, "field 'infoDivider'");
    target.containerFirmware = Utils.findRequiredView(source, R.id.containerFirmware, "field 'containerFirmware'");
    // tvFirmware is looked up as a plain View first because the untyped reference is needed for
    // the listener. castView then checks that it really is a TextView before it is stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tvFirmware, "field 'tvFirmware' and method 'onViewClick'");
    target.tvFirmware = Utils.castView(view, R.id.tvFirmware, "field 'tvFirmware'", TextView.class);
    tvFirmwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvCurrentFirmware = Utils.findRequiredViewAsType(source, R.id.tvCurrentFirmware, "field 'tvCurrentFirmware'", TextView.class);
    target.firwareDivider = Utils.findRequiredView(source, R.id.firmware_divider, "field 'firwareDivider'");
    view = Utils.findRequiredView(source, R.id.btnDeviceRemove, "field 'btnDeviceRemove' and method 'onViewClick'");
    target.btnDeviceRemove = Utils.castView(view, R.id.btnDeviceRemove, "field 'btnDeviceRemove'", FButton.class);
    btnDeviceRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvResetFactory = Utils.findRequiredViewAsType(source, R.id.tvResetFactory, "field 'tvResetFactory'", TextView.class);
    // No activity field is bound for ivLeft; only its click is wired, so onViewClick sees it only
    // through the view argument.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSupportAlexa, "method 'onViewClick'");
    llSupportAlexaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSupportGoogle, "method 'onViewClick'");
    llSupportGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target and clearing it before anything else makes a repeat call fail at the null
    // check.
    LampSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding onto views after the hierarchy is
    // dropped.
    target.tvTitle = null;
    target.ivRight = null;
    target.containerNickname = null;
    target.tvNickName = null;
    target.ivNickNameArrow = null;
    target.nameDivider = null;
    target.containerSharing = null;
    target.shareDivider = null;
    target.containerInformation = null;
    target.infoDivider = null;
    target.containerFirmware = null;
    target.tvFirmware = null;
    target.tvCurrentFirmware = null;
    target.firwareDivider = null;
    target.btnDeviceRemove = null;
    target.tvResetFactory = null;

    // Each anonymous listener captures the activity, so removing it keeps a view that outlives
    // this binding from also keeping the activity reachable.
    containerNicknameView.setOnClickListener(null);
    containerNicknameView = null;
    containerSharingView.setOnClickListener(null);
    containerSharingView = null;
    containerInformationView.setOnClickListener(null);
    containerInformationView = null;
    tvFirmwareView.setOnClickListener(null);
    tvFirmwareView = null;
    btnDeviceRemoveView.setOnClickListener(null);
    btnDeviceRemoveView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llSupportAlexaView.setOnClickListener(null);
    llSupportAlexaView = null;
    llSupportGoogleView.setOnClickListener(null);
    llSupportGoogleView = null;
  }
}
