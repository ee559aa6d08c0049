/*
 * Binds an item row with a ConstraintLayout root holding two Guidelines, an ImageView and two
 * TextViews, and exposes the root again as container. inflate builds the row and passes it to
 * bind. bind resolves children in alphabetical id order and throws a NullPointerException naming
 * the first id it cannot find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemTuyaBleDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Guidelines are invisible ConstraintLayout positioning helpers, yet bind still requires both of
   * them. Removing either from the layout makes every bind throw.
   */
  @NonNull
  public final Guideline glIcon;

  @NonNull
  public final Guideline glText;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPair;

  /**
   * Parameters put container after ivIcon, unlike the field order. bind is the only caller of this
   * private constructor.
   */
  private ItemTuyaBleDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glIcon, @NonNull Guideline glText, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout container, @NonNull TextView tvName, @NonNull TextView tvPair) {
    this.rootView = rootView;
    this.glIcon = glIcon;
    this.glText = glText;
    this.ivIcon = ivIcon;
    this.container = container;
    this.tvName = tvName;
    this.tvPair = tvPair;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuyaBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuyaBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tuya_ble_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuyaBleDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.glIcon;
      Guideline glIcon = ViewBindings.findChildViewById(rootView, id);
      if (glIcon == null) {
        break missingId;
      }

      id = R.id.glText;
      Guideline glText = ViewBindings.findChildViewById(rootView, id);
      if (glText == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root itself fills container, so this step needs no id. Because glIcon, glText and
      // ivIcon are checked first, a wrong-class root that also lacks glIcon still reports the
      // NullPointerException rather than a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPair;
      TextView tvPair = ViewBindings.findChildViewById(rootView, id);
      if (tvPair == null) {
        break missingId;
      }

      return new ItemTuyaBleDeviceBinding((ConstraintLayout) rootView, glIcon, glText, ivIcon,
          container, tvName, tvPair);
    }
    // id holds whichever lookup returned null. For example, if only tvPair is missing, the message
    // names tvPair.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
