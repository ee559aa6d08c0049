/*
 * Turns the fragment_mine layout into a holder of typed references to its views, which callers use
 * in place of findViewById calls. The inflate overloads create the view tree and pass its root to
 * bind. bind checks seventeen child IDs in a fixed order and either builds the holder or throws an
 * exception naming the first ID it did not find. The holder only keeps references and does not
 * change any view.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

/**
 * Built only through bind, because the constructor is private, so a caller never sees a holder
 * with a null field.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, and the scroll container nsv is one of its descendants, not the
   * root itself.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivInboxUnread;

  @NonNull
  public final ImageView ivSkills;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAppSetting;

  @NonNull
  public final LinearLayout llCloud;

  @NonNull
  public final LinearLayout llClub;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llInbox;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llSkills;

  @NonNull
  public final LinearLayout llThirdSupport;

  /**
   * Found by ID under the root; content placed in the scroll view is reached through the other
   * fields, not through this one.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvFreeTrail;

  @NonNull
  public final TextView tvSkills;

  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCloud,
      @NonNull ImageView ivInboxUnread, @NonNull ImageView ivSkills, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llAppSetting,
      @NonNull LinearLayout llCloud, @NonNull LinearLayout llClub, @NonNull LinearLayout llHelp,
      @NonNull LinearLayout llInbox, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llSkills, @NonNull LinearLayout llThirdSupport,
      @NonNull NestedScrollView nsv, @NonNull TextView tvCloud, @NonNull TextView tvFreeTrail,
      @NonNull TextView tvSkills) {
    this.rootView = rootView;
    this.ivCloud = ivCloud;
    this.ivInboxUnread = ivInboxUnread;
    this.ivSkills = ivSkills;
    this.llAbout = llAbout;
    this.llAccount = llAccount;
    this.llAppSetting = llAppSetting;
    this.llCloud = llCloud;
    this.llClub = llClub;
    this.llHelp = llHelp;
    this.llInbox = llInbox;
    this.llPrivacy = llPrivacy;
    this.llSkills = llSkills;
    this.llThirdSupport = llThirdSupport;
    this.nsv = nsv;
    this.tvCloud = tvCloud;
    this.tvFreeTrail = tvFreeTrail;
    this.tvSkills = tvSkills;
  }

  /**
   * Returns the FrameLayout that bind cast the root to, and this is the view the caller attaches
   * or returns as the fragment's view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the caller owns adding the returned root to a
   * container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the caller's choice is applied on the next lines, while parent
    // still guides how layout parameters are built.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Passing true with a null parent fails at addView, so attachToParent true requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the ID of the missing one is reported.
    int id;
    // Each failed check breaks out of this labelled block and skips the return; id then holds the
    // ID just tried, and because checks run in declaration order, only the first missing one is
    // reported.
    missingId: {
      id = R.id.ivCloud;
      // The lookup's result is cast to the declared type, so a view that has this ID but a
      // different class fails here with ClassCastException rather than reaching the null check.
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.ivInboxUnread;
      ImageView ivInboxUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivInboxUnread == null) {
        break missingId;
      }

      id = R.id.ivSkills;
      ImageView ivSkills = ViewBindings.findChildViewById(rootView, id);
      if (ivSkills == null) {
        break missingId;
      }

      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llAccount;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llAppSetting;
      LinearLayout llAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (llAppSetting == null) {
        break missingId;
      }

      id = R.id.llCloud;
      LinearLayout llCloud = ViewBindings.findChildViewById(rootView, id);
      if (llCloud == null) {
        break missingId;
      }

      id = R.id.llClub;
      LinearLayout llClub = ViewBindings.findChildViewById(rootView, id);
      if (llClub == null) {
        break missingId;
      }

      id = R.id.llHelp;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.llInbox;
      LinearLayout llInbox = ViewBindings.findChildViewById(rootView, id);
      if (llInbox == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llSkills;
      LinearLayout llSkills = ViewBindings.findChildViewById(rootView, id);
      if (llSkills == null) {
        break missingId;
      }

      id = R.id.llThirdSupport;
      LinearLayout llThirdSupport = ViewBindings.findChildViewById(rootView, id);
      if (llThirdSupport == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tvCloud;
      TextView tvCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tvFreeTrail;
      TextView tvFreeTrail = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrail == null) {
        break missingId;
      }

      id = R.id.tvSkills;
      TextView tvSkills = ViewBindings.findChildViewById(rootView, id);
      if (tvSkills == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all seventeen lookups pass, so a root of
      // another type fails with ClassCastException and not with the missing-view message.
      return new FragmentMineBinding((FrameLayout) rootView, ivCloud, ivInboxUnread, ivSkills,
          llAbout, llAccount, llAppSetting, llCloud, llClub, llHelp, llInbox, llPrivacy, llSkills,
          llThirdSupport, nsv, tvCloud, tvFreeTrail, tvSkills);
    }
    // getResourceName returns the full package, type and entry name; for example, if ivCloud and
    // ivInboxUnread are found but ivSkills is not, the message ends with that ID's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
