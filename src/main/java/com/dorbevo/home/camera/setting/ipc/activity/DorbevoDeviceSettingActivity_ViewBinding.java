/*
 * Wires the device settings layout into the activity's fields when constructed and undoes that in
 * unbind. The constructor walks the layout ids in a fixed order. Each id is looked up,
 * type-checked and stored on the target, and thirteen of them also get a debouncing click listener
 * that passes the clicked view to the target. The object is single-use: unbind drops the target
 * reference, so a second call throws.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.LabelSwItemView;
import com.dorbevo.home.widget.LabelTextArrowItemView;
import com.dorbevo.home.widget.NormalTextIconView;

/**
 * Binds the views of DorbevoDeviceSettingActivity and sends every click to its single onViewClicked,
 * which has to tell the views apart by id. Each clickable view also goes into its own field here
 * so unbind can still reach it.
 */
public class DorbevoDeviceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, where null marks the bindings as already
   * released.
   */
  private DorbevoDeviceSettingActivity target;

  /**
   * Typed as plain View, unlike the activity's field for the same id, because unbind only needs
   * setOnClickListener on it.
   */
  private View ivLeftView;

  private View livInfoView;

  private View livAudioAndVideoView;

  private View livPirMotionDetectionView;

  private View livNightVersionView;

  private View livDetectionView;

  private View livMotionTrackingView;

  private View livShareView;

  private View livStorageView;

  private View containerStorageView;

  private View tivAlexaView;

  private View tivAssistantView;

  private View btnRemoveCameraView;

  /**
   * Must run on the main thread. If an id is missing from source, or names a view of the wrong
   * class, the lookup throws and binding stops partway, with earlier fields set and later ones
   * untouched.
   */
  @UiThread
  public DorbevoDeviceSettingActivity_ViewBinding(DorbevoDeviceSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is absent, naming
    // the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    // castView checks the found view against ImageView before assigning, so changing this view's
    // class in the layout fails here rather than at first use.
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // doClick runs only for taps the debouncing base class lets through. The anonymous class
    // captures target, so the view keeps the activity reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the combined find-and-cast call and get no field in this
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.livInfo, "field 'livInfo' and method 'onViewClicked'");
    target.livInfo = Utils.castView(view, R.id.livInfo, "field 'livInfo'", LabelTextArrowItemView.class);
    livInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.livAudioAndVideo, "field 'livAudioAndVideo' and method 'onViewClicked'");
    target.livAudioAndVideo = Utils.castView(view, R.id.livAudioAndVideo, "field 'livAudioAndVideo'", LabelTextArrowItemView.class);
    livAudioAndVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.livPirMotionDetection, "field 'livPirMotionDetection' and method 'onViewClicked'");
    target.livPirMotionDetection = Utils.castView(view, R.id.livPirMotionDetection, "field 'livPirMotionDetection'", LabelTextArrowItemView.class);
    livPirMotionDetectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.livNightVersion, "field 'livNightVersion' and method 'onViewClicked'");
    target.livNightVersion = Utils.castView(view, R.id.livNightVersion, "field 'livNightVersion'", LabelTextArrowItemView.class);
    livNightVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // livDoorbellAlarm has the same LabelSwItemView type as livMotionTracking below, but only
    // livMotionTracking is given a click listener.
    target.livDoorbellAlarm = Utils.findRequiredViewAsType(source, R.id.livDoorbellAlarm, "field 'livDoorbellAlarm'", LabelSwItemView.class);
    view = Utils.findRequiredView(source, R.id.livDetection, "field 'livDetection' and method 'onViewClicked'");
    target.livDetection = Utils.castView(view, R.id.livDetection, "field 'livDetection'", LabelTextArrowItemView.class);
    livDetectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.livMotionTracking, "field 'livMotionTracking' and method 'onViewClicked'");
    target.livMotionTracking = Utils.castView(view, R.id.livMotionTracking, "field 'livMotionTracking'", LabelSwItemView.class);
    livMotionTrackingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.livShare, "field 'livShare' and method 'onViewClicked'");
    target.livShare = Utils.castView(view, R.id.livShare, "field 'livShare'", LabelTextArrowItemView.class);
    livShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.livStorage, "field 'livStorage' and method 'onViewClicked'");
    target.livStorage = Utils.castView(view, R.id.livStorage, "field 'livStorage'", LabelTextArrowItemView.class);
    livStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The storage container is clickable as well as livStorage, and each reaches onViewClicked
    // with its own id.
    view = Utils.findRequiredView(source, R.id.containerStorage, "field 'containerStorage' and method 'onViewClicked'");
    target.containerStorage = Utils.castView(view, R.id.containerStorage, "field 'containerStorage'", LinearLayout.class);
    containerStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast is needed because the target field accepts any View.
    target.vThirdPartyControlContainer = Utils.findRequiredView(source, R.id.vThirdPartyControlContainer, "field 'vThirdPartyControlContainer'");
    view = Utils.findRequiredView(source, R.id.tivAlexa, "field 'tivAlexa' and method 'onViewClicked'");
    target.tivAlexa = Utils.castView(view, R.id.tivAlexa, "field 'tivAlexa'", NormalTextIconView.class);
    tivAlexaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tivAssistant, "field 'tivAssistant' and method 'onViewClicked'");
    target.tivAssistant = Utils.castView(view, R.id.tivAssistant, "field 'tivAssistant'", NormalTextIconView.class);
    tivAssistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemoveCamera, "field 'btnRemoveCamera' and method 'onViewClicked'");
    target.btnRemoveCamera = Utils.castView(view, R.id.btnRemoveCamera, "field 'btnRemoveCamera'", FButton.class);
    btnRemoveCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three views are lookup-only, so unbind nulls them on the target and has no listener
    // to remove.
    target.tvCamReset = Utils.findRequiredViewAsType(source, R.id.tvCamReset, "field 'tvCamReset'", TextView.class);
    target.tvFreeTrail = Utils.findRequiredViewAsType(source, R.id.tvFreeTrail, "field 'tvFreeTrail'", TextView.class);
    target.vStorageLine = Utils.findRequiredView(source, R.id.vStorageLine, "field 'vStorageLine'");
  }

  /**
   * Call it once; a second call hits the null check below and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    DorbevoDeviceSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any field work, so this binding counts as released even if a later step
    // fails.
    this.target = null;

    // All twenty fields set in the constructor are nulled, including those without a listener, so
    // the activity keeps no reference to these views.
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.livInfo = null;
    target.livAudioAndVideo = null;
    target.livPirMotionDetection = null;
    target.livNightVersion = null;
    target.livDoorbellAlarm = null;
    target.livDetection = null;
    target.livMotionTracking = null;
    target.livShare = null;
    target.livStorage = null;
    target.containerStorage = null;
    target.vThirdPartyControlContainer = null;
    target.tivAlexa = null;
    target.tivAssistant = null;
    target.btnRemoveCamera = null;
    target.tvCamReset = null;
    target.tvFreeTrail = null;
    target.vStorageLine = null;

    // Detaching each listener drops the view's link to the anonymous class and, through it, to the
    // activity. Each field is then nulled so this object holds no view either.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    livInfoView.setOnClickListener(null);
    livInfoView = null;
    livAudioAndVideoView.setOnClickListener(null);
    livAudioAndVideoView = null;
    livPirMotionDetectionView.setOnClickListener(null);
    livPirMotionDetectionView = null;
    livNightVersionView.setOnClickListener(null);
    livNightVersionView = null;
    livDetectionView.setOnClickListener(null);
    livDetectionView = null;
    livMotionTrackingView.setOnClickListener(null);
    livMotionTrackingView = null;
    livShareView.setOnClickListener(null);
    livShareView = null;
    livStorageView.setOnClickListener(null);
    livStorageView = null;
    containerStorageView.setOnClickListener(null);
    containerStorageView = null;
    tivAlexaView.setOnClickListener(null);
    tivAlexaView = null;
    tivAssistantView.setOnClickListener(null);
    tivAssistantView = null;
    btnRemoveCameraView.setOnClickListener(null);
    btnRemoveCameraView = null;
  }
}
