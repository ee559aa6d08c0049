/*
 * Wires the seven day buttons of a SelectWeekView to it. The two-argument constructor looks up
 * each button in a source view, stores it as a TextView in the target's matching field, and routes
 * its clicks through a debouncing listener to the target's one onViewClick handler. Each looked-up
 * view is also kept in a field here, so unbind can detach its listener later. unbind is valid once
 * after construction; it clears the target's fields, every listener and the kept references.
 */
package com.dorbevo.home.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class SelectWeekView_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null means the bindings were already cleared, so a second unbind
   * throws.
   */
  private SelectWeekView target;

  /**
   * The raw view is kept apart from the target's typed field so its listener can still be removed
   * after that field is nulled.
   */
  private View viewSelectMon;

  private View viewSelectTues;

  private View viewSelectWed;

  private View viewSelectThur;

  private View viewSelectFri;

  private View viewSelectSat;

  private View viewSelectSun;

  @UiThread
  public SelectWeekView_ViewBinding(SelectWeekView target) {
    // Uses the target itself as the lookup root, so all seven buttons must be descendants of the
    // SelectWeekView.
    this(target, target);
  }

  @UiThread
  public SelectWeekView_ViewBinding(final SelectWeekView target, View source) {
    this.target = target;

    View view;
    // The lookup throws, quoting this description, if the id is absent from source, so a layout
    // missing any day button fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.btnSelectMon, "field 'btnSelectMon' and method 'onViewClick'");
    // The cast is checked against TextView, so a button id bound to another view type also fails
    // here.
    target.btnSelectMon = Utils.castView(view, R.id.btnSelectMon, "field 'btnSelectMon'", TextView.class);
    viewSelectMon = view;
    // All seven buttons share one handler, so onViewClick has to tell the days apart by the id of
    // v; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectTues, "field 'btnSelectTues' and method 'onViewClick'");
    target.btnSelectTues = Utils.castView(view, R.id.btnSelectTues, "field 'btnSelectTues'", TextView.class);
    viewSelectTues = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectWed, "field 'btnSelectWed' and method 'onViewClick'");
    target.btnSelectWed = Utils.castView(view, R.id.btnSelectWed, "field 'btnSelectWed'", TextView.class);
    viewSelectWed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectThur, "field 'btnSelectThur' and method 'onViewClick'");
    target.btnSelectThur = Utils.castView(view, R.id.btnSelectThur, "field 'btnSelectThur'", TextView.class);
    viewSelectThur = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectFri, "field 'btnSelectFri' and method 'onViewClick'");
    target.btnSelectFri = Utils.castView(view, R.id.btnSelectFri, "field 'btnSelectFri'", TextView.class);
    viewSelectFri = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectSat, "field 'btnSelectSat' and method 'onViewClick'");
    target.btnSelectSat = Utils.castView(view, R.id.btnSelectSat, "field 'btnSelectSat'", TextView.class);
    viewSelectSat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectSun, "field 'btnSelectSun' and method 'onViewClick'");
    target.btnSelectSun = Utils.castView(view, R.id.btnSelectSun, "field 'btnSelectSun'", TextView.class);
    viewSelectSun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the target's fields be cleared after the instance field is already null.
    SelectWeekView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelectMon = null;
    target.btnSelectTues = null;
    target.btnSelectWed = null;
    target.btnSelectThur = null;
    target.btnSelectFri = null;
    target.btnSelectSat = null;
    target.btnSelectSun = null;

    // Each anonymous listener captures the target, so removing it stops the button from keeping
    // the target reachable.
    viewSelectMon.setOnClickListener(null);
    viewSelectMon = null;
    viewSelectTues.setOnClickListener(null);
    viewSelectTues = null;
    viewSelectWed.setOnClickListener(null);
    viewSelectWed = null;
    viewSelectThur.setOnClickListener(null);
    viewSelectThur = null;
    viewSelectFri.setOnClickListener(null);
    viewSelectFri = null;
    viewSelectSat.setOnClickListener(null);
    viewSelectSat = null;
    viewSelectSun.setOnClickListener(null);
    viewSelectSun = null;
  }
}
