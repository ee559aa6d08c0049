/*
 * Gives typed access to the views of the activity_create_home layout: a LinearLayout root holding
 * a BaseLoopAnimView, a ConstraintLayout container and a tip TextView. Callers can use either
 * inflate method, which builds the view tree, or pass an already inflated root to bind. Both
 * routes end in bind, which finds the three children and only then calls the private constructor.
 * A binding therefore never holds a null field, and its references always belong to the one view
 * tree they were found in.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.base.BaseLoopAnimView;

public final class ActivityCreateHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseLoopAnimView blvCreatingHome;

  @NonNull
  public final ConstraintLayout homeCreatingContainer;

  @NonNull
  public final TextView tvCreatingHomeTip;

  private ActivityCreateHomeBinding(@NonNull LinearLayout rootView,
      @NonNull BaseLoopAnimView blvCreatingHome, @NonNull ConstraintLayout homeCreatingContainer,
      @NonNull TextView tvCreatingHomeTip) {
    this.rootView = rootView;
    this.blvCreatingHome = blvCreatingHome;
    this.homeCreatingContainer = homeCreatingContainer;
    this.tvCreatingHomeTip = tvCreatingHomeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent to take layout params
    // from and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so this method decides whether to add the view, not the
    // inflater. The parent is still handed over so the inflater can build layout params that suit
    // it. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_create_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.blvCreatingHome;
      BaseLoopAnimView blvCreatingHome = ViewBindings.findChildViewById(rootView, id);
      if (blvCreatingHome == null) {
        break missingId;
      }

      id = R.id.homeCreatingContainer;
      ConstraintLayout homeCreatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeCreatingContainer == null) {
        break missingId;
      }

      id = R.id.tvCreatingHomeTip;
      TextView tvCreatingHomeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatingHomeTip == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here, even though every lookup succeeded.
      return new ActivityCreateHomeBinding((LinearLayout) rootView, blvCreatingHome,
          homeCreatingContainer, tvCreatingHomeTip);
    }
    // After a break, id still holds the id that was just tried, which is the missing one. For
    // example, if tvCreatingHomeTip is absent, the message names it in the
    // <package>:id/tvCreatingHomeTip form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
