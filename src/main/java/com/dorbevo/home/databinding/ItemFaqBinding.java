/*
 * Wraps the item_faq layout so callers reach its question title and content text views as typed
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and passes
 * it to bind, which finds both children and creates the instance. bind can also be called on its
 * own for a tree inflated elsewhere, such as a recycled row.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView queContent;

  @NonNull
  public final TextView queTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private ItemFaqBinding(@NonNull ConstraintLayout rootView, @NonNull TextView queContent,
      @NonNull TextView queTitle) {
    this.rootView = rootView;
    this.queContent = queContent;
    this.queTitle = queTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching is left to the next step
    // so the inflated item root is returned rather than the parent.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found;
    // e.g. with tvQueContent present and tvQueTitle absent, id ends as R.id.tvQueTitle.
    missingId: {
      id = R.id.tvQueContent;
      TextView queContent = ViewBindings.findChildViewById(rootView, id);
      if (queContent == null) {
        break missingId;
      }

      id = R.id.tvQueTitle;
      TextView queTitle = ViewBindings.findChildViewById(rootView, id);
      if (queTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here, after both lookups pass.
      return new ItemFaqBinding((ConstraintLayout) rootView, queContent, queTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
