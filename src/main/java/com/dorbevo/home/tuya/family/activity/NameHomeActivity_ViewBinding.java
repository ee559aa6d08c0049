/*
 * Wires NameHomeActivity's ButterKnife fields and clicks. The constructor finds the title, the
 * home-name input and the done button by id, assigns them to the activity, and gives the done
 * button and back arrow debouncing listeners that forward to onViewClick. Unbind nulls those
 * fields and detaches both listeners.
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

public class NameHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private NameHomeActivity target;

  private View viewBtnDone;

  private View viewIvLeft;

  @UiThread
  public NameHomeActivity_ViewBinding(final NameHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ipvHomeName = Utils.findRequiredViewAsType(source, R.id.ipvHomeName, "field 'ipvHomeName'", InputFrameView.class);
    // The done button is needed both as a field and as a click source, so it is found once, cast,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClick'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", FButton.class);
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back arrow has only a click binding and no field in the activity.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NameHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ipvHomeName = null;
    target.btnDone = null;

    // Detaching the listeners here keeps the views from holding the unbound activity.
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
