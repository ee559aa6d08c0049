/*
 * Binds the ConstraintLayout root of cfgnw_fragment_device_tip to five typed fields: three text
 * views, a shapeable image view and a button. Either inflate overload creates the tree and hands
 * it to bind. bind finds each child by ID and constructs the binding only when none is missing.
 * Otherwise it throws a NullPointerException naming the first absent view. After construction the
 * fields never change, and getRoot always returns the same root.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class CfgnwFragmentDeviceTipBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose top element has another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cfgnwDeviceTipContent;

  @NonNull
  public final TextView cfgnwDeviceTipContent1;

  @NonNull
  public final TextView cfgnwDeviceTipHelpLink;

  @NonNull
  public final ShapeableImageView cfgnwDeviceTipIcon;

  @NonNull
  public final Button cfgnwDeviceTipNextBtn;

  private CfgnwFragmentDeviceTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cfgnwDeviceTipContent, @NonNull TextView cfgnwDeviceTipContent1,
      @NonNull TextView cfgnwDeviceTipHelpLink, @NonNull ShapeableImageView cfgnwDeviceTipIcon,
      @NonNull Button cfgnwDeviceTipNextBtn) {
    this.rootView = rootView;
    this.cfgnwDeviceTipContent = cfgnwDeviceTipContent;
    this.cfgnwDeviceTipContent1 = cfgnwDeviceTipContent1;
    this.cfgnwDeviceTipHelpLink = cfgnwDeviceTipHelpLink;
    this.cfgnwDeviceTipIcon = cfgnwDeviceTipIcon;
    this.cfgnwDeviceTipNextBtn = cfgnwDeviceTipNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentDeviceTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentDeviceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching happens in the next step, which calls
    // addView on the parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.cfgnw_fragment_device_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentDeviceTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is content, content_1, help link, icon, next button. id is updated before each
    // check. Example: if the help link is missing, the break leaves id at
    // R.id.cfgnw_device_tip_help_link, and the icon and next button are never looked up.
    missingId: {
      id = R.id.cfgnw_device_tip_content;
      TextView cfgnwDeviceTipContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceTipContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_tip_content_1;
      TextView cfgnwDeviceTipContent1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceTipContent1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_tip_help_link;
      TextView cfgnwDeviceTipHelpLink = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceTipHelpLink == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_tip_icon;
      ShapeableImageView cfgnwDeviceTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceTipIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_tip_next_btn;
      Button cfgnwDeviceTipNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceTipNextBtn == null) {
        break missingId;
      }

      return new CfgnwFragmentDeviceTipBinding((ConstraintLayout) rootView,
          cfgnwDeviceTipContent, cfgnwDeviceTipContent1, cfgnwDeviceTipHelpLink,
          cfgnwDeviceTipIcon, cfgnwDeviceTipNextBtn);
    }
    // Only a break reaches here, so id is the ID of the view that was null. Its resource name
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
