/*
 * Binds the photo-source popup layout: a LinearLayout root with three FButton views and a
 * LinearLayout container, each found by ID. inflate produces the tree and forwards its root to
 * bind. bind checks the four children in order, casts the root and builds a holder with fixed
 * references. The first child not found stops binding with a NullPointerException naming that
 * resource.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class PopSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnAlbum;

  @NonNull
  public final FButton btnCancel;

  @NonNull
  public final FButton btnTakePhoto;

  @NonNull
  public final LinearLayout containerBtn;

  private PopSelectPhotoBinding(@NonNull LinearLayout rootView, @NonNull FButton btnAlbum,
      @NonNull FButton btnCancel, @NonNull FButton btnTakePhoto,
      @NonNull LinearLayout containerBtn) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnCancel = btnCancel;
    this.btnTakePhoto = btnTakePhoto;
    this.containerBtn = containerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false returns the layout root that bind expects. addView then attaches
   * it, so parent cannot be null when attachToParent is true.
   */
  @NonNull
  public static PopSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectPhotoBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found.
    int id;
    // The order is btnAlbum, btnCancel, btnTakePhoto, then containerBtn. For example, if only
    // containerBtn is missing, three lookups succeed and the message names containerBtn.
    missingId: {
      id = R.id.btnAlbum;
      // The generic lookup result is cast to FButton at this assignment. A view with this ID but
      // of another class throws ClassCastException instead of taking the break.
      FButton btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      FButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      FButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.containerBtn;
      LinearLayout containerBtn = ViewBindings.findChildViewById(rootView, id);
      if (containerBtn == null) {
        break missingId;
      }

      return new PopSelectPhotoBinding((LinearLayout) rootView, btnAlbum, btnCancel, btnTakePhoto,
          containerBtn);
    }
    // Reached only through a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
