/*
 * ButterKnife view binding for TwoAuthActivity. The constructor finds each required view by id and
 * stores it in the activity's fields. It also wires the ivLeft view to onViewClicked through a
 * debouncing click listener. unbind clears those fields and the listener and may be called only
 * once.
 */
package com.dorbevo.home.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.suke.widget.SwitchButton;

public class TwoAuthActivity_ViewBinding implements Unbinder {
  private TwoAuthActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View ivLeftView;

  @UiThread
  public TwoAuthActivity_ViewBinding(TwoAuthActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.switchTwoAuth = Utils.findRequiredViewAsType(source, R.id.switchTwoAuth, "field 'switchTwoAuth'", SwitchButton.class);
    target.containerTwoAuthOpen = Utils.findRequiredViewAsType(source, R.id.containerTwoAuthOpen, "field 'containerTwoAuthOpen'", ConstraintLayout.class);
    target.tvCurrentDeviceName = Utils.findRequiredViewAsType(source, R.id.tvCurrentDeviceName, "field 'tvCurrentDeviceName'", TextView.class);
    target.rcvDevice = Utils.findRequiredViewAsType(source, R.id.rcvDevice, "field 'rcvDevice'", RecyclerView.class);
    // ivLeft binds no field. Its click is forwarded to onViewClicked, and the debouncing listener
    // drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TwoAuthActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.switchTwoAuth = null;
    target.containerTwoAuthOpen = null;
    target.tvCurrentDeviceName = null;
    target.rcvDevice = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
