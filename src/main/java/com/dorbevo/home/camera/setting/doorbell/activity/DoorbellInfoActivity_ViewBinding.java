/*
 * Wires DoorbellInfoActivity's layout views into its fields and sends taps on ten of them to its
 * single onViewClick handler. The constructor finds each view by resource id inside the given
 * source view and casts it to the field's declared type. For clickable views it also installs a
 * debouncing listener that passes the tapped View on to the handler. The binding keeps the target
 * and every clickable view so that unbind can later null the activity's fields and detach each
 * listener. The constructor must run first, and unbind may run only once.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.LabelTextArrowItemView;

public class DoorbellInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees this null and fails.
   */
  private DoorbellInfoActivity target;

  /**
   * Click targets are kept here, apart from the activity's own fields, so that unbind can remove
   * their listeners. This includes ivLeft, containerBaseStationFirmware, btnSyncTime, tvIdCopy and
   * containerChimeId, which have no field on the activity.
   */
  private View ivRightView;

  private View livNameView;

  private View containerFirmwareView;

  private View tvUpdateStateView;

  private View tvBaseStationUpdateStateView;

  private View ivLeftView;

  private View containerBaseStationFirmwareView;

  private View btnSyncTimeView;

  private View tvIdCopyView;

  private View containerChimeIdView;

  /**
   * If any required id is missing from source, findRequiredView throws, and the quoted description
   * names the field or method that needed that view.
   */
  @UiThread
  public DoorbellInfoActivity_ViewBinding(DoorbellInfoActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once. That one view is cast for
    // the field, remembered for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid double
    // tap reaches onViewClick once. All ten click targets share onViewClick, so that method has to
    // branch on v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.livName, "field 'livName' and method 'onViewClick'");
    target.livName = Utils.castView(view, R.id.livName, "field 'livName'", LabelTextArrowItemView.class);
    livNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.ivBattery, "field 'ivBattery'", ImageView.class);
    target.tvBatteryPercent = Utils.findRequiredViewAsType(source, R.id.tvBatteryPercent, "field 'tvBatteryPercent'", TextView.class);
    target.livOwer = Utils.findRequiredViewAsType(source, R.id.livOwer, "field 'livOwer'", LabelTextArrowItemView.class);
    target.livModel = Utils.findRequiredViewAsType(source, R.id.livModel, "field 'livModel'", LabelTextArrowItemView.class);
    // containerSyncTime and lineSyncTime are bound as plain View, with no cast to a narrower type.
    target.containerSyncTime = Utils.findRequiredView(source, R.id.containerSyncTime, "field 'containerSyncTime'");
    target.lineSyncTime = Utils.findRequiredView(source, R.id.lineSyncTime, "field 'lineSyncTime'");
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tvIp, "field 'tvIp'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tvMac, "field 'tvMac'", TextView.class);
    view = Utils.findRequiredView(source, R.id.containerFirmware, "field 'containerFirmware' and method 'onViewClick'");
    target.containerFirmware = Utils.castView(view, R.id.containerFirmware, "field 'containerFirmware'", ConstraintLayout.class);
    containerFirmwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvFwVersion = Utils.findRequiredViewAsType(source, R.id.tvFwVersion, "field 'tvFwVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUpdateState, "field 'tvUpdateState' and method 'onViewClick'");
    target.tvUpdateState = Utils.castView(view, R.id.tvUpdateState, "field 'tvUpdateState'", TextView.class);
    tvUpdateStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvBellId = Utils.findRequiredViewAsType(source, R.id.tvBellId, "field 'tvBellId'", TextView.class);
    target.tvChimeId = Utils.findRequiredViewAsType(source, R.id.tvChimeId, "field 'tvChimeId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBaseStationUpdateState, "field 'tvBaseStationUpdateState' and method 'onViewClick'");
    target.tvBaseStationUpdateState = Utils.castView(view, R.id.tvBaseStationUpdateState, "field 'tvBaseStationUpdateState'", TextView.class);
    tvBaseStationUpdateStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvChimeFwVersion = Utils.findRequiredViewAsType(source, R.id.tvChimeFwVersion, "field 'tvChimeFwVersion'", TextView.class);
    target.livWifi = Utils.findRequiredViewAsType(source, R.id.livWifi, "field 'livWifi'", LabelTextArrowItemView.class);
    // From here on, the views are click targets only: there is no activity field to assign, so
    // only a listener is attached and kept.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerBaseStationFirmware, "method 'onViewClick'");
    containerBaseStationFirmwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSyncTime, "method 'onViewClick'");
    btnSyncTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIdCopy, "method 'onViewClick'");
    tvIdCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerChimeId, "method 'onViewClick'");
    containerChimeIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // null the activity's fields. A repeated call still fails fast with IllegalStateException.
    DoorbellInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.livName = null;
    target.ivBattery = null;
    target.tvBatteryPercent = null;
    target.livOwer = null;
    target.livModel = null;
    target.containerSyncTime = null;
    target.lineSyncTime = null;
    target.tvIp = null;
    target.tvMac = null;
    target.containerFirmware = null;
    target.tvFwVersion = null;
    target.tvUpdateState = null;
    target.tvBellId = null;
    target.tvChimeId = null;
    target.tvBaseStationUpdateState = null;
    target.tvChimeFwVersion = null;
    target.livWifi = null;

    // Each anonymous listener captures the target activity. Without clearing them, a view that
    // outlives unbind would keep the activity reachable.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    livNameView.setOnClickListener(null);
    livNameView = null;
    containerFirmwareView.setOnClickListener(null);
    containerFirmwareView = null;
    tvUpdateStateView.setOnClickListener(null);
    tvUpdateStateView = null;
    tvBaseStationUpdateStateView.setOnClickListener(null);
    tvBaseStationUpdateStateView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    containerBaseStationFirmwareView.setOnClickListener(null);
    containerBaseStationFirmwareView = null;
    btnSyncTimeView.setOnClickListener(null);
    btnSyncTimeView = null;
    tvIdCopyView.setOnClickListener(null);
    tvIdCopyView = null;
    containerChimeIdView.setOnClickListener(null);
    containerChimeIdView = null;
  }
}
