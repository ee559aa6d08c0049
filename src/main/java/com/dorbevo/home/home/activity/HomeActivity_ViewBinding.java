/*
 * Wires the home screen's views into fields of a HomeActivity and routes clicks on four bottom tab
 * containers to its onViewClick. The constructor resolves every view from source, and any view
 * missing or of the wrong type makes Utils throw with the quoted description. The binding keeps
 * its own references to the four clickable views so that unbind can remove their listeners. unbind
 * nulls the activity's view fields and may run only once per binding.
 */
package com.dorbevo.home.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.CanScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it so a second unbind fails.
   */
  private HomeActivity target;

  /**
   * Each of these four views keeps its click listener until unbind; three of them have no field on
   * the activity, so these references are the only way back to them.
   */
  private View llBottomStoreView;

  private View llBottomCamView;

  private View llBottomHomeView;

  private View llBottomMineView;

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPager'", CanScrollViewPager.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // llBottomStore is both a field and a click target, so it is found untyped first, cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.llBottomStore, "field 'llBottomStore' and method 'onViewClick'");
    target.llBottomStore = Utils.castView(view, R.id.llBottomStore, "field 'llBottomStore'", LinearLayout.class);
    llBottomStoreView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
    // forwards the clicked view so onViewClick can tell the tabs apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivBottomCam = Utils.findRequiredViewAsType(source, R.id.ivBottomCam, "field 'ivBottomCam'", ImageView.class);
    target.ivBottomHome = Utils.findRequiredViewAsType(source, R.id.ivBottomHome, "field 'ivBottomHome'", ImageView.class);
    target.ivBottoStore = Utils.findRequiredViewAsType(source, R.id.ivBottoStore, "field 'ivBottoStore'", ImageView.class);
    target.ivBottomMine = Utils.findRequiredViewAsType(source, R.id.ivBottomMine, "field 'ivBottomMine'", ImageView.class);
    target.tvBottomCam = Utils.findRequiredViewAsType(source, R.id.tvBottomCam, "field 'tvBottomCam'", TextView.class);
    target.tvBottomHome = Utils.findRequiredViewAsType(source, R.id.tvBottomHome, "field 'tvBottomHome'", TextView.class);
    target.tvBottomStore = Utils.findRequiredViewAsType(source, R.id.tvBottomStore, "field 'tvBottomStore'", TextView.class);
    target.tvBottomMine = Utils.findRequiredViewAsType(source, R.id.tvBottomMine, "field 'tvBottomMine'", TextView.class);
    // Only a click handler is bound to this view, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.llBottomCam, "method 'onViewClick'");
    llBottomCamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBottomHome, "method 'onViewClick'");
    llBottomHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBottomMine, "method 'onViewClick'");
    llBottomMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // The check makes unbind one-shot; the target is cleared before the fields so a failure below
    // still leaves it cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ll_bottom = null;
    target.llBottomStore = null;
    target.ivBottomCam = null;
    target.ivBottomHome = null;
    target.ivBottoStore = null;
    target.ivBottomMine = null;
    target.tvBottomCam = null;
    target.tvBottomHome = null;
    target.tvBottomStore = null;
    target.tvBottomMine = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity
    // through the captured target.
    llBottomStoreView.setOnClickListener(null);
    llBottomStoreView = null;
    llBottomCamView.setOnClickListener(null);
    llBottomCamView = null;
    llBottomHomeView.setOnClickListener(null);
    llBottomHomeView = null;
    llBottomMineView.setOnClickListener(null);
    llBottomMineView = null;
  }
}
