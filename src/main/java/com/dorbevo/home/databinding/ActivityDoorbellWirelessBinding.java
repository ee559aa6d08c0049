/*
 * Maps the views of the activity_doorbell_wireless layout to typed fields; unlike the wire and
 * testing bindings it has no state image and has two info text views. The inflate overloads build
 * the view tree and delegate to bind. bind resolves each required view in a fixed order and passes
 * the included menu bar to MenuBarDorbevoBinding.bind. It returns a fully populated instance or
 * throws on the first ID it cannot find.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityDoorbellWirelessBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout; bind casts the incoming root, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final LinearLayout container;

  /**
   * Nested binding from MenuBarDorbevoBinding.bind rather than a bare View.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final ScrollView svAddCameraContainer;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvNoFlashing;

  /**
   * Private, called from bind only after every view has been found, so all fields hold non-null
   * views.
   */
  private ActivityDoorbellWirelessBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnDone, @NonNull LinearLayout container,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull ScrollView svAddCameraContainer,
      @NonNull TextView tvInfo1, @NonNull TextView tvInfo2, @NonNull TextView tvNoFlashing) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.container = container;
    this.menuBar = menuBar;
    this.svAddCameraContainer = svAddCameraContainer;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvNoFlashing = tvNoFlashing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorbellWirelessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorbellWirelessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off makes the inflater return the layout root rather than parent;
    // the manual addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_doorbell_wireless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorbellWirelessBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so it still names the failed lookup once control breaks
    // out.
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

      id = R.id.menuBar;
      // Only presence is tested for the include root; MenuBarDorbevoBinding.bind handles the views
      // inside it.
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // Throws from inside the menu bar binding if one of its views is missing, before the later
      // views here are checked.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      id = R.id.tvInfo1;
      TextView tvInfo1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tvInfo2;
      TextView tvInfo2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tvNoFlashing;
      TextView tvNoFlashing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoFlashing == null) {
        break missingId;
      }

      return new ActivityDoorbellWirelessBinding((LinearLayout) rootView, btnDone, container,
          binding_menuBar, svAddCameraContainer, tvInfo1, tvInfo2, tvNoFlashing);
    }
    // Example: if tvInfo2 is missing, id is left at R.id.tvInfo2, tvNoFlashing is not searched,
    // and the message ends with the resource name in package:id/tvInfo2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
