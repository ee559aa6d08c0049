/*
 * Binds the activity_wrong_device layout, whose ConstraintLayout root holds a button, three
 * Guideline views, a nested menu bar binding and a tip TextView. inflate builds the tree and
 * passes its root to bind. bind looks up six children in a fixed order and throws on the first one
 * absent, so a returned binding has every field set. The guidelines are required in the same way
 * as the visible views.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityWrongDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnRemove;

  /**
   * Guidelines are fetched like any other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glineForget;

  @NonNull
  public final Guideline glineImageview;

  @NonNull
  public final Guideline glineTv;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final TextView tvTip;

  private ActivityWrongDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnRemove, @NonNull Guideline glineForget, @NonNull Guideline glineImageview,
      @NonNull Guideline glineTv, @NonNull MenuBarDorbevoBinding menuBar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.glineForget = glineForget;
    this.glineImageview = glineImageview;
    this.glineTv = glineTv;
    this.menuBar = menuBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params while
    // leaving attachment to the check below.
    View root = inflater.inflate(R.layout.activity_wrong_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnRemove;
      FButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.glineForget;
      Guideline glineForget = ViewBindings.findChildViewById(rootView, id);
      if (glineForget == null) {
        break missingId;
      }

      id = R.id.glineImageview;
      Guideline glineImageview = ViewBindings.findChildViewById(rootView, id);
      if (glineImageview == null) {
        break missingId;
      }

      id = R.id.glineTv;
      Guideline glineTv = ViewBindings.findChildViewById(rootView, id);
      if (glineTv == null) {
        break missingId;
      }

      // The menu bar is found by the id menu_bar, while its field is named menuBar.
      id = R.id.menu_bar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // Only the nested binding is passed on, so the raw menu bar view is not kept on this class.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeeded; the root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityWrongDeviceBinding((ConstraintLayout) rootView, btnRemove, glineForget,
          glineImageview, glineTv, binding_menuBar, tvTip);
    }
    // id still holds the value set just before the failed lookup. For example, with glineTv absent
    // the message names glineTv even if tvTip is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
