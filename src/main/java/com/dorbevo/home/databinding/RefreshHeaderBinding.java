/*
 * Binds the refresh header layout, whose root is a RefreshHeaderView with one ImageView child.
 * Each inflate overload hands the root to bind, which looks up ivArrow, casts the root and returns
 * the holder. If ivArrow is absent, a NullPointerException names the missing resource.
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
import com.dorbevo.home.widget.RefreshHeaderView;

public final class RefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RefreshHeaderView rootView;

  @NonNull
  public final ImageView ivArrow;

  private RefreshHeaderBinding(@NonNull RefreshHeaderView rootView, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
  }

  /**
   * Typed as RefreshHeaderView, so callers can use that class's members on the root without a
   * cast.
   */
  @Override
  @NonNull
  public RefreshHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach stays false so the layout root is what bind receives. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshHeaderBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // A root of any type other than RefreshHeaderView fails this cast with ClassCastException.
      return new RefreshHeaderBinding((RefreshHeaderView) rootView, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
