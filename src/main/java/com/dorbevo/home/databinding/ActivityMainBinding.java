/*
 * Binds the activity_main layout: a LinearLayout root holding a pager and a bottom bar of four
 * entries (Store, Cam, Home, Mine), each made of a LinearLayout, an ImageView and a TextView.
 * inflate creates the view tree and passes it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind checks fourteen child IDs in a fixed order. It returns a holder with
 * every field set, or throws NullPointerException naming the first absent ID. containerLayout is
 * not looked up; it is the root itself.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.CanScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as containerLayout, and reached from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with ID R.id.ivBottoStore, so the field name and the layout ID differ; a
   * rename on either side must keep the lookup in bind in step.
   */
  @NonNull
  public final ImageView ivBottomStore;

  @NonNull
  public final ImageView ivBottomCam;

  @NonNull
  public final ImageView ivBottomHome;

  @NonNull
  public final ImageView ivBottomMine;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Filled from R.id.ll_bottom, the only underscore-style ID in this layout, while the field uses
   * camel case.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomCam;

  @NonNull
  public final LinearLayout llBottomHome;

  @NonNull
  public final LinearLayout llBottomMine;

  @NonNull
  public final LinearLayout llBottomStore;

  @NonNull
  public final TextView tvBottomCam;

  @NonNull
  public final TextView tvBottomHome;

  @NonNull
  public final TextView tvBottomMine;

  @NonNull
  public final TextView tvBottomStore;

  /**
   * Typed as the app's CanScrollViewPager, so the layout entry with this ID must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CanScrollViewPager viewPage;

  /**
   * Private, so a holder exists only after bind has found all fourteen children.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottomStore,
      @NonNull ImageView ivBottomCam, @NonNull ImageView ivBottomHome,
      @NonNull ImageView ivBottomMine, @NonNull LinearLayout containerLayout,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomCam,
      @NonNull LinearLayout llBottomHome, @NonNull LinearLayout llBottomMine,
      @NonNull LinearLayout llBottomStore, @NonNull TextView tvBottomCam,
      @NonNull TextView tvBottomHome, @NonNull TextView tvBottomMine,
      @NonNull TextView tvBottomStore, @NonNull CanScrollViewPager viewPage) {
    this.rootView = rootView;
    this.ivBottomStore = ivBottomStore;
    this.ivBottomCam = ivBottomCam;
    this.ivBottomHome = ivBottomHome;
    this.ivBottomMine = ivBottomMine;
    this.containerLayout = containerLayout;
    this.llBottom = llBottom;
    this.llBottomCam = llBottomCam;
    this.llBottomHome = llBottomHome;
    this.llBottomMine = llBottomMine;
    this.llBottomStore = llBottomStore;
    this.tvBottomCam = tvBottomCam;
    this.tvBottomHome = tvBottomHome;
    this.tvBottomMine = tvBottomMine;
    this.tvBottomStore = tvBottomStore;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; attachToParent is handled by the addView call that follows, which
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // This lookup comes first, so when several views are absent the exception names
      // R.id.ivBottoStore before any other ID.
      id = R.id.ivBottoStore;
      ImageView ivBottomStore = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomStore == null) {
        break missingId;
      }

      id = R.id.ivBottomCam;
      ImageView ivBottomCam = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomCam == null) {
        break missingId;
      }

      id = R.id.ivBottomHome;
      ImageView ivBottomHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomHome == null) {
        break missingId;
      }

      id = R.id.ivBottomMine;
      ImageView ivBottomMine = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMine == null) {
        break missingId;
      }

      // The root is cast only after the four image lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException at this point rather than at the start.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llBottomCam;
      LinearLayout llBottomCam = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCam == null) {
        break missingId;
      }

      id = R.id.llBottomHome;
      LinearLayout llBottomHome = ViewBindings.findChildViewById(rootView, id);
      if (llBottomHome == null) {
        break missingId;
      }

      id = R.id.llBottomMine;
      LinearLayout llBottomMine = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMine == null) {
        break missingId;
      }

      id = R.id.llBottomStore;
      LinearLayout llBottomStore = ViewBindings.findChildViewById(rootView, id);
      if (llBottomStore == null) {
        break missingId;
      }

      id = R.id.tvBottomCam;
      TextView tvBottomCam = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCam == null) {
        break missingId;
      }

      id = R.id.tvBottomHome;
      TextView tvBottomHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHome == null) {
        break missingId;
      }

      id = R.id.tvBottomMine;
      TextView tvBottomMine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMine == null) {
        break missingId;
      }

      id = R.id.tvBottomStore;
      TextView tvBottomStore = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomStore == null) {
        break missingId;
      }

      id = R.id.viewPage;
      CanScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root, so it and containerLayout refer to
      // one view.
      return new ActivityMainBinding((LinearLayout) rootView, ivBottomStore, ivBottomCam,
          ivBottomHome, ivBottomMine, containerLayout, llBottom, llBottomCam, llBottomHome,
          llBottomMine, llBottomStore, tvBottomCam, tvBottomHome, tvBottomMine, tvBottomStore,
          viewPage);
    }
    // id holds the last ID tried. For example, if only viewPage is absent, the message ends with
    // the resource name of R.id.viewPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
