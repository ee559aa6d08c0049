/*
 * Binds the layout_bell_calling layout, a ConstraintLayout root holding a quick response
 * container, two guidelines, two image views and a text view, to typed fields. Both inflate
 * overloads produce the root and hand it to bind, which can also be called on a view inflated
 * elsewhere. bind resolves the five looked-up children one after another in a fixed order. It
 * stops at the first missing one and throws a NullPointerException whose message carries that id's
 * resource name.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class LayoutBellCallingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerQuickResponse;

  /**
   * Holds the same object as the private rootView. bind fills it by casting the root, not by
   * looking up an id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Guidelines are bound like any other child, so the layout must keep both guideline ids or bind
   * fails.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineOpreate;

  @NonNull
  public final ImageView ivCallingAnswer;

  @NonNull
  public final ImageView ivCallingCancel;

  @NonNull
  public final TextView tvQuickResponseDes;

  private LayoutBellCallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerQuickResponse, @NonNull ConstraintLayout rootLayout,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineOpreate,
      @NonNull ImageView ivCallingAnswer, @NonNull ImageView ivCallingCancel,
      @NonNull TextView tvQuickResponseDes) {
    this.rootView = rootView;
    this.containerQuickResponse = containerQuickResponse;
    this.rootLayout = rootLayout;
    this.guidelineCenter = guidelineCenter;
    this.guidelineOpreate = guidelineOpreate;
    this.ivCallingAnswer = ivCallingAnswer;
    this.ivCallingCancel = ivCallingCancel;
    this.tvQuickResponseDes = tvQuickResponseDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBellCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBellCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bell_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBellCallingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.containerQuickResponse;
      LinearLayout containerQuickResponse = ViewBindings.findChildViewById(rootView, id);
      if (containerQuickResponse == null) {
        break missingId;
      }

      // Taken from the root rather than found among its children, so this step never fails. It
      // sits between the lookups without changing their order.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineOpreate;
      Guideline guidelineOpreate = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOpreate == null) {
        break missingId;
      }

      id = R.id.ivCallingAnswer;
      ImageView ivCallingAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivCallingAnswer == null) {
        break missingId;
      }

      id = R.id.ivCallingCancel;
      ImageView ivCallingCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCallingCancel == null) {
        break missingId;
      }

      id = R.id.tvQuickResponseDes;
      TextView tvQuickResponseDes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickResponseDes == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, so every field of the binding
      // is set.
      return new LayoutBellCallingBinding((ConstraintLayout) rootView, containerQuickResponse,
          rootLayout, guidelineCenter, guidelineOpreate, ivCallingAnswer, ivCallingCancel,
          tvQuickResponseDes);
    }
    // The order of the checks decides what is reported. If both ivCallingAnswer and
    // tvQuickResponseDes are absent, the exception names ivCallingAnswer, because its check comes
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
