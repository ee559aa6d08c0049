/*
 * Binds the activity_cloud_device_select layout: an included menu bar, a RecyclerView and a text
 * view under a ConstraintLayout root. inflate builds the tree and passes it to bind, which finds
 * the three views by id in order and throws naming the first one missing.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityCloudDeviceSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Filled from R.id.include and wrapped in MenuBarDorbevoBinding; the field name and the id
   * differ.
   */
  @NonNull
  public final MenuBarDorbevoBinding includeMenuBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvInfo;

  /**
   * Only bind calls this, after all three lookups have returned non-null.
   */
  private ActivityCloudDeviceSelectBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MenuBarDorbevoBinding includeMenuBar, @NonNull RecyclerView rv,
      @NonNull TextView tvInfo) {
    this.rootLayout = rootLayout;
    this.includeMenuBar = includeMenuBar;
    this.rv = rv;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCloudDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false the root comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cloud_device_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudDeviceSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Wrapped right after the null check, so the nested binding is built only for a found
      // include.
      MenuBarDorbevoBinding binding_include = MenuBarDorbevoBinding.bind(include);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityCloudDeviceSelectBinding((ConstraintLayout) rootView, binding_include, rv,
          tvInfo);
    }
    // id is the one whose lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
