/*
 * Connects an AboutActivity to its inflated layout. The constructor looks up each required view by
 * id, stores it in the activity's field and routes back-arrow clicks to onViewClicked, and unbind
 * undoes all of it.
 */
package com.dorbevo.home.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AboutActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's ivLeft field has been
   * cleared.
   */
  private View ivLeftView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvDorbevoWebsite = Utils.findRequiredViewAsType(source, R.id.tvDorbevoWebsite, "field 'tvDorbevoWebsite'", TextView.class);
    target.tvTMallWebsite = Utils.findRequiredViewAsType(source, R.id.tvTMallWebsite, "field 'tvTMallWebsite'", TextView.class);
    target.tvBusinessEmail = Utils.findRequiredViewAsType(source, R.id.tvBusinessEmail, "field 'tvBusinessEmail'", TextView.class);
    target.tvSupportEmail = Utils.findRequiredViewAsType(source, R.id.tvSupportEmail, "field 'tvSupportEmail'", TextView.class);
    target.tvFacebookWebsite = Utils.findRequiredViewAsType(source, R.id.tvFacebookWebsite, "field 'tvFacebookWebsite'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvVersion = null;
    target.tvDorbevoWebsite = null;
    target.tvTMallWebsite = null;
    target.tvBusinessEmail = null;
    target.tvSupportEmail = null;
    target.tvFacebookWebsite = null;
    target.tvCompanyAddress = null;
    target.tvPrivacy = null;
    target.ivLogo = null;

    // Removing the listener drops its captured reference to the activity, so the view no longer
    // holds the activity through it.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
