/*
 * Inflates or wraps the item_popup_menu_item layout and exposes the title TextView. The root is
 * exposed twice, as rootView through getRoot and as the public container field. bind checks only
 * the title id, and the container needs no lookup, so a missing title is the one case that throws
 * NullPointerException.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemPopupMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPopupMenuItemTitle;

  /**
   * Holds the same ConstraintLayout as rootView, letting callers reach the root through a public
   * field.
   */
  @NonNull
  public final ConstraintLayout container;

  private ItemPopupMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPopupMenuItemTitle, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.tvPopupMenuItemTitle = tvPopupMenuItemTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_menu_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the root is cast, so a root of the wrong type is only reported once the
      // title is found.
      TextView tvPopupMenuItemTitle = ViewBindings.findChildViewById(rootView, R.id.tvPopupMenuItemTitle);
      if (tvPopupMenuItemTitle == null) {
        id = R.id.tvPopupMenuItemTitle;
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemPopupMenuItemBinding((ConstraintLayout) rootView, tvPopupMenuItemTitle,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
