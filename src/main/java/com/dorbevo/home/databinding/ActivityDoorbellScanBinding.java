/*
 * Binds the doorbell scan layout, rooted at a ConstraintLayout, to typed fields: a button, two
 * image views, a progress bar, two text views, an inner ConstraintLayout and the included menu
 * bar. inflate creates the view tree and passes the root to bind. bind looks up each required view
 * in a fixed order, wraps the menu bar view in MenuBarDorbevoBinding, and calls the private
 * constructor. The first null lookup stops bind, which then throws a NullPointerException carrying
 * that id's resource name.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityDoorbellScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnSolve;

  /**
   * Comes from id content_view. It is a ConstraintLayout found below the root, so it is a
   * different field from getRoot() even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivConnectFail;

  @NonNull
  public final ImageView ivConnectSuccess;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  /**
   * Bound from id pbParing; the field name does not match the id, so search for pbParing when
   * tracing this field in the layout.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInfo;

  /**
   * The constructor is private and stores references without checks; bind guarantees they are
   * non-null.
   */
  private ActivityDoorbellScanBinding(@NonNull ConstraintLayout rootView, @NonNull FButton btnSolve,
      @NonNull ConstraintLayout contentView, @NonNull ImageView ivConnectFail,
      @NonNull ImageView ivConnectSuccess, @NonNull MenuBarDorbevoBinding menuBar,
      @NonNull ProgressBar progressBar, @NonNull TextView tvHelp, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnSolve = btnSolve;
    this.contentView = contentView;
    this.ivConnectFail = ivConnectFail;
    this.ivConnectSuccess = ivConnectSuccess;
    this.menuBar = menuBar;
    this.progressBar = progressBar;
    this.tvHelp = tvHelp;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorbellScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorbellScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the scan layout root itself. The later addView
    // attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_doorbell_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorbellScanBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here with id still set to the view that was not found, so the error
    // names the first missing view in this order.
    missingId: {
      id = R.id.btnSolve;
      FButton btnSolve = ViewBindings.findChildViewById(rootView, id);
      if (btnSolve == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivConnectFail;
      ImageView ivConnectFail = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectFail == null) {
        break missingId;
      }

      id = R.id.ivConnectSuccess;
      ImageView ivConnectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectSuccess == null) {
        break missingId;
      }

      id = R.id.menuBar;
      // The included menu bar is found as a plain View and wrapped by MenuBarDorbevoBinding.bind,
      // which checks that layout's own views.
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.pbParing;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of another class throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityDoorbellScanBinding((ConstraintLayout) rootView, btnSolve, contentView,
          ivConnectFail, ivConnectSuccess, binding_menuBar, progressBar, tvHelp, tvInfo);
    }
    // getResourceName converts the failing id into a readable package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
