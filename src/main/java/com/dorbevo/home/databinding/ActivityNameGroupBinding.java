/*
 * Binds activity_name_group, a LinearLayout holding a save button, an InputFrameView for the name
 * and an included menu bar. bind finds the button, then the input view, then the menu bar, and
 * builds the binding only after all three succeed. The inflate overloads inflate the layout and
 * pass its root to bind.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public final class ActivityNameGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnGroupSave;

  /**
   * The generic lookup casts to InputFrameView at the assignment in bind, so a view of another
   * class under ipvGroupName fails there with ClassCastException.
   */
  @NonNull
  public final InputFrameView ipvGroupName;

  /**
   * Unlike the other two fields, this holds a binding object rather than a View.
   */
  @NonNull
  public final MenuBarDorbevoBinding nameGroupMenuBar;

  private ActivityNameGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnGroupSave, @NonNull InputFrameView ipvGroupName,
      @NonNull MenuBarDorbevoBinding nameGroupMenuBar) {
    this.rootView = rootView;
    this.btnGroupSave = btnGroupSave;
    this.ipvGroupName = ipvGroupName;
    this.nameGroupMenuBar = nameGroupMenuBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_name_group, parent, false);
    // Attaching is done by hand after inflation, so a null parent with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      // Checks run in the order btnGroupSave, ipvGroupName, nameGroupMenuBar, so the menu bar
      // comes last; if the button and menu bar are both missing, the error names btnGroupSave.
      id = R.id.btnGroupSave;
      FButton btnGroupSave = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupSave == null) {
        break missingId;
      }

      id = R.id.ipvGroupName;
      InputFrameView ipvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (ipvGroupName == null) {
        break missingId;
      }

      id = R.id.nameGroupMenuBar;
      View nameGroupMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (nameGroupMenuBar == null) {
        break missingId;
      }
      // The included menu bar sub-tree is wrapped in its own MenuBarDorbevoBinding.
      MenuBarDorbevoBinding binding_nameGroupMenuBar = MenuBarDorbevoBinding.bind(nameGroupMenuBar);

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityNameGroupBinding((LinearLayout) rootView, btnGroupSave, ipvGroupName,
          binding_nameGroupMenuBar);
    }
    // Built only on the failure path, from whichever ID the block last assigned before breaking
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
