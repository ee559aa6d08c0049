/*
 * Binds the ConstraintLayout root of cfgnw_fragment_device_tip_help to four typed children: two
 * text views, a shapeable image view and a button. The inflate overloads create the tree and call
 * bind. bind resolves every child and calls the private constructor only when all are present, so
 * every field of a returned binding is non-null. A missing child ends binding with a
 * NullPointerException that carries its resource name.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CfgnwFragmentDeviceTipHelpBinding implements ViewBinding {
  /**
   * getRoot returns this field. The cast in bind means the layout's top element must be a
   * ConstraintLayout, or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cfgnwDeviceTipHelpContent;

  @NonNull
  public final TextView cfgnwDeviceTipHelpContent1;

  @NonNull
  public final ShapeableImageView cfgnwDeviceTipHelpIcon;

  @NonNull
  public final Button cfgnwDeviceTipHelpNextBtn;

  private CfgnwFragmentDeviceTipHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cfgnwDeviceTipHelpContent, @NonNull TextView cfgnwDeviceTipHelpContent1,
      @NonNull ShapeableImageView cfgnwDeviceTipHelpIcon,
      @NonNull Button cfgnwDeviceTipHelpNextBtn) {
    this.rootView = rootView;
    this.cfgnwDeviceTipHelpContent = cfgnwDeviceTipHelpContent;
    this.cfgnwDeviceTipHelpContent1 = cfgnwDeviceTipHelpContent1;
    this.cfgnwDeviceTipHelpIcon = cfgnwDeviceTipHelpIcon;
    this.cfgnwDeviceTipHelpNextBtn = cfgnwDeviceTipHelpNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentDeviceTipHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's XML layout_ attributes get no LayoutParams
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentDeviceTipHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it. So a true attachToParent with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cfgnw_fragment_device_tip_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentDeviceTipHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run content, content_1, icon, next button. The first null breaks out with id still
    // naming it. Example: if only the next button is missing, the first three lookups succeed and
    // id ends as R.id.cfgnw_device_tip_help_next_btn.
    missingId: {
      id = R.id.cfgnw_device_tip_help_content;
      TextView cfgnwDeviceTipHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceTipHelpContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_tip_help_content_1;
      TextView cfgnwDeviceTipHelpContent1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceTipHelpContent1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_tip_help_icon;
      ShapeableImageView cfgnwDeviceTipHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceTipHelpIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_tip_help_next_btn;
      Button cfgnwDeviceTipHelpNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceTipHelpNextBtn == null) {
        break missingId;
      }

      return new CfgnwFragmentDeviceTipHelpBinding((ConstraintLayout) rootView,
          cfgnwDeviceTipHelpContent, cfgnwDeviceTipHelpContent1, cfgnwDeviceTipHelpIcon,
          cfgnwDeviceTipHelpNextBtn);
    }
    // This point is reached only by a break, so id is the missing view's ID, turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
