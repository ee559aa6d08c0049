/*
 * Collects the seven views of an add-device popup layout (an FButton, a ConstraintLayout content
 * area, two ImageViews and three TextViews) into one object with a LinearLayout root. inflate
 * creates the tree and passes it to bind. bind looks each child up by id in declaration order and
 * returns the binding only when all are present; otherwise it throws, naming the first missing id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class LayoutPopTuyaAddBleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton addDeviceButton;

  /**
   * contentRoot is a child ConstraintLayout found by id, separate from the LinearLayout returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView moreDeviceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  private LayoutPopTuyaAddBleBinding(@NonNull LinearLayout rootView,
      @NonNull FButton addDeviceButton, @NonNull ConstraintLayout contentRoot,
      @NonNull ImageView closeIcon, @NonNull ImageView icon, @NonNull TextView moreDeviceText,
      @NonNull TextView nameText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addDeviceButton = addDeviceButton;
    this.contentRoot = contentRoot;
    this.closeIcon = closeIcon;
    this.icon = icon;
    this.moreDeviceText = moreDeviceText;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopTuyaAddBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopTuyaAddBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is inflated unattached so that the returned view is the root itself. parent,
    // when given, only contributes layout parameters unless attachToParent asks for addView, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_pop_tuya_add_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopTuyaAddBleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnAddDevice;
      FButton addDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceButton == null) {
        break missingId;
      }

      id = R.id.clsContentRoot;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      // Both ImageViews are found by distinct ids, ivClose and ivIcon, so swapping those ids in
      // the layout would swap the fields silently, without an exception.
      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvMoreDevice;
      TextView moreDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (moreDeviceText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every child is non-null at this point; the root must be a LinearLayout for the cast.
      return new LayoutPopTuyaAddBleBinding((LinearLayout) rootView, addDeviceButton, contentRoot,
          closeIcon, icon, moreDeviceText, nameText, titleText);
    }
    // The message is built from the resource name of the failed id. For example, a layout without
    // tvName throws for that name after the five earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
