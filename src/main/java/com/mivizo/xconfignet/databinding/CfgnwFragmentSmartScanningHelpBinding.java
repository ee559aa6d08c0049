/*
 * Binds the smart scanning help layout, whose FrameLayout root holds a single LinearLayout
 * container. inflate reads the layout and hands the root to bind. bind resolves that one id and
 * either returns the binding or throws.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/**
 * View binding for cfgnw_fragment_smart_scanning_help.xml: its root and each view with an id.
 */
public final class CfgnwFragmentSmartScanningHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child exposed. Any content inside it has no field here and has to be found or added
   * through this container.
   */
  @NonNull
  public final LinearLayout cfgnwFragmentSmartScanningHelpContainer;

  private CfgnwFragmentSmartScanningHelpBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cfgnwFragmentSmartScanningHelpContainer) {
    this.rootView = rootView;
    this.cfgnwFragmentSmartScanningHelpContainer = cfgnwFragmentSmartScanningHelpContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentSmartScanningHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentSmartScanningHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, so that case
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cfgnw_fragment_smart_scanning_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentSmartScanningHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure here always names the container id.
      id = R.id.cfgnw_fragment_smart_scanning_help_container;
      LinearLayout cfgnwFragmentSmartScanningHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartScanningHelpContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast with ClassCastException.
      return new CfgnwFragmentSmartScanningHelpBinding((FrameLayout) rootView, cfgnwFragmentSmartScanningHelpContainer);
    }
    // Converts the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
