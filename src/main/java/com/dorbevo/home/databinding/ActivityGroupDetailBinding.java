/*
 * Gives typed, final fields for each required view of the group detail layout, so callers reach
 * them without repeated lookups. Both inflate methods turn the layout into a view tree and hand
 * its root to bind. bind finds each child by ID, wraps the included menu bar in its own binding,
 * and only then calls the private constructor. A missing child stops binding with a
 * NullPointerException that names its ID.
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

public final class ActivityGroupDetailBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the return type from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addGroupScheduleButton;

  @NonNull
  public final TextView groupScheduleOptionButton;

  /**
   * This holds a nested binding, not a View; its own fields reach the children of the included
   * menu bar.
   */
  @NonNull
  public final MenuBarDorbevoBinding groupMenuBar;

  @NonNull
  public final RecyclerView deviceRecyclerView;

  @NonNull
  public final RecyclerView scheduleRecyclerView;

  @NonNull
  public final TextView groupTitleView;

  @NonNull
  public final View dividerLine;

  private ActivityGroupDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addGroupScheduleButton, @NonNull TextView groupScheduleOptionButton,
      @NonNull MenuBarDorbevoBinding groupMenuBar, @NonNull RecyclerView deviceRecyclerView,
      @NonNull RecyclerView scheduleRecyclerView, @NonNull TextView groupTitleView,
      @NonNull View dividerLine) {
    this.rootView = rootView;
    this.addGroupScheduleButton = addGroupScheduleButton;
    this.groupScheduleOptionButton = groupScheduleOptionButton;
    this.groupMenuBar = groupMenuBar;
    this.deviceRecyclerView = deviceRecyclerView;
    this.scheduleRecyclerView = scheduleRecyclerView;
    this.groupTitleView = groupTitleView;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while a given parent still supplies layout params. A true attachToParent needs a non-null
    // parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block before the return, with id still set to the lookup that failed.
    missingId: {
      id = R.id.btnAddGroupSchedule;
      TextView addGroupScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (addGroupScheduleButton == null) {
        break missingId;
      }

      id = R.id.btnGroupScheduleOption;
      TextView groupScheduleOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (groupScheduleOptionButton == null) {
        break missingId;
      }

      id = R.id.groupMenuBar;
      View groupMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (groupMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_groupMenuBar = MenuBarDorbevoBinding.bind(groupMenuBar);

      id = R.id.rcvGroupDevice;
      RecyclerView deviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.rcvGroupSchedule;
      RecyclerView scheduleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView groupTitleView = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleView == null) {
        break missingId;
      }

      id = R.id.vLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type fails this cast even when
      // every child was found.
      return new ActivityGroupDetailBinding((LinearLayout) rootView, addGroupScheduleButton,
          groupScheduleOptionButton, binding_groupMenuBar, deviceRecyclerView, scheduleRecyclerView,
          groupTitleView, dividerLine);
    }
    // Example: if rcvGroupSchedule is absent, id still equals R.id.rcvGroupSchedule, and
    // getResourceName turns it into a readable name such as com.dorbevo.home:id/rcvGroupSchedule
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
