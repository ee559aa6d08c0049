/*
 * Connects a DoorbellScanSuccessActivity to its layout. The constructor fills the activity's four
 * view fields and attaches debouncing click listeners to the back and Next views, both of which
 * forward to onViewClicked. unbind nulls those fields, removes both listeners and throws if it is
 * called a second time.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dorbevo.home.R;

public class DoorbellScanSuccessActivity_ViewBinding implements Unbinder {
  private DoorbellScanSuccessActivity target;

  private View ivLeftView;

  private View btnNextView;

  @UiThread
  public DoorbellScanSuccessActivity_ViewBinding(final DoorbellScanSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // These four views are looked up as fields only. None of them gets a click listener, and
    // ivRight is stored but nothing in the activity reads it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    // ivLeft has no field on the activity, so ivLeftView is the only reference to it and unbind
    // needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The btnNext handler leads to jumpToJudge. Debouncing keeps a quick double tap from starting
    // the judge screen twice.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoorbellScanSuccessActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here instead of
    // running again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.container = null;
    target.mAnimationView = null;

    // Each listener captures target, so removing it lets the activity be released.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
