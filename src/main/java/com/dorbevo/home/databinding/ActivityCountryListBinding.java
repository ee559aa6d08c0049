/*
 * Binds the activity_country_list layout: inflate loads the layout and calls bind, which binds the
 * included menu bar and then finds the search bar, its icon and input field, a divider view and
 * the country list by ID. The finished object gives callers direct, typed access to these views.
 * Any missing ID stops bind with a NullPointerException naming that ID's resource, so a returned
 * binding holds no null field.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.common.widget.contact.CountryListView;
import com.dorbevo.home.R;

public final class ActivityCountryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding of the included menu bar; its inner views are reached through this object,
   * not through this class.
   */
  @NonNull
  public final MenuBarDorbevoBinding countryListMenuBar;

  @NonNull
  public final RelativeLayout countrySearchBarContainer;

  @NonNull
  public final ImageView countrySearchInputIcon;

  /**
   * Typed as EditText, so a search input of another class fails with ClassCastException at its
   * lookup in bind.
   */
  @NonNull
  public final EditText countrySearchInputQuery;

  /**
   * Typed as plain View, so any view class under line_long passes the lookup.
   */
  @NonNull
  public final View lineLong;

  /**
   * CountryListView comes from the common widget package. bind only requires a view of that class
   * under lvCountrySearchCountry.
   */
  @NonNull
  public final CountryListView lvCountrySearchCountry;

  /**
   * Private; bind is the only caller and passes the views in this parameter order.
   */
  private ActivityCountryListBinding(@NonNull RelativeLayout rootView,
      @NonNull MenuBarDorbevoBinding countryListMenuBar,
      @NonNull RelativeLayout countrySearchBarContainer, @NonNull ImageView countrySearchInputIcon,
      @NonNull EditText countrySearchInputQuery, @NonNull View lineLong,
      @NonNull CountryListView lvCountrySearchCountry) {
    this.rootView = rootView;
    this.countryListMenuBar = countryListMenuBar;
    this.countrySearchBarContainer = countrySearchBarContainer;
    this.countrySearchInputIcon = countrySearchInputIcon;
    this.countrySearchInputQuery = countrySearchInputQuery;
    this.lineLong = lineLong;
    this.lvCountrySearchCountry = lvCountrySearchCountry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The menu bar is bound first, so a failure inside MenuBarDorbevoBinding.bind surfaces before
      // the search views are checked.
      id = R.id.countryListMenuBar;
      View countryListMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (countryListMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_countryListMenuBar = MenuBarDorbevoBinding.bind(countryListMenuBar);

      // From here each failed lookup breaks out with id left at the ID being searched, and the
      // message below names that ID.
      id = R.id.countrySearchBarContainer;
      RelativeLayout countrySearchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (countrySearchBarContainer == null) {
        break missingId;
      }

      id = R.id.countrySearchInputIcon;
      ImageView countrySearchInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (countrySearchInputIcon == null) {
        break missingId;
      }

      id = R.id.countrySearchInputQuery;
      EditText countrySearchInputQuery = ViewBindings.findChildViewById(rootView, id);
      if (countrySearchInputQuery == null) {
        break missingId;
      }

      // The resource ID line_long maps to the camelCase field lineLong.
      id = R.id.line_long;
      View lineLong = ViewBindings.findChildViewById(rootView, id);
      if (lineLong == null) {
        break missingId;
      }

      id = R.id.lvCountrySearchCountry;
      CountryListView lvCountrySearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (lvCountrySearchCountry == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCountryListBinding((RelativeLayout) rootView, binding_countryListMenuBar,
          countrySearchBarContainer, countrySearchInputIcon, countrySearchInputQuery, lineLong,
          lvCountrySearchCountry);
    }
    // Reached only through a break. For example, if lvCountrySearchCountry alone is missing, id
    // still holds R.id.lvCountrySearchCountry here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
