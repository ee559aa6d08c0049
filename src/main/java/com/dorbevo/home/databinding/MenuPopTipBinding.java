/*
 * Binds the tip-popup layout: a ConstraintLayout root with a Guideline, an ImageView and a
 * TextView, each found by ID beneath the root. inflate builds the view tree and hands its root to
 * bind. bind checks the three children in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. Otherwise it returns a holder whose fields stay fixed for its
 * life.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class MenuPopTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivTriangleUp;

  @NonNull
  public final TextView tvTip;

  private MenuPopTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenter, @NonNull ImageView ivTriangleUp,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.guidelineCenter = guidelineCenter;
    this.ivTriangleUp = ivTriangleUp;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false makes the call return the layout root, which bind needs. parent
   * may be null only when attachToParent is false, because addView is then called on it.
   */
  @NonNull
  public static MenuPopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_pop_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopTipBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the failed lookup. For example,
    // with only tvTip absent, the Guideline and ImageView are found and the message names tvTip.
    missingId: {
      // The Guideline is looked up like any other child and is required in the same way.
      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.ivTriangleUp;
      ImageView ivTriangleUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangleUp == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast runs after all lookups succeed, so a root that is not a ConstraintLayout
      // raises ClassCastException rather than the missing-view error.
      return new MenuPopTipBinding((ConstraintLayout) rootView, guidelineCenter, ivTriangleUp,
          tvTip);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
