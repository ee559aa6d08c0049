/*
 * Holds typed references into the layout_select_week view tree: a LinearLayout root and seven
 * TextViews, each exposed as a final public field. Callers either inflate the layout through one
 * of the two inflate overloads or pass an existing root to bind, and both paths end in bind. An
 * instance is built only if all seven ids are found under the root, so every field is non-null
 * once construction returns.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class LayoutSelectWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectFri;

  @NonNull
  public final TextView selectMon;

  @NonNull
  public final TextView selectSat;

  @NonNull
  public final TextView selectSun;

  @NonNull
  public final TextView selectThur;

  @NonNull
  public final TextView selectTues;

  @NonNull
  public final TextView selectWed;

  private LayoutSelectWeekBinding(@NonNull LinearLayout rootView, @NonNull TextView selectFri,
      @NonNull TextView selectMon, @NonNull TextView selectSat, @NonNull TextView selectSun,
      @NonNull TextView selectThur, @NonNull TextView selectTues, @NonNull TextView selectWed) {
    this.rootView = rootView;
    this.selectFri = selectFri;
    this.selectMon = selectMon;
    this.selectSat = selectSat;
    this.selectSun = selectSun;
    this.selectThur = selectThur;
    this.selectTues = selectTues;
    this.selectWed = selectWed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with attachToRoot true would return
    // parent rather than the layout's root.
    View root = inflater.inflate(R.layout.layout_select_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectWeekBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run in a fixed order: Fri, then Mon, Sat, Sun, Thur, Tues, Wed. Only the first
      // absent id is reported. For example, if btnSelectSat and btnSelectWed are both absent, id
      // still holds R.id.btnSelectSat when the break fires, so that name appears in the message. A
      // view under this id that is not a TextView fails with ClassCastException instead.
      id = R.id.btnSelectFri;
      TextView selectFri = ViewBindings.findChildViewById(rootView, id);
      if (selectFri == null) {
        break missingId;
      }

      id = R.id.btnSelectMon;
      TextView selectMon = ViewBindings.findChildViewById(rootView, id);
      if (selectMon == null) {
        break missingId;
      }

      id = R.id.btnSelectSat;
      TextView selectSat = ViewBindings.findChildViewById(rootView, id);
      if (selectSat == null) {
        break missingId;
      }

      id = R.id.btnSelectSun;
      TextView selectSun = ViewBindings.findChildViewById(rootView, id);
      if (selectSun == null) {
        break missingId;
      }

      id = R.id.btnSelectThur;
      TextView selectThur = ViewBindings.findChildViewById(rootView, id);
      if (selectThur == null) {
        break missingId;
      }

      id = R.id.btnSelectTues;
      TextView selectTues = ViewBindings.findChildViewById(rootView, id);
      if (selectTues == null) {
        break missingId;
      }

      id = R.id.btnSelectWed;
      TextView selectWed = ViewBindings.findChildViewById(rootView, id);
      if (selectWed == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type would be.
      return new LayoutSelectWeekBinding((LinearLayout) rootView, selectFri, selectMon, selectSat,
          selectSun, selectThur, selectTues, selectWed);
    }
    // getResourceName turns the int id into its package:type/entry form, ending in, for example,
    // id/btnSelectSat. Callers catching failure must catch NullPointerException, the type thrown
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
