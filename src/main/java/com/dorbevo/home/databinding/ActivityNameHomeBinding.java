/*
 * Binds activity_name_home, a LinearLayout root holding an included menu bar with ID
 * addHomeMenuBar, a done button and an InputFrameView for the name. bind checks the three IDs in
 * that order and wraps the menu bar in a MenuBarDorbevoBinding. It constructs the binding only
 * when every lookup succeeds. The inflate overloads inflate the layout and delegate to bind.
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

public final class ActivityNameHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding object for the included layout, rather than its root View.
   */
  @NonNull
  public final MenuBarDorbevoBinding addHomeMenuBar;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final InputFrameView ipvHomeName;

  private ActivityNameHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MenuBarDorbevoBinding addHomeMenuBar, @NonNull FButton btnDone,
      @NonNull InputFrameView ipvHomeName) {
    this.rootView = rootView;
    this.addHomeMenuBar = addHomeMenuBar;
    this.btnDone = btnDone;
    this.ipvHomeName = ipvHomeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root for bind; any
    // attaching follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_name_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.addHomeMenuBar;
      View addHomeMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (addHomeMenuBar == null) {
        break missingId;
      }
      // Built before btnDone and ipvHomeName are looked up.
      MenuBarDorbevoBinding binding_addHomeMenuBar = MenuBarDorbevoBinding.bind(addHomeMenuBar);

      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ipvHomeName;
      InputFrameView ipvHomeName = ViewBindings.findChildViewById(rootView, id);
      if (ipvHomeName == null) {
        break missingId;
      }

      // Reached only with all three views non-null; a layout without ipvHomeName breaks out after
      // two successful lookups and throws instead.
      return new ActivityNameHomeBinding((LinearLayout) rootView, binding_addHomeMenuBar, btnDone,
          ipvHomeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
