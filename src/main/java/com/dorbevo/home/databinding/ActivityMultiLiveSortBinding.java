/*
 * Binds activity_multi_live_sort, a LinearLayout root with an included menu bar, two RecyclerViews
 * and a DashedLineView. bind looks up the four IDs in order and wraps the included bar in a
 * MenuBarDragBinding. It builds the binding only when all four are found; otherwise it throws
 * naming the first missing ID. Both inflate overloads inflate the layout unattached and hand the
 * root to bind.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.DashedLineView;

public final class ActivityMultiLiveSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with ID addHomeMenuBar, so the field name and the layout ID differ;
   * renaming either side means updating bind to match.
   */
  @NonNull
  public final MenuBarDragBinding addMenuBar;

  /**
   * addRv and removeRv map to the layout IDs add_rv and remove_rv.
   */
  @NonNull
  public final RecyclerView addRv;

  @NonNull
  public final RecyclerView removeRv;

  @NonNull
  public final DashedLineView vLine;

  private ActivityMultiLiveSortBinding(@NonNull LinearLayout rootView,
      @NonNull MenuBarDragBinding addMenuBar, @NonNull RecyclerView addRv,
      @NonNull RecyclerView removeRv, @NonNull DashedLineView vLine) {
    this.rootView = rootView;
    this.addMenuBar = addMenuBar;
    this.addRv = addRv;
    this.removeRv = removeRv;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiLiveSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiLiveSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root; a true attachToParent
    // then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multi_live_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiLiveSortBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      // This is the first lookup; if the included bar is absent, the error names addHomeMenuBar,
      // not addMenuBar.
      id = R.id.addHomeMenuBar;
      View addHomeMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (addHomeMenuBar == null) {
        break missingId;
      }
      MenuBarDragBinding binding_addHomeMenuBar = MenuBarDragBinding.bind(addHomeMenuBar);

      id = R.id.add_rv;
      RecyclerView addRv = ViewBindings.findChildViewById(rootView, id);
      if (addRv == null) {
        break missingId;
      }

      id = R.id.remove_rv;
      RecyclerView removeRv = ViewBindings.findChildViewById(rootView, id);
      if (removeRv == null) {
        break missingId;
      }

      id = R.id.vLine;
      // The generic lookup casts to DashedLineView at this assignment, so a view of another class
      // under vLine fails with ClassCastException here.
      DashedLineView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // binding_addHomeMenuBar becomes the addMenuBar field through the constructor's second
      // parameter.
      return new ActivityMultiLiveSortBinding((LinearLayout) rootView, binding_addHomeMenuBar,
          addRv, removeRv, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
