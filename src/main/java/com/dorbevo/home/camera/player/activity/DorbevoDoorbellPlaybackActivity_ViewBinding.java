/*
 * Binds the playback screen's layout views to fields of the activity and routes clicks on nine
 * views to its single viewClick method, then undoes all of it on unbind. The constructor looks
 * each view up by id in the given source view, casts it to the field's declared type and stores it
 * on the target; clickable views are also kept in this class's own fields. unbind clears the
 * target's fields first and then detaches each listener through those kept references, so the two
 * steps do not depend on each other. The binding is single-use: after unbind, a second call
 * throws.
 */
package com.dorbevo.home.camera.player.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.sdk.widget.menu.DorbevoHorScreenDateSelectView;
import com.dorbevo.sdk.widget.menu.DorbevoTitleDateSelectView;
import com.dorbevo.sdk.widget.scroller.DorbevoVerticalScrollView;

public class DorbevoDoorbellPlaybackActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and click callbacks; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private DorbevoDoorbellPlaybackActivity target;

  /**
   * Holds the clicked view itself rather than relying on the target's field, so unbind can still
   * remove its listener after the target's fields are nulled; each viewIv... field and
   * viewSpeedCancel below follows the same pattern.
   */
  private View viewIvSetting;

  private View viewIvAudio;

  private View viewIvVerSpeed;

  private View viewIvDorbevoDay;

  private View viewIvAudioLand;

  private View viewIvPortraitScreen;

  private View viewSpeedCancel;

  private View viewIvVerSpeedLand;

  private View viewIvFullScreen;

  /**
   * Must run on the UI thread, as views are touched. Every lookup uses the required variants, so a
   * missing id or a view of another class fails at once with an exception whose message names the
   * field, instead of leaving a null field.
   */
  @UiThread
  public DorbevoDoorbellPlaybackActivity_ViewBinding(final DorbevoDoorbellPlaybackActivity target,
      View source) {
    this.target = target;

    // Kept as a plain View, so no cast is checked.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.verticalScroller = Utils.findRequiredViewAsType(source, R.id.verticalScroller, "field 'verticalScroller'", DorbevoVerticalScrollView.class
    );
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", DorbevoTitleDateSelectView.class
    );
    target.horDateSelect = Utils.findRequiredViewAsType(source, R.id.horDateSelect, "field 'horDateSelect'", DorbevoHorScreenDateSelectView.class
    );
    target.ivPlaybackType = Utils.findRequiredViewAsType(source, R.id.ivPlaybackType, "field 'ivPlaybackType'", ImageView.class
    );
    // Reused for each clickable view: found once, cast to the field type, saved for unbind, then
    // given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'viewClick'");
    target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    viewIvSetting = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one; every listener passes the clicked view on, so viewClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.clickBackGround = Utils.findRequiredViewAsType(source, R.id.clickBackGround, "field 'clickBackGround'", ImageView.class
    );
    target.containerCtrl = Utils.findRequiredViewAsType(source, R.id.containerCtrl, "field 'containerCtrl'", LinearLayout.class
    );
    target.ivSnapShot = Utils.findRequiredViewAsType(source, R.id.ivSnapShot, "field 'ivSnapShot'", ImageView.class
    );
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.ivRecord, "field 'ivRecord'", ImageView.class
    );
    view = Utils.findRequiredView(source, R.id.ivAudio, "field 'ivAudio' and method 'viewClick'");
    target.ivAudio = Utils.castView(view, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
    viewIvAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVerSpeed, "field 'ivVerSpeed' and method 'viewClick'");
    target.ivVerSpeed = Utils.castView(view, R.id.ivVerSpeed, "field 'ivVerSpeed'", TextView.class);
    viewIvVerSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvNothingEvent = Utils.findRequiredViewAsType(source, R.id.tvNothingEvent, "field 'tvNothingEvent'", TextView.class
    );
    view = Utils.findRequiredView(source, R.id.ivDorbevoDay, "field 'ivDorbevoDay' and method 'viewClick'");
    target.ivDorbevoDay = Utils.castView(view, R.id.ivDorbevoDay, "field 'ivDorbevoDay'", ImageView.class);
    viewIvDorbevoDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.containerCtrlLand = Utils.findRequiredViewAsType(source, R.id.containerCtrlLand, "field 'containerCtrlLand'", LinearLayout.class
    );
    target.ivSnapShotLand = Utils.findRequiredViewAsType(source, R.id.ivSnapShotLand, "field 'ivSnapShotLand'", ImageView.class
    );
    target.ivRecordLand = Utils.findRequiredViewAsType(source, R.id.ivRecordLand, "field 'ivRecordLand'", ImageView.class
    );
    view = Utils.findRequiredView(source, R.id.ivAudioLand, "field 'ivAudioLand' and method 'viewClick'");
    target.ivAudioLand = Utils.castView(view, R.id.ivAudioLand, "field 'ivAudioLand'", ImageView.class);
    viewIvAudioLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPortraitScreen, "field 'ivPortraitScreen' and method 'viewClick'");
    target.ivPortraitScreen = Utils.castView(view, R.id.ivPortraitScreen, "field 'ivPortraitScreen'", ImageView.class
    );
    viewIvPortraitScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvBitrate = Utils.findRequiredViewAsType(source, R.id.tvBitrate, "field 'tvBitrate'", TextView.class
    );
    target.rcvSpeedSelect = Utils.findRequiredViewAsType(source, R.id.rcvSpeedSelect, "field 'rcvSpeedSelect'", RecyclerView.class
    );
    target.rcvEvent = Utils.findRequiredViewAsType(source, R.id.rcvEvent, "field 'rcvEvent'", RecyclerView.class
    );
    target.tvPurchaseCloud = Utils.findRequiredViewAsType(source, R.id.tvPurchaseCloud, "field 'tvPurchaseCloud'", TextView.class
    );
    view = Utils.findRequiredView(source, R.id.speedCancel, "field 'speedCancel' and method 'viewClick'");
    // Like root, stored without a cast, so the field's type only needs to accept a View.
    target.speedCancel = view;
    viewSpeedCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.rcvTimeSelect = Utils.findRequiredViewAsType(source, R.id.rcvTimeSelect, "field 'rcvTimeSelect'", RecyclerView.class
    );
    target.timeSelectBg = Utils.findRequiredViewAsType(source, R.id.timeSelectBg, "field 'timeSelectBg'", LinearLayout.class
    );
    view = Utils.findRequiredView(source, R.id.ivVerSpeedLand, "field 'ivVerSpeedLand' and method 'viewClick'");
    // Bound as a Button, unlike its portrait counterpart ivVerSpeed, which is bound as a TextView;
    // changing the layout element for either id must keep a matching class or the cast fails.
    target.ivVerSpeedLand = Utils.castView(view, R.id.ivVerSpeedLand, "field 'ivVerSpeedLand'", Button.class
    );
    viewIvVerSpeedLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.llFitsSystem = Utils.findRequiredViewAsType(source, R.id.llFitsSystem, "field 'llFitsSystem'", LinearLayout.class
    );
    // This view has no field on the activity; only the click listener is bound, and
    // viewIvFullScreen is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.ivFullScreen, "method 'viewClick'");
    viewIvFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  /**
   * Drops every reference to the bound views and removes the click listeners.
   */
  @Override
  public void unbind() {
    DorbevoDoorbellPlaybackActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so if a later line fails, a retry reports the bindings as
    // already cleared.
    this.target = null;

    // Fields are cleared in the order they were bound; ivFullScreen has no field, so it appears
    // only in the listener section below.
    target.root = null;
    target.verticalScroller = null;
    target.titleBar = null;
    target.horDateSelect = null;
    target.ivPlaybackType = null;
    target.ivSetting = null;
    target.clickBackGround = null;
    target.containerCtrl = null;
    target.ivSnapShot = null;
    target.ivRecord = null;
    target.ivAudio = null;
    target.ivVerSpeed = null;
    target.tvNothingEvent = null;
    target.ivDorbevoDay = null;
    target.containerCtrlLand = null;
    target.ivSnapShotLand = null;
    target.ivRecordLand = null;
    target.ivAudioLand = null;
    target.ivPortraitScreen = null;
    target.tvBitrate = null;
    target.rcvSpeedSelect = null;
    target.rcvEvent = null;
    target.tvPurchaseCloud = null;
    target.speedCancel = null;
    target.rcvTimeSelect = null;
    target.timeSelectBg = null;
    target.ivVerSpeedLand = null;
    target.llFitsSystem = null;

    // Listeners are removed through this class's own references, because the target's fields were
    // nulled above and ivFullScreen never had one.
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewIvAudio.setOnClickListener(null);
    viewIvAudio = null;
    viewIvVerSpeed.setOnClickListener(null);
    viewIvVerSpeed = null;
    viewIvDorbevoDay.setOnClickListener(null);
    viewIvDorbevoDay = null;
    viewIvAudioLand.setOnClickListener(null);
    viewIvAudioLand = null;
    viewIvPortraitScreen.setOnClickListener(null);
    viewIvPortraitScreen = null;
    viewSpeedCancel.setOnClickListener(null);
    viewSpeedCancel = null;
    viewIvVerSpeedLand.setOnClickListener(null);
    viewIvVerSpeedLand = null;
    viewIvFullScreen.setOnClickListener(null);
    viewIvFullScreen = null;
  }
}
