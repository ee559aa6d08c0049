/*
 * Holds typed references into the layout_wifi_scaning view tree: a LinearLayout root, a
 * LottieAnimationView, two TextViews and a nested binding for the included toolbar. bind looks up
 * four ids in order. For the toolbar it wraps the found view with MenuBarDorbevoBinding.bind
 * before going on. The first absent id stops the search and is named in a NullPointerException;
 * otherwise every public field is non-null.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorbevo.home.R;

public final class LayoutWifiScaningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Unlike the other fields, this is a binding object, not a view. Its own fields come from
   * MenuBarDorbevoBinding.bind on the view found at R.id.toolbar.
   */
  @NonNull
  public final MenuBarDorbevoBinding toolbar;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView tipText;

  private LayoutWifiScaningBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MenuBarDorbevoBinding toolbar,
      @NonNull TextView countDownText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.toolbar = toolbar;
    this.countDownText = countDownText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWifiScaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWifiScaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this layout's root rather than parent; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_wifi_scaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWifiScaningBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // A view at animation_view that is not a LottieAnimationView throws ClassCastException
      // rather than the missing-id exception.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and then wrapped. MenuBarDorbevoBinding.bind runs before tv_count_down
      // and tv_tip are looked up, so anything it throws surfaces ahead of their checks.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // id still holds R.id.toolbar during this call, but any failure inside it is thrown directly
      // and never reaches the message built below.
      MenuBarDorbevoBinding binding_toolbar = MenuBarDorbevoBinding.bind(toolbar);

      id = R.id.tv_count_down;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs only after all four lookups and the toolbar
      // wrap succeed.
      return new LayoutWifiScaningBinding((LinearLayout) rootView, animationView, binding_toolbar,
          countDownText, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
