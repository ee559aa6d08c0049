/*
 * Binds the back icon, title, confirm icon and device list of DorbevoDeviceSortActivity to its
 * fields, and sends taps on both icons to onViewClicked, which switches on the view id. The two
 * clickable views are kept here so unbind can remove their listeners after nulling the fields.
 */
package com.dorbevo.home.camera.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DorbevoDeviceSortActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; calling unbind a second time then throws IllegalStateException.
   */
  private DorbevoDeviceSortActivity target;

  private View viewIvLeft;

  private View viewIvRight;

  @UiThread
  public DorbevoDeviceSortActivity_ViewBinding(final DorbevoDeviceSortActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not an
    // ImageView, so layout mismatches show up at bind time.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = (ImageView) Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = (ImageView) Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvDevceList = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rvDevceList, "field 'rvDevceList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DorbevoDeviceSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rvDevceList = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the icons
    // no longer reference it.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
