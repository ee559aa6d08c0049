/*
 * Attaches each view field of a theme slot holder to its view in the inflated item, and detaches
 * them again. The constructor fills every field once. unbind clears them once and throws if called
 * again.
 */
package com.dorbevo.home.tuya.lamp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class ThemesAdapter$ThemeHolder_ViewBinding implements Unbinder {
  private ThemesAdapter.ThemeHolder holder;

  @UiThread
  public ThemesAdapter$ThemeHolder_ViewBinding(ThemesAdapter.ThemeHolder holder, View source) {
    this.holder = holder;
    // The field llcontainerTheme is found under the id containerTheme. Its name and its id differ,
    // so both must be changed together.
    holder.llcontainerTheme = Utils.findRequiredView(source, R.id.containerTheme, "field 'llcontainerTheme'");
    holder.flTheme = Utils.findRequiredViewAsType(source, R.id.flTheme, "field 'flTheme'", FrameLayout.class);
    holder.ivTheme = Utils.findRequiredViewAsType(source, R.id.ivTheme, "field 'ivTheme'", ImageView.class);
    holder.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
    holder.ctlModify = Utils.findRequiredViewAsType(source, R.id.ctlModify, "field 'ctlModify'", ConstraintLayout.class);
    holder.tvTheme = Utils.findRequiredViewAsType(source, R.id.tvTheme, "field 'tvTheme'", TextView.class);
    holder.tvModify = Utils.findRequiredViewAsType(source, R.id.tvModify, "field 'tvModify'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so it can be nulled before the holder's views are cleared. A
    // null field means unbind already ran.
    ThemesAdapter.ThemeHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulled first, so any further unbind hits the IllegalStateException above.
    this.holder = null;
    holder.llcontainerTheme = null;
    holder.flTheme = null;
    holder.ivTheme = null;
    holder.ivCircle = null;
    holder.ctlModify = null;
    holder.tvTheme = null;
    holder.tvModify = null;
  }
}
