/*
 * Binds the fragment_home_all layout to a typed object whose root, unlike in the other bindings
 * here, is a LinearLayout. Inflate builds the tree and hands the root to bind. Bind finds seven
 * required children in a fixed order and throws on the first absent one. Otherwise it builds the
 * object, whose public fields callers use directly.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeAllBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the supplied root to that type, and getRoot
   * returns it with the same type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FButton btnActivate;

  @NonNull
  public final SmartRefreshLayout contentFrame;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final TextView tvActivateMsg;

  @NonNull
  public final TextView tvActivateTitle;

  private FragmentHomeAllBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull FButton btnActivate,
      @NonNull SmartRefreshLayout contentFrame, @NonNull ImageView imageView3,
      @NonNull RecyclerView swipeTarget, @NonNull TextView tvActivateMsg,
      @NonNull TextView tvActivateTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnActivate = btnActivate;
    this.contentFrame = contentFrame;
    this.imageView3 = imageView3;
    this.swipeTarget = swipeTarget;
    this.tvActivateMsg = tvActivateMsg;
    this.tvActivateTitle = tvActivateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters of the parent's type for the
    // root, while passing false keeps the returned view the layout's own root. attachToParent must
    // be false when parent is null, because addView is called on the parent.
    View root = inflater.inflate(R.layout.fragment_home_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs in this layout use underscores, such as bottom_layout, btn_activate and content_frame,
      // while the fields use camel case, so search by ID when changing the layout.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
      if (bottomLayout == null) {
        id = R.id.bottom_layout;
        break missingId;
      }
      FButton btnActivate = ViewBindings.findChildViewById(rootView, R.id.btn_activate);
      if (btnActivate == null) {
        id = R.id.btn_activate;
        break missingId;
      }
      SmartRefreshLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.content_frame);
      if (contentFrame == null) {
        id = R.id.content_frame;
        break missingId;
      }
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
      if (imageView3 == null) {
        id = R.id.imageView3;
        break missingId;
      }
      RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, R.id.swipe_target);
      if (swipeTarget == null) {
        id = R.id.swipe_target;
        break missingId;
      }
      TextView tvActivateMsg = ViewBindings.findChildViewById(rootView, R.id.tv_activate_msg);
      if (tvActivateMsg == null) {
        id = R.id.tv_activate_msg;
        break missingId;
      }
      TextView tvActivateTitle = ViewBindings.findChildViewById(rootView, R.id.tv_activate_title);
      if (tvActivateTitle == null) {
        id = R.id.tv_activate_title;
        break missingId;
      }
      // Reached only when all seven lookups succeeded. The cast throws a ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new FragmentHomeAllBinding((LinearLayout) rootView, bottomLayout, btnActivate,
          contentFrame, imageView3, swipeTarget, tvActivateMsg, tvActivateTitle);
    }
    // For a missing swipe_target, say, id holds R.id.swipe_target and the message ends with its
    // full name, such as <package>:id/swipe_target.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
