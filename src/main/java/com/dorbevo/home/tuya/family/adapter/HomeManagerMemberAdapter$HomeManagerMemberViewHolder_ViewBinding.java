/*
 * Binds a member row's avatar image and name text to its holder and clears them on unbind. The
 * name field is resolved from the view id tvShareUserName, not an id matching its own name.
 * Unbinding twice throws, since the first call nulls the target.
 */
package com.dorbevo.home.tuya.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class HomeManagerMemberAdapter$HomeManagerMemberViewHolder_ViewBinding implements Unbinder {
    private HomeManagerMemberAdapter.HomeManagerMemberViewHolder target;

    @UiThread
    public HomeManagerMemberAdapter$HomeManagerMemberViewHolder_ViewBinding(
            HomeManagerMemberAdapter.HomeManagerMemberViewHolder target, View source) {
        this.target = target;

        target.ivHomeManagerMemberIcon = Utils.findRequiredViewAsType(source, R.id.ivHomeManagerMemberIcon, "field 'ivHomeManagerMemberIcon'", ImageView.class);
        // The layout id differs from the field name, so renaming either side must keep this
        // mapping.
        target.tvHomeManagerMemberName = Utils.findRequiredViewAsType(source, R.id.tvShareUserName, "field 'tvHomeManagerMemberName'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeManagerMemberAdapter.HomeManagerMemberViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHomeManagerMemberIcon = null;
        target.tvHomeManagerMemberName = null;
    }
}
