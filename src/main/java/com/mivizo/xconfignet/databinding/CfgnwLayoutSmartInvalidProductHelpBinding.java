/*
 * Wraps the invalid-product help layout as a typed holder of its ConstraintLayout root and its one
 * next button. Both inflate overloads inflate the layout and pass the root to bind. bind is also
 * the entry point for a view that was inflated elsewhere, and it either returns a complete binding
 * or throws.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/**
 * View binding for cfgnw_layout_smart_invalid_product_help.xml: its root and each view with an id.
 */
public final class CfgnwLayoutSmartInvalidProductHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cfgnwSmartInvalidProductHelpNextBtn;

  private CfgnwLayoutSmartInvalidProductHelpBinding(@NonNull ConstraintLayout rootView, @NonNull Button cfgnwSmartInvalidProductHelpNextBtn) {
    this.rootView = rootView;
    this.cfgnwSmartInvalidProductHelpNextBtn = cfgnwSmartInvalidProductHelpNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwLayoutSmartInvalidProductHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwLayoutSmartInvalidProductHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cfgnw_layout_smart_invalid_product_help, parent, false);
    // attachToParent true requires a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwLayoutSmartInvalidProductHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, a missing button is the single path to the
      // NullPointerException below, whose message carries the button's resource name.
      id = R.id.cfgnw_smart_invalid_product_help_next_btn;
      Button cfgnwSmartInvalidProductHelpNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartInvalidProductHelpNextBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new CfgnwLayoutSmartInvalidProductHelpBinding((ConstraintLayout) rootView, cfgnwSmartInvalidProductHelpNextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
