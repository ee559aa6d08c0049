/*
 * Binds the dialog_need_help layout, a ScrollView root, to a holder of twenty-five child views.
 * They are a send button, three RelativeLayouts, a LinearLayout, three plain Views, an
 * AutoCompleteTextView, seven ImageViews, two RecyclerViews and seven TextViews. inflate creates
 * the tree and passes it to bind, which resolves every child by id in field order before
 * constructing the holder. The first id that cannot be found stops the search and raises a
 * NullPointerException carrying that id's resource name. As a result, every field of a returned
 * holder is set.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class DialogNeedHelpBinding implements ViewBinding {
  /**
   * The ScrollView root is what getRoot returns. contentView is a separate descendant found by id,
   * not the root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FButton btnSend;

  @NonNull
  public final RelativeLayout containerEmail;

  @NonNull
  public final RelativeLayout containerIssue;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final View dtEmail;

  @NonNull
  public final View dtIssue;

  /**
   * This field is an AutoCompleteTextView, so it accepts text input and can show suggestions if an
   * adapter is set on it.
   */
  @NonNull
  public final AutoCompleteTextView etContent;

  @NonNull
  public final ImageView ivClearContent;

  @NonNull
  public final ImageView ivEmailSwitch;

  @NonNull
  public final ImageView ivIssueSwitch;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivNeedMoreHelpLeft;

  @NonNull
  public final ImageView ivNeedMoreHelpRight;

  @NonNull
  public final ImageView ivPhotoAndVideoTopAdd;

  /**
   * Despite its iv prefix, this field is held as a plain View, not an ImageView, so it offers no
   * image methods without a cast.
   */
  @NonNull
  public final View ivView;

  @NonNull
  public final RelativeLayout photoAndVideoTop;

  @NonNull
  public final RecyclerView rvIssue;

  @NonNull
  public final RecyclerView rvPhotoAndView;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvIssueTitle;

  /**
   * This is a separate view from tvIssueTitle with its own id, and both are required by bind.
   */
  @NonNull
  public final TextView tvIssueTitle1;

  @NonNull
  public final TextView tvNeedMoreHelpTitle;

  @NonNull
  public final TextView tvNum;

  /**
   * The constructor is private and is called only from bind after all twenty-five lookups succeed,
   * so no field can hold null.
   */
  private DialogNeedHelpBinding(@NonNull ScrollView rootView, @NonNull FButton btnSend,
      @NonNull RelativeLayout containerEmail, @NonNull RelativeLayout containerIssue,
      @NonNull LinearLayout contentView, @NonNull View dtEmail, @NonNull View dtIssue,
      @NonNull AutoCompleteTextView etContent, @NonNull ImageView ivClearContent,
      @NonNull ImageView ivEmailSwitch, @NonNull ImageView ivIssueSwitch,
      @NonNull ImageView ivLoading, @NonNull ImageView ivNeedMoreHelpLeft,
      @NonNull ImageView ivNeedMoreHelpRight, @NonNull ImageView ivPhotoAndVideoTopAdd,
      @NonNull View ivView, @NonNull RelativeLayout photoAndVideoTop, @NonNull RecyclerView rvIssue,
      @NonNull RecyclerView rvPhotoAndView, @NonNull TextView tvDetailTitle,
      @NonNull TextView tvEmail, @NonNull TextView tvEmailTitle, @NonNull TextView tvIssueTitle,
      @NonNull TextView tvIssueTitle1, @NonNull TextView tvNeedMoreHelpTitle,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.containerEmail = containerEmail;
    this.containerIssue = containerIssue;
    this.contentView = contentView;
    this.dtEmail = dtEmail;
    this.dtIssue = dtIssue;
    this.etContent = etContent;
    this.ivClearContent = ivClearContent;
    this.ivEmailSwitch = ivEmailSwitch;
    this.ivIssueSwitch = ivIssueSwitch;
    this.ivLoading = ivLoading;
    this.ivNeedMoreHelpLeft = ivNeedMoreHelpLeft;
    this.ivNeedMoreHelpRight = ivNeedMoreHelpRight;
    this.ivPhotoAndVideoTopAdd = ivPhotoAndVideoTopAdd;
    this.ivView = ivView;
    this.photoAndVideoTop = photoAndVideoTop;
    this.rvIssue = rvIssue;
    this.rvPhotoAndView = rvPhotoAndView;
    this.tvDetailTitle = tvDetailTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvIssueTitle = tvIssueTitle;
    this.tvIssueTitle1 = tvIssueTitle1;
    this.tvNeedMoreHelpTitle = tvNeedMoreHelpTitle;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, the view to hand to a dialog or parent; every child field is a
    // descendant of it.
    return rootView;
  }

  @NonNull
  public static DialogNeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used: the root gets no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ScrollView itself for bind's cast. With
    // true, inflate would return parent, and the cast would be applied to the parent instead.
    View root = inflater.inflate(R.layout.dialog_need_help, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNeedHelpBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, any lookup that returns null breaks out with id still set, skipping
    // the rest. For example, if dtIssue is missing, id is R.id.dtIssue and the lookups from
    // etContent through tvNum never run.
    missingId: {
      id = R.id.btnSend;
      FButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.containerEmail;
      RelativeLayout containerEmail = ViewBindings.findChildViewById(rootView, id);
      if (containerEmail == null) {
        break missingId;
      }

      id = R.id.containerIssue;
      RelativeLayout containerIssue = ViewBindings.findChildViewById(rootView, id);
      if (containerIssue == null) {
        break missingId;
      }

      // This lookup uses the snake_case id content_view, which maps to the camelCase field
      // contentView.
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // dtEmail and dtIssue are fetched as plain View, so any view class in the layout satisfies
      // these lookups.
      id = R.id.dtEmail;
      View dtEmail = ViewBindings.findChildViewById(rootView, id);
      if (dtEmail == null) {
        break missingId;
      }

      id = R.id.dtIssue;
      View dtIssue = ViewBindings.findChildViewById(rootView, id);
      if (dtIssue == null) {
        break missingId;
      }

      id = R.id.etContent;
      AutoCompleteTextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivClearContent;
      ImageView ivClearContent = ViewBindings.findChildViewById(rootView, id);
      if (ivClearContent == null) {
        break missingId;
      }

      id = R.id.ivEmailSwitch;
      ImageView ivEmailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailSwitch == null) {
        break missingId;
      }

      id = R.id.ivIssueSwitch;
      ImageView ivIssueSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivIssueSwitch == null) {
        break missingId;
      }

      // This id is also snake_case: iv_loading, bound to the field ivLoading.
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivNeedMoreHelpLeft;
      ImageView ivNeedMoreHelpLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedMoreHelpLeft == null) {
        break missingId;
      }

      id = R.id.ivNeedMoreHelpRight;
      ImageView ivNeedMoreHelpRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedMoreHelpRight == null) {
        break missingId;
      }

      id = R.id.ivPhotoAndVideoTopAdd;
      ImageView ivPhotoAndVideoTopAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoAndVideoTopAdd == null) {
        break missingId;
      }

      id = R.id.ivView;
      View ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.photoAndVideoTop;
      RelativeLayout photoAndVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (photoAndVideoTop == null) {
        break missingId;
      }

      id = R.id.rvIssue;
      // Both RecyclerViews are required and looked up in turn; a missing rvIssue stops the search
      // before rvPhotoAndView.
      RecyclerView rvIssue = ViewBindings.findChildViewById(rootView, id);
      if (rvIssue == null) {
        break missingId;
      }

      id = R.id.rvPhotoAndView;
      RecyclerView rvPhotoAndView = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoAndView == null) {
        break missingId;
      }

      id = R.id.tvDetailTitle;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvIssueTitle;
      TextView tvIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitle == null) {
        break missingId;
      }

      id = R.id.tvIssueTitle1;
      TextView tvIssueTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitle1 == null) {
        break missingId;
      }

      id = R.id.tvNeedMoreHelpTitle;
      TextView tvNeedMoreHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMoreHelpTitle == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Many arguments share a
      // type, so swapping two RelativeLayouts or two TextViews would still compile but bind the
      // wrong views.
      return new DialogNeedHelpBinding((ScrollView) rootView, btnSend, containerEmail,
          containerIssue, contentView, dtEmail, dtIssue, etContent, ivClearContent,
          ivEmailSwitch, ivIssueSwitch, ivLoading, ivNeedMoreHelpLeft, ivNeedMoreHelpRight,
          ivPhotoAndVideoTopAdd, ivView, photoAndVideoTop, rvIssue, rvPhotoAndView, tvDetailTitle,
          tvEmail, tvEmailTitle, tvIssueTitle, tvIssueTitle1, tvNeedMoreHelpTitle, tvNum);
    }
    // This line is reached only via break. getResourceName converts the failing id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
