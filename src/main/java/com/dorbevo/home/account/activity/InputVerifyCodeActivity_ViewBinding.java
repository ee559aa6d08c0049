/*
 * Finds the activity's views by id, assigns them to its fields, and sends clicks on Done, the
 * countdown and the back icon to onViewClicked through debouncing listeners. The clickable views
 * are kept so that unbind can remove their listeners and clear every field.
 */
package com.dorbevo.home.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.InputFrameView;

public class InputVerifyCodeActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which marks the bindings as cleared.
   */
  private InputVerifyCodeActivity target;

  private View btnDoneView;

  private View tvCountdownView;

  private View ivLeftView;

  @UiThread
  public InputVerifyCodeActivity_ViewBinding(final InputVerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.ipvVerifyCode = Utils.findRequiredViewAsType(source, R.id.ipvVerifyCode, "field 'ipvVerifyCode'", InputFrameView.class);
    // Views that both fill a field and take clicks are first found as plain views and then cast,
    // so the same view object receives the listener.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tvDestination, "field 'tvDestination'", TextView.class);
    target.tvResendCode = Utils.findRequiredViewAsType(source, R.id.tvResendCode, "field 'tvResendCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCountdown, "field 'tvCountdown' and method 'onViewClicked'");
    target.tvCountdown = Utils.castView(view, R.id.tvCountdown, "field 'tvCountdown'", TextView.class);
    tvCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    // ivLeft only takes clicks and fills no field, so just its listener is set.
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
    InputVerifyCodeActivity target = this.target;
    // Calling unbind a second time throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipvVerifyCode = null;
    target.btnDone = null;
    target.tvDestination = null;
    target.tvResendCode = null;
    target.tvCountdown = null;
    target.tvTitle = null;
    target.tvMsg = null;

    // The listeners are removed so the views stop calling back into the activity after unbinding.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    tvCountdownView.setOnClickListener(null);
    tvCountdownView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
