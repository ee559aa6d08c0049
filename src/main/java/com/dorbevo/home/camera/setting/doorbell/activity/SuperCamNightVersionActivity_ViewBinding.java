/*
 * Binds a SuperCamNightVersionActivity to its layout. The constructor looks up required views in
 * the source view and stores four of them in the activity's tvTitle, ivBw, ivSpotlight and ivOff
 * fields. It also puts a debounced click listener on nine views, and every listener forwards to
 * the single target.onViewClick(View), so that method has to tell the clicks apart by the view it
 * receives. unbind undoes this: it clears the activity fields, detaches each listener and drops
 * the held views. It must follow the constructor and may run only once.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class SuperCamNightVersionActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null; a null here is how unbind detects that bindings were
   * already cleared.
   */
  private SuperCamNightVersionActivity target;

  /**
   * Each clicked view is held in its own field so that unbind can detach its listener later; for
   * ivLeft and the text views these fields are the only references, since the activity has no
   * field for them.
   */
  private View viewIvBw;

  private View viewIvSpotlight;

  private View viewIvOff;

  private View viewIvLeft;

  private View viewTvOpen;

  private View viewTvClose;

  private View viewTvLow;

  private View viewTvMid;

  private View viewTvHigh;

  @UiThread
  public SuperCamNightVersionActivity_ViewBinding(final SuperCamNightVersionActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this lookup throw, with the quoted
    // description in the message; that is why each view is labelled with the field and method it
    // feeds.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBw, "field 'ivBw' and method 'onViewClick'");
    target.ivBw = Utils.castView(view, R.id.ivBw, "field 'ivBw'", ImageView.class);
    viewIvBw = view;
    // The debouncing listener collapses rapid repeated taps before they reach onViewClick. The
    // anonymous class captures target, so the view keeps the activity reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSpotlight, "field 'ivSpotlight' and method 'onViewClick'");
    target.ivSpotlight = Utils.castView(view, R.id.ivSpotlight, "field 'ivSpotlight'", ImageView.class);
    viewIvSpotlight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOff, "field 'ivOff' and method 'onViewClick'");
    target.ivOff = Utils.castView(view, R.id.ivOff, "field 'ivOff'", ImageView.class);
    viewIvOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // From here on, the views are click targets only: they get no activity field, just a held
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpen, "method 'onViewClick'");
    viewTvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'onViewClick'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLow, "method 'onViewClick'");
    viewTvLow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMid, "method 'onViewClick'");
    viewTvMid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHigh, "method 'onViewClick'");
    viewTvHigh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuperCamNightVersionActivity target = this.target;
    // A second unbind, or one after bindings were cleared, throws instead of silently running the
    // clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four views that were assigned to activity fields are nulled here; the other five
    // exist only in this class.
    target.tvTitle = null;
    target.ivBw = null;
    target.ivSpotlight = null;
    target.ivOff = null;

    // The listener is removed before the reference is dropped; otherwise the view would still hold
    // the listener and, through it, the activity.
    viewIvBw.setOnClickListener(null);
    viewIvBw = null;
    viewIvSpotlight.setOnClickListener(null);
    viewIvSpotlight = null;
    viewIvOff.setOnClickListener(null);
    viewIvOff = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewTvLow.setOnClickListener(null);
    viewTvLow = null;
    viewTvMid.setOnClickListener(null);
    viewTvMid = null;
    viewTvHigh.setOnClickListener(null);
    viewTvHigh = null;
  }
}
