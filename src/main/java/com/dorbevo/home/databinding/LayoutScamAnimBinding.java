/*
 * Binds layout_scam_anim, a RelativeLayout root with one GifImageView under the id givScanFrame,
 * to an object exposing that view as scanFrame. inflate creates the tree and hands it to bind,
 * which either returns the binding or throws when the GIF view is absent.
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

public final class LayoutScamAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView scanFrame;

  private LayoutScamAnimBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView scanFrame) {
    this.rootView = rootView;
    this.scanFrame = scanFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScamAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScamAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is added through
    // parent.addView after inflation.
    View root = inflater.inflate(R.layout.layout_scam_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScamAnimBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.givScanFrame;
      GifImageView scanFrame = ViewBindings.findChildViewById(rootView, id);
      if (scanFrame == null) {
        break missingId;
      }

      // The only lookup succeeded; the root must be a RelativeLayout or the cast throws a
      // ClassCastException.
      return new LayoutScamAnimBinding((RelativeLayout) rootView, scanFrame);
    }
    // Reached only when givScanFrame is missing, since it is the single id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
