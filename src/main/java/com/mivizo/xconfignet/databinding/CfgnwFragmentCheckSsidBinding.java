/*
 * Maps the cfgnw_fragment_check_ssid layout to a binding holding a TextView and a Button beneath
 * its ConstraintLayout root. inflate creates the tree detached, attaches it if asked, then calls
 * bind. bind looks up the TextView and then the Button, and throws before building anything if
 * either is absent.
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

import com.mivizo.xconfignet.R;

/**
 * View binding for cfgnw_fragment_check_ssid.xml: its root and each view with an id.
 */
public final class CfgnwFragmentCheckSsidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor from a successful lookup in bind, so it is never null on an
   * instance.
   */
  @NonNull
  public final TextView cfgnwCheckSsidContent;

  @NonNull
  public final Button cfgnwCheckSsidNextBtn;

  private CfgnwFragmentCheckSsidBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cfgnwCheckSsidContent, @NonNull Button cfgnwCheckSsidNextBtn) {
    this.rootView = rootView;
    this.cfgnwCheckSsidContent = cfgnwCheckSsidContent;
    this.cfgnwCheckSsidNextBtn = cfgnwCheckSsidNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentCheckSsidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentCheckSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it rather than parent; parent still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.cfgnw_fragment_check_ssid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentCheckSsidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cfgnw_check_ssid_content;
      TextView cfgnwCheckSsidContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwCheckSsidContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_check_ssid_next_btn;
      Button cfgnwCheckSsidNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwCheckSsidNextBtn == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new CfgnwFragmentCheckSsidBinding((ConstraintLayout) rootView, cfgnwCheckSsidContent, cfgnwCheckSsidNextBtn);
    }
    // For a layout with the content TextView but no next button, id holds
    // cfgnw_check_ssid_next_btn here, and that name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
