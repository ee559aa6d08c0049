/*
 * Binds the activity_connect_in_ap_mode layout to typed fields: the two-argument inflate loads the
 * layout without attaching it, optionally adds it to a parent, and then calls bind on its root.
 * bind looks up each child by ID in a fixed order and binds the included menu bar through
 * MenuBarDorbevoBinding. It stops at the first ID it cannot find and reports that ID's resource
 * name in a NullPointerException. Because of this, every public field of a returned binding is
 * non-null, and each field refers to the view found when bind ran.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityConnectInApModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, built by MenuBarDorbevoBinding.bind from the included
   * layout's root.
   */
  @NonNull
  public final MenuBarDorbevoBinding addDeviceMenuBar;

  /**
   * findChildViewById returns a generic type, so the cast to LottieAnimationView happens at the
   * assignment in bind. An animation_view of another class throws ClassCastException rather than
   * the missing-view message.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * FButton is a widget from this app's own widget package. bind only requires a view of that
   * class under btnDone and btnNext.
   */
  @NonNull
  public final FButton btnDone;

  @NonNull
  public final FButton btnNext;

  /**
   * A child LinearLayout looked up by the ID container. It is a separate field from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivStateStep2;

  @NonNull
  public final ImageView ivStateStep3;

  @NonNull
  public final ImageView ivStateStep4;

  /**
   * Both ScrollViews are always bound together. This class sets no visibility, so which one shows
   * is decided by the code that uses the binding.
   */
  @NonNull
  public final ScrollView svApModeFirst;

  @NonNull
  public final ScrollView svApModeNext;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvApModeStep2;

  @NonNull
  public final TextView tvApModeStep3;

  @NonNull
  public final TextView tvApModeStep4;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvlampSpeed1;

  @NonNull
  public final TextView tvlampSpeed2;

  /**
   * Private, so instances come only from bind. Arguments are stored as given, and bind passes them
   * in this same parameter order.
   */
  private ActivityConnectInApModeBinding(@NonNull LinearLayout rootView,
      @NonNull MenuBarDorbevoBinding addDeviceMenuBar, @NonNull LottieAnimationView animationView,
      @NonNull FButton btnDone, @NonNull FButton btnNext, @NonNull LinearLayout container,
      @NonNull ImageView ivStateStep2, @NonNull ImageView ivStateStep3,
      @NonNull ImageView ivStateStep4, @NonNull ScrollView svApModeFirst,
      @NonNull ScrollView svApModeNext, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvApModeStep2, @NonNull TextView tvApModeStep3,
      @NonNull TextView tvApModeStep4, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvlampSpeed1, @NonNull TextView tvlampSpeed2) {
    this.rootView = rootView;
    this.addDeviceMenuBar = addDeviceMenuBar;
    this.animationView = animationView;
    this.btnDone = btnDone;
    this.btnNext = btnNext;
    this.container = container;
    this.ivStateStep2 = ivStateStep2;
    this.ivStateStep3 = ivStateStep3;
    this.ivStateStep4 = ivStateStep4;
    this.svApModeFirst = svApModeFirst;
    this.svApModeNext = svApModeNext;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvApModeStep2 = tvApModeStep2;
    this.tvApModeStep3 = tvApModeStep3;
    this.tvApModeStep4 = tvApModeStep4;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvlampSpeed1 = tvlampSpeed1;
    this.tvlampSpeed2 = tvlampSpeed2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectInApModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectInApModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, even when a
    // parent is given. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_connect_in_ap_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectInApModeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID of the failed lookup survives the break and can
    // be named in the exception.
    int id;
    missingId: {
      id = R.id.addDeviceMenuBar;
      // The view found here is passed to MenuBarDorbevoBinding.bind. Its checks run before any later
      // lookup in this method.
      View addDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_addDeviceMenuBar = MenuBarDorbevoBinding.bind(addDeviceMenuBar);

      // Resource IDs written in snake_case map to camelCase fields here and below: animation_view
      // becomes animationView, tv_1 becomes tv1 and tv_step1 becomes tvStep1.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnDone;
      FButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnNext;
      FButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivStateStep2;
      ImageView ivStateStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStateStep2 == null) {
        break missingId;
      }

      id = R.id.ivStateStep3;
      ImageView ivStateStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStateStep3 == null) {
        break missingId;
      }

      id = R.id.ivStateStep4;
      ImageView ivStateStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStateStep4 == null) {
        break missingId;
      }

      id = R.id.svApModeFirst;
      ScrollView svApModeFirst = ViewBindings.findChildViewById(rootView, id);
      if (svApModeFirst == null) {
        break missingId;
      }

      id = R.id.svApModeNext;
      ScrollView svApModeNext = ViewBindings.findChildViewById(rootView, id);
      if (svApModeNext == null) {
        break missingId;
      }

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

      id = R.id.tvApModeStep2;
      TextView tvApModeStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvApModeStep2 == null) {
        break missingId;
      }

      id = R.id.tvApModeStep3;
      TextView tvApModeStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvApModeStep3 == null) {
        break missingId;
      }

      id = R.id.tvApModeStep4;
      TextView tvApModeStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvApModeStep4 == null) {
        break missingId;
      }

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

      id = R.id.tvlampSpeed1;
      TextView tvlampSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvlampSpeed1 == null) {
        break missingId;
      }

      id = R.id.tvlampSpeed2;
      TextView tvlampSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvlampSpeed2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. This line is reached only after
      // every lookup above has succeeded.
      return new ActivityConnectInApModeBinding((LinearLayout) rootView, binding_addDeviceMenuBar,
          animationView, btnDone, btnNext, container, ivStateStep2, ivStateStep3, ivStateStep4,
          svApModeFirst, svApModeNext, tv1, tv2, tvApModeStep2, tvApModeStep3, tvApModeStep4,
          tvStep1, tvStep2, tvlampSpeed1, tvlampSpeed2);
    }
    // If tvlampSpeed2 is the only missing view, every earlier lookup has already run and id still
    // holds R.id.tvlampSpeed2, so its qualified resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
