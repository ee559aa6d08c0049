/*
 * Holds typed references to the ConstraintLayout root of the cfgnw_fragment_create_code_help
 * layout and to four views inside it: two text views, a shapeable image view and a button. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves each child by ID and
 * calls the private constructor only when all four are found, so no caller ever gets a partly
 * filled binding. The fields are final and set once, and getRoot returns the same root every time.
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

public final class CfgnwFragmentCreateCodeHelpBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the root to ConstraintLayout, so binding a tree whose
   * top element is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cfgnwCreateCodeHelpContent;

  @NonNull
  public final TextView cfgnwCreateCodeHelpContent1;

  @NonNull
  public final ShapeableImageView cfgnwCreateCodeHelpIcon;

  @NonNull
  public final Button cfgnwCreateCodeHelpNextBtn;

  private CfgnwFragmentCreateCodeHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cfgnwCreateCodeHelpContent, @NonNull TextView cfgnwCreateCodeHelpContent1,
      @NonNull ShapeableImageView cfgnwCreateCodeHelpIcon,
      @NonNull Button cfgnwCreateCodeHelpNextBtn) {
    this.rootView = rootView;
    this.cfgnwCreateCodeHelpContent = cfgnwCreateCodeHelpContent;
    this.cfgnwCreateCodeHelpContent1 = cfgnwCreateCodeHelpContent1;
    this.cfgnwCreateCodeHelpIcon = cfgnwCreateCodeHelpIcon;
    this.cfgnwCreateCodeHelpNextBtn = cfgnwCreateCodeHelpNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentCreateCodeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached, and its XML layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentCreateCodeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // separately below, so when attachToParent is true the parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.cfgnw_fragment_create_code_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentCreateCodeHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID to id before the null check, so when a break leaves the block, id
    // holds the ID of the first missing view. Example: if both content views are found but the
    // icon is absent, id stays R.id.cfgnw_create_code_help_icon. The next button is then never
    // looked up, and the exception names the icon's resource.
    missingId: {
      id = R.id.cfgnw_create_code_help_content;
      TextView cfgnwCreateCodeHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwCreateCodeHelpContent == null) {
        break missingId;
      }

      id = R.id.cfgnw_create_code_help_content_1;
      TextView cfgnwCreateCodeHelpContent1 = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwCreateCodeHelpContent1 == null) {
        break missingId;
      }

      id = R.id.cfgnw_create_code_help_icon;
      ShapeableImageView cfgnwCreateCodeHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwCreateCodeHelpIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_create_code_help_next_btn;
      Button cfgnwCreateCodeHelpNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwCreateCodeHelpNextBtn == null) {
        break missingId;
      }

      return new CfgnwFragmentCreateCodeHelpBinding((ConstraintLayout) rootView,
          cfgnwCreateCodeHelpContent, cfgnwCreateCodeHelpContent1, cfgnwCreateCodeHelpIcon,
          cfgnwCreateCodeHelpNextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
