/*
 * Inflates or wraps the item_dorbevo_multi_live layout and exposes its root, a DorbevoMediaPlayer
 * and five other child views as final fields. Both inflate overloads end in bind. bind looks up
 * each required id in a fixed order and stops at the first one absent. A caller therefore gets
 * either a fully filled holder or a NullPointerException naming that id's resource.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

/**
 * Holds the views of item_dorbevo_multi_live. Once bind returns, every field is non-null, because
 * bind throws instead of leaving a field unset.
 */
public final class ItemDorbevoMultiLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind casts the root instead of searching for it, so no lookup can
   * fail for this field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMantle;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final DorbevoMediaPlayer player;

  @NonNull
  public final TextView tvName;

  private ItemDorbevoMultiLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivBattery, @NonNull ImageView ivCover,
      @NonNull ImageView ivMantle, @NonNull ImageView ivPlay, @NonNull DorbevoMediaPlayer player,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.ivBattery = ivBattery;
    this.ivCover = ivCover;
    this.ivMantle = ivMantle;
    this.ivPlay = ivPlay;
    this.player = player;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived LayoutParams and is left detached.
   */
  @NonNull
  public static ItemDorbevoMultiLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDorbevoMultiLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item root rather than the parent.
    // Attaching, when asked, is done by the addView below, and bind still receives the item root.
    View root = inflater.inflate(R.layout.item_dorbevo_multi_live, parent, false);
    // Passing true with a null parent reaches parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDorbevoMultiLiveBinding bind(@NonNull View rootView) {
    // id records the resource about to be looked up. Each failed check breaks out of the labeled
    // block with id still holding that resource, and the code after the block names it in the
    // exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of the missing-id checks.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivMantle;
      ImageView ivMantle = ViewBindings.findChildViewById(rootView, id);
      if (ivMantle == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.player;
      DorbevoMediaPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDorbevoMultiLiveBinding((ConstraintLayout) rootView, container, ivBattery,
          ivCover, ivMantle, ivPlay, player, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
