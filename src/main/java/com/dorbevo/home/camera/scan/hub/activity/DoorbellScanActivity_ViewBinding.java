/*
 * Attaches DoorbellScanActivity's view fields to views found by id in a source view, failing when
 * a required view is missing or has the wrong type. Clicks on ivLeft, ivRight, btnSolve and tvHelp
 * are routed to target.onViewClicked, and those four views are kept here so that unbind can detach
 * their listeners. unbind nulls every bound field on the target and works only once.
 */
package com.dorbevo.home.camera.scan.hub.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DoorbellScanActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  private DoorbellScanActivity target;

  /**
   * The clickable views are held only so that unbind can remove their listeners.
   */
  private View ivLeftView;

  private View ivRightView;

  private View btnSolveView;

  private View tvHelpView;

  @UiThread
  public DoorbellScanActivity_ViewBinding(final DoorbellScanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener guards against rapid repeat clicks, then forwards the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.ivConnectSuccess = Utils.findRequiredViewAsType(source, R.id.ivConnectSuccess, "field 'ivConnectSuccess'", ImageView.class);
    target.ivConnectFail = Utils.findRequiredViewAsType(source, R.id.ivConnectFail, "field 'ivConnectFail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSolve, "field 'btnSolve' and method 'onViewClicked'");
    target.btnSolve = Utils.castView(view, R.id.btnSolve, "field 'btnSolve'", Button.class);
    btnSolveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHelp, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tvHelp, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pbParing = Utils.findRequiredViewAsType(source, R.id.pbParing, "field 'pbParing'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DoorbellScanActivity target = this.target;
    // A second unbind call throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvInfo = null;
    target.ivConnectSuccess = null;
    target.ivConnectFail = null;
    target.btnSolve = null;
    target.tvHelp = null;
    target.pbParing = null;

    // Removing the listeners stops these views from keeping the target activity reachable through
    // the anonymous listener classes.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnSolveView.setOnClickListener(null);
    btnSolveView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
  }
}
