/*
 * Links the lamp group screen's pager field to the layout view with id viewpager and clears it
 * again on unbind.
 */
package com.dorbevo.home.tuya.group.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.CanScrollViewPager;

public class LampGroupActivity_ViewBinding implements Unbinder {
  private LampGroupActivity target;

  @UiThread
  public LampGroupActivity_ViewBinding(LampGroupActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a CanScrollViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CanScrollViewPager.class);
  }

  @Override
  public void unbind() {
    LampGroupActivity target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
