/*
 * Binds the camera-message list item: a swipe container whose content shows title, message, day
 * and time texts, a time-point icon, a delete-selection icon and a preview image, with a delete
 * button text alongside. The inflate overloads pass the root to bind, which resolves eleven
 * children and constructs the binding only when all of them are found. The first missing id stops
 * bind with an exception that names it.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.R;

public final class ItemCameraMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDeviceDeleteText;

  @NonNull
  public final ConstraintLayout devMsgContent;

  @NonNull
  public final ImageView deleteChoiceIcon;

  @NonNull
  public final RoundedImageView goToViewImage;

  @NonNull
  public final ConstraintLayout rlItemContainer;

  /**
   * This SwipeMenuLayout is a descendant of the root and not the root itself; bind finds it by id
   * like any other child.
   */
  @NonNull
  public final SwipeMenuLayout smlContainer;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView msgDayText;

  @NonNull
  public final ImageView msgTimePointIcon;

  @NonNull
  public final TextView msgTimeText;

  @NonNull
  public final TextView titleText;

  /**
   * Five TextView parameters sit in this list, so an argument put in the wrong place in bind still
   * compiles but shows text in the wrong view; the call must follow this parameter order.
   */
  private ItemCameraMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDeviceDeleteText, @NonNull ConstraintLayout devMsgContent,
      @NonNull ImageView deleteChoiceIcon, @NonNull RoundedImageView goToViewImage,
      @NonNull ConstraintLayout rlItemContainer, @NonNull SwipeMenuLayout smlContainer,
      @NonNull TextView msgText, @NonNull TextView msgDayText, @NonNull ImageView msgTimePointIcon,
      @NonNull TextView msgTimeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnDeviceDeleteText = btnDeviceDeleteText;
    this.devMsgContent = devMsgContent;
    this.deleteChoiceIcon = deleteChoiceIcon;
    this.goToViewImage = goToViewImage;
    this.rlItemContainer = rlItemContainer;
    this.smlContainer = smlContainer;
    this.msgText = msgText;
    this.msgDayText = msgDayText;
    this.msgTimePointIcon = msgTimePointIcon;
    this.msgTimeText = msgTimeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; the addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_camera_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraMessageBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id set to the view that was not found, and control skips the return and
    // goes to the throw at the end of bind.
    missingId: {
      id = R.id.btnDevMsgDelete;
      TextView btnDeviceDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceDeleteText == null) {
        break missingId;
      }

      id = R.id.devMsgContent;
      ConstraintLayout devMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (devMsgContent == null) {
        break missingId;
      }

      id = R.id.ivDelSelect;
      ImageView deleteChoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteChoiceIcon == null) {
        break missingId;
      }

      id = R.id.ivGoToView;
      RoundedImageView goToViewImage = ViewBindings.findChildViewById(rootView, id);
      if (goToViewImage == null) {
        break missingId;
      }

      // ivMsgTimePoint is looked up before rlItemRightContainer because lookups follow
      // alphabetical id order, not the constructor's parameter order.
      id = R.id.ivMsgTimePoint;
      ImageView msgTimePointIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgTimePointIcon == null) {
        break missingId;
      }

      id = R.id.rlItemRightContainer;
      ConstraintLayout rlItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlItemContainer == null) {
        break missingId;
      }

      id = R.id.smlContainer;
      SwipeMenuLayout smlContainer = ViewBindings.findChildViewById(rootView, id);
      if (smlContainer == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.tvMsgDay;
      TextView msgDayText = ViewBindings.findChildViewById(rootView, id);
      if (msgDayText == null) {
        break missingId;
      }

      id = R.id.tvMsgTime;
      TextView msgTimeText = ViewBindings.findChildViewById(rootView, id);
      if (msgTimeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a non-ConstraintLayout root
      // shows up as a ClassCastException after the id checks pass.
      return new ItemCameraMessageBinding((ConstraintLayout) rootView, btnDeviceDeleteText,
          devMsgContent, deleteChoiceIcon, goToViewImage, rlItemContainer, smlContainer, msgText,
          msgDayText, msgTimePointIcon, msgTimeText, titleText);
    }
    // The thrown message joins a fixed prefix with the full resource name of the first id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
