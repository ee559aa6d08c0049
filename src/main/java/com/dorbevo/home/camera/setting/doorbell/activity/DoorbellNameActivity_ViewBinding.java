/*
 * Connects DoorbellNameActivity's layout views to its fields and forwards events. Taps on ivLeft
 * and btnSave go through debouncing click listeners to onViewClicked, while the four preset tiles
 * pass raw touch events to onTouch. The constructor finds each required view by id in source,
 * casts it and remembers the event targets. unbind, allowed once, clears the fields and detaches
 * each listener.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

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
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public class DoorbellNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private DoorbellNameActivity target;

  private View ivLeftView;

  private View tvDoorBellView;

  private View tvFrontDoorView;

  private View tvOfficeView;

  private View tvBackyardView;

  private View btnSaveView;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public DoorbellNameActivity_ViewBinding(DoorbellNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivRight is bound as a field only; no listener is attached to it here.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.ipvName = Utils.findRequiredViewAsType(source, R.id.ipvName, "field 'ipvName'", InputFrameView.class);
    view = Utils.findRequiredView(source, R.id.tvDoorBell, "field 'tvDoorBell' and method 'onTouch'");
    target.tvDoorBell = Utils.castView(view, R.id.tvDoorBell, "field 'tvDoorBell'", TextView.class);
    tvDoorBellView = view;
    // This touch listener is not debounced. It passes every event through and returns onTouch's
    // result, so the activity decides whether the tile consumes the event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFrontDoor, "field 'tvFrontDoor' and method 'onTouch'");
    target.tvFrontDoor = Utils.castView(view, R.id.tvFrontDoor, "field 'tvFrontDoor'", TextView.class);
    tvFrontDoorView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOffice, "field 'tvOffice' and method 'onTouch'");
    target.tvOffice = Utils.castView(view, R.id.tvOffice, "field 'tvOffice'", TextView.class);
    tvOfficeView = view;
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
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", FButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoorbellNameActivity target = this.target;
    // The local copy lets the fields be cleared, while a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ipvName = null;
    target.tvDoorBell = null;
    target.tvFrontDoor = null;
    target.tvOffice = null;
    target.tvBackyard = null;
    target.btnSave = null;

    // Each listener is removed through the same kind of setter that attached it, click or touch.
    // Each one captures the activity, which would otherwise stay reachable through the view.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvDoorBellView.setOnTouchListener(null);
    tvDoorBellView = null;
    tvFrontDoorView.setOnTouchListener(null);
    tvFrontDoorView = null;
    tvOfficeView.setOnTouchListener(null);
    tvOfficeView = null;
    tvBackyardView.setOnTouchListener(null);
    tvBackyardView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
