/*
 * Binds the layout_rn_custom layout, whose LinearLayout root holds a LabelTextSwitchBtnView and a
 * RecyclerView. Both inflate overloads inflate the resource and pass the tree to bind, which finds
 * each child by id. bind returns the binding only when both children are found. Otherwise it
 * throws NullPointerException with the resource name of the first missing id, so renaming either
 * id in the layout breaks bind at runtime, not at compile time.
 */
package com.mivizo.abtestkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.abtestkit.R;
import com.mivizo.quickui.label.LabelTextSwitchBtnView;

/**
 * Holds the views of the layout_rn_custom layout.
 */
public final class LayoutRnCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelTextSwitchBtnView labelTextSwitchBtnView1;

  @NonNull
  public final RecyclerView remoteConfigListView;

  private LayoutRnCustomBinding(@NonNull LinearLayout rootView,
      @NonNull LabelTextSwitchBtnView labelTextSwitchBtnView1,
      @NonNull RecyclerView remoteConfigListView) {
    this.rootView = rootView;
    this.labelTextSwitchBtnView1 = labelTextSwitchBtnView1;
    this.remoteConfigListView = remoteConfigListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRnCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRnCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved; attaching is done
    // separately below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_rn_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRnCustomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and break at the first null, so id names the earliest missing child
    // when both are absent.
    missingId: {
      id = R.id.labelTextSwitchBtnView1;
      LabelTextSwitchBtnView labelTextSwitchBtnView1 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextSwitchBtnView1 == null) {
        break missingId;
      }

      id = R.id.remoteConfigListView;
      RecyclerView remoteConfigListView = ViewBindings.findChildViewById(rootView, id);
      if (remoteConfigListView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; binding a root of another type throws
      // ClassCastException.
      return new LayoutRnCustomBinding((LinearLayout) rootView, labelTextSwitchBtnView1,
          remoteConfigListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
