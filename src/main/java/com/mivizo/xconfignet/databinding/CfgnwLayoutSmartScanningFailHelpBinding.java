/*
 * Binds the scanning-fail help layout, whose ConstraintLayout root holds a content text and a next
 * button. Inflation goes through bind, which finds the content and then the button, and throws on
 * the first one that is absent, naming its id. Callers therefore get either both views or an
 * exception.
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
 * View binding for cfgnw_layout_smart_scanning_fail_help.xml: its root and each view with an id.
 */
public final class CfgnwLayoutSmartScanningFailHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cfgnwSmartScanningFailHelpContent;

  @NonNull
  public final Button cfgnwSmartScanningFailHelpNextBtn;

  private CfgnwLayoutSmartScanningFailHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cfgnwSmartScanningFailHelpContent, @NonNull Button cfgnwSmartScanningFailHelpNextBtn) {
    this.rootView = rootView;
    this.cfgnwSmartScanningFailHelpContent = cfgnwSmartScanningFailHelpContent;
    this.cfgnwSmartScanningFailHelpNextBtn = cfgnwSmartScanningFailHelpNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwLayoutSmartScanningFailHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwLayoutSmartScanningFailHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. parent, when given, only supplies layout params, and
    // addView attaches the root afterwards, which needs a non-null parent if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cfgnw_layout_smart_scanning_fail_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwLayoutSmartScanningFailHelpBinding bind(@NonNull View rootView) {
    int id;
    // If the content text is absent, the button is not looked up at all and the message names the
    // content id.
    missingId: {
      id = R.id.cfgnw_smart_scanning_fail_help_content;
      TextView cfgnwSmartScanningFailHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningFailHelpContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_scanning_fail_help_next_btn;
      Button cfgnwSmartScanningFailHelpNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningFailHelpNextBtn == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; otherwise the cast throws ClassCastException.
      return new CfgnwLayoutSmartScanningFailHelpBinding((ConstraintLayout) rootView, cfgnwSmartScanningFailHelpContent, cfgnwSmartScanningFailHelpNextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
