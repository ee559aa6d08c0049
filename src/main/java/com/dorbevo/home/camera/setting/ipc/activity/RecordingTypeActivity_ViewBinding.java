/*
 * ButterKnife.bind finds this binder by the target class name plus _ViewBinding. It fills
 * RecordingTypeActivity's three view fields and sends clicks on the two type rows and the back
 * icon to onViewClicked. unbind clears those fields, then removes the three listeners, and may be
 * called only once.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.LabelTextArrowItemView;

public class RecordingTypeActivity_ViewBinding implements Unbinder {
  private RecordingTypeActivity target;

  /**
   * These fields hold the clickable views so unbind can detach their listeners; the back icon has
   * no activity field, so viewLeft is the only reference to it.
   */
  private View viewTypeEvent;

  private View viewTypeAll;

  private View viewLeft;

  @UiThread
  public RecordingTypeActivity_ViewBinding(final RecordingTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.livTypeEvent, "field 'livTypeEvent' and method 'onViewClicked'");
    target.livTypeEvent = Utils.castView(view, R.id.livTypeEvent, "field 'livTypeEvent'", LabelTextArrowItemView.class);
    viewTypeEvent = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the main thread has handled
    // the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.livTypeAll, "field 'livTypeAll' and method 'onViewClicked'");
    target.livTypeAll = Utils.castView(view, R.id.livTypeAll, "field 'livTypeAll'", LabelTextArrowItemView.class);
    viewTypeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecordingTypeActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.livTypeEvent = null;
    target.livTypeAll = null;

    viewTypeEvent.setOnClickListener(null);
    viewTypeEvent = null;
    viewTypeAll.setOnClickListener(null);
    viewTypeAll = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
