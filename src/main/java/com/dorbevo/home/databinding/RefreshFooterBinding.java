/*
 * Binds the refresh footer layout, whose root is a LoadMoreFooterView holding one ImageView.
 * inflate creates the tree and forwards the root to bind, which finds ivArrow by ID and casts the
 * root. A missing ivArrow gives a NullPointerException naming its resource.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.LoadMoreFooterView;

public final class RefreshFooterBinding implements ViewBinding {
  @NonNull
  private final LoadMoreFooterView rootView;

  @NonNull
  public final ImageView ivArrow;

  private RefreshFooterBinding(@NonNull LoadMoreFooterView rootView, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
  }

  /**
   * Returns the LoadMoreFooterView type rather than a plain View, so callers can reach that
   * class's members without casting.
   */
  @Override
  @NonNull
  public LoadMoreFooterView getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the layout root reaches bind. attachToParent true needs a
   * non-null parent for addView.
   */
  @NonNull
  public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshFooterBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LoadMoreFooterView, and any other root type throws
      // ClassCastException.
      return new RefreshFooterBinding((LoadMoreFooterView) rootView, ivArrow);
    }
    // Only ivArrow is looked up, so this message can only name that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
