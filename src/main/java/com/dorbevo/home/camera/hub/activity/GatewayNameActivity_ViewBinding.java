/*
 * Binds the views of a GatewayNameActivity layout into the activity's fields and sends clicks on
 * six of them to the activity's single onViewClicked method. The constructor looks up each view by
 * id in the source hierarchy and casts it to the field's type. For each clickable view it also
 * keeps a private reference, so unbind can remove its listener later. unbind works only once: it
 * nulls target first, and a second call sees that and throws.
 */
package com.dorbevo.home.camera.hub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public class GatewayNameActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets this to null, and that null is how a repeated unbind
   * is detected.
   */
  private GatewayNameActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other view fields below serve
   * the same purpose for their views.
   */
  private View viewIvLeft;

  private View viewTvDoorbell;

  private View viewTvBaseStation;

  private View viewTvOffice;

  private View viewTvBackyard;

  private View viewBtnSave;

  @UiThread
  public GatewayNameActivity_ViewBinding(final GatewayNameActivity target, View source) {
    this.target = target;

    View view;
    // ivLeft is both a field and a click source, so it is found once as a plain View, cast for the
    // field, and the same View is stored for unbinding.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // All six click sources forward to the same onViewClicked, so the activity has to tell them
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views take no clicks, so each is found and cast in one call and no extra
    // reference is kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ipvName = Utils.findRequiredViewAsType(source, R.id.ipvName, "field 'ipvName'", InputFrameView.class);
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tvSuggestion, "field 'tvSuggestion'", TextView.class);
    // The resource id is spelled tvDoorbell while the field is tvDoorBell; each must stay as
    // written to match the layout and the activity respectively.
    view = Utils.findRequiredView(source, R.id.tvDoorbell, "field 'tvDoorBell' and method 'onViewClicked'");
    target.tvDoorBell = Utils.castView(view, R.id.tvDoorbell, "field 'tvDoorBell'", TextView.class);
    viewTvDoorbell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBaseStation, "field 'tvBaseStation' and method 'onViewClicked'");
    target.tvBaseStation = Utils.castView(view, R.id.tvBaseStation, "field 'tvBaseStation'", TextView.class);
    viewTvBaseStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOffice, "field 'tvOffice' and method 'onViewClicked'");
    target.tvOffice = Utils.castView(view, R.id.tvOffice, "field 'tvOffice'", TextView.class);
    viewTvOffice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackyard, "field 'tvBackyard' and method 'onViewClicked'");
    target.tvBackyard = Utils.castView(view, R.id.tvBackyard, "field 'tvBackyard'", TextView.class);
    viewTvBackyard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    // The save button must be an FButton in the layout, or this cast fails while the binding is
    // being built.
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", FButton.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is nulled, so the activity's fields can still
    // be cleared below.
    GatewayNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from referring to views of a layout
    // that is no longer bound.
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ivIcon = null;
    target.ipvName = null;
    target.tvSuggestion = null;
    target.tvDoorBell = null;
    target.tvBaseStation = null;
    target.tvOffice = null;
    target.tvBackyard = null;
    target.btnSave = null;

    // Each listener is removed before its reference is dropped; the anonymous listeners capture
    // target, so leaving them on the views would keep the activity reachable from those views.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvDoorbell.setOnClickListener(null);
    viewTvDoorbell = null;
    viewTvBaseStation.setOnClickListener(null);
    viewTvBaseStation = null;
    viewTvOffice.setOnClickListener(null);
    viewTvOffice = null;
    viewTvBackyard.setOnClickListener(null);
    viewTvBackyard = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
