/*
 * Wires DorbevoFirewareTestActivity to its layout: it assigns tvTitle and routes clicks on ivLeft
 * and containerIpc through debouncing listeners to onViewClicked. unbind detaches both listeners,
 * clears tvTitle and the held views, and throws if the bindings were already cleared.
 */
package com.dorbevo.home.test;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DorbevoFirewareTestActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the check at the start of unbind relies on that.
   */
  private DorbevoFirewareTestActivity target;

  private View ivLeftView;

  private View containerIpcView;

  @UiThread
  public DorbevoFirewareTestActivity_ViewBinding(final DorbevoFirewareTestActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerIpc, "method 'onViewClicked'");
    containerIpcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DorbevoFirewareTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listeners drops the references the anonymous listeners hold to target.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    containerIpcView.setOnClickListener(null);
    containerIpcView = null;
  }
}
