/*
 * Connects RenameDeviceActivity's views to its fields and handlers for one bind and unbind cycle.
 * The constructor looks up each view by id in the given source. It stores the view on the activity
 * and, for interactive views, attaches a listener that forwards to the activity. The back arrow
 * forwards clicks to onViewClicked. The eight room-name text views all forward touches to one
 * onTouch method, which tells them apart by the view it receives. unbind reverses all of this and
 * may be called only once.
 */
package com.dorbevo.home.camera.scan.ipc.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

/**
 * Besides the target, it keeps a reference to each view that received a listener, so unbind can
 * detach exactly those listeners.
 */
public class RenameDeviceActivity_ViewBinding implements Unbinder {
  private RenameDeviceActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity's own ivLeft field is cleared
   * separately.
   */
  private View ivLeftView;

  private View tvFrontDoorView;

  private View tvOfficeView;

  private View tvLivingRoomView;

  private View tvGarageView;

  private View tvBabyRoomView;

  private View tvKitchenView;

  private View tvBackyardView;

  private View tvCustomizeView;

  /**
   * Views are looked up in a fixed order, and any required id missing from source makes the lookup
   * throw, so the constructor fails on the first absent view. Each lookup's description string
   * names the field and handler for that error message.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public RenameDeviceActivity_ViewBinding(RenameDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap leads to a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title and the right-hand icon are bound as fields only and get no listener, so unbind
    // does not track them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvFrontDoor, "field 'tvFrontDoor' and method 'onTouch'");
    target.tvFrontDoor = Utils.castView(view, R.id.tvFrontDoor, "field 'tvFrontDoor'", TextView.class);
    tvFrontDoorView = view;
    // The activity's onTouch return value is passed straight back to the framework. Returning true
    // consumes the event, and the view's own touch handling is then skipped.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    // The same pattern repeats for each room view. Each one gets its own listener instance, but
    // they all call the same target.onTouch.
    view = Utils.findRequiredView(source, R.id.tvOffice, "field 'tvOffice' and method 'onTouch'");
    target.tvOffice = Utils.castView(view, R.id.tvOffice, "field 'tvOffice'", TextView.class);
    tvOfficeView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLivingRoom, "field 'tvLivingRoom' and method 'onTouch'");
    target.tvLivingRoom = Utils.castView(view, R.id.tvLivingRoom, "field 'tvLivingRoom'", TextView.class);
    tvLivingRoomView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGarage, "field 'tvGarage' and method 'onTouch'");
    target.tvGarage = Utils.castView(view, R.id.tvGarage, "field 'tvGarage'", TextView.class);
    tvGarageView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBabyRoom, "field 'tvBabyRoom' and method 'onTouch'");
    target.tvBabyRoom = Utils.castView(view, R.id.tvBabyRoom, "field 'tvBabyRoom'", TextView.class);
    tvBabyRoomView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKitchen, "field 'tvKitchen' and method 'onTouch'");
    target.tvKitchen = Utils.castView(view, R.id.tvKitchen, "field 'tvKitchen'", TextView.class);
    tvKitchenView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackyard, "field 'tvBackyard' and method 'onTouch'");
    target.tvBackyard = Utils.castView(view, R.id.tvBackyard, "field 'tvBackyard'", TextView.class);
    tvBackyardView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCustomize, "field 'tvCustomize' and method 'onTouch'");
    target.tvCustomize = Utils.castView(view, R.id.tvCustomize, "field 'tvCustomize'", TextView.class);
    tvCustomizeView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
  }

  /**
   * The target is cleared before any other work, so a second unbind call fails at the null check
   * instead of clearing fields twice.
   */
  @Override
  public void unbind() {
    RenameDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvFrontDoor = null;
    target.tvOffice = null;
    target.tvLivingRoom = null;
    target.tvGarage = null;
    target.tvBabyRoom = null;
    target.tvKitchen = null;
    target.tvBackyard = null;
    target.tvCustomize = null;

    // Removing the listeners releases the anonymous classes that capture the activity, so the
    // views no longer reach it.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvFrontDoorView.setOnTouchListener(null);
    tvFrontDoorView = null;
    tvOfficeView.setOnTouchListener(null);
    tvOfficeView = null;
    tvLivingRoomView.setOnTouchListener(null);
    tvLivingRoomView = null;
    tvGarageView.setOnTouchListener(null);
    tvGarageView = null;
    tvBabyRoomView.setOnTouchListener(null);
    tvBabyRoomView = null;
    tvKitchenView.setOnTouchListener(null);
    tvKitchenView = null;
    tvBackyardView.setOnTouchListener(null);
    tvBackyardView = null;
    tvCustomizeView.setOnTouchListener(null);
    tvCustomizeView = null;
  }
}
