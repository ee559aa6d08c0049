/*
 * Wraps the draggable device row, a ConstraintLayout root with a thumbnail, a sort icon, a name
 * text and a bottom shadow view, in typed references. inflate builds the tree and passes it to
 * bind. bind casts the root first, then looks up four children in order, returning a binding or
 * throwing with the first absent id. The root is exposed both through getRoot and as the public
 * rootLayout, which are the same object.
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

public final class ItemDeviceDragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceThumb;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final View vDeviceShadowBottom;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * rootLayout is the second parameter here, unlike its last place among the fields; the single
   * call in bind passes it second to match.
   */
  private ItemDeviceDragBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivDeviceThumb,
      @NonNull ImageView ivSort, @NonNull TextView tvDeviceName,
      @NonNull View vDeviceShadowBottom) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivDeviceThumb = ivDeviceThumb;
    this.ivSort = ivSort;
    this.tvDeviceName = tvDeviceName;
    this.vDeviceShadowBottom = vDeviceShadowBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_device_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDragBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception names the missing one.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing child can be reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivDeviceThumb;
      ImageView ivDeviceThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceThumb == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.vDeviceShadowBottom;
      View vDeviceShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceShadowBottom == null) {
        break missingId;
      }

      return new ItemDeviceDragBinding((ConstraintLayout) rootView, rootLayout, ivDeviceThumb,
          ivSort, tvDeviceName, vDeviceShadowBottom);
    }
    // Example: with ivDeviceThumb and ivSort found but tvDeviceName absent, id holds
    // R.id.tvDeviceName and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
