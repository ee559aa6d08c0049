/*
 * Binds the activity's title bar, theme grid and back image from the inflated layout by id, and
 * sends back-image clicks to onViewClick through a debouncing listener. unbind clears those fields
 * and the listener and may run only once.
 */
package com.dorbevo.home.tuya.lamp.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.titlebar.TitleBarView;

public class ThemesSelectActivity_ViewBinding implements Unbinder {
  private ThemesSelectActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivThemeBackView;

  @UiThread
  public ThemesSelectActivity_ViewBinding(ThemesSelectActivity target, View source) {
    this.target = target;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.rcvTheme = Utils.findRequiredViewAsType(source, R.id.theme_select, "field 'rcvTheme'", RecyclerView.class);
    View view;
    // The lookup message names both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.ivThemeBack, "field 'ivThemeBack' and method 'onViewClick'");
    target.ivThemeBack = Utils.castView(view, R.id.ivThemeBack, "field 'ivThemeBack'", ImageView.class);
    this.ivThemeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ThemesSelectActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.titlebar = null;
    target.rcvTheme = null;
    target.ivThemeBack = null;
    this.ivThemeBackView.setOnClickListener(null);
    this.ivThemeBackView = null;
  }
}
