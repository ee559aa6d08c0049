/*
 * Binds a router setup screen's views to its activity: the back icon and title, four numbered step
 * texts with their images, and top and bottom tip texts are looked up by id in the root passed in
 * and stored in the activity's fields. Only the back icon gets a click listener, which calls the
 * activity's onViewClicked; unbind clears all of this and may run only once.
 */
package com.dorbevo.home.camera.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class RouterConfigureActivity_ViewBinding implements Unbinder {
  private RouterConfigureActivity target;

  /**
   * Kept so unbind can remove the listener, since the activity's own ivLeft field is nulled before
   * that step.
   */
  private View viewIvLeft;

  @UiThread
  public RouterConfigureActivity_ViewBinding(final RouterConfigureActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View so one reference both fills the typed field and receives the
    // listener; castView fails if the layout's view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // Debounced so a quick second tap on the back icon does not reach onViewClicked again right
    // away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every lookup here is required: if the layout lacks any of these ids or holds a different
    // widget type, construction throws with the quoted field name, and no later field is assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRouterConfigureTopTip_1 = Utils.findRequiredViewAsType(source, R.id.tvRouterConfigureTopTip_1, "field 'tvRouterConfigureTopTip_1'", TextView.class);
    target.tvRouterConfigureStep_1 = Utils.findRequiredViewAsType(source, R.id.tvRouterConfigureStep_1, "field 'tvRouterConfigureStep_1'", TextView.class);
    target.ivRouterConfigureStp_1 = Utils.findRequiredViewAsType(source, R.id.ivRouterConfigureStp_1, "field 'ivRouterConfigureStp_1'", ImageView.class);
    target.tvRouterConfigureStep_2 = Utils.findRequiredViewAsType(source, R.id.tvRouterConfigureStep_2, "field 'tvRouterConfigureStep_2'", TextView.class);
    target.ivRouterConfigureStp_2 = Utils.findRequiredViewAsType(source, R.id.ivRouterConfigureStp_2, "field 'ivRouterConfigureStp_2'", ImageView.class);
    target.tvRouterConfigureStep_3 = Utils.findRequiredViewAsType(source, R.id.tvRouterConfigureStep_3, "field 'tvRouterConfigureStep_3'", TextView.class);
    target.ivRouterConfigureStp_3 = Utils.findRequiredViewAsType(source, R.id.ivRouterConfigureStp_3, "field 'ivRouterConfigureStp_3'", ImageView.class);
    target.tvRouterConfigureStep_4 = Utils.findRequiredViewAsType(source, R.id.tvRouterConfigureStep_4, "field 'tvRouterConfigureStep_4'", TextView.class);
    target.ivRouterConfigureStp_4 = Utils.findRequiredViewAsType(source, R.id.ivRouterConfigureStp_4, "field 'ivRouterConfigureStp_4'", ImageView.class);
    target.tvRouterConfigureBottomTip_1 = Utils.findRequiredViewAsType(source, R.id.tvRouterConfigureBottomTip_1, "field 'tvRouterConfigureBottomTip_1'", TextView.class);
    target.tvRouterConfigureBottomTip_2 = Utils.findRequiredViewAsType(source, R.id.tvRouterConfigureBottomTip_2, "field 'tvRouterConfigureBottomTip_2'", TextView.class);
  }

  @Override
  public void unbind() {
    RouterConfigureActivity target = this.target;
    // The local copy and the null assignment together make unbind single-use; a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRouterConfigureTopTip_1 = null;
    target.tvRouterConfigureStep_1 = null;
    target.ivRouterConfigureStp_1 = null;
    target.tvRouterConfigureStep_2 = null;
    target.ivRouterConfigureStp_2 = null;
    target.tvRouterConfigureStep_3 = null;
    target.ivRouterConfigureStp_3 = null;
    target.tvRouterConfigureStep_4 = null;
    target.ivRouterConfigureStp_4 = null;
    target.tvRouterConfigureBottomTip_1 = null;
    target.tvRouterConfigureBottomTip_2 = null;

    // Detaching the listener drops the view's hold on the listener, which in turn holds the
    // activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
