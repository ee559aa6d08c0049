/*
 * Gives typed access to the smart save-name layout: an icon, a SmartEditBox editor and a next
 * button under a ConstraintLayout root. The view types match CfgnwFragmentSaveNameBinding, but the
 * layout and ids are different, so neither binding can bind the other's root. inflate reads the
 * layout and passes the root to bind. bind checks the three ids in order and either builds the
 * object or throws for the first missing one.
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
 * View binding for cfgnw_fragment_smart_save_name.xml: its root and each view with an id.
 */
public final class CfgnwFragmentSmartSaveNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cfgnwFragmentSmartSaveNameIcon;

  /**
   * The view under this id must be a SmartEditBox; another class fails at the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final SmartEditBox cfgnwFragmentSmartSaveNameEditor;

  @NonNull
  public final Button cfgnwFragmentSmartSaveNameNextBtn;

  private CfgnwFragmentSmartSaveNameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cfgnwFragmentSmartSaveNameIcon, @NonNull SmartEditBox cfgnwFragmentSmartSaveNameEditor, @NonNull Button cfgnwFragmentSmartSaveNameNextBtn) {
    this.rootView = rootView;
    this.cfgnwFragmentSmartSaveNameIcon = cfgnwFragmentSmartSaveNameIcon;
    this.cfgnwFragmentSmartSaveNameEditor = cfgnwFragmentSmartSaveNameEditor;
    this.cfgnwFragmentSmartSaveNameNextBtn = cfgnwFragmentSmartSaveNameNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentSmartSaveNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides later where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentSmartSaveNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added by hand afterwards; a true attachToParent therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.cfgnw_fragment_smart_save_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentSmartSaveNameBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the code after the labelled block knows which view was
    // absent.
    missingId: {
      id = R.id.cfgnw_fragment_smart_save_name_icon;
      ImageView cfgnwFragmentSmartSaveNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartSaveNameIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_smart_save_name_editor;
      SmartEditBox cfgnwFragmentSmartSaveNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartSaveNameEditor == null) {
        break missingId;
      }

      // Checked last: with both the editor and the button missing, only the editor id is reported.
      id = R.id.cfgnw_fragment_smart_save_name_next_btn;
      Button cfgnwFragmentSmartSaveNameNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentSmartSaveNameNextBtn == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root must be a ConstraintLayout for the cast.
      return new CfgnwFragmentSmartSaveNameBinding((ConstraintLayout) rootView, cfgnwFragmentSmartSaveNameIcon, cfgnwFragmentSmartSaveNameEditor, cfgnwFragmentSmartSaveNameNextBtn);
    }
    // Turns the numeric id into its full package:type/entry name so the error text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
