/*
 * Gives typed access to layout_live_video_panel: a control-panel icon, five guide icons named top,
 * bottom, left, right and center, a tip text and a bottom container view. inflate builds the
 * layout and hands its root to bind. bind looks up eight children by id once and either returns a
 * binding or throws, naming the first absent id. The container field is the root itself, so
 * container and getRoot return the same RelativeLayout.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class LayoutLiveVideoPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView controlPanelIcon;

  /**
   * Same object as rootView, because bind assigns the cast root rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView bottomGuideIcon;

  @NonNull
  public final ImageView centerGuideIcon;

  @NonNull
  public final ImageView leftGuideIcon;

  @NonNull
  public final ImageView rightGuideIcon;

  @NonNull
  public final ImageView topGuideIcon;

  @NonNull
  public final TextView guideTip;

  /**
   * Typed as plain View, so whatever widget carries vPlayGuideContainerBottom satisfies the lookup
   * without any cast failing.
   */
  @NonNull
  public final View bottomGuideContainer;

  private LayoutLiveVideoPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView controlPanelIcon, @NonNull RelativeLayout container,
      @NonNull ImageView bottomGuideIcon, @NonNull ImageView centerGuideIcon,
      @NonNull ImageView leftGuideIcon, @NonNull ImageView rightGuideIcon,
      @NonNull ImageView topGuideIcon, @NonNull TextView guideTip,
      @NonNull View bottomGuideContainer) {
    this.rootView = rootView;
    this.controlPanelIcon = controlPanelIcon;
    this.container = container;
    this.bottomGuideIcon = bottomGuideIcon;
    this.centerGuideIcon = centerGuideIcon;
    this.leftGuideIcon = leftGuideIcon;
    this.rightGuideIcon = rightGuideIcon;
    this.topGuideIcon = topGuideIcon;
    this.guideTip = guideTip;
    this.bottomGuideContainer = bottomGuideContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveVideoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveVideoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.layout_live_video_panel, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveVideoPanelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null from any lookup jumps past the return to the throw, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.ivPlayerGuideControlPanel;
      ImageView controlPanelIcon = ViewBindings.findChildViewById(rootView, id);
      if (controlPanelIcon == null) {
        break missingId;
      }

      // This sits between lookups but is not one. A root of the wrong class throws
      // ClassCastException here, before any of the guide icons or later ids are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.playerGuideIconBottom;
      ImageView bottomGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideIcon == null) {
        break missingId;
      }

      id = R.id.playerGuideIconCenter;
      ImageView centerGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideIcon == null) {
        break missingId;
      }

      id = R.id.playerGuideIconLeft;
      ImageView leftGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideIcon == null) {
        break missingId;
      }

      id = R.id.playerGuideIconRight;
      ImageView rightGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideIcon == null) {
        break missingId;
      }

      id = R.id.playerGuideIconTop;
      ImageView topGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (topGuideIcon == null) {
        break missingId;
      }

      id = R.id.tvPlayerGuideTip;
      TextView guideTip = ViewBindings.findChildViewById(rootView, id);
      if (guideTip == null) {
        break missingId;
      }

      id = R.id.vPlayGuideContainerBottom;
      View bottomGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideContainer == null) {
        break missingId;
      }

      return new LayoutLiveVideoPanelBinding((RelativeLayout) rootView, controlPanelIcon, container,
          bottomGuideIcon, centerGuideIcon, leftGuideIcon, rightGuideIcon, topGuideIcon, guideTip,
          bottomGuideContainer);
    }
    // For example, if playerGuideIconLeft is absent, the checks stop there, and the message names
    // it even when later ids such as tvPlayerGuideTip are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
