/*
 * Binds three id-bearing views of menu_home_page to final fields under a ConstraintLayout root: a
 * guideline, an image and a RecyclerView. inflate creates the layout and passes the root to bind.
 * bind looks each id up in order and throws with the first one that is absent. The binding only
 * hands out views; it sets up nothing on the RecyclerView.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class MenuHomePageBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be a
   * ConstraintLayout or subclass.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as the ConstraintLayout Guideline class, so the view under guidelineCenter must be a
   * Guideline.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivTriangleUp;

  /**
   * Returned as found; no adapter or layout manager is set here, so callers must attach their own
   * before it shows items.
   */
  @NonNull
  public final RecyclerView rcvHomePageMenu;

  private MenuHomePageBinding(@NonNull ConstraintLayout root, @NonNull Guideline guidelineCenter,
      @NonNull ImageView ivTriangleUp, @NonNull RecyclerView rcvHomePageMenu) {
    this.root = root;
    this.guidelineCenter = guidelineCenter;
    this.ivTriangleUp = ivTriangleUp;
    this.rcvHomePageMenu = rcvHomePageMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; false keeps the inflater from attaching the view.
    View root = inflater.inflate(R.layout.menu_home_page, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several views are absent.
   */
  @NonNull
  public static MenuHomePageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.ivTriangleUp;
      ImageView ivTriangleUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangleUp == null) {
        break missingId;
      }

      id = R.id.rcvHomePageMenu;
      RecyclerView rcvHomePageMenu = ViewBindings.findChildViewById(rootView, id);
      if (rcvHomePageMenu == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MenuHomePageBinding((ConstraintLayout) rootView, guidelineCenter, ivTriangleUp,
          rcvHomePageMenu);
    }
    // If only rcvHomePageMenu is missing, guidelineCenter and ivTriangleUp pass, id stays
    // R.id.rcvHomePageMenu, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
