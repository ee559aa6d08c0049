/*
 * Binds the sign-in and sign-up screen layout to typed final fields. inflate loads
 * R.layout.activity_sign and passes its root to bind. bind looks up eighteen child views by ID and
 * hands them, with the root, to the private constructor. bind either returns a binding whose
 * fields are all non-null or throws naming the first ID it could not find, so callers never
 * receive a partly filled binding.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public final class ActivitySignBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which the ViewBinding interface requires. It is the
   * same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnSignIn;

  @NonNull
  public final TextView btnSignInTag;

  @NonNull
  public final TextView btnSignUpTag;

  @NonNull
  public final CheckBox cbPrivacy;

  /**
   * Guidelines draw nothing, yet bind still requires all three, so removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineleft;

  @NonNull
  public final InputFrameView ipvAccount;

  @NonNull
  public final InputFrameView ipvPsd;

  @NonNull
  public final InputFrameView ipvRegisterEmail;

  @NonNull
  public final InputFrameView ipvRegisterName;

  @NonNull
  public final InputFrameView ipvSelectCountry;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout signInAndUpContainer;

  @NonNull
  public final TextView tvEmailNotAccess;

  @NonNull
  public final TextView tvForgetPsd;

  @NonNull
  public final TextView tvLoginPrivacy;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private, so an instance exists only after bind has found every view; the references are stored
   * without further checks.
   */
  private ActivitySignBinding(@NonNull ConstraintLayout rootView, @NonNull FButton btnSignIn,
      @NonNull TextView btnSignInTag, @NonNull TextView btnSignUpTag, @NonNull CheckBox cbPrivacy,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineleft, @NonNull InputFrameView ipvAccount,
      @NonNull InputFrameView ipvPsd, @NonNull InputFrameView ipvRegisterEmail,
      @NonNull InputFrameView ipvRegisterName, @NonNull InputFrameView ipvSelectCountry,
      @NonNull ImageView ivLogo, @NonNull ConstraintLayout signInAndUpContainer,
      @NonNull TextView tvEmailNotAccess, @NonNull TextView tvForgetPsd,
      @NonNull TextView tvLoginPrivacy, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignInTag = btnSignInTag;
    this.btnSignUpTag = btnSignUpTag;
    this.cbPrivacy = cbPrivacy;
    this.guidelineCenter = guidelineCenter;
    this.guidelineRight = guidelineRight;
    this.guidelineleft = guidelineleft;
    this.ipvAccount = ipvAccount;
    this.ipvPsd = ipvPsd;
    this.ipvRegisterEmail = ipvRegisterEmail;
    this.ipvRegisterName = ipvRegisterName;
    this.ipvSelectCountry = ipvSelectCountry;
    this.ivLogo = ivLogo;
    this.signInAndUpContainer = signInAndUpContainer;
    this.tvEmailNotAccess = tvEmailNotAccess;
    this.tvForgetPsd = tvForgetPsd;
    this.tvLoginPrivacy = tvLoginPrivacy;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing supplies layout parameters for the root and the caller must
   * attach the returned root itself.
   */
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout parameters. The inflate flag
    // stays false because with true the inflater returns the parent rather than the inflated root,
    // and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    // A true attachToParent requires a non-null parent. The view is added by hand here so that
    // root still refers to the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that when a lookup fails and the block is left, id still
    // holds the ID that was not found.
    int id;
    // Labeled block used as a single exit: any break skips the constructor call and falls through
    // to the throw after the block.
    missingId: {
      id = R.id.btnSignIn;
      // Returns null when no view below rootView has this ID. The typed result is assigned
      // unchecked, so a view of another class under this ID raises ClassCastException here rather
      // than the message below.
      FButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSignInTag;
      TextView btnSignInTag = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInTag == null) {
        break missingId;
      }

      id = R.id.btnSignUpTag;
      TextView btnSignUpTag = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpTag == null) {
        break missingId;
      }

      id = R.id.cbPrivacy;
      CheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineleft;
      Guideline guidelineleft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineleft == null) {
        break missingId;
      }

      id = R.id.ipvAccount;
      InputFrameView ipvAccount = ViewBindings.findChildViewById(rootView, id);
      if (ipvAccount == null) {
        break missingId;
      }

      id = R.id.ipvPsd;
      InputFrameView ipvPsd = ViewBindings.findChildViewById(rootView, id);
      if (ipvPsd == null) {
        break missingId;
      }

      id = R.id.ipvRegisterEmail;
      InputFrameView ipvRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (ipvRegisterEmail == null) {
        break missingId;
      }

      id = R.id.ipvRegisterName;
      InputFrameView ipvRegisterName = ViewBindings.findChildViewById(rootView, id);
      if (ipvRegisterName == null) {
        break missingId;
      }

      id = R.id.ipvSelectCountry;
      InputFrameView ipvSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (ipvSelectCountry == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.signInAndUpContainer;
      ConstraintLayout signInAndUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInAndUpContainer == null) {
        break missingId;
      }

      id = R.id.tvEmailNotAccess;
      TextView tvEmailNotAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotAccess == null) {
        break missingId;
      }

      id = R.id.tvForgetPsd;
      TextView tvForgetPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPsd == null) {
        break missingId;
      }

      id = R.id.tvLoginPrivacy;
      TextView tvLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivitySignBinding((ConstraintLayout) rootView, btnSignIn, btnSignInTag,
          btnSignUpTag, cbPrivacy, guidelineCenter, guidelineRight, guidelineleft, ipvAccount,
          ipvPsd, ipvRegisterEmail, ipvRegisterName, ipvSelectCountry, ivLogo, signInAndUpContainer,
          tvEmailNotAccess, tvForgetPsd, tvLoginPrivacy, tvPrivacy);
    }
    // Turns the failing ID into its resource name. For example, if every lookup through
    // guidelineRight succeeds but guidelineleft is absent, id is R.id.guidelineleft and the
    // message ends with package:id/guidelineleft. Lookups run in the fixed order above, so only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
