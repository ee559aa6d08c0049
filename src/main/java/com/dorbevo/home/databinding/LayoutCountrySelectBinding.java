/*
 * Binds the layout_country_select layout, a ConstraintLayout root with an arrow image and two text
 * views, to typed fields. inflate builds the view tree and hands it to bind; the one-argument form
 * inflates with no parent and does not attach. bind looks up the arrow, then the name, then the
 * title, and throws a NullPointerException naming the first id it cannot find.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class LayoutCountrySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView countrySelectArrow;

  @NonNull
  public final TextView countrySelectName;

  @NonNull
  public final TextView countrySelectTitle;

  private LayoutCountrySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView countrySelectArrow, @NonNull TextView countrySelectName,
      @NonNull TextView countrySelectTitle) {
    this.rootView = rootView;
    this.countrySelectArrow = countrySelectArrow;
    this.countrySelectName = countrySelectName;
    this.countrySelectTitle = countrySelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height attributes are not turned into
    // layout params. The container that later adds the view decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_country_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountrySelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.countrySelectArrow;
      ImageView countrySelectArrow = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectArrow == null) {
        break missingId;
      }

      id = R.id.countrySelectName;
      TextView countrySelectName = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectName == null) {
        break missingId;
      }

      id = R.id.countrySelectTitle;
      TextView countrySelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new LayoutCountrySelectBinding((ConstraintLayout) rootView, countrySelectArrow,
          countrySelectName, countrySelectTitle);
    }
    // For example, a layout missing only countrySelectTitle passes the first two checks and leaves
    // the block with id set to R.id.countrySelectTitle. The message then ends with
    // id/countrySelectTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
