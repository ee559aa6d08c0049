/*
 * Binds ChimeRingtoneActivity's annotated view fields and sends clicks from seven views to its
 * onViewClick method. The constructor finds each required view in source, assigns the matching
 * fields, and attaches debouncing click listeners that forward to the activity. unbind clears
 * those fields, detaches every listener, and can run only once.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class ChimeRingtoneActivity_ViewBinding implements Unbinder {
  private ChimeRingtoneActivity target;

  private View containerServiceOneView;

  private View tvDownloadView;

  private View ivLeftView;

  private View containerRingDefaultView;

  private View containerCosmicView;

  private View containerBirdSongView;

  private View containerPlaytimeView;

  /**
   * Views are looked up in a fixed order, and any missing required id makes the constructor throw
   * at that lookup.
   */
  @UiThread
  public ChimeRingtoneActivity_ViewBinding(ChimeRingtoneActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivChimeDefault = Utils.findRequiredViewAsType(source, R.id.ivChimeDefault, "field 'ivChimeDefault'", ImageView.class);
    target.ivChimeCosmic = Utils.findRequiredViewAsType(source, R.id.ivChimeCosmic, "field 'ivChimeCosmic'", ImageView.class);
    target.ivChimeBirdSong = Utils.findRequiredViewAsType(source, R.id.ivChimeBirdSong, "field 'ivChimeBirdSong'", ImageView.class);
    target.ivChimePlaytime = Utils.findRequiredViewAsType(source, R.id.ivChimePlaytime, "field 'ivChimePlaytime'", ImageView.class);
    View view;
    // containerServiceOne and tvDownload are both activity fields and click sources, so each is
    // stored twice: on the target and in this binding.
    view = Utils.findRequiredView(source, R.id.containerServiceOne, "field 'containerServiceOne' and method 'onViewClick'");
    target.containerServiceOne = view;
    containerServiceOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvRingtoneNameOne = Utils.findRequiredViewAsType(source, R.id.tvRingtoneNameOne, "field 'tvRingtoneNameOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDownload, "field 'tvDownload' and method 'onViewClick'");
    target.tvDownload = Utils.castView(view, R.id.tvDownload, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivChimeDownload = Utils.findRequiredViewAsType(source, R.id.ivChimeDownload, "field 'ivChimeDownload'", ImageView.class);
    // The back arrow and the four ringtone rows have no activity field. They are kept here only so
    // their listeners can be removed, and onViewClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerRingDefault, "method 'onViewClick'");
    containerRingDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerCosmic, "method 'onViewClick'");
    containerCosmicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerBirdSong, "method 'onViewClick'");
    containerBirdSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerPlaytime, "method 'onViewClick'");
    containerPlaytimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * A second call throws because the target is cleared first. Fields are nulled before the
   * listeners are removed.
   */
  @Override
  public void unbind() {
    ChimeRingtoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivChimeDefault = null;
    target.ivChimeCosmic = null;
    target.ivChimeBirdSong = null;
    target.ivChimePlaytime = null;
    target.containerServiceOne = null;
    target.tvRingtoneNameOne = null;
    target.tvDownload = null;
    target.ivChimeDownload = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    containerServiceOneView.setOnClickListener(null);
    containerServiceOneView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    containerRingDefaultView.setOnClickListener(null);
    containerRingDefaultView = null;
    containerCosmicView.setOnClickListener(null);
    containerCosmicView = null;
    containerBirdSongView.setOnClickListener(null);
    containerBirdSongView = null;
    containerPlaytimeView.setOnClickListener(null);
    containerPlaytimeView = null;
  }
}
