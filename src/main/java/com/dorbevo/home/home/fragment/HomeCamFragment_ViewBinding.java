/*
 * Connects a HomeCamFragment to the views of its inflated layout using ButterKnife's helpers. The
 * constructor looks up each required view by id, stores it in the fragment's field cast to that
 * field's type, and sends clicks on six views to the fragment's single onViewClick handler. Each
 * click listener is a DebouncingOnClickListener, so a burst of repeated taps is not all delivered.
 * unbind() undoes all of this: it nulls the fragment's view fields and removes each listener. It
 * may be called only once.
 */
package com.dorbevo.home.home.fragment;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeCamFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind() runs; null afterwards, which is how a second unbind() is
   * detected.
   */
  private HomeCamFragment target;

  /**
   * The view* fields keep each clickable view so unbind() can detach its listener. btnAddDevice
   * and cslCloudInfo have no field on the fragment, so these are their only references.
   */
  private View viewBtnAddDevice;

  private View viewIvMultiLive;

  private View viewIvMessage;

  private View viewIvSecondRight;

  private View viewIvSort;

  private View viewCslCloudInfo;

  @UiThread
  public HomeCamFragment_ViewBinding(final HomeCamFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The view is found once as a plain View and then reused for the typed field, the saved
    // reference and the listener, so all three refer to the same object.
    view = Utils.findRequiredView(source, R.id.ivSecondRight, "field 'ivSecondRight' and method 'onViewClick'");
    target.ivSecondRight = Utils.castView(view, R.id.ivSecondRight, "field 'ivSecondRight'", ImageView.class);
    viewIvSecondRight = view;
    // Every listener calls target.onViewClick(v), so the fragment tells the buttons apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'onViewClick'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvHubTitle = Utils.findRequiredViewAsType(source, R.id.tvHubTitle, "field 'tvHubTitle'", TextView.class);
    // The layout id gatewayRcv feeds the field gatewayRv; renaming either side breaks this lookup.
    target.gatewayRv = Utils.findRequiredViewAsType(source, R.id.gatewayRcv, "field 'gatewayRv'", RecyclerView.class);
    target.clsCloudActive = Utils.findRequiredViewAsType(source, R.id.clsCloudActive, "field 'clsCloudActive'", ConstraintLayout.class);
    target.tvCamTitle = Utils.findRequiredViewAsType(source, R.id.tvCamTitle, "field 'tvCamTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMultiLive, "field 'ivMultiLive' and method 'onViewClick'");
    target.ivMultiLive = Utils.castView(view, R.id.ivMultiLive, "field 'ivMultiLive'", ImageView.class);
    viewIvMultiLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'onViewClick'");
    target.ivSort = Utils.castView(view, R.id.ivSort, "field 'ivSort'", ImageView.class);
    viewIvSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.deviceRcv, "field 'rvDevice'", RecyclerView.class);
    target.vEmpty = Utils.findRequiredView(source, R.id.vEmpty, "field 'vEmpty'");
    // The refresh layout sits under the id content_frame, not under an id matching the field name.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    // This view is wanted only for its click, so no fragment field is set.
    view = Utils.findRequiredView(source, R.id.btnAddDevice, "method 'onViewClick'");
    viewBtnAddDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cslCloudInfo, "method 'onViewClick'");
    viewCslCloudInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeCamFragment target = this.target;
    // Guards against a double unbind; the second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding no longer points at the fragment even if
    // a later step throws.
    this.target = null;

    target.tvTitle = null;
    target.ivSecondRight = null;
    target.ivMessage = null;
    target.tvHubTitle = null;
    target.gatewayRv = null;
    target.clsCloudActive = null;
    target.tvCamTitle = null;
    target.ivMultiLive = null;
    target.ivSort = null;
    target.rvDevice = null;
    target.vEmpty = null;
    target.swipeToLoadLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // holding the fragment.
    viewIvSecondRight.setOnClickListener(null);
    viewIvSecondRight = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvMultiLive.setOnClickListener(null);
    viewIvMultiLive = null;
    viewIvSort.setOnClickListener(null);
    viewIvSort = null;
    viewBtnAddDevice.setOnClickListener(null);
    viewBtnAddDevice = null;
    viewCslCloudInfo.setOnClickListener(null);
    viewCslCloudInfo = null;
  }
}
