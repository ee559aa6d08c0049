/*
 * Wires the views of a theme row into the fields of a GroupThemesAdapter.ThemeHolder, and later
 * clears them. The constructor looks up each view by its resource id inside the inflated row and
 * stores it on the holder. unbind nulls those same fields and can run only once, because the first
 * call drops the held target.
 */
package com.dorbevo.home.tuya.group.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class GroupThemesAdapter$ThemeHolder_ViewBinding implements Unbinder {
  private GroupThemesAdapter.ThemeHolder target;

  @UiThread
  public GroupThemesAdapter$ThemeHolder_ViewBinding(GroupThemesAdapter.ThemeHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails with the quoted field name in its message when the id is absent from
    // the row, so every id listed here must exist in item_theme.
    target.llcontainerTheme = Utils.findRequiredView(source, R.id.containerTheme, "field 'llcontainerTheme'");
    // findRequiredViewAsType also casts the found view to the given class, so the widget type in
    // the layout must match the field's type.
    target.flTheme = Utils.findRequiredViewAsType(source, R.id.flTheme, "field 'flTheme'", FrameLayout.class);
    target.ivTheme = Utils.findRequiredViewAsType(source, R.id.ivTheme, "field 'ivTheme'", ImageView.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
    target.ctlModify = Utils.findRequiredViewAsType(source, R.id.ctlModify, "field 'ctlModify'", ConstraintLayout.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tvTheme, "field 'tvTheme'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tvModify, "field 'tvModify'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupThemesAdapter.ThemeHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llcontainerTheme = null;
    target.flTheme = null;
    target.ivTheme = null;
    target.ivCircle = null;
    target.ctlModify = null;
    target.tvTheme = null;
    target.tvModify = null;
  }
}
