/*
 * Connects SpotlightView's ten fields to views in a source view and routes clicks on its six
 * buttons to onViewClicked. Each clickable view is looked up by id, cast to its field's type, kept
 * in a field of its own and given a debouncing click listener. The other four views are bound
 * without listeners. unbind nulls every field on the target, detaches the six listeners and may
 * run only once.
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

public class SpotlightView_ViewBinding implements Unbinder {
  /**
   * Set until unbind, which also uses it to mark the bindings as cleared.
   */
  private SpotlightView target;

  /**
   * Clickable views are stored only so that unbind can detach their listeners.
   */
  private View view7f0a05ef;

  private View view7f0a0587;

  private View view7f0a0588;

  private View view7f0a0586;

  private View view7f0a0609;

  private View view7f0a05da;

  @UiThread
  public SpotlightView_ViewBinding(SpotlightView target) {
    // The target serves as the root searched for ids.
    this(target, target);
  }

  @UiThread
  public SpotlightView_ViewBinding(SpotlightView target, View source) {
    this.target = target;

    // A missing id makes the lookup throw IllegalStateException naming the field, and a view of
    // another type makes the cast throw. A layout lacking any of these ids therefore fails at bind
    // time.
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.llSwitch, "field 'llSwitch'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivSwitchSpotlight, "field 'ivSwitchSpotlight' and method 'onViewClicked'");
    target.ivSwitchSpotlight = Utils.castView(view, R.id.ivSwitchSpotlight, "field 'ivSwitchSpotlight'", ImageView.class);
    view7f0a05ef = view;
    // DebouncingOnClickListener ignores further clicks on bound views until its posted re-enable
    // runs on the main thread, so a quick double tap on the switch sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The rows and connector views take no listener and so need no stored field.
    target.llSpotlightLength = Utils.findRequiredViewAsType(source, R.id.llSpotlightLength, "field 'llSpotlightLength'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivLengthLow, "field 'ivLengthLow' and method 'onViewClicked'");
    target.ivLengthLow = Utils.castView(view, R.id.ivLengthLow, "field 'ivLengthLow'", ImageView.class);
    view7f0a0587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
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
    SpotlightView target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setSpotlightEnable and the visibility setters see these nulls and do nothing.
    target.llSwitch = null;
    target.ivSwitchSpotlight = null;
    target.llSpotlightLength = null;
    target.ivLengthLow = null;
    target.vLengthMid = null;
    target.ivLengthMid = null;
    target.vLengthHigh = null;
    target.ivLengthHigh = null;
    target.ivUnfold = null;
    target.ivShrink = null;

    // Detaching the listeners drops the views' references back to the target.
    view7f0a05ef.setOnClickListener(null);
    view7f0a05ef = null;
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
