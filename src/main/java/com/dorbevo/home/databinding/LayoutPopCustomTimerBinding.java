/*
 * Binds layout_pop_custom_timer, a LinearLayout root with two FButton views, a nested LinearLayout
 * and two WheelView pickers under start-hour and start-minutes ids, to one object. inflate builds
 * the tree and delegates to bind. bind resolves the five children in order and either returns a
 * fully populated binding or throws for the first absent id. The wheels are only exposed here;
 * nothing in this class fills them with items.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class LayoutPopCustomTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton cancelButton;

  @NonNull
  public final FButton confirmButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final WheelView startHourWheel;

  @NonNull
  public final WheelView startMinutesWheel;

  private LayoutPopCustomTimerBinding(@NonNull LinearLayout rootView,
      @NonNull FButton cancelButton, @NonNull FButton confirmButton,
      @NonNull LinearLayout buttonContainer, @NonNull WheelView startHourWheel,
      @NonNull WheelView startMinutesWheel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.buttonContainer = buttonContainer;
    this.startHourWheel = startHourWheel;
    this.startMinutesWheel = startMinutesWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopCustomTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no layout parameters from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopCustomTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes be applied, while
    // keeping the returned view as the new root for bind.
    View root = inflater.inflate(R.layout.layout_pop_custom_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopCustomTimerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Unlike the reset-state popups, the cancel and confirm ids here are btnCustomTimerCancel and
    // btnCustomTimerConfirm; containerBtn is shared with them.
    missingId: {
      id = R.id.btnCustomTimerCancel;
      FButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnCustomTimerConfirm;
      FButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.containerBtn;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.wheelCtStartHour;
      WheelView startHourWheel = ViewBindings.findChildViewById(rootView, id);
      if (startHourWheel == null) {
        break missingId;
      }

      id = R.id.wheelCtStartMinutes;
      WheelView startMinutesWheel = ViewBindings.findChildViewById(rootView, id);
      if (startMinutesWheel == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout fails the
      // cast.
      return new LayoutPopCustomTimerBinding((LinearLayout) rootView, cancelButton, confirmButton,
          buttonContainer, startHourWheel, startMinutesWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
