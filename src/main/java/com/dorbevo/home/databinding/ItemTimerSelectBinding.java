/*
 * Binds an item_timer_select row whose root is a SquareLinearLayout holding one TextView,
 * tvTimerSelect. layoutRoot and getRoot() refer to the same root object. bind throws a
 * NullPointerException naming tvTimerSelect's resource if that child is absent.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.SquareLinearLayout;

public final class ItemTimerSelectBinding implements ViewBinding {
  @NonNull
  private final SquareLinearLayout rootView;

  /**
   * Same instance as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final SquareLinearLayout layoutRoot;

  @NonNull
  public final TextView tvTimerSelect;

  private ItemTimerSelectBinding(@NonNull SquareLinearLayout rootView,
      @NonNull SquareLinearLayout layoutRoot, @NonNull TextView tvTimerSelect) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvTimerSelect = tvTimerSelect;
  }

  @Override
  @NonNull
  public SquareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned binding wraps the row itself. attachToParent
    // true is honoured by the addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_timer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the only lookup, so a root of another class fails with
      // ClassCastException before id is ever read.
      SquareLinearLayout layoutRoot = (SquareLinearLayout) rootView;

      id = R.id.tvTimerSelect;
      TextView tvTimerSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerSelect == null) {
        break missingId;
      }

      return new ItemTimerSelectBinding((SquareLinearLayout) rootView, layoutRoot, tvTimerSelect);
    }
    // Only a missing tvTimerSelect reaches here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
