/*
 * Binds the fragment_gateway_setting layout to a typed object that holds its root ConstraintLayout
 * and nine required child views. Both inflate overloads end in bind. It checks the children one by
 * one in a fixed order and stops at the first absent one, so only that one ID is reported even
 * when several are missing. Callers then read the public fields directly, and the object holds no
 * other state.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.LabelTextArrowItemView;
import com.dorbevo.home.widget.LabelTextItemView;

public final class FragmentGatewaySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar brightBar;

  @NonNull
  public final FButton btnRemove;

  @NonNull
  public final ConstraintLayout containerRingtoneVolume;

  @NonNull
  public final View lineRingtoneVolume;

  @NonNull
  public final LabelTextArrowItemView livRingtone;

  @NonNull
  public final LabelTextArrowItemView livStorage;

  @NonNull
  public final LabelTextItemView livSyncTime;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvRingtoneVolume;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   * That is what backs the NonNull annotations on the fields.
   */
  private FragmentGatewaySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar brightBar, @NonNull FButton btnRemove,
      @NonNull ConstraintLayout containerRingtoneVolume, @NonNull View lineRingtoneVolume,
      @NonNull LabelTextArrowItemView livRingtone, @NonNull LabelTextArrowItemView livStorage,
      @NonNull LabelTextItemView livSyncTime, @NonNull TextView tvReset,
      @NonNull TextView tvRingtoneVolume) {
    this.rootView = rootView;
    this.brightBar = brightBar;
    this.btnRemove = btnRemove;
    this.containerRingtoneVolume = containerRingtoneVolume;
    this.lineRingtoneVolume = lineRingtoneVolume;
    this.livRingtone = livRingtone;
    this.livStorage = livStorage;
    this.livSyncTime = livSyncTime;
    this.tvReset = tvReset;
    this.tvRingtoneVolume = tvRingtoneVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGatewaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent, so the inflater has no parent to build layout parameters for
    // the layout's root from, and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGatewaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gateway_setting, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGatewaySettingBinding bind(@NonNull View rootView) {
    // Set only on the failure path, to the resource ID of the first lookup that came back null.
    int id;
    // The labeled block acts as a single exit. Any missing view breaks out to the shared error
    // code after it, while full success returns from inside and never reaches that code.
    missingId: {
      SeekBar brightBar = ViewBindings.findChildViewById(rootView, R.id.brightBar);
      if (brightBar == null) {
        id = R.id.brightBar;
        break missingId;
      }
      FButton btnRemove = ViewBindings.findChildViewById(rootView, R.id.btnRemove);
      if (btnRemove == null) {
        id = R.id.btnRemove;
        break missingId;
      }
      // Each of the three ringtone volume views is required here, so removing any of their IDs
      // from the layout makes bind throw.
      ConstraintLayout containerRingtoneVolume = ViewBindings.findChildViewById(rootView, R.id.containerRingtoneVolume);
      if (containerRingtoneVolume == null) {
        id = R.id.containerRingtoneVolume;
        break missingId;
      }
      View lineRingtoneVolume = ViewBindings.findChildViewById(rootView, R.id.lineRingtoneVolume);
      if (lineRingtoneVolume == null) {
        id = R.id.lineRingtoneVolume;
        break missingId;
      }
      LabelTextArrowItemView livRingtone = ViewBindings.findChildViewById(rootView, R.id.livRingtone);
      if (livRingtone == null) {
        id = R.id.livRingtone;
        break missingId;
      }
      LabelTextArrowItemView livStorage = ViewBindings.findChildViewById(rootView, R.id.livStorage);
      if (livStorage == null) {
        id = R.id.livStorage;
        break missingId;
      }
      LabelTextItemView livSyncTime = ViewBindings.findChildViewById(rootView, R.id.livSyncTime);
      if (livSyncTime == null) {
        id = R.id.livSyncTime;
        break missingId;
      }
      TextView tvReset = ViewBindings.findChildViewById(rootView, R.id.tvReset);
      if (tvReset == null) {
        id = R.id.tvReset;
        break missingId;
      }
      TextView tvRingtoneVolume = ViewBindings.findChildViewById(rootView, R.id.tvRingtoneVolume);
      if (tvRingtoneVolume == null) {
        id = R.id.tvRingtoneVolume;
        break missingId;
      }
      return new FragmentGatewaySettingBinding((ConstraintLayout) rootView, brightBar, btnRemove,
          containerRingtoneVolume, lineRingtoneVolume, livRingtone, livStorage, livSyncTime,
          tvReset, tvRingtoneVolume);
    }
    // Turns the integer ID into its full resource name for the message. For example, a missing
    // btnRemove gives "Missing required view with ID: <package>:id/btnRemove".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
