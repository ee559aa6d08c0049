/*
 * Binds the fragment_home layout to a typed object that combines plain child views with a nested
 * binding for an included menu bar. Inflate creates the tree and passes it to bind. Bind resolves
 * the children in a fixed order and wraps the menu bar's view in its own binding along the way. It
 * then either builds the object or throws an exception naming the first missing ID.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorbevo.home.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHomeList;

  /**
   * A nested binding rather than a view: callers reach the menu bar's own children through this
   * object, which is built from the view found under the ID homeMenuBar.
   */
  @NonNull
  public final MenuBarTyBinding homeMenuBar;

  @NonNull
  public final RecyclerView rcvHomeList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpTab;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHomeList, @NonNull MenuBarTyBinding homeMenuBar,
      @NonNull RecyclerView rcvHomeList, @NonNull TabLayout tabLayout, @NonNull ViewPager vpTab) {
    this.rootView = rootView;
    this.flHomeList = flHomeList;
    this.homeMenuBar = homeMenuBar;
    this.rcvHomeList = rcvHomeList;
    this.tabLayout = tabLayout;
    this.vpTab = vpTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout flHomeList = ViewBindings.findChildViewById(rootView, R.id.flHomeList);
      if (flHomeList == null) {
        id = R.id.flHomeList;
        break missingId;
      }
      // Looked up as a plain View because the included layout is wrapped afterwards by its own
      // bind.
      View homeMenuBar = ViewBindings.findChildViewById(rootView, R.id.homeMenuBar);
      if (homeMenuBar == null) {
        id = R.id.homeMenuBar;
        break missingId;
      }
      // Runs before the remaining lookups, so anything this nested bind raises surfaces before
      // rcvHomeList, tabLayout or vp_tab are checked.
      MenuBarTyBinding binding_homeMenuBar = MenuBarTyBinding.bind(homeMenuBar);
      RecyclerView rcvHomeList = ViewBindings.findChildViewById(rootView, R.id.rcvHomeList);
      if (rcvHomeList == null) {
        id = R.id.rcvHomeList;
        break missingId;
      }
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }
      // The field is vpTab but the ID is vp_tab, so the layout must keep the underscore form.
      ViewPager vpTab = ViewBindings.findChildViewById(rootView, R.id.vp_tab);
      if (vpTab == null) {
        id = R.id.vp_tab;
        break missingId;
      }
      return new FragmentHomeBinding((ConstraintLayout) rootView, flHomeList, binding_homeMenuBar,
          rcvHomeList, tabLayout, vpTab);
    }
    // This is the shared failure path. For a missing tabLayout, id is R.id.tabLayout and the
    // message reads "Missing required view with ID: <package>:id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
