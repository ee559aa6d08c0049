/*
 * Holds direct references to the child views of the cfgnw_fragment_smart_check_ssid layout, so
 * callers do not have to repeat ID lookups. Both inflate variants inflate the layout and pass its
 * root to bind. bind finds each child by ID and builds the instance through the private
 * constructor, and it can also wrap a view that was already inflated from this layout. An instance
 * exists only when all five children were found, so every public field is non-null.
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

public final class CfgnwFragmentSmartCheckSsidBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cfgnwSmartCheckSsidContent;

  @NonNull
  public final TextView cfgnwSmartCheckSsidContent1;

  @NonNull
  public final TextView cfgnwSmartCheckSsidHelpLink;

  @NonNull
  public final ImageView cfgnwSmartCheckSsidIcon;

  @NonNull
  public final Button cfgnwSmartCheckSsidNextBtn;

  private CfgnwFragmentSmartCheckSsidBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cfgnwSmartCheckSsidContent, @NonNull TextView cfgnwSmartCheckSsidContent1,
      @NonNull TextView cfgnwSmartCheckSsidHelpLink, @NonNull ImageView cfgnwSmartCheckSsidIcon,
      @NonNull Button cfgnwSmartCheckSsidNextBtn) {
    this.rootView = rootView;
    this.cfgnwSmartCheckSsidContent = cfgnwSmartCheckSsidContent;
    this.cfgnwSmartCheckSsidContent1 = cfgnwSmartCheckSsidContent1;
    this.cfgnwSmartCheckSsidHelpLink = cfgnwSmartCheckSsidHelpLink;
    this.cfgnwSmartCheckSsidIcon = cfgnwSmartCheckSsidIcon;
    this.cfgnwSmartCheckSsidNextBtn = cfgnwSmartCheckSsidNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentSmartCheckSsidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentSmartCheckSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, and false keeps the view
    // unattached until the explicit addView below. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cfgnw_fragment_smart_check_ssid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentSmartCheckSsidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search. On the first missing view, the break leaves id naming that
    // view, and the views after it are never checked.
    missingId: {
      id = R.id.cfgnw_smart_check_ssid_content;
      TextView cfgnwSmartCheckSsidContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartCheckSsidContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_check_ssid_content_1;
      TextView cfgnwSmartCheckSsidContent1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartCheckSsidContent1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_check_ssid_help_link;
      TextView cfgnwSmartCheckSsidHelpLink = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartCheckSsidHelpLink == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_check_ssid_icon;
      ImageView cfgnwSmartCheckSsidIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartCheckSsidIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_check_ssid_next_btn;
      Button cfgnwSmartCheckSsidNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartCheckSsidNextBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new CfgnwFragmentSmartCheckSsidBinding((ConstraintLayout) rootView,
          cfgnwSmartCheckSsidContent, cfgnwSmartCheckSsidContent1, cfgnwSmartCheckSsidHelpLink,
          cfgnwSmartCheckSsidIcon, cfgnwSmartCheckSsidNextBtn);
    }
    // Example: if only content_1 is absent, id still holds R.id.cfgnw_smart_check_ssid_content_1,
    // and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
