/*
 * Maps the group setting layout onto typed fields: a remove button, two row containers, the
 * included menu bar, and two text views. inflate builds the view tree and passes its root to bind.
 * bind checks each ID in a fixed order and returns a binding only when all of them are present.
 * Callers read the fields directly and place getRoot on screen.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityGroupSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton removeButton;

  @NonNull
  public final LinearLayout manageDeviceContainer;

  @NonNull
  public final LinearLayout groupNameContainer;

  /**
   * Found under the ID groupSettingMenuBar but stored under this shorter name, as a
   * MenuBarDorbevoBinding.
   */
  @NonNull
  public final MenuBarDorbevoBinding settingMenuBar;

  @NonNull
  public final TextView deviceNumView;

  @NonNull
  public final TextView groupNameView;

  /**
   * Reachable only from bind, so a built instance has every field set.
   */
  private ActivityGroupSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton removeButton, @NonNull LinearLayout manageDeviceContainer,
      @NonNull LinearLayout groupNameContainer, @NonNull MenuBarDorbevoBinding settingMenuBar,
      @NonNull TextView deviceNumView, @NonNull TextView groupNameView) {
    this.rootView = rootView;
    this.removeButton = removeButton;
    this.manageDeviceContainer = manageDeviceContainer;
    this.groupNameContainer = groupNameContainer;
    this.settingMenuBar = settingMenuBar;
    this.deviceNumView = deviceNumView;
    this.groupNameView = groupNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached and ignores its own layout_ attributes until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so bind always receives the layout
    // root, never the parent.
    View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The lookups run in the listed order, so when two views are missing only the earlier one, for
    // example btnGroupRemove before tvGroupName, is reported.
    missingId: {
      id = R.id.btnGroupRemove;
      FButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.containerGroupManageDevice;
      LinearLayout manageDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageDeviceContainer == null) {
        break missingId;
      }

      id = R.id.containerGroupName;
      LinearLayout groupNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupNameContainer == null) {
        break missingId;
      }

      id = R.id.groupSettingMenuBar;
      View groupSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (groupSettingMenuBar == null) {
        break missingId;
      }
      // The include must be found before its nested binding is made, because bind here takes a
      // non-null view.
      MenuBarDorbevoBinding binding_groupSettingMenuBar = MenuBarDorbevoBinding.bind(groupSettingMenuBar);

      id = R.id.tvGroupDeviceNum;
      TextView deviceNumView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumView == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView groupNameView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityGroupSettingBinding((ConstraintLayout) rootView, removeButton,
          manageDeviceContainer, groupNameContainer, binding_groupSettingMenuBar, deviceNumView,
          groupNameView);
    }
    // The numeric ID is turned into its resource name so the exception text names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
