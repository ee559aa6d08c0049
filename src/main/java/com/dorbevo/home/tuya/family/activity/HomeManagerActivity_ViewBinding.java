/*
 * Binds the HomeManagerActivity layout to the activity's fields: title bar icons, two add buttons,
 * a home-list frame and four RecyclerViews. Six views are both stored on the target and wired to
 * the target's single onViewClick handler, so that handler must tell them apart by the view it
 * receives. The RecyclerViews are only looked up and cast, and they get no listener. The
 * constructor must run before the fields are used. unbind then clears the fields, removes the
 * listeners and rejects a second call.
 */
package com.dorbevo.home.tuya.family.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class HomeManagerActivity_ViewBinding implements Unbinder {
  private HomeManagerActivity target;

  /**
   * Each clickable view is kept here as well as on the target, so unbind can remove its listener
   * even though the target's field is nulled first.
   */
  private View ivLeftView;

  private View tvTitleView;

  private View ivRightView;

  private View btnHomeManagerOwnerAddView;

  private View btnHomeManagerGuestAddView;

  private View flHomeListView;

  @UiThread
  public HomeManagerActivity_ViewBinding(final HomeManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView; a wrong layout fails here at bind time and not later on click.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Debounced clicks: a second tap that lands before the first is handled is dropped, so
    // onViewClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The title text is clickable too, and its clicks reach the same onViewClick as the buttons.
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClick'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Both add buttons are bound as TextView, so the layout may use any TextView subclass for
    // them.
    view = Utils.findRequiredView(source, R.id.btnHomeManagerOwnerAdd, "field 'btnHomeManagerOwnerAdd' and method 'onViewClick'");
    target.btnHomeManagerOwnerAdd = Utils.castView(view, R.id.btnHomeManagerOwnerAdd, "field 'btnHomeManagerOwnerAdd'", TextView.class);
    btnHomeManagerOwnerAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHomeManagerGuestAdd, "field 'btnHomeManagerGuestAdd' and method 'onViewClick'");
    target.btnHomeManagerGuestAdd = Utils.castView(view, R.id.btnHomeManagerGuestAdd, "field 'btnHomeManagerGuestAdd'", TextView.class);
    btnHomeManagerGuestAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These four lists have no click method, so no copy of them is kept in this binding and unbind
    // only nulls the target's fields.
    target.rcvHomeManagerDevice = Utils.findRequiredViewAsType(source, R.id.rcvHomeManagerDevice, "field 'rcvHomeManagerDevice'", RecyclerView.class);
    target.rcvHomeManagerOwner = Utils.findRequiredViewAsType(source, R.id.rcvHomeManagerOwner, "field 'rcvHomeManagerOwner'", RecyclerView.class);
    target.rcvHomeManagerGuest = Utils.findRequiredViewAsType(source, R.id.rcvHomeManagerGuest, "field 'rcvHomeManagerGuest'", RecyclerView.class);
    target.rcvHomeList = Utils.findRequiredViewAsType(source, R.id.rcvHomeList, "field 'rcvHomeList'", RecyclerView.class);
    // The frame around the home list is clickable as a whole and is bound as a FrameLayout.
    view = Utils.findRequiredView(source, R.id.flHomeList, "field 'flHomeList' and method 'onViewClick'");
    target.flHomeList = Utils.castView(view, R.id.flHomeList, "field 'flHomeList'", FrameLayout.class);
    flHomeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeManagerActivity target = this.target;
    // Calling unbind twice throws here because this.target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Ten fields are nulled on the target so that it drops its references to views from the layout
    // that was bound.
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.btnHomeManagerOwnerAdd = null;
    target.btnHomeManagerGuestAdd = null;
    target.rcvHomeManagerDevice = null;
    target.rcvHomeManagerOwner = null;
    target.rcvHomeManagerGuest = null;
    target.rcvHomeList = null;
    target.flHomeList = null;

    // The listeners are removed after the fields are nulled; each one captures target, so clearing
    // them breaks the link from these views back to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnHomeManagerOwnerAddView.setOnClickListener(null);
    btnHomeManagerOwnerAddView = null;
    btnHomeManagerGuestAddView.setOnClickListener(null);
    btnHomeManagerGuestAddView = null;
    flHomeListView.setOnClickListener(null);
    flHomeListView = null;
  }
}
