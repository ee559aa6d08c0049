/*
 * Wires DorbevoMultiLiveFragment to a layout of four player tiles, numbered 0 to 3. For each tile
 * the constructor stores nine views in the fragment: the container, the DorbevoMediaPlayer, the
 * cover, mantle, play and battery images, the name and push text views, and the conatainerPush
 * view. The container, player and play views of every tile also forward clicks to one onViewClick.
 * unbind runs once, after the constructor; it clears all thirty-six fields and removes all twelve
 * listeners.
 */
package com.dorbevo.home.camera.player.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

public class DorbevoMultiLiveFragment_ViewBinding implements Unbinder {
  private DorbevoMultiLiveFragment target;

  /**
   * The twelve fields below keep the clickable views so unbind can detach their listeners. Each
   * tile contributes its container, its player and its play image, in that order.
   */
  private View container0View;

  private View player0View;

  private View ivPlay0View;

  private View container1View;

  private View player1View;

  private View ivPlay1View;

  private View container2View;

  private View player2View;

  private View ivPlay2View;

  private View container3View;

  private View player3View;

  private View ivPlay3View;

  /**
   * UI thread only. Every id looked up must exist in the source view, or the constructor throws
   * IllegalStateException naming the missing field, so a layout with fewer than four tiles cannot
   * be bound.
   */
  @UiThread
  public DorbevoMultiLiveFragment_ViewBinding(final DorbevoMultiLiveFragment target, View source) {
    this.target = target;

    View view;
    // Tile 0 starts here. The container, player and play views use the two-step find-then-cast, so
    // the raw view can be kept and given a listener.
    view = Utils.findRequiredView(source, R.id.container0, "field 'container0' and method 'onViewClick'");
    target.container0 = Utils.castView(view, R.id.container0, "field 'container0'", ConstraintLayout.class);
    container0View = view;
    // Every clickable view passes its own View to onViewClick, so the only thing onViewClick
    // learns is which view was clicked; no tile index is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The player is bound both as a DorbevoMediaPlayer field and as a click source; a view of
    // another class fails the cast with IllegalStateException.
    view = Utils.findRequiredView(source, R.id.player0, "field 'player0' and method 'onViewClick'");
    target.player0 = Utils.castView(view, R.id.player0, "field 'player0'", DorbevoMediaPlayer.class);
    player0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Cover and mantle only display content: each lookup checks the type in one step and sets no
    // listener.
    target.ivCover0 = Utils.findRequiredViewAsType(source, R.id.ivCover0, "field 'ivCover0'", ImageView.class);
    target.ivMantle0 = Utils.findRequiredViewAsType(source, R.id.ivMantle0, "field 'ivMantle0'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPlay0, "field 'ivPlay0' and method 'onViewClick'");
    target.ivPlay0 = Utils.castView(view, R.id.ivPlay0, "field 'ivPlay0'", ImageView.class);
    ivPlay0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // In tile 0 the battery icon is bound after the play image, while tiles 1 to 3 bind it before.
    // The order of lookups has no effect on the result.
    target.ivBattery0 = Utils.findRequiredViewAsType(source, R.id.ivBattery0, "field 'ivBattery0'", ImageView.class);
    target.tvName0 = Utils.findRequiredViewAsType(source, R.id.tvName0, "field 'tvName0'", TextView.class);
    // Bound as a plain View with no type check, so any widget class may carry this id.
    target.conatainerPush0 = Utils.findRequiredView(source, R.id.conatainerPush0, "field 'conatainerPush0'");
    target.tvPush0 = Utils.findRequiredViewAsType(source, R.id.tvPush0, "field 'tvPush0'", TextView.class);
    // Tiles 1 to 3 repeat tile 0 with their own suffix. Changing one tile's bindings means
    // changing the matching lines of the other tiles, both here and in unbind.
    view = Utils.findRequiredView(source, R.id.container1, "field 'container1' and method 'onViewClick'");
    target.container1 = Utils.castView(view, R.id.container1, "field 'container1'", ConstraintLayout.class);
    container1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.player1, "field 'player1' and method 'onViewClick'");
    target.player1 = Utils.castView(view, R.id.player1, "field 'player1'", DorbevoMediaPlayer.class);
    player1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivCover1 = Utils.findRequiredViewAsType(source, R.id.ivCover1, "field 'ivCover1'", ImageView.class);
    target.ivMantle1 = Utils.findRequiredViewAsType(source, R.id.ivMantle1, "field 'ivMantle1'", ImageView.class);
    target.ivBattery1 = Utils.findRequiredViewAsType(source, R.id.ivBattery1, "field 'ivBattery1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPlay1, "field 'ivPlay1' and method 'onViewClick'");
    target.ivPlay1 = Utils.castView(view, R.id.ivPlay1, "field 'ivPlay1'", ImageView.class);
    ivPlay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    target.conatainerPush1 = Utils.findRequiredView(source, R.id.conatainerPush1, "field 'conatainerPush1'");
    target.tvPush1 = Utils.findRequiredViewAsType(source, R.id.tvPush1, "field 'tvPush1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container2, "field 'container2' and method 'onViewClick'");
    target.container2 = Utils.castView(view, R.id.container2, "field 'container2'", ConstraintLayout.class);
    container2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.player2, "field 'player2' and method 'onViewClick'");
    target.player2 = Utils.castView(view, R.id.player2, "field 'player2'", DorbevoMediaPlayer.class);
    player2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivCover2 = Utils.findRequiredViewAsType(source, R.id.ivCover2, "field 'ivCover2'", ImageView.class);
    target.ivMantle2 = Utils.findRequiredViewAsType(source, R.id.ivMantle2, "field 'ivMantle2'", ImageView.class);
    target.ivBattery2 = Utils.findRequiredViewAsType(source, R.id.ivBattery2, "field 'ivBattery2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPlay2, "field 'ivPlay2' and method 'onViewClick'");
    target.ivPlay2 = Utils.castView(view, R.id.ivPlay2, "field 'ivPlay2'", ImageView.class);
    ivPlay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tvName2, "field 'tvName2'", TextView.class);
    target.conatainerPush2 = Utils.findRequiredView(source, R.id.conatainerPush2, "field 'conatainerPush2'");
    target.tvPush2 = Utils.findRequiredViewAsType(source, R.id.tvPush2, "field 'tvPush2'", TextView.class);
    // Tile 3 is the last; after it the fragment holds all thirty-six views.
    view = Utils.findRequiredView(source, R.id.container3, "field 'container3' and method 'onViewClick'");
    target.container3 = Utils.castView(view, R.id.container3, "field 'container3'", ConstraintLayout.class);
    container3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.player3, "field 'player3' and method 'onViewClick'");
    target.player3 = Utils.castView(view, R.id.player3, "field 'player3'", DorbevoMediaPlayer.class);
    player3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivCover3 = Utils.findRequiredViewAsType(source, R.id.ivCover3, "field 'ivCover3'", ImageView.class);
    target.ivMantle3 = Utils.findRequiredViewAsType(source, R.id.ivMantle3, "field 'ivMantle3'", ImageView.class);
    target.ivBattery3 = Utils.findRequiredViewAsType(source, R.id.ivBattery3, "field 'ivBattery3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPlay3, "field 'ivPlay3' and method 'onViewClick'");
    target.ivPlay3 = Utils.castView(view, R.id.ivPlay3, "field 'ivPlay3'", ImageView.class);
    ivPlay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tvName3, "field 'tvName3'", TextView.class);
    target.conatainerPush3 = Utils.findRequiredView(source, R.id.conatainerPush3, "field 'conatainerPush3'");
    target.tvPush3 = Utils.findRequiredViewAsType(source, R.id.tvPush3, "field 'tvPush3'", TextView.class);
  }

