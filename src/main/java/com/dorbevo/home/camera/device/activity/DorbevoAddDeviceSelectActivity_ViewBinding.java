/*
 * Wires the views of an add-device selection screen into the fields of
 * DorbevoAddDeviceSelectActivity and sends taps on three of them to its onViewClicked method. The
 * constructor looks up each view by id in the source view, casts it to the field's type, and keeps
 * the clickable views. unbind uses those kept views to detach the listeners, and it nulls every
 * field. Construction must come before unbind, and unbind succeeds only once.
 */
package com.dorbevo.home.camera.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public class DorbevoAddDeviceSelectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a second unbind call then fails with
   * IllegalStateException instead of clearing twice.
   */
  private DorbevoAddDeviceSelectActivity target;

  /**
   * Clickable views are kept apart from the target's fields so their listeners can be removed in
   * unbind. ivLeft has no target field, so this class holds its only reference.
   */
  private View viewCslBlueTooth;

  private View viewBtnTryAgain;

  private View viewIvLeft;

  @UiThread
  public DorbevoAddDeviceSelectActivity_ViewBinding(final DorbevoAddDeviceSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from the layout,
    // naming the field in the message. A layout change that drops one of these views therefore
    // fails here, at bind time.
    target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTopInfo = (TextView) Utils.findRequiredViewAsType(source, R.id.tvTopInfo, "field 'tvTopInfo'", TextView.class);
    target.tvTopInfoScan = (TextView) Utils.findRequiredViewAsType(source, R.id.tvTopInfoScan, "field 'tvTopInfoScan'", TextView.class);
    target.ivSearchLoading = (ImageView) Utils.findRequiredViewAsType(source, R.id.ivSearchLoading, "field 'ivSearchLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cslBlueTooth, "field 'cslBlueTooth' and method 'onViewClicked'");
    target.cslBlueTooth = (ConstraintLayout) Utils.castView(view, R.id.cslBlueTooth, "field 'cslBlueTooth'", ConstraintLayout.class);
    viewCslBlueTooth = view;
    // All three listeners forward to the same onViewClicked, which tells them apart by view id.
    // The debouncing base class drops a repeat tap that arrives before the pending one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycler_bluetooth = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_bluetooth, "field 'recycler_bluetooth'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain' and method 'onViewClicked'");
    target.btnTryAgain = (FButton) Utils.castView(view, R.id.btnTryAgain, "field 'btnTryAgain'", FButton.class);
    viewBtnTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcv_data_select = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcv_data_select'", RecyclerView.class);
    // Only the click handler needs this view, so it is required but never cast or stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DorbevoAddDeviceSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTopInfo = null;
    target.tvTopInfoScan = null;
    target.ivSearchLoading = null;
    target.cslBlueTooth = null;
    target.recycler_bluetooth = null;
    target.btnTryAgain = null;
    target.rcv_data_select = null;

    // Listeners are cleared before the references are dropped, so the views keep no path back to
    // the activity through the anonymous listener classes.
    viewCslBlueTooth.setOnClickListener(null);
    viewCslBlueTooth = null;
    viewBtnTryAgain.setOnClickListener(null);
    viewBtnTryAgain = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
