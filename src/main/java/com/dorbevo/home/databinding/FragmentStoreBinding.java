/*
 * Binds the store layout, which holds an included menu bar and a WebView under a ConstraintLayout
 * root. inflate builds the tree from fragment_store, and bind looks up both children, wrapping the
 * menu bar's view in its own binding before checking for the WebView.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for the included menu bar rather than a view, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final MenuBarStoreBinding menuBar;

  @NonNull
  public final WebView webView;

  private FragmentStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuBarStoreBinding menuBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.menuBar = menuBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menuBar;
      // Only the menu bar's root must exist here; its inner views are resolved by
      // MenuBarStoreBinding.bind on the next line, and anything that call throws escapes before
      // webView is looked up.
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      MenuBarStoreBinding binding_menuBar = MenuBarStoreBinding.bind(menuBar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentStoreBinding((ConstraintLayout) rootView, binding_menuBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
