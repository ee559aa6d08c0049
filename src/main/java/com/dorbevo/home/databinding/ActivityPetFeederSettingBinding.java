/*
 * Binds the activity_pet_feeder_setting layout: a remove button, a list, an empty-state group with
 * an image and a text, and an included toolbar, under a LinearLayout root. inflate produces the
 * tree and passes it to bind. bind resolves six ids in order and wraps the toolbar in
 * MenuBarDorbevoBinding. It returns a full instance or throws a NullPointerException naming the
 * first absent id. The empty-state views and the list are all required at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityPetFeederSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnRemove;

  @NonNull
  public final ImageView ivNoData;

  /**
   * ivNoData and tvNoData are found by searching from rootView, not from this layout, so neither
   * lookup depends on this field.
   */
  @NonNull
  public final ConstraintLayout layoutNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MenuBarDorbevoBinding toolbar;

  @NonNull
  public final TextView tvNoData;

  private ActivityPetFeederSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnRemove, @NonNull ImageView ivNoData,
      @NonNull ConstraintLayout layoutNoData, @NonNull RecyclerView recyclerView,
      @NonNull MenuBarDorbevoBinding toolbar, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivNoData = ivNoData;
    this.layoutNoData = layoutNoData;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetFeederSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetFeederSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; the manual addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pet_feeder_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetFeederSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing required view can be reported.
    int id;
    missingId: {
      id = R.id.btn_remove;
      FButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      ConstraintLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tv_no_data is checked, so an exception from the nested bind comes first and no
      // missing tv_no_data would be reported.
      MenuBarDorbevoBinding binding_toolbar = MenuBarDorbevoBinding.bind(toolbar);

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The LinearLayout cast on rootView comes after all lookups; a root of another type fails
      // here with ClassCastException.
      return new ActivityPetFeederSettingBinding((LinearLayout) rootView, btnRemove, ivNoData,
          layoutNoData, recyclerView, binding_toolbar, tvNoData);
    }
    // Example: if iv_no_data is missing, id was last set to R.id.iv_no_data and the message names
    // it. layout_no_data and the ids after it are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
