/*
 * Connects the cfgnw_activity_iot_select_model_help layout to typed fields: two TipStepView
 * instances, an ImageView and two Buttons under a ConstraintLayout root. inflate builds the view
 * tree detached and passes its root to bind. bind resolves the five ids in a fixed order and stops
 * at the first that cannot be found. Callers get either a binding whose fields are all set or a
 * NullPointerException carrying the missing id's resource name.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;
import com.mivizo.xconfignet.widget.TipStepView;

/**
 * View binding for cfgnw_activity_iot_select_model_help.xml: its root and each view with an id.
 */
public final class CfgnwActivityIotSelectModelHelpBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which the ViewBinding interface requires;
   * getRoot narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TipStepView cfgnwIotSelectModelHelpTipStep1;

  @NonNull
  public final TipStepView cfgnwIotSelectModelHelpTipStep2;

  @NonNull
  public final ImageView cfgnwIotSelectModelHelpTipStep2Icon;

  @NonNull
  public final Button cfgnwIotSelectModelHelpRetry;

  @NonNull
  public final Button cfgnwIotSelectModelHelpAsk;

  private CfgnwActivityIotSelectModelHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TipStepView cfgnwIotSelectModelHelpTipStep1, @NonNull TipStepView cfgnwIotSelectModelHelpTipStep2, @NonNull ImageView cfgnwIotSelectModelHelpTipStep2Icon, @NonNull Button cfgnwIotSelectModelHelpRetry, @NonNull Button cfgnwIotSelectModelHelpAsk) {
    this.rootView = rootView;
    this.cfgnwIotSelectModelHelpTipStep1 = cfgnwIotSelectModelHelpTipStep1;
    this.cfgnwIotSelectModelHelpTipStep2 = cfgnwIotSelectModelHelpTipStep2;
    this.cfgnwIotSelectModelHelpTipStep2Icon = cfgnwIotSelectModelHelpTipStep2Icon;
    this.cfgnwIotSelectModelHelpRetry = cfgnwIotSelectModelHelpRetry;
    this.cfgnwIotSelectModelHelpAsk = cfgnwIotSelectModelHelpAsk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwActivityIotSelectModelHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout_ attributes are not
    // applied until it is added somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwActivityIotSelectModelHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams of the parent's type
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.cfgnw_activity_iot_select_model_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwActivityIotSelectModelHelpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: step 1, step 2, step 2 icon, retry, ask. If step 2 and ask are
    // both absent, id holds the step 2 id when the break fires, so only that name is reported.
    missingId: {
      id = R.id.cfgnw_iot_select_model_help_tip_step_1;
      TipStepView cfgnwIotSelectModelHelpTipStep1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSelectModelHelpTipStep1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_select_model_help_tip_step_2;
      TipStepView cfgnwIotSelectModelHelpTipStep2 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSelectModelHelpTipStep2 == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_select_model_help_tip_step_2_icon;
      ImageView cfgnwIotSelectModelHelpTipStep2Icon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSelectModelHelpTipStep2Icon == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_select_model_help_retry;
      Button cfgnwIotSelectModelHelpRetry = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSelectModelHelpRetry == null) {
        break missingId;
      }

      id = R.id.cfgnw_iot_select_model_help_ask;
      Button cfgnwIotSelectModelHelpAsk = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwIotSelectModelHelpAsk == null) {
        break missingId;
      }

      return new CfgnwActivityIotSelectModelHelpBinding((ConstraintLayout) rootView, cfgnwIotSelectModelHelpTipStep1, cfgnwIotSelectModelHelpTipStep2, cfgnwIotSelectModelHelpTipStep2Icon, cfgnwIotSelectModelHelpRetry, cfgnwIotSelectModelHelpAsk);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
