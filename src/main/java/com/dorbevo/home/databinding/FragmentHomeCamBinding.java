/*
 * Binds the fragment_home_cam layout to a typed object holding seventeen child references. Two of
 * them are nested bindings for included layouts: a MenuHomeCamBinding and an ItemHomeEmptyBinding.
 * Inflate creates the tree and passes its root to bind. Bind looks up every child in alphabetical
 * order of the field names, wraps each included view in its own binding as soon as it is found,
 * and throws on the first ID it cannot resolve. Callers then use the public fields, and the object
 * keeps no other state and does no work after construction.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeCamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clsCloudActive and cslCloudInfo are spelled with different prefixes, and each matches its ID
   * exactly, so keep the spelling on both sides when editing either one.
   */
  @NonNull
  public final ConstraintLayout clsCloudActive;

  @NonNull
  public final SmartRefreshLayout contentFrame;

  @NonNull
  public final ConstraintLayout cslCloudInfo;

  /**
   * The two RecyclerViews, deviceRcv and gatewayRcv, are both required, so the layout must keep
   * both IDs.
   */
  @NonNull
  public final RecyclerView deviceRcv;

  @NonNull
  public final RecyclerView gatewayRcv;

  /**
   * A nested binding built from the view under the ID homeMenuBar. Its type differs from the menu
   * bar binding in FragmentHomeBinding, even though the ID is the same.
   */
  @NonNull
  public final MenuHomeCamBinding homeMenuBar;

  @NonNull
  public final ImageView ivLogoPro;

  @NonNull
  public final ImageView ivMultiLive;

  @NonNull
  public final ImageView ivRightCloud;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final NestedScrollView swipeTarget;

  @NonNull
  public final TextView tvActiveDes;

  @NonNull
  public final TextView tvCamTitle;

  @NonNull
  public final TextView tvCloudActive;

  @NonNull
  public final TextView tvHubTitle;

  @NonNull
  public final TextView tvSubscribeStatus;

  @NonNull
  public final ItemHomeEmptyBinding vEmpty;

  /**
   * Only bind calls this, and only after all seventeen lookups have returned non-null views, which
   * is what the NonNull annotations on the parameters rely on.
   */
  private FragmentHomeCamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clsCloudActive, @NonNull SmartRefreshLayout contentFrame,
      @NonNull ConstraintLayout cslCloudInfo, @NonNull RecyclerView deviceRcv,
      @NonNull RecyclerView gatewayRcv, @NonNull MenuHomeCamBinding homeMenuBar,
      @NonNull ImageView ivLogoPro, @NonNull ImageView ivMultiLive,
      @NonNull ImageView ivRightCloud, @NonNull ImageView ivSort,
      @NonNull NestedScrollView swipeTarget, @NonNull TextView tvActiveDes,
      @NonNull TextView tvCamTitle, @NonNull TextView tvCloudActive, @NonNull TextView tvHubTitle,
      @NonNull TextView tvSubscribeStatus, @NonNull ItemHomeEmptyBinding vEmpty) {
    this.rootView = rootView;
    this.clsCloudActive = clsCloudActive;
    this.contentFrame = contentFrame;
    this.cslCloudInfo = cslCloudInfo;
    this.deviceRcv = deviceRcv;
    this.gatewayRcv = gatewayRcv;
    this.homeMenuBar = homeMenuBar;
    this.ivLogoPro = ivLogoPro;
    this.ivMultiLive = ivMultiLive;
    this.ivRightCloud = ivRightCloud;
    this.ivSort = ivSort;
    this.swipeTarget = swipeTarget;
    this.tvActiveDes = tvActiveDes;
    this.tvCamTitle = tvCamTitle;
    this.tvCloudActive = tvCloudActive;
    this.tvHubTitle = tvHubTitle;
    this.tvSubscribeStatus = tvSubscribeStatus;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the inflater returns its own root rather than the
    // parent. The parent, when given, only supplies layout parameters, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_cam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCamBinding bind(@NonNull View rootView) {
    // Assigned only by the failure branches, just before they break out of the labeled block.
    int id;
    missingId: {
      ConstraintLayout clsCloudActive = ViewBindings.findChildViewById(rootView, R.id.clsCloudActive);
      if (clsCloudActive == null) {
        id = R.id.clsCloudActive;
        break missingId;
      }
      // content_frame and swipe_target use underscores while every other ID here is camel case, so
      // these two do not match their field names letter for letter.
      SmartRefreshLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.content_frame);
      if (contentFrame == null) {
        id = R.id.content_frame;
        break missingId;
      }
      ConstraintLayout cslCloudInfo = ViewBindings.findChildViewById(rootView, R.id.cslCloudInfo);
      if (cslCloudInfo == null) {
        id = R.id.cslCloudInfo;
        break missingId;
      }
      RecyclerView deviceRcv = ViewBindings.findChildViewById(rootView, R.id.deviceRcv);
      if (deviceRcv == null) {
        id = R.id.deviceRcv;
        break missingId;
      }
      RecyclerView gatewayRcv = ViewBindings.findChildViewById(rootView, R.id.gatewayRcv);
      if (gatewayRcv == null) {
        id = R.id.gatewayRcv;
        break missingId;
      }
      View homeMenuBar = ViewBindings.findChildViewById(rootView, R.id.homeMenuBar);
      if (homeMenuBar == null) {
        id = R.id.homeMenuBar;
        break missingId;
      }
      // This nested bind runs right away, before ivLogoPro and the later views are looked up, so
      // any exception from the included menu bar comes ahead of any later missing ID.
      MenuHomeCamBinding binding_homeMenuBar = MenuHomeCamBinding.bind(homeMenuBar);
      ImageView ivLogoPro = ViewBindings.findChildViewById(rootView, R.id.ivLogoPro);
      if (ivLogoPro == null) {
        id = R.id.ivLogoPro;
        break missingId;
      }
      ImageView ivMultiLive = ViewBindings.findChildViewById(rootView, R.id.ivMultiLive);
      if (ivMultiLive == null) {
        id = R.id.ivMultiLive;
        break missingId;
      }
      ImageView ivRightCloud = ViewBindings.findChildViewById(rootView, R.id.ivRightCloud);
      if (ivRightCloud == null) {
        id = R.id.ivRightCloud;
        break missingId;
      }
      ImageView ivSort = ViewBindings.findChildViewById(rootView, R.id.ivSort);
      if (ivSort == null) {
        id = R.id.ivSort;
        break missingId;
      }
      NestedScrollView swipeTarget = ViewBindings.findChildViewById(rootView, R.id.swipe_target);
      if (swipeTarget == null) {
        id = R.id.swipe_target;
        break missingId;
      }
      TextView tvActiveDes = ViewBindings.findChildViewById(rootView, R.id.tvActiveDes);
      if (tvActiveDes == null) {
        id = R.id.tvActiveDes;
        break missingId;
      }
      TextView tvCamTitle = ViewBindings.findChildViewById(rootView, R.id.tvCamTitle);
      if (tvCamTitle == null) {
        id = R.id.tvCamTitle;
        break missingId;
      }
      TextView tvCloudActive = ViewBindings.findChildViewById(rootView, R.id.tvCloudActive);
      if (tvCloudActive == null) {
        id = R.id.tvCloudActive;
        break missingId;
      }
      TextView tvHubTitle = ViewBindings.findChildViewById(rootView, R.id.tvHubTitle);
      if (tvHubTitle == null) {
        id = R.id.tvHubTitle;
        break missingId;
      }
      TextView tvSubscribeStatus = ViewBindings.findChildViewById(rootView, R.id.tvSubscribeStatus);
      if (tvSubscribeStatus == null) {
        id = R.id.tvSubscribeStatus;
        break missingId;
      }
      View vEmpty = ViewBindings.findChildViewById(rootView, R.id.vEmpty);
      if (vEmpty == null) {
        id = R.id.vEmpty;
        break missingId;
      }
      // The last step before construction wraps the included vEmpty view in its own binding, so
      // any exception from it comes after every plain child has been found.
      ItemHomeEmptyBinding binding_vEmpty = ItemHomeEmptyBinding.bind(vEmpty);
      // The cast assumes the root is a ConstraintLayout. Any other root type throws a
      // ClassCastException here, even though all the children were found.
      return new FragmentHomeCamBinding((ConstraintLayout) rootView, clsCloudActive, contentFrame,
          cslCloudInfo, deviceRcv, gatewayRcv, binding_homeMenuBar, ivLogoPro, ivMultiLive,
          ivRightCloud, ivSort, swipeTarget, tvActiveDes, tvCamTitle, tvCloudActive, tvHubTitle,
          tvSubscribeStatus, binding_vEmpty);
    }
    // For a missing tvHubTitle, id holds R.id.tvHubTitle and the message reads "Missing required
    // view with ID: <package>:id/tvHubTitle". Only that first missing ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
