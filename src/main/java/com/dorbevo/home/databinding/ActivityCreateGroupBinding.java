/*
 * Binds the activity_create_group layout: inflate loads the layout and calls bind. bind binds the
 * included menu bar first, then finds the tab strip, a tip label and the ViewPager by ID. The
 * returned object holds typed references to these views. Connecting the TabLayout to the ViewPager
 * and supplying pages are left to the caller, since this class does neither. A missing ID stops
 * bind with a NullPointerException naming it.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorbevo.home.R;

public final class ActivityCreateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuBarDorbevoBinding createGroupMenuBar;

  /**
   * Material TabLayout; bind only finds it and does not link it to vpSwitchType.
   */
  @NonNull
  public final TabLayout tlSwitchType;

  @NonNull
  public final TextView tvCreateGroupTip;

  /**
   * A ViewPager from androidx.viewpager, not ViewPager2; its adapter is set by the code using the
   * binding.
   */
  @NonNull
  public final ViewPager vpSwitchType;

  private ActivityCreateGroupBinding(@NonNull LinearLayout rootView,
      @NonNull MenuBarDorbevoBinding createGroupMenuBar, @NonNull TabLayout tlSwitchType,
      @NonNull TextView tvCreateGroupTip, @NonNull ViewPager vpSwitchType) {
    this.rootView = rootView;
    this.createGroupMenuBar = createGroupMenuBar;
    this.tlSwitchType = tlSwitchType;
    this.tvCreateGroupTip = tvCreateGroupTip;
    this.vpSwitchType = vpSwitchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The menu bar is bound before the other lookups, so a failure inside
      // MenuBarDorbevoBinding.bind surfaces before the tab views are checked.
      id = R.id.createGroupMenuBar;
      View createGroupMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (createGroupMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_createGroupMenuBar = MenuBarDorbevoBinding.bind(createGroupMenuBar);

      id = R.id.tlSwitchType;
      TabLayout tlSwitchType = ViewBindings.findChildViewById(rootView, id);
      if (tlSwitchType == null) {
        break missingId;
      }

      id = R.id.tvCreateGroupTip;
      TextView tvCreateGroupTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroupTip == null) {
        break missingId;
      }

      id = R.id.vpSwitchType;
      ViewPager vpSwitchType = ViewBindings.findChildViewById(rootView, id);
      if (vpSwitchType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityCreateGroupBinding((LinearLayout) rootView, binding_createGroupMenuBar,
          tlSwitchType, tvCreateGroupTip, vpSwitchType);
    }
    // Reached only through a break. If vpSwitchType alone is missing, id still holds
    // R.id.vpSwitchType, and its qualified name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
