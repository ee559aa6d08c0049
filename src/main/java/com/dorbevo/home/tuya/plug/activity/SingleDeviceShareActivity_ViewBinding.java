/*
 * Binds the share screen's views. The constructor finds each required view by id in source, casts
 * it and stores it in the activity's field, and routes clicks on countrySelectName and ivLeft to
 * onViewClick through DebouncingOnClickListener. It keeps those two views so unbind can detach
 * their listeners, and unbind clears every field the constructor set.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public class SingleDeviceShareActivity_ViewBinding implements Unbinder {
  private SingleDeviceShareActivity target;

  private View countrySelectNameView;

  private View ivLeftView;

  @UiThread
  public SingleDeviceShareActivity_ViewBinding(final SingleDeviceShareActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddMemberTip = Utils.findRequiredViewAsType(source, R.id.tvAddMemberTip, "field 'tvAddMemberTip'", TextView.class);
    target.ipvName = Utils.findRequiredViewAsType(source, R.id.ipvName, "field 'ipvName'", InputFrameView.class);
    target.ipvEmail = Utils.findRequiredViewAsType(source, R.id.ipvEmail, "field 'ipvEmail'", InputFrameView.class);
    target.ipvConfirmEmail = Utils.findRequiredViewAsType(source, R.id.ipvConfirmEmail, "field 'ipvConfirmEmail'", InputFrameView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", FButton.class);
    // One lookup serves both the field and the click binding, so the error message names both if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.countrySelectName, "field 'countrySelectName' and method 'onViewClick'");
    target.countrySelectName = Utils.castView(view, R.id.countrySelectName, "field 'countrySelectName'", TextView.class);
    countrySelectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.signUpSelectCountry = Utils.findRequiredView(source, R.id.signUpSelectCountry, "field 'signUpSelectCountry'");
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SingleDeviceShareActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching the views again.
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

    // Removing the listeners drops the click handlers' references to target.
    countrySelectNameView.setOnClickListener(null);
    countrySelectNameView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
