/*
 * Wraps the view tree of the activity_dorbevo_manage_account layout and gives callers a typed,
 * non-null field for each required child. inflate builds the tree, adds it to a parent if asked,
 * and passes it to bind. bind checks each id in turn inside a labeled block and either builds the
 * object through the private constructor or throws a NullPointerException naming the first id it
 * could not find. The included menu bar is kept as its own binding object.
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

import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityDorbevoManageAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnLogout;

  @NonNull
  public final LinearLayout containerAccount;

  @NonNull
  public final LinearLayout containerChangePsd;

  @NonNull
  public final LinearLayout containerNickname;

  @NonNull
  public final LinearLayout containerTwoAuth;

  @NonNull
  public final RoundedImageView ivImgAvatar;

  /**
   * A nested binding rather than a view, built in bind from the view that carries the
   * managerAccountMenuBar id.
   */
  @NonNull
  public final MenuBarDorbevoBinding managerAccountMenuBar;

  /**
   * Same object as the private rootView: bind fills both from one cast of the root, so this field
   * and getRoot return the identical layout.
   */
  @NonNull
  public final ConstraintLayout rootView1;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountDes;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTwoAuthStatus;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Parameters are
   * positional and several share a type, so the call in bind must keep this exact order.
   */
  private ActivityDorbevoManageAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnLogout, @NonNull LinearLayout containerAccount,
      @NonNull LinearLayout containerChangePsd, @NonNull LinearLayout containerNickname,
      @NonNull LinearLayout containerTwoAuth, @NonNull RoundedImageView ivImgAvatar,
      @NonNull MenuBarDorbevoBinding managerAccountMenuBar, @NonNull ConstraintLayout rootView1,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountDes, @NonNull TextView tvNickName,
      @NonNull TextView tvTwoAuthStatus) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.containerAccount = containerAccount;
    this.containerChangePsd = containerChangePsd;
    this.containerNickname = containerNickname;
    this.containerTwoAuth = containerTwoAuth;
    this.ivImgAvatar = ivImgAvatar;
    this.managerAccountMenuBar = managerAccountMenuBar;
    this.rootView1 = rootView1;
    this.tvAccount = tvAccount;
    this.tvAccountDes = tvAccountDes;
    this.tvNickName = tvNickName;
    this.tvTwoAuthStatus = tvTwoAuthStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDorbevoManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDorbevoManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true it is added by hand below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_dorbevo_manage_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDorbevoManageAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, on a break, it names the absent view. A view
    // found under the right id but of the wrong class fails with ClassCastException instead.
    missingId: {
      id = R.id.btnLogout;
      FButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.containerAccount;
      LinearLayout containerAccount = ViewBindings.findChildViewById(rootView, id);
      if (containerAccount == null) {
        break missingId;
      }

      id = R.id.containerChangePsd;
      LinearLayout containerChangePsd = ViewBindings.findChildViewById(rootView, id);
      if (containerChangePsd == null) {
        break missingId;
      }

      id = R.id.containerNickname;
      LinearLayout containerNickname = ViewBindings.findChildViewById(rootView, id);
      if (containerNickname == null) {
        break missingId;
      }

      id = R.id.containerTwoAuth;
      LinearLayout containerTwoAuth = ViewBindings.findChildViewById(rootView, id);
      if (containerTwoAuth == null) {
        break missingId;
      }

      id = R.id.ivImgAvatar;
      RoundedImageView ivImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivImgAvatar == null) {
        break missingId;
      }

      id = R.id.managerAccountMenuBar;
      // This is an included layout, so it is fetched as a plain View. MenuBarDorbevoBinding.bind
      // then checks the views inside it and may throw its own missing-view error.
      View managerAccountMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (managerAccountMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_managerAccountMenuBar = MenuBarDorbevoBinding.bind(managerAccountMenuBar);

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, but only after
      // the six lookups and the menu bar binding above have succeeded.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountDes;
      TextView tvAccountDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDes == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTwoAuthStatus;
      TextView tvTwoAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoAuthStatus == null) {
        break missingId;
      }

      // Reached only when nothing is missing; the root is passed twice, once as rootView and once
      // as rootView1, and both are the same object.
      return new ActivityDorbevoManageAccountBinding((ConstraintLayout) rootView, btnLogout,
          containerAccount, containerChangePsd, containerNickname, containerTwoAuth, ivImgAvatar,
          binding_managerAccountMenuBar, rootView1, tvAccount, tvAccountDes, tvNickName,
          tvTwoAuthStatus);
    }
    // Example: if tvNickName is absent, the earlier lookups pass and id is R.id.tvNickName. The
    // message then ends with the resource name in package:id/entry form, ending in id/tvNickName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
