/*
 * Binds DoorebellScanHelpActivity's views from an inflated layout. The constructor looks up
 * ivLeft, tvTitle, ivRight and container, writes them into the activity's fields and sends ivLeft
 * clicks to onViewClicked. unbind undoes all of it. Each lookup throws if the id is missing from
 * source or the view has the wrong type.
 */
package com.dorbevo.home.camera.scan.hub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DoorebellScanHelpActivity_ViewBinding implements Unbinder {
  private DoorebellScanHelpActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's ivLeft field has been
   * nulled.
   */
  private View ivLeftView;

  @UiThread
  public DoorebellScanHelpActivity_ViewBinding(final DoorebellScanHelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoorebellScanHelpActivity target = this.target;
    // A second unbind call fails here rather than clearing fields and listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.container = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
