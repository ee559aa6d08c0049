/*
 * Gives typed access to the save-name screen layout: an icon, a SmartEditBox editor and a next
 * button under a ConstraintLayout root. Either inflate overload reads the layout and forwards the
 * root to bind. bind looks up each id in order and builds the object only when all three views are
 * present; otherwise it throws and names the first absent id.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.editbox.SmartEditBox;
import com.mivizo.xconfignet.R;

/**
 * View binding for cfgnw_fragment_save_name.xml: its root and each view with an id.
 */
public final class CfgnwFragmentSaveNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cfgnwFragmentSaveNameIcon;

  /**
   * Typed as SmartEditBox, so the view carrying this id must be a SmartEditBox or one of its
   * subclasses.
   */
  @NonNull
  public final SmartEditBox cfgnwFragmentSaveNameEditor;

  @NonNull
  public final Button cfgnwFragmentSaveNameNextBtn;

  private CfgnwFragmentSaveNameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cfgnwFragmentSaveNameIcon, @NonNull SmartEditBox cfgnwFragmentSaveNameEditor, @NonNull Button cfgnwFragmentSaveNameNextBtn) {
    this.rootView = rootView;
    this.cfgnwFragmentSaveNameIcon = cfgnwFragmentSaveNameIcon;
    this.cfgnwFragmentSaveNameEditor = cfgnwFragmentSaveNameEditor;
    this.cfgnwFragmentSaveNameNextBtn = cfgnwFragmentSaveNameNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentSaveNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentSaveNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is attached separately below, and only
    // when asked.
    View root = inflater.inflate(R.layout.cfgnw_fragment_save_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentSaveNameBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.cfgnw_fragment_save_name_icon;
      ImageView cfgnwFragmentSaveNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSaveNameIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_save_name_editor;
      // The generic lookup result is cast on assignment, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
      SmartEditBox cfgnwFragmentSaveNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSaveNameEditor == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_save_name_next_btn;
      Button cfgnwFragmentSaveNameNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSaveNameNextBtn == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; the three views are already known to be
      // non-null here.
      return new CfgnwFragmentSaveNameBinding((ConstraintLayout) rootView, cfgnwFragmentSaveNameIcon, cfgnwFragmentSaveNameEditor, cfgnwFragmentSaveNameNextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, which ends in id/cfgnw_fragment_save_name_editor
    // when the editor is the first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
