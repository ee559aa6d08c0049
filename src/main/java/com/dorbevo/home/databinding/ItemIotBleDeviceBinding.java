/*
 * Turns the item_iot_ble_device layout into one object of typed view references. inflate builds
 * the view tree and passes its root to bind, which looks up each required child by id, casts the
 * root to ConstraintLayout and hands everything to the private constructor to store in final
 * fields. If any required child is absent, bind throws instead of returning a partial object, so
 * every public field is non-null once an instance exists.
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

public final class ItemIotBleDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline glIcon;

  @NonNull
  public final Guideline glText;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPair;

  /**
   * Only bind calls this, after every lookup has succeeded; root and rootLayout receive the same
   * view object.
   */
  private ItemIotBleDeviceBinding(@NonNull ConstraintLayout root, @NonNull Guideline glIcon,
      @NonNull Guideline glText, @NonNull ImageView ivIcon, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvMark, @NonNull TextView tvName, @NonNull TextView tvPair) {
    this.root = root;
    this.glIcon = glIcon;
    this.glText = glText;
    this.ivIcon = ivIcon;
    this.rootLayout = rootLayout;
    this.tvMark = tvMark;
    this.tvName = tvName;
    this.tvPair = tvPair;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIotBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIotBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies LayoutParams; attaching
    // happens by hand below, which means attachToParent true with a null parent fails inside
    // addView.
    View root = inflater.inflate(R.layout.item_iot_ble_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIotBleDeviceBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one breaks out with its id.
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

      // Not a lookup: findChildViewById searches the root's children, not the root, so the root
      // view itself becomes rootLayout. A root of another type throws ClassCastException here,
      // after the glIcon, glText and ivIcon lookups have passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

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

      return new ItemIotBleDeviceBinding((ConstraintLayout) rootView, glIcon, glText, ivIcon,
          rootLayout, tvMark, tvName, tvPair);
    }
    // Reached only by a break, with id still holding the failed lookup; if glIcon and glText exist
    // but ivIcon does not, the message names ivIcon's resource and tvMark, tvName and tvPair are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
