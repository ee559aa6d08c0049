/*
 * Wraps the inflated account-deletion layout, whose root is a NestedScrollView, and holds direct
 * references to its two buttons, three check boxes, list and text views. Callers either use one of
 * the two inflate methods, which both end in bind, or call bind on a view tree they already have.
 * bind looks up each child by id in a fixed order and builds the object only when every one is
 * present; otherwise it throws, naming the first id it could not find. All fields are final and
 * set once, so a binding holds the views that were present at bind time.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; it is the same object passed to bind, only
   * cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FButton btnCancel;

  @NonNull
  public final FButton btnDeleteAccount;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tvActionTip;

  @NonNull
  public final TextView tvAgree1;

  @NonNull
  public final TextView tvAgree2;

  @NonNull
  public final TextView tvAgree3;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ActivityDeleteAccountBinding(@NonNull NestedScrollView rootView, @NonNull FButton btnCancel,
      @NonNull FButton btnDeleteAccount, @NonNull CheckBox checkBox, @NonNull CheckBox checkBox2,
      @NonNull CheckBox checkBox3, @NonNull RecyclerView recyclerView, @NonNull TextView textView17,
      @NonNull TextView tvActionTip, @NonNull TextView tvAgree1, @NonNull TextView tvAgree2,
      @NonNull TextView tvAgree3) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDeleteAccount = btnDeleteAccount;
    this.checkBox = checkBox;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.recyclerView = recyclerView;
    this.textView17 = textView17;
    this.tvActionTip = tvActionTip;
    this.tvAgree1 = tvAgree1;
    this.tvAgree2 = tvAgree2;
    this.tvAgree3 = tvAgree3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with no parent and no attaching, so the returned
   * root has no parent yet and the caller must place it.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the new root itself
    // comes back rather than the parent; parent is still passed so the root's layout params are
    // generated from it.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      FButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete_account;
      FButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tv_action_tip;
      TextView tvActionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTip == null) {
        break missingId;
      }

      id = R.id.tv_agree_1;
      TextView tvAgree1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree1 == null) {
        break missingId;
      }

      id = R.id.tv_agree_2;
      TextView tvAgree2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree2 == null) {
        break missingId;
      }

      id = R.id.tv_agree_3;
      TextView tvAgree3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, and it runs only
      // after all eleven lookups succeed.
      return new ActivityDeleteAccountBinding((NestedScrollView) rootView, btnCancel,
          btnDeleteAccount, checkBox, checkBox2, checkBox3, recyclerView, textView17, tvActionTip,
          tvAgree1, tvAgree2, tvAgree3);
    }
    // id still holds the value set just before the failed lookup; for example, if btn_cancel is
    // found but btn_delete_account is not, the message names btn_delete_account and the later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
