/*
 * Binds the layout_ctrl_component layout, a ConstraintLayout root with a TextView btnNext and a
 * RelativeLayout btnNextContainer, to typed fields. Both inflate overloads inflate the layout and
 * end in bind, and bind can also take a view that is already inflated. A missing child makes bind
 * throw a NullPointerException naming its id, so callers get either a full binding or an
 * exception.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class LayoutCtrlComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * Found by its own id, not derived from btnNext, so the layout must keep both ids.
   */
  @NonNull
  public final RelativeLayout btnNextContainer;

  private LayoutCtrlComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull RelativeLayout btnNextContainer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnNextContainer = btnNextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCtrlComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCtrlComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params from it. Attach is false here,
    // and adding is left to the next step.
    View root = inflater.inflate(R.layout.layout_ctrl_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCtrlComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // btnNext is checked first, so when both children are missing the exception names btnNext.
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnNextContainer;
      RelativeLayout btnNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnNextContainer == null) {
        break missingId;
      }

      return new LayoutCtrlComponentBinding((ConstraintLayout) rootView, btnNext,
          btnNextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
