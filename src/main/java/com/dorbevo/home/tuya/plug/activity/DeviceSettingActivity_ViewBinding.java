/*
 * Connects the views of the device settings layout to fields of a DeviceSettingActivity and routes
 * clicks on ten views to its onViewClick; unbind undoes both. The constructor looks each view up
 * in source by resource id. Typed fields are cast on lookup, and each clickable view is also kept
 * in a private field of this class. unbind then uses those private fields to detach the listeners
 * after it has nulled the target's fields. The constructor is marked @UiThread, and unbind may run
 * only once per instance.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.suke.widget.SwitchButton;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private DeviceSettingActivity target;

  /**
   * Each of these private fields holds a view that got a click listener, so unbind can still reach
   * the view after the target's fields are cleared.
   */
  private View viewContainerNickname;

  private View viewContainerSharing;

  private View viewContainerResetState;

  private View viewContainerLightState;

  private View viewContainerInformation;

  private View viewTvFirmware;

  private View viewBtnDeviceRemove;

  /**
   * ivLeft, llSupportAlexa and llSupportGoogle have no matching field in the target, so these
   * three private fields are the only references to them kept anywhere in this binding.
   */
  private View viewIvLeft;

  private View viewLlSupportAlexa;

  private View viewLlSupportGoogle;

  @UiThread
  public DeviceSettingActivity_ViewBinding(final DeviceSettingActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field assignment and a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // The quoted text names the field and the method, and it goes into the library's error if the
    // id is absent from source. A plain findRequiredView is enough here because containerNickname
    // is an untyped View field.
    view = Utils.findRequiredView(source, R.id.containerNickname, "field 'containerNickname' and method 'onViewClick'");
    target.containerNickname = view;
    viewContainerNickname = view;
    // The library's debouncing listener drops extra clicks that arrive before the current one has
    // been handled, so a quick double tap yields a single onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same onViewClick, so the activity must branch on
        // v's id to tell the ten views apart.
        target.onViewClick(v);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.ivNickNameArrow = Utils.findRequiredViewAsType(source, R.id.ivNickNameArrow, "field 'ivNickNameArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.containerSharing, "field 'containerSharing' and method 'onViewClick'");
    target.containerSharing = view;
    viewContainerSharing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerResetState, "field 'containerResetState' and method 'onViewClick'");
    target.containerResetState = view;
    viewContainerResetState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.resetState_divider = Utils.findRequiredView(source, R.id.resetState_divider, "field 'resetState_divider'");
    target.tvResetState = Utils.findRequiredViewAsType(source, R.id.tvResetState, "field 'tvResetState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.containerLightState, "field 'containerLightState' and method 'onViewClick'");
    target.containerLightState = view;
    viewContainerLightState = view;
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
    view = Utils.findRequiredView(source, R.id.containerInformation, "field 'containerInformation' and method 'onViewClick'");
    target.containerInformation = view;
    viewContainerInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.containerFirmware = Utils.findRequiredView(source, R.id.containerFirmware, "field 'containerFirmware'");
    // tvFirmware is found once as a plain View and then cast, so the same instance serves both the
    // typed field and the listener. castView fails if the view at that id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvFirmware, "field 'tvFirmware' and method 'onViewClick'");
    target.tvFirmware = Utils.castView(view, R.id.tvFirmware, "field 'tvFirmware'", TextView.class);
    viewTvFirmware = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvCurrentFirmware = Utils.findRequiredViewAsType(source, R.id.tvCurrentFirmware, "field 'tvCurrentFirmware'", TextView.class);
    target.nameDivider = Utils.findRequiredView(source, R.id.name_divider, "field 'nameDivider'");
    target.shareDivider = Utils.findRequiredView(source, R.id.share_divider, "field 'shareDivider'");
    target.infoDivider = Utils.findRequiredView(source, R.id.info_divider, "field 'infoDivider'");
    target.firmwareDivider = Utils.findRequiredView(source, R.id.firmware_divider, "field 'firmwareDivider'");
    view = Utils.findRequiredView(source, R.id.btnDeviceRemove, "field 'btnDeviceRemove' and method 'onViewClick'");
    // The layout must supply an FButton at btnDeviceRemove, otherwise the cast fails here.
    target.btnDeviceRemove = Utils.castView(view, R.id.btnDeviceRemove, "field 'btnDeviceRemove'", FButton.class);
    viewBtnDeviceRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvResetFactory = Utils.findRequiredViewAsType(source, R.id.tvResetFactory, "field 'tvResetFactory'", TextView.class);
    target.tvFirmwareDate = Utils.findRequiredViewAsType(source, R.id.tvFirmwareDate, "field 'tvFirmwareDate'", TextView.class);
    // The quoted text names only the method because ivLeft is bound for clicks alone and never
    // stored in the target.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSupportAlexa, "method 'onViewClick'");
    viewLlSupportAlexa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSupportGoogle, "method 'onViewClick'");
    viewLlSupportGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local so the null check and the clearing below work on one value.
    DeviceSettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call nulls
    // target and all the private view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so any later unbind fails the check above.
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.containerNickname = null;
    target.tvNickName = null;
    target.ivNickNameArrow = null;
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
    target.containerInformation = null;
    target.containerFirmware = null;
    target.tvFirmware = null;
    target.tvCurrentFirmware = null;
    target.nameDivider = null;
    target.shareDivider = null;
    target.infoDivider = null;
    target.firmwareDivider = null;
    target.btnDeviceRemove = null;
    target.tvResetFactory = null;
    target.tvFirmwareDate = null;

    // Removing each listener drops the anonymous objects that capture target, so the views no
    // longer hold the activity after unbind.
    viewContainerNickname.setOnClickListener(null);
    viewContainerNickname = null;
    viewContainerSharing.setOnClickListener(null);
    viewContainerSharing = null;
    viewContainerResetState.setOnClickListener(null);
    viewContainerResetState = null;
    viewContainerLightState.setOnClickListener(null);
    viewContainerLightState = null;
    viewContainerInformation.setOnClickListener(null);
    viewContainerInformation = null;
    viewTvFirmware.setOnClickListener(null);
    viewTvFirmware = null;
    viewBtnDeviceRemove.setOnClickListener(null);
    viewBtnDeviceRemove = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewLlSupportAlexa.setOnClickListener(null);
    viewLlSupportAlexa = null;
    viewLlSupportGoogle.setOnClickListener(null);
    viewLlSupportGoogle = null;
  }
}
