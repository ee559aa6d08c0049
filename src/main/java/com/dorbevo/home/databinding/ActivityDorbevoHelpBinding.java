/*
 * Binds activity_dorbevo_help: inflate creates the view tree and passes its root to bind, which
 * first finds the menu bar root and wraps it with MenuBarDorbevoBinding.bind, then finds three
 * LinearLayouts and the ScrollView by ID. Each lookup sets the shared id first, so a failed one
 * jumps past the return and the code below throws a NullPointerException carrying that ID's
 * resource name.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

/**
 * Binding for activity_dorbevo_help. The menu bar comes as a nested MenuBarDorbevoBinding, and all
 * fields are non-null once bind succeeds.
 */
public final class ActivityDorbevoHelpBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given, so it is exactly that root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MenuBarDorbevoBinding appHelpMenuBar;

  @NonNull
  public final LinearLayout helpFaq;

  @NonNull
  public final LinearLayout helpSendUsMessage;

  @NonNull
  public final LinearLayout helpUserGuide;

  @NonNull
  public final ScrollView scrollView2;

  private ActivityDorbevoHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuBarDorbevoBinding appHelpMenuBar, @NonNull LinearLayout helpFaq,
      @NonNull LinearLayout helpSendUsMessage, @NonNull LinearLayout helpUserGuide,
      @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.appHelpMenuBar = appHelpMenuBar;
    this.helpFaq = helpFaq;
    this.helpSendUsMessage = helpSendUsMessage;
    this.helpUserGuide = helpUserGuide;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDorbevoHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDorbevoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; parent, when present, only provides layout params.
    View root = inflater.inflate(R.layout.activity_dorbevo_help, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDorbevoHelpBinding bind(@NonNull View rootView) {
    // Because appHelpMenuBar is checked first, a layout missing it reports that ID even if the
    // other four views are also absent.
    int id;
    missingId: {
      id = R.id.appHelpMenuBar;
      View appHelpMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (appHelpMenuBar == null) {
        break missingId;
      }
      // The menu bar's inner views are resolved by MenuBarDorbevoBinding.bind. Here only the
      // presence of its root view is checked.
      MenuBarDorbevoBinding binding_appHelpMenuBar = MenuBarDorbevoBinding.bind(appHelpMenuBar);

      id = R.id.helpFaq;
      LinearLayout helpFaq = ViewBindings.findChildViewById(rootView, id);
      if (helpFaq == null) {
        break missingId;
      }

      id = R.id.helpSendUsMessage;
      LinearLayout helpSendUsMessage = ViewBindings.findChildViewById(rootView, id);
      if (helpSendUsMessage == null) {
        break missingId;
      }

      id = R.id.helpUserGuide;
      LinearLayout helpUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (helpUserGuide == null) {
        break missingId;
      }

      // Last lookup; once it passes, only the ConstraintLayout cast of the root can still fail,
      // with ClassCastException.
      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      return new ActivityDorbevoHelpBinding((ConstraintLayout) rootView, binding_appHelpMenuBar,
          helpFaq, helpSendUsMessage, helpUserGuide, scrollView2);
    }
    // getResourceName formats the ID as package:type/entry, e.g. ending in id/helpFaq when helpFaq
    // was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
