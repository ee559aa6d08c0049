/*
 * Gives typed access to the repeat-binding help layout: a ConstraintLayout root holding an icon,
 * model, uuid and content texts, and a next button. Inflation and binding are split, so a caller
 * can either inflate the layout here or bind a view it already has; both routes reach bind. bind
 * resolves the five ids in a fixed order and, on the first miss, throws a NullPointerException
 * naming that id. A constructed binding always has all five views.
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
 * View binding for cfgnw_layout_smart_scanning_bound_repeat_help.xml: its root and each view with an id.
 */
public final class CfgnwLayoutSmartScanningBoundRepeatHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cfgnwSmartScanningBoundRepeatHelpIcon;

  @NonNull
  public final TextView cfgnwSmartScanningBoundRepeatHelpModel;

  @NonNull
  public final TextView cfgnwSmartScanningBoundRepeatHelpUuid;

  @NonNull
  public final TextView cfgnwSmartScanningBoundRepeatHelpContent;

  @NonNull
  public final Button cfgnwSmartScanningBoundRepeatHelpNextBtn;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private CfgnwLayoutSmartScanningBoundRepeatHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cfgnwSmartScanningBoundRepeatHelpIcon, @NonNull TextView cfgnwSmartScanningBoundRepeatHelpModel, @NonNull TextView cfgnwSmartScanningBoundRepeatHelpUuid, @NonNull TextView cfgnwSmartScanningBoundRepeatHelpContent, @NonNull Button cfgnwSmartScanningBoundRepeatHelpNextBtn) {
    this.rootView = rootView;
    this.cfgnwSmartScanningBoundRepeatHelpIcon = cfgnwSmartScanningBoundRepeatHelpIcon;
    this.cfgnwSmartScanningBoundRepeatHelpModel = cfgnwSmartScanningBoundRepeatHelpModel;
    this.cfgnwSmartScanningBoundRepeatHelpUuid = cfgnwSmartScanningBoundRepeatHelpUuid;
    this.cfgnwSmartScanningBoundRepeatHelpContent = cfgnwSmartScanningBoundRepeatHelpContent;
    this.cfgnwSmartScanningBoundRepeatHelpNextBtn = cfgnwSmartScanningBoundRepeatHelpNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwLayoutSmartScanningBoundRepeatHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwLayoutSmartScanningBoundRepeatHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params, and attachToRoot stays false, so
    // the root is never added twice; the explicit addView below is the only attach.
    View root = inflater.inflate(R.layout.cfgnw_layout_smart_scanning_bound_repeat_help, parent, false);
    // When this is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwLayoutSmartScanningBoundRepeatHelpBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id to the shared variable before searching, so after a break out of
    // this block, id identifies exactly the view that was not found.
    missingId: {
      id = R.id.cfgnw_smart_scanning_bound_repeat_help_icon;
      ImageView cfgnwSmartScanningBoundRepeatHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundRepeatHelpIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_scanning_bound_repeat_help_model;
      TextView cfgnwSmartScanningBoundRepeatHelpModel = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundRepeatHelpModel == null) {
        break missingId;
      }

      // Worked case: if the icon and model are found but the uuid is missing, the break leaves id
      // equal to the uuid id, and the content and button are never searched.
      id = R.id.cfgnw_smart_scanning_bound_repeat_help_uuid;
      TextView cfgnwSmartScanningBoundRepeatHelpUuid = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundRepeatHelpUuid == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_scanning_bound_repeat_help_content;
      TextView cfgnwSmartScanningBoundRepeatHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundRepeatHelpContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_scanning_bound_repeat_help_next_btn;
      Button cfgnwSmartScanningBoundRepeatHelpNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartScanningBoundRepeatHelpNextBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new CfgnwLayoutSmartScanningBoundRepeatHelpBinding((ConstraintLayout) rootView, cfgnwSmartScanningBoundRepeatHelpIcon, cfgnwSmartScanningBoundRepeatHelpModel, cfgnwSmartScanningBoundRepeatHelpUuid, cfgnwSmartScanningBoundRepeatHelpContent, cfgnwSmartScanningBoundRepeatHelpNextBtn);
    }
    // Reached only through a break; the id is turned into its resource name so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
