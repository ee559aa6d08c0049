/*
 * Wires the views of one multi-live row into a LiveDeviceViewHolder's fields by resource id, in
 * the Butter Knife binding style, and clears them again on unbind. The constructor runs on the UI
 * thread against the row's inflated view. Each lookup throws if the id is missing or the view has
 * another type, and the quoted field name appears in that message.
 */
package com.dorbevo.home.camera.player.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

public class DorbevoMultiLiveAdapter$LiveDeviceViewHolder_ViewBinding implements Unbinder {
  private DorbevoMultiLiveAdapter.LiveDeviceViewHolder target;

  @UiThread
  public DorbevoMultiLiveAdapter$LiveDeviceViewHolder_ViewBinding(
      DorbevoMultiLiveAdapter.LiveDeviceViewHolder target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.container, "field 'root'", ConstraintLayout.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", DorbevoMediaPlayer.class);
    // flCover is bound to the ivMantle view, not to an id that matches its own name.
    target.flCover = Utils.findRequiredViewAsType(source, R.id.ivMantle, "field 'flCover'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.ivBattery, "field 'ivBattery'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DorbevoMultiLiveAdapter.LiveDeviceViewHolder target = this.target;
    // A second unbind fails at once, because the first call set target to null before it cleared
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.player = null;
    target.flCover = null;
    target.ivCover = null;
    target.ivBattery = null;
    target.ivPlay = null;
    target.tvName = null;
  }
}
