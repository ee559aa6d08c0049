/*
 * Wires the views of RenameBellActivity's layout to its fields and routes their events to its
 * handlers, in the manner of ButterKnife's generated bindings. The constructor looks up each
 * required view in the given root and casts it into the matching field. It attaches a click
 * listener to the back icon and the Save button, and a touch listener to each of the four preset
 * labels. Views that carry a listener are also kept in private fields so that unbind can detach
 * those listeners and clear every field it set, after which the binding can't be used again.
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

public class RenameBellActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RenameBellActivity target;

  /**
   * Held only so unbind can remove the listener attached in the constructor.
   */
  private View ivLeftView;

  private View tvDoorBellView;

  private View tvFrontDoorView;

  private View tvOfficeView;

  private View tvBackyardView;

  private View btnSaveView;

  /**
   * Lint flags touch listeners that never call performClick, and this annotation silences that
   * warning for the four preset labels.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public RenameBellActivity_ViewBinding(final RenameBellActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap on back or Save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.ipvName = Utils.findRequiredViewAsType(source, R.id.ipvName, "field 'ipvName'", InputFrameView.class);
    view = Utils.findRequiredView(source, R.id.tvDoorBell, "field 'tvDoorBell' and method 'onTouch'");
    target.tvDoorBell = Utils.castView(view, R.id.tvDoorBell, "field 'tvDoorBell'", TextView.class);
    tvDoorBellView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        // The activity's return value is passed through, so RenameBellActivity.onTouch decides
        // whether the event is consumed.
        return target.onTouch(touchedView, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFrontDoor, "field 'tvFrontDoor' and method 'onTouch'");
    target.tvFrontDoor = Utils.castView(view, R.id.tvFrontDoor, "field 'tvFrontDoor'", TextView.class);
    tvFrontDoorView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouch(touchedView, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOffice, "field 'tvOffice' and method 'onTouch'");
    target.tvOffice = Utils.castView(view, R.id.tvOffice, "field 'tvOffice'", TextView.class);
    tvOfficeView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouch(touchedView, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackyard, "field 'tvBackyard' and method 'onTouch'");
    target.tvBackyard = Utils.castView(view, R.id.tvBackyard, "field 'tvBackyard'", TextView.class);
    tvBackyardView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouch(touchedView, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", FButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RenameBellActivity target = this.target;
    // A second unbind throws rather than touching fields that are already cleared.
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

    // Removing the listeners drops the references to the activity that the views hold through the
    // anonymous listener classes.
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
