/*
 * Connects the device-naming screen's views to the activity's fields and click handling. The
 * constructor looks up seven views by id in source, stores them on the target, and routes clicks
 * on ivLeft and btnRename through debouncing listeners to target.onViewClicked. unbind reverses
 * this: it nulls every target field and detaches both listeners. unbind may run only once, and a
 * second call throws IllegalStateException. Binding needs a source into which the layout holding
 * these ids has already been inflated.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public class TuyaScanDeviceNameActivity_ViewBinding implements Unbinder {
  private TuyaScanDeviceNameActivity target;

  /**
   * Kept here so unbind can still remove the back view's click listener after target.ivLeft has
   * been nulled.
   */
  private View ivLeftView;

  private View btnRenameView;

  @UiThread
  public TuyaScanDeviceNameActivity_ViewBinding(final TuyaScanDeviceNameActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is missing
    // from source, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The handler receives the clicked view, so the one onViewClicked method can tell the back
    // view from btnRename by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.editNameContainer = Utils.findRequiredView(source, R.id.editNameContainer, "field 'editNameContainer'");
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
    target.ipvDeviceName = Utils.findRequiredViewAsType(source, R.id.ipvDeviceName, "field 'ipvDeviceName'", InputFrameView.class);
    view = Utils.findRequiredView(source, R.id.btnRename, "field 'btnRename' and method 'onViewClicked'");
    target.btnRename = Utils.castView(view, R.id.btnRename, "field 'btnRename'", FButton.class);
    btnRenameView = view;
    // This debouncing listener filters rapid repeat taps on the rename button, just as the one on
    // the back view does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TuyaScanDeviceNameActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here instead of
    // touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.editNameContainer = null;
    target.ivDeviceIcon = null;
    target.ipvDeviceName = null;
    target.btnRename = null;

    // Listeners are detached before the references are dropped, because the anonymous listeners
    // capture target and would keep the activity reachable through these views.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnRenameView.setOnClickListener(null);
    btnRenameView = null;
  }
}
