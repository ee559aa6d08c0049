/*
 * Wires MemberActivity's ButterKnife fields and clicks. The constructor finds each required view
 * by id in source, casts it and assigns it to the activity's field, and gives the three clickable
 * views debouncing listeners that forward to onViewClick. Those clickable views are also kept here
 * so unbind can detach their listeners after nulling the activity's fields.
 */
package com.dorbevo.home.tuya.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public class MemberActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call throws instead of running twice.
   */
  private MemberActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewContainerSharedDevice;

  private View viewBtnMemberRemove;

  private View viewIvLeft;

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view has a different
    // type, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvMemberAccess = Utils.findRequiredViewAsType(source, R.id.tvMemberAccess, "field 'tvMemberAccess'", TextView.class);
    target.tvMemberSharedDevice = Utils.findRequiredViewAsType(source, R.id.tvMemberSharedDevice, "field 'tvMemberSharedDevice'", TextView.class);
    // Looked up once and used both for the field and for the click listener, which is why the
    // plain view is cast in a separate step.
    view = Utils.findRequiredView(source, R.id.containerSharedDevice, "field 'containerSharedDevice' and method 'onViewClick'");
    target.containerSharedDevice = Utils.castView(view, R.id.containerSharedDevice, "field 'containerSharedDevice'", LinearLayout.class);
    viewContainerSharedDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivSharedArrow = Utils.findRequiredViewAsType(source, R.id.ivSharedArrow, "field 'ivSharedArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnMemberRemove, "field 'btnMemberRemove' and method 'onViewClick'");
    target.btnMemberRemove = Utils.castView(view, R.id.btnMemberRemove, "field 'btnMemberRemove'", FButton.class);
    viewBtnMemberRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back arrow has no field in the activity; only its click is bound, and the view is kept
    // for unbind.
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
    MemberActivity target = this.target;
    // Fails fast on repeated unbinding because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPortrait = null;
    target.tvNickName = null;
    target.tvAccount = null;
    target.tvMemberAccess = null;
    target.tvMemberSharedDevice = null;
    target.containerSharedDevice = null;
    target.ivSharedArrow = null;
    target.btnMemberRemove = null;

    // Removing the listeners stops the views from keeping the unbound activity reachable through
    // the forwarding callbacks.
    viewContainerSharedDevice.setOnClickListener(null);
    viewContainerSharedDevice = null;
    viewBtnMemberRemove.setOnClickListener(null);
    viewBtnMemberRemove = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
