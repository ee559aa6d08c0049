/*
 * Wraps the scan-result layout so callers reach its views through typed fields instead of repeated
 * lookups. inflate builds the view tree and passes the root to bind. bind finds two FButtons, a
 * ConvenientBanner, the menu bar, a RecyclerView and a title TextView, in that order. The first
 * missing ID stops binding with a NullPointerException that carries the ID's resource name. On
 * success every field is non-null, and getRoot returns the ConstraintLayout that holds them.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityScanCameraResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton needHelpButton;

  @NonNull
  public final FButton removeButton;

  @NonNull
  public final ConvenientBanner devicesBanner;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private ActivityScanCameraResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton needHelpButton, @NonNull FButton removeButton,
      @NonNull ConvenientBanner devicesBanner, @NonNull MenuBarDorbevoBinding menuBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.needHelpButton = needHelpButton;
    this.removeButton = removeButton;
    this.devicesBanner = devicesBanner;
    this.menuBar = menuBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCameraResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true, so parent only contributes
    // layout parameters. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_scan_camera_result, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call; callers with no parent
      // should use the one-argument inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCameraResultBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a null result breaks out of this block, id
    // still holds the ID that was not found.
    missingId: {
      id = R.id.btnNeedHelp;
      FButton needHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (needHelpButton == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      FButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.cbDevices;
      ConvenientBanner devicesBanner = ViewBindings.findChildViewById(rootView, id);
      if (devicesBanner == null) {
        break missingId;
      }

      id = R.id.menuBar;
      // The menu bar is found as a plain View and then wrapped by MenuBarDorbevoBinding. The menuBar
      // field therefore holds that nested binding, not the view itself.
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Field names do not follow the IDs here: tv1 fills titleText, btnNeedHelp fills
      // needHelpButton, and cbDevices fills devicesBanner. When matching a field to the layout,
      // trace it through this method.
      id = R.id.tv1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments are positional, so swapping the two FButtons would compile and bind each field
      // to the other button. The root must be a ConstraintLayout or the cast throws.
      return new ActivityScanCameraResultBinding((ConstraintLayout) rootView, needHelpButton,
          removeButton, devicesBanner, binding_menuBar, recyclerView, titleText);
    }
    // getResourceName turns the int ID into a readable name in package:id/entry form for the
    // message. It runs only on the failure path, so successful binds never resolve names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
