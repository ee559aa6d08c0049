/*
 * Binds the three views with ids in the cfgnw_activity_iot_select_model layout, two TextViews and
 * a RecyclerView, under its ConstraintLayout root. Both inflate overloads end in bind, which
 * checks each id in turn. bind either returns a fully populated instance or throws naming the
 * first absent id, so no public field is null on an instance.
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
 * View binding for cfgnw_activity_iot_select_model.xml: its root and each view with an id.
 */
public final class CfgnwActivityIotSelectModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cfgnwIotSelectModelTip;

  @NonNull
  public final TextView cfgnwIotSelectModelShowAll;

  @NonNull
  public final RecyclerView cfgnwIotSelectModelList;

  private CfgnwActivityIotSelectModelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cfgnwIotSelectModelTip, @NonNull TextView cfgnwIotSelectModelShowAll, @NonNull RecyclerView cfgnwIotSelectModelList) {
    this.rootView = rootView;
    this.cfgnwIotSelectModelTip = cfgnwIotSelectModelTip;
    this.cfgnwIotSelectModelShowAll = cfgnwIotSelectModelShowAll;
    this.cfgnwIotSelectModelList = cfgnwIotSelectModelList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityIotSelectModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityIotSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_select_model, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityIotSelectModelBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on break, it names the view that was not found.
    // Example: with the tip present but both show_all and list missing, the break comes at
    // show_all, and that resource name is the one in the message.
    missingId: {
      id = R.id.cfgnw_iot_select_model_tip;
      TextView cfgnwIotSelectModelTip = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSelectModelTip == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_select_model_show_all;
      TextView cfgnwIotSelectModelShowAll = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSelectModelShowAll == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_select_model_list;
      RecyclerView cfgnwIotSelectModelList = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSelectModelList == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new CfgnwActivityIotSelectModelBinding((ConstraintLayout) rootView, cfgnwIotSelectModelTip, cfgnwIotSelectModelShowAll, cfgnwIotSelectModelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
