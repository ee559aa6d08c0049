/*
 * Binds the views of the activity_gateway_list layout to typed final fields. The inflate overloads
 * create the layout and delegate to bind, which checks each required child in field order. Along
 * the way bind binds the included title bar through its nested binding, then builds the instance
 * through the private constructor. Several fields take their views from ids with different names.
 * A missing child ends the lookups with a NullPointerException naming that id.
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

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityGatewayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnNext;

  @NonNull
  public final FButton btnOther;

  @NonNull
  public final RecyclerView gatewayV1List;

  @NonNull
  public final RecyclerView gatewayV2List;

  @NonNull
  public final MenuBarDorbevoBinding titleBar;

  @NonNull
  public final TextView tvGateway1;

  @NonNull
  public final TextView tvGateway2;

  @NonNull
  public final TextView tvInfo;

  /**
   * Private, so an instance only comes out of bind once every lookup has succeeded. Each field is
   * set once.
   */
  private ActivityGatewayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnNext, @NonNull FButton btnOther,
      @NonNull RecyclerView gatewayV1List, @NonNull RecyclerView gatewayV2List,
      @NonNull MenuBarDorbevoBinding titleBar, @NonNull TextView tvGateway1,
      @NonNull TextView tvGateway2, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnOther = btnOther;
    this.gatewayV1List = gatewayV1List;
    this.gatewayV2List = gatewayV2List;
    this.titleBar = titleBar;
    this.tvGateway1 = tvGateway1;
    this.tvGateway2 = tvGateway2;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no LayoutParams from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root, not the parent. The parent still
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_gateway_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Otherwise addView throws NullPointerException before bind is
      // reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id keeps the id of the lookup in progress, so a break reports the missing view. Example:
    // btnNext and btnOther are found but rvGatewayV1 is not. id equals R.id.rvGatewayV1 when the
    // break happens, so the message names rvGatewayV1.
    missingId: {
      id = R.id.btnNext;
      FButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOther;
      FButton btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      // The two list fields come from ids rvGatewayV1 and rvGatewayV2. If the view under an id is
      // not a RecyclerView, the inferred cast throws ClassCastException.
      id = R.id.rvGatewayV1;
      RecyclerView gatewayV1List = ViewBindings.findChildViewById(rootView, id);
      if (gatewayV1List == null) {
        break missingId;
      }

      id = R.id.rvGatewayV2;
      RecyclerView gatewayV2List = ViewBindings.findChildViewById(rootView, id);
      if (gatewayV2List == null) {
        break missingId;
      }

      // titleBar is an included layout. It is found as a View and bound by MenuBarDorbevoBinding,
      // which throws if its own children are missing.
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_titleBar = MenuBarDorbevoBinding.bind(titleBar);

      // Fields tvGateway1 and tvGateway2 are read from ids tvGateway1nd and tvGateway2nd.
      id = R.id.tvGateway1nd;
      TextView tvGateway1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway1 == null) {
        break missingId;
      }

      id = R.id.tvGateway2nd;
      TextView tvGateway2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway2 == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. Any other root type throws ClassCastException
      // after all lookups pass.
      return new ActivityGatewayListBinding((ConstraintLayout) rootView, btnNext, btnOther,
          gatewayV1List, gatewayV2List, binding_titleBar, tvGateway1, tvGateway2, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
