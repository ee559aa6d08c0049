/*
 * Binds the activity_set_name layout, whose root is a RelativeLayout, to a done button, an input
 * frame and a nested menu-bar binding. inflate builds the view tree and delegates to bind. bind
 * checks each id in a fixed order and builds the object only when every view is present. It
 * attaches no listeners and sets no text.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public final class ActivitySetNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final InputFrameView ipvSetName;

  @NonNull
  public final MenuBarDorbevoBinding setNameMenuBar;

  private ActivitySetNameBinding(@NonNull RelativeLayout rootView, @NonNull FButton btnDone,
      @NonNull InputFrameView ipvSetName, @NonNull MenuBarDorbevoBinding setNameMenuBar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ipvSetName = ipvSetName;
    this.setNameMenuBar = setNameMenuBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the view is added to it below, and only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNameBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // findChildViewById is generic, so the result is cast to FButton on assignment; a view of
      // another class under btnDone fails here with ClassCastException instead of reaching the
      // break.
      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ipvSetName;
      InputFrameView ipvSetName = ViewBindings.findChildViewById(rootView, id);
      if (ipvSetName == null) {
        break missingId;
      }

      // The field setNameMenuBar is filled from the id set_name_menu_bar, so renaming either the
      // field or the id in the layout must keep this pairing.
      id = R.id.set_name_menu_bar;
      View setNameMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (setNameMenuBar == null) {
        break missingId;
      }
      // An exception from MenuBarDorbevoBinding.bind passes straight out of this method and skips
      // the message below.
      MenuBarDorbevoBinding binding_setNameMenuBar = MenuBarDorbevoBinding.bind(setNameMenuBar);

      // The cast requires the bound root to be a RelativeLayout; any other root class throws
      // ClassCastException even though all child lookups succeeded.
      return new ActivitySetNameBinding((RelativeLayout) rootView, btnDone, ipvSetName,
          binding_setNameMenuBar);
    }
    // The message ends with the failing id's resource name in package:id/entry form, for example
    // ending in id/ipvSetName when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
