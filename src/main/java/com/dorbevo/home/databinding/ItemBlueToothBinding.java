/*
 * Inflates the Bluetooth list-item layout and keeps direct references to its hub icon and name
 * text. Both inflate overloads end in bind, which looks up each required child by id and builds
 * the binding only if all of them are present. A missing child ends the lookup and throws an
 * exception naming that view's id.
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

public final class ItemBlueToothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView hubIcon;

  @NonNull
  public final TextView nameText;

  private ItemBlueToothBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView hubIcon,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.hubIcon = hubIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlueToothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlueToothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflated root take its layout params from it, while false keeps it
    // detached; the explicit addView below then attaches it, so a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.item_blue_tooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlueToothBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and reaches the throw, with id still
    // holding the lookup that failed; if ivHub is absent, the message ends with ivHub's full
    // resource name.
    missingId: {
      id = R.id.ivHub;
      ImageView hubIcon = ViewBindings.findChildViewById(rootView, id);
      if (hubIcon == null) {
        break missingId;
      }

      // This cast succeeds only when the layout's root is a ConstraintLayout; a different root
      // fails here with ClassCastException rather than the missing-id error.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemBlueToothBinding((ConstraintLayout) rootView, containerLayout, hubIcon,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
