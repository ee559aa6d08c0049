/*
 * Assigns eight view fields of a LiveVideoPanelView by id lookups in a source view: one
 * RelativeLayout container, six ImageViews and one TextView. unbind() nulls the same eight fields.
 * The one-argument constructor searches the panel itself. unbind() clears its target reference
 * first, so a second call throws IllegalStateException.
 */
package com.dorbevo.home.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class LiveVideoPanelView_ViewBinding implements Unbinder {
  private LiveVideoPanelView target;

  @UiThread
  public LiveVideoPanelView_ViewBinding(LiveVideoPanelView target) {
    this(target, target);
  }

  @UiThread
  public LiveVideoPanelView_ViewBinding(LiveVideoPanelView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, during
    // construction, rather than later when the field is used.
    target.playerGuideContainer = Utils.findRequiredViewAsType(source, R.id.playerGuideContainer, "field 'playerGuideContainer'", RelativeLayout.class);
    target.ivPlayerGuideControlPanel = Utils.findRequiredViewAsType(source, R.id.ivPlayerGuideControlPanel, "field 'ivPlayerGuideControlPanel'", ImageView.class);
    target.playerGuideIconCenter = Utils.findRequiredViewAsType(source, R.id.playerGuideIconCenter, "field 'playerGuideIconCenter'", ImageView.class);
    target.playerGuideIconLeft = Utils.findRequiredViewAsType(source, R.id.playerGuideIconLeft, "field 'playerGuideIconLeft'", ImageView.class);
    target.playerGuideIconRight = Utils.findRequiredViewAsType(source, R.id.playerGuideIconRight, "field 'playerGuideIconRight'", ImageView.class);
    target.playerGuideIconTop = Utils.findRequiredViewAsType(source, R.id.playerGuideIconTop, "field 'playerGuideIconTop'", ImageView.class);
    target.playerGuideIconBottom = Utils.findRequiredViewAsType(source, R.id.playerGuideIconBottom, "field 'playerGuideIconBottom'", ImageView.class);
    target.tvPlayerGuideTip = Utils.findRequiredViewAsType(source, R.id.tvPlayerGuideTip, "field 'tvPlayerGuideTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoPanelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeated call is stopped by the check above.
    this.target = null;

    target.playerGuideContainer = null;
    target.ivPlayerGuideControlPanel = null;
    target.playerGuideIconCenter = null;
    target.playerGuideIconLeft = null;
    target.playerGuideIconRight = null;
    target.playerGuideIconTop = null;
    target.playerGuideIconBottom = null;
    target.tvPlayerGuideTip = null;
  }
}
