/*
 * Gives typed access to the views of the activity_doorbell_wire layout, the same set of fields
 * that the testing-screen binding uses. The inflate overloads create the tree and call bind. bind
 * looks each required view up in a fixed order and binds the included menu bar through
 * MenuBarDorbevoBinding. It returns an instance with every field non-null, or throws a
 * NullPointerException naming the first missing ID.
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

public final class ActivityDoorbellWireBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a LinearLayout; bind casts the incoming root, so another root type ends
   * in ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivState;

  /**
   * Nested binding produced by MenuBarDorbevoBinding.bind, giving access to the menu bar's own
   * views.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final ScrollView svAddCameraContainer;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNoFlashing;

  /**
   * Reached only from bind after all lookups pass, so no field is ever null.
   */
  private ActivityDoorbellWireBinding(@NonNull LinearLayout rootView, @NonNull FButton btnDone,
      @NonNull LinearLayout container, @NonNull ImageView ivState,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull ScrollView svAddCameraContainer,
      @NonNull TextView tvInfo, @NonNull TextView tvNoFlashing) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.container = container;
    this.ivState = ivState;
    this.menuBar = menuBar;
    this.svAddCameraContainer = svAddCameraContainer;
    this.tvInfo = tvInfo;
    this.tvNoFlashing = tvNoFlashing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorbellWireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorbellWireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off during inflation so the layout root, not parent, comes back for
    // bind; the manual addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_doorbell_wire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorbellWireBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the ID being tried when a lookup fails is still available
    // to the throw.
    int id;
    missingId: {
      id = R.id.btnDone;
      FButton btnDone = (FButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.menuBar;
      // Only presence is checked for the include root; MenuBarDorbevoBinding.bind resolves the views
      // inside the menu bar.
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // A missing view inside the menu bar throws from this call, before svAddCameraContainer or
      // the text views are checked.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvNoFlashing;
      TextView tvNoFlashing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoFlashing == null) {
        break missingId;
      }

      return new ActivityDoorbellWireBinding((LinearLayout) rootView, btnDone, container, ivState,
          binding_menuBar, svAddCameraContainer, tvInfo, tvNoFlashing);
    }
    // Example: if ivState is missing, btnDone and container pass, id stays at R.id.ivState, and
    // the message ends with the resource name in package:id/ivState form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
