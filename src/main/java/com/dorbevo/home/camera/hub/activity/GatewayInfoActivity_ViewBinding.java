/*
 * Looks up each required view in the source root and stores it in a GatewayInfoActivity field. The
 * constructor also attaches debounced click listeners to the back arrow and the name row. unbind
 * nulls those fields, detaches both listeners and can run only once per binding.
 */
package com.dorbevo.home.camera.hub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.LabelArrowItemView;
import com.dorbevo.home.widget.LabelGatewayItemView;
import com.dorbevo.home.widget.LabelTextArrowItemView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds GatewayInfoActivity's views. Back and the name row share onViewClicked, which switches on
 * the view id.
 */
public class GatewayInfoActivity_ViewBinding implements Unbinder {
  private GatewayInfoActivity target;

  /**
   * Kept so that unbind can detach the click listener; the same holds for the name row below.
   */
  private View viewIvLeft;

  private View viewLivGatewayName;

  @UiThread
  public GatewayInfoActivity_ViewBinding(final GatewayInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView, so a layout change of the widget type
    // fails here at bind time.
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.livGatewayFirmware = Utils.findRequiredViewAsType(source, R.id.livGatewayFirmware, "field 'livGatewayFirmware'", LabelGatewayItemView.class);
    view = Utils.findRequiredView(source, R.id.livGatewayName, "field 'livGatewayName' and method 'onViewClicked'");
    target.livGatewayName = Utils.castView(view, R.id.livGatewayName, "field 'livGatewayName'", LabelTextArrowItemView.class);
    viewLivGatewayName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.livGatewayStatus = Utils.findRequiredViewAsType(source, R.id.livGatewayStatus, "field 'livGatewayStatus'", LabelArrowItemView.class);
    target.livGatewayId = Utils.findRequiredViewAsType(source, R.id.livGatewayId, "field 'livGatewayId'", LabelGatewayItemView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    GatewayInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind fail the check above.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.livGatewayFirmware = null;
    target.livGatewayName = null;
    target.livGatewayStatus = null;
    target.livGatewayId = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners stops the views from keeping the anonymous classes, and through them
    // the activity, reachable.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewLivGatewayName.setOnClickListener(null);
    viewLivGatewayName = null;
  }
}
