/*
 * Binds activity_lamp_customize_theme, exposing a ColorWheelView, two DorbevoProgressbar bars,
 * five Guideline views, a TextView and a nested MenuBarDorbevoBinding built from an included
 * layout. Both inflate overloads forward to bind, which looks up ten ids in a fixed order and
 * stops at the first one it cannot find. A binding is returned only when all ten exist. container
 * is never looked up; it is the root view itself, taken by cast.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.DorbevoProgressbar;
import com.dorbevo.home.widget.colorPicker.ColorWheelView;

public final class ActivityLampCustomizeThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorWheelView colorPicker;

  /**
   * Same object as rootView, assigned in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline0;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Found under id npbBrightBar.
   */
  @NonNull
  public final DorbevoProgressbar brightBar;

  /**
   * Found under id npbSaturationBar.
   */
  @NonNull
  public final DorbevoProgressbar saturationBar;

  /**
   * Wraps the included view with id themeMenuBar. That view is not kept here; only this binding
   * built from it is.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final TextView tvColor;

  private ActivityLampCustomizeThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorWheelView colorPicker, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline0, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull DorbevoProgressbar brightBar, @NonNull DorbevoProgressbar saturationBar,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull TextView tvColor) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.container = container;
    this.guideline0 = guideline0;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.brightBar = brightBar;
    this.saturationBar = saturationBar;
    this.menuBar = menuBar;
    this.tvColor = tvColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLampCustomizeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampCustomizeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so the returned view is the layout root that bind casts.
    // Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_lamp_customize_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLampCustomizeThemeBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.colorPicker;
      ColorWheelView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // Runs after colorPicker is found. A root that is not a ConstraintLayout therefore fails
      // here with ClassCastException, even if later views are missing, while a missing colorPicker
      // fails first with NullPointerException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline0;
      Guideline guideline0 = ViewBindings.findChildViewById(rootView, id);
      if (guideline0 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.npbBrightBar;
      DorbevoProgressbar brightBar = ViewBindings.findChildViewById(rootView, id);
      if (brightBar == null) {
        break missingId;
      }

      id = R.id.npbSaturationBar;
      DorbevoProgressbar saturationBar = ViewBindings.findChildViewById(rootView, id);
      if (saturationBar == null) {
        break missingId;
      }

      id = R.id.themeMenuBar;
      // Looked up as a plain View because this id marks an included layout. Its children are bound
      // through MenuBarDorbevoBinding rather than here.
      View themeMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (themeMenuBar == null) {
        break missingId;
      }
      // Reached only once the included view is found, so MenuBarDorbevoBinding.bind is never
      // handed null from here.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(themeMenuBar);

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as container.
      return new ActivityLampCustomizeThemeBinding((ConstraintLayout) rootView, colorPicker,
          container, guideline0, guideline1, guideline2, guidelineLeft, guidelineRight, brightBar,
          saturationBar, binding_menuBar, tvColor);
    }
    // id names the lookup that failed. For example, if every guideline exists but npbBrightBar is
    // absent, id is R.id.npbBrightBar and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
