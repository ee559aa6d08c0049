/*
 * Holds references to the eleven child views of an item_system_message row: a RelativeLayout, two
 * ImageViews and eight TextViews inside a ConstraintLayout root. Callers get an instance from
 * inflate, which inflates the layout and delegates to bind, or call bind on a row view they
 * already have. bind fails fast with a NullPointerException naming the first absent id. A layout
 * edit that drops or renames an id therefore shows up at the first bind, not as a later null
 * dereference on one of these fields.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout smlContainer;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgDay;

  @NonNull
  public final ImageView ivMsgTimePoint;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivUnread;

  private ItemSystemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout smlContainer, @NonNull TextView tvAccept, @NonNull TextView tvMsg,
      @NonNull TextView tvMsgDay, @NonNull ImageView ivMsgTimePoint, @NonNull TextView tvMsgTime,
      @NonNull TextView tvReject, @NonNull TextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull ImageView ivUnread) {
    this.rootView = rootView;
    this.smlContainer = smlContainer;
    this.tvAccept = tvAccept;
    this.tvMsg = tvMsg;
    this.tvMsgDay = tvMsgDay;
    this.ivMsgTimePoint = ivMsgTimePoint;
    this.tvMsgTime = tvMsgTime;
    this.tvReject = tvReject;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.ivUnread = ivUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView makes the new row, not the
    // parent, the view passed to bind. When attachToParent is true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id names, starting with ivMsgTimePoint and ivUnread.
    // This order decides which id is reported when several are missing: if ivUnread and tvTitle
    // are both absent, only ivUnread is named, because the block is left at the first null.
    missingId: {
      id = R.id.ivMsgTimePoint;
      ImageView ivMsgTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgTimePoint == null) {
        break missingId;
      }

      id = R.id.ivUnread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.smlContainer;
      RelativeLayout smlContainer = ViewBindings.findChildViewById(rootView, id);
      if (smlContainer == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvMsgDay;
      TextView tvMsgDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDay == null) {
        break missingId;
      }

      id = R.id.tvMsgTime;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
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

      // Constructor arguments follow field order, not lookup order. ivMsgTimePoint, found first,
      // becomes the sixth argument, and ivUnread becomes the last. The cast requires the row root
      // to be a ConstraintLayout.
      return new ItemSystemMessageBinding((ConstraintLayout) rootView, smlContainer, tvAccept,
          tvMsg, tvMsgDay, ivMsgTimePoint, tvMsgTime, tvReject, tvState, tvTime, tvTitle, ivUnread);
    }
    // getResourceName turns the int id held at the break back into its full package:type/entry
    // name, so the exception text says which layout id is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
