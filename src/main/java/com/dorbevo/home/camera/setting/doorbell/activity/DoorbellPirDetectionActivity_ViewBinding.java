/*
 * Attaches the views of a DoorbellPirDetectionActivity layout to the activity's fields and sends
 * clicks on eight of those views to its single onViewClicked method. The constructor looks up each
 * view by id under the given root and stores it on the target, casting it where the field has a
 * concrete type. For each clickable view it also keeps a private reference, so that unbind can
 * later detach that view's listener. Create the binding once, after the layout is inflated, and
 * call unbind at most once. A second call throws.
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
import com.dorbevo.home.widget.LabelDetectionItemView;
import com.suke.widget.SwitchStateButton;

public class DoorbellPirDetectionActivity_ViewBinding implements Unbinder {

  /**
   * Activity whose fields are filled in. unbind sets this to null, which marks the bindings as
   * cleared and makes any later unbind call fail.
   */
  private DoorbellPirDetectionActivity target;

  /**
   * These references exist only so unbind can remove click listeners. Views that are bound without
   * a click handler are never stored here.
   */
  private View ivLeftView;
  private View tvDetectionLowView;
  private View tvDetectionMediumView;
  private View tvDetectionHighView;
  private View containerScheduleView;
  private View containerPDZoneView;
  private View tvSubscribeStatusView;
  private View ivQuestionMarkView;

  /**
   * The source must contain every id looked up below. Each required lookup throws with the quoted
   * description if an id is missing, so removing a view from the layout fails here at
   * construction, not later on first use.
   */
  @UiThread
  public DoorbellPirDetectionActivity_ViewBinding(DoorbellPirDetectionActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split because this one view is needed both as a typed field and
    // as a click source. castView fails if the layout declares a different widget type.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click has been released, so a fast double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener below calls the same method, so onViewClicked must tell the views apart
        // by v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.switchPirMotionDetection = Utils.findRequiredViewAsType(source, R.id.switchPirMotionDetection, "field 'switchPirMotionDetection'", SwitchStateButton.class);
    target.cslDetectionSensitivity = Utils.findRequiredViewAsType(source, R.id.cslDetectionSensitivity, "field 'cslDetectionSensitivity'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDetectionLow, "field 'tvDetectionLow' and method 'onViewClicked'");
    target.tvDetectionLow = Utils.castView(view, R.id.tvDetectionLow, "field 'tvDetectionLow'", TextView.class);
    tvDetectionLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDetectionMedium, "field 'tvDetectionMedium' and method 'onViewClicked'");
    target.tvDetectionMedium = Utils.castView(view, R.id.tvDetectionMedium, "field 'tvDetectionMedium'", TextView.class);
    tvDetectionMediumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDetectionHigh, "field 'tvDetectionHigh' and method 'onViewClicked'");
    target.tvDetectionHigh = Utils.castView(view, R.id.tvDetectionHigh, "field 'tvDetectionHigh'", TextView.class);
    tvDetectionHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerSchedule, "field 'containerSchedule' and method 'onViewClicked'");
    target.containerSchedule = Utils.castView(view, R.id.containerSchedule, "field 'containerSchedule'", ConstraintLayout.class);
    containerScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDetectionScheduleTime = Utils.findRequiredViewAsType(source, R.id.tvDetectionScheduleTime, "field 'tvDetectionScheduleTime'", TextView.class);
    target.switchShapeDetection = Utils.findRequiredViewAsType(source, R.id.switchShapeDetection, "field 'switchShapeDetection'", SwitchStateButton.class);
    target.containerHumanShape = Utils.findRequiredViewAsType(source, R.id.containerHumanShape, "field 'containerHumanShape'", ConstraintLayout.class);
    target.containerHumanShapeTip = Utils.findRequiredViewAsType(source, R.id.containerHumanShapeTip, "field 'containerHumanShapeTip'", ConstraintLayout.class);
    // containerPDZone is assigned straight from the lookup with no cast, so its target field
    // accepts a plain View.
    view = Utils.findRequiredView(source, R.id.containerPDZone, "field 'containerPDZone' and method 'onViewClicked'");
    target.containerPDZone = view;
    containerPDZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPDZoneState = Utils.findRequiredViewAsType(source, R.id.tvPDZoneState, "field 'tvPDZoneState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubscribeStatus, "field 'tvSubscribeStatus' and method 'onViewClicked'");
    target.tvSubscribeStatus = Utils.castView(view, R.id.tvSubscribeStatus, "field 'tvSubscribeStatus'", TextView.class);
    tvSubscribeStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSubscribeDes = Utils.findRequiredViewAsType(source, R.id.tvSubscribeDes, "field 'tvSubscribeDes'", TextView.class);
    target.tvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tvSubscribeTime, "field 'tvSubscribeTime'", TextView.class);
    target.humanDetectContainer = Utils.findRequiredViewAsType(source, R.id.humanDetectContainer, "field 'humanDetectContainer'", LabelDetectionItemView.class);
    target.faceDetectContainer = Utils.findRequiredViewAsType(source, R.id.faceDetectContainer, "field 'faceDetectContainer'", LabelDetectionItemView.class);
    target.packageDetectContainer = Utils.findRequiredViewAsType(source, R.id.packageDetectContainer, "field 'packageDetectContainer'", LabelDetectionItemView.class);
    target.vehicleDetectContainer = Utils.findRequiredViewAsType(source, R.id.vehicleDetectContainer, "field 'vehicleDetectContainer'", LabelDetectionItemView.class);
    target.animalDetectContainer = Utils.findRequiredViewAsType(source, R.id.animalDetectContainer, "field 'animalDetectContainer'", LabelDetectionItemView.class);
    // ivQuestionMark has a click handler but no field on the activity, so only the listener is
    // wired and nothing is cleared for it beyond the listener.
    view = Utils.findRequiredView(source, R.id.ivQuestionMark, "method 'onViewClicked'");
    ivQuestionMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every field first and then every listener. The fields must not be read after this
   * returns.
   */
  @Override
  public void unbind() {
    DoorbellPirDetectionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any field is reset, so a second unbind throws even if this one fails partway
    // through.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.switchPirMotionDetection = null;
    target.cslDetectionSensitivity = null;
    target.tvDetectionLow = null;
    target.tvDetectionMedium = null;
    target.tvDetectionHigh = null;
    target.containerSchedule = null;
    target.tvDetectionScheduleTime = null;
    target.switchShapeDetection = null;
    target.containerHumanShape = null;
    target.containerHumanShapeTip = null;
    target.containerPDZone = null;
    target.tvPDZoneState = null;
    target.tvSubscribeStatus = null;
    target.tvSubscribeDes = null;
    target.tvSubscribeTime = null;
    target.humanDetectContainer = null;
    target.faceDetectContainer = null;
    target.packageDetectContainer = null;
    target.vehicleDetectContainer = null;
    target.animalDetectContainer = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvDetectionLowView.setOnClickListener(null);
    tvDetectionLowView = null;
    tvDetectionMediumView.setOnClickListener(null);
    tvDetectionMediumView = null;
    tvDetectionHighView.setOnClickListener(null);
    tvDetectionHighView = null;
    containerScheduleView.setOnClickListener(null);
    containerScheduleView = null;
    containerPDZoneView.setOnClickListener(null);
    containerPDZoneView = null;
    tvSubscribeStatusView.setOnClickListener(null);
    tvSubscribeStatusView = null;
    ivQuestionMarkView.setOnClickListener(null);
    ivQuestionMarkView = null;
  }
}
