/*
 * Binds the Wi-Fi input screen's layout to typed view references: a NestedScrollView root holding
 * a text, an icon, a next button and two SmartEditBox fields. Either inflate overload inflates the
 * layout and hands its root to bind, which also works on a root inflated elsewhere. bind resolves
 * the five children in declaration order and constructs the object only after every lookup
 * succeeds. The first absent view makes it throw a NullPointerException carrying that view's
 * resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.editbox.SmartEditBox;
import com.mivizo.xconfignet.R;

public final class CfgnwActivityIotSmartInputWifiBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView cfgnwFragmentInputWifiContent;

  @NonNull
  public final ImageView cfgnwFragmentInputWifiIcon;

  @NonNull
  public final Button cfgnwFragmentInputWifiNextBtn;

  @NonNull
  public final SmartEditBox cfgnwFragmentInputWifiPassword;

  @NonNull
  public final SmartEditBox cfgnwFragmentInputWifiSsid;

  private CfgnwActivityIotSmartInputWifiBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView cfgnwFragmentInputWifiContent,
      @NonNull ImageView cfgnwFragmentInputWifiIcon,
      @NonNull Button cfgnwFragmentInputWifiNextBtn,
      @NonNull SmartEditBox cfgnwFragmentInputWifiPassword,
      @NonNull SmartEditBox cfgnwFragmentInputWifiSsid) {
    this.rootView = rootView;
    this.cfgnwFragmentInputWifiContent = cfgnwFragmentInputWifiContent;
    this.cfgnwFragmentInputWifiIcon = cfgnwFragmentInputWifiIcon;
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
  public static CfgnwActivityIotSmartInputWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityIotSmartInputWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; the parent is passed only so its layout parameters
    // apply.
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_smart_input_wifi, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityIotSmartInputWifiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Order decides which id is reported: if both edit boxes are absent, the password box is
      // named, because it is checked before the SSID box.
      id = R.id.cfgnw_fragment_input_wifi_content;
      TextView cfgnwFragmentInputWifiContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentInputWifiContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_input_wifi_icon;
      ImageView cfgnwFragmentInputWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentInputWifiIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_input_wifi_next_btn;
      Button cfgnwFragmentInputWifiNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentInputWifiNextBtn == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_input_wifi_password;
      // The result is cast without a check on assignment, so a view with this id that is not a
      // SmartEditBox throws ClassCastException rather than the missing-view error.
      SmartEditBox cfgnwFragmentInputWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentInputWifiPassword == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_input_wifi_ssid;
      SmartEditBox cfgnwFragmentInputWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentInputWifiSsid == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView; any other root type fails this cast with
      // ClassCastException.
      return new CfgnwActivityIotSmartInputWifiBinding((NestedScrollView) rootView,
          cfgnwFragmentInputWifiContent, cfgnwFragmentInputWifiIcon, cfgnwFragmentInputWifiNextBtn,
          cfgnwFragmentInputWifiPassword, cfgnwFragmentInputWifiSsid);
    }
    // id keeps the value of the lookup that broke out. For example, a missing SSID box means all
    // four earlier lookups passed and the last id is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
