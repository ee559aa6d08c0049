/*
 * Gives typed access to the views of the layout_doorbell_led_not_turn_white layout, so callers use
 * named fields instead of repeated findViewById calls and casts. Either inflate overload builds
 * the view tree from the layout resource and passes its root to bind. bind looks up each required
 * child by ID in a fixed order and stops at the first one it cannot find. It then throws a
 * NullPointerException that names that ID's resource. When every lookup succeeds, the private
 * constructor stores the results in final fields, and getRoot hands back the ConstraintLayout root
 * that the rest of the screen attaches or displays.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

/**
 * Instances are immutable: every reference is fixed when bind builds the object and is never
 * reassigned. Implementing ViewBinding lets code that only knows the interface still reach the
 * root through getRoot. A binding holds strong references to all of its views, so keeping it
 * longer than the view tree keeps that tree reachable.
 */
public final class LayoutDoorbellLedNotTurnWhiteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
   * the root to that class before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every btn field is typed FButton, so the view carrying each of these IDs in the layout must be
   * an FButton or a subclass of it. Otherwise the typed assignment in bind fails with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final FButton btnChooseFlashBlue;

  @NonNull
  public final FButton btnChooseOthers;

  @NonNull
  public final FButton btnFeedback;

  @NonNull
  public final FButton btnFlashBlueChooseDone;

  @NonNull
  public final FButton btnFlashBlueChooseHelp;

  @NonNull
  public final FButton btnFlashingBlue;

  @NonNull
  public final FButton btnFlashingBlueConnectWifi;

  @NonNull
  public final FButton btnFlashingOrange;

  @NonNull
  public final FButton btnFlashingOrangeConnectWifi;

  @NonNull
  public final FButton btnSend;

  @NonNull
  public final FButton btnSolidBlue;

  @NonNull
  public final FButton btnSolidBlueStartOver;

  /**
   * Container fields use two layout classes, LinearLayout and RelativeLayout, and each must match
   * the class used for that ID in the layout XML. Changing a container's class in XML means
   * changing the field type here and the local variable type in bind.
   */
  @NonNull
  public final LinearLayout containerChoose;

  @NonNull
  public final RelativeLayout containerEmail;

  @NonNull
  public final LinearLayout containerFeedbackChoose;

  @NonNull
  public final LinearLayout containerFlashBlueChoose;

  @NonNull
  public final LinearLayout containerFlashingBlueChoose;

  @NonNull
  public final LinearLayout containerFlashingOrangeChoose;

  @NonNull
  public final RelativeLayout containerIssue;

  @NonNull
  public final LinearLayout containerNeedMoreHelpChoose;

  @NonNull
  public final LinearLayout containerOtherChoose;

  @NonNull
  public final LinearLayout containerSolidBlueChoose;

  @NonNull
  public final LinearLayout containerUserManualChoose;

  /**
   * Declared as plain View, so any widget class with this ID passes the lookup. Only View methods,
   * such as visibility changes, are available here without a further cast.
   */
  @NonNull
  public final View dtEmail;

  @NonNull
  public final View dtIssue;

  /**
   * Typed AutoCompleteTextView rather than EditText, so the layout element with this ID must be an
   * AutoCompleteTextView or a subclass of it.
   */
  @NonNull
  public final AutoCompleteTextView etContent;

  /**
   * A WebView separate from webView at the end of the class. Each is found by its own ID, so the
   * layout must contain two distinct WebView elements.
   */
  @NonNull
  public final WebView feedbackWebView;

  @NonNull
  public final ImageView ivChooseRight;

  @NonNull
  public final ImageView ivClearContent;

  @NonNull
  public final ImageView ivEmailSwitch;

  @NonNull
  public final ImageView ivFeedbackLeft;

  @NonNull
  public final ImageView ivFeedbackLoading;

  @NonNull
  public final ImageView ivFeedbackRight;

  @NonNull
  public final ImageView ivFlashBlueChoose;

  @NonNull
  public final ImageView ivFlashBlueChooseLeft;

  @NonNull
  public final ImageView ivFlashBlueChooseRight;

  /**
   * Typed TextView even though its name shares the iv prefix used by the ImageView fields. The
   * lookup in bind assigns it to a TextView, so the layout element with this ID must be a text
   * view.
   */
  @NonNull
  public final TextView ivFlashBlueChooseTitle;

  @NonNull
  public final ImageView ivFlashingBlueLeft;

  @NonNull
  public final ImageView ivFlashingBlueRight;

  @NonNull
  public final ImageView ivFlashingOrangeLeft;

  @NonNull
  public final ImageView ivFlashingOrangeRight;

  @NonNull
  public final ImageView ivIssueSwitch;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivNeedMoreHelpLeft;

  @NonNull
  public final ImageView ivNeedMoreHelpRight;

  @NonNull
  public final ImageView ivOtherChooseLeft;

  @NonNull
  public final ImageView ivOtherChooseRight;

  @NonNull
  public final ImageView ivPhotoAndVideoTopAdd;

  @NonNull
  public final ImageView ivSolidBlueLeft;

  @NonNull
  public final ImageView ivSolidBlueRight;

  @NonNull
  public final ImageView ivUserManualLeft;

  @NonNull
  public final ImageView ivUserManualRight;

  /**
   * Like dtEmail and dtIssue, this is an untyped View, so the lookup accepts any view class for
   * this ID.
   */
  @NonNull
  public final View ivView;

  @NonNull
  public final RelativeLayout photoAndVideoTop;

  /**
   * bind only locates this RecyclerView. No adapter or layout manager is set here, so the caller
   * must attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvIssue;

  @NonNull
  public final RecyclerView rvPhotoAndView;

  /**
   * The ScrollView with this ID is one of the children found under the root. It is not the root
   * itself, because getRoot is typed ConstraintLayout.
   */
  @NonNull
  public final ScrollView svAddCameraContainer;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvFeedbackInfo;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvFlashBlueChooseInfo1;

  @NonNull
  public final TextView tvFlashBlueChooseInfo2;

  @NonNull
  public final TextView tvFlashBlueChooseInfo3;

  @NonNull
  public final TextView tvFlashBlueChooseInfo4;

  @NonNull
  public final TextView tvIssueTitle;

  @NonNull
  public final TextView tvIssueTitle1;

  @NonNull
  public final TextView tvNeedMoreHelpTitle;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserManualTitle;

  /**
   * The second WebView. It is independent of feedbackWebView, and any settings or content loaded
   * into one do not affect the other.
   */
  @NonNull
  public final WebView webView;

  private LayoutDoorbellLedNotTurnWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnChooseFlashBlue, @NonNull FButton btnChooseOthers,
      @NonNull FButton btnFeedback, @NonNull FButton btnFlashBlueChooseDone,
      @NonNull FButton btnFlashBlueChooseHelp, @NonNull FButton btnFlashingBlue,
      @NonNull FButton btnFlashingBlueConnectWifi, @NonNull FButton btnFlashingOrange,
      @NonNull FButton btnFlashingOrangeConnectWifi, @NonNull FButton btnSend,
      @NonNull FButton btnSolidBlue, @NonNull FButton btnSolidBlueStartOver,
      @NonNull LinearLayout containerChoose, @NonNull RelativeLayout containerEmail,
      @NonNull LinearLayout containerFeedbackChoose,
      @NonNull LinearLayout containerFlashBlueChoose,
      @NonNull LinearLayout containerFlashingBlueChoose,
      @NonNull LinearLayout containerFlashingOrangeChoose,
      @NonNull RelativeLayout containerIssue, @NonNull LinearLayout containerNeedMoreHelpChoose,
      @NonNull LinearLayout containerOtherChoose, @NonNull LinearLayout containerSolidBlueChoose,
      @NonNull LinearLayout containerUserManualChoose, @NonNull View dtEmail,
      @NonNull View dtIssue, @NonNull AutoCompleteTextView etContent,
      @NonNull WebView feedbackWebView, @NonNull ImageView ivChooseRight,
      @NonNull ImageView ivClearContent, @NonNull ImageView ivEmailSwitch,
      @NonNull ImageView ivFeedbackLeft, @NonNull ImageView ivFeedbackLoading,
      @NonNull ImageView ivFeedbackRight, @NonNull ImageView ivFlashBlueChoose,
      @NonNull ImageView ivFlashBlueChooseLeft, @NonNull ImageView ivFlashBlueChooseRight,
      @NonNull TextView ivFlashBlueChooseTitle, @NonNull ImageView ivFlashingBlueLeft,
      @NonNull ImageView ivFlashingBlueRight, @NonNull ImageView ivFlashingOrangeLeft,
      @NonNull ImageView ivFlashingOrangeRight, @NonNull ImageView ivIssueSwitch,
      @NonNull ImageView ivLeft, @NonNull ImageView ivNeedMoreHelpLeft,
      @NonNull ImageView ivNeedMoreHelpRight, @NonNull ImageView ivOtherChooseLeft,
      @NonNull ImageView ivOtherChooseRight, @NonNull ImageView ivPhotoAndVideoTopAdd,
      @NonNull ImageView ivSolidBlueLeft, @NonNull ImageView ivSolidBlueRight,
      @NonNull ImageView ivUserManualLeft, @NonNull ImageView ivUserManualRight,
      @NonNull View ivView, @NonNull RelativeLayout photoAndVideoTop,
      @NonNull RecyclerView rvIssue, @NonNull RecyclerView rvPhotoAndView,
      @NonNull ScrollView svAddCameraContainer, @NonNull TextView tvDetailTitle,
      @NonNull TextView tvEmail, @NonNull TextView tvEmailTitle, @NonNull TextView tvFeedbackInfo,
      @NonNull TextView tvFeedbackTitle, @NonNull TextView tvFlashBlueChooseInfo1,
      @NonNull TextView tvFlashBlueChooseInfo2, @NonNull TextView tvFlashBlueChooseInfo3,
      @NonNull TextView tvFlashBlueChooseInfo4, @NonNull TextView tvIssueTitle,
      @NonNull TextView tvIssueTitle1, @NonNull TextView tvNeedMoreHelpTitle,
      @NonNull TextView tvNum, @NonNull TextView tvTitle, @NonNull TextView tvUserManualTitle,
      @NonNull WebView webView) {
    // Each assignment only stores a reference. No view is configured, measured or attached here,
    // so the views keep exactly the state the inflater or caller gave them.
    this.rootView = rootView;
    this.btnChooseFlashBlue = btnChooseFlashBlue;
    this.btnChooseOthers = btnChooseOthers;
    this.btnFeedback = btnFeedback;
    this.btnFlashBlueChooseDone = btnFlashBlueChooseDone;
    this.btnFlashBlueChooseHelp = btnFlashBlueChooseHelp;
    this.btnFlashingBlue = btnFlashingBlue;
    this.btnFlashingBlueConnectWifi = btnFlashingBlueConnectWifi;
    this.btnFlashingOrange = btnFlashingOrange;
    this.btnFlashingOrangeConnectWifi = btnFlashingOrangeConnectWifi;
    this.btnSend = btnSend;
    this.btnSolidBlue = btnSolidBlue;
    this.btnSolidBlueStartOver = btnSolidBlueStartOver;
    this.containerChoose = containerChoose;
    this.containerEmail = containerEmail;
    this.containerFeedbackChoose = containerFeedbackChoose;
    this.containerFlashBlueChoose = containerFlashBlueChoose;
    this.containerFlashingBlueChoose = containerFlashingBlueChoose;
    this.containerFlashingOrangeChoose = containerFlashingOrangeChoose;
    this.containerIssue = containerIssue;
    this.containerNeedMoreHelpChoose = containerNeedMoreHelpChoose;
    this.containerOtherChoose = containerOtherChoose;
    this.containerSolidBlueChoose = containerSolidBlueChoose;
    this.containerUserManualChoose = containerUserManualChoose;
    this.dtEmail = dtEmail;
    this.dtIssue = dtIssue;
    this.etContent = etContent;
    this.feedbackWebView = feedbackWebView;
    this.ivChooseRight = ivChooseRight;
    this.ivClearContent = ivClearContent;
    this.ivEmailSwitch = ivEmailSwitch;
    this.ivFeedbackLeft = ivFeedbackLeft;
    this.ivFeedbackLoading = ivFeedbackLoading;
    this.ivFeedbackRight = ivFeedbackRight;
    this.ivFlashBlueChoose = ivFlashBlueChoose;
    this.ivFlashBlueChooseLeft = ivFlashBlueChooseLeft;
    this.ivFlashBlueChooseRight = ivFlashBlueChooseRight;
    this.ivFlashBlueChooseTitle = ivFlashBlueChooseTitle;
    this.ivFlashingBlueLeft = ivFlashingBlueLeft;
    this.ivFlashingBlueRight = ivFlashingBlueRight;
    this.ivFlashingOrangeLeft = ivFlashingOrangeLeft;
    this.ivFlashingOrangeRight = ivFlashingOrangeRight;
    this.ivIssueSwitch = ivIssueSwitch;
    this.ivLeft = ivLeft;
    this.ivNeedMoreHelpLeft = ivNeedMoreHelpLeft;
    this.ivNeedMoreHelpRight = ivNeedMoreHelpRight;
    this.ivOtherChooseLeft = ivOtherChooseLeft;
    this.ivOtherChooseRight = ivOtherChooseRight;
    this.ivPhotoAndVideoTopAdd = ivPhotoAndVideoTopAdd;
    this.ivSolidBlueLeft = ivSolidBlueLeft;
    this.ivSolidBlueRight = ivSolidBlueRight;
    this.ivUserManualLeft = ivUserManualLeft;
    this.ivUserManualRight = ivUserManualRight;
    this.ivView = ivView;
    this.photoAndVideoTop = photoAndVideoTop;
    this.rvIssue = rvIssue;
    this.rvPhotoAndView = rvPhotoAndView;
    this.svAddCameraContainer = svAddCameraContainer;
    this.tvDetailTitle = tvDetailTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvFeedbackInfo = tvFeedbackInfo;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvFlashBlueChooseInfo1 = tvFlashBlueChooseInfo1;
    this.tvFlashBlueChooseInfo2 = tvFlashBlueChooseInfo2;
    this.tvFlashBlueChooseInfo3 = tvFlashBlueChooseInfo3;
    this.tvFlashBlueChooseInfo4 = tvFlashBlueChooseInfo4;
    this.tvIssueTitle = tvIssueTitle;
    this.tvIssueTitle1 = tvIssueTitle1;
    this.tvNeedMoreHelpTitle = tvNeedMoreHelpTitle;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvUserManualTitle = tvUserManualTitle;
    this.webView = webView;
  }

  /**
   * Returns the same object bind received, cast to ConstraintLayout. After inflate, this is the
   * freshly inflated layout root and not the parent passed in, even when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent, LayoutInflater has no parent
   * to build layout parameters from, so the root's layout_ attributes from the XML are not applied
   * until the caller adds the root to a container.
   */
  @NonNull
  public static LayoutDoorbellLedNotTurnWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for building the root's layout parameters. It is also the container the
   * root is added to when attachToParent is true.
   */
  @NonNull
  public static LayoutDoorbellLedNotTurnWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then search the wrong tree and cast the parent to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_doorbell_led_not_turn_white, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly. The root is added only after inflation has finished, with the layout
    // parameters already derived from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as any view handed to bind directly,
    // so a layout missing a required ID fails here as well.
    return bind(root);
  }

  /**
   * Accepts a root that was already inflated elsewhere, for example by a fragment or an include.
   * Every listed ID is required. A single absent view makes the whole bind fail, and no partial
   * binding is returned.
   */
  @NonNull
  public static LayoutDoorbellLedNotTurnWhiteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just returned null. The error message after the block reads it from here.
    int id;
    // A break out of this labeled block skips the return at its end and falls through to the
    // exception code after it. Reaching the end of the block means every lookup succeeded.
    missingId: {
      id = R.id.btnChooseFlashBlue;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself. The
      // generic result is cast to FButton by this assignment, so a view of the wrong class throws
      // ClassCastException here instead of returning null.
      FButton btnChooseFlashBlue = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFlashBlue == null) {
        break missingId;
      }

      id = R.id.btnChooseOthers;
      FButton btnChooseOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseOthers == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      FButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnFlashBlueChooseDone;
      FButton btnFlashBlueChooseDone = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashBlueChooseDone == null) {
        break missingId;
      }

      id = R.id.btnFlashBlueChooseHelp;
      FButton btnFlashBlueChooseHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashBlueChooseHelp == null) {
        break missingId;
      }

      id = R.id.btnFlashingBlue;
      FButton btnFlashingBlue = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashingBlue == null) {
        break missingId;
      }

      id = R.id.btnFlashingBlueConnectWifi;
      FButton btnFlashingBlueConnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashingBlueConnectWifi == null) {
        break missingId;
      }

      id = R.id.btnFlashingOrange;
      FButton btnFlashingOrange = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashingOrange == null) {
        break missingId;
      }

      id = R.id.btnFlashingOrangeConnectWifi;
      FButton btnFlashingOrangeConnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashingOrangeConnectWifi == null) {
        break missingId;
      }

      id = R.id.btnSend;
      // Lookups run in this fixed order, and only the first missing ID is reported. For example,
      // if both btnSend and tvTitle were absent, the error would name btnSend, and the tvTitle
      // check would never run.
      FButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSolidBlue;
      FButton btnSolidBlue = ViewBindings.findChildViewById(rootView, id);
      if (btnSolidBlue == null) {
        break missingId;
      }

      id = R.id.btnSolidBlueStartOver;
      FButton btnSolidBlueStartOver = ViewBindings.findChildViewById(rootView, id);
      if (btnSolidBlueStartOver == null) {
        break missingId;
      }

      id = R.id.containerChoose;
      LinearLayout containerChoose = ViewBindings.findChildViewById(rootView, id);
      if (containerChoose == null) {
        break missingId;
      }

      id = R.id.containerEmail;
      RelativeLayout containerEmail = ViewBindings.findChildViewById(rootView, id);
      if (containerEmail == null) {
        break missingId;
      }

      id = R.id.containerFeedbackChoose;
      LinearLayout containerFeedbackChoose = ViewBindings.findChildViewById(rootView, id);
      if (containerFeedbackChoose == null) {
        break missingId;
      }

      id = R.id.containerFlashBlueChoose;
      LinearLayout containerFlashBlueChoose = ViewBindings.findChildViewById(rootView, id);
      if (containerFlashBlueChoose == null) {
        break missingId;
      }

      id = R.id.containerFlashingBlueChoose;
      LinearLayout containerFlashingBlueChoose = ViewBindings.findChildViewById(rootView, id);
      if (containerFlashingBlueChoose == null) {
        break missingId;
      }

      id = R.id.containerFlashingOrangeChoose;
      LinearLayout containerFlashingOrangeChoose = ViewBindings.findChildViewById(rootView, id);
      if (containerFlashingOrangeChoose == null) {
        break missingId;
      }

      id = R.id.containerIssue;
      RelativeLayout containerIssue = ViewBindings.findChildViewById(rootView, id);
      if (containerIssue == null) {
        break missingId;
      }

      id = R.id.containerNeedMoreHelpChoose;
      LinearLayout containerNeedMoreHelpChoose = ViewBindings.findChildViewById(rootView, id);
      if (containerNeedMoreHelpChoose == null) {
        break missingId;
      }

      id = R.id.containerOtherChoose;
      LinearLayout containerOtherChoose = ViewBindings.findChildViewById(rootView, id);
      if (containerOtherChoose == null) {
        break missingId;
      }

      id = R.id.containerSolidBlueChoose;
      LinearLayout containerSolidBlueChoose = ViewBindings.findChildViewById(rootView, id);
      if (containerSolidBlueChoose == null) {
        break missingId;
      }

      id = R.id.containerUserManualChoose;
      LinearLayout containerUserManualChoose = ViewBindings.findChildViewById(rootView, id);
      if (containerUserManualChoose == null) {
        break missingId;
      }

      id = R.id.dtEmail;
      // Assigned to a plain View, so this check can only fail because the ID is absent, never
      // because of the element's class.
      View dtEmail = ViewBindings.findChildViewById(rootView, id);
      if (dtEmail == null) {
        break missingId;
      }

      id = R.id.dtIssue;
      View dtIssue = ViewBindings.findChildViewById(rootView, id);
      if (dtIssue == null) {
        break missingId;
      }

      id = R.id.etContent;
      // A lookup that finds an EditText that is not an AutoCompleteTextView fails at this
      // assignment with a ClassCastException rather than through the missingId path.
      AutoCompleteTextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.feedbackWebView;
      // The first of the two WebView lookups. The second, for webView, is the last check in the
      // block.
      WebView feedbackWebView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackWebView == null) {
        break missingId;
      }

      id = R.id.ivChooseRight;
      ImageView ivChooseRight = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseRight == null) {
        break missingId;
      }

      id = R.id.ivClearContent;
      ImageView ivClearContent = ViewBindings.findChildViewById(rootView, id);
      if (ivClearContent == null) {
        break missingId;
      }

      id = R.id.ivEmailSwitch;
      ImageView ivEmailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailSwitch == null) {
        break missingId;
      }

      id = R.id.ivFeedbackLeft;
      ImageView ivFeedbackLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackLeft == null) {
        break missingId;
      }

      id = R.id.ivFeedbackLoading;
      ImageView ivFeedbackLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackLoading == null) {
        break missingId;
      }

      id = R.id.ivFeedbackRight;
      ImageView ivFeedbackRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackRight == null) {
        break missingId;
      }

      id = R.id.ivFlashBlueChoose;
      ImageView ivFlashBlueChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashBlueChoose == null) {
        break missingId;
      }

      id = R.id.ivFlashBlueChooseLeft;
      ImageView ivFlashBlueChooseLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashBlueChooseLeft == null) {
        break missingId;
      }

      id = R.id.ivFlashBlueChooseRight;
      ImageView ivFlashBlueChooseRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashBlueChooseRight == null) {
        break missingId;
      }

      id = R.id.ivFlashBlueChooseTitle;
      // The view for this ID must be a TextView, despite the iv prefix it shares with the
      // ImageView lookups around it.
      TextView ivFlashBlueChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashBlueChooseTitle == null) {
        break missingId;
      }

      id = R.id.ivFlashingBlueLeft;
      ImageView ivFlashingBlueLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashingBlueLeft == null) {
        break missingId;
      }

      id = R.id.ivFlashingBlueRight;
      ImageView ivFlashingBlueRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashingBlueRight == null) {
        break missingId;
      }

      id = R.id.ivFlashingOrangeLeft;
      ImageView ivFlashingOrangeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashingOrangeLeft == null) {
        break missingId;
      }

      id = R.id.ivFlashingOrangeRight;
      ImageView ivFlashingOrangeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashingOrangeRight == null) {
        break missingId;
      }

      id = R.id.ivIssueSwitch;
      ImageView ivIssueSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivIssueSwitch == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivNeedMoreHelpLeft;
      ImageView ivNeedMoreHelpLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedMoreHelpLeft == null) {
        break missingId;
      }

      id = R.id.ivNeedMoreHelpRight;
      ImageView ivNeedMoreHelpRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedMoreHelpRight == null) {
        break missingId;
      }

      id = R.id.ivOtherChooseLeft;
      ImageView ivOtherChooseLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherChooseLeft == null) {
        break missingId;
      }

      id = R.id.ivOtherChooseRight;
      ImageView ivOtherChooseRight = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherChooseRight == null) {
        break missingId;
      }

      id = R.id.ivPhotoAndVideoTopAdd;
      ImageView ivPhotoAndVideoTopAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoAndVideoTopAdd == null) {
        break missingId;
      }

      id = R.id.ivSolidBlueLeft;
      ImageView ivSolidBlueLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSolidBlueLeft == null) {
        break missingId;
      }

      id = R.id.ivSolidBlueRight;
      ImageView ivSolidBlueRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSolidBlueRight == null) {
        break missingId;
      }

      id = R.id.ivUserManualLeft;
      ImageView ivUserManualLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivUserManualLeft == null) {
        break missingId;
      }

      id = R.id.ivUserManualRight;
      ImageView ivUserManualRight = ViewBindings.findChildViewById(rootView, id);
      if (ivUserManualRight == null) {
        break missingId;
      }

      id = R.id.ivView;
      View ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.photoAndVideoTop;
      RelativeLayout photoAndVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (photoAndVideoTop == null) {
        break missingId;
      }

      id = R.id.rvIssue;
      // RecyclerView is a ViewGroup. The search for later IDs can still look inside it, but only
      // at children that exist at bind time, which here are none from adapter rows.
      RecyclerView rvIssue = ViewBindings.findChildViewById(rootView, id);
      if (rvIssue == null) {
        break missingId;
      }

      id = R.id.rvPhotoAndView;
      RecyclerView rvPhotoAndView = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoAndView == null) {
        break missingId;
      }

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      id = R.id.tvDetailTitle;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvFeedbackInfo;
      TextView tvFeedbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackInfo == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTitle;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tvFlashBlueChooseInfo1;
      TextView tvFlashBlueChooseInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashBlueChooseInfo1 == null) {
        break missingId;
      }

      id = R.id.tvFlashBlueChooseInfo2;
      TextView tvFlashBlueChooseInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashBlueChooseInfo2 == null) {
        break missingId;
      }

      id = R.id.tvFlashBlueChooseInfo3;
      TextView tvFlashBlueChooseInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashBlueChooseInfo3 == null) {
        break missingId;
      }

      id = R.id.tvFlashBlueChooseInfo4;
      TextView tvFlashBlueChooseInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashBlueChooseInfo4 == null) {
        break missingId;
      }

      id = R.id.tvIssueTitle;
      TextView tvIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitle == null) {
        break missingId;
      }

      id = R.id.tvIssueTitle1;
      TextView tvIssueTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitle1 == null) {
        break missingId;
      }

      id = R.id.tvNeedMoreHelpTitle;
      TextView tvNeedMoreHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMoreHelpTitle == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserManualTitle;
      TextView tvUserManualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManualTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // The final check. Passing it means every local in this block is non-null, so the
      // constructor call below receives no null arguments.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after every child lookup has passed. A layout with
      // the wrong root class therefore fails with ClassCastException, while a missing child is
      // reported first through the missingId path.
      return new LayoutDoorbellLedNotTurnWhiteBinding((ConstraintLayout) rootView,
          btnChooseFlashBlue, btnChooseOthers, btnFeedback, btnFlashBlueChooseDone,
          btnFlashBlueChooseHelp, btnFlashingBlue, btnFlashingBlueConnectWifi, btnFlashingOrange,
          btnFlashingOrangeConnectWifi, btnSend, btnSolidBlue, btnSolidBlueStartOver,
          containerChoose, containerEmail, containerFeedbackChoose, containerFlashBlueChoose,
          containerFlashingBlueChoose, containerFlashingOrangeChoose, containerIssue,
          containerNeedMoreHelpChoose, containerOtherChoose, containerSolidBlueChoose,
          containerUserManualChoose, dtEmail, dtIssue, etContent, feedbackWebView, ivChooseRight,
          ivClearContent, ivEmailSwitch, ivFeedbackLeft, ivFeedbackLoading, ivFeedbackRight,
          ivFlashBlueChoose, ivFlashBlueChooseLeft, ivFlashBlueChooseRight, ivFlashBlueChooseTitle,
          ivFlashingBlueLeft, ivFlashingBlueRight, ivFlashingOrangeLeft, ivFlashingOrangeRight,
          ivIssueSwitch, ivLeft, ivNeedMoreHelpLeft, ivNeedMoreHelpRight, ivOtherChooseLeft,
          ivOtherChooseRight, ivPhotoAndVideoTopAdd, ivSolidBlueLeft, ivSolidBlueRight,
          ivUserManualLeft, ivUserManualRight, ivView, photoAndVideoTop, rvIssue, rvPhotoAndView,
          svAddCameraContainer, tvDetailTitle, tvEmail, tvEmailTitle, tvFeedbackInfo,
          tvFeedbackTitle, tvFlashBlueChooseInfo1, tvFlashBlueChooseInfo2, tvFlashBlueChooseInfo3,
          tvFlashBlueChooseInfo4, tvIssueTitle, tvIssueTitle1, tvNeedMoreHelpTitle, tvNum, tvTitle,
          tvUserManualTitle, webView);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into the full package:type/entry form. If btnSend were missing, for instance, the message
    // would end with the app package followed by :id/btnSend.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout lacking a required view fails at bind
    // time. Without this, a null field would surface later, when some caller first touched it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
