/*
 * Gives typed access to a layout whose root ConstraintLayout holds one title label. Inflating from
 * the layout resource and binding an existing view both end in bind. bind requires the title to be
 * present under the root and otherwise throws with the title's resource name.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

public final class CfgnwItemSmartPairModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cfgnwItemSmartPairModeTitle;

  private CfgnwItemSmartPairModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cfgnwItemSmartPairModeTitle) {
    this.rootView = rootView;
    this.cfgnwItemSmartPairModeTitle = cfgnwItemSmartPairModeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwItemSmartPairModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwItemSmartPairModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cfgnw_item_smart_pair_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwItemSmartPairModeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Setting id before the lookup is what lets the code after the block report which view was
      // absent.
      id = R.id.cfgnw_item_smart_pair_mode_title;
      TextView cfgnwItemSmartPairModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwItemSmartPairModeTitle == null) {
        break missingId;
      }

      return new CfgnwItemSmartPairModeBinding((ConstraintLayout) rootView,
          cfgnwItemSmartPairModeTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
