/*
 * Attaches CountryListActivity's views from a layout root and routes its two toolbar icons to the
 * activity's click handler, then undoes both on request. The constructor looks up each required
 * view by id and writes it straight into the activity's fields. The two clickable views are also
 * kept here so that unbind can detach their listeners. unbind may run only once, after the
 * constructor.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.common.widget.contact.CountryListView;
import com.dorbevo.home.R;

public class CountryListActivity_ViewBinding implements Unbinder {
  private CountryListActivity target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the same holds for
   * viewIvRight.
   */
  private View viewIvLeft;

  private View viewIvRight;

  @UiThread
  public CountryListActivity_ViewBinding(final CountryListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    target.lvCountrySearchCountry = Utils.findRequiredViewAsType(source, R.id.lvCountrySearchCountry, "field 'lvCountrySearchCountry'", CountryListView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.countrySearchInputQuery, "field 'searchBox'", EditText.class);
    // Both icons call the same onViewClick, so the activity tells them apart by view id;
    // DebouncingOnClickListener suppresses rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onViewClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CountryListActivity target = this.target;
    // Clearing target first marks the binding as spent, so a second call throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTitle = null;
    target.lvCountrySearchCountry = null;
    target.searchBox = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
