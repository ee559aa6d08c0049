/*
 * Gives typed access to the ScrollView root of cfgnw_fragment_create_qrcode and to seven views
 * inside it: three text views, two image views, a ConstraintLayout and a button. Inflation and
 * binding are split. The inflate overloads only create the tree and, when asked, attach it, then
 * delegate to bind. bind resolves every child in a fixed order and builds the binding only after
 * all seven are found. A missing view stops the process with a NullPointerException that names it,
 * so a returned binding always has every field non-null.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

public final class CfgnwFragmentCreateQrcodeBinding implements ViewBinding {
  /**
   * getRoot returns this field. Because bind casts the root to ScrollView, calling bind on a tree
   * with another root type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cfgnwFragmentCreateQrcodeContent;

  @NonNull
  public final TextView cfgnwFragmentCreateQrcodeContent1;

  @NonNull
  public final ImageView cfgnwFragmentCreateQrcodeFrame;

  @NonNull
  public final ImageView cfgnwFragmentCreateQrcodeFrameFull;

  /**
   * findChildViewById returns its generic type unchecked, so the view under this ID must really be
   * a ConstraintLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cfgnwFragmentCreateQrcodeFrameFullContainer;

  @NonNull
  public final TextView cfgnwFragmentCreateQrcodeHelpLink;

  @NonNull
  public final Button cfgnwFragmentCreateQrcodeNextBtn;

  private CfgnwFragmentCreateQrcodeBinding(@NonNull ScrollView rootView,
      @NonNull TextView cfgnwFragmentCreateQrcodeContent,
      @NonNull TextView cfgnwFragmentCreateQrcodeContent1,
      @NonNull ImageView cfgnwFragmentCreateQrcodeFrame,
      @NonNull ImageView cfgnwFragmentCreateQrcodeFrameFull,
      @NonNull ConstraintLayout cfgnwFragmentCreateQrcodeFrameFullContainer,
      @NonNull TextView cfgnwFragmentCreateQrcodeHelpLink,
      @NonNull Button cfgnwFragmentCreateQrcodeNextBtn) {
    this.rootView = rootView;
    this.cfgnwFragmentCreateQrcodeContent = cfgnwFragmentCreateQrcodeContent;
    this.cfgnwFragmentCreateQrcodeContent1 = cfgnwFragmentCreateQrcodeContent1;
    this.cfgnwFragmentCreateQrcodeFrame = cfgnwFragmentCreateQrcodeFrame;
    this.cfgnwFragmentCreateQrcodeFrameFull = cfgnwFragmentCreateQrcodeFrameFull;
    this.cfgnwFragmentCreateQrcodeFrameFullContainer = cfgnwFragmentCreateQrcodeFrameFullContainer;
    this.cfgnwFragmentCreateQrcodeHelpLink = cfgnwFragmentCreateQrcodeHelpLink;
    this.cfgnwFragmentCreateQrcodeNextBtn = cfgnwFragmentCreateQrcodeNextBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentCreateQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form is for callers with no container. The root is left unattached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentCreateQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams here; the inflater never attaches. addView below
    // does the attaching, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cfgnw_fragment_create_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentCreateQrcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order content, content_1, frame, frame_full, container, help link, next
    // button. The first null breaks out with id still set to that view's ID. Example: if the first
    // three are found and frame_full is missing, id stays
    // R.id.cfgnw_fragment_create_qrcode_frame_full, the last three lookups are skipped, and the
    // message names that resource.
    missingId: {
      id = R.id.cfgnw_fragment_create_qrcode_content;
      TextView cfgnwFragmentCreateQrcodeContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentCreateQrcodeContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_create_qrcode_content_1;
      TextView cfgnwFragmentCreateQrcodeContent1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentCreateQrcodeContent1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_create_qrcode_frame;
      ImageView cfgnwFragmentCreateQrcodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentCreateQrcodeFrame == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_create_qrcode_frame_full;
      ImageView cfgnwFragmentCreateQrcodeFrameFull = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentCreateQrcodeFrameFull == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_create_qrcode_frame_full_container;
      ConstraintLayout cfgnwFragmentCreateQrcodeFrameFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentCreateQrcodeFrameFullContainer == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_create_qrcode_help_link;
      TextView cfgnwFragmentCreateQrcodeHelpLink = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentCreateQrcodeHelpLink == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_create_qrcode_next_btn;
      Button cfgnwFragmentCreateQrcodeNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentCreateQrcodeNextBtn == null) {
        break missingId;
      }

      return new CfgnwFragmentCreateQrcodeBinding((ScrollView) rootView,
          cfgnwFragmentCreateQrcodeContent, cfgnwFragmentCreateQrcodeContent1,
          cfgnwFragmentCreateQrcodeFrame, cfgnwFragmentCreateQrcodeFrameFull,
          cfgnwFragmentCreateQrcodeFrameFullContainer, cfgnwFragmentCreateQrcodeHelpLink,
          cfgnwFragmentCreateQrcodeNextBtn);
    }
    // This point is reached only through a break, so id is always the missing view's ID.
    // getResourceName turns that integer into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
