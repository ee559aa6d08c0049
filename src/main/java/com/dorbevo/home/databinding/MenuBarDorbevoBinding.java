/*
 * Binds the seven id-bearing children of the menu_bar_dorbevo layout to typed final fields, so
 * callers get each view without repeated findViewById calls. Callers either use inflate, which
 * builds the layout and hands its root to bind, or call bind on a view tree they already have.
 * bind looks up each id in a fixed order. It either builds the binding through the private
 * constructor or throws an error naming the first id it could not find. A built instance holds
 * only the views it was given.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

/**
 * Holds the views of R.layout.menu_bar_dorbevo. etTitle is an EditText, so the layout must declare
 * an EditText under that id.
 */
public final class MenuBarDorbevoBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the view it receives to RelativeLayout, so the layout's
   * top element must be a RelativeLayout or a subclass.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivHomeToggle;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can come only from bind, which has already checked that every view is
   * non-null.
   */
  private MenuBarDorbevoBinding(@NonNull RelativeLayout root, @NonNull EditText etTitle,
      @NonNull ImageView ivHomeToggle, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivTitle, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.root = root;
    this.etTitle = etTitle;
    this.ivHomeToggle = ivHomeToggle;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTitle = ivTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuBarDorbevoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBarDorbevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false stops the
    // inflater from attaching the view; attaching, when asked for, happens just below.
    View root = inflater.inflate(R.layout.menu_bar_dorbevo, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under the right id but with a different class fails with ClassCastException on
   * assignment rather than with the missing-view error.
   */
  @NonNull
  public static MenuBarDorbevoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.etTitle;
      // findChildViewById searches below rootView, so the root's own id is not matched here.
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivHomeToggle;
      ImageView ivHomeToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeToggle == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new MenuBarDorbevoBinding((RelativeLayout) rootView, etTitle, ivHomeToggle, ivLeft,
          ivRight, ivTitle, tvRight, tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup: if only ivRight were
    // missing, etTitle, ivHomeToggle and ivLeft pass, id is R.id.ivRight, and the message ends
    // with its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
