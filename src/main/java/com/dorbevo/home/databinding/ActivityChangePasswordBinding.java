/*
 * Gives typed access to the activity_change_password layout: three input frames, a confirm button,
 * a divider, two text views and an included menu bar under a ConstraintLayout root. inflate builds
 * the tree and passes it to bind, which finds each view by id in a fixed order. Only when all
 * eight are found does it build the instance; otherwise it throws naming the first missing id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FButton btnConfirm;

  @NonNull
  public final View divideLine;

  /**
   * Filled from the view with R.id.include2 and wrapped in its own binding; the field name does
   * not match that id.
   */
  @NonNull
  public final MenuBarDorbevoBinding include2MenuBar;

  @NonNull
  public final InputFrameView ipvConfirmPsd;

  @NonNull
  public final InputFrameView ipvNewPsd;

  @NonNull
  public final InputFrameView ipvOldPsd;

  @NonNull
  public final TextView textView2;

  /**
   * Bound from R.id.tvPassworTip, spelled differently from this field, so search the layout by
   * that id rather than by this name.
   */
  @NonNull
  public final TextView tvPasswordTip;

  /**
   * Private and called only from bind, so every field is non-null and fixed once an instance
   * exists.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FButton btnConfirm, @NonNull View divideLine,
      @NonNull MenuBarDorbevoBinding include2MenuBar, @NonNull InputFrameView ipvConfirmPsd,
      @NonNull InputFrameView ipvNewPsd, @NonNull InputFrameView ipvOldPsd,
      @NonNull TextView textView2, @NonNull TextView tvPasswordTip) {
    this.rootLayout = rootLayout;
    this.btnConfirm = btnConfirm;
    this.divideLine = divideLine;
    this.include2MenuBar = include2MenuBar;
    this.ipvConfirmPsd = ipvConfirmPsd;
    this.ipvNewPsd = ipvNewPsd;
    this.ipvOldPsd = ipvOldPsd;
    this.textView2 = textView2;
    this.tvPasswordTip = tvPasswordTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so attachToParent set to
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null decides which id the error reports; with
      // both ipvNewPsd and ipvOldPsd missing, ipvNewPsd is named because it is checked first.
      id = R.id.btnConfirm;
      FButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divideLine;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The include is wrapped only after its null check, so the nested binding never sees a
      // missing view.
      MenuBarDorbevoBinding binding_include2 = MenuBarDorbevoBinding.bind(include2);

      id = R.id.ipvConfirmPsd;
      InputFrameView ipvConfirmPsd = ViewBindings.findChildViewById(rootView, id);
      if (ipvConfirmPsd == null) {
        break missingId;
      }

      id = R.id.ipvNewPsd;
      InputFrameView ipvNewPsd = ViewBindings.findChildViewById(rootView, id);
      if (ipvNewPsd == null) {
        break missingId;
      }

      id = R.id.ipvOldPsd;
      InputFrameView ipvOldPsd = ViewBindings.findChildViewById(rootView, id);
      if (ipvOldPsd == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvPassworTip;
      TextView tvPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnConfirm, divideLine,
          binding_include2, ipvConfirmPsd, ipvNewPsd, ipvOldPsd, textView2, tvPasswordTip);
    }
    // Turns the numeric id left from the failed lookup into its resource name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
