/*
 * Holds typed references into the layout_setting_component view tree: a ConstraintLayout root, a
 * RelativeLayout container, an ImageView and a TextView. Inflation and binding follow the same
 * path as the other bindings here. bind looks up the three children in order and fails on the
 * first absent one, naming it by resource name.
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

public final class LayoutSettingComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout nextContainer;

  @NonNull
  public final ImageView guideArrow;

  @NonNull
  public final TextView guideDesc;

  private LayoutSettingComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout nextContainer, @NonNull ImageView guideArrow,
      @NonNull TextView guideDesc) {
    this.rootView = rootView;
    this.nextContainer = nextContainer;
    this.guideArrow = guideArrow;
    this.guideDesc = guideDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root rather than parent;
    // attaching, if asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_setting_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingComponentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // The field names differ from the ids: btnNextContainer fills nextContainer, ivGuideArrow
      // fills guideArrow, and tvGuideDes fills guideDesc. When renaming either side, search by id,
      // not by field.
      id = R.id.btnNextContainer;
      RelativeLayout nextContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextContainer == null) {
        break missingId;
      }

      id = R.id.ivGuideArrow;
      ImageView guideArrow = ViewBindings.findChildViewById(rootView, id);
      if (guideArrow == null) {
        break missingId;
      }

      id = R.id.tvGuideDes;
      TextView guideDesc = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children have been found.
      return new LayoutSettingComponentBinding((ConstraintLayout) rootView, nextContainer,
          guideArrow, guideDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
