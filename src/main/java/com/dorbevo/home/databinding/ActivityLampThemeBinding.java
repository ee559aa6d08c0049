/*
 * Binds the three required views of the activity_lamp_theme layout, whose root is a
 * ConstraintLayout. inflate delegates to bind, which resolves the back image, the theme
 * RecyclerView and the title bar by id in that order and builds the binding only when all three
 * exist. The first absent one is reported by resource name in a NullPointerException.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.titlebar.TitleBarView;

public final class ActivityLampThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView themeBackImage;

  /**
   * Only the view itself is bound; this class gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView themeSelectList;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityLampThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView themeBackImage, @NonNull RecyclerView themeSelectList,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.themeBackImage = themeBackImage;
    this.themeSelectList = themeSelectList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLampThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own ConstraintLayout. A non-null
    // parent only supplies layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_lamp_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLampThemeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivThemeBack;
      ImageView themeBackImage = ViewBindings.findChildViewById(rootView, id);
      if (themeBackImage == null) {
        break missingId;
      }

      id = R.id.theme_select;
      RecyclerView themeSelectList = ViewBindings.findChildViewById(rootView, id);
      if (themeSelectList == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. It runs only after all three lookups
      // succeed, so a missing view is reported before a wrong root type.
      return new ActivityLampThemeBinding((ConstraintLayout) rootView, themeBackImage,
          themeSelectList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
