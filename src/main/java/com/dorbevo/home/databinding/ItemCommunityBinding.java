package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

/**
 * Binds the community list item, which holds a club container, the club name text and a title
 * text. Both inflate overloads hand the new root to bind. bind finds the three children by id, in
 * the order llClub, title, tvClubName, and throws with the first id it cannot find.
 */
public final class ItemCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clubLayout;

  @NonNull
  public final TextView clubNameText;

  @NonNull
  public final TextView titleText;

  /**
   * titleText and clubNameText are both TextViews, so if bind passed them in the wrong order it
   * would still compile and show each string in the other's view.
   */
  private ItemCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clubLayout, @NonNull TextView clubNameText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.clubLayout = clubLayout;
    this.clubNameText = clubNameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params only; attaching happens below, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the failing id out of the block to the throw, so a missing llClub is
    // reported without the two texts being looked up.
    missingId: {
      id = R.id.llClub;
      LinearLayout clubLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView clubNameText = ViewBindings.findChildViewById(rootView, id);
      if (clubNameText == null) {
        break missingId;
      }

      // The lookup order puts title before tvClubName, but the constructor expects clubNameText
      // before titleText, and this call follows the constructor.
      return new ItemCommunityBinding((ConstraintLayout) rootView, clubLayout, clubNameText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
