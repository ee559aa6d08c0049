/*
 * Binds the fragment_doorbell_led_not_turn_white layout to a typed object that holds its root
 * ConstraintLayout and one custom doorbell view. Both inflate overloads build the view tree and
 * then pass the root to bind. Every route to an instance therefore goes through the same lookup
 * and the same missing-view exception, and bind can also be called directly on a root inflated
 * elsewhere.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.doorbell.DoorbellLedNotTurnWhiteView;

public final class FragmentDoorbellLedNotTurnWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DoorbellLedNotTurnWhiteView doorbellView;

  private FragmentDoorbellLedNotTurnWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoorbellLedNotTurnWhiteView doorbellView) {
    this.rootView = rootView;
    this.doorbellView = doorbellView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoorbellLedNotTurnWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoorbellLedNotTurnWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own, because with attaching on it would return the parent
    // instead of the layout's root, and bind would then search the wrong view. The parent only
    // supplies layout parameters here, and attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_doorbell_led_not_turn_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoorbellLedNotTurnWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is doorbellView, but the layout ID is doorbellLedNotTurnWhiteView, so when
      // editing the layout, search for the ID rather than the field name.
      DoorbellLedNotTurnWhiteView doorbellView = ViewBindings.findChildViewById(rootView, R.id.doorbellLedNotTurnWhiteView);
      if (doorbellView == null) {
        id = R.id.doorbellLedNotTurnWhiteView;
        break missingId;
      }
      return new FragmentDoorbellLedNotTurnWhiteBinding((ConstraintLayout) rootView, doorbellView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
