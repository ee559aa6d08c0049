/*
 * Gives typed access to the video surface inside custom_dorbevo_video_view. inflate builds the
 * tree and bind checks for the single required child before wrapping it.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

/**
 * Binding for custom_dorbevo_video_view: a RelativeLayout root holding one SurfaceView.
 */
public final class CustomDorbevoVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView videoSurface;

  private CustomDorbevoVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView videoSurface) {
    this.rootView = rootView;
    this.videoSurface = videoSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDorbevoVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDorbevoVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and joins parent only through the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dorbevo_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDorbevoVideoViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // Only one view is required, so a layout without video_surface is the only way this bind
      // throws.
      id = R.id.video_surface;
      SurfaceView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      // The cast holds only while the layout root stays a RelativeLayout, matching getRoot's
      // return type.
      return new CustomDorbevoVideoViewBinding((RelativeLayout) rootView, videoSurface);
    }
    // getResourceName gives the full name of the missing id for the message; an id unknown to the
    // resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
