/*
 * Gathers the Bluetooth pairing mode layout's views: an included menu bar, a RecyclerView
 * selector, a title, an FButton and six more TextViews. inflate builds
 * R.layout.activity_tuya_blue_tooth_paring_mode and passes the root to bind. bind checks ten ids
 * in order, wraps the menu bar in MenuBarDorbevoBinding, and either returns the holder or throws
 * naming the first id it cannot find. Field names differ from the ids, so the lookups in bind show
 * which id feeds which field.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityTuyaBlueToothParingModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final RecyclerView topSelector;

  @NonNull
  public final TextView topTitle;

  /**
   * Found under tuya_blue_tooth_pairing_mode_try_again_btn. The generic result of
   * findChildViewById is cast to FButton on assignment, so a view of another class under that id
   * throws ClassCastException.
   */
  @NonNull
  public final FButton tryAgainButton;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final TextView step3Text;

  @NonNull
  public final TextView blueTooth1Text;

  @NonNull
  public final TextView blueTooth2Text;

  @NonNull
  public final TextView blueTooth3Text;

  /**
   * Seven TextView parameters appear here, six of them in a row. The call in bind must keep this
   * order, because a swap compiles but shows text in the wrong view.
   */
  private ActivityTuyaBlueToothParingModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull RecyclerView topSelector,
      @NonNull TextView topTitle, @NonNull FButton tryAgainButton, @NonNull TextView step1Text,
      @NonNull TextView step2Text, @NonNull TextView step3Text, @NonNull TextView blueTooth1Text,
      @NonNull TextView blueTooth2Text, @NonNull TextView blueTooth3Text) {
    this.rootView = rootView;
    this.menuBar = menuBar;
    this.topSelector = topSelector;
    this.topTitle = topTitle;
    this.tryAgainButton = tryAgainButton;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
    this.step3Text = step3Text;
    this.blueTooth1Text = blueTooth1Text;
    this.blueTooth2Text = blueTooth2Text;
    this.blueTooth3Text = blueTooth3Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaBlueToothParingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuyaBlueToothParingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_tuya_blue_tooth_paring_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaBlueToothParingModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // menu_bar is checked first, so a layout without the bar reports it before any other id.
      id = R.id.menu_bar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // The include is found by its id in this layout. MenuBarDorbevoBinding binds the views inside
      // it.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.tuya_blue_tooth_pairing_mode_top_selector;
      RecyclerView topSelector = ViewBindings.findChildViewById(rootView, id);
      if (topSelector == null) {
        break missingId;
      }

      id = R.id.tuya_blue_tooth_pairing_mode_top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tuya_blue_tooth_pairing_mode_try_again_btn;
      FButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The locals map to fields by position: tv1 becomes step1Text, tv2 becomes step2Text and tv3
      // becomes step3Text.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // tvBlueTooth1, tvBlueTooth2 and tvBlueTooth3 map onto blueTooth1Text, blueTooth2Text and
      // blueTooth3Text.
      id = R.id.tvBlueTooth1;
      TextView tvBlueTooth1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueTooth1 == null) {
        break missingId;
      }

      id = R.id.tvBlueTooth2;
      TextView tvBlueTooth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueTooth2 == null) {
        break missingId;
      }

      id = R.id.tvBlueTooth3;
      TextView tvBlueTooth3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueTooth3 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a top view that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityTuyaBlueToothParingModeBinding((ConstraintLayout) rootView,
          binding_menuBar, topSelector, topTitle, tryAgainButton, tv1, tv2, tv3, tvBlueTooth1,
          tvBlueTooth2, tvBlueTooth3);
    }
    // For example, if all ids up to tv_2 are found and tv_3 is missing, id holds R.id.tv_3 and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
