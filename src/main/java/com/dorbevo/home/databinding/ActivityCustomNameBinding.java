/*
 * Binds the activity_custom_name layout, whose ConstraintLayout root holds a ScrollView container,
 * an InputFrameView, a device ImageView, an FButton and an included menu bar. inflate builds the
 * view tree and passes its root to bind. bind looks up the five children in turn, wraps the menu
 * bar in its own binding, and only then constructs the object. getRoot returns a ConstraintLayout,
 * so callers receive that type rather than the LinearLayout of the schedule screens.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public final class ActivityCustomNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final ScrollView customNameContainer;

  /**
   * The included menu bar is held as a MenuBarDorbevoBinding, so its children are reached through
   * that binding.
   */
  @NonNull
  public final MenuBarDorbevoBinding customNameMenuBar;

  @NonNull
  public final InputFrameView ipvCustomName;

  @NonNull
  public final ImageView ivDeviceIcon;

  private ActivityCustomNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnDone, @NonNull ScrollView customNameContainer,
      @NonNull MenuBarDorbevoBinding customNameMenuBar, @NonNull InputFrameView ipvCustomName,
      @NonNull ImageView ivDeviceIcon) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.customNameContainer = customNameContainer;
    this.customNameMenuBar = customNameMenuBar;
    this.ipvCustomName = ipvCustomName;
    this.ivDeviceIcon = ivDeviceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the view is added to parent only when attachToParent is
    // true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_custom_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomNameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.customNameContainer;
      ScrollView customNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (customNameContainer == null) {
        break missingId;
      }

      id = R.id.customNameMenuBar;
      // A missing include fails here under customNameMenuBar's id, before
      // MenuBarDorbevoBinding.bind is ever called.
      View customNameMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (customNameMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_customNameMenuBar = MenuBarDorbevoBinding.bind(customNameMenuBar);

      id = R.id.ipvCustomName;
      InputFrameView ipvCustomName = ViewBindings.findChildViewById(rootView, id);
      if (ipvCustomName == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; binding a view of another type throws
      // ClassCastException after every lookup succeeded.
      return new ActivityCustomNameBinding((ConstraintLayout) rootView, btnDone, customNameContainer,
          binding_customNameMenuBar, ipvCustomName, ivDeviceIcon);
    }
    // id still holds the id of the lookup that returned null. If only ivDeviceIcon is missing, for
    // example, the message ends in <package>:id/ivDeviceIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
