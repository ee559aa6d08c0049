/*
 * Connects SpotlightLandView's fields to views found in a source view and routes clicks on its
 * five buttons to its onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type. Each clickable view is kept in a field of its own and given a debouncing click
 * listener. unbind reverses this by nulling the target's fields and detaching every stored
 * listener, and it may run only once.
 */
package com.dorbevo.home.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class SpotlightLandView_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which also uses it as the flag that makes a second unbind fail.
   */
  private SpotlightLandView target;

  /**
   * Each clickable view is kept only so that unbind can remove its listener.
   */
  private View view7f0a0587;

  private View view7f0a0588;

  private View view7f0a0586;

  private View view7f0a0609;

  private View view7f0a05da;

  @UiThread
  public SpotlightLandView_ViewBinding(SpotlightLandView target) {
    // Uses the target itself as the root searched for ids.
    this(target, target);
  }

  @UiThread
  public SpotlightLandView_ViewBinding(SpotlightLandView target, View source) {
    this.target = target;

    // findRequiredView and its typed form throw IllegalStateException, naming the field, when the
    // id is missing from the source. A layout without one of these ids therefore fails at bind
    // time rather than later.
    target.llSpotlightLength = Utils.findRequiredViewAsType(source, R.id.llSpotlightLength, "field 'llSpotlightLength'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivLengthLow, "field 'ivLengthLow' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.ivLengthLow = Utils.castView(view, R.id.ivLengthLow, "field 'ivLengthLow'", ImageView.class);
    view7f0a0587 = view;
    // DebouncingOnClickListener drops clicks on any bound view that arrive before its posted
    // re-enable runs on the main thread, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The connector views get no click listener, so they need no stored field.
    target.vLengthMid = Utils.findRequiredView(source, R.id.vLengthMid, "field 'vLengthMid'");
    view = Utils.findRequiredView(source, R.id.ivLengthMid, "field 'ivLengthMid' and method 'onViewClicked'");
    target.ivLengthMid = Utils.castView(view, R.id.ivLengthMid, "field 'ivLengthMid'", ImageView.class);
    view7f0a0588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vLengthHigh = Utils.findRequiredView(source, R.id.vLengthHigh, "field 'vLengthHigh'");
    view = Utils.findRequiredView(source, R.id.ivLengthHigh, "field 'ivLengthHigh' and method 'onViewClicked'");
    target.ivLengthHigh = Utils.castView(view, R.id.ivLengthHigh, "field 'ivLengthHigh'", ImageView.class);
    view7f0a0586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUnfold, "field 'ivUnfold' and method 'onViewClicked'");
    target.ivUnfold = Utils.castView(view, R.id.ivUnfold, "field 'ivUnfold'", ImageView.class);
    view7f0a0609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShrink, "field 'ivShrink' and method 'onViewClicked'");
    target.ivShrink = Utils.castView(view, R.id.ivShrink, "field 'ivShrink'", ImageView.class);
    view7f0a05da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotlightLandView target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the target's null-guarded visibility setters do nothing.
    target.llSpotlightLength = null;
    target.ivLengthLow = null;
    target.vLengthMid = null;
    target.ivLengthMid = null;
    target.vLengthHigh = null;
    target.ivLengthHigh = null;
    target.ivUnfold = null;
    target.ivShrink = null;

    // Removing the listeners drops the views' references back to the target.
    view7f0a0587.setOnClickListener(null);
    view7f0a0587 = null;
    view7f0a0588.setOnClickListener(null);
    view7f0a0588 = null;
    view7f0a0586.setOnClickListener(null);
    view7f0a0586 = null;
    view7f0a0609.setOnClickListener(null);
    view7f0a0609 = null;
    view7f0a05da.setOnClickListener(null);
    view7f0a05da = null;
  }
}
