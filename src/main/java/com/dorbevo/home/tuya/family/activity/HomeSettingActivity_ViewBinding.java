/*
 * Connects a HomeSettingActivity to its layout. The constructor finds the title text, home name
 * row, home name text, right arrow and remove button inside source and stores them in the
 * activity's fields. Clicks on the home name row, the remove button and the ivLeft view are sent
 * to the activity's onViewClick. unbind reverses all of this and may run only once per binding.
 */
package com.dorbevo.home.tuya.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public class HomeSettingActivity_ViewBinding implements Unbinder {
  private HomeSettingActivity target;

  /**
   * The clickable views are kept here as well as on the activity, so unbind can still detach their
   * listeners after the activity's fields are nulled.
   */
  private View homeNameBarView;

  private View btnHomeRemoveView;

  private View ivLeftView;

  @UiThread
  public HomeSettingActivity_ViewBinding(final HomeSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.homeNameBar, "field 'homeNameBar' and method 'onViewClick'");
    target.homeNameBar = view;
    homeNameBarView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its posted re-enable has
    // run on the main thread, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tvHomeName, "field 'tvHomeName'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.ivRightarrow, "field 'ivRightArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnHomeRemove, "field 'btnHomeRemove' and method 'onViewClick'");
    // castView checks that the view found above is an FButton, so a layout that uses another
    // widget type fails here at bind time.
    target.btnHomeRemove = Utils.castView(view, R.id.btnHomeRemove, "field 'btnHomeRemove'", FButton.class);
    btnHomeRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ivLeft has no field on the activity, only its click handler, so unbind clears just its
    // listener and nothing on the target.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSettingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.homeNameBar = null;
    target.tvHomeName = null;
    target.ivRightArrow = null;
    target.btnHomeRemove = null;

    homeNameBarView.setOnClickListener(null);
    homeNameBarView = null;
    btnHomeRemoveView.setOnClickListener(null);
    btnHomeRemoveView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
