/*
 * Wraps an inflated item_message_empty row, a RelativeLayout root with one required content
 * TextView. The inflate overloads inflate without attaching, optionally add the root to parent,
 * and then call bind.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemMessageEmptyBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView contentText;

  private ItemMessageEmptyBinding(RelativeLayout rootView, TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_empty, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageEmptyBinding bind(@NonNull View rootView) {
    // The single lookup uses the ID constant directly, so no labeled block or id variable is
    // needed to report which view is missing.
    TextView contentText = ViewBindings.findChildViewById(rootView, R.id.tvContent);
    if (contentText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvContent);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds, so a missing tvContent is reported before a
    // wrong root type would be.
    return new ItemMessageEmptyBinding((RelativeLayout) rootView, contentText);
  }
}
