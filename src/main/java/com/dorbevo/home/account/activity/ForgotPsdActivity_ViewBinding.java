/*
 * Connects ForgotPsdActivity's annotated fields and its click handler to the views under a given
 * root, using ButterKnife's helpers. The constructor looks up each required view by id and casts
 * it to the field's type. It routes clicks on Done, the country name and the back icon to
 * onViewClicked, keeping those three views for later cleanup. The back icon gets no field in the
 * activity and is bound only for its click. unbind nulls the fields, detaches the three listeners
 * and refuses a second call.
 */
package com.dorbevo.home.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.InputFrameView;

public class ForgotPsdActivity_ViewBinding implements Unbinder {
  private ForgotPsdActivity target;

  private View btnDoneView;

  private View countrySelectView;

  private View ivLeftView;

  @UiThread
  public ForgotPsdActivity_ViewBinding(final ForgotPsdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The country row is bound as a plain View, so no cast is needed.
    target.vForgetPsdSelectCountry = Utils.findRequiredView(source, R.id.vForgetPsdSelectCountry, "field 'vForgetPsdSelectCountry'");
    view = Utils.findRequiredView(source, R.id.countrySelectName, "field 'countrySelectName' and method 'onViewClicked'");
    target.countrySelectName = Utils.castView(view, R.id.countrySelectName, "field 'countrySelectName'", TextView.class);
    // Stored as countrySelectView although the id is countrySelectName. unbind relies on this
    // reference to remove the listener.
    countrySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ipvForgetPsdAccount = Utils.findRequiredViewAsType(source, R.id.ipvForgetPsdAccount, "field 'ipvForgetPsdAccount'", InputFrameView.class);
    // The description names only the method, because the activity has no ivLeft field to fill.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPsdActivity target = this.target;
    // Throws on a repeated unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnDone = null;
    target.vForgetPsdSelectCountry = null;
    target.countrySelectName = null;
    target.ipvForgetPsdAccount = null;

    // Detaching each listener drops the views' hold on the activity through the anonymous listener
    // classes.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    countrySelectView.setOnClickListener(null);
    countrySelectView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
