/*
 * Binds the activity_bell_storage layout to typed references using the same flow as the other
 * binding: inflate calls bind. bind checks each required id in turn and builds the nested menu bar
 * binding from the included view. It then either returns a fully populated instance or throws
 * naming the first missing id.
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
import com.dorbevo.home.widget.FButton;
import com.suke.widget.SwitchButton;

public final class ActivityBellStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnFormatSDCard;

  /**
   * Holds a binding object, not a view; the menu bar's views are reached through that object's
   * fields.
   */
  @NonNull
  public final MenuBarDorbevoBinding includeMenuBar;

  @NonNull
  public final SwitchButton switchLoopRecording;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvSdCardDes;

  private ActivityBellStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnFormatSDCard, @NonNull MenuBarDorbevoBinding includeMenuBar,
      @NonNull SwitchButton switchLoopRecording, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView tvCapacity, @NonNull TextView tvSdCardDes) {
    this.rootView = rootView;
    this.btnFormatSDCard = btnFormatSDCard;
    this.includeMenuBar = includeMenuBar;
    this.switchLoopRecording = switchLoopRecording;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvCapacity = tvCapacity;
    this.tvSdCardDes = tvSdCardDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBellStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBellStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_bell_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBellStorageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnFormatSDCard;
      FButton btnFormatSDCard = ViewBindings.findChildViewById(rootView, id);
      if (btnFormatSDCard == null) {
        break missingId;
      }

      // The include is looked up as include2, so renaming the includeMenuBar field does not change
      // what is looked up.
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Child views of the menu bar are resolved by MenuBarDorbevoBinding.bind, before
      // switchLoopRecording and the text views are checked.
      MenuBarDorbevoBinding binding_includeMenuBar = MenuBarDorbevoBinding.bind(include2);

      id = R.id.switchLoopRecording;
      SwitchButton switchLoopRecording = ViewBindings.findChildViewById(rootView, id);
      if (switchLoopRecording == null) {
        break missingId;
      }

      // textView6 and textView7 use numbered ids but are just as required as the others; removing
      // either from the layout makes bind throw.
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tvCapacity;
      TextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tvSdCardDes;
      TextView tvSdCardDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSdCardDes == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than the missing-view exception if the layout
      // root is not a ConstraintLayout, and it runs only after every lookup above has succeeded.
      return new ActivityBellStorageBinding((ConstraintLayout) rootView, btnFormatSDCard,
          binding_includeMenuBar, switchLoopRecording, textView6, textView7, tvCapacity, tvSdCardDes);
    }
    // Runs only after a break, with id holding the first id in lookup order that was missing. For
    // example, a layout lacking tvCapacity but having every view before it yields a message ending
    // in id/tvCapacity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
