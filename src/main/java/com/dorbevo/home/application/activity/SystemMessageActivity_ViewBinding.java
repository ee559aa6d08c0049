/*
 * Looks up the system message screen's title, list, refresh layout, timeline view and two icons
 * inside a source view and stores them in SystemMessageActivity's fields. Clicks on the right and
 * left icons both go to the activity's onViewClicked with the clicked view. unbind must follow the
 * constructor, and it works only once because a second call throws.
 */
package com.dorbevo.home.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  /**
   * Kept so unbind can detach the listener, since the view object is needed after the target
   * reference is dropped.
   */
  private View ivRightView;

  private View ivLeftView;

  @UiThread
  public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A required lookup fails with an exception naming this field and method if the layout lacks
    // the view, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debounced listener ignores a repeat click that comes before the earlier one is handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.vSystemMsgTimeLine = Utils.findRequiredView(source, R.id.vSystemMsgTimeLine, "field 'vSystemMsgTimeLine'");
    // The left icon is bound only for its click, since the target has no field for it; this stored
    // view is the only handle unbind has to clear it.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SystemMessageActivity target = this.target;
    // A null target means unbind already ran; clearing this.target first makes any later call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.vSystemMsgTimeLine = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
