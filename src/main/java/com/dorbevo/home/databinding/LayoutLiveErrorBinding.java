/*
 * Gives typed access to the children of layout_live_error: three TextViews, an FButton and an
 * ImageView. inflate creates the layout and bind resolves each id once, returning a binding or
 * throwing with the resource name of the first absent id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class LayoutLiveErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to btn_send_us_msg yet typed as TextView, so the layout's view only has to be a TextView
   * or a subclass such as Button.
   */
  @NonNull
  public final TextView sendUsMsg;

  /**
   * FButton is the com.dorbevo.home.widget class, and the view with id btn_try_again must be that
   * class or a subclass.
   */
  @NonNull
  public final FButton tryAgainButton;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final TextView errorTip;

  private LayoutLiveErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sendUsMsg,
      @NonNull FButton tryAgainButton, @NonNull ImageView errorIcon, @NonNull TextView errorCode,
      @NonNull TextView errorTip) {
    this.rootView = rootView;
    this.sendUsMsg = sendUsMsg;
    this.tryAgainButton = tryAgainButton;
    this.errorIcon = errorIcon;
    this.errorCode = errorCode;
    this.errorTip = errorTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_live_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveErrorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Checks run in the order below, and the first null lookup exits the block with id naming it.
    // For example, a missing iv_error is reported even if tv_error_tip is also missing.
    missingId: {
      id = R.id.btn_send_us_msg;
      TextView sendUsMsg = ViewBindings.findChildViewById(rootView, id);
      if (sendUsMsg == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      FButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.tv_error_code;
      TextView errorCode = ViewBindings.findChildViewById(rootView, id);
      if (errorCode == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView errorTip = ViewBindings.findChildViewById(rootView, id);
      if (errorTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast is reached only after all five lookups
      // succeed.
      return new LayoutLiveErrorBinding((ConstraintLayout) rootView, sendUsMsg, tryAgainButton,
          errorIcon, errorCode, errorTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
