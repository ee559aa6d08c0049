/*
 * Binds a four-slot layout in which each index 0 to 3 has its own container, push view and text,
 * battery, cover, mantle and play images, media-player view and name label, plus two guidelines.
 * inflate builds the view tree from fragment_multi_live and passes its root to bind. bind looks up
 * every required child by id in a fixed order. It then either hands all of them to the private
 * constructor or throws on the first one it cannot find. The resulting object holds only final
 * references, so callers reach the views through its public fields.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

/**
 * Instances come only from bind, since the constructor is private, and no field is reassigned
 * afterwards, so a binding keeps the exact views it was built with.
 */
public final class FragmentMultiLiveBinding implements ViewBinding {
  /**
   * The root is not looked up by id like the other fields; bind casts whatever view it was given
   * to ConstraintLayout and stores it here for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind; the same holds for the
   * other three entries of this group.
   */
  @NonNull
  public final View conatainerPush0;

  @NonNull
  public final View conatainerPush1;

  @NonNull
  public final View conatainerPush2;

  @NonNull
  public final View conatainerPush3;

  /**
   * Per-slot containers 0 to 3; a view with one of these ids that is not a ConstraintLayout makes
   * bind fail with ClassCastException at the assignment instead of with the missing-view error.
   */
  @NonNull
  public final ConstraintLayout container0;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final ConstraintLayout container3;

  /**
   * Required like every other child, so bind throws if the layout lacks either guideline.
   */
  @NonNull
  public final Guideline guidelineCenterHorizontal;

  @NonNull
  public final Guideline guidelineCenterVertival;

  /**
   * Battery, cover, mantle and play images each come in four, one per slot index, and bind
   * requires all sixteen, so no slot can be dropped from the layout on its own.
   */
  @NonNull
  public final ImageView ivBattery0;

  @NonNull
  public final ImageView ivBattery1;

  @NonNull
  public final ImageView ivBattery2;

  @NonNull
  public final ImageView ivBattery3;

  @NonNull
  public final ImageView ivCover0;

  @NonNull
  public final ImageView ivCover1;

  @NonNull
  public final ImageView ivCover2;

  @NonNull
  public final ImageView ivCover3;

  @NonNull
  public final ImageView ivMantle0;

  @NonNull
  public final ImageView ivMantle1;

  @NonNull
  public final ImageView ivMantle2;

  @NonNull
  public final ImageView ivMantle3;

  @NonNull
  public final ImageView ivPlay0;

  @NonNull
  public final ImageView ivPlay1;

  @NonNull
  public final ImageView ivPlay2;

  @NonNull
  public final ImageView ivPlay3;

  /**
   * These are typed as DorbevoMediaPlayer. The views with these ids must be that class or a
   * subclass, or bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final DorbevoMediaPlayer player0;

  @NonNull
  public final DorbevoMediaPlayer player1;

  @NonNull
  public final DorbevoMediaPlayer player2;

  @NonNull
  public final DorbevoMediaPlayer player3;

  /**
   * Name and push texts are looked up last, so if any earlier view is absent these ids are never
   * searched at all.
   */
  @NonNull
  public final TextView tvName0;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvPush0;

  @NonNull
  public final TextView tvPush1;

  @NonNull
  public final TextView tvPush2;

  @NonNull
  public final TextView tvPush3;

