/*
 * Wraps the loading item layout, whose only bound view is its root LinearLayout. inflate inflates
 * without attaching, adds the view to the parent if asked, and hands it to bind, which casts the
 * root.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorbevo.home.R;

public final class WidgetLoadingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WidgetLoadingItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadingItemBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail first, so a null root is rejected explicitly; a
    // root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetLoadingItemBinding((LinearLayout) rootView);
  }
}
