/*
 * Binds a popup layout with a LinearLayout root, one FButton and one RecyclerView. Both inflate
 * overloads end in bind, which finds btnCancel and then rcv by ID, casts the root and returns a
 * holder. If either child is absent, binding stops with a NullPointerException naming that ID.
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
import com.dorbevo.home.widget.FButton;

public final class PopSelectQuickNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnCancel;

  @NonNull
  public final RecyclerView rcv;

  private PopSelectQuickNoticeBinding(@NonNull LinearLayout rootView, @NonNull FButton btnCancel,
      @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectQuickNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, so the call returns the layout root. Attaching through
   * addView requires parent to be non-null.
   */
  @NonNull
  public static PopSelectQuickNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_select_quick_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectQuickNoticeBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found.
    int id;
    // btnCancel is checked before rcv, so with both absent the message names btnCancel.
    missingId: {
      id = R.id.btnCancel;
      FButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a LinearLayout gives
      // ClassCastException, not the missing-view message.
      return new PopSelectQuickNoticeBinding((LinearLayout) rootView, btnCancel, rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
