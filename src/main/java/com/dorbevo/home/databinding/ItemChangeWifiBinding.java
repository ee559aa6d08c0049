/*
 * Binds the Wi-Fi choice list item, which holds two texts: the band label and the network name.
 * The inflate overloads pass the new root to bind. It finds both texts by id and throws, naming
 * the first id it cannot find, if either is absent.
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

public final class ItemChangeWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hzText;

  @NonNull
  public final TextView nameText;

  /**
   * Both views are TextViews, so passing hzText and nameText in the wrong order still compiles but
   * shows each value in the other's view.
   */
  private ItemChangeWifiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hzText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.hzText = hzText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_change_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeWifiBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the failed id to the throw; if tv_wifi_hz is missing, tv_wifi_name is never
    // looked up.
    missingId: {
      id = R.id.tv_wifi_hz;
      TextView hzText = ViewBindings.findChildViewById(rootView, id);
      if (hzText == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemChangeWifiBinding((ConstraintLayout) rootView, hzText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
