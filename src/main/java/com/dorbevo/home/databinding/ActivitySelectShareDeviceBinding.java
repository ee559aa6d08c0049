/*
 * Binds the share-device selection layout, a LinearLayout holding the menu bar, a RecyclerView
 * list and a tip TextView. inflate builds the tree and gives its root to bind. bind resolves the
 * three IDs in order and stores the results in final fields, wrapping the menu bar in its own
 * binding. A missing ID stops binding with a NullPointerException naming that resource, so a
 * returned instance never holds a null view.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivitySelectShareDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView tip;

  private ActivitySelectShareDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull RecyclerView deviceList,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.menuBar = menuBar;
    this.deviceList = deviceList;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the inflated root as the object that bind receives. parent must
    // be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_select_share_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectShareDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from IDs: createGroupMenuBar fills menuBar, rcvCreateGroupDevice fills
      // deviceList and tvCreateGroupTip fills tip. The layout must define these exact IDs.
      id = R.id.createGroupMenuBar;
      View createGroupMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (createGroupMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_createGroupMenuBar = MenuBarDorbevoBinding.bind(createGroupMenuBar);

      id = R.id.rcvCreateGroupDevice;
      RecyclerView rcvCreateGroupDevice = ViewBindings.findChildViewById(rootView, id);
      if (rcvCreateGroupDevice == null) {
        break missingId;
      }

      id = R.id.tvCreateGroupTip;
      TextView tvCreateGroupTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroupTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed; any other root type throws
      // ClassCastException.
      return new ActivitySelectShareDeviceBinding((LinearLayout) rootView,
          binding_createGroupMenuBar, rcvCreateGroupDevice, tvCreateGroupTip);
    }
    // id still holds the last ID assigned before the break, which is the one whose view was not
    // found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
