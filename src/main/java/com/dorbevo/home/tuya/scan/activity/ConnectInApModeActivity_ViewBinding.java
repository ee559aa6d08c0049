/*
 * Binds the views and click handlers of a ConnectInApModeActivity to a source view, and releases
 * them again on unbind. The constructor looks up twelve required views by id and stores them in
 * the activity's fields. It also routes clicks on three more views to the activity's
 * onViewClicked. unbind may run only once after construction, and it clears every field and
 * listener the constructor set.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class ConnectInApModeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private ConnectInApModeActivity target;

  /**
   * The views that carry click listeners are kept here so unbind can detach those listeners later.
   */
  private View viewIvLeft;

  private View viewBtnNext;

  private View viewBtnDone;

  @UiThread
  public ConnectInApModeActivity_ViewBinding(final ConnectInApModeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.svApModeFirst = Utils.findRequiredViewAsType(source, R.id.svApModeFirst, "field 'svApModeFirst'", ScrollView.class);
    target.svApModeNext = Utils.findRequiredViewAsType(source, R.id.svApModeNext, "field 'svApModeNext'", ScrollView.class);
    target.ivStateStep2 = Utils.findRequiredViewAsType(source, R.id.ivStateStep2, "field 'ivStateStep2'", ImageView.class);
    target.ivStateStep3 = Utils.findRequiredViewAsType(source, R.id.ivStateStep3, "field 'ivStateStep3'", ImageView.class);
    target.ivStateStep4 = Utils.findRequiredViewAsType(source, R.id.ivStateStep4, "field 'ivStateStep4'", ImageView.class);
    target.tvApModeStep2 = Utils.findRequiredViewAsType(source, R.id.tvApModeStep2, "field 'tvApModeStep2'", TextView.class);
    target.tvApModeStep3 = Utils.findRequiredViewAsType(source, R.id.tvApModeStep3, "field 'tvApModeStep3'", TextView.class);
    target.tvApModeStep4 = Utils.findRequiredViewAsType(source, R.id.tvApModeStep4, "field 'tvApModeStep4'", TextView.class);
    target.tvlampSpeed1 = Utils.findRequiredViewAsType(source, R.id.tvlampSpeed1, "field 'tvlampSpeed1'", TextView.class);
    target.tvlampSpeed2 = Utils.findRequiredViewAsType(source, R.id.tvlampSpeed2, "field 'tvlampSpeed2'", TextView.class);
    // All three clickable views call the same onViewClicked with the clicked view;
    // DebouncingOnClickListener suppresses rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConnectInApModeActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the guard above trips on any later call.
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the unbound layout.
    target.tvTitle = null;
    target.ivRight = null;
    target.svApModeFirst = null;
    target.svApModeNext = null;
    target.ivStateStep2 = null;
    target.ivStateStep3 = null;
    target.ivStateStep4 = null;
    target.tvApModeStep2 = null;
    target.tvApModeStep3 = null;
    target.tvApModeStep4 = null;
    target.tvlampSpeed1 = null;
    target.tvlampSpeed2 = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds a
    // callback into the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
  }
}
