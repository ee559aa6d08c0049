/*
 * Wraps the item_feedback layout, holding a LinearLayout root, a plain View under dt_issue and the
 * issue text view. The inflate overloads create the tree and delegate to bind, which resolves the
 * children in order and fails on the first one missing. Callers keep the returned object and read
 * its public fields.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dtIssue;

  @NonNull
  public final TextView issueContent;

  /**
   * Only bind calls this, so each field is a view already found in the tree.
   */
  private ItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull View dtIssue,
      @NonNull TextView issueContent) {
    this.rootView = rootView;
    this.dtIssue = dtIssue;
    this.issueContent = issueContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so the returned root is the item view, while the parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A missing view breaks out of this block with id still holding that view's id, which the code
    // after it turns into the error message.
    missingId: {
      id = R.id.dt_issue;
      // Found as a plain View, so any widget type under dt_issue is accepted.
      View dtIssue = ViewBindings.findChildViewById(rootView, id);
      if (dtIssue == null) {
        break missingId;
      }

      id = R.id.tvIssueContent;
      TextView issueContent = ViewBindings.findChildViewById(rootView, id);
      if (issueContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemFeedbackBinding((LinearLayout) rootView, dtIssue, issueContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name of the missing id, so the message names the
    // view to add to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
