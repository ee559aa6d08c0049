/*
 * Binds the storage screen layout to typed final fields. inflate loads R.layout.activity_storage
 * and passes its root to bind. bind finds seventeen child views by ID, hands the one under
 * R.id.titleBar to MenuBarDorbevoBinding.bind, and passes the results to the private constructor.
 * A binding is returned only when every lookup succeeds; otherwise bind throws naming the first ID
 * not found, so none of the directly looked-up view fields is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.LabelTextArrowItemView;

public final class ActivityStorageBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnCloudManage;

  @NonNull
  public final ConstraintLayout cslDorbevoPro;

  @NonNull
  public final ImageView ivDorbevoPro;

  @NonNull
  public final LabelTextArrowItemView livSdFormat;

  @NonNull
  public final LabelTextArrowItemView livSdRecordingType;

  @NonNull
  public final LinearLayout llSubscribeStatus;

  /**
   * Holds the included bar's binding rather than its root view, so callers reach the bar's views
   * through this object's fields.
   */
  @NonNull
  public final MenuBarDorbevoBinding titleBar;

  @NonNull
  public final TextView tvAiCloudDes;

  @NonNull
  public final TextView tvGatewayName;

  @NonNull
  public final TextView tvPackageInfoDes;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPackagePriceDes;

  @NonNull
  public final TextView tvSdCardTitle;

  @NonNull
  public final TextView tvSdDamage;

  @NonNull
  public final TextView tvSubscribeStatus;

  @NonNull
  public final TextView tvSubscribeTime;

  @NonNull
  public final TextView tvSubscribeTimeDes;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; the arguments are
   * stored as given.
   */
  private ActivityStorageBinding(@NonNull ConstraintLayout rootView, @NonNull FButton btnCloudManage,
      @NonNull ConstraintLayout cslDorbevoPro, @NonNull ImageView ivDorbevoPro,
      @NonNull LabelTextArrowItemView livSdFormat,
      @NonNull LabelTextArrowItemView livSdRecordingType,
      @NonNull LinearLayout llSubscribeStatus, @NonNull MenuBarDorbevoBinding titleBar,
      @NonNull TextView tvAiCloudDes, @NonNull TextView tvGatewayName,
      @NonNull TextView tvPackageInfoDes, @NonNull TextView tvPackagePrice,
      @NonNull TextView tvPackagePriceDes, @NonNull TextView tvSdCardTitle,
      @NonNull TextView tvSdDamage, @NonNull TextView tvSubscribeStatus,
      @NonNull TextView tvSubscribeTime, @NonNull TextView tvSubscribeTimeDes) {
    this.rootView = rootView;
    this.btnCloudManage = btnCloudManage;
    this.cslDorbevoPro = cslDorbevoPro;
    this.ivDorbevoPro = ivDorbevoPro;
    this.livSdFormat = livSdFormat;
    this.livSdRecordingType = livSdRecordingType;
    this.llSubscribeStatus = llSubscribeStatus;
    this.titleBar = titleBar;
    this.tvAiCloudDes = tvAiCloudDes;
    this.tvGatewayName = tvGatewayName;
    this.tvPackageInfoDes = tvPackageInfoDes;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPackagePriceDes = tvPackagePriceDes;
    this.tvSdCardTitle = tvSdCardTitle;
    this.tvSdDamage = tvSdDamage;
    this.tvSubscribeStatus = tvSubscribeStatus;
    this.tvSubscribeTime = tvSubscribeTime;
    this.tvSubscribeTimeDes = tvSubscribeTimeDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters. The flag stays false because
    // the inflater would otherwise return the parent, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.activity_storage, parent, false);
    // Passing true with a null parent is not allowed, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorageBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names exactly the view that was missing.
    int id;
    // Any break leaves this block, skipping the constructor call and reaching the throw that
    // follows.
    missingId: {
      id = R.id.btnCloudManage;
      // Yields null when no descendant of rootView carries the ID. The generic result is cast on
      // assignment, so a view of the wrong class fails here with ClassCastException.
      FButton btnCloudManage = ViewBindings.findChildViewById(rootView, id);
      if (btnCloudManage == null) {
        break missingId;
      }

      id = R.id.cslDorbevoPro;
      ConstraintLayout cslDorbevoPro = ViewBindings.findChildViewById(rootView, id);
      if (cslDorbevoPro == null) {
        break missingId;
      }

      id = R.id.ivDorbevoPro;
      ImageView ivDorbevoPro = ViewBindings.findChildViewById(rootView, id);
      if (ivDorbevoPro == null) {
        break missingId;
      }

      id = R.id.livSdFormat;
      LabelTextArrowItemView livSdFormat = ViewBindings.findChildViewById(rootView, id);
      if (livSdFormat == null) {
        break missingId;
      }

      id = R.id.livSdRecordingType;
      LabelTextArrowItemView livSdRecordingType = ViewBindings.findChildViewById(rootView, id);
      if (livSdRecordingType == null) {
        break missingId;
      }

      id = R.id.llSubscribeStatus;
      LinearLayout llSubscribeStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribeStatus == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because the included layout's root is typed and checked by
      // MenuBarDorbevoBinding, which binds it next.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs in lookup order, so the lookups from tvAiCloudDes onward happen only
      // after it has returned.
      MenuBarDorbevoBinding binding_titleBar = MenuBarDorbevoBinding.bind(titleBar);

      id = R.id.tvAiCloudDes;
      TextView tvAiCloudDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAiCloudDes == null) {
        break missingId;
      }

      id = R.id.tvGatewayName;
      TextView tvGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayName == null) {
        break missingId;
      }

      id = R.id.tvPackageInfoDes;
      TextView tvPackageInfoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageInfoDes == null) {
        break missingId;
      }

      id = R.id.tvPackagePrice;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tvPackagePriceDes;
      TextView tvPackagePriceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePriceDes == null) {
        break missingId;
      }

      id = R.id.tvSdCardTitle;
      TextView tvSdCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSdCardTitle == null) {
        break missingId;
      }

      id = R.id.tvSdDamage;
      TextView tvSdDamage = ViewBindings.findChildViewById(rootView, id);
      if (tvSdDamage == null) {
        break missingId;
      }

      id = R.id.tvSubscribeStatus;
      TextView tvSubscribeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeStatus == null) {
        break missingId;
      }

      id = R.id.tvSubscribeTime;
      TextView tvSubscribeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeTime == null) {
        break missingId;
      }

      id = R.id.tvSubscribeTimeDes;
      TextView tvSubscribeTimeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeTimeDes == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups. The layout root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new ActivityStorageBinding((ConstraintLayout) rootView, btnCloudManage, cslDorbevoPro,
          ivDorbevoPro, livSdFormat, livSdRecordingType, llSubscribeStatus, binding_titleBar,
          tvAiCloudDes, tvGatewayName, tvPackageInfoDes, tvPackagePrice, tvPackagePriceDes,
          tvSdCardTitle, tvSdDamage, tvSubscribeStatus, tvSubscribeTime, tvSubscribeTimeDes);
    }
    // For example, if tvSdDamage is absent but every view before it is present, id is
    // R.id.tvSdDamage when the block is left and the message ends with package:id/tvSdDamage.
    // Later views are not checked, so only the first missing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
