/*
 * Connects a MemberAccessActivity to its layout. The constructor fetches eight views from source
 * into the activity's fields and routes clicks on ivRight, tvOption and ivLeft to onViewClick
 * through debounced listeners. unbind nulls those fields, detaches the three listeners, and throws
 * if it is called again.
 */
package com.dorbevo.home.tuya.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class MemberAccessActivity_ViewBinding implements Unbinder {
  private MemberAccessActivity target;

  /**
   * The click targets are kept here so unbind can still reach them after the activity's fields are
   * nulled.
   */
  private View ivRightView;

  private View tvOptionView;

  private View ivLeftView;

  @UiThread
  public MemberAccessActivity_ViewBinding(final MemberAccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    // ivRight is both a field and a click target, so the view is fetched untyped once and then
    // cast, letting one lookup serve both.
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOption, "field 'tvOption' and method 'onViewClick'");
    target.tvOption = Utils.castView(view, R.id.tvOption, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", ImageView.class);
    // ivDelete and rcvDevices are required because the activity's drag handling reads them
    // directly.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.rcvDevices = Utils.findRequiredViewAsType(source, R.id.rcvDevices, "field 'rcvDevices'", RecyclerView.class);
    // ivLeft has no field; only its click is bound, and onViewClick handles it by posting the
    // leave event and finishing.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberAccessActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.tvName = null;
    target.tvEmail = null;
    target.tvOption = null;
    target.ivPortrait = null;
    target.ivDelete = null;
    target.rcvDevices = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
