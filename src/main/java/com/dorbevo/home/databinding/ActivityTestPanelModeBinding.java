/*
 * Gathers the test panel layout's views: three radio buttons, the RadioGroup rgVersion and the
 * TextView tvVersion. inflate builds R.layout.activity_test_panel_mode and passes the root to
 * bind. bind looks up the five ids in order and throws naming the first one it cannot find. The
 * holder only keeps references; nothing here checks a button or sets text.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityTestPanelModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three buttons share a type and are filled by position: rb_app_version_1, _2 and _3 go to
   * appVersion1Button, appVersion2Button and appVersion3Button.
   */
  @NonNull
  public final RadioButton appVersion1Button;

  @NonNull
  public final RadioButton appVersion2Button;

  @NonNull
  public final RadioButton appVersion3Button;

  /**
   * Looked up on its own, apart from the buttons. The binding does not check that the buttons sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup versionGroup;

  @NonNull
  public final TextView versionText;

  /**
   * The three RadioButton parameters must stay in the order bind passes them, because a swap
   * compiles but crosses the fields.
   */
  private ActivityTestPanelModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton appVersion1Button, @NonNull RadioButton appVersion2Button,
      @NonNull RadioButton appVersion3Button, @NonNull RadioGroup versionGroup,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.appVersion1Button = appVersion1Button;
    this.appVersion2Button = appVersion2Button;
    this.appVersion3Button = appVersion3Button;
    this.versionGroup = versionGroup;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestPanelModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestPanelModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_panel_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestPanelModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rb_app_version_1;
      RadioButton appVersion1Button = ViewBindings.findChildViewById(rootView, id);
      if (appVersion1Button == null) {
        break missingId;
      }

      id = R.id.rb_app_version_2;
      RadioButton appVersion2Button = ViewBindings.findChildViewById(rootView, id);
      if (appVersion2Button == null) {
        break missingId;
      }

      id = R.id.rb_app_version_3;
      RadioButton appVersion3Button = ViewBindings.findChildViewById(rootView, id);
      if (appVersion3Button == null) {
        break missingId;
      }

      // This is checked after all three buttons, so a layout missing both rgVersion and a button
      // reports the button.
      id = R.id.rgVersion;
      RadioGroup versionGroup = ViewBindings.findChildViewById(rootView, id);
      if (versionGroup == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityTestPanelModeBinding((ConstraintLayout) rootView, appVersion1Button,
          appVersion2Button, appVersion3Button, versionGroup, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
