/*
 * Binds the activity_card_storage layout, whose LinearLayout root holds a container, an included
 * menu bar and a scroll view. inflate builds the tree and passes it to bind, which fetches each
 * view by id, stops at the first one missing, and otherwise fills the final fields once.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityCardStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Bound from R.id.container, so searching the layout for this field's name finds nothing.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final ScrollView svAddCameraContainer;

  /**
   * Only bind calls this, and only after all three lookups returned non-null.
   */
  private ActivityCardStorageBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout containerLayout, @NonNull MenuBarDorbevoBinding menuBar,
      @NonNull ScrollView svAddCameraContainer) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.menuBar = menuBar;
    this.svAddCameraContainer = svAddCameraContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCardStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardStorageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.menuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // The included menu bar is found as a plain View and wrapped so the field exposes the bar's
      // own children.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityCardStorageBinding((LinearLayout) rootView, container, binding_menuBar,
          svAddCameraContainer);
    }
    // id still names the view whose lookup failed, since it is assigned before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
