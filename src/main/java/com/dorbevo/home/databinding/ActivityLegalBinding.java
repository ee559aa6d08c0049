/*
 * Binds the legal screen's privacy policy container, terms of service container and included menu
 * bar from the activity_legal layout, rooted at a LinearLayout. bind checks them in that order,
 * stops at the first absent one and throws with its resource name. Otherwise it wraps the menu bar
 * in its own binding and returns the finished object.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityLegalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout privacyPolicyContainer;

  @NonNull
  public final LinearLayout termsOfServiceContainer;

  /**
   * Held as a nested binding built from the view found under R.id.legalMenuBar, not as a raw View.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  private ActivityLegalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout privacyPolicyContainer,
      @NonNull LinearLayout termsOfServiceContainer, @NonNull MenuBarDorbevoBinding menuBar) {
    this.rootView = rootView;
    this.privacyPolicyContainer = privacyPolicyContainer;
    this.termsOfServiceContainer = termsOfServiceContainer;
    this.menuBar = menuBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root even when a parent is
    // given; the parent only informs the layout params.
    View root = inflater.inflate(R.layout.activity_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.containerPrivacyPolicy;
      LinearLayout privacyPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyContainer == null) {
        break missingId;
      }

      // The id is spelled containerTermsofService while the field is termsOfServiceContainer; the
      // lookup must use the id exactly as the layout declares it.
      id = R.id.containerTermsofService;
      LinearLayout termsOfServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceContainer == null) {
        break missingId;
      }

      // This ID names an included layout. It is found as a View and wrapped by
      // MenuBarDorbevoBinding, so its contents are reached through menuBar.
      id = R.id.legalMenuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      // Reached only after all three lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new ActivityLegalBinding((LinearLayout) rootView, privacyPolicyContainer,
          termsOfServiceContainer, binding_menuBar);
    }
    // id holds whichever of the three ids failed. For example, a layout missing only legalMenuBar
    // yields a message naming that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
