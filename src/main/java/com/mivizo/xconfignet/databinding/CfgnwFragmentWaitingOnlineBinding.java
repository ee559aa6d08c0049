/*
 * Binds the waiting-online layout under a ConstraintLayout root: a loading frame image, a content
 * text, a countdown text and a next button. inflate reads the layout and forwards the root to
 * bind. bind looks up the four ids in order and builds the object only when all of them exist;
 * otherwise it throws for the first missing one. The binding keeps these references only and
 * drives none of the views.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/**
 * View binding for cfgnw_fragment_waiting_online.xml: its root and each view with an id.
 */
public final class CfgnwFragmentWaitingOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cfgnwFragmentWaitingOnlineLoadingFrame;

  /**
   * A TextView separate from the countdown, so changing one text does not touch the other.
   */
  @NonNull
  public final TextView cfgnwFragmentWaitingOnlineContent;

  /**
   * Only a reference. Nothing in this binding schedules or updates countdown text.
   */
  @NonNull
  public final TextView cfgnwFragmentWaitingOnlineCountDown;

  @NonNull
  public final Button cfgnwFragmentWaitingOnlineNextBtn;

  /**
   * Parameters follow the same order as the lookups in bind; they are assigned without checks
   * because bind never passes null.
   */
  private CfgnwFragmentWaitingOnlineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cfgnwFragmentWaitingOnlineLoadingFrame, @NonNull TextView cfgnwFragmentWaitingOnlineContent, @NonNull TextView cfgnwFragmentWaitingOnlineCountDown, @NonNull Button cfgnwFragmentWaitingOnlineNextBtn) {
    this.rootView = rootView;
    this.cfgnwFragmentWaitingOnlineLoadingFrame = cfgnwFragmentWaitingOnlineLoadingFrame;
    this.cfgnwFragmentWaitingOnlineContent = cfgnwFragmentWaitingOnlineContent;
    this.cfgnwFragmentWaitingOnlineCountDown = cfgnwFragmentWaitingOnlineCountDown;
    this.cfgnwFragmentWaitingOnlineNextBtn = cfgnwFragmentWaitingOnlineNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentWaitingOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentWaitingOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached; the parent is added to below only on request, which
    // makes a null parent with attachToParent true fail at addView.
    View root = inflater.inflate(R.layout.cfgnw_fragment_waiting_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentWaitingOnlineBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.cfgnw_fragment_waiting_online_loading_frame;
      ImageView cfgnwFragmentWaitingOnlineLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineLoadingFrame == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_waiting_online_content;
      TextView cfgnwFragmentWaitingOnlineContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineContent == null) {
        break missingId;
      }

      // The content text is checked before the countdown, so if both are missing the error names
      // only the content.
      id = R.id.cfgnw_fragment_waiting_online_count_down;
      TextView cfgnwFragmentWaitingOnlineCountDown = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineCountDown == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_waiting_online_next_btn;
      Button cfgnwFragmentWaitingOnlineNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentWaitingOnlineNextBtn == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout and all four lookups to have returned views.
      return new CfgnwFragmentWaitingOnlineBinding((ConstraintLayout) rootView, cfgnwFragmentWaitingOnlineLoadingFrame, cfgnwFragmentWaitingOnlineContent, cfgnwFragmentWaitingOnlineCountDown, cfgnwFragmentWaitingOnlineNextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the full resource name, for example ending in
    // id/cfgnw_fragment_waiting_online_next_btn when only the button is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
