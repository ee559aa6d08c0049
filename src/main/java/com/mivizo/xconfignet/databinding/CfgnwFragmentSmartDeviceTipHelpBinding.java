/*
 * Binds the cfgnw_fragment_smart_device_tip_help layout, whose root is a ScrollView holding three
 * text views, three ShapeableImageViews and a next button. inflate builds the view tree and passes
 * it to bind, which looks each child up by ID, then hands the results to the private constructor
 * that stores them in final fields. The first child not found makes bind throw a
 * NullPointerException that names its resource, so no partly filled instance can exist.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CfgnwFragmentSmartDeviceTipHelpBinding implements ViewBinding {
  /**
   * The scrolling root; getRoot returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cfgnwSmartDeviceTipHelpContent;

  @NonNull
  public final TextView cfgnwSmartDeviceTipHelpContent1;

  @NonNull
  public final TextView cfgnwSmartDeviceTipHelpContent2;

  /**
   * The three icons share one view type. Each is matched only by its own ID, so swapping their IDs
   * in the layout would silently swap which field points where.
   */
  @NonNull
  public final ShapeableImageView cfgnwSmartDeviceTipHelpIcon;

  @NonNull
  public final ShapeableImageView cfgnwSmartDeviceTipHelpIcon1;

  @NonNull
  public final ShapeableImageView cfgnwSmartDeviceTipHelpIcon2;

  @NonNull
  public final Button cfgnwSmartDeviceTipHelpNextBtn;

  private CfgnwFragmentSmartDeviceTipHelpBinding(@NonNull ScrollView rootView,
      @NonNull TextView cfgnwSmartDeviceTipHelpContent,
      @NonNull TextView cfgnwSmartDeviceTipHelpContent1,
      @NonNull TextView cfgnwSmartDeviceTipHelpContent2,
      @NonNull ShapeableImageView cfgnwSmartDeviceTipHelpIcon,
      @NonNull ShapeableImageView cfgnwSmartDeviceTipHelpIcon1,
      @NonNull ShapeableImageView cfgnwSmartDeviceTipHelpIcon2,
      @NonNull Button cfgnwSmartDeviceTipHelpNextBtn) {
    this.rootView = rootView;
    this.cfgnwSmartDeviceTipHelpContent = cfgnwSmartDeviceTipHelpContent;
    this.cfgnwSmartDeviceTipHelpContent1 = cfgnwSmartDeviceTipHelpContent1;
    this.cfgnwSmartDeviceTipHelpContent2 = cfgnwSmartDeviceTipHelpContent2;
    this.cfgnwSmartDeviceTipHelpIcon = cfgnwSmartDeviceTipHelpIcon;
    this.cfgnwSmartDeviceTipHelpIcon1 = cfgnwSmartDeviceTipHelpIcon1;
    this.cfgnwSmartDeviceTipHelpIcon2 = cfgnwSmartDeviceTipHelpIcon2;
    this.cfgnwSmartDeviceTipHelpNextBtn = cfgnwSmartDeviceTipHelpNextBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentSmartDeviceTipHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentSmartDeviceTipHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params for parent without
    // adding it. The addView that follows attaches it only when asked, and it fails on a null
    // parent.
    View root = inflater.inflate(R.layout.cfgnw_fragment_smart_device_tip_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentSmartDeviceTipHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order contents, icons, then the button. With several views absent, the
    // error reports the earliest in that order; for example, lacking both content_2 and icon_1
    // reports content_2.
    missingId: {
      id = R.id.cfgnw_smart_device_tip_help_content;
      TextView cfgnwSmartDeviceTipHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartDeviceTipHelpContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_device_tip_help_content_1;
      TextView cfgnwSmartDeviceTipHelpContent1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartDeviceTipHelpContent1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_device_tip_help_content_2;
      TextView cfgnwSmartDeviceTipHelpContent2 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartDeviceTipHelpContent2 == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_device_tip_help_icon;
      // findChildViewById searches below rootView, so an ID carried by rootView itself would not
      // satisfy this lookup.
      ShapeableImageView cfgnwSmartDeviceTipHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartDeviceTipHelpIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_device_tip_help_icon_1;
      ShapeableImageView cfgnwSmartDeviceTipHelpIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartDeviceTipHelpIcon1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_device_tip_help_icon_2;
      ShapeableImageView cfgnwSmartDeviceTipHelpIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartDeviceTipHelpIcon2 == null) {
        break missingId;
      }

      id = R.id.cfgnw_smart_device_tip_help_next_btn;
      Button cfgnwSmartDeviceTipHelpNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwSmartDeviceTipHelpNextBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ScrollView, even when all
      // seven children were found.
      return new CfgnwFragmentSmartDeviceTipHelpBinding((ScrollView) rootView,
          cfgnwSmartDeviceTipHelpContent, cfgnwSmartDeviceTipHelpContent1,
          cfgnwSmartDeviceTipHelpContent2, cfgnwSmartDeviceTipHelpIcon,
          cfgnwSmartDeviceTipHelpIcon1, cfgnwSmartDeviceTipHelpIcon2, cfgnwSmartDeviceTipHelpNextBtn);
    }
    // Only reached through a break, so id is the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
