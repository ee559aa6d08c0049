/*
 * Connects LampActivity's pager and offline notice to a root view, and unbind clears them again. A
 * second unbind throws because target is already null.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.CanScrollViewPager;

public class LampActivity_ViewBinding implements Unbinder {
  private LampActivity target;

  @UiThread
  public LampActivity_ViewBinding(LampActivity target, View view) {
    this.target = target;
    // Each lookup throws if the view is missing or has another type.
    target.mViewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'mViewPager'", CanScrollViewPager.class);
    target.tvOffline = Utils.findRequiredViewAsType(view, R.id.tvOffline, "field 'tvOffline'", TextView.class);
  }

  @Override
  public void unbind() {
    LampActivity activity = this.target;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      activity.mViewPager = null;
      activity.tvOffline = null;
    }
  }
}
