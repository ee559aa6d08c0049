/*
 * Gives typed access to a form layout with twenty child views under a root ConstraintLayout. By
 * their ids the views fall into header, help, content editor, media, submit and web view parts,
 * typed as text views, image views, buttons, an EditText, SmartEditBox views, nested
 * ConstraintLayouts and a WebView. Both inflate overloads build the tree from the layout resource
 * and pass its root to bind. bind resolves each child by id in a fixed order and constructs the
 * wrapper only after all twenty are found. The first absent id stops binding with an exception
 * naming it, so a partly bound instance is never returned.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.quickui.editbox.SmartEditBox;
import com.mivizo.xconfignet.R;

public final class CfgnwLayoutDeviceFeedbackBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot(), which returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The content editor is declared as a plain EditText, unlike the name, email and subject
   * entries, which are declared as SmartEditBox.
   */
  @NonNull
  public final EditText cfgnwDeviceFeedbackContentEditor;

  @NonNull
  public final ConstraintLayout cfgnwDeviceFeedbackContentEditorContainer;

  @NonNull
  public final TextView cfgnwDeviceFeedbackContentEditorTitle;

  @NonNull
  public final SmartEditBox cfgnwDeviceFeedbackEmail;

  @NonNull
  public final ImageView cfgnwDeviceFeedbackHeaderLeftIcon;

  @NonNull
  public final ImageView cfgnwDeviceFeedbackHeaderRightIcon;

  @NonNull
  public final TextView cfgnwDeviceFeedbackHeaderTitle;

  /**
   * A nested ConstraintLayout held as a field alongside the views inside it, so the section and
   * its children can be reached separately.
   */
  @NonNull
  public final ConstraintLayout cfgnwDeviceFeedbackHelpContainer;

  @NonNull
  public final Button cfgnwDeviceFeedbackHelpNextBtn;

  @NonNull
  public final TextView cfgnwDeviceFeedbackHelpTip;

  /**
   * Declared as TextView, not Button, even though its id ends in add_btn; code that expects Button
   * members on it will not compile.
   */
  @NonNull
  public final TextView cfgnwDeviceFeedbackMediaAddBtn;

  @NonNull
  public final ConstraintLayout cfgnwDeviceFeedbackMediaContainer;

  /**
   * The media list is a ConstraintLayout rather than a list widget, so whatever it shows exists as
   * its child views.
   */
  @NonNull
  public final ConstraintLayout cfgnwDeviceFeedbackMediaList;

  @NonNull
  public final TextView cfgnwDeviceFeedbackMediaTitle;

  @NonNull
  public final SmartEditBox cfgnwDeviceFeedbackName;

  @NonNull
  public final Button cfgnwDeviceFeedbackSendBtn;

  @NonNull
  public final SmartEditBox cfgnwDeviceFeedbackSubject;

  @NonNull
  public final ConstraintLayout cfgnwDeviceFeedbackSubmitContainer;

  @NonNull
  public final TextView cfgnwDeviceFeedbackTip;

  /**
   * The WebView is only held here; nothing in this class configures it or loads content into it.
   */
  @NonNull
  public final WebView cfgnwDeviceFeedbackWebview;

  /**
   * Private so that instances come only from bind, which has already checked that all twenty views
   * exist; the argument order here must match the call in bind.
   */
  private CfgnwLayoutDeviceFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText cfgnwDeviceFeedbackContentEditor,
      @NonNull ConstraintLayout cfgnwDeviceFeedbackContentEditorContainer,
      @NonNull TextView cfgnwDeviceFeedbackContentEditorTitle,
      @NonNull SmartEditBox cfgnwDeviceFeedbackEmail,
      @NonNull ImageView cfgnwDeviceFeedbackHeaderLeftIcon,
      @NonNull ImageView cfgnwDeviceFeedbackHeaderRightIcon,
      @NonNull TextView cfgnwDeviceFeedbackHeaderTitle,
      @NonNull ConstraintLayout cfgnwDeviceFeedbackHelpContainer,
      @NonNull Button cfgnwDeviceFeedbackHelpNextBtn, @NonNull TextView cfgnwDeviceFeedbackHelpTip,
      @NonNull TextView cfgnwDeviceFeedbackMediaAddBtn,
      @NonNull ConstraintLayout cfgnwDeviceFeedbackMediaContainer,
      @NonNull ConstraintLayout cfgnwDeviceFeedbackMediaList,
      @NonNull TextView cfgnwDeviceFeedbackMediaTitle,
      @NonNull SmartEditBox cfgnwDeviceFeedbackName, @NonNull Button cfgnwDeviceFeedbackSendBtn,
      @NonNull SmartEditBox cfgnwDeviceFeedbackSubject,
      @NonNull ConstraintLayout cfgnwDeviceFeedbackSubmitContainer,
      @NonNull TextView cfgnwDeviceFeedbackTip, @NonNull WebView cfgnwDeviceFeedbackWebview) {
    this.rootView = rootView;
    this.cfgnwDeviceFeedbackContentEditor = cfgnwDeviceFeedbackContentEditor;
    this.cfgnwDeviceFeedbackContentEditorContainer = cfgnwDeviceFeedbackContentEditorContainer;
    this.cfgnwDeviceFeedbackContentEditorTitle = cfgnwDeviceFeedbackContentEditorTitle;
    this.cfgnwDeviceFeedbackEmail = cfgnwDeviceFeedbackEmail;
    this.cfgnwDeviceFeedbackHeaderLeftIcon = cfgnwDeviceFeedbackHeaderLeftIcon;
    this.cfgnwDeviceFeedbackHeaderRightIcon = cfgnwDeviceFeedbackHeaderRightIcon;
    this.cfgnwDeviceFeedbackHeaderTitle = cfgnwDeviceFeedbackHeaderTitle;
    this.cfgnwDeviceFeedbackHelpContainer = cfgnwDeviceFeedbackHelpContainer;
    this.cfgnwDeviceFeedbackHelpNextBtn = cfgnwDeviceFeedbackHelpNextBtn;
    this.cfgnwDeviceFeedbackHelpTip = cfgnwDeviceFeedbackHelpTip;
    this.cfgnwDeviceFeedbackMediaAddBtn = cfgnwDeviceFeedbackMediaAddBtn;
    this.cfgnwDeviceFeedbackMediaContainer = cfgnwDeviceFeedbackMediaContainer;
    this.cfgnwDeviceFeedbackMediaList = cfgnwDeviceFeedbackMediaList;
    this.cfgnwDeviceFeedbackMediaTitle = cfgnwDeviceFeedbackMediaTitle;
    this.cfgnwDeviceFeedbackName = cfgnwDeviceFeedbackName;
    this.cfgnwDeviceFeedbackSendBtn = cfgnwDeviceFeedbackSendBtn;
    this.cfgnwDeviceFeedbackSubject = cfgnwDeviceFeedbackSubject;
    this.cfgnwDeviceFeedbackSubmitContainer = cfgnwDeviceFeedbackSubmitContainer;
    this.cfgnwDeviceFeedbackTip = cfgnwDeviceFeedbackTip;
    this.cfgnwDeviceFeedbackWebview = cfgnwDeviceFeedbackWebview;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwLayoutDeviceFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attach off, so the root gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwLayoutDeviceFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout's own root for bind while still
    // taking layout params from parent. Attaching is done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cfgnw_layout_device_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if binding fails, the inflated root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static CfgnwLayoutDeviceFeedbackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in alphabetical order of the ids, and the first failure breaks out. If both the
    // email box and the web view are absent, for example, only cfgnw_device_feedback_email appears
    // in the message.
    missingId: {
      id = R.id.cfgnw_device_feedback_content_editor;
      // findChildViewById returns an inferred type, so a view that has this id but is not an
      // EditText throws ClassCastException here instead of taking the missing-id path. The same
      // holds for every lookup below.
      EditText cfgnwDeviceFeedbackContentEditor = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackContentEditor == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_content_editor_container;
      // The search covers the root's descendants, not only its direct children, so views placed
      // inside the nested containers are still found from the root.
      ConstraintLayout cfgnwDeviceFeedbackContentEditorContainer = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackContentEditorContainer == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_content_editor_title;
      TextView cfgnwDeviceFeedbackContentEditorTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackContentEditorTitle == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_email;
      SmartEditBox cfgnwDeviceFeedbackEmail = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackEmail == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_header_left_icon;
      ImageView cfgnwDeviceFeedbackHeaderLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackHeaderLeftIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_header_right_icon;
      ImageView cfgnwDeviceFeedbackHeaderRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackHeaderRightIcon == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_header_title;
      TextView cfgnwDeviceFeedbackHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackHeaderTitle == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_help_container;
      ConstraintLayout cfgnwDeviceFeedbackHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackHelpContainer == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_help_next_btn;
      Button cfgnwDeviceFeedbackHelpNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackHelpNextBtn == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_help_tip;
      TextView cfgnwDeviceFeedbackHelpTip = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackHelpTip == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_media_add_btn;
      TextView cfgnwDeviceFeedbackMediaAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackMediaAddBtn == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_media_container;
      ConstraintLayout cfgnwDeviceFeedbackMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackMediaContainer == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_media_list;
      ConstraintLayout cfgnwDeviceFeedbackMediaList = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackMediaList == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_media_title;
      TextView cfgnwDeviceFeedbackMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackMediaTitle == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_name;
      SmartEditBox cfgnwDeviceFeedbackName = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackName == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_send_btn;
      Button cfgnwDeviceFeedbackSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackSendBtn == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_subject;
      SmartEditBox cfgnwDeviceFeedbackSubject = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackSubject == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_submit_container;
      ConstraintLayout cfgnwDeviceFeedbackSubmitContainer = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackSubmitContainer == null) {
        break missingId;
      }

      id = R.id.cfgnw_device_feedback_tip;
      TextView cfgnwDeviceFeedbackTip = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackTip == null) {
        break missingId;
      }

      // This is the last check, so getting past it means all twenty lookups returned a view.
      id = R.id.cfgnw_device_feedback_webview;
      WebView cfgnwDeviceFeedbackWebview = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwDeviceFeedbackWebview == null) {
        break missingId;
      }

      // Several arguments share a type, such as the six TextViews. Swapping two of them here or in
      // the constructor still compiles but binds the wrong views to the fields.
      return new CfgnwLayoutDeviceFeedbackBinding((ConstraintLayout) rootView,
          cfgnwDeviceFeedbackContentEditor, cfgnwDeviceFeedbackContentEditorContainer,
          cfgnwDeviceFeedbackContentEditorTitle, cfgnwDeviceFeedbackEmail,
          cfgnwDeviceFeedbackHeaderLeftIcon, cfgnwDeviceFeedbackHeaderRightIcon,
          cfgnwDeviceFeedbackHeaderTitle, cfgnwDeviceFeedbackHelpContainer,
          cfgnwDeviceFeedbackHelpNextBtn, cfgnwDeviceFeedbackHelpTip,
          cfgnwDeviceFeedbackMediaAddBtn, cfgnwDeviceFeedbackMediaContainer,
          cfgnwDeviceFeedbackMediaList, cfgnwDeviceFeedbackMediaTitle, cfgnwDeviceFeedbackName,
          cfgnwDeviceFeedbackSendBtn, cfgnwDeviceFeedbackSubject,
          cfgnwDeviceFeedbackSubmitContainer, cfgnwDeviceFeedbackTip, cfgnwDeviceFeedbackWebview);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A null lookup result is reported as NullPointerException, so callers that handle binding
    // failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
