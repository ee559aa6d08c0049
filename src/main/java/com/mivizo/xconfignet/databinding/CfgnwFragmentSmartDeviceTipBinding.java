/*
 * Binds the cfgnw_fragment_smart_device_tip layout, a screen with text, an icon, a next button and
 * a pair-mode list inside a card. Callers either inflate it through one of the two inflate
 * methods, both of which end in bind, or call bind on a root they already have. bind looks up
 * seven children in a fixed order and stops at the first one it cannot find. Because the
 * constructor is private and bind only calls it after every lookup succeeds, a caller holding an
 * instance can use every field without null checks.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CfgnwFragmentSmartDeviceTipBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, which is what a fragment hands back as its
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cfgnwSmartDeviceTipContent;

  @NonNull
  public final TextView cfgnwSmartDeviceTipContent1;

  @NonNull
  public final TextView cfgnwSmartDeviceTipHelpLink;

  @NonNull
  public final ShapeableImageView cfgnwSmartDeviceTipIcon;

  @NonNull
  public final Button cfgnwSmartDeviceTipNextBtn;

  /**
   * Only the view is held here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView cfgnwSmartDeviceTipPairModeList;

  /**
   * The card and the list inside it are separate required views; a layout missing the card fails
   * bind even if the list is present.
   */
  @NonNull
  public final CardView cfgnwSmartDeviceTipPairModeListContainer;

  private CfgnwFragmentSmartDeviceTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cfgnwSmartDeviceTipContent, @NonNull TextView cfgnwSmartDeviceTipContent1,
      @NonNull TextView cfgnwSmartDeviceTipHelpLink,
      @NonNull ShapeableImageView cfgnwSmartDeviceTipIcon,
      @NonNull Button cfgnwSmartDeviceTipNextBtn,
      @NonNull RecyclerView cfgnwSmartDeviceTipPairModeList,
      @NonNull CardView cfgnwSmartDeviceTipPairModeListContainer) {
    this.rootView = rootView;
    this.cfgnwSmartDeviceTipContent = cfgnwSmartDeviceTipContent;
    this.cfgnwSmartDeviceTipContent1 = cfgnwSmartDeviceTipContent1;
    this.cfgnwSmartDeviceTipHelpLink = cfgnwSmartDeviceTipHelpLink;
    this.cfgnwSmartDeviceTipIcon = cfgnwSmartDeviceTipIcon;
    this.cfgnwSmartDeviceTipNextBtn = cfgnwSmartDeviceTipNextBtn;
    this.cfgnwSmartDeviceTipPairModeList = cfgnwSmartDeviceTipPairModeList;
    this.cfgnwSmartDeviceTipPairModeListContainer = cfgnwSmartDeviceTipPairModeListContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentSmartDeviceTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentSmartDeviceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than
    // parent. The optional addView afterwards does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.cfgnw_fragment_smart_device_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentSmartDeviceTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break is the only way to reach the throw below, and a return inside it
    // is the only way to succeed. Because id is reassigned just before each lookup, it always
    // holds the ID of the view that failed.
    missingId: {
      id = R.id.cfgnw_smart_device_tip_content;
      TextView cfgnwSmartDeviceTipContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartDeviceTipContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_device_tip_content_1;
      TextView cfgnwSmartDeviceTipContent1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartDeviceTipContent1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_device_tip_help_link;
      TextView cfgnwSmartDeviceTipHelpLink = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartDeviceTipHelpLink == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_device_tip_icon;
      ShapeableImageView cfgnwSmartDeviceTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartDeviceTipIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_device_tip_next_btn;
      Button cfgnwSmartDeviceTipNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartDeviceTipNextBtn == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_device_tip_pair_mode_list;
      RecyclerView cfgnwSmartDeviceTipPairModeList = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartDeviceTipPairModeList == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_device_tip_pair_mode_list_container;
      // The last lookup. If it fails while all six before it succeeded, the error names
      // pair_mode_list_container.
      CardView cfgnwSmartDeviceTipPairModeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartDeviceTipPairModeListContainer == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's root to be that type. Any other root
      // gives a ClassCastException here, not the missing-view error.
      return new CfgnwFragmentSmartDeviceTipBinding((ConstraintLayout) rootView,
          cfgnwSmartDeviceTipContent, cfgnwSmartDeviceTipContent1, cfgnwSmartDeviceTipHelpLink,
          cfgnwSmartDeviceTipIcon, cfgnwSmartDeviceTipNextBtn, cfgnwSmartDeviceTipPairModeList,
          cfgnwSmartDeviceTipPairModeListContainer);
    }
    // getResourceName turns the numeric ID into a readable name in the form package:id/entry, so
    // the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
