/*
 * Binds activity_dorbevo_fireware_test through the same inflate-then-bind path: bind checks six
 * child IDs one after another, turns the include view into a MenuBarDorbevoBinding, and hands
 * everything to the private constructor along with the root cast to ConstraintLayout. The shared
 * id variable records the lookup in progress, so the exception raised after the labeled block
 * names the first ID that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

/**
 * Binding for activity_dorbevo_fireware_test. The include view is exposed as a nested
 * MenuBarDorbevoBinding. Once constructed, every field is non-null.
 */
public final class ActivityDorbevoFirewareTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerIpc;

  /**
   * Holds the binding returned by MenuBarDorbevoBinding.bind for the view under R.id.include, not
   * that view itself.
   */
  @NonNull
  public final MenuBarDorbevoBinding include;

  @NonNull
  public final ImageView ivNameNext;

  @NonNull
  public final View lineName;

  @NonNull
  public final TextView tvCameraAlias;

  @NonNull
  public final TextView tvLocationNameTitle;

  private ActivityDorbevoFirewareTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerIpc, @NonNull MenuBarDorbevoBinding include,
      @NonNull ImageView ivNameNext, @NonNull View lineName, @NonNull TextView tvCameraAlias,
      @NonNull TextView tvLocationNameTitle) {
    this.rootView = rootView;
    this.containerIpc = containerIpc;
    this.include = include;
    this.ivNameNext = ivNameNext;
    this.lineName = lineName;
    this.tvCameraAlias = tvCameraAlias;
    this.tvLocationNameTitle = tvLocationNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDorbevoFirewareTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDorbevoFirewareTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that parent only contributes layout params; attaching,
    // when asked, happens below.
    View root = inflater.inflate(R.layout.activity_dorbevo_fireware_test, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDorbevoFirewareTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerIpc;
      // First lookup; if containerIpc is missing, nothing else, the include among them, is bound.
      RelativeLayout containerIpc = ViewBindings.findChildViewById(rootView, id);
      if (containerIpc == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View because only its presence is checked here before it is passed on.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is created mid-sequence, so the remaining views are looked up only
      // after MenuBarDorbevoBinding.bind returns.
      MenuBarDorbevoBinding binding_include = MenuBarDorbevoBinding.bind(include);

      id = R.id.ivNameNext;
      ImageView ivNameNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNameNext == null) {
        break missingId;
      }

      id = R.id.lineName;
      View lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.tvCameraAlias;
      TextView tvCameraAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraAlias == null) {
        break missingId;
      }

      id = R.id.tvLocationNameTitle;
      TextView tvLocationNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationNameTitle == null) {
        break missingId;
      }

      // Cast at the end: a root that is not a ConstraintLayout fails with ClassCastException only
      // after every lookup has passed.
      return new ActivityDorbevoFirewareTestBinding((ConstraintLayout) rootView, containerIpc,
          binding_include, ivNameNext, lineName, tvCameraAlias, tvLocationNameTitle);
    }
    // Reached only through a break; e.g. with lineName absent, id was last set to R.id.lineName,
    // so the message ends with id/lineName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