  /**
   * Call once, after the constructor and while the views still exist; after that the same binding
   * cannot be used again.
   */
  @Override
  public void unbind() {
    DorbevoMultiLiveFragment target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local copy of target, since the field itself was cleared
    // above. Afterwards the fragment's thirty-six view fields stay null until a new binding is
    // made.
    target.container0 = null;
    target.player0 = null;
    target.ivCover0 = null;
    target.ivMantle0 = null;
    target.ivPlay0 = null;
    target.ivBattery0 = null;
    target.tvName0 = null;
    target.conatainerPush0 = null;
    target.tvPush0 = null;
    target.container1 = null;
    target.player1 = null;
    target.ivCover1 = null;
    target.ivMantle1 = null;
    target.ivBattery1 = null;
    target.ivPlay1 = null;
    target.tvName1 = null;
    target.conatainerPush1 = null;
    target.tvPush1 = null;
    target.container2 = null;
    target.player2 = null;
    target.ivCover2 = null;
    target.ivMantle2 = null;
    target.ivBattery2 = null;
    target.ivPlay2 = null;
    target.tvName2 = null;
    target.conatainerPush2 = null;
    target.tvPush2 = null;
    target.container3 = null;
    target.player3 = null;
    target.ivCover3 = null;
    target.ivMantle3 = null;
    target.ivBattery3 = null;
    target.ivPlay3 = null;
    target.tvName3 = null;
    target.conatainerPush3 = null;
    target.tvPush3 = null;

    // Removing each listener drops the anonymous class that captured the fragment, so the views no
    // longer reach it. None of these is null here, because the constructor set all twelve.
    container0View.setOnClickListener(null);
    container0View = null;
    player0View.setOnClickListener(null);
    player0View = null;
    ivPlay0View.setOnClickListener(null);
    ivPlay0View = null;
    container1View.setOnClickListener(null);
    container1View = null;
    player1View.setOnClickListener(null);
    player1View = null;
    ivPlay1View.setOnClickListener(null);
    ivPlay1View = null;
    container2View.setOnClickListener(null);
    container2View = null;
    player2View.setOnClickListener(null);
    player2View = null;
    ivPlay2View.setOnClickListener(null);
    ivPlay2View = null;
    container3View.setOnClickListener(null);
    container3View = null;
    player3View.setOnClickListener(null);
    player3View = null;
    // Tile 3's play view is the last of the twelve, matching the order in which they were bound.
    ivPlay3View.setOnClickListener(null);
    ivPlay3View = null;
  }
}
