/*
 * Binds the NestedScrollView root of cfgnw_fragment_input_wifi to four typed children: a text
 * view, a button and two SmartEditBox fields. The inflate overloads build the tree and delegate to
 * bind. bind looks up each child by ID and constructs the binding only when all four are found. If
 * one is missing, it throws a NullPointerException whose message names the first missing ID. The
 * fields are final, and getRoot always returns the same root.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.editbox.SmartEditBox;
import com.mivizo.xconfignet.R;

public final class CfgnwFragmentInputWifiBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so a layout with a different top element fails with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView cfgnwFragmentInputWifiContent;

  @NonNull
  public final Button cfgnwFragmentInputWifiNextBtn;

  /**
   * findChildViewById's result is cast implicitly on assignment, so the view at this ID must be a
   * SmartEditBox or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SmartEditBox cfgnwFragmentInputWifiPassword;

  @NonNull
  public final SmartEditBox cfgnwFragmentInputWifiSsid;

  private CfgnwFragmentInputWifiBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView cfgnwFragmentInputWifiContent, @NonNull Button cfgnwFragmentInputWifiNextBtn,
      @NonNull SmartEditBox cfgnwFragmentInputWifiPassword,
      @NonNull SmartEditBox cfgnwFragmentInputWifiSsid) {
    this.rootView = rootView;
    this.cfgnwFragmentInputWifiContent = cfgnwFragmentInputWifiContent;
    this.cfgnwFragmentInputWifiNextBtn = cfgnwFragmentInputWifiNextBtn;
    this.cfgnwFragmentInputWifiPassword = cfgnwFragmentInputWifiPassword;
    this.cfgnwFragmentInputWifiSsid = cfgnwFragmentInputWifiSsid;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentInputWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentInputWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cfgnw_fragment_input_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentInputWifiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is content, next button, password, ssid, and id is set before each check. Example:
    // if the password box is missing, id stays R.id.cfgnw_fragment_input_wifi_password, and the
    // ssid box is never looked up.
    missingId: {
      id = R.id.cfgnw_fragment_input_wifi_content;
      TextView cfgnwFragmentInputWifiContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentInputWifiContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_input_wifi_next_btn;
      Button cfgnwFragmentInputWifiNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentInputWifiNextBtn == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_input_wifi_password;
      SmartEditBox cfgnwFragmentInputWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentInputWifiPassword == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_input_wifi_ssid;
      SmartEditBox cfgnwFragmentInputWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentInputWifiSsid == null) {
        break missingId;
      }

      return new CfgnwFragmentInputWifiBinding((NestedScrollView) rootView,
          cfgnwFragmentInputWifiContent, cfgnwFragmentInputWifiNextBtn,
          cfgnwFragmentInputWifiPassword, cfgnwFragmentInputWifiSsid);
    }
    // Reached only through a break, so id is the first missing view's ID, shown by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
