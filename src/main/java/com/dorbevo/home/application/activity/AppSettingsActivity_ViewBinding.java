/*
 * Connects an AppSettingsActivity to its layout. The constructor fills four view fields and
 * attaches click listeners to the back arrow and three container rows, all forwarding to the
 * single onViewClicked method. unbind clears the fields and detaches every listener.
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

public class AppSettingsActivity_ViewBinding implements Unbinder {
  private AppSettingsActivity target;

  private View ivLeftView;

  /**
   * The container rows have no field on the activity; these private references exist only so
   * unbind can remove their listeners.
   */
  private View containerLegalView;

  private View containerClearCacheView;

  private View containerAboutView;

  @UiThread
  public AppSettingsActivity_ViewBinding(final AppSettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'tvCacheSize'", TextView.class);
    // All four listeners call the same onViewClicked, so that method has to tell the rows apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.containerLegal, "method 'onViewClicked'");
    containerLegalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerClearCache, "method 'onViewClicked'");
    containerClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerAbout, "method 'onViewClicked'");
    containerAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppSettingsActivity target = this.target;
    // Throws on a repeated unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvCacheSize = null;

    // Each stored view has its listener removed and its reference dropped, which releases the
    // listeners that capture the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    containerLegalView.setOnClickListener(null);
    containerLegalView = null;
    containerClearCacheView.setOnClickListener(null);
    containerClearCacheView = null;
    containerAboutView.setOnClickListener(null);
    containerAboutView = null;
  }
}