  private FragmentMultiLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull View conatainerPush0, @NonNull View conatainerPush1, @NonNull View conatainerPush2,
      @NonNull View conatainerPush3, @NonNull ConstraintLayout container0,
      @NonNull ConstraintLayout container1, @NonNull ConstraintLayout container2,
      @NonNull ConstraintLayout container3, @NonNull Guideline guidelineCenterHorizontal,
      @NonNull Guideline guidelineCenterVertival, @NonNull ImageView ivBattery0,
      @NonNull ImageView ivBattery1, @NonNull ImageView ivBattery2, @NonNull ImageView ivBattery3,
      @NonNull ImageView ivCover0, @NonNull ImageView ivCover1, @NonNull ImageView ivCover2,
      @NonNull ImageView ivCover3, @NonNull ImageView ivMantle0, @NonNull ImageView ivMantle1,
      @NonNull ImageView ivMantle2, @NonNull ImageView ivMantle3, @NonNull ImageView ivPlay0,
      @NonNull ImageView ivPlay1, @NonNull ImageView ivPlay2, @NonNull ImageView ivPlay3,
      @NonNull DorbevoMediaPlayer player0, @NonNull DorbevoMediaPlayer player1,
      @NonNull DorbevoMediaPlayer player2, @NonNull DorbevoMediaPlayer player3,
      @NonNull TextView tvName0, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3, @NonNull TextView tvPush0, @NonNull TextView tvPush1,
      @NonNull TextView tvPush2, @NonNull TextView tvPush3) {
    this.rootView = rootView;
    this.conatainerPush0 = conatainerPush0;
    this.conatainerPush1 = conatainerPush1;
    this.conatainerPush2 = conatainerPush2;
    this.conatainerPush3 = conatainerPush3;
    this.container0 = container0;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.guidelineCenterHorizontal = guidelineCenterHorizontal;
    this.guidelineCenterVertival = guidelineCenterVertival;
    this.ivBattery0 = ivBattery0;
    this.ivBattery1 = ivBattery1;
    this.ivBattery2 = ivBattery2;
    this.ivBattery3 = ivBattery3;
    this.ivCover0 = ivCover0;
    this.ivCover1 = ivCover1;
    this.ivCover2 = ivCover2;
    this.ivCover3 = ivCover3;
    this.ivMantle0 = ivMantle0;
    this.ivMantle1 = ivMantle1;
    this.ivMantle2 = ivMantle2;
    this.ivMantle3 = ivMantle3;
    this.ivPlay0 = ivPlay0;
    this.ivPlay1 = ivPlay1;
    this.ivPlay2 = ivPlay2;
    this.ivPlay3 = ivPlay3;
    this.player0 = player0;
    this.player1 = player1;
    this.player2 = player2;
    this.player3 = player3;
    this.tvName0 = tvName0;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvPush0 = tvPush0;
    this.tvPush1 = tvPush1;
    this.tvPush2 = tvPush2;
    this.tvPush3 = tvPush3;
  }

  /**
   * Returns the view handed to bind, which for inflate is the freshly inflated root, not the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params and the view
   * is attached nowhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMultiLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the layout's own root rather than
    // parent, while a non-null parent is still used to build the root's layout params; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_multi_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only once the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMultiLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block can only be left through break, because its last statement returns; the label and
    // the String local below share the name missingId without clashing, as Java keeps labels and
    // variables apart.
    missingId: {
      // Lookups run in this fixed order, and id always holds the id being checked when break
      // fires; with both ivCover2 and tvName0 absent, the message names ivCover2, the earlier one.
      id = R.id.conatainerPush0;
      // findChildViewById searches the views below rootView rather than matching rootView itself,
      // and yields null when none of them has the id.
      View conatainerPush0 = ViewBindings.findChildViewById(rootView, id);
      if (conatainerPush0 == null) {
        break missingId;
      }

      id = R.id.conatainerPush1;
      View conatainerPush1 = ViewBindings.findChildViewById(rootView, id);
      if (conatainerPush1 == null) {
        break missingId;
      }

      id = R.id.conatainerPush2;
      View conatainerPush2 = ViewBindings.findChildViewById(rootView, id);
      if (conatainerPush2 == null) {
        break missingId;
      }

      id = R.id.conatainerPush3;
      View conatainerPush3 = ViewBindings.findChildViewById(rootView, id);
      if (conatainerPush3 == null) {
        break missingId;
      }

      id = R.id.container0;
      ConstraintLayout container0 = ViewBindings.findChildViewById(rootView, id);
      if (container0 == null) {
        break missingId;
      }

      id = R.id.container1;
      ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      ConstraintLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.guidelineCenterHorizontal;
      Guideline guidelineCenterHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineCenterVertival;
      Guideline guidelineCenterVertival = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertival == null) {
        break missingId;
      }

      id = R.id.ivBattery0;
      ImageView ivBattery0 = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery0 == null) {
        break missingId;
      }

      id = R.id.ivBattery1;
      ImageView ivBattery1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery1 == null) {
        break missingId;
      }

      id = R.id.ivBattery2;
      ImageView ivBattery2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery2 == null) {
        break missingId;
      }

      id = R.id.ivBattery3;
      ImageView ivBattery3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery3 == null) {
        break missingId;
      }

      id = R.id.ivCover0;
      ImageView ivCover0 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover0 == null) {
        break missingId;
      }

      id = R.id.ivCover1;
      ImageView ivCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = R.id.ivCover2;
      ImageView ivCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = R.id.ivCover3;
      ImageView ivCover3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover3 == null) {
        break missingId;
      }

      id = R.id.ivMantle0;
      ImageView ivMantle0 = ViewBindings.findChildViewById(rootView, id);
      if (ivMantle0 == null) {
        break missingId;
      }

      id = R.id.ivMantle1;
      ImageView ivMantle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMantle1 == null) {
        break missingId;
      }

      id = R.id.ivMantle2;
      ImageView ivMantle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMantle2 == null) {
        break missingId;
      }

      id = R.id.ivMantle3;
      ImageView ivMantle3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMantle3 == null) {
        break missingId;
      }

      id = R.id.ivPlay0;
      ImageView ivPlay0 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay0 == null) {
        break missingId;
      }

      id = R.id.ivPlay1;
      ImageView ivPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay1 == null) {
        break missingId;
      }

      id = R.id.ivPlay2;
      ImageView ivPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay2 == null) {
        break missingId;
      }

      id = R.id.ivPlay3;
      ImageView ivPlay3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay3 == null) {
        break missingId;
      }

      id = R.id.player0;
      DorbevoMediaPlayer player0 = ViewBindings.findChildViewById(rootView, id);
      if (player0 == null) {
        break missingId;
      }

      id = R.id.player1;
      DorbevoMediaPlayer player1 = ViewBindings.findChildViewById(rootView, id);
      if (player1 == null) {
        break missingId;
      }

      id = R.id.player2;
      DorbevoMediaPlayer player2 = ViewBindings.findChildViewById(rootView, id);
      if (player2 == null) {
        break missingId;
      }

      id = R.id.player3;
      DorbevoMediaPlayer player3 = ViewBindings.findChildViewById(rootView, id);
      if (player3 == null) {
        break missingId;
      }

      id = R.id.tvName0;
      TextView tvName0 = ViewBindings.findChildViewById(rootView, id);
      if (tvName0 == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvName3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tvPush0;
      TextView tvPush0 = ViewBindings.findChildViewById(rootView, id);
      if (tvPush0 == null) {
        break missingId;
      }

      id = R.id.tvPush1;
      TextView tvPush1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPush1 == null) {
        break missingId;
      }

      id = R.id.tvPush2;
      TextView tvPush2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPush2 == null) {
        break missingId;
      }

      id = R.id.tvPush3;
      TextView tvPush3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPush3 == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentMultiLiveBinding((ConstraintLayout) rootView, conatainerPush0,
          conatainerPush1, conatainerPush2, conatainerPush3, container0, container1, container2,
          container3, guidelineCenterHorizontal, guidelineCenterVertival, ivBattery0, ivBattery1,
          ivBattery2, ivBattery3, ivCover0, ivCover1, ivCover2, ivCover3, ivMantle0, ivMantle1,
          ivMantle2, ivMantle3, ivPlay0, ivPlay1, ivPlay2, ivPlay3, player0, player1, player2,
          player3, tvName0, tvName1, tvName2, tvName3, tvPush0, tvPush1, tvPush2, tvPush3);
    }
    // Runs only after a break, turning the failing id into its full resource name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, for example one ending in id/tvPush3 when only the
    // final lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
