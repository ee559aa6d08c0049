/*
 * Fills nine fields of the multi-view live activity from the given root view and clears them again
 * in unbind(). The lookups are required, so a missing id or a wrong view type throws
 * IllegalStateException during construction. The two clickable views are also kept in private
 * fields so unbind() can detach their listeners, which hold the activity through the captured
 * constructor argument.
 */
package com.dorbevo.home.camera.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.LandscapeCircle;
import com.dorbevo.home.widget.DorbevoMultiPushView;

/**
 * Binds the views of DorbevoMultiLiveActivity. Only ivLeft and tvRight get click listeners, and both
 * pass the clicked view to onViewClicked.
 */
public class DorbevoMultiLiveActivity_ViewBinding implements Unbinder {
  private DorbevoMultiLiveActivity target;

  private View ivLeftView;

  private View tvRightView;

  @UiThread
  public DorbevoMultiLiveActivity_ViewBinding(DorbevoMultiLiveActivity target, View source) {
    this.target = target;

    target.playerMenuBar = Utils.findRequiredView(source, R.id.playerMenuBar, "field 'playerMenuBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Unlike ivLeft and tvRight, tvTitle gets no listener here, so it needs no private copy for
    // unbinding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvDeviceList = Utils.findRequiredViewAsType(source, R.id.rvDeviceList, "field 'rvDeviceList'", RecyclerView.class);
    target.containerRotateScreen = Utils.findRequiredView(source, R.id.containerRotateScreen, "field 'containerRotateScreen'");
    // The resource id is viewPager while the activity field is mViewPager, and the quoted string
    // names the field, so a lookup error here reports mViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.landscapeCircle = Utils.findRequiredViewAsType(source, R.id.landscapeCircle, "field 'landscapeCircle'", LandscapeCircle.class);
    target.dorbevoMultiPushView = Utils.findRequiredViewAsType(source, R.id.dorbevoMultiPushView, "field 'dorbevoMultiPushView'", DorbevoMultiPushView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second call throw here rather than failing on ivLeftView,
    // which is already null by then.
    DorbevoMultiLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerMenuBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvDeviceList = null;
    target.containerRotateScreen = null;
    target.mViewPager = null;
    target.landscapeCircle = null;
    target.dorbevoMultiPushView = null;

    // Detaching the listeners matters because they hold the activity through the constructor's
    // target parameter, which the this.target reset does not affect.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
