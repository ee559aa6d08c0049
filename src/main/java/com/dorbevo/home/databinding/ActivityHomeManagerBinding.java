/*
 * Binds the home manager layout, which holds four lists, two add buttons with titles and dividers,
 * a frame container and a toggle menu bar. inflate creates the view tree and forwards its root to
 * bind. bind resolves the twelve child IDs one after another, wraps the menu bar include, and
 * builds the instance through the private constructor. Callers use the public fields to attach
 * adapters and click handlers, and getRoot to show the screen. A layout lacking any of these IDs
 * cannot be bound, because bind throws before any instance exists.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityHomeManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guestAddButton;

  @NonNull
  public final TextView ownerAddButton;

  /**
   * A FrameLayout found under flHomeList, kept apart from the homeListView RecyclerView that sits
   * under rcvHomeList.
   */
  @NonNull
  public final FrameLayout homeListContainer;

  /**
   * This is a MenuBarToggleBinding, not the MenuBarDorbevoBinding used by the other screens here.
   * The included layout must match this binding.
   */
  @NonNull
  public final MenuBarToggleBinding menuBar;

  @NonNull
  public final RecyclerView homeListView;

  /**
   * Found under rcvHomeManagerDevice.
   */
  @NonNull
  public final RecyclerView deviceListView;

  @NonNull
  public final RecyclerView guestListView;

  @NonNull
  public final RecyclerView ownerListView;

  @NonNull
  public final TextView guestTitleView;

  @NonNull
  public final TextView ownerTitleView;

  @NonNull
  public final View guestDivider;

  /**
   * Found under the ID vLineOwer, which bind looks up last.
   */
  @NonNull
  public final View ownerDivider;

  /**
   * Takes thirteen views in the same order as the fields, and its only caller is bind, after all
   * lookups have succeeded.
   */
  private ActivityHomeManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guestAddButton, @NonNull TextView ownerAddButton,
      @NonNull FrameLayout homeListContainer, @NonNull MenuBarToggleBinding menuBar,
      @NonNull RecyclerView homeListView, @NonNull RecyclerView deviceListView,
      @NonNull RecyclerView guestListView, @NonNull RecyclerView ownerListView,
      @NonNull TextView guestTitleView, @NonNull TextView ownerTitleView,
      @NonNull View guestDivider, @NonNull View ownerDivider) {
    this.rootView = rootView;
    this.guestAddButton = guestAddButton;
    this.ownerAddButton = ownerAddButton;
    this.homeListContainer = homeListContainer;
    this.menuBar = menuBar;
    this.homeListView = homeListView;
    this.deviceListView = deviceListView;
    this.guestListView = guestListView;
    this.ownerListView = ownerListView;
    this.guestTitleView = guestTitleView;
    this.ownerTitleView = ownerTitleView;
    this.guestDivider = guestDivider;
    this.ownerDivider = ownerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller owns adding the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView instead of the inflater, so the inflater's return value
    // is always the layout root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_home_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeManagerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Because each lookup breaks on null, a layout missing both vLineGuest and vLineOwer reports
    // only vLineGuest, since that lookup runs first.
    missingId: {
      id = R.id.btnHomeManagerGuestAdd;
      TextView guestAddButton = ViewBindings.findChildViewById(rootView, id);
      if (guestAddButton == null) {
        break missingId;
      }

      id = R.id.btnHomeManagerOwnerAdd;
      TextView ownerAddButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerAddButton == null) {
        break missingId;
      }

      id = R.id.flHomeList;
      FrameLayout homeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeListContainer == null) {
        break missingId;
      }

      id = R.id.homeManagerMenuBar;
      View homeManagerMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (homeManagerMenuBar == null) {
        break missingId;
      }
      // The include is wrapped right away, so the binding stored in menuBar comes from the view
      // found under homeManagerMenuBar.
      MenuBarToggleBinding binding_homeManagerMenuBar = MenuBarToggleBinding.bind(homeManagerMenuBar);

      id = R.id.rcvHomeList;
      RecyclerView homeListView = ViewBindings.findChildViewById(rootView, id);
      if (homeListView == null) {
        break missingId;
      }

      id = R.id.rcvHomeManagerDevice;
      RecyclerView deviceListView = ViewBindings.findChildViewById(rootView, id);
      if (deviceListView == null) {
        break missingId;
      }

      id = R.id.rcvHomeManagerGuest;
      RecyclerView guestListView = ViewBindings.findChildViewById(rootView, id);
      if (guestListView == null) {
        break missingId;
      }

      id = R.id.rcvHomeManagerOwner;
      RecyclerView ownerListView = ViewBindings.findChildViewById(rootView, id);
      if (ownerListView == null) {
        break missingId;
      }

      id = R.id.tvHomeManagerGuestTitle;
      TextView guestTitleView = ViewBindings.findChildViewById(rootView, id);
      if (guestTitleView == null) {
        break missingId;
      }

      id = R.id.tvHomeManagerOwnerTitle;
      TextView ownerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (ownerTitleView == null) {
        break missingId;
      }

      id = R.id.vLineGuest;
      View guestDivider = ViewBindings.findChildViewById(rootView, id);
      if (guestDivider == null) {
        break missingId;
      }

      id = R.id.vLineOwer;
      View ownerDivider = ViewBindings.findChildViewById(rootView, id);
      if (ownerDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityHomeManagerBinding((ConstraintLayout) rootView, guestAddButton,
          ownerAddButton, homeListContainer, binding_homeManagerMenuBar, homeListView,
          deviceListView, guestListView, ownerListView, guestTitleView, ownerTitleView,
          guestDivider, ownerDivider);
    }
    // id still holds the ID of the lookup that broke out, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
