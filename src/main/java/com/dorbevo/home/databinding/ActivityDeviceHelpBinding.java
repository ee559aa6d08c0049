/*
 * Inflates or wraps the activity_device_help layout and holds direct references to its
 * ConstraintLayout root and four id-tagged children, one of them an included menu bar wrapped in
 * MenuBarDorbevoBinding. Both inflate overloads lead to bind, which looks up each view by id and
 * only then calls the private constructor, so every view field of an instance is set. If a view is
 * missing, bind throws a NullPointerException that names that view's resource id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityDeviceHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MenuBarDorbevoBinding appHelpMenuBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSupportEmail;

  private ActivityDeviceHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuBarDorbevoBinding appHelpMenuBar, @NonNull ScrollView scrollView,
      @NonNull TextView tvReset, @NonNull TextView tvSupportEmail) {
    this.rootView = rootView;
    this.appHelpMenuBar = appHelpMenuBar;
    this.scrollView = scrollView;
    this.tvReset = tvReset;
    this.tvSupportEmail = tvSupportEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent rather than the
    // inflated view when it attaches itself, and bind needs the layout's own root; parent still
    // supplies the layout params. With attachToParent true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_device_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceHelpBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.appHelpMenuBar;
      View appHelpMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (appHelpMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_appHelpMenuBar = MenuBarDorbevoBinding.bind(appHelpMenuBar);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSupportEmail;
      TextView tvSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportEmail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // four children were found.
      return new ActivityDeviceHelpBinding((ConstraintLayout) rootView, binding_appHelpMenuBar,
          scrollView, tvReset, tvSupportEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
