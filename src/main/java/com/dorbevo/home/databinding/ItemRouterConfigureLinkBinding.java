/*
 * Inflates or wraps the item_router_configure_link layout and exposes the link TextView. The root
 * is exposed both through getRoot and as the public container field. bind requires tvRouterLink to
 * be found under the root and otherwise throws a NullPointerException naming that id. The
 * container needs no lookup.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemRouterConfigureLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRouterLink;

  /**
   * References the same view as rootView, and bind sets it from the root rather than finding it by
   * id.
   */
  @NonNull
  public final ConstraintLayout container;

  private ItemRouterConfigureLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRouterLink, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.tvRouterLink = tvRouterLink;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouterConfigureLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouterConfigureLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_router_configure_link, parent, false);
    // attachToParent true requires a non-null parent. The root is added after inflation, so bind
    // still gets the item root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouterConfigureLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView tvRouterLink = ViewBindings.findChildViewById(rootView, R.id.tvRouterLink);
      if (tvRouterLink == null) {
        id = R.id.tvRouterLink;
        break missingId;
      }

      // Cast after the link lookup, so a root of the wrong type surfaces as ClassCastException
      // only once tvRouterLink is found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemRouterConfigureLinkBinding((ConstraintLayout) rootView, tvRouterLink,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
