/*
 * Binds a NameGroupActivity's title, right icon, group-name input and save button to views under a
 * source view, and routes clicks on the save button and ivLeft to the activity's onViewClick.
 * Required views are checked at bind time, and unbind must run once to null the fields and detach
 * both listeners.
 */
package com.dorbevo.home.tuya.group.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.InputFrameView;

public class NameGroupActivity_ViewBinding implements Unbinder {
  private NameGroupActivity target;

  /**
   * Kept so unbind can remove the save button's listener; ivLeftView below serves the same
   * purpose.
   */
  private View btnGroupSaveView;

  private View ivLeftView;

  @UiThread
  public NameGroupActivity_ViewBinding(final NameGroupActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.ipvGroupName = Utils.findRequiredViewAsType(source, R.id.ipvGroupName, "field 'ipvGroupName'", InputFrameView.class);
    // The save button is both stored on the activity as a Button and given a click listener, using
    // the one lookup.
    view = Utils.findRequiredView(source, R.id.btnGroupSave, "field 'btnGroupSave' and method 'onViewClick'");
    target.btnGroupSave = Utils.castView(view, R.id.btnGroupSave, "field 'btnGroupSave'", Button.class);
    btnGroupSaveView = view;
    // Debounced, so repeated taps before the next main-loop pass invoke onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Listener only: the activity has no ivLeft field, so nothing is cast or stored on it.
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
    NameGroupActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.ipvGroupName = null;
    target.btnGroupSave = null;

    // Removing the listeners drops their captured reference to the activity.
    btnGroupSaveView.setOnClickListener(null);
    btnGroupSaveView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
