/*
 * ButterKnife view binding for TwoAuthDeviceInfoActivity. The constructor finds the four text
 * views by id and stores them in the activity's fields. It also sends clicks on ivLeft and
 * btnRemove to onViewClicked through debouncing listeners. unbind clears the fields and both
 * listeners and may be called only once.
 */
package com.dorbevo.home.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class TwoAuthDeviceInfoActivity_ViewBinding implements Unbinder {
  private TwoAuthDeviceInfoActivity target;

  /**
   * Both click views are kept so that unbind can detach their listeners.
   */
  private View ivLeftView;

  private View btnRemoveView;

  @UiThread
  public TwoAuthDeviceInfoActivity_ViewBinding(TwoAuthDeviceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.tvModelName, "field 'tvModelName'", TextView.class);
    target.tvActiveName = Utils.findRequiredViewAsType(source, R.id.tvActiveName, "field 'tvActiveName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnRemove shares onViewClicked with ivLeft, and the method tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.btnRemove, "method 'onViewClicked'");
    btnRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TwoAuthDeviceInfoActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvModelName = null;
    target.tvActiveName = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnRemoveView.setOnClickListener(null);
    btnRemoveView = null;
  }
}
