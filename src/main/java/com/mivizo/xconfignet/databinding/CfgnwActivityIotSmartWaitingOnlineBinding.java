/*
 * Exposes the five views with ids in the cfgnw_activity_iot_smart_waiting_online layout, a
 * LottieAnimationView, two TextViews and two Buttons, as final fields next to the ConstraintLayout
 * root. Control runs from inflate to bind to the private constructor. bind is the only caller of
 * that constructor and passes it a value for every field only after each lookup has succeeded. A
 * missing view ends in a NullPointerException whose message names the first absent id in lookup
 * order, not all of them.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mivizo.xconfignet.R;

/**
 * View binding for cfgnw_activity_iot_smart_waiting_online.xml: its root and each view with an id.
 */
public final class CfgnwActivityIotSmartWaitingOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView cfgnwFragmentWaitingOnlineLoadingFrame;

  @NonNull
  public final TextView cfgnwFragmentWaitingOnlineContent;

  @NonNull
  public final TextView cfgnwFragmentWaitingOnlineCountDown;

  @NonNull
  public final Button cfgnwFragmentWaitingOnlineNextBtn;

  @NonNull
  public final Button cfgnwFragmentWaitingOnlineHelpAskBtn;

  /**
   * Private, so that bind, which checks every view, is the only way an instance is created.
   */
  private CfgnwActivityIotSmartWaitingOnlineBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView cfgnwFragmentWaitingOnlineLoadingFrame, @NonNull TextView cfgnwFragmentWaitingOnlineContent, @NonNull TextView cfgnwFragmentWaitingOnlineCountDown, @NonNull Button cfgnwFragmentWaitingOnlineNextBtn, @NonNull Button cfgnwFragmentWaitingOnlineHelpAskBtn) {
    this.rootView = rootView;
    this.cfgnwFragmentWaitingOnlineLoadingFrame = cfgnwFragmentWaitingOnlineLoadingFrame;
    this.cfgnwFragmentWaitingOnlineContent = cfgnwFragmentWaitingOnlineContent;
    this.cfgnwFragmentWaitingOnlineCountDown = cfgnwFragmentWaitingOnlineCountDown;
    this.cfgnwFragmentWaitingOnlineNextBtn = cfgnwFragmentWaitingOnlineNextBtn;
    this.cfgnwFragmentWaitingOnlineHelpAskBtn = cfgnwFragmentWaitingOnlineHelpAskBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityIotSmartWaitingOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false; the result is not
    // in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityIotSmartWaitingOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached because attachToRoot true would make inflate return parent,
    // not the layout root that bind expects.
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_smart_waiting_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityIotSmartWaitingOnlineBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is loading frame, content, count down, next button, help button;
    // findChildViewById searches the views under rootView, not rootView itself. Tracing a layout
    // that lacks only the help button: four lookups succeed, id is set to the help button's id,
    // the fifth lookup returns null, and the break carries that id to the message below.
    missingId: {
      id = R.id.cfgnw_fragment_waiting_online_loading_frame;
      LottieAnimationView cfgnwFragmentWaitingOnlineLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineLoadingFrame == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_waiting_online_content;
      TextView cfgnwFragmentWaitingOnlineContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_waiting_online_count_down;
      TextView cfgnwFragmentWaitingOnlineCountDown = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineCountDown == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_waiting_online_next_btn;
      Button cfgnwFragmentWaitingOnlineNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineNextBtn == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_waiting_online_help_ask_btn;
      Button cfgnwFragmentWaitingOnlineHelpAskBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineHelpAskBtn == null) {
        break missingId;
      }

      return new CfgnwActivityIotSmartWaitingOnlineBinding((ConstraintLayout) rootView, cfgnwFragmentWaitingOnlineLoadingFrame, cfgnwFragmentWaitingOnlineContent, cfgnwFragmentWaitingOnlineCountDown, cfgnwFragmentWaitingOnlineNextBtn, cfgnwFragmentWaitingOnlineHelpAskBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
