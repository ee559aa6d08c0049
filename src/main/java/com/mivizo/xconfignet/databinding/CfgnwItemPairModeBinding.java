/*
 * Turns the inflated pair-mode item layout into a typed holder of its root and three child views.
 * Both inflate overloads end in bind, which looks up the icon, title and content ids in that order
 * and stops at the first one that is absent, throwing with that id's resource name. Only when all
 * three are found is the private constructor called, so every field of a returned binding is
 * non-null.
 */
package com.mivizo.xconfignet.databinding;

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

import com.mivizo.xconfignet.R;

/**
 * View binding for cfgnw_item_pair_mode.xml: its root and each view with an id.
 */
public final class CfgnwItemPairModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cfgnwItemPairModeIcon;

  @NonNull
  public final TextView cfgnwItemPairModeTitle;

  @NonNull
  public final TextView cfgnwItemPairModeContent;

  private CfgnwItemPairModeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cfgnwItemPairModeIcon, @NonNull TextView cfgnwItemPairModeTitle, @NonNull TextView cfgnwItemPairModeContent) {
    this.rootView = rootView;
    this.cfgnwItemPairModeIcon = cfgnwItemPairModeIcon;
    this.cfgnwItemPairModeTitle = cfgnwItemPairModeTitle;
    this.cfgnwItemPairModeContent = cfgnwItemPairModeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwItemPairModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwItemPairModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent only supplies layout params for the
    // root's layout attributes. The attach is then done by hand, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cfgnw_item_pair_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwItemPairModeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup tried last, so breaking out of this block leaves the id of the
    // missing view for the message below.
    missingId: {
      id = R.id.cfgnw_item_pair_mode_icon;
      ImageView cfgnwItemPairModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwItemPairModeIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_item_pair_mode_title;
      TextView cfgnwItemPairModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwItemPairModeTitle == null) {
        break missingId;
      }

      id = R.id.cfgnw_item_pair_mode_content;
      TextView cfgnwItemPairModeContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwItemPairModeContent == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CfgnwItemPairModeBinding((ConstraintLayout) rootView, cfgnwItemPairModeIcon, cfgnwItemPairModeTitle, cfgnwItemPairModeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
