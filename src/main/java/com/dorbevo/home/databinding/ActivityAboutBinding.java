/*
 * Binds the activity_about layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up each required child by id and returns a binding holding them together with
 * the ConstraintLayout root. Lookups run in a fixed order and stop at the first missing view, and
 * the NullPointerException names that view's id. Callers reach the views through the public fields
 * and the root through getRoot.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five Guideline fields are ConstraintLayout anchors that draw nothing, yet bind still
   * requires each one to be present.
   */
  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guidelineAddress;

  @NonNull
  public final Guideline guidelineIcon;

  @NonNull
  public final Guideline guidelineDorbevo;

  @NonNull
  public final Guideline guidelineWebsite;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView businessEmailText;

  @NonNull
  public final TextView companyAddressText;

  @NonNull
  public final TextView facebookWebsiteText;

  @NonNull
  public final TextView dorbevoText;

  @NonNull
  public final TextView dorbevoWebsiteText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView supportEmailText;

  @NonNull
  public final TextView tMallWebsiteText;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline15,
      @NonNull Guideline guidelineAddress, @NonNull Guideline guidelineIcon,
      @NonNull Guideline guidelineDorbevo, @NonNull Guideline guidelineWebsite,
      @NonNull ImageView logoImage, @NonNull TextView businessEmailText,
      @NonNull TextView companyAddressText, @NonNull TextView facebookWebsiteText,
      @NonNull TextView dorbevoText, @NonNull TextView dorbevoWebsiteText, @NonNull TextView privacyText,
      @NonNull TextView supportEmailText, @NonNull TextView tMallWebsiteText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.guideline15 = guideline15;
    this.guidelineAddress = guidelineAddress;
    this.guidelineIcon = guidelineIcon;
    this.guidelineDorbevo = guidelineDorbevo;
    this.guidelineWebsite = guidelineWebsite;
    this.logoImage = logoImage;
    this.businessEmailText = businessEmailText;
    this.companyAddressText = companyAddressText;
    this.facebookWebsiteText = facebookWebsiteText;
    this.dorbevoText = dorbevoText;
    this.dorbevoWebsiteText = dorbevoWebsiteText;
    this.privacyText = privacyText;
    this.supportEmailText = supportEmailText;
    this.tMallWebsiteText = tMallWebsiteText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching LayoutParams for the root;
    // attaching is left to the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the missing view.
    // Example: if tvPrivacy is absent, the eleven earlier lookups succeed, id is R.id.tvPrivacy
    // when the block is left, and the message reports that id.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path
    // below it.
    missingId: {
      id = R.id.guideline15;
      // findChildViewById searches the views under rootView; null means the layout has no view
      // with this id.
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guidelineAddress;
      Guideline guidelineAddress = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAddress == null) {
        break missingId;
      }

      id = R.id.guidelineIcon;
      Guideline guidelineIcon = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIcon == null) {
        break missingId;
      }

      id = R.id.guidelineDorbevo;
      Guideline guidelineDorbevo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDorbevo == null) {
        break missingId;
      }

      id = R.id.guidelineWebsite;
      Guideline guidelineWebsite = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWebsite == null) {
        break missingId;
      }

      // Field names differ from ids: R.id.ivLogo fills logoImage, and each tv-prefixed id fills a
      // field ending in Text, such as R.id.tvVersion into versionText.
      id = R.id.ivLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tvBusinessEmail;
      TextView businessEmailText = ViewBindings.findChildViewById(rootView, id);
      if (businessEmailText == null) {
        break missingId;
      }

      id = R.id.tvCompanyAddress;
      TextView companyAddressText = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressText == null) {
        break missingId;
      }

      id = R.id.tvFacebookWebsite;
      TextView facebookWebsiteText = ViewBindings.findChildViewById(rootView, id);
      if (facebookWebsiteText == null) {
        break missingId;
      }

      id = R.id.tvDorbevo;
      TextView dorbevoText = ViewBindings.findChildViewById(rootView, id);
      if (dorbevoText == null) {
        break missingId;
      }

      id = R.id.tvDorbevoWebsite;
      TextView dorbevoWebsiteText = ViewBindings.findChildViewById(rootView, id);
      if (dorbevoWebsiteText == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tvSupportEmail;
      TextView supportEmailText = ViewBindings.findChildViewById(rootView, id);
      if (supportEmailText == null) {
        break missingId;
      }

      id = R.id.tvTMallWebsite;
      TextView tMallWebsiteText = ViewBindings.findChildViewById(rootView, id);
      if (tMallWebsiteText == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires rootView to be a
      // ConstraintLayout; any other root throws ClassCastException here.
      return new ActivityAboutBinding((ConstraintLayout) rootView, guideline15, guidelineAddress,
          guidelineIcon, guidelineDorbevo, guidelineWebsite, logoImage, businessEmailText,
          companyAddressText, facebookWebsiteText, dorbevoText, dorbevoWebsiteText, privacyText,
          supportEmailText, tMallWebsiteText, versionText);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.dorbevo.home:id/tvVersion".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
