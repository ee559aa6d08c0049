/*
 * Gives typed access to the views of layout_dorbevo_multi_push. Either inflate overload creates
 * the layout and passes its root to bind. bind looks up every required child by id, then either
 * builds the binding or throws, naming the first id it could not find. Lookups happen once, in
 * bind, and afterwards callers reach views only through the final fields. The container field is
 * the root view itself rather than a child, so it and getRoot return the same RelativeLayout.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

/**
 * Binds layout_dorbevo_multi_push. The suffixes 0 to 2 form three parallel slots: pushContainerN,
 * deviceNameN and pushTypeN share an index. Every slot is required, so no field is ever null.
 */
public final class LayoutDorbevoMultiPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pushContainer0;

  @NonNull
  public final LinearLayout pushContainer1;

  @NonNull
  public final LinearLayout pushContainer2;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child. Changing container's layout params or children changes the root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView deviceName0;

  @NonNull
  public final TextView deviceName1;

  @NonNull
  public final TextView deviceName2;

  @NonNull
  public final TextView pushType0;

  @NonNull
  public final TextView pushType1;

  @NonNull
  public final TextView pushType2;

  private LayoutDorbevoMultiPushBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pushContainer0, @NonNull LinearLayout pushContainer1,
      @NonNull LinearLayout pushContainer2, @NonNull RelativeLayout container,
      @NonNull TextView deviceName0, @NonNull TextView deviceName1, @NonNull TextView deviceName2,
      @NonNull TextView pushType0, @NonNull TextView pushType1, @NonNull TextView pushType2) {
    this.rootView = rootView;
    this.pushContainer0 = pushContainer0;
    this.pushContainer1 = pushContainer1;
    this.pushContainer2 = pushContainer2;
    this.container = container;
    this.deviceName0 = deviceName0;
    this.deviceName1 = deviceName1;
    this.deviceName2 = deviceName2;
    this.pushType0 = pushType0;
    this.pushType1 = pushType1;
    this.pushType2 = pushType2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDorbevoMultiPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is left unattached and gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDorbevoMultiPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, inflate would return parent instead of
    // the layout's root, and bind would receive the wrong view. Passing parent still lets the
    // inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.layout_dorbevo_multi_push, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDorbevoMultiPushBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw below, with id still set to the
    // failing id. The only normal return is from inside the block.
    missingId: {
      id = R.id.containerPush0;
      LinearLayout pushContainer0 = ViewBindings.findChildViewById(rootView, id);
      if (pushContainer0 == null) {
        break missingId;
      }

      id = R.id.containerPush1;
      LinearLayout pushContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (pushContainer1 == null) {
        break missingId;
      }

      id = R.id.containerPush2;
      LinearLayout pushContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (pushContainer2 == null) {
        break missingId;
      }

      // This is not a lookup, so it cannot trigger the missing-view path. It requires the inflated
      // root to be a RelativeLayout and throws ClassCastException otherwise, before the
      // tvDeviceName and tvPushType ids are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvDeviceName0;
      TextView deviceName0 = ViewBindings.findChildViewById(rootView, id);
      if (deviceName0 == null) {
        break missingId;
      }

      id = R.id.tvDeviceName1;
      TextView deviceName1 = ViewBindings.findChildViewById(rootView, id);
      if (deviceName1 == null) {
        break missingId;
      }

      id = R.id.tvDeviceName2;
      TextView deviceName2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceName2 == null) {
        break missingId;
      }

      id = R.id.tvPushType0;
      TextView pushType0 = ViewBindings.findChildViewById(rootView, id);
      if (pushType0 == null) {
        break missingId;
      }

      id = R.id.tvPushType1;
      TextView pushType1 = ViewBindings.findChildViewById(rootView, id);
      if (pushType1 == null) {
        break missingId;
      }

      id = R.id.tvPushType2;
      TextView pushType2 = ViewBindings.findChildViewById(rootView, id);
      if (pushType2 == null) {
        break missingId;
      }

      return new LayoutDorbevoMultiPushBinding((RelativeLayout) rootView, pushContainer0,
          pushContainer1, pushContainer2, container, deviceName0, deviceName1, deviceName2,
          pushType0, pushType1, pushType2);
    }
    // Only the first absent id is reported. If tvDeviceName1 and tvPushType2 were both missing,
    // the checks stop at tvDeviceName1, so the message names that id and tvPushType2 is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
