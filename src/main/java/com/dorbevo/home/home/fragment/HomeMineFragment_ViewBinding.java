/*
 * Wires HomeMineFragment's views from an inflated layout and sends clicks on nine rows to the
 * fragment's onViewClick. The constructor looks up each required view in source and assigns six of
 * them to fields on the target. It also keeps its own reference to every clickable row so that
 * unbind can detach the listeners later. unbind may run only once: it clears target first, and a
 * second call finds it null and throws.
 */
package com.dorbevo.home.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class HomeMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private HomeMineFragment target;

  /**
   * Row views are held here, separate from the target's fields, because seven of the clickable
   * rows have no field on the fragment and unbind still needs them to remove their listeners.
   */
  private View llClubView;

  private View llSkillsView;

  private View llAccountView;

  private View llInboxView;

  private View llCloudView;

  private View llAppSettingView;

  private View llHelpView;

  private View llAboutView;

  private View llPrivacyView;

  @UiThread
  public HomeMineFragment_ViewBinding(final HomeMineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the member in that error.
    target.ivInboxUnread = Utils.findRequiredViewAsType(source, R.id.ivInboxUnread, "field 'ivInboxUnread'", ImageView.class);
    target.ivCloud = Utils.findRequiredViewAsType(source, R.id.ivCloud, "field 'ivCloud'", ImageView.class);
    target.tvCloud = Utils.findRequiredViewAsType(source, R.id.tvCloud, "field 'tvCloud'", TextView.class);
    View view;
    // The Club and Skills rows are both a field and a click source, so the view is found once,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.llClub, "field 'llClub' and method 'onViewClick'");
    target.llClub = Utils.castView(view, R.id.llClub, "field 'llClub'", LinearLayout.class);
    llClubView = view;
    // The debouncing listener drops a second tap that arrives before the main thread has handled
    // the first, so a double tap on any bound row reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvFreeTrail = Utils.findRequiredViewAsType(source, R.id.tvFreeTrail, "field 'tvFreeTrail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSkills, "field 'llSkills' and method 'onViewClick'");
    target.llSkills = Utils.castView(view, R.id.llSkills, "field 'llSkills'", LinearLayout.class);
    llSkillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Account and the rows after it only need a listener, so the view is found but never cast or
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.llAccount, "method 'onViewClick'");
    llAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInbox, "method 'onViewClick'");
    llInboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCloud, "method 'onViewClick'");
    llCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAppSetting, "method 'onViewClick'");
    llAppSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHelp, "method 'onViewClick'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAbout, "method 'onViewClick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivacy, "method 'onViewClick'");
    llPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMineFragment target = this.target;
    // A second unbind lands here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInboxUnread = null;
    target.ivCloud = null;
    target.tvCloud = null;
    target.llClub = null;
    target.tvFreeTrail = null;
    target.llSkills = null;

    // Removing each listener drops the anonymous classes that capture target, so the rows can no
    // longer call back into the fragment.
    llClubView.setOnClickListener(null);
    llClubView = null;
    llSkillsView.setOnClickListener(null);
    llSkillsView = null;
    llAccountView.setOnClickListener(null);
    llAccountView = null;
    llInboxView.setOnClickListener(null);
    llInboxView = null;
    llCloudView.setOnClickListener(null);
    llCloudView = null;
    llAppSettingView.setOnClickListener(null);
    llAppSettingView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
  }
}
