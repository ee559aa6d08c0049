/*
 * Binds GatewayAddActivity's views. It fills ivLeft, tvTitle, ivRight, container and tvNoFlashing,
 * and wires ivLeft, tvNoFlashing and btnNext to the same onViewClicked, which tells them apart by
 * id. unbind clears the fields, detaches the three listeners and can run only once.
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

import com.dorbevo.home.R;

public class GatewayAddActivity_ViewBinding implements Unbinder {
  private GatewayAddActivity target;

  private View ivLeftView;

  private View tvNoFlashingView;

  /**
   * btnNext has no field on the activity, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View btnNextView;

  @UiThread
  public GatewayAddActivity_ViewBinding(final GatewayAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvNoFlashing, "field 'tvNoFlashing' and method 'onViewClicked'");
    target.tvNoFlashing = Utils.castView(view, R.id.tvNoFlashing, "field 'tvNoFlashing'", TextView.class);
    tvNoFlashingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The description names only the method because btnNext is not stored in a field; a missing
    // btnNext still throws.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GatewayAddActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.container = null;
    target.tvNoFlashing = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvNoFlashingView.setOnClickListener(null);
    tvNoFlashingView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
