/*
 * Gives typed access to a link row layout with a content label and a container, where the
 * container is the root view itself. Both inflate overloads build the tree from the layout
 * resource and hand the root to bind. bind finds the label by id and reuses the root as the
 * container. It then returns the wrapper, or throws with the name of the id it could not find.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

public final class CfgnwItemRouterConfigureLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cfgnwItemRouterConfigureLinkContent;

  /**
   * Refers to the same object as rootView and getRoot(); bind obtains it by casting the root, not
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout vRouterLinkContainer;

  private CfgnwItemRouterConfigureLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cfgnwItemRouterConfigureLinkContent,
      @NonNull ConstraintLayout vRouterLinkContainer) {
    this.rootView = rootView;
    this.cfgnwItemRouterConfigureLinkContent = cfgnwItemRouterConfigureLinkContent;
    this.vRouterLinkContainer = vRouterLinkContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwItemRouterConfigureLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwItemRouterConfigureLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation so that the inflated root, not parent, is what reaches
    // bind; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.cfgnw_item_router_configure_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwItemRouterConfigureLinkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cfgnw_item_router_configure_link_content;
      TextView cfgnwItemRouterConfigureLinkContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwItemRouterConfigureLinkContent == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root, so only the label can lead to the
      // missing-id path.
      ConstraintLayout vRouterLinkContainer = (ConstraintLayout) rootView;

      return new CfgnwItemRouterConfigureLinkBinding((ConstraintLayout) rootView,
          cfgnwItemRouterConfigureLinkContent, vRouterLinkContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
