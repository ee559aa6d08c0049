/*
 * Binds the activity_add_doorbell_wire layout to typed fields with a LinearLayout root. inflate
 * builds the tree, and bind looks up seven required children in a fixed order, including the
 * included menu bar, which gets a nested binding. The int id is updated before each lookup, so
 * when one returns null the NullPointerException names that view's resource. Callers reach the
 * views through the public fields and the root through getRoot.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityAddDoorbellWireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton doneButton;

  /**
   * Comes from R.id.container under the root; it is a different view from the root returned by
   * getRoot, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  /**
   * Names drop id prefixes: R.id.svAddCameraContainer fills addCameraContainer, R.id.ivState fills
   * stateImage and R.id.tvNoFlashing fills noFlashingText.
   */
  @NonNull
  public final ScrollView addCameraContainer;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView noFlashingText;

  private ActivityAddDoorbellWireBinding(@NonNull LinearLayout rootView,
      @NonNull FButton doneButton, @NonNull LinearLayout container, @NonNull ImageView stateImage,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull ScrollView addCameraContainer,
      @NonNull TextView infoText, @NonNull TextView noFlashingText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.container = container;
    this.stateImage = stateImage;
    this.menuBar = menuBar;
    this.addCameraContainer = addCameraContainer;
    this.infoText = infoText;
    this.noFlashingText = noFlashingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDoorbellWireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDoorbellWireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater apply the parent's LayoutParams to the root
    // without attaching it; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_doorbell_wire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDoorbellWireBinding bind(@NonNull View rootView) {
    // Example: if tvInfo is absent, the first five lookups and the menu-bar bind succeed, id is
    // R.id.tvInfo at the break, and the error names it.
    int id;
    missingId: {
      id = R.id.btnDone;
      FButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.container;
      // The assignment casts the found view to LinearLayout, so an id bound to another view type
      // throws ClassCastException rather than the missing-view error.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.menuBar;
      // The included menu bar is found as a plain View, then wrapped by MenuBarDorbevoBinding. The
      // field holds that binding, not the View.
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.svAddCameraContainer;
      ScrollView addCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (addCameraContainer == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvNoFlashing;
      TextView noFlashingText = ViewBindings.findChildViewById(rootView, id);
      if (noFlashingText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; rootView must itself be a LinearLayout for
      // this cast.
      return new ActivityAddDoorbellWireBinding((LinearLayout) rootView, doneButton, container,
          stateImage, binding_menuBar, addCameraContainer, infoText, noFlashingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
