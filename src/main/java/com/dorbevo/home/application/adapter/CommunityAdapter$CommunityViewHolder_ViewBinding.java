/*
 * Finds the title and club-name TextViews inside a community row's view and stores them on the
 * holder for the bind code to use. unbind later drops those references and the link to the holder.
 */
package com.dorbevo.home.application.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class CommunityAdapter$CommunityViewHolder_ViewBinding implements Unbinder {
  private CommunityAdapter.CommunityViewHolder target;

  @UiThread
  public CommunityAdapter$CommunityViewHolder_ViewBinding(CommunityAdapter.CommunityViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent from the row layout or the view there is not a TextView, so a
    // layout mismatch fails as soon as the holder is created.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvClubName = Utils.findRequiredViewAsType(source, R.id.tvClubName, "field 'tvClubName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAdapter.CommunityViewHolder target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvClubName = null;
  }
}
