/*
 * Binds a widget layout with a RelativeLayout root containing a GridView, a LinearLayout and a
 * TextView, each found by ID. inflate builds the tree and passes its root to bind. bind resolves
 * gvDevice, llStartHomeActivity and tvWidgetTip in that order, then casts the root. The first
 * child not found stops binding with a NullPointerException naming its resource, and once built
 * the holder's references do not change.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ProcessWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvDevice;

  @NonNull
  public final LinearLayout llStartHomeActivity;

  @NonNull
  public final TextView tvWidgetTip;

  private ProcessWidgetBinding(@NonNull RelativeLayout rootView, @NonNull GridView gvDevice,
      @NonNull LinearLayout llStartHomeActivity, @NonNull TextView tvWidgetTip) {
    this.rootView = rootView;
    this.gvDevice = gvDevice;
    this.llStartHomeActivity = llStartHomeActivity;
    this.tvWidgetTip = tvWidgetTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater but attach stays false, so the call returns the layout root.
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ProcessWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.process_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessWidgetBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found.
    int id;
    // id is set before each lookup. If only tvWidgetTip were missing, gvDevice and
    // llStartHomeActivity would resolve and the exception would name tvWidgetTip.
    missingId: {
      id = R.id.gvDevice;
      GridView gvDevice = ViewBindings.findChildViewById(rootView, id);
      if (gvDevice == null) {
        break missingId;
      }

      id = R.id.llStartHomeActivity;
      LinearLayout llStartHomeActivity = ViewBindings.findChildViewById(rootView, id);
      if (llStartHomeActivity == null) {
        break missingId;
      }

      id = R.id.tvWidgetTip;
      TextView tvWidgetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTip == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout fails with
      // ClassCastException after all children were found.
      return new ProcessWidgetBinding((RelativeLayout) rootView, gvDevice, llStartHomeActivity,
          tvWidgetTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
