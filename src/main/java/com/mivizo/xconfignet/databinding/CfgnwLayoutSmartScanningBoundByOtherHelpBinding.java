/*
 * Holds typed references to the root and five child views of the bound-by-other help layout: an
 * icon, a model text, an account text, a next button and a next link. The inflate overloads build
 * the view tree and then defer to bind, so every construction path goes through the same five
 * lookups. bind checks the ids one after another and aborts by throwing at the first absent view.
 * A returned binding therefore never holds a null field, and the layout file must keep all five
 * ids.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/**
 * View binding for cfgnw_layout_smart_scanning_bound_by_other_help.xml: its root and each view with an id.
 */
public final class CfgnwLayoutSmartScanningBoundByOtherHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cfgnwSmartScanningBoundByOtherHelpIcon;

  @NonNull
  public final TextView cfgnwSmartScanningBoundByOtherHelpModel;

  @NonNull
  public final TextView cfgnwSmartScanningBoundByOtherHelpAccount;

  @NonNull
  public final Button cfgnwSmartScanningBoundByOtherHelpNextBtn;

  @NonNull
  public final TextView cfgnwSmartScanningBoundByOtherHelpNextLink;

  private CfgnwLayoutSmartScanningBoundByOtherHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cfgnwSmartScanningBoundByOtherHelpIcon, @NonNull TextView cfgnwSmartScanningBoundByOtherHelpModel, @NonNull TextView cfgnwSmartScanningBoundByOtherHelpAccount, @NonNull Button cfgnwSmartScanningBoundByOtherHelpNextBtn, @NonNull TextView cfgnwSmartScanningBoundByOtherHelpNextLink) {
    this.rootView = rootView;
    this.cfgnwSmartScanningBoundByOtherHelpIcon = cfgnwSmartScanningBoundByOtherHelpIcon;
    this.cfgnwSmartScanningBoundByOtherHelpModel = cfgnwSmartScanningBoundByOtherHelpModel;
    this.cfgnwSmartScanningBoundByOtherHelpAccount = cfgnwSmartScanningBoundByOtherHelpAccount;
    this.cfgnwSmartScanningBoundByOtherHelpNextBtn = cfgnwSmartScanningBoundByOtherHelpNextBtn;
    this.cfgnwSmartScanningBoundByOtherHelpNextLink = cfgnwSmartScanningBoundByOtherHelpNextLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwLayoutSmartScanningBoundByOtherHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwLayoutSmartScanningBoundByOtherHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // for the root, so its layout_width and layout_height apply even when the caller attaches it
    // later.
    View root = inflater.inflate(R.layout.cfgnw_layout_smart_scanning_bound_by_other_help, parent, false);
    // Attaching by hand means parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwLayoutSmartScanningBoundByOtherHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, while success
    // returns from inside, so the code after the block runs only for a missing view. Example: if
    // the icon and model exist but the account is missing, id is the account id when the break
    // happens, and the button and link are never looked up.
    missingId: {
      id = R.id.cfgnw_smart_scanning_bound_by_other_help_icon;
      ImageView cfgnwSmartScanningBoundByOtherHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundByOtherHelpIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_scanning_bound_by_other_help_model;
      TextView cfgnwSmartScanningBoundByOtherHelpModel = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundByOtherHelpModel == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_scanning_bound_by_other_help_account;
      TextView cfgnwSmartScanningBoundByOtherHelpAccount = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundByOtherHelpAccount == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_scanning_bound_by_other_help_next_btn;
      Button cfgnwSmartScanningBoundByOtherHelpNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundByOtherHelpNextBtn == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_scanning_bound_by_other_help_next_link;
      // The found view is cast to the declared type at this assignment, so an id placed on a view
      // of another class fails with ClassCastException rather than returning null.
      TextView cfgnwSmartScanningBoundByOtherHelpNextLink = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundByOtherHelpNextLink == null) {
        break missingId;
      }

      // Arguments follow the field order, and the root cast requires a ConstraintLayout root.
      return new CfgnwLayoutSmartScanningBoundByOtherHelpBinding((ConstraintLayout) rootView, cfgnwSmartScanningBoundByOtherHelpIcon, cfgnwSmartScanningBoundByOtherHelpModel, cfgnwSmartScanningBoundByOtherHelpAccount, cfgnwSmartScanningBoundByOtherHelpNextBtn, cfgnwSmartScanningBoundByOtherHelpNextLink);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
