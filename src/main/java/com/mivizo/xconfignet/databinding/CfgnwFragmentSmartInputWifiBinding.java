/*
 * Binds the cfgnw_fragment_smart_input_wifi layout, a NestedScrollView holding a text view, a next
 * button and two SmartEditBox fields. The inflate methods create the view tree and always pass it
 * through bind. bind resolves the four children by ID and either returns a fully populated
 * instance or throws, naming the first child it could not find.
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

public final class CfgnwFragmentSmartInputWifiBinding implements ViewBinding {
  /**
   * Exposed by getRoot as NestedScrollView, the type the cast in bind requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView cfgnwFragmentSmartInputWifiContent;

  @NonNull
  public final Button cfgnwFragmentSmartInputWifiNextBtn;

  /**
   * Password and SSID share the SmartEditBox type and differ only by their lookup IDs.
   */
  @NonNull
  public final SmartEditBox cfgnwFragmentSmartInputWifiPassword;

  @NonNull
  public final SmartEditBox cfgnwFragmentSmartInputWifiSsid;

  private CfgnwFragmentSmartInputWifiBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView cfgnwFragmentSmartInputWifiContent,
      @NonNull Button cfgnwFragmentSmartInputWifiNextBtn,
      @NonNull SmartEditBox cfgnwFragmentSmartInputWifiPassword,
      @NonNull SmartEditBox cfgnwFragmentSmartInputWifiSsid) {
    this.rootView = rootView;
    this.cfgnwFragmentSmartInputWifiContent = cfgnwFragmentSmartInputWifiContent;
    this.cfgnwFragmentSmartInputWifiNextBtn = cfgnwFragmentSmartInputWifiNextBtn;
    this.cfgnwFragmentSmartInputWifiPassword = cfgnwFragmentSmartInputWifiPassword;
    this.cfgnwFragmentSmartInputWifiSsid = cfgnwFragmentSmartInputWifiSsid;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentSmartInputWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentSmartInputWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, whatever the arguments; the addView below attaches it only
    // when attachToParent is true and needs parent non-null.
    View root = inflater.inflate(R.layout.cfgnw_fragment_smart_input_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentSmartInputWifiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run content, next button, password, then SSID, so a layout missing both edit
    // boxes reports the password one. Each failure exits by break with id holding the missing
    // view's ID.
    missingId: {
      id = R.id.cfgnw_fragment_smart_input_wifi_content;
      TextView cfgnwFragmentSmartInputWifiContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartInputWifiContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_smart_input_wifi_next_btn;
      Button cfgnwFragmentSmartInputWifiNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartInputWifiNextBtn == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_smart_input_wifi_password;
      SmartEditBox cfgnwFragmentSmartInputWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartInputWifiPassword == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_smart_input_wifi_ssid;
      SmartEditBox cfgnwFragmentSmartInputWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartInputWifiSsid == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView makes this cast throw ClassCastException.
      return new CfgnwFragmentSmartInputWifiBinding((NestedScrollView) rootView,
          cfgnwFragmentSmartInputWifiContent, cfgnwFragmentSmartInputWifiNextBtn,
          cfgnwFragmentSmartInputWifiPassword, cfgnwFragmentSmartInputWifiSsid);
    }
    // Turns the stored ID into its resource name for the exception message, for example one ending
    // in id/cfgnw_fragment_smart_input_wifi_ssid when only the SSID box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
