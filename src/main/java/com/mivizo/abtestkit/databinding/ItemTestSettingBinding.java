/*
 * Binds the item_test_setting layout. inflate builds the view tree from the layout resource and
 * passes it to bind. bind looks up the switch and the name label by id and keeps them together
 * with the ConstraintLayout root. If either child is missing, bind throws NullPointerException
 * naming the missing id, so a layout edit that drops or renames a view fails as soon as it is
 * bound.
 */
package com.mivizo.abtestkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.abtestkit.R;
import com.mivizo.abtestkit.widget.SwitchButton;

/**
 * Holds the views of the item_test_setting layout.
 */
public final class ItemTestSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvSettingName;

  private ItemTestSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton switchButton, @NonNull TextView tvSettingName) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.tvSettingName = tvSettingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_test_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break at the first missing view. id then still holds that
    // view's id, which the error message below resolves to its resource name.
    missingId: {
      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvSettingName;
      TextView tvSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so passing a root of another view type throws
      // ClassCastException.
      return new ItemTestSettingBinding((ConstraintLayout) rootView, switchButton, tvSettingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
