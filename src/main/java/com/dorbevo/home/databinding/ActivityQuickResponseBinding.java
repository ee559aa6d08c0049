/*
 * Gives callers typed references to the quick response layout's views, so they need no lookups of
 * their own. A caller either uses an inflate overload, which builds the view tree and passes it to
 * bind, or hands an already inflated tree straight to bind. bind looks up each required child id
 * in a fixed order. Only when every lookup succeeds does it build the instance through the private
 * constructor. The first id that is not found stops the process with an exception that names it.
 * The included menu bar is kept as its own binding object rather than as a bare view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

/**
 * Every field is final and set once in the constructor, so an instance always refers to the one
 * view tree it was bound to. Binding a different tree means calling bind again for a new instance.
 */
public final class ActivityQuickResponseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the tree's root, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerCustomOne;

  @NonNull
  public final ConstraintLayout containerCustomThree;

  @NonNull
  public final ConstraintLayout containerCustomTwo;

  @NonNull
  public final TextView containerDefaultOne;

  @NonNull
  public final TextView containerDefaultTwo;

  @NonNull
  public final ImageView ivCustomOneArrow;

  @NonNull
  public final ImageView ivCustomThreeArrow;

  @NonNull
  public final ImageView ivCustomTwoArrow;

  /**
   * Typed only as View because the matching layout elements are looked up without a narrower type.
   * The field name follows the layout id R.id.lineCustmOne exactly as spelled, so renaming the id
   * in the layout changes this name too.
   */
  @NonNull
  public final View lineCustmOne;

  @NonNull
  public final View lineCustmThree;

  @NonNull
  public final View lineCustmTwo;

  @NonNull
  public final View lineDefaultOne;

  @NonNull
  public final View lineDefaultTitle;

  @NonNull
  public final View lineDefaultTwo;

  @NonNull
  public final View lineVideoTitle;

  /**
   * Holds the included menu bar's own binding rather than a View, so the bar's inner views are
   * reached through this object and not directly on this class.
   */
  @NonNull
  public final MenuBarDorbevoBinding mbAudioAndVideo;

  @NonNull
  public final TextView tvCustomThree;

  /**
   * Spelled as its layout id R.id.tvCustonOne, which bind looks up, so the field and the id must
   * change together.
   */
  @NonNull
  public final TextView tvCustonOne;

  @NonNull
  public final TextView tvCustonTwo;

  @NonNull
  public final TextView tvDefaultTitle;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Private so that bind is the only way to get an instance, and bind passes in only view
   * references it has already checked against null.
   */
  private ActivityQuickResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCustomOne, @NonNull ConstraintLayout containerCustomThree,
      @NonNull ConstraintLayout containerCustomTwo, @NonNull TextView containerDefaultOne,
      @NonNull TextView containerDefaultTwo, @NonNull ImageView ivCustomOneArrow,
      @NonNull ImageView ivCustomThreeArrow, @NonNull ImageView ivCustomTwoArrow,
      @NonNull View lineCustmOne, @NonNull View lineCustmThree, @NonNull View lineCustmTwo,
      @NonNull View lineDefaultOne, @NonNull View lineDefaultTitle, @NonNull View lineDefaultTwo,
      @NonNull View lineVideoTitle, @NonNull MenuBarDorbevoBinding mbAudioAndVideo,
      @NonNull TextView tvCustomThree, @NonNull TextView tvCustonOne, @NonNull TextView tvCustonTwo,
      @NonNull TextView tvDefaultTitle, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.containerCustomOne = containerCustomOne;
    this.containerCustomThree = containerCustomThree;
    this.containerCustomTwo = containerCustomTwo;
    this.containerDefaultOne = containerDefaultOne;
    this.containerDefaultTwo = containerDefaultTwo;
    this.ivCustomOneArrow = ivCustomOneArrow;
    this.ivCustomThreeArrow = ivCustomThreeArrow;
    this.ivCustomTwoArrow = ivCustomTwoArrow;
    this.lineCustmOne = lineCustmOne;
    this.lineCustmThree = lineCustmThree;
    this.lineCustmTwo = lineCustmTwo;
    this.lineDefaultOne = lineDefaultOne;
    this.lineDefaultTitle = lineDefaultTitle;
    this.lineDefaultTwo = lineDefaultTwo;
    this.lineVideoTitle = lineVideoTitle;
    this.mbAudioAndVideo = mbAudioAndVideo;
    this.tvCustomThree = tvCustomThree;
    this.tvCustonOne = tvCustonOne;
    this.tvCustonTwo = tvCustonTwo;
    this.tvDefaultTitle = tvDefaultTitle;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityQuickResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into the
    // window or a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive the root's layout parameters from the
    // parent while leaving attachment to the next step. If attachToParent is true, parent must not
    // be null, or the addView call below fails.
    View root = inflater.inflate(R.layout.activity_quick_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the root has already been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityQuickResponseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out to the shared error code after it, and the
    // return at its end is the only normal exit.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.containerCustomOne;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when nothing matches.
      ConstraintLayout containerCustomOne = ViewBindings.findChildViewById(rootView, id);
      if (containerCustomOne == null) {
        break missingId;
      }

      id = R.id.containerCustomThree;
      ConstraintLayout containerCustomThree = ViewBindings.findChildViewById(rootView, id);
      if (containerCustomThree == null) {
        break missingId;
      }

      id = R.id.containerCustomTwo;
      ConstraintLayout containerCustomTwo = ViewBindings.findChildViewById(rootView, id);
      if (containerCustomTwo == null) {
        break missingId;
      }

      id = R.id.containerDefaultOne;
      TextView containerDefaultOne = ViewBindings.findChildViewById(rootView, id);
      if (containerDefaultOne == null) {
        break missingId;
      }

      id = R.id.containerDefaultTwo;
      TextView containerDefaultTwo = ViewBindings.findChildViewById(rootView, id);
      if (containerDefaultTwo == null) {
        break missingId;
      }

      id = R.id.ivCustomOneArrow;
      ImageView ivCustomOneArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomOneArrow == null) {
        break missingId;
      }

      id = R.id.ivCustomThreeArrow;
      ImageView ivCustomThreeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomThreeArrow == null) {
        break missingId;
      }

      id = R.id.ivCustomTwoArrow;
      ImageView ivCustomTwoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomTwoArrow == null) {
        break missingId;
      }

      id = R.id.lineCustmOne;
      View lineCustmOne = ViewBindings.findChildViewById(rootView, id);
      if (lineCustmOne == null) {
        break missingId;
      }

      id = R.id.lineCustmThree;
      View lineCustmThree = ViewBindings.findChildViewById(rootView, id);
      if (lineCustmThree == null) {
        break missingId;
      }

      id = R.id.lineCustmTwo;
      View lineCustmTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineCustmTwo == null) {
        break missingId;
      }

      id = R.id.lineDefaultOne;
      View lineDefaultOne = ViewBindings.findChildViewById(rootView, id);
      if (lineDefaultOne == null) {
        break missingId;
      }

      id = R.id.lineDefaultTitle;
      View lineDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineDefaultTitle == null) {
        break missingId;
      }

      id = R.id.lineDefaultTwo;
      View lineDefaultTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineDefaultTwo == null) {
        break missingId;
      }

      id = R.id.lineVideoTitle;
      View lineVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineVideoTitle == null) {
        break missingId;
      }

      id = R.id.mbAudioAndVideo;
      // Fetched as a plain View because the included bar is handed to its own binding class, not
      // stored directly.
      View mbAudioAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (mbAudioAndVideo == null) {
        break missingId;
      }
      // Wraps the included bar's root in its binding. Lookups of the bar's inner views happen
      // inside that bind call, not here.
      MenuBarDorbevoBinding binding_mbAudioAndVideo = MenuBarDorbevoBinding.bind(mbAudioAndVideo);

      id = R.id.tvCustomThree;
      TextView tvCustomThree = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomThree == null) {
        break missingId;
      }

      id = R.id.tvCustonOne;
      TextView tvCustonOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCustonOne == null) {
        break missingId;
      }

      id = R.id.tvCustonTwo;
      TextView tvCustonTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustonTwo == null) {
        break missingId;
      }

      id = R.id.tvDefaultTitle;
      TextView tvDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. If the layout's top element is not a
      // ConstraintLayout, it fails with a ClassCastException.
      return new ActivityQuickResponseBinding((ConstraintLayout) rootView, containerCustomOne,
          containerCustomThree, containerCustomTwo, containerDefaultOne, containerDefaultTwo,
          ivCustomOneArrow, ivCustomThreeArrow, ivCustomTwoArrow, lineCustmOne, lineCustmThree,
          lineCustmTwo, lineDefaultOne, lineDefaultTitle, lineDefaultTwo, lineVideoTitle,
          binding_mbAudioAndVideo, tvCustomThree, tvCustonOne, tvCustonTwo, tvDefaultTitle,
          tvVideoTitle);
    }
    // Example: if every lookup through containerDefaultTwo succeeds but ivCustomOneArrow is
    // absent, id still holds R.id.ivCustomOneArrow. getResourceName then returns a name of the
    // form <package>:id/ivCustomOneArrow. When several ids are missing, only the first one in the
    // lookup order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception surfaces a mismatch between layout and binding at bind time, rather
    // than as a later null dereference on one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
