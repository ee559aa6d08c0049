/*
 * Wraps an inflated item_message row with a RelativeLayout root, two icons (next and unread) and
 * two TextViews for content and unread count. Either inflate overload inflates without attaching,
 * optionally adds the root to parent, then calls bind. bind resolves the children in a fixed order
 * and throws on the first one missing, so a binding never holds null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemMessageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView nextIcon;

  public final ImageView unreadIcon;

  public final TextView contentText;

  public final TextView unreadCountText;

  private ItemMessageBinding(RelativeLayout rootView, ImageView nextIcon, ImageView unreadIcon,
      TextView contentText, TextView unreadCountText) {
    this.rootView = rootView;
    this.nextIcon = nextIcon;
    this.unreadIcon = unreadIcon;
    this.contentText = contentText;
    this.unreadCountText = unreadCountText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every break skips the return, and id still holds the ID just searched, so the throw names
    // the exact view that was absent.
    missingId: {
      id = R.id.ivNext;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.ivUnread;
      ImageView unreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (unreadIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Last lookup; if the three earlier views exist but this one does not, the message names
      // tvUnreadCount.
      id = R.id.tvUnreadCount;
      TextView unreadCountText = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountText == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed and throws ClassCastException for a
      // root that is not a RelativeLayout.
      return new ItemMessageBinding((RelativeLayout) rootView, nextIcon, unreadIcon, contentText,
          unreadCountText);
    }
    // The message carries the full package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
