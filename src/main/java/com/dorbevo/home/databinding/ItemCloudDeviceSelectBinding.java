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

/**
 * Binds the cloud-device selection row: two guidelines, device and arrow icons, the device name,
 * cloud status and free-cloud texts, and a divider view. The inflate overloads pass the root to
 * bind, which resolves the eight children in alphabetical id order. The binding is built only when
 * every lookup succeeds; otherwise bind throws with the first missing id.
 */
public final class ItemCloudDeviceSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView freeText;

  /**
   * Guidelines are looked up and checked like the other views, so removing either guideline from
   * the layout makes bind throw even though it draws nothing.
   */
  @NonNull
  public final Guideline iconGuideline;

  /**
   * This field is a plain View, so any widget type with the vLine id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Guideline nameGuideline;

  @NonNull
  public final TextView statusText;

  /**
   * The two Guidelines come first, then the icons, texts and line, which differs from the field
   * order; nameText, freeText and statusText share a type, so a wrong argument order would compile
   * and bind the wrong text.
   */
  private ItemCloudDeviceSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline iconGuideline, @NonNull Guideline nameGuideline,
      @NonNull ImageView arrowIcon, @NonNull ImageView deviceIcon, @NonNull TextView freeText,
      @NonNull TextView statusText, @NonNull TextView nameText, @NonNull View lineView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.deviceIcon = deviceIcon;
    this.freeText = freeText;
    this.iconGuideline = iconGuideline;
    this.lineView = lineView;
    this.nameText = nameText;
    this.nameGuideline = nameGuideline;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is attached only by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cloud_device_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudDeviceSelectBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failed lookup; guidelineIcon is checked first, so its absence
    // is reported before any other missing view.
    missingId: {
      id = R.id.guidelineIcon;
      Guideline iconGuideline = ViewBindings.findChildViewById(rootView, id);
      if (iconGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineName;
      Guideline nameGuideline = ViewBindings.findChildViewById(rootView, id);
      if (nameGuideline == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.tvCloudFree;
      TextView freeText = ViewBindings.findChildViewById(rootView, id);
      if (freeText == null) {
        break missingId;
      }

      id = R.id.tvCloudStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.vLine;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order, which places
      // each view in its field.
      return new ItemCloudDeviceSelectBinding((ConstraintLayout) rootView, iconGuideline,
          nameGuideline, arrowIcon, deviceIcon, freeText, statusText, nameText, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
