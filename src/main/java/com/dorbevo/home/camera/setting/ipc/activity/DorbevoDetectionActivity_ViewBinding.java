/*
 * Binds the detection-settings screen into the target activity. That covers a header, eight
 * LabelDetectionItemView rows, a ConstraintLayout panel and several subscription text views. Only
 * ivLeft and tvSubscribeStatus get click listeners, and both call onViewClicked. ivRight is bound
 * here but gets no click handling. The binding keeps its own references to the two clickable views
 * so that unbind can detach them after it has nulled the activity fields. unbind is allowed once;
 * a second call throws.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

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

public class DorbevoDetectionActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this reference, and a null value means the bindings have already been cleared.
   */
  private DorbevoDetectionActivity target;

  private View viewIvLeft;

  /**
   * Held so the listener can be removed in unbind after target.tvSubscribeStatus is already null.
   */
  private View viewTvSubscribeStatus;

  @UiThread
  public DorbevoDetectionActivity_ViewBinding(final DorbevoDetectionActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if ivLeft is absent under source, or in castView below if it is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // Consecutive taps that arrive before the first click has finished dispatching are dropped, so
    // onViewClicked normally runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Unlike ivLeft, ivRight is only looked up and cast. No listener is attached, so taps on it
    // never reach the activity through this binding.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // Each of these eight rows must exist and be a LabelDetectionItemView, or the constructor
    // throws before any later field is assigned.
    target.motionDetectContainer = Utils.findRequiredViewAsType(source, R.id.motionDetectContainer, "field 'motionDetectContainer'", LabelDetectionItemView.class);
    target.soundDetectContainer = Utils.findRequiredViewAsType(source, R.id.soundDetectContainer, "field 'soundDetectContainer'", LabelDetectionItemView.class);
    target.cryDetectContainer = Utils.findRequiredViewAsType(source, R.id.cryDetectContainer, "field 'cryDetectContainer'", LabelDetectionItemView.class);
    target.humanDetectContainer = Utils.findRequiredViewAsType(source, R.id.humanDetectContainer, "field 'humanDetectContainer'", LabelDetectionItemView.class);
    target.faceDetectContainer = Utils.findRequiredViewAsType(source, R.id.faceDetectContainer, "field 'faceDetectContainer'", LabelDetectionItemView.class);
    target.packageDetectContainer = Utils.findRequiredViewAsType(source, R.id.packageDetectContainer, "field 'packageDetectContainer'", LabelDetectionItemView.class);
    target.vehicleDetectContainer = Utils.findRequiredViewAsType(source, R.id.vehicleDetectContainer, "field 'vehicleDetectContainer'", LabelDetectionItemView.class);
    target.animalDetectContainer = Utils.findRequiredViewAsType(source, R.id.animalDetectContainer, "field 'animalDetectContainer'", LabelDetectionItemView.class);
    target.cslDorbevoPro = Utils.findRequiredViewAsType(source, R.id.cslDorbevoPro, "field 'cslDorbevoPro'", ConstraintLayout.class);
    // This is the second view routed to onViewClicked, so the handler must branch on the view's id
    // to tell it apart from ivLeft.
    view = Utils.findRequiredView(source, R.id.tvSubscribeStatus, "field 'tvSubscribeStatus' and method 'onViewClicked'");
    target.tvSubscribeStatus = Utils.castView(view, R.id.tvSubscribeStatus, "field 'tvSubscribeStatus'", TextView.class);
    viewTvSubscribeStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSubscribeDes = Utils.findRequiredViewAsType(source, R.id.tvSubscribeDes, "field 'tvSubscribeDes'", TextView.class);
    target.tvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tvSubscribeTime, "field 'tvSubscribeTime'", TextView.class);
    target.tvAwsCloudDes = Utils.findRequiredViewAsType(source, R.id.tvAwsCloudDes, "field 'tvAwsCloudDes'", TextView.class);
  }

  @Override
  public void unbind() {
    DorbevoDetectionActivity target = this.target;
    // Guards against a repeated unbind, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.motionDetectContainer = null;
    target.soundDetectContainer = null;
    target.cryDetectContainer = null;
    target.humanDetectContainer = null;
    target.faceDetectContainer = null;
    target.packageDetectContainer = null;
    target.vehicleDetectContainer = null;
    target.animalDetectContainer = null;
    target.cslDorbevoPro = null;
    target.tvSubscribeStatus = null;
    target.tvSubscribeDes = null;
    target.tvSubscribeTime = null;
    target.tvAwsCloudDes = null;

    // Listeners are detached after the fields are cleared. This works because viewIvLeft and
    // viewTvSubscribeStatus are the binding's own references.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvSubscribeStatus.setOnClickListener(null);
    viewTvSubscribeStatus = null;
  }
}
