/*
 * Connects PowerStripActivity to its layout. The constructor finds each view by id, stores it in
 * the matching activity field, and gives seven views click listeners that all call onViewClick.
 * Those seven views are also kept here so unbind can remove their listeners. unbind clears every
 * field the constructor filled and may run once; a second call throws. The switch buttons only get
 * fields here, and their checked listeners come from the activity.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.suke.widget.SwitchButton;

public class PowerStripActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private PowerStripActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the six views below.
   */
  private View ivRightView;

  private View ivLeftView;

  private View plug1ContainerView;

  private View plug2ContainerView;

  private View plug3ContainerView;

  private View plug4ContainerView;

  private View usbContainerView;

  @UiThread
  public PowerStripActivity_ViewBinding(PowerStripActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the given description, if the layout lacks the id or
    // the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // ivRight is both a field and a click target, so it is found once, cast for the field and
    // given a listener.
    view =  Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener ignores a tap that arrives right after one it just handled, so a
    // quick double tap triggers onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
    public void doClick(View p0) {
          target.onViewClick(p0);
        }
    });
    target.tvUsb = Utils.findRequiredViewAsType(source, R.id.tvUsb, "field 'tvUsb'", TextView.class);
    target.tvPlug1 = Utils.findRequiredViewAsType(source, R.id.tvPlug1, "field 'tvPlug1'", TextView.class);
    target.tvPlug2 = Utils.findRequiredViewAsType(source, R.id.tvPlug2, "field 'tvPlug2'", TextView.class);
    target.tvPlug3 = Utils.findRequiredViewAsType(source, R.id.tvPlug3, "field 'tvPlug3'", TextView.class);
    target.tvPlug4 = Utils.findRequiredViewAsType(source, R.id.tvPlug4, "field 'tvPlug4'", TextView.class);
    target.btnPlugSwitch1 = Utils.findRequiredViewAsType(source, R.id.btnPlugSwitch1, "field 'btnPlugSwitch1'", SwitchButton.class);
    target.btnPlugSwitch2 = Utils.findRequiredViewAsType(source, R.id.btnPlugSwitch2, "field 'btnPlugSwitch2'", SwitchButton.class);
    target.btnPlugSwitch3 = Utils.findRequiredViewAsType(source, R.id.btnPlugSwitch3, "field 'btnPlugSwitch3'", SwitchButton.class);
    target.btnPlugSwitch4 = Utils.findRequiredViewAsType(source, R.id.btnPlugSwitch4, "field 'btnPlugSwitch4'", SwitchButton.class);
    target.btnPlugSwitchUsb = Utils.findRequiredViewAsType(source, R.id.btnPlugSwitchUsb, "field 'btnPlugSwitchUsb'", SwitchButton.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tvOffline, "field 'tvOffline'", TextView.class);
    // ivLeft and the five row containers have no fields; they are looked up only to route clicks
    // to onViewClick, which tells them apart by id.
    view =  Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
    public void doClick(View p0) {
          target.onViewClick(p0);
        }
    });
    view =  Utils.findRequiredView(source, R.id.rlContainerSwitch1, "method 'onViewClick'");
    plug1ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
    public void doClick(View p0) {
          target.onViewClick(p0);
        }
    });
    view =  Utils.findRequiredView(source, R.id.rlContainerSwitch2, "method 'onViewClick'");
    plug2ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
    public void doClick(View p0) {
          target.onViewClick(p0);
        }
    });
    view =  Utils.findRequiredView(source, R.id.rlContainerSwitch3, "method 'onViewClick'");
    plug3ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
    public void doClick(View p0) {
          target.onViewClick(p0);
        }
    });
    view =  Utils.findRequiredView(source, R.id.rlContainerSwitch4, "method 'onViewClick'");
    plug4ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
    public void doClick(View p0) {
          target.onViewClick(p0);
        }
    });
    view =  Utils.findRequiredView(source, R.id.llContainerSwitchUsb, "method 'onViewClick'");
    usbContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
    public void doClick(View p0) {
          target.onViewClick(p0);
        }
    });
  }

  @Override
  public void unbind() {
    PowerStripActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.tvUsb = null;
    target.tvPlug1 = null;
    target.tvPlug2 = null;
    target.tvPlug3 = null;
    target.tvPlug4 = null;
    target.btnPlugSwitch1 = null;
    target.btnPlugSwitch2 = null;
    target.btnPlugSwitch3 = null;
    target.btnPlugSwitch4 = null;
    target.btnPlugSwitchUsb = null;
    target.tvOffline = null;

    // Removing the listeners means these views no longer hold the activity through them.
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;

    plug1ContainerView.setOnClickListener(null);
    plug1ContainerView = null;

    plug2ContainerView.setOnClickListener(null);
    plug2ContainerView = null;

    plug3ContainerView.setOnClickListener(null);
    plug3ContainerView = null;

    plug4ContainerView.setOnClickListener(null);
    plug4ContainerView = null;

    usbContainerView.setOnClickListener(null);
    usbContainerView = null;
  }
}
