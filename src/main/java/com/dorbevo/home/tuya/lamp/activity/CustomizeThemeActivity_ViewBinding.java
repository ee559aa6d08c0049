/*
 * Wires CustomizeThemeActivity to its layout. The constructor looks up each view by id under
 * source, stores it in the activity's fields and routes clicks on ivLeft, ivRight and cslRoot to
 * onViewClick. unbind reverses this by clearing the fields and click listeners, and it may be
 * called only once.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.DorbevoProgressbar;
import com.dorbevo.home.widget.colorPicker.ColorWheelView;

public class CustomizeThemeActivity_ViewBinding implements Unbinder {
  private CustomizeThemeActivity target;

  /**
   * Click targets are kept here so unbind can detach their listeners. cslRoot has no field in the
   * activity and is held only here.
   */
  private View viewIvLeft;

  private View viewIvRight;

  private View viewCslRoot;

  @UiThread
  public CustomizeThemeActivity_ViewBinding(final CustomizeThemeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, so a missing view surfaces at
    // bind time.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClick'");
    target.ivLeft = (ImageView) Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // DebouncingOnClickListener ignores clicks that follow another one too quickly, so a fast
    // double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = (ImageView) Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.colorPicker = Utils.findRequiredViewAsType(source, R.id.colorPicker, "field 'colorPicker'", ColorWheelView.class);
    target.npbBrightBar = Utils.findRequiredViewAsType(source, R.id.npbBrightBar, "field 'npbBrightBar'", DorbevoProgressbar.class);
    target.npbSaturationBar = Utils.findRequiredViewAsType(source, R.id.npbSaturationBar, "field 'npbSaturationBar'", DorbevoProgressbar.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cslRoot, "method 'onViewClick'");
    viewCslRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomizeThemeActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.etTitle = null;
    target.ivRight = null;
    target.colorPicker = null;
    target.npbBrightBar = null;
    target.npbSaturationBar = null;
    target.tvColor = null;

    // Removing the listeners stops the views from calling into the released activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewCslRoot.setOnClickListener(null);
    viewCslRoot = null;
  }
}
