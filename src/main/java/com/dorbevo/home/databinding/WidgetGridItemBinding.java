/*
 * Holds typed references to the views of the widget grid item layout, built either by inflating
 * that layout or by binding a view that is already inflated. Both inflate overloads inflate
 * without attaching, add the view to the parent themselves if asked, and pass the root to bind.
 * bind looks up each child by id, then builds the holder, whose fields are final. The root
 * RelativeLayout is exposed twice, through getRoot and through widgetGridItemRoot.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class WidgetGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBgClose;

  @NonNull
  public final ImageView ivBgOffLine;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvBgOffLine;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final RelativeLayout widgetGridItemRoot;

  private WidgetGridItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBgClose,
      @NonNull ImageView ivBgOffLine, @NonNull ImageView ivDeviceIcon,
      @NonNull TextView tvBgOffLine, @NonNull TextView tvDeviceName,
      @NonNull RelativeLayout widgetGridItemRoot) {
    this.rootView = rootView;
    this.ivBgClose = ivBgClose;
    this.ivBgOffLine = ivBgOffLine;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvBgOffLine = tvBgOffLine;
    this.tvDeviceName = tvDeviceName;
    this.widgetGridItemRoot = widgetGridItemRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; adding the view is done by hand below, so when attachToParent
    // is true the parent must be non-null.
    View root = inflater.inflate(R.layout.widget_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, and only
    // a run where every view is found returns from inside it.
    missingId: {
      id = R.id.ivBgClose;
      ImageView ivBgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBgClose == null) {
        break missingId;
      }

      id = R.id.ivBgOffLine;
      ImageView ivBgOffLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBgOffLine == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tvBgOffLine;
      TextView tvBgOffLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBgOffLine == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view message.
      RelativeLayout widgetGridItemRoot = (RelativeLayout) rootView;

      return new WidgetGridItemBinding((RelativeLayout) rootView, ivBgClose, ivBgOffLine,
          ivDeviceIcon, tvBgOffLine, tvDeviceName, widgetGridItemRoot);
    }
    // id still holds the last id tried, so the message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
