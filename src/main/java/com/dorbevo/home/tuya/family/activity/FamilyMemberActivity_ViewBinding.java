/*
 * Binds the views of a FamilyMemberActivity layout to the activity's fields and routes clicks on
 * three of them to its onViewClick method. The constructor looks up each view by id under the
 * given root, casts it to the declared type and stores it on the target. Clickable views are also
 * kept in this binding so that unbind can detach their listeners. unbind may run only once: it
 * nulls the target's view fields and then clears each listener.
 */
package com.dorbevo.home.tuya.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public class FamilyMemberActivity_ViewBinding implements Unbinder {
  private FamilyMemberActivity target;

  /**
   * Keeping these views here lets unbind remove their listeners; ivLeft and containerNickname are
   * not stored on the target, so these are the only references to them.
   */
  private View btnMemberRemoveView;

  private View ivLeftView;

  private View containerNicknameView;

  @UiThread
  public FamilyMemberActivity_ViewBinding(final FamilyMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing under source or the
    // view is not a TextView, so construction fails before any listener is attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvMemberAccess = Utils.findRequiredViewAsType(source, R.id.tvMemberAccess, "field 'tvMemberAccess'", TextView.class);
    target.ivNameArrow = Utils.findRequiredViewAsType(source, R.id.ivNameArrow, "field 'ivNameArrow'", ImageView.class);
    // The description string names both the field and the method so that a missing view gives a
    // clear error message; the view found here is used both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.btnMemberRemove, "field 'btnMemberRemove' and method 'onViewClick'");
    target.btnMemberRemove = Utils.castView(view, R.id.btnMemberRemove, "field 'btnMemberRemove'", FButton.class);
    btnMemberRemoveView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerNickname, "method 'onViewClick'");
    containerNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyMemberActivity target = this.target;
    // Clearing this.target before anything else makes a second unbind call hit this guard instead
    // of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPortrait = null;
    target.tvNickName = null;
    target.tvAccount = null;
    target.tvMemberAccess = null;
    target.ivNameArrow = null;
    target.btnMemberRemove = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity alive after unbind.
    btnMemberRemoveView.setOnClickListener(null);
    btnMemberRemoveView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    containerNicknameView.setOnClickListener(null);
    containerNicknameView = null;
  }
}
