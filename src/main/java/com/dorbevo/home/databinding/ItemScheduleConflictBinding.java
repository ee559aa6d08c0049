/*
 * Inflates or wraps the item_schedule_conflict layout, a ConstraintLayout root with one required
 * TextView, tvConflict. Both inflate overloads end in bind. bind yields a holder when tvConflict
 * is found under the root and otherwise throws a NullPointerException naming the id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemScheduleConflictBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConflict;

  private ItemScheduleConflictBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConflict) {
    this.rootView = rootView;
    this.tvConflict = tvConflict;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleConflictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. attachToParent true adds the root to parent afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule_conflict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleConflictBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result means no descendant has that id, which leads to the throw below the block.
      TextView tvConflict = ViewBindings.findChildViewById(rootView, R.id.tvConflict);
      if (tvConflict == null) {
        id = R.id.tvConflict;
        break missingId;
      }

      // ClassCastException results if the layout root is not a ConstraintLayout.
      return new ItemScheduleConflictBinding((ConstraintLayout) rootView, tvConflict);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
