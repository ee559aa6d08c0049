/*
 * Gives typed, final access to the views of the activity_gateway_mode layout. Both inflate
 * overloads create the layout and hand its root to bind. bind finds each required child in field
 * order, binds the included toolbar through its nested binding, and then builds the instance. The
 * first missing child ends the search with a NullPointerException naming its id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityGatewayModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnNext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MenuBarDorbevoBinding toolbar;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so only bind can create an instance, and only after all four lookups succeed.
   */
  private ActivityGatewayModeBinding(@NonNull LinearLayout rootView, @NonNull FButton btnNext,
      @NonNull RecyclerView recyclerView, @NonNull MenuBarDorbevoBinding toolbar,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayModeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from any container, and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the root, not the parent, comes back for bind. The parent still
    // supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.activity_gateway_mode, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayModeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each lookup writes its id first, so a break reports the missing view. Example: btn_next is
    // found but recycler_view is absent, so id equals R.id.recycler_view and the message names
    // recycler_view.
    missingId: {
      id = R.id.btn_next;
      FButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // toolbar is an included layout bound through MenuBarDorbevoBinding, whose own checks can also
      // throw.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_toolbar = MenuBarDorbevoBinding.bind(toolbar);

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException after every
      // lookup has passed.
      return new ActivityGatewayModeBinding((LinearLayout) rootView, btnNext, recyclerView,
          binding_toolbar, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
