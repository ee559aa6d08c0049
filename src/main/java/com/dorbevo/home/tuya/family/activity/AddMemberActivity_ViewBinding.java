/*
 * Connects AddMemberActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up each required view by id, assigns it to the matching activity field, and
 * sends clicks on btnDone, countrySelectName and ivLeft to onViewClicked through debouncing
 * listeners. unbind reverses this, clearing the fields and detaching the listeners, and may run
 * only once per binding.
 */
package com.dorbevo.home.tuya.family.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public class AddMemberActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private AddMemberActivity target;

  /**
   * Listener views are kept so unbind can detach their click listeners; ivLeft has no target
   * field, so this is its only reference.
   */
  private View btnDoneListenerView;

  private View countrySelectNameListenerView;

  private View ivLeftListenerView;

  @UiThread
  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddMemberTip = Utils.findRequiredViewAsType(source, R.id.tvAddMemberTip, "field 'tvAddMemberTip'", TextView.class);
    target.ipvName = Utils.findRequiredViewAsType(source, R.id.ipvName, "field 'ipvName'", InputFrameView.class);
    target.ipvEmail = Utils.findRequiredViewAsType(source, R.id.ipvEmail, "field 'ipvEmail'", InputFrameView.class);
    target.ipvConfirmEmail = Utils.findRequiredViewAsType(source, R.id.ipvConfirmEmail, "field 'ipvConfirmEmail'", InputFrameView.class);
    // The description string only appears in the error thrown when the view is missing from the
    // layout, and it names both the field and the method bound to this id.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", FButton.class);
    btnDoneListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.countrySelectName, "field 'countrySelectName' and method 'onViewClicked'");
    target.countrySelectName = Utils.castView(view, R.id.countrySelectName, "field 'countrySelectName'", TextView.class);
    countrySelectNameListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signUpSelectCountry = Utils.findRequiredView(source, R.id.signUpSelectCountry, "field 'signUpSelectCountry'");
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMemberActivity target = this.target;
    // A second unbind call fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAddMemberTip = null;
    target.ipvName = null;
    target.ipvEmail = null;
    target.ipvConfirmEmail = null;
    target.btnDone = null;
    target.countrySelectName = null;
    target.signUpSelectCountry = null;
    target.tvPrivacy = null;

    // Detaching the listeners drops their references to the activity through target.
    btnDoneListenerView.setOnClickListener(null);
    btnDoneListenerView = null;
    countrySelectNameListenerView.setOnClickListener(null);
    countrySelectNameListenerView = null;
    ivLeftListenerView.setOnClickListener(null);
    ivLeftListenerView = null;
  }
}
