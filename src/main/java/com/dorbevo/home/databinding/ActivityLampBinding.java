/*
 * Binds the activity_lamp layout, whose root must be a ConstraintLayout holding a TextView with id
 * tvOffline and a CanScrollViewPager with id viewpager. Both inflate overloads inflate the layout
 * and hand its root to bind, which either returns a binding with every field set or throws.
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
import com.dorbevo.home.widget.CanScrollViewPager;

public final class ActivityLampBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final CanScrollViewPager viewpager;

  private ActivityLampBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOffline,
      @NonNull CanScrollViewPager viewpager) {
    this.rootView = rootView;
    this.tvOffline = tvOffline;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the layout root gets no layout params from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityLampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent.
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_lamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLampBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CanScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed in is a ConstraintLayout.
      return new ActivityLampBinding((ConstraintLayout) rootView, tvOffline, viewpager);
    }
    // id still holds the last id assigned before the break. For example, if tvOffline is found but
    // viewpager is absent, the message carries viewpager's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
