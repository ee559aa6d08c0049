/*
 * Binds the router configuration screen's layout, which has four numbered step images with four
 * matching step texts, top and bottom tip texts, a ScrollView and an included menu bar. Both
 * inflate overloads end in bind. bind fetches every required id in a fixed order, wraps the
 * included bar in its own binding, and constructs the instance only after all lookups succeed. A
 * missing id stops bind with an exception that carries that id's resource name.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

/**
 * An immutable holder; each field is assigned once by the private constructor from the views that
 * bind found.
 */
public final class ActivityRouterConfigureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names drop the underscore from their layout ids: this one is bound from
   * R.id.ivRouterConfigureStp_1. Renaming an id means updating the matching constant in bind, not
   * just the field.
   */
  @NonNull
  public final ImageView ivRouterConfigureStp1;

  @NonNull
  public final ImageView ivRouterConfigureStp2;

  @NonNull
  public final ImageView ivRouterConfigureStp3;

  @NonNull
  public final ImageView ivRouterConfigureStp4;

  /**
   * Holds the included bar's binding instead of its View, so the bar's inner views are reached
   * through this object.
   */
  @NonNull
  public final MenuBarDorbevoBinding mbRouterConfigure;

  /**
   * A ScrollView located anywhere below the root; bind does not require it to be a direct child.
   */
  @NonNull
  public final ScrollView svRouterConfigureContainer;

  @NonNull
  public final TextView tvRouterConfigureBottomTip1;

  @NonNull
  public final TextView tvRouterConfigureBottomTip2;

  @NonNull
  public final TextView tvRouterConfigureStep1;

  @NonNull
  public final TextView tvRouterConfigureStep2;

  @NonNull
  public final TextView tvRouterConfigureStep3;

  @NonNull
  public final TextView tvRouterConfigureStep4;

  @NonNull
  public final TextView tvRouterConfigureTopTip1;

  /**
   * Parameter order matches the order bind passes its results in, and fields of the same type sit
   * next to each other. Swapping two same-typed arguments would compile but bind the wrong views.
   */
  private ActivityRouterConfigureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRouterConfigureStp1, @NonNull ImageView ivRouterConfigureStp2,
      @NonNull ImageView ivRouterConfigureStp3, @NonNull ImageView ivRouterConfigureStp4,
      @NonNull MenuBarDorbevoBinding mbRouterConfigure,
      @NonNull ScrollView svRouterConfigureContainer,
      @NonNull TextView tvRouterConfigureBottomTip1,
      @NonNull TextView tvRouterConfigureBottomTip2, @NonNull TextView tvRouterConfigureStep1,
      @NonNull TextView tvRouterConfigureStep2, @NonNull TextView tvRouterConfigureStep3,
      @NonNull TextView tvRouterConfigureStep4, @NonNull TextView tvRouterConfigureTopTip1) {
    this.rootView = rootView;
    this.ivRouterConfigureStp1 = ivRouterConfigureStp1;
    this.ivRouterConfigureStp2 = ivRouterConfigureStp2;
    this.ivRouterConfigureStp3 = ivRouterConfigureStp3;
    this.ivRouterConfigureStp4 = ivRouterConfigureStp4;
    this.mbRouterConfigure = mbRouterConfigure;
    this.svRouterConfigureContainer = svRouterConfigureContainer;
    this.tvRouterConfigureBottomTip1 = tvRouterConfigureBottomTip1;
    this.tvRouterConfigureBottomTip2 = tvRouterConfigureBottomTip2;
    this.tvRouterConfigureStep1 = tvRouterConfigureStep1;
    this.tvRouterConfigureStep2 = tvRouterConfigureStep2;
    this.tvRouterConfigureStep3 = tvRouterConfigureStep3;
    this.tvRouterConfigureStep4 = tvRouterConfigureStep4;
    this.tvRouterConfigureTopTip1 = tvRouterConfigureTopTip1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately below and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_router_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after the root may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRouterConfigureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a break from any failed lookup skips the return and falls through to the
    // throw after the block.
    missingId: {
      // id is assigned before each lookup so the error path after the block can name the exact id
      // that failed.
      id = R.id.ivRouterConfigureStp_1;
      ImageView ivRouterConfigureStp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRouterConfigureStp1 == null) {
        break missingId;
      }

      id = R.id.ivRouterConfigureStp_2;
      ImageView ivRouterConfigureStp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRouterConfigureStp2 == null) {
        break missingId;
      }

      id = R.id.ivRouterConfigureStp_3;
      ImageView ivRouterConfigureStp3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRouterConfigureStp3 == null) {
        break missingId;
      }

      id = R.id.ivRouterConfigureStp_4;
      ImageView ivRouterConfigureStp4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRouterConfigureStp4 == null) {
        break missingId;
      }

      id = R.id.mbRouterConfigure;
      View mbRouterConfigure = ViewBindings.findChildViewById(rootView, id);
      if (mbRouterConfigure == null) {
        break missingId;
      }
      // Wraps the included bar's root in its binding, whose inner lookups run inside that call.
      // Checks for the views below resume afterwards.
      MenuBarDorbevoBinding binding_mbRouterConfigure = MenuBarDorbevoBinding.bind(mbRouterConfigure);

      id = R.id.svRouterConfigureContainer;
      ScrollView svRouterConfigureContainer = ViewBindings.findChildViewById(rootView, id);
      if (svRouterConfigureContainer == null) {
        break missingId;
      }

      id = R.id.tvRouterConfigureBottomTip_1;
      TextView tvRouterConfigureBottomTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterConfigureBottomTip1 == null) {
        break missingId;
      }

      id = R.id.tvRouterConfigureBottomTip_2;
      TextView tvRouterConfigureBottomTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterConfigureBottomTip2 == null) {
        break missingId;
      }

      id = R.id.tvRouterConfigureStep_1;
      TextView tvRouterConfigureStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterConfigureStep1 == null) {
        break missingId;
      }

      id = R.id.tvRouterConfigureStep_2;
      TextView tvRouterConfigureStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterConfigureStep2 == null) {
        break missingId;
      }

      id = R.id.tvRouterConfigureStep_3;
      TextView tvRouterConfigureStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterConfigureStep3 == null) {
        break missingId;
      }

      id = R.id.tvRouterConfigureStep_4;
      TextView tvRouterConfigureStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterConfigureStep4 == null) {
        break missingId;
      }

      id = R.id.tvRouterConfigureTopTip_1;
      TextView tvRouterConfigureTopTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterConfigureTopTip1 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return non-null. The root must be a
      // ConstraintLayout for this cast to succeed.
      return new ActivityRouterConfigureBinding((ConstraintLayout) rootView, ivRouterConfigureStp1,
          ivRouterConfigureStp2, ivRouterConfigureStp3, ivRouterConfigureStp4,
          binding_mbRouterConfigure, svRouterConfigureContainer, tvRouterConfigureBottomTip1,
          tvRouterConfigureBottomTip2, tvRouterConfigureStep1, tvRouterConfigureStep2,
          tvRouterConfigureStep3, tvRouterConfigureStep4, tvRouterConfigureTopTip1);
    }
    // Example: if the first two step images are found but R.id.ivRouterConfigureStp_3 is missing,
    // id still holds that constant and the message ends with <package>:id/ivRouterConfigureStp_3.
    // The underscore form appears in the message, not the field name. Ids after it are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it. It marks a layout that lacks an id this
    // binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
