/*
 * Attaches QuickResponseActivity's four text labels and sends clicks on the back icon and the
 * three custom containers to its onViewClick method. Those four clickable views have no field on
 * the activity. Only their listeners are set, and references are kept so that unbind can remove
 * them. Call unbind at most once after construction.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class QuickResponseActivity_ViewBinding implements Unbinder {

  private QuickResponseActivity target;

  /**
   * Kept only so unbind can detach listeners. None of these views is stored on the activity.
   */
  private View ivLeftView;
  private View containerCustomOneView;
  private View containerCustomTwoView;
  private View containerCustomThreeView;

  /**
   * All fields are bound before any listener. Any id missing from source throws at construction,
   * with the quoted field or method name in the message.
   */
  @UiThread
  public QuickResponseActivity_ViewBinding(QuickResponseActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCustonOne = Utils.findRequiredViewAsType(source, R.id.tvCustonOne, "field 'tvCustonOne'", TextView.class);
    target.tvCustonTwo = Utils.findRequiredViewAsType(source, R.id.tvCustonTwo, "field 'tvCustonTwo'", TextView.class);
    target.tvCustomThree = Utils.findRequiredViewAsType(source, R.id.tvCustomThree, "field 'tvCustomThree'", TextView.class);
    View view;
    // These lookups are described by method only, because the activity has no field for these
    // views.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners reach the same onViewClick, which tells the views apart by id.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerCustomOne, "method 'onViewClick'");
    containerCustomOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerCustomTwo, "method 'onViewClick'");
    containerCustomTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerCustomThree, "method 'onViewClick'");
    containerCustomThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Throws if called a second time. It nulls the four fields, then removes the four listeners so
   * the views stop referencing the activity.
   */
  @Override
  public void unbind() {
    QuickResponseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvCustonOne = null;
    target.tvCustonTwo = null;
    target.tvCustomThree = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    containerCustomOneView.setOnClickListener(null);
    containerCustomOneView = null;
    containerCustomTwoView.setOnClickListener(null);
    containerCustomTwoView = null;
    containerCustomThreeView.setOnClickListener(null);
    containerCustomThreeView = null;
  }
}
