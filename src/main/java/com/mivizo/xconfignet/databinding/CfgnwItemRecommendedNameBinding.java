/*
 * Gives typed access to a row layout whose only bound child is a single label. Both inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind looks the
 * label up by id among the root's descendants and wraps both, or throws with the name of the
 * absent id. A view inflated elsewhere can go straight to bind.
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

public final class CfgnwItemRecommendedNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cfgnwItemRecommendedNameLabel;

  private CfgnwItemRecommendedNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cfgnwItemRecommendedNameLabel) {
    this.rootView = rootView;
    this.cfgnwItemRecommendedNameLabel = cfgnwItemRecommendedNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwItemRecommendedNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwItemRecommendedNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off lets the inflater take layout params from it, while the
    // returned view stays the layout's own root. Attaching then happens by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cfgnw_item_recommended_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwItemRecommendedNameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cfgnw_item_recommended_name_label;
      TextView cfgnwItemRecommendedNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwItemRecommendedNameLabel == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the given root is not a ConstraintLayout.
      return new CfgnwItemRecommendedNameBinding((ConstraintLayout) rootView,
          cfgnwItemRecommendedNameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
