/*
 * Binds the activity_cam_settings layout into a holder with a final field per required child view.
 * Either inflate overload produces the view tree, and bind resolves each id, builds the nested
 * menu bar binding and passes the results to the private constructor. If any required id is
 * missing, the result is a NullPointerException naming that id, so an instance exists only when
 * every view was found. The root ConstraintLayout is reachable both through getRoot and through
 * the public contentRoot field.
 */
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
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.LabelSwItemView;
import com.dorbevo.home.widget.LabelTextArrowItemView;
import com.dorbevo.home.widget.NormalTextIconView;

public final class ActivityCamSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnRemoveCamera;

  /**
   * Not looked up by id: bind sets it to the root view itself, so contentRoot and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final LinearLayout containerStorage;

  @NonNull
  public final LabelTextArrowItemView livAudioAndVideo;

  @NonNull
  public final LabelTextArrowItemView livDetection;

  @NonNull
  public final LabelSwItemView livDoorbellAlarm;

  @NonNull
  public final LabelTextArrowItemView livInfo;

  @NonNull
  public final LabelSwItemView livMotionTracking;

  @NonNull
  public final LabelTextArrowItemView livNightVersion;

  @NonNull
  public final LabelTextArrowItemView livPirMotionDetection;

  @NonNull
  public final LabelTextArrowItemView livShare;

  @NonNull
  public final LabelTextArrowItemView livStorage;

  /**
   * Holds the nested binding built from the view found under R.id.menuBar, not that view itself.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final NormalTextIconView tivAlexa;

  @NonNull
  public final NormalTextIconView tivAssistant;

  @NonNull
  public final NormalTextIconView tivAuthorization;

  @NonNull
  public final TextView tvCamReset;

  @NonNull
  public final TextView tvFreeTrail;

  @NonNull
  public final TextView tvThirdPartyControlLabel;

  @NonNull
  public final View vStorageLine;

  @NonNull
  public final ConstraintLayout vThirdPartyControlContainer;

  /**
   * Arguments are positional, and types such as LabelTextArrowItemView repeat. The order must
   * match the call in bind, since swapped same-typed arguments compile but assign the wrong views
   * to the fields.
   */
  private ActivityCamSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnRemoveCamera, @NonNull ConstraintLayout contentRoot,
      @NonNull LinearLayout containerStorage, @NonNull LabelTextArrowItemView livAudioAndVideo,
      @NonNull LabelTextArrowItemView livDetection, @NonNull LabelSwItemView livDoorbellAlarm,
      @NonNull LabelTextArrowItemView livInfo, @NonNull LabelSwItemView livMotionTracking,
      @NonNull LabelTextArrowItemView livNightVersion,
      @NonNull LabelTextArrowItemView livPirMotionDetection,
      @NonNull LabelTextArrowItemView livShare, @NonNull LabelTextArrowItemView livStorage,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull NormalTextIconView tivAlexa,
      @NonNull NormalTextIconView tivAssistant, @NonNull NormalTextIconView tivAuthorization,
      @NonNull TextView tvCamReset, @NonNull TextView tvFreeTrail,
      @NonNull TextView tvThirdPartyControlLabel, @NonNull View vStorageLine,
      @NonNull ConstraintLayout vThirdPartyControlContainer) {
    this.rootView = rootView;
    this.btnRemoveCamera = btnRemoveCamera;
    this.contentRoot = contentRoot;
    this.containerStorage = containerStorage;
    this.livAudioAndVideo = livAudioAndVideo;
    this.livDetection = livDetection;
    this.livDoorbellAlarm = livDoorbellAlarm;
    this.livInfo = livInfo;
    this.livMotionTracking = livMotionTracking;
    this.livNightVersion = livNightVersion;
    this.livPirMotionDetection = livPirMotionDetection;
    this.livShare = livShare;
    this.livStorage = livStorage;
    this.menuBar = menuBar;
    this.tivAlexa = tivAlexa;
    this.tivAssistant = tivAssistant;
    this.tivAuthorization = tivAuthorization;
    this.tvCamReset = tvCamReset;
    this.tvFreeTrail = tvFreeTrail;
    this.tvThirdPartyControlLabel = tvThirdPartyControlLabel;
    this.vStorageLine = vStorageLine;
    this.vThirdPartyControlContainer = vThirdPartyControlContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false, so the
    // root's XML layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to addView below, so parent only provides layout parameters here.
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cam_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Missing-id failures surface here, possibly after root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCamSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported below.
    int id;
    // Each failed lookup breaks out with id holding the unresolved id. The order of lookups
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.btnRemoveCamera;
      FButton btnRemoveCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveCamera == null) {
        break missingId;
      }

      // Uses the root itself for contentRoot rather than a lookup, so id is not changed here. A
      // root that is not a ConstraintLayout throws ClassCastException at this point, after
      // btnRemoveCamera was already found.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.containerStorage;
      LinearLayout containerStorage = ViewBindings.findChildViewById(rootView, id);
      if (containerStorage == null) {
        break missingId;
      }

      id = R.id.livAudioAndVideo;
      LabelTextArrowItemView livAudioAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (livAudioAndVideo == null) {
        break missingId;
      }

      id = R.id.livDetection;
      LabelTextArrowItemView livDetection = ViewBindings.findChildViewById(rootView, id);
      if (livDetection == null) {
        break missingId;
      }

      id = R.id.livDoorbellAlarm;
      LabelSwItemView livDoorbellAlarm = ViewBindings.findChildViewById(rootView, id);
      if (livDoorbellAlarm == null) {
        break missingId;
      }

      id = R.id.livInfo;
      LabelTextArrowItemView livInfo = ViewBindings.findChildViewById(rootView, id);
      if (livInfo == null) {
        break missingId;
      }

      id = R.id.livMotionTracking;
      LabelSwItemView livMotionTracking = ViewBindings.findChildViewById(rootView, id);
      if (livMotionTracking == null) {
        break missingId;
      }

      id = R.id.livNightVersion;
      LabelTextArrowItemView livNightVersion = ViewBindings.findChildViewById(rootView, id);
      if (livNightVersion == null) {
        break missingId;
      }

      id = R.id.livPirMotionDetection;
      LabelTextArrowItemView livPirMotionDetection = ViewBindings.findChildViewById(rootView, id);
      if (livPirMotionDetection == null) {
        break missingId;
      }

      id = R.id.livShare;
      LabelTextArrowItemView livShare = ViewBindings.findChildViewById(rootView, id);
      if (livShare == null) {
        break missingId;
      }

      id = R.id.livStorage;
      LabelTextArrowItemView livStorage = ViewBindings.findChildViewById(rootView, id);
      if (livStorage == null) {
        break missingId;
      }

      id = R.id.menuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // Exceptions from MenuBarDorbevoBinding.bind propagate as they are rather than through the
      // missing-id path.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.tivAlexa;
      NormalTextIconView tivAlexa = ViewBindings.findChildViewById(rootView, id);
      if (tivAlexa == null) {
        break missingId;
      }

      id = R.id.tivAssistant;
      NormalTextIconView tivAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tivAssistant == null) {
        break missingId;
      }

      id = R.id.tivAuthorization;
      NormalTextIconView tivAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (tivAuthorization == null) {
        break missingId;
      }

      id = R.id.tvCamReset;
      TextView tvCamReset = ViewBindings.findChildViewById(rootView, id);
      if (tvCamReset == null) {
        break missingId;
      }

      id = R.id.tvFreeTrail;
      TextView tvFreeTrail = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTrail == null) {
        break missingId;
      }

      id = R.id.tvThirdPartyControlLabel;
      TextView tvThirdPartyControlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPartyControlLabel == null) {
        break missingId;
      }

      id = R.id.vStorageLine;
      View vStorageLine = ViewBindings.findChildViewById(rootView, id);
      if (vStorageLine == null) {
        break missingId;
      }

      id = R.id.vThirdPartyControlContainer;
      // The variable's type requires the view under this id to be a ConstraintLayout; another
      // class gives ClassCastException, not the null path.
      ConstraintLayout vThirdPartyControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (vThirdPartyControlContainer == null) {
        break missingId;
      }

      // Reached only when all lookups passed. rootView is cast again here and passed in alongside
      // contentRoot, which is the same object.
      return new ActivityCamSettingsBinding((ConstraintLayout) rootView, btnRemoveCamera,
          contentRoot, containerStorage, livAudioAndVideo, livDetection, livDoorbellAlarm, livInfo,
          livMotionTracking, livNightVersion, livPirMotionDetection, livShare, livStorage,
          binding_menuBar, tivAlexa, tivAssistant, tivAuthorization, tvCamReset, tvFreeTrail,
          tvThirdPartyControlLabel, vStorageLine, vThirdPartyControlContainer);
    }
    // Turns the last assigned id into its resource name for the message. For example, if livShare
    // is absent and every earlier lookup succeeded, the message names R.id.livShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
