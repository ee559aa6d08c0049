/*
 * Wraps an inflated item_media_add cell with a RelativeLayout root and three image views: add,
 * delete and a SquareImageView for the media. The inflate overloads build the tree and call bind,
 * which resolves the three children in order and throws on the first one missing.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.SquareImageView;

public final class ItemMediaAddBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView addIcon;

  public final ImageView deleteIcon;

  public final SquareImageView mediaIcon;

  private ItemMediaAddBinding(RelativeLayout rootView, ImageView addIcon, ImageView deleteIcon,
      SquareImageView mediaIcon) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.deleteIcon = deleteIcon;
    this.mediaIcon = mediaIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media_add, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaAddBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break carries the ID of the absent view to the
    // throw below.
    missingId: {
      id = R.id.ivMediaAddIcon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.ivMediaDeleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ivMediaIcon;
      // The generic lookup casts on assignment; a view with ivMediaIcon that is not a
      // SquareImageView throws ClassCastException rather than reaching the missing-view message.
      SquareImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; a non-RelativeLayout root throws
      // ClassCastException here.
      return new ItemMediaAddBinding((RelativeLayout) rootView, addIcon, deleteIcon, mediaIcon);
    }
    // Builds the message from the full resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
