/*
 * Connects ChangePasswordActivity's annotated view fields and its click handler to the views under
 * a given root, using ButterKnife's helpers. The constructor looks up each view by id, casts it to
 * the field's type, and routes clicks on the back icon and the confirm button to onViewClicked. It
 * keeps those two views so unbind can detach their listeners. unbind clears everything and may run
 * only once.
 */
package com.dorbevo.home.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.InputFrameView;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View ivLeftView;

  private View btnConfirmView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description when the layout has no view
    // with the id. This makes a missing id surface at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener filters out rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivRight gets a field only; no listener is attached to it.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.ipvOldPsd = Utils.findRequiredViewAsType(source, R.id.ipvOldPsd, "field 'ipvOldPsd'", InputFrameView.class);
    target.ipvNewPsd = Utils.findRequiredViewAsType(source, R.id.ipvNewPsd, "field 'ipvNewPsd'", InputFrameView.class);
    target.ipvConfirmPsd = Utils.findRequiredViewAsType(source, R.id.ipvConfirmPsd, "field 'ipvConfirmPsd'", InputFrameView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ipvOldPsd = null;
    target.ipvNewPsd = null;
    target.ipvConfirmPsd = null;
    target.btnConfirm = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous classes. The stored view references are then cleared as well.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
