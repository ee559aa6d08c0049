/*
 * Binds activity_no_cloud, whose root is a ConstraintLayout holding a done button, an included
 * menu bar, a cloud ImageView and an info TextView. bind searches for the four IDs in order and
 * turns the include into a MenuBarDorbevoBinding. It builds the binding only when all four are
 * found; otherwise it throws with the missing ID's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityNoCloudBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind requires the root to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final MenuBarDorbevoBinding include;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final TextView tvInfo;

  /**
   * Private, so bind is the only way to get an instance, and bind fills every field.
   */
  private ActivityNoCloudBinding(@NonNull ConstraintLayout rootView, @NonNull FButton btnDone,
      @NonNull MenuBarDorbevoBinding include, @NonNull ImageView ivCloud, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.include = include;
    this.ivCloud = ivCloud;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_no_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoCloudBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      // btnDone is checked first; if both btnDone and tvInfo are absent, the message names
      // btnDone.
      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // include is an included layout and is wrapped in its own MenuBarDorbevoBinding.
      MenuBarDorbevoBinding binding_include = MenuBarDorbevoBinding.bind(include);

      id = R.id.ivCloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ActivityNoCloudBinding((ConstraintLayout) rootView, btnDone, binding_include,
          ivCloud, tvInfo);
    }
    // Built only on the failure path, from the ID left by the last lookup that ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
