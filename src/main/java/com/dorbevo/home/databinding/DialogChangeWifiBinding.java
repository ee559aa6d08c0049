/*
 * Binds the dialog_change_wifi layout, whose ConstraintLayout root holds a Lottie animation view,
 * a close image, a RecyclerView and a text view. inflate builds the tree and passes it to bind.
 * bind resolves the four children in a fixed order and returns a binding only when all are
 * present; otherwise it throws naming the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorbevo.home.R;

public final class DialogChangeWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Lottie view is required like the others, so a layout without animation_view cannot be
   * bound.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChangeWifi;

  private DialogChangeWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView btnClose,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvChangeWifi) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.tvChangeWifi = tvChangeWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.dialog_change_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeWifiBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // The ids here use underscores, so field names differ from their ids, for example btnClose
      // comes from btn_close.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_change_wifi;
      TextView tvChangeWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWifi == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeeded; a root that is not a
      // ConstraintLayout fails with ClassCastException here.
      return new DialogChangeWifiBinding((ConstraintLayout) rootView, animationView, btnClose,
          recyclerView, tvChangeWifi);
    }
    // For example, with recycler_view and tv_change_wifi both absent, id still holds
    // recycler_view, so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
