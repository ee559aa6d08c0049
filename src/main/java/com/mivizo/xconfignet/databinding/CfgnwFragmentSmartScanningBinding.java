/*
 * Binds the smart scanning layout, which has a loading frame image, a countdown text and a next
 * button under a ConstraintLayout root. inflate reads the layout and sends the root to bind. bind
 * looks up each id in a fixed order and builds the object only when all are found. The binding
 * only holds the references and drives none of these views itself, so any animation or countdown
 * text must be set by the caller.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/**
 * View binding for cfgnw_fragment_smart_scanning.xml: its root and each view with an id.
 */
public final class CfgnwFragmentSmartScanningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only an ImageView reference; nothing here starts or stops any animation on it.
   */
  @NonNull
  public final ImageView cfgnwFragmentSmartScanningLoadingFrame;

  /**
   * Plain TextView; updating the countdown text is entirely up to the caller.
   */
  @NonNull
  public final TextView cfgnwFragmentSmartScanningCountDown;

  @NonNull
  public final Button cfgnwFragmentSmartScanningNextBtn;

  private CfgnwFragmentSmartScanningBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cfgnwFragmentSmartScanningLoadingFrame, @NonNull TextView cfgnwFragmentSmartScanningCountDown, @NonNull Button cfgnwFragmentSmartScanningNextBtn) {
    this.rootView = rootView;
    this.cfgnwFragmentSmartScanningLoadingFrame = cfgnwFragmentSmartScanningLoadingFrame;
    this.cfgnwFragmentSmartScanningCountDown = cfgnwFragmentSmartScanningCountDown;
    this.cfgnwFragmentSmartScanningNextBtn = cfgnwFragmentSmartScanningNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentSmartScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentSmartScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; attachment happens below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cfgnw_fragment_smart_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentSmartScanningBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets the error path report exactly the first view that was
    // not found.
    missingId: {
      id = R.id.cfgnw_fragment_smart_scanning_loading_frame;
      ImageView cfgnwFragmentSmartScanningLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartScanningLoadingFrame == null) {
        break missingId;
      }

      // If both the countdown and the button are absent, the error names only the countdown, since
      // it is checked first.
      id = R.id.cfgnw_fragment_smart_scanning_count_down;
      TextView cfgnwFragmentSmartScanningCountDown = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartScanningCountDown == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_smart_scanning_next_btn;
      Button cfgnwFragmentSmartScanningNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartScanningNextBtn == null) {
        break missingId;
      }

      // The cast means the layout root has to stay a ConstraintLayout.
      return new CfgnwFragmentSmartScanningBinding((ConstraintLayout) rootView, cfgnwFragmentSmartScanningLoadingFrame, cfgnwFragmentSmartScanningCountDown, cfgnwFragmentSmartScanningNextBtn);
    }
    // Builds the full resource name, for example one ending in
    // id/cfgnw_fragment_smart_scanning_count_down, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
