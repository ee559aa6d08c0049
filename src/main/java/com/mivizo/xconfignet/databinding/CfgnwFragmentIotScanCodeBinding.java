/*
 * Binds the ConstraintLayout root of cfgnw_fragment_iot_scan_code to its single child,
 * scanCodeView. Inflation delegates to bind, which returns a binding only if that child exists and
 * otherwise throws a NullPointerException naming it.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

public final class CfgnwFragmentIotScanCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this ID without a cast failure.
   */
  @NonNull
  public final View scanCodeView;

  private CfgnwFragmentIotScanCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View scanCodeView) {
    this.rootView = rootView;
    this.scanCodeView = scanCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentIotScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentIotScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only LayoutParams come from the parent; addView below attaches, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.cfgnw_fragment_iot_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentIotScanCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scanCodeView;
      View scanCodeView = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeView == null) {
        break missingId;
      }

      return new CfgnwFragmentIotScanCodeBinding((ConstraintLayout) rootView, scanCodeView);
    }
    // With one lookup, a break here always means R.id.scanCodeView was not found below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
