/*
 * Wraps an inflated item_multi_live_sort row with a RelativeLayout root holding an operate icon,
 * two RoundedImageViews (preview and round background), an inner RelativeLayout and a name
 * TextView. Either inflate overload builds the tree and calls bind, which resolves the children in
 * a fixed order and throws on the first one missing. The root is exposed twice, through getRoot
 * and through container, and both refer to the same object.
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

import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.R;

public final class ItemMultiLiveSortBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView operateIcon;

  public final RoundedImageView previewImage;

  public final RelativeLayout contentLayout;

  /**
   * Same object as rootView; bind assigns it from the root, not from a lookup.
   */
  public final RelativeLayout container;

  public final TextView nameText;

  public final RoundedImageView roundBackground;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ItemMultiLiveSortBinding(RelativeLayout rootView, ImageView operateIcon,
      RoundedImageView previewImage, RelativeLayout contentLayout, RelativeLayout container,
      TextView nameText, RoundedImageView roundBackground) {
    this.rootView = rootView;
    this.operateIcon = operateIcon;
    this.previewImage = previewImage;
    this.contentLayout = contentLayout;
    this.container = container;
    this.nameText = nameText;
    this.roundBackground = roundBackground;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiLiveSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiLiveSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_live_sort, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiLiveSortBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the missing view for the
    // message at the end.
    missingId: {
      id = R.id.ivOperate;
      ImageView operateIcon = ViewBindings.findChildViewById(rootView, id);
      if (operateIcon == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      // The generic lookup casts on assignment, so a view with this ID that is not a
      // RoundedImageView throws ClassCastException, not the missing-view error.
      RoundedImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The ID relativeLayout is stored as contentLayout; it is a descendant, separate from the
      // root RelativeLayout.
      id = R.id.relativeLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException after the first three lookups pass but before tvName is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.vRoundBg;
      // Second RoundedImageView lookup; the same cast-on-assignment rule applies as for the
      // preview.
      RoundedImageView roundBackground = ViewBindings.findChildViewById(rootView, id);
      if (roundBackground == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null; rootView is cast again and is the same
      // object as container.
      return new ItemMultiLiveSortBinding((RelativeLayout) rootView, operateIcon, previewImage,
          contentLayout, container, nameText, roundBackground);
    }
    // The first missing ID is converted to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
