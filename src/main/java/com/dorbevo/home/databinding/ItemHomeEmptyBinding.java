/*
 * Wraps the item_home_empty layout, a LinearLayout holding an FButton for adding a device and a
 * content text view. The inflate overloads create the tree and pass it to bind, which finds both
 * children in order and builds the instance, throwing a NullPointerException that names the first
 * id it cannot find.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ItemHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FButton is this module's own widget, so the view under btnAddDevice must be that class.
   */
  @NonNull
  public final FButton addDeviceButton;

  @NonNull
  public final TextView content;

  /**
   * Called only by bind once both children are found.
   */
  private ItemHomeEmptyBinding(@NonNull LinearLayout rootView, @NonNull FButton addDeviceButton,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.addDeviceButton = addDeviceButton;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching is done below so the item root is what gets
    // bound.
    View root = inflater.inflate(R.layout.item_home_empty, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEmptyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A break out of this block leaves id naming the absent view; e.g. a layout without tvContent
    // ends with id set to R.id.tvContent.
    missingId: {
      id = R.id.btnAddDevice;
      FButton addDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceButton == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemHomeEmptyBinding((LinearLayout) rootView, addDeviceButton, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
