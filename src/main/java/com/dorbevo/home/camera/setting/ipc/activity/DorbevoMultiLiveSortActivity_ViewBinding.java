/*
 * Binds the sort screen's two grids and its dashed line into the activity, and sends taps on the
 * two drag-bar buttons to onViewClicked through debouncing listeners. The buttons are not stored
 * on the activity, so only this object's fields reach them. unbind nulls the activity's three view
 * fields, detaches both listeners and throws if called twice.
 */
package com.dorbevo.home.camera.setting.ipc.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.DashedLineView;

public class DorbevoMultiLiveSortActivity_ViewBinding implements Unbinder {
  private DorbevoMultiLiveSortActivity target;

  private View ivLeftDragView;

  private View ivRightDragView;

  @UiThread
  public DorbevoMultiLiveSortActivity_ViewBinding(DorbevoMultiLiveSortActivity target, View source) {
    this.target = target;

    View view;
    target.mRvcAdd = Utils.findRequiredViewAsType(source, R.id.add_rv, "field 'mRvcAdd'", RecyclerView.class);
    target.mRvcRemove = Utils.findRequiredViewAsType(source, R.id.remove_rv, "field 'mRvcRemove'", RecyclerView.class);
    target.vLine = Utils.findRequiredViewAsType(source, R.id.vLine, "field 'vLine'", DashedLineView.class);
    // The description names only the method, since no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.ivLeftDrag, "method 'onViewClicked'");
    ivLeftDragView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRightDrag, "method 'onViewClicked'");
    ivRightDragView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DorbevoMultiLiveSortActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRvcAdd = null;
    target.mRvcRemove = null;
    target.vLine = null;

    ivLeftDragView.setOnClickListener(null);
    ivLeftDragView = null;
    ivRightDragView.setOnClickListener(null);
    ivRightDragView = null;
  }
}
