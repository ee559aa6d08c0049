/*
 * Binds the seven child views of an item_system_message_without_date row to public final fields.
 * The row is a ConstraintLayout holding a CheckBox, a plain View, an ImageView, a RelativeLayout
 * and three TextViews. inflate creates the row and passes it to bind. bind looks each child up by
 * id in alphabetical order of id names and stops at the first one missing. It then reports that
 * id's resource name in a NullPointerException.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemSystemMessageWithoutDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDeviceSelected;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final RelativeLayout msgTitleContainer;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only the base View API is available through this field. The lookup
   * succeeds for any widget class that carries the vDeviceSelected id.
   */
  @NonNull
  public final View vDeviceSelected;

  private ItemSystemMessageWithoutDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDeviceSelected, @NonNull ImageView ivMsg,
      @NonNull RelativeLayout msgTitleContainer, @NonNull TextView tvMsg, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vDeviceSelected) {
    this.rootView = rootView;
    this.cbDeviceSelected = cbDeviceSelected;
    this.ivMsg = ivMsg;
    this.msgTitleContainer = msgTitleContainer;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vDeviceSelected = vDeviceSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageWithoutDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageWithoutDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to compute layout params, and attachment happens
    // separately below. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_system_message_without_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageWithoutDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cbDeviceSelected is checked first, so a view that carries none of these ids reports
      // cbDeviceSelected in the exception.
      id = R.id.cbDeviceSelected;
      CheckBox cbDeviceSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbDeviceSelected == null) {
        break missingId;
      }

      id = R.id.ivMsg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.msgTitleContainer;
      RelativeLayout msgTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgTitleContainer == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDeviceSelected;
      View vDeviceSelected = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceSelected == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemSystemMessageWithoutDateBinding((ConstraintLayout) rootView, cbDeviceSelected,
          ivMsg, msgTitleContainer, tvMsg, tvTime, tvTitle, vDeviceSelected);
    }
    // id still holds the lookup that failed. For example, if only vDeviceSelected is missing, the
    // message names vDeviceSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
