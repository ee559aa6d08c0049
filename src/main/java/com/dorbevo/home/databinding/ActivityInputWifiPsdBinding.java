/*
 * Binds the Wi-Fi credentials screen: SSID and password input frames, a done button, images,
 * several text views, a container and the included title bar. inflate builds the view tree and
 * forwards it to bind. bind checks ten IDs in order and creates an instance only when all of them
 * resolve. Some fields are named differently from their IDs, so a maintainer editing the layout
 * should follow the mapping inside bind rather than the field names.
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
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public final class ActivityInputWifiPsdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton doneButton;

  /**
   * Found under the ID clInputWifiPsdContainer; this is a child ConstraintLayout, separate from
   * the root.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Holds the binding made from the include under the ID containerTitle, even though the field is
   * called titleBar.
   */
  @NonNull
  public final MenuBarDorbevoBinding titleBar;

  /**
   * Found under the ID imageView, the same name as the field.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Found under ipvPsd, while ssidInput below comes from ipvSsid; both are InputFrameView
   * instances.
   */
  @NonNull
  public final InputFrameView passwordInput;

  @NonNull
  public final InputFrameView ssidInput;

  @NonNull
  public final ImageView baseStationImage;

  @NonNull
  public final TextView doorbellLinkView;

  @NonNull
  public final TextView learnMoreView;

  @NonNull
  public final TextView tipView;

  /**
   * Eleven views arrive in field order, and bind is the only caller, so none of them is null.
   */
  private ActivityInputWifiPsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton doneButton, @NonNull ConstraintLayout containerLayout,
      @NonNull MenuBarDorbevoBinding titleBar, @NonNull ImageView imageView,
      @NonNull InputFrameView passwordInput, @NonNull InputFrameView ssidInput,
      @NonNull ImageView baseStationImage, @NonNull TextView doorbellLinkView,
      @NonNull TextView learnMoreView, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.containerLayout = containerLayout;
    this.titleBar = titleBar;
    this.imageView = imageView;
    this.passwordInput = passwordInput;
    this.ssidInput = ssidInput;
    this.baseStationImage = baseStationImage;
    this.doorbellLinkView = doorbellLinkView;
    this.learnMoreView = learnMoreView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputWifiPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to apply to until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputWifiPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, and the manual addView
    // then attaches it; a null parent with a true flag fails there.
    View root = inflater.inflate(R.layout.activity_input_wifi_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputWifiPsdBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The lookups run in a fixed order, from btnDone to tvTip. If both ipvSsid and tvTip are
    // missing, only ipvSsid is reported, since its lookup comes first.
    missingId: {
      id = R.id.btnDone;
      FButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.clInputWifiPsdContainer;
      ConstraintLayout clInputWifiPsdContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInputWifiPsdContainer == null) {
        break missingId;
      }

      id = R.id.containerTitle;
      View containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }
      // Wrapping the include here is why the titleBar field gives access to the menu bar's own
      // child views.
      MenuBarDorbevoBinding binding_containerTitle = MenuBarDorbevoBinding.bind(containerTitle);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ipvPsd;
      InputFrameView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.ipvSsid;
      InputFrameView ssidInput = ViewBindings.findChildViewById(rootView, id);
      if (ssidInput == null) {
        break missingId;
      }

      id = R.id.ivBaseStation;
      ImageView baseStationImage = ViewBindings.findChildViewById(rootView, id);
      if (baseStationImage == null) {
        break missingId;
      }

      id = R.id.tvDoorbellLink;
      TextView doorbellLinkView = ViewBindings.findChildViewById(rootView, id);
      if (doorbellLinkView == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      TextView learnMoreView = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreView == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // Two ConstraintLayouts are involved: rootView is cast here, while the container was found
      // as a child above.
      return new ActivityInputWifiPsdBinding((ConstraintLayout) rootView, doneButton,
          clInputWifiPsdContainer, binding_containerTitle, imageView, passwordInput, ssidInput,
          baseStationImage, doorbellLinkView, learnMoreView, tipView);
    }
    // id keeps the value from the failed step, so the exception names exactly that view's resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
