/*
 * Binds the two required children of the activity_landscape_live layout, a LandscapeCircle and a
 * ViewPager, under a RelativeLayout root. inflate builds the hierarchy and passes it to bind,
 * which resolves each child by id and constructs the binding only if both are found.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.LandscapeCircle;

public final class ActivityLandscapeLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.viewGroup, so the field name and the layout id differ; renaming either one
   * requires updating the lookup in bind.
   */
  @NonNull
  public final LandscapeCircle circleView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityLandscapeLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull LandscapeCircle circleView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandscapeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandscapeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_landscape_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandscapeLiveBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.viewGroup;
      LandscapeCircle circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      // If circleView was found but this lookup fails, the error names the view_page entry,
      // because id was reassigned just above.
      id = R.id.view_page;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both children are known to be non-null here; only the root cast can still fail.
      return new ActivityLandscapeLiveBinding((RelativeLayout) rootView, circleView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
