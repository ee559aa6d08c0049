/*
 * Binds the views of the activity_doorbell_testing layout to typed fields, so callers avoid
 * repeated ID lookups and casts. The inflate overloads build the tree and pass the root to bind.
 * bind checks each required view in a fixed order and hands the included menu bar to
 * MenuBarDorbevoBinding.bind. It returns a complete instance, or throws on the first ID it could
 * not find.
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

public final class ActivityDoorbellTestingBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the incoming root, so any other root
   * type fails with ClassCastException.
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
   * The nested binding for the included menu bar, created by MenuBarDorbevoBinding.bind.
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
   * Private; bind calls it only once every view has been found, so each field is non-null.
   */
  private ActivityDoorbellTestingBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnDone, @NonNull LinearLayout container, @NonNull ImageView ivState,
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
  public static ActivityDoorbellTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorbellTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so that the returned view is the layout root rather than
    // parent, then attaches manually; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_doorbell_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorbellTestingBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so the throw after it can report the ID whose lookup
    // failed.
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
      // Only the include root is checked here; MenuBarDorbevoBinding.bind checks the views inside
      // it.
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // Runs before svAddCameraContainer and the text views are looked up, so a failure inside the
      // menu bar is reported ahead of any later missing view in this layout.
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

      return new ActivityDoorbellTestingBinding((LinearLayout) rootView, btnDone, container,
          ivState, binding_menuBar, svAddCameraContainer, tvInfo, tvNoFlashing);
    }
    // Example: with tvInfo missing, id ends at R.id.tvInfo, tvNoFlashing is never searched, and
    // the message ends with the resource name in package:id/tvInfo form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
