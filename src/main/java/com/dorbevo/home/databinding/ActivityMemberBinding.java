/*
 * Binds the activity_member layout: a remove button, four LinearLayout containers, four text
 * views, a rounded portrait, an arrow icon and a menu bar under a ConstraintLayout root. inflate
 * creates the tree and passes it to bind. bind finds twelve children by ID in a fixed order and
 * wraps the menu bar in MenuBarDorbevoBinding. It returns a holder with every field non-null, or
 * throws NullPointerException with the first missing ID's resource name. containerLayout and the
 * private root are the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityMemberBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind also assigns this view to containerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's FButton. The layout view with this ID must be an FButton or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FButton btnMemberRemove;

  /**
   * The four container fields are LinearLayouts found by their own IDs. The ConstraintLayout named
   * containerLayout is a different object: the root.
   */
  @NonNull
  public final LinearLayout containerAccount;

  @NonNull
  public final LinearLayout containerMemberAccess;

  @NonNull
  public final LinearLayout containerNickname;

  @NonNull
  public final LinearLayout containerSharedDevice;

  @NonNull
  public final RoundedImageView ivPortrait;

  @NonNull
  public final ImageView ivSharedArrow;

  /**
   * A nested binding, so the menu bar's own children are reached through it rather than from the
   * root.
   */
  @NonNull
  public final MenuBarDorbevoBinding managerAccountMenuBar;

  /**
   * Not looked up; bind sets it from a cast of rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvMemberAccess;

  @NonNull
  public final TextView tvMemberSharedDevice;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so instances come only from bind after all twelve lookups succeed.
   */
  private ActivityMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnMemberRemove, @NonNull LinearLayout containerAccount,
      @NonNull LinearLayout containerMemberAccess, @NonNull LinearLayout containerNickname,
      @NonNull LinearLayout containerSharedDevice, @NonNull RoundedImageView ivPortrait,
      @NonNull ImageView ivSharedArrow, @NonNull MenuBarDorbevoBinding managerAccountMenuBar,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView tvAccount,
      @NonNull TextView tvMemberAccess, @NonNull TextView tvMemberSharedDevice,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnMemberRemove = btnMemberRemove;
    this.containerAccount = containerAccount;
    this.containerMemberAccess = containerMemberAccess;
    this.containerNickname = containerNickname;
    this.containerSharedDevice = containerSharedDevice;
    this.ivPortrait = ivPortrait;
    this.ivSharedArrow = ivSharedArrow;
    this.managerAccountMenuBar = managerAccountMenuBar;
    this.containerLayout = containerLayout;
    this.tvAccount = tvAccount;
    this.tvMemberAccess = tvMemberAccess;
    this.tvMemberSharedDevice = tvMemberSharedDevice;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. attachToParent is applied by the addView call that follows, which
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups follow the field order, so when several views are absent the button's ID is
      // reported first.
      id = R.id.btnMemberRemove;
      FButton btnMemberRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberRemove == null) {
        break missingId;
      }

      id = R.id.containerAccount;
      LinearLayout containerAccount = ViewBindings.findChildViewById(rootView, id);
      if (containerAccount == null) {
        break missingId;
      }

      id = R.id.containerMemberAccess;
      LinearLayout containerMemberAccess = ViewBindings.findChildViewById(rootView, id);
      if (containerMemberAccess == null) {
        break missingId;
      }

      id = R.id.containerNickname;
      LinearLayout containerNickname = ViewBindings.findChildViewById(rootView, id);
      if (containerNickname == null) {
        break missingId;
      }

      id = R.id.containerSharedDevice;
      LinearLayout containerSharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (containerSharedDevice == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      RoundedImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ivSharedArrow;
      ImageView ivSharedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedArrow == null) {
        break missingId;
      }

      id = R.id.managerAccountMenuBar;
      // Looked up as a plain View because only the binding built from it is kept.
      View managerAccountMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (managerAccountMenuBar == null) {
        break missingId;
      }
      // Bound before the remaining text lookups, so this nested bind runs even if a later text
      // view is missing.
      MenuBarDorbevoBinding binding_managerAccountMenuBar = MenuBarDorbevoBinding.bind(managerAccountMenuBar);

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first
      // eight lookups succeed.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvMemberAccess;
      TextView tvMemberAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberAccess == null) {
        break missingId;
      }

      id = R.id.tvMemberSharedDevice;
      TextView tvMemberSharedDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSharedDevice == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so it and containerLayout refer to one view.
      return new ActivityMemberBinding((ConstraintLayout) rootView, btnMemberRemove,
          containerAccount, containerMemberAccess, containerNickname, containerSharedDevice,
          ivPortrait, ivSharedArrow, binding_managerAccountMenuBar, containerLayout, tvAccount,
          tvMemberAccess, tvMemberSharedDevice, tvNickName);
    }
    // For example, if tvMemberSharedDevice is the first absent view, id equals
    // R.id.tvMemberSharedDevice here and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
