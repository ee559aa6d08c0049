/*
 * Binds activity_message, whose LinearLayout root holds an included menu bar and the rvDeviceMsg
 * RecyclerView. Both inflate overloads funnel into bind, which finds include2, wraps it in a
 * MenuBarDorbevoBinding and then finds rvDeviceMsg. If either lookup fails, bind throws and names
 * the first absent ID.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included menu bar found under ID include2, not the bare View.
   */
  @NonNull
  public final MenuBarDorbevoBinding include2;

  @NonNull
  public final RecyclerView rvDeviceMsg;

  private ActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MenuBarDorbevoBinding include2, @NonNull RecyclerView rvDeviceMsg) {
    this.rootView = rootView;
    this.include2 = include2;
    this.rvDeviceMsg = rvDeviceMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the layout root; attaching happens in the next
    // step when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Wrapping happens before rvDeviceMsg is looked up, so include2 must resolve first; if both
      // are absent, the error names include2.
      MenuBarDorbevoBinding binding_include2 = MenuBarDorbevoBinding.bind(include2);

      id = R.id.rvDeviceMsg;
      RecyclerView rvDeviceMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceMsg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityMessageBinding((LinearLayout) rootView, binding_include2, rvDeviceMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
