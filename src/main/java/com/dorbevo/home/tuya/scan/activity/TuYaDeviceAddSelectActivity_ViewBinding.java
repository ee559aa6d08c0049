/*
 * Binds TuYaDeviceAddSelectActivity to its layout: the constructor finds each bound id in the
 * source view, assigns it to the activity field with a checked cast, and wires the three clickable
 * views to onViewClick through debouncing listeners. unbind reverses this by nulling the fields
 * and clearing the listeners, and calling it a second time throws.
 */
package com.dorbevo.home.tuya.scan.activity;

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

public class TuYaDeviceAddSelectActivity_ViewBinding implements Unbinder {
  private TuYaDeviceAddSelectActivity target;

  private View viewCslBlueTooth;

  private View viewBtnTryAgain;

  private View viewIvLeft;

  @UiThread
  public TuYaDeviceAddSelectActivity_ViewBinding(final TuYaDeviceAddSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail when an id is missing from the layout or has the wrong view type, so
    // layout changes must keep these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTopInfo = Utils.findRequiredViewAsType(source, R.id.tvTopInfo, "field 'tvTopInfo'", TextView.class);
    target.tvTopInfoScan = Utils.findRequiredViewAsType(source, R.id.tvTopInfoScan, "field 'tvTopInfoScan'", TextView.class);
    target.ivSearchLoading = Utils.findRequiredViewAsType(source, R.id.ivSearchLoading, "field 'ivSearchLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cslBlueTooth, "field 'cslBlueTooth' and method 'onViewClick'");
    target.cslBlueTooth = Utils.castView(view, R.id.cslBlueTooth, "field 'cslBlueTooth'", ConstraintLayout.class);
    viewCslBlueTooth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recycler_bluetooth = Utils.findRequiredViewAsType(source, R.id.recycler_bluetooth, "field 'recycler_bluetooth'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnTryAgain, "field 'btnTryAgain' and method 'onViewClick'");
    target.btnTryAgain = Utils.castView(view, R.id.btnTryAgain, "field 'btnTryAgain'", FButton.class);
    viewBtnTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // ivLeft has only a click handler and no field; its view is kept so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuYaDeviceAddSelectActivity target = this.target;
    // The target is nulled first, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTopInfo = null;
    target.tvTopInfoScan = null;
    target.ivSearchLoading = null;
    target.cslBlueTooth = null;
    target.recycler_bluetooth = null;
    target.btnTryAgain = null;
    target.recyclerView = null;

    viewCslBlueTooth.setOnClickListener(null);
    viewCslBlueTooth = null;
    viewBtnTryAgain.setOnClickListener(null);
    viewBtnTryAgain = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
