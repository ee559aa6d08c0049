/*
 * Binds the item_label_switch layout, a ConstraintLayout root holding a SwitchButton and a key
 * text view. inflate builds the tree and passes it to bind, which checks both children before the
 * private constructor stores them; a missing child ends in an exception naming its id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.suke.widget.SwitchButton;

public final class ItemLabelSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvKey;

  /**
   * Only bind calls this, and only once both children were found, so neither field is null.
   */
  private ItemLabelSwitchBinding(@NonNull ConstraintLayout root,
      @NonNull SwitchButton switchButton, @NonNull TextView tvKey) {
    this.root = root;
    this.switchButton = switchButton;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLabelSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true the parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_label_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelSwitchBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.switch_button;
      // The result is assigned to a SwitchButton, so a view with this id of another class throws
      // ClassCastException here rather than reporting it missing.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemLabelSwitchBinding((ConstraintLayout) rootView, switchButton, tvKey);
    }
    // Only the first failure is reported: if both switch_button and tv_key are missing, the search
    // stops at switch_button and the message names it alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
