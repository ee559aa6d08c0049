/*
 * Connects FadeInBeforeActivity's four view fields to a root view and routes taps on the right and
 * left icons to onViewClick. unbind reverses this: it nulls the fields and removes both click
 * listeners.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class FadeInBeforeActivity_ViewBinding implements Unbinder {
  private FadeInBeforeActivity target;

  private View rightClickView;
  private View leftClickView;

  @UiThread
  public FadeInBeforeActivity_ViewBinding(final FadeInBeforeActivity activity, View view) {
    this.target = activity;
    activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivRight is both a field and a click target, so it is looked up once and the same view gets
    // the listener.
    View clickView = Utils.findRequiredView(view, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    activity.ivRight = Utils.castView(clickView, R.id.ivRight, "field 'ivRight'", ImageView.class);
    this.rightClickView = clickView;
    // The debouncing listener ignores a click that arrives right after another one, which keeps a
    // quick double tap from running onViewClick twice.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClick(v);
      }
    });
    activity.tvInfo = Utils.findRequiredViewAsType(view, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    activity.rcvSelectTimer = Utils.findRequiredViewAsType(view, R.id.rcvSelectTimer, "field 'rcvSelectTimer'", RecyclerView.class);
    // ivLeft has a listener but no field, so only the view reference is kept, for unbind to
    // detach.
    clickView = Utils.findRequiredView(view, R.id.ivLeft, "method 'onViewClick'");
    this.leftClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FadeInBeforeActivity activity = this.target;
    // The first unbind clears target, so any later call throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      activity.tvTitle = null;
      activity.ivRight = null;
      activity.tvInfo = null;
      activity.rcvSelectTimer = null;
      this.rightClickView.setOnClickListener(null);
      this.rightClickView = null;
      this.leftClickView.setOnClickListener(null);
      this.leftClickView = null;
    }
  }
}
