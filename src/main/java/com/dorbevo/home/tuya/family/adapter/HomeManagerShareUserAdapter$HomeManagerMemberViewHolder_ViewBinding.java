/*
 * Binds the two view fields of the member row holder to views looked up by id in the row layout,
 * and clears them again on unbind. The constructor stores the holder so unbind can null its
 * fields. A second unbind finds the stored reference gone and throws.
 */
package com.dorbevo.home.tuya.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class HomeManagerShareUserAdapter$HomeManagerMemberViewHolder_ViewBinding implements Unbinder {
    private HomeManagerShareUserAdapter.HomeManagerMemberViewHolder target;
    @UiThread
    public HomeManagerShareUserAdapter$HomeManagerMemberViewHolder_ViewBinding(HomeManagerShareUserAdapter.HomeManagerMemberViewHolder target, View source) {
        this.target = target;
        target.ivHomeManagerMemberIcon = (ImageView) Utils.findRequiredViewAsType(source, R.id.ivHomeManagerMemberIcon, "field 'ivHomeManagerMemberIcon'", ImageView.class);
        // The name field is filled from the view with id tvShareUserName. findRequiredViewAsType
        // throws if that view is missing or has another type.
        target.tvHomeManagerMemberName = (TextView) Utils.findRequiredViewAsType(source, R.id.tvShareUserName, "field 'tvHomeManagerMemberName'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeManagerShareUserAdapter.HomeManagerMemberViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind hit the null check above.
            this.target = null;
            target.ivHomeManagerMemberIcon = null;
            target.tvHomeManagerMemberName = null;
        }
    }
}
