/*
 * Binds layout_panel_component, whose RelativeLayout root holds a TextView and a nested
 * RelativeLayout, to a single object with those two children as fields. inflate creates the tree
 * and delegates to bind. bind can also be called on a tree inflated elsewhere, as long as it
 * contains both ids.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class LayoutPanelComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final RelativeLayout nextContainer;

  private LayoutPanelComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nextButton, @NonNull RelativeLayout nextContainer) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.nextContainer = nextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPanelComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPanelComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind receives the new root itself rather than parent;
    // attaching, when asked for, is a separate addView call.
    View root = inflater.inflate(R.layout.layout_panel_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPanelComponentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnNext;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btnNextContainer;
      RelativeLayout nextContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextContainer == null) {
        break missingId;
      }

      // Both children were found, so the binding is complete; the root must itself be a
      // RelativeLayout or the cast throws.
      return new LayoutPanelComponentBinding((RelativeLayout) rootView, nextButton, nextContainer);
    }
    // Only reached through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
