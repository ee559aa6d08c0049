/*
 * Connects a HomeFragment to the views of its inflated layout using ButterKnife's helpers. The
 * constructor finds each required view by id and stores it in the fragment's field, cast to that
 * field's type. Clicks on tvTitle, ivRight, ivSecondRight and flHomeList are sent to
 * HomeFragment.onViewClick through debouncing listeners, so rapid repeated taps are not all
 * delivered. unbind() nulls the fragment's view fields and removes those four listeners. It may be
 * called once; a second call throws.
 */
package com.dorbevo.home.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorbevo.home.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * These four view* fields keep the clickable views so unbind() can remove their listeners after
   * the fragment's own fields have been nulled.
   */
  private View viewTvTitle;

  private View viewIvRight;

  private View viewIvSecondRight;

  private View viewFlHomeList;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once as a View and reused for the cast, the saved reference and the listener, so
    // all refer to the same object.
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClick'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, which branches on v.getId().
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSecondRight, "field 'ivSecondRight' and method 'onViewClick'");
    target.ivSecondRight = Utils.castView(view, R.id.ivSecondRight, "field 'ivSecondRight'", ImageView.class);
    viewIvSecondRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The pager and tab layout are bound as fields only; their page changes reach the fragment
    // through its own listeners, not through this binding.
    target.vp_tab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'vp_tab'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.flHomeList, "field 'flHomeList' and method 'onViewClick'");
    target.flHomeList = Utils.castView(view, R.id.flHomeList, "field 'flHomeList'", FrameLayout.class);
    viewFlHomeList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rcvHomeList = Utils.findRequiredViewAsType(source, R.id.rcvHomeList, "field 'rcvHomeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Rejects a second unbind instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.ivSecondRight = null;
    target.tabLayout = null;
    target.vp_tab = null;
    target.flHomeList = null;
    target.rcvHomeList = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the fragment alive.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvSecondRight.setOnClickListener(null);
    viewIvSecondRight = null;
    viewFlHomeList.setOnClickListener(null);
    viewFlHomeList = null;
  }
}
