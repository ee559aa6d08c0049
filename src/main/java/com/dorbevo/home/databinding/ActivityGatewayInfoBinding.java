/*
 * Holds typed references to the views of the activity_gateway_info layout, and only bind builds
 * them. Both inflate overloads end in bind. bind looks up ten children by id in a fixed order,
 * wraps the included title bar in its nested binding, and passes everything to the private
 * constructor. Several fields are named differently from the ids they come from, so it is the ids
 * used in bind, not the field names, that must match the layout. The first missing child halts the
 * lookups and throws a NullPointerException carrying that id's resource name.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.LabelArrowItemView;
import com.dorbevo.home.widget.LabelGatewayItemView;
import com.dorbevo.home.widget.LabelTextArrowItemView;

public final class ActivityGatewayInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlGateway;

  @NonNull
  public final ImageView ivBar;

  @NonNull
  public final ImageView ivGateway;

  /**
   * Filled from id livGatewayFireware. All four item fields are read from liv-prefixed ids rather
   * than ids with their own names.
   */
  @NonNull
  public final LabelGatewayItemView gatewayFirewareItem;

  @NonNull
  public final LabelGatewayItemView gatewayIdItem;

  @NonNull
  public final LabelTextArrowItemView gatewayNameItem;

  @NonNull
  public final LabelArrowItemView gatewayStatusItem;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Wraps the include found under id titlebar, not a view that bears this field's name.
   */
  @NonNull
  public final MenuBarDorbevoBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances exist only once bind has found every view. The fields are final and set
   * exactly once here.
   */
  private ActivityGatewayInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlGateway, @NonNull ImageView ivBar, @NonNull ImageView ivGateway,
      @NonNull LabelGatewayItemView gatewayFirewareItem,
      @NonNull LabelGatewayItemView gatewayIdItem,
      @NonNull LabelTextArrowItemView gatewayNameItem,
      @NonNull LabelArrowItemView gatewayStatusItem, @NonNull TabLayout tabLayout,
      @NonNull MenuBarDorbevoBinding titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ctlGateway = ctlGateway;
    this.ivBar = ivBar;
    this.ivGateway = ivGateway;
    this.gatewayFirewareItem = gatewayFirewareItem;
    this.gatewayIdItem = gatewayIdItem;
    this.gatewayNameItem = gatewayNameItem;
    this.gatewayStatusItem = gatewayStatusItem;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root and it is not attached. The
    // caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that inflate returns the new root rather than the parent, which
    // bind needs. The parent is still passed so the root's LayoutParams fit it.
    View root = inflater.inflate(R.layout.activity_gateway_info, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent. With parent null and attachToParent true, addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the missing view.
    // Example: ctlGateway and ivBar are found, then ivGateway is not. id is then R.id.ivGateway,
    // the check breaks, and the message names ivGateway.
    missingId: {
      id = R.id.ctlGateway;
      ConstraintLayout ctlGateway = ViewBindings.findChildViewById(rootView, id);
      if (ctlGateway == null) {
        break missingId;
      }

      id = R.id.ivBar;
      ImageView ivBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBar == null) {
        break missingId;
      }

      id = R.id.ivGateway;
      ImageView ivGateway = ViewBindings.findChildViewById(rootView, id);
      if (ivGateway == null) {
        break missingId;
      }

      id = R.id.livGatewayFireware;
      // The target type comes from the local declaration. If the view found under this id is
      // another class, assignment throws ClassCastException rather than yielding null.
      LabelGatewayItemView gatewayFirewareItem = ViewBindings.findChildViewById(rootView, id);
      if (gatewayFirewareItem == null) {
        break missingId;
      }

      id = R.id.livGatewayId;
      LabelGatewayItemView gatewayIdItem = ViewBindings.findChildViewById(rootView, id);
      if (gatewayIdItem == null) {
        break missingId;
      }

      id = R.id.livGatewayName;
      LabelTextArrowItemView gatewayNameItem = ViewBindings.findChildViewById(rootView, id);
      if (gatewayNameItem == null) {
        break missingId;
      }

      id = R.id.livGatewayStatus;
      LabelArrowItemView gatewayStatusItem = ViewBindings.findChildViewById(rootView, id);
      if (gatewayStatusItem == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The id is titlebar with a lowercase b, while the field is titleBar. The included layout is
      // bound through MenuBarDorbevoBinding, which checks its own children.
      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The nested bind runs before viewPager is checked, so its failure takes precedence over a
      // missing viewPager.
      MenuBarDorbevoBinding binding_titleBar = MenuBarDorbevoBinding.bind(titlebar);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other type throws
      // ClassCastException, and only after every lookup has passed.
      return new ActivityGatewayInfoBinding((ConstraintLayout) rootView, ctlGateway, ivBar,
          ivGateway, gatewayFirewareItem, gatewayIdItem, gatewayNameItem, gatewayStatusItem,
          tabLayout, binding_titleBar, viewPager);
    }
    // getResourceName yields the package:type/entry form for the id. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
