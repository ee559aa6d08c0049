/*
 * Holds typed references into the menu_bar view tree: a RelativeLayout root, a ConstraintLayout
 * title container, five ImageViews, two TextViews and a plain View. Both inflate overloads end in
 * bind, which searches the root for all nine ids in a fixed order. It returns a binding only if
 * every id is present, so all public fields are non-null afterwards. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class MenuBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Filled from the id ivRight1, next to rightIcon, which is filled from ivRight.
   */
  @NonNull
  public final ImageView secondRightIcon;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ImageView titleRightIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so any view class at vSettingComponentBg is accepted.
   */
  @NonNull
  public final View settingComponentBg;

  private MenuBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout titleContainer, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull ImageView secondRightIcon,
      @NonNull ImageView titleIcon, @NonNull ImageView titleRightIcon,
      @NonNull TextView rightText, @NonNull TextView titleText, @NonNull View settingComponentBg) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.secondRightIcon = secondRightIcon;
    this.titleIcon = titleIcon;
    this.titleRightIcon = titleRightIcon;
    this.rightText = rightText;
    this.titleText = titleText;
    this.settingComponentBg = settingComponentBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the menu bar's own root, not parent; bind casts that root
    // to RelativeLayout.
    View root = inflater.inflate(R.layout.menu_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Lookup order decides which id the error names. With ivTitle and tvRight both absent, the
      // break after ivTitle fires first and the message names ivTitle. A view of the wrong class
      // at any id throws ClassCastException instead.
      id = R.id.containerTitle;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // ivRight1 is searched after ivRight, so when both are absent only ivRight is reported.
      id = R.id.ivRight1;
      ImageView secondRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondRightIcon == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.ivTitleRightIcon;
      ImageView titleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIcon == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means all nine ids resolved.
      id = R.id.vSettingComponentBg;
      View settingComponentBg = ViewBindings.findChildViewById(rootView, id);
      if (settingComponentBg == null) {
        break missingId;
      }

      // Several parameters share the type ImageView or TextView, so swapping two in this call
      // still compiles but wires the wrong views. The root must be a RelativeLayout or the cast
      // throws.
      return new MenuBarBinding((RelativeLayout) rootView, titleContainer, leftIcon, rightIcon,
          secondRightIcon, titleIcon, titleRightIcon, rightText, titleText, settingComponentBg);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/ivTitle, so the
    // message names the absent view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
