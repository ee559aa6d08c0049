/*
 * Binds a fragment layout whose ConstraintLayout root holds one RecyclerView. inflate creates the
 * views and passes the root to bind, which finds the RecyclerView by ID and casts the root. A
 * missing RecyclerView gives a NullPointerException naming its resource, and a root of another
 * type gives ClassCastException.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class PlugGroupFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvCreateGroupDevice;

  private PlugGroupFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvCreateGroupDevice) {
    this.rootView = rootView;
    this.rcvCreateGroupDevice = rcvCreateGroupDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlugGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, so the call returns the layout root rather than
   * parent. With attachToParent true, parent must be non-null for addView.
   */
  @NonNull
  public static PlugGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plug_group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlugGroupFragmentBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found.
    int id;
    // With a single required child, the break path is taken only when rcvCreateGroupDevice is
    // absent.
    missingId: {
      id = R.id.rcvCreateGroupDevice;
      RecyclerView rcvCreateGroupDevice = ViewBindings.findChildViewById(rootView, id);
      if (rcvCreateGroupDevice == null) {
        break missingId;
      }

      return new PlugGroupFragmentBinding((ConstraintLayout) rootView, rcvCreateGroupDevice);
    }
    // id still holds R.id.rcvCreateGroupDevice here, turned into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
