/*
 * Binds the activity_member_access layout: two guidelines, a delete icon, a rounded portrait, a
 * menu bar, a device list and three text views under a ConstraintLayout root. inflate builds the
 * tree and passes it to bind, which can also be called on a tree inflated elsewhere. bind finds
 * each of nine children by ID in a fixed order. It returns a holder with every field set, or
 * throws NullPointerException naming the first missing ID. containerLayout is the root itself, not
 * a child.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.R;

public final class ActivityMemberAccessBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object as containerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.guideline6; the field name does not follow the ID, so search by ID when
   * editing the layout.
   */
  @NonNull
  public final Guideline firstGuideline;

  /**
   * Filled from R.id.guideline7, looked up just after firstGuideline.
   */
  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as RoundedImageView from the common widget package. The layout view with this ID must be
   * that type or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivPortrait;

  /**
   * Holds a nested binding for the menu bar, so its children are reached through this object.
   */
  @NonNull
  public final MenuBarDorbevoBinding managerAccountMenuBar;

  /**
   * Set from a cast of rootView rather than from a lookup, so it always equals the private root.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView rcvDevices;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOption;

  /**
   * Private, so a holder exists only after bind has checked all nine children.
   */
  private ActivityMemberAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull ImageView ivDelete, @NonNull RoundedImageView ivPortrait,
      @NonNull MenuBarDorbevoBinding managerAccountMenuBar,
      @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView rcvDevices,
      @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.ivDelete = ivDelete;
    this.ivPortrait = ivPortrait;
    this.managerAccountMenuBar = managerAccountMenuBar;
    this.containerLayout = containerLayout;
    this.rcvDevices = rcvDevices;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; attachToParent is honoured by addView afterwards, which requires
   * a non-null parent.
   */
  @NonNull
  public static ActivityMemberAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberAccessBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Guidelines are required like any other view here, so removing either from the layout makes
      // bind throw.
      id = R.id.guideline6;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      RoundedImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.managerAccountMenuBar;
      // Looked up as a plain View because only the nested binding is stored.
      View managerAccountMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (managerAccountMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_managerAccountMenuBar = MenuBarDorbevoBinding.bind(managerAccountMenuBar);

      // The root is cast after the first five lookups and the menu bar binding. A wrong root type
      // therefore throws ClassCastException only once those steps succeed.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.rcvDevices;
      RecyclerView rcvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rcvDevices == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new ActivityMemberAccessBinding((ConstraintLayout) rootView, firstGuideline,
          secondGuideline, ivDelete, ivPortrait, binding_managerAccountMenuBar, containerLayout,
          rcvDevices, tvEmail, tvName, tvOption);
    }
    // For example, a missing tvEmail with everything before it present leaves id at R.id.tvEmail,
    // whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
