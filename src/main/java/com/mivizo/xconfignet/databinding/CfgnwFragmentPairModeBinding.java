/*
 * Wraps the inflated pair-mode layout so callers reach its tip text and its list through typed
 * fields instead of repeated id lookups. Either inflate overload reads the layout and hands the
 * root to bind, or a caller passes an existing root straight to bind. bind finds both child views
 * and builds the object, which keeps only these final references and no other state.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/**
 * View binding for cfgnw_fragment_pair_mode.xml: its root and each view with an id.
 */
public final class CfgnwFragmentPairModeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as ConstraintLayout because Java
   * allows a narrower return type when overriding the ViewBinding method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cfgnwPairModeTip;

  @NonNull
  public final RecyclerView cfgnwPairModeList;

  private CfgnwFragmentPairModeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cfgnwPairModeTip, @NonNull RecyclerView cfgnwPairModeList) {
    this.rootView = rootView;
    this.cfgnwPairModeTip = cfgnwPairModeTip;
    this.cfgnwPairModeList = cfgnwPairModeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentPairModeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from any container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentPairModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added by hand afterwards, so the parent can still
    // supply layout params; passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.cfgnw_fragment_pair_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentPairModeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the first absent view in lookup
    // order: with the tip present but the list missing, the message names cfgnw_pair_mode_list.
    missingId: {
      id = R.id.cfgnw_pair_mode_tip;
      TextView cfgnwPairModeTip = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwPairModeTip == null) {
        break missingId;
      }

      id = R.id.cfgnw_pair_mode_list;
      RecyclerView cfgnwPairModeList = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwPairModeList == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new CfgnwFragmentPairModeBinding((ConstraintLayout) rootView, cfgnwPairModeTip, cfgnwPairModeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
