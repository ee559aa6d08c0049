/*
 * Exposes the router setting help layout as three typed views under a ConstraintLayout root: a top
 * line, a content text and a list. inflate reads the layout and passes the root to bind. bind
 * resolves the three ids in order and throws on the first one missing; the object stores nothing
 * beyond these references.
 */
package com.mivizo.xconfignet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivizo.xconfignet.R;

/**
 * View binding for cfgnw_fragment_router_setting_help.xml: its root and each view with an id.
 */
public final class CfgnwFragmentRouterSettingHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View cfgnwFragmentRouterSettingHelpTopLine;

  @NonNull
  public final TextView cfgnwFragmentRouterSettingHelpContent;

  /**
   * The binding only finds this list; it sets no adapter or layout manager, so the caller must
   * attach both before the list shows anything.
   */
  @NonNull
  public final RecyclerView cfgnwFragmentRouterSettingHelpConfigureList;

  private CfgnwFragmentRouterSettingHelpBinding(@NonNull ConstraintLayout rootView, @NonNull View cfgnwFragmentRouterSettingHelpTopLine, @NonNull TextView cfgnwFragmentRouterSettingHelpContent, @NonNull RecyclerView cfgnwFragmentRouterSettingHelpConfigureList) {
    this.rootView = rootView;
    this.cfgnwFragmentRouterSettingHelpTopLine = cfgnwFragmentRouterSettingHelpTopLine;
    this.cfgnwFragmentRouterSettingHelpContent = cfgnwFragmentRouterSettingHelpContent;
    this.cfgnwFragmentRouterSettingHelpConfigureList = cfgnwFragmentRouterSettingHelpConfigureList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgnwFragmentRouterSettingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgnwFragmentRouterSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; it adds the view to parent only afterwards, which
    // means attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cfgnw_fragment_router_setting_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgnwFragmentRouterSettingHelpBinding bind(@NonNull View rootView) {
    // After a break, id holds the id of the first lookup that returned null, because each
    // assignment comes right before its check.
    int id;
    missingId: {
      id = R.id.cfgnw_fragment_router_setting_help_top_line;
      View cfgnwFragmentRouterSettingHelpTopLine = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentRouterSettingHelpTopLine == null) {
        break missingId;
      }

      id = R.id.cfgnw_fragment_router_setting_help_content;
      TextView cfgnwFragmentRouterSettingHelpContent = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentRouterSettingHelpContent == null) {
        break missingId;
      }

      // Checked last. If the content text and the list are both missing, the error names only the
      // content text.
      id = R.id.cfgnw_fragment_router_setting_help_configure_list;
      RecyclerView cfgnwFragmentRouterSettingHelpConfigureList = ViewBindings.findChildViewById(rootView, id);
      if (cfgnwFragmentRouterSettingHelpConfigureList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CfgnwFragmentRouterSettingHelpBinding((ConstraintLayout) rootView, cfgnwFragmentRouterSettingHelpTopLine, cfgnwFragmentRouterSettingHelpContent, cfgnwFragmentRouterSettingHelpConfigureList);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
