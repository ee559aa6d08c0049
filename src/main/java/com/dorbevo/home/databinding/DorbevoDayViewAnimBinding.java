/*
 * Wraps the day-animation layout, whose LinearLayout root holds one required ImageView found by
 * ID. Both inflate overloads end in bind. bind looks up the child, casts the root and builds the
 * holder. If the child is not found, bind throws a NullPointerException naming its resource. The
 * holder's references are final and do not change after construction.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

/**
 * Holds the views of R.layout.dorbevo_day_view_anim. animContainer is the root LinearLayout, not a
 * separate child.
 */
public final class DorbevoDayViewAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout animContainer;

  @NonNull
  public final ImageView dorbevoDayAnimLogo;

  /**
   * Private, so instances come only from bind, after the required child has been found.
   */
  private DorbevoDayViewAnimBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout animContainer, @NonNull ImageView dorbevoDayAnimLogo) {
    this.rootView = rootView;
    this.animContainer = animContainer;
    this.dorbevoDayAnimLogo = dorbevoDayAnimLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root from its XML attributes.
   */
  @NonNull
  public static DorbevoDayViewAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false, so the call returns the layout's own root rather
   * than parent. Passing parent still lets the inflater build layout params for that root. When
   * attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static DorbevoDayViewAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dorbevo_day_view_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbevoDayViewAnimBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found.
    int id;
    missingId: {
      id = R.id.dorbevo_day_anim_logo;
      ImageView dorbevoDayAnimLogo = ViewBindings.findChildViewById(rootView, id);
      if (dorbevoDayAnimLogo == null) {
        break missingId;
      }

      LinearLayout animContainer = (LinearLayout) rootView;

      // The root casts run only after the lookup succeeds, so a root that is not a LinearLayout
      // gives ClassCastException, not the missing-view message.
      return new DorbevoDayViewAnimBinding((LinearLayout) rootView, animContainer, dorbevoDayAnimLogo);
    }
    // Reached only through the break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
