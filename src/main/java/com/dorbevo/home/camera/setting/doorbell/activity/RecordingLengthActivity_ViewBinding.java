/*
 * Attaches RecordingLengthActivity's title, its three length icons and the container of the third
 * option, and sends clicks on the three icons and the back icon to its onViewClick method. Each
 * clickable view is also kept privately, so that unbind can remove its listener. The back icon is
 * wired for clicks only and has no field on the activity. Construct once, after the layout is
 * inflated, and unbind at most once.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class RecordingLengthActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RecordingLengthActivity target;

  /**
   * Kept only so unbind can detach listeners. cslHighLength and tvTitle are not stored here
   * because they have no click handler.
   */
  private View ivLowLengthView;
  private View ivMiddleLengthView;
  private View ivHighLengthView;
  private View ivLeftView;

  /**
   * Any id missing from source, or a view whose type does not match its field, throws here with
   * the quoted description in the message.
   */
  @UiThread
  public RecordingLengthActivity_ViewBinding(RecordingLengthActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // Each icon is both a typed field and a click source, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.ivLowLength, "field 'ivLowLength' and method 'onViewClick'");
    target.ivLowLength = Utils.castView(view, R.id.ivLowLength, "field 'ivLowLength'", ImageView.class);
    ivLowLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMiddleLength, "field 'ivMiddleLength' and method 'onViewClick'");
    target.ivMiddleLength = Utils.castView(view, R.id.ivMiddleLength, "field 'ivMiddleLength'", ImageView.class);
    ivMiddleLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The container is bound as a field only. RecordingLengthActivity toggles its visibility but
    // never listens for clicks on it.
    target.cslHighLength = Utils.findRequiredViewAsType(source, R.id.cslHighLength, "field 'cslHighLength'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivHighLength, "field 'ivHighLength' and method 'onViewClick'");
    target.ivHighLength = Utils.castView(view, R.id.ivHighLength, "field 'ivHighLength'", ImageView.class);
    ivHighLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The back icon is wired for clicks only, so unbind removes its listener but has no field to
    // null.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Throws if the bindings were already cleared. Otherwise it nulls the five fields, then removes
   * the four listeners so the views no longer reference the activity.
   */
  @Override
  public void unbind() {
    RecordingLengthActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.ivLowLength = null;
    target.ivMiddleLength = null;
    target.cslHighLength = null;
    target.ivHighLength = null;

    ivLowLengthView.setOnClickListener(null);
    ivLowLengthView = null;
    ivMiddleLengthView.setOnClickListener(null);
    ivMiddleLengthView = null;
    ivHighLengthView.setOnClickListener(null);
    ivHighLengthView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
