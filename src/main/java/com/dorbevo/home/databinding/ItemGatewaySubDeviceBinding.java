/*
 * Wraps the item_gateway_sub_device layout, a ConstraintLayout row with nine required children
 * covering an info bar, an offline container with its tip, link and wifi icons, a wifi level text,
 * a name and two rounded images. The inflate overloads create the tree and hand it to bind, which
 * casts the root, then resolves the children one by one in a fixed order. Callers read the public
 * fields after binding; the first child not found aborts with a NullPointerException naming its
 * resource.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.R;

public final class ItemGatewaySubDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as rootView, filled from one cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout infoBar;

  @NonNull
  public final ConstraintLayout offlineContainer;

  @NonNull
  public final ImageView link;

  /**
   * Both this and background are RoundedImageView, a widget from the shared common module, not the
   * platform ImageView.
   */
  @NonNull
  public final RoundedImageView thumbnail;

  @NonNull
  public final RoundedImageView background;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView offlineTip;

  @NonNull
  public final TextView wifiLevel;

  @NonNull
  public final ImageView wifiMark;

  /**
   * Private so every instance comes through bind, which has found all nine children first.
   */
  private ItemGatewaySubDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout infoBar,
      @NonNull ConstraintLayout offlineContainer, @NonNull ImageView link,
      @NonNull RoundedImageView thumbnail, @NonNull RoundedImageView background,
      @NonNull TextView name, @NonNull TextView offlineTip, @NonNull TextView wifiLevel,
      @NonNull ImageView wifiMark) {
    this.rootView = rootView;
    this.container = container;
    this.infoBar = infoBar;
    this.offlineContainer = offlineContainer;
    this.link = link;
    this.thumbnail = thumbnail;
    this.background = background;
    this.name = name;
    this.offlineTip = offlineTip;
    this.wifiLevel = wifiLevel;
    this.wifiMark = wifiMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewaySubDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatewaySubDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false keeps layout params from the parent while returning the item
    // root itself instead of the parent.
    View root = inflater.inflate(R.layout.item_gateway_sub_device, parent, false);
    if (attachToParent) {
      // Only done when asked, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewaySubDeviceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any missing-view check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here id is updated before each search, so after a break it names the view that was
      // missing; e.g. if ivLink is absent, the error names ivLink and the six lookups after it are
      // skipped.
      id = R.id.containerInfoBarDevice;
      LinearLayout infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }

      id = R.id.containerOffline;
      ConstraintLayout offlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineContainer == null) {
        break missingId;
      }

      id = R.id.ivLink;
      ImageView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      // findChildViewById is generic and returns whatever view has this id; if it is not a
      // RoundedImageView, the assignment throws ClassCastException rather than the missing-view
      // error.
      RoundedImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.roundedBackGround;
      RoundedImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvOfflineTip;
      TextView offlineTip = ViewBindings.findChildViewById(rootView, id);
      if (offlineTip == null) {
        break missingId;
      }

      id = R.id.tvWifiLevel;
      TextView wifiLevel = ViewBindings.findChildViewById(rootView, id);
      if (wifiLevel == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all nine were found.
      id = R.id.wifiMark;
      ImageView wifiMark = ViewBindings.findChildViewById(rootView, id);
      if (wifiMark == null) {
        break missingId;
      }

      return new ItemGatewaySubDeviceBinding((ConstraintLayout) rootView, container, infoBar,
          offlineContainer, link, thumbnail, background, name, offlineTip, wifiLevel, wifiMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
