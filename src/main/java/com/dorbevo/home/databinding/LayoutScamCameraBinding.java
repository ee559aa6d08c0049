/*
 * Holds typed references into the layout_scam_camera view tree: its RelativeLayout root and one
 * required GifImageView child. Both inflate overloads end in bind, which looks up that child and
 * either builds the binding or throws with the missing id's resource name.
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

import com.dorbevo.home.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutScamCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView scanFrame;

  private LayoutScamCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView scanFrame) {
    this.rootView = rootView;
    this.scanFrame = scanFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScamCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScamCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because inflate would otherwise return parent itself, which
    // bind would then cast and search. Attaching is done by hand below, so passing true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_scam_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScamCameraBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.givScanFrame;
      GifImageView scanFrame = ViewBindings.findChildViewById(rootView, id);
      if (scanFrame == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type throws
      // ClassCastException here, even after the child was found.
      return new LayoutScamCameraBinding((RelativeLayout) rootView, scanFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
