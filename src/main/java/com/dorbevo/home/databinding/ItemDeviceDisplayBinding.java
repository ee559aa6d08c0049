/*
 * Wraps the device display row, a LinearLayout root with an ImageView and two TextViews, in typed
 * references. inflate builds the tree and hands it to bind. bind finds tvDeviceIcon,
 * tvDeviceOwnerMode and tvDeviceOwnerName in that order, then returns a binding or throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemDeviceDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds an ImageView, not a TextView, despite the tv prefix; set images on it, not text.
   */
  @NonNull
  public final ImageView tvDeviceIcon;

  @NonNull
  public final TextView tvDeviceOwnerMode;

  @NonNull
  public final TextView tvDeviceOwnerName;

  private ItemDeviceDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tvDeviceIcon, @NonNull TextView tvDeviceOwnerMode,
      @NonNull TextView tvDeviceOwnerName) {
    this.rootView = rootView;
    this.tvDeviceIcon = tvDeviceIcon;
    this.tvDeviceOwnerMode = tvDeviceOwnerMode;
    this.tvDeviceOwnerName = tvDeviceOwnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root; the check below does any
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDisplayBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception names the missing one.
    int id;
    missingId: {
      id = R.id.tvDeviceIcon;
      ImageView tvDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tvDeviceOwnerMode;
      TextView tvDeviceOwnerMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOwnerMode == null) {
        break missingId;
      }

      id = R.id.tvDeviceOwnerName;
      TextView tvDeviceOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOwnerName == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, or the cast throws ClassCastException once all three
      // children are found.
      return new ItemDeviceDisplayBinding((LinearLayout) rootView, tvDeviceIcon, tvDeviceOwnerMode,
          tvDeviceOwnerName);
    }
    // Example: with tvDeviceIcon present and tvDeviceOwnerMode absent, id stops at
    // R.id.tvDeviceOwnerMode and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
