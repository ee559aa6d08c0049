/*
 * Binds TuyaCommonSettingActivity's layout views into its fields, sends clicks on nine of those
 * views to its single onViewClick handler, and undoes both in unbind. The constructor looks up
 * each view by id inside the source view and assigns it to the activity's field. For each
 * clickable view it also keeps a private reference here, so unbind can still detach the listener
 * after the activity's fields are cleared. The constructor needs the layout already inflated into
 * source, and unbind works only once.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.suke.widget.SwitchButton;

public class TuyaCommonSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private TuyaCommonSettingActivity target;

  /**
   * Private copies of every view that gets a click listener. They are held here because ivLeft,
   * llSupportAlexa and llSupportGoogle have no activity field, and unbind needs all nine to remove
   * their listeners.
   */
  private View containerGeneralView;

  private View containerSharingView;

  private View containerResetStateView;

  private View containerLightStateView;

  private View tvFirmwareView;

  private View btnDeviceRemoveView;

  private View ivLeftView;

  private View llSupportAlexaView;

  private View llSupportGoogleView;

  @UiThread
  public TuyaCommonSettingActivity_ViewBinding(TuyaCommonSettingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A single local is reused for each clickable view: it is assigned, copied into the matching
    // private field, and given its listener before the next lookup reassigns it.
    View view;
    target.containerGeneral = view = Utils.findRequiredView(source, R.id.containerGeneral, "field 'containerGeneral' and method 'onViewClick'");
    containerGeneralView = view;
    // The debouncing listener drops further clicks until the main thread has run its posted reset.
    // It then passes the clicked view to onViewClick, which can tell the nine sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.containerSharing = view = Utils.findRequiredView(source, R.id.containerSharing, "field 'containerSharing' and method 'onViewClick'");
    containerSharingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.containerResetState = view = Utils.findRequiredView(source, R.id.containerResetState, "field 'containerResetState' and method 'onViewClick'");
    containerResetStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Dividers, plain containers, text views and the two switches are bound without any listener,
    // so this class gives them no click handling.
    target.resetState_divider = Utils.findRequiredView(source, R.id.resetState_divider, "field 'resetState_divider'");
    target.tvResetState = Utils.findRequiredViewAsType(source, R.id.tvResetState, "field 'tvResetState'", TextView.class);
    target.containerLightState = view = Utils.findRequiredView(source, R.id.containerLightState, "field 'containerLightState' and method 'onViewClick'");
    containerLightStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.btnLightStateSwitch = Utils.findRequiredViewAsType(source, R.id.btnLightStateSwitch, "field 'btnLightStateSwitch'", SwitchButton.class);
    target.containerChildrenLock = Utils.findRequiredView(source, R.id.containerChildrenLock, "field 'containerChildrenLock'");
    target.btnChildLockSwitch = Utils.findRequiredViewAsType(source, R.id.btnChildLockSwitch, "field 'btnChildLockSwitch'", SwitchButton.class);
    target.childLock_divider = Utils.findRequiredView(source, R.id.childLock_divider, "field 'childLock_divider'");
    target.containerThirdControl = Utils.findRequiredView(source, R.id.containerThirdControl, "field 'containerThirdControl'");
    target.containerFirmware = Utils.findRequiredView(source, R.id.containerFirmware, "field 'containerFirmware'");
    // The view is found as a plain View so the listener can be attached. castView then checks that
    // it is a TextView and throws IllegalStateException naming the field if it is not.
    target.tvFirmware = Utils.castView(view = Utils.findRequiredView(source, R.id.tvFirmware, "field 'tvFirmware' and method 'onViewClick'"), R.id.tvFirmware, "field 'tvFirmware'", TextView.class);
    tvFirmwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvCurrentFirmware = Utils.findRequiredViewAsType(source, R.id.tvCurrentFirmware, "field 'tvCurrentFirmware'", TextView.class);
    target.nameDivider = Utils.findRequiredView(source, R.id.name_divider, "field 'nameDivider'");
    target.shareDivider = Utils.findRequiredView(source, R.id.share_divider, "field 'shareDivider'");
    target.firmwareDivider = Utils.findRequiredView(source, R.id.firmware_divider, "field 'firmwareDivider'");
    // The same two-step lookup applies here. The cast requires the layout's view to be an FButton.
    target.btnDeviceRemove = Utils.castView(view = Utils.findRequiredView(source, R.id.btnDeviceRemove, "field 'btnDeviceRemove' and method 'onViewClick'"), R.id.btnDeviceRemove, "field 'btnDeviceRemove'", FButton.class);
    btnDeviceRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvResetFactory = Utils.findRequiredViewAsType(source, R.id.tvResetFactory, "field 'tvResetFactory'", TextView.class);
    target.tvFirmwareDate = Utils.findRequiredViewAsType(source, R.id.tvFirmwareDate, "field 'tvFirmwareDate'", TextView.class);
    // ivLeft, llSupportAlexa and llSupportGoogle are bound only for their clicks; the activity
    // holds no field for them.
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
    // target is copied to a local before this.target is nulled, so the fields below can still be
    // cleared. A second call finds null and throws.
    TuyaCommonSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every activity reference to the bound views lets them be collected along with the
    // layout.
    target.tvTitle = null;
    target.containerGeneral = null;
    target.containerSharing = null;
    target.containerResetState = null;
    target.resetState_divider = null;
    target.tvResetState = null;
    target.containerLightState = null;
    target.btnLightStateSwitch = null;
    target.containerChildrenLock = null;
    target.btnChildLockSwitch = null;
    target.childLock_divider = null;
    target.containerThirdControl = null;
    target.containerFirmware = null;
    target.tvFirmware = null;
    target.tvCurrentFirmware = null;
    target.nameDivider = null;
    target.shareDivider = null;
    target.firmwareDivider = null;
    target.btnDeviceRemove = null;
    target.tvResetFactory = null;
    target.tvFirmwareDate = null;

    // Listeners are removed through the private copies, because the activity fields above are
    // already null and three of these views never had one.
    containerGeneralView.setOnClickListener(null);
    containerGeneralView = null;
    containerSharingView.setOnClickListener(null);
    containerSharingView = null;
    containerResetStateView.setOnClickListener(null);
    containerResetStateView = null;
    containerLightStateView.setOnClickListener(null);
    containerLightStateView = null;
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
