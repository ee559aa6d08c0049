/*
 * Holds typed references to the router configuration help layout: a top line, an intro text, and
 * four numbered steps. Each step has a title text and an icon, and only steps two and three also
 * carry a content text. inflate reads the layout and forwards its root to bind. bind looks up all
 * twelve child views in a fixed order and fails on the first one it cannot find; the resulting
 * object stores only the views it found and the root.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/**
 * View binding for cfgnw_fragment_router_configure_help.xml: its root and each view with an id.
 */
public final class CfgnwFragmentRouterConfigureHelpBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the root element of this layout must stay a
   * LinearLayout or every bind call fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class can carry this id in the layout without breaking bind.
   */
  @NonNull
  public final View cfgnwFragmentRouterConfigureHelpTopLine;

  /**
   * The only intro text. Step one has no StepContent field of its own, so text shown before the
   * steps belongs here.
   */
  @NonNull
  public final TextView cfgnwFragmentRouterConfigureHelpContent1;

  @NonNull
  public final TextView cfgnwFragmentRouterConfigureHelpStep1;

  @NonNull
  public final ImageView cfgnwFragmentRouterConfigureHelpStepIcon1;

  @NonNull
  public final TextView cfgnwFragmentRouterConfigureHelpStep2;

  /**
   * Only steps two and three have a content text. Code that walks the steps by number must not
   * expect content views for step one or step four.
   */
  @NonNull
  public final TextView cfgnwFragmentRouterConfigureHelpStepContent2;

  @NonNull
  public final ImageView cfgnwFragmentRouterConfigureHelpStepIcon2;

  @NonNull
  public final TextView cfgnwFragmentRouterConfigureHelpStep3;

  @NonNull
  public final TextView cfgnwFragmentRouterConfigureHelpStepContent3;

  @NonNull
  public final ImageView cfgnwFragmentRouterConfigureHelpStepIcon3;

  /**
   * The last step has only a title and an icon, the same as step one, and no content text.
   */
  @NonNull
  public final TextView cfgnwFragmentRouterConfigureHelpStep4;

  @NonNull
  public final ImageView cfgnwFragmentRouterConfigureHelpStepIcon4;

  /**
   * Takes the views in the same order that bind finds them. It stores them by plain assignment
   * without checks, because bind has already ruled out nulls before calling it.
   */
  private CfgnwFragmentRouterConfigureHelpBinding(@NonNull LinearLayout rootView, @NonNull View cfgnwFragmentRouterConfigureHelpTopLine, @NonNull TextView cfgnwFragmentRouterConfigureHelpContent1, @NonNull TextView cfgnwFragmentRouterConfigureHelpStep1, @NonNull ImageView cfgnwFragmentRouterConfigureHelpStepIcon1, @NonNull TextView cfgnwFragmentRouterConfigureHelpStep2, @NonNull TextView cfgnwFragmentRouterConfigureHelpStepContent2, @NonNull ImageView cfgnwFragmentRouterConfigureHelpStepIcon2, @NonNull TextView cfgnwFragmentRouterConfigureHelpStep3, @NonNull TextView cfgnwFragmentRouterConfigureHelpStepContent3, @NonNull ImageView cfgnwFragmentRouterConfigureHelpStepIcon3, @NonNull TextView cfgnwFragmentRouterConfigureHelpStep4, @NonNull ImageView cfgnwFragmentRouterConfigureHelpStepIcon4) {
    this.rootView = rootView;
    this.cfgnwFragmentRouterConfigureHelpTopLine = cfgnwFragmentRouterConfigureHelpTopLine;
    this.cfgnwFragmentRouterConfigureHelpContent1 = cfgnwFragmentRouterConfigureHelpContent1;
    this.cfgnwFragmentRouterConfigureHelpStep1 = cfgnwFragmentRouterConfigureHelpStep1;
    this.cfgnwFragmentRouterConfigureHelpStepIcon1 = cfgnwFragmentRouterConfigureHelpStepIcon1;
    this.cfgnwFragmentRouterConfigureHelpStep2 = cfgnwFragmentRouterConfigureHelpStep2;
    this.cfgnwFragmentRouterConfigureHelpStepContent2 = cfgnwFragmentRouterConfigureHelpStepContent2;
    this.cfgnwFragmentRouterConfigureHelpStepIcon2 = cfgnwFragmentRouterConfigureHelpStepIcon2;
    this.cfgnwFragmentRouterConfigureHelpStep3 = cfgnwFragmentRouterConfigureHelpStep3;
    this.cfgnwFragmentRouterConfigureHelpStepContent3 = cfgnwFragmentRouterConfigureHelpStepContent3;
    this.cfgnwFragmentRouterConfigureHelpStepIcon3 = cfgnwFragmentRouterConfigureHelpStepIcon3;
    this.cfgnwFragmentRouterConfigureHelpStep4 = cfgnwFragmentRouterConfigureHelpStep4;
    this.cfgnwFragmentRouterConfigureHelpStepIcon4 = cfgnwFragmentRouterConfigureHelpStepIcon4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentRouterConfigureHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false, so the
    // returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentRouterConfigureHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cfgnw_fragment_router_configure_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentRouterConfigureHelpBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break out of missingId, it still holds
    // the id of the view that failed.
    int id;
    missingId: {
      // Lookups follow field order. If both step_2 and step_icon_4 are absent, only step_2 is
      // reported, because the first failed check leaves the block.
      id = R.id.cfgnw_fragment_router_configure_help_top_line;
      View cfgnwFragmentRouterConfigureHelpTopLine = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentRouterConfigureHelpTopLine == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_router_configure_help_content_1;
      TextView cfgnwFragmentRouterConfigureHelpContent1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentRouterConfigureHelpContent1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_router_configure_help_step_1;
      TextView cfgnwFragmentRouterConfigureHelpStep1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentRouterConfigureHelpStep1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_router_configure_help_step_icon_1;
      ImageView cfgnwFragmentRouterConfigureHelpStepIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentRouterConfigureHelpStepIcon1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_router_configure_help_step_2;
      TextView cfgnwFragmentRouterConfigureHelpStep2 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentRouterConfigureHelpStep2 == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_router_configure_help_step_content_2;
      TextView cfgnwFragmentRouterConfigureHelpStepContent2 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentRouterConfigureHelpStepContent2 == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_router_configure_help_step_icon_2;
      ImageView cfgnwFragmentRouterConfigureHelpStepIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentRouterConfigureHelpStepIcon2 == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_router_configure_help_step_3;
      TextView cfgnwFragmentRouterConfigureHelpStep3 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentRouterConfigureHelpStep3 == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_router_configure_help_step_content_3;
      TextView cfgnwFragmentRouterConfigureHelpStepContent3 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentRouterConfigureHelpStepContent3 == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_router_configure_help_step_icon_3;
      ImageView cfgnwFragmentRouterConfigureHelpStepIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentRouterConfigureHelpStepIcon3 == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_router_configure_help_step_4;
      TextView cfgnwFragmentRouterConfigureHelpStep4 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentRouterConfigureHelpStep4 == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_router_configure_help_step_icon_4;
      ImageView cfgnwFragmentRouterConfigureHelpStepIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentRouterConfigureHelpStepIcon4 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null; the cast also requires the root to
      // be a LinearLayout.
      return new CfgnwFragmentRouterConfigureHelpBinding((LinearLayout) rootView, cfgnwFragmentRouterConfigureHelpTopLine, cfgnwFragmentRouterConfigureHelpContent1, cfgnwFragmentRouterConfigureHelpStep1, cfgnwFragmentRouterConfigureHelpStepIcon1, cfgnwFragmentRouterConfigureHelpStep2, cfgnwFragmentRouterConfigureHelpStepContent2, cfgnwFragmentRouterConfigureHelpStepIcon2, cfgnwFragmentRouterConfigureHelpStep3, cfgnwFragmentRouterConfigureHelpStepContent3, cfgnwFragmentRouterConfigureHelpStepIcon3, cfgnwFragmentRouterConfigureHelpStep4, cfgnwFragmentRouterConfigureHelpStepIcon4);
    }
    // getResourceName gives the full package:type/entry form, so a missing second step yields a
    // message ending in id/cfgnw_fragment_router_configure_help_step_2.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so any caller that wants to handle a
    // mismatched layout must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
