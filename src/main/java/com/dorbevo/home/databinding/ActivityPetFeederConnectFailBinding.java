/*
 * Binds the activity_pet_feeder_connect_fail layout: a retry button, textView11 to textView14,
 * four step texts and an included toolbar, under a LinearLayout root. inflate creates the tree and
 * defers to bind. bind checks ten ids in declaration order and binds the toolbar through
 * MenuBarDorbevoBinding. It builds the instance only when none of the ids is missing, so a caller
 * either gets every field filled or receives a NullPointerException.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

/**
 * Holds only the final view references set once in the constructor, so an instance stays tied to
 * the single view tree passed to bind.
 */
public final class ActivityPetFeederConnectFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnRetry;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  /**
   * The included toolbar as its own binding object; its inner views are reached through it, not
   * through the root.
   */
  @NonNull
  public final MenuBarDorbevoBinding toolbar;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  private ActivityPetFeederConnectFailBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnRetry, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull MenuBarDorbevoBinding toolbar, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvStep4) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.toolbar = toolbar;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetFeederConnectFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the tree comes back detached and its root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetFeederConnectFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflating, not inside the inflater. If attachToParent is true with a
    // null parent, addView throws NullPointerException. The root is added before bind, so a bind
    // failure leaves it inside parent.
    View root = inflater.inflate(R.layout.activity_pet_feeder_connect_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetFeederConnectFailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing required view can be reported.
    int id;
    missingId: {
      id = R.id.btn_retry;
      FButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // textView11 to textView14 are four separate required ids; bind stops at the first of them
      // that is absent.
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // MenuBarDorbevoBinding.bind validates the included toolbar's own children and may throw for
      // them.
      MenuBarDorbevoBinding binding_toolbar = MenuBarDorbevoBinding.bind(toolbar);

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The LinearLayout cast of rootView comes last,
      // so a wrong root type throws ClassCastException instead of the missing-view error.
      return new ActivityPetFeederConnectFailBinding((LinearLayout) rootView, btnRetry, textView11,
          textView12, textView13, textView14, binding_toolbar, tvStep1, tvStep2, tvStep3, tvStep4);
    }
    // Example: if tv_step2 is absent while tv_step1 exists, id holds R.id.tv_step2 at the break
    // and the message names tv_step2. tv_step3 and tv_step4 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
