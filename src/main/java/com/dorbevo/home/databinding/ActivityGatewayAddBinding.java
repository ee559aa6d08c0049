/*
 * Gives callers typed, final references to the views of the activity_gateway_add layout, so they
 * never have to look the views up by id themselves. The two inflate overloads both end in bind,
 * and bind can also be called on a root that was inflated elsewhere. bind looks up each required
 * child by id in field order and wraps the included menu bar in its own binding. Only after all of
 * that does it call the private constructor, so a returned instance has every field set. The first
 * child it cannot find stops the lookups and raises a NullPointerException that names that id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityGatewayAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FButton btnNext;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvNoFlashing;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  /**
   * Private, so an instance can only come from bind, after every lookup has succeeded. Each field
   * is assigned once here and never changes.
   */
  private ActivityGatewayAddBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FButton btnNext,
      @NonNull LinearLayout container, @NonNull MenuBarDorbevoBinding menuBar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvInfo1, @NonNull TextView tvNoFlashing,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnNext = btnNext;
    this.container = container;
    this.menuBar = menuBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvInfo1 = tvInfo1;
    this.tvNoFlashing = tvNoFlashing;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams and
    // nothing is attached. The caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. inflate with attach true
    // returns the parent rather than the new root, and bind needs the root. The parent is still
    // passed so the root gets LayoutParams that suit it.
    View root = inflater.inflate(R.layout.activity_gateway_add, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path. A null parent with attachToParent true throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayAddBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id always holds the id of the latest lookup, so when a break leaves the block it names the
    // view that was missing. Example: animation_view is found but btnNext is absent, so the second
    // check breaks with id equal to R.id.btnNext, and the message names btnNext.
    missingId: {
      id = R.id.animation_view;
      // The result type is inferred from the local variable. A view with this id that is not a
      // LottieAnimationView fails with ClassCastException instead of reaching the null check.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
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

      id = R.id.menuBar;
      // menuBar is an included layout, so it is fetched as a plain View. MenuBarDorbevoBinding.bind
      // then checks its own children and throws on its own failures.
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so a failure inside the menu bar
      // surfaces even when later views of this layout are also missing.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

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

      id = R.id.tvInfo1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tvNoFlashing;
      TextView tvNoFlashing = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFlashing == null) {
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

      // The root passed to bind must be a LinearLayout. Any other type throws ClassCastException,
      // and only after every lookup has passed.
      return new ActivityGatewayAddBinding((LinearLayout) rootView, animationView, btnNext,
          container, binding_menuBar, tv1, tv2, tvInfo1, tvNoFlashing, tvStep1, tvStep2);
    }
    // getResourceName returns the package:type/entry form. It throws Resources.NotFoundException
    // if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
