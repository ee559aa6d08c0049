/*
 * Wraps the views of the activity_dorbevo_multi_live layout in one object with a typed field per
 * view. inflate builds the view tree from the layout resource, optionally adds it to a parent,
 * then hands it to bind. bind looks up six ids under the root in a fixed order and wraps the
 * included menu bar in a MenuBarSortBinding. It then either returns a complete instance or throws
 * for the first id it cannot find. The root view fills both rootView and the public
 * constraintLayout field.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.LandscapeCircle;
import com.dorbevo.home.widget.DorbevoMultiPushView;

/**
 * Holds typed references to the views of activity_dorbevo_multi_live. Every field is non-null once
 * bind returns, because bind throws instead of building a partial instance.
 */
public final class ActivityDorbevoMultiLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerRotateScreen;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LandscapeCircle landscapeCircle;

  @NonNull
  public final DorbevoMultiPushView dorbevoMultiPushView;

  /**
   * Holds the nested binding built from the view found under R.id.playerMenuBar, not that raw
   * view.
   */
  @NonNull
  public final MenuBarSortBinding playerMenuBar;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDorbevoMultiLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerRotateScreen, @NonNull ConstraintLayout constraintLayout,
      @NonNull LandscapeCircle landscapeCircle, @NonNull DorbevoMultiPushView dorbevoMultiPushView,
      @NonNull MenuBarSortBinding playerMenuBar, @NonNull RecyclerView rvDeviceList,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.containerRotateScreen = containerRotateScreen;
    this.constraintLayout = constraintLayout;
    this.landscapeCircle = landscapeCircle;
    this.dorbevoMultiPushView = dorbevoMultiPushView;
    this.playerMenuBar = playerMenuBar;
    this.rvDeviceList = rvDeviceList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDorbevoMultiLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree is attached nowhere, and its root gets no LayoutParams derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDorbevoMultiLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; parent only supplies LayoutParams, and attaching
    // is done by hand below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException. The view is added before bind runs, so if bind throws, the view
    // stays in parent.
    View root = inflater.inflate(R.layout.activity_dorbevo_multi_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDorbevoMultiLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing required view can be reported.
    int id;
    missingId: {
      id = R.id.containerRotateScreen;
      LinearLayout containerRotateScreen = ViewBindings.findChildViewById(rootView, id);
      if (containerRotateScreen == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged; the root is cast directly. A root that is
      // not a ConstraintLayout throws ClassCastException, but only once containerRotateScreen has
      // been found, since that check comes first.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.landscapeCircle;
      LandscapeCircle landscapeCircle = ViewBindings.findChildViewById(rootView, id);
      if (landscapeCircle == null) {
        break missingId;
      }

      id = R.id.dorbevoMultiPushView;
      DorbevoMultiPushView dorbevoMultiPushView = ViewBindings.findChildViewById(rootView, id);
      if (dorbevoMultiPushView == null) {
        break missingId;
      }

      id = R.id.playerMenuBar;
      View playerMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (playerMenuBar == null) {
        break missingId;
      }
      // Called outside the null-check chain, so any exception from the nested bind leaves this
      // method unchanged, with no message from this class.
      MenuBarSortBinding binding_playerMenuBar = MenuBarSortBinding.bind(playerMenuBar);

      id = R.id.rvDeviceList;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDorbevoMultiLiveBinding((ConstraintLayout) rootView, containerRotateScreen,
          constraintLayout, landscapeCircle, dorbevoMultiPushView, binding_playerMenuBar,
          rvDeviceList, viewPager);
    }
    // id still holds the value set just before the failing check. Example: if rvDeviceList is
    // absent, the break follows id = R.id.rvDeviceList, so the message ends in the
    // package:id/rvDeviceList name that getResourceName returns, and viewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
