/*
 * Binds the views of the add-member activity layout to typed fields. inflate builds the view tree
 * from R.layout.activity_add_member and hands its root to bind. bind can also be called on a tree
 * inflated elsewhere: it looks up each required child by id, wraps the two included layouts in
 * their own bindings, and builds the instance through the private constructor. A missing child
 * makes bind throw a NullPointerException instead of returning a partly filled binding, so every
 * public field is non-null once an instance exists.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public final class ActivityAddMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the included menu bar's binding rather than its root view, so the views inside the
   * include are reached through this field.
   */
  @NonNull
  public final MenuBarDorbevoBinding addMemberMenuBar;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final InputFrameView ipvConfirmEmail;

  @NonNull
  public final InputFrameView ipvEmail;

  @NonNull
  public final InputFrameView ipvName;

  @NonNull
  public final LayoutCountrySelectBinding signUpSelectCountry;

  @NonNull
  public final TextView tvAddMemberTip;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityAddMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull MenuBarDorbevoBinding addMemberMenuBar, @NonNull FButton btnDone,
      @NonNull InputFrameView ipvConfirmEmail, @NonNull InputFrameView ipvEmail,
      @NonNull InputFrameView ipvName, @NonNull LayoutCountrySelectBinding signUpSelectCountry,
      @NonNull TextView tvAddMemberTip, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.addMemberMenuBar = addMemberMenuBar;
    this.btnDone = btnDone;
    this.ipvConfirmEmail = ipvConfirmEmail;
    this.ipvEmail = ipvEmail;
    this.ipvName = ipvName;
    this.signUpSelectCountry = signUpSelectCountry;
    this.tvAddMemberTip = tvAddMemberTip;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent instead of the
    // inflated root when it attaches, and bind needs the root; the parent is still passed so the
    // root's layout params are built from it.
    View root = inflater.inflate(R.layout.activity_add_member, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMemberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view by its resource name.
    int id;
    missingId: {
      id = R.id.addMemberMenuBar;
      View addMemberMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (addMemberMenuBar == null) {
        break missingId;
      }
      // Only the include's root is checked here. The views inside it are left to
      // MenuBarDorbevoBinding.bind.
      MenuBarDorbevoBinding binding_addMemberMenuBar = MenuBarDorbevoBinding.bind(addMemberMenuBar);

      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ipvConfirmEmail;
      InputFrameView ipvConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (ipvConfirmEmail == null) {
        break missingId;
      }

      id = R.id.ipvEmail;
      InputFrameView ipvEmail = ViewBindings.findChildViewById(rootView, id);
      if (ipvEmail == null) {
        break missingId;
      }

      id = R.id.ipvName;
      InputFrameView ipvName = ViewBindings.findChildViewById(rootView, id);
      if (ipvName == null) {
        break missingId;
      }

      id = R.id.signUpSelectCountry;
      View signUpSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (signUpSelectCountry == null) {
        break missingId;
      }
      LayoutCountrySelectBinding binding_signUpSelectCountry = LayoutCountrySelectBinding.bind(signUpSelectCountry);

      id = R.id.tvAddMemberTip;
      TextView tvAddMemberTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMemberTip == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddMemberBinding((RelativeLayout) rootView, binding_addMemberMenuBar,
          btnDone, ipvConfirmEmail, ipvEmail, ipvName, binding_signUpSelectCountry, tvAddMemberTip,
          tvPrivacy);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // btnDone and ipvName are both missing, btnDone is tested first, so its name is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
