/*
 * Binds the home-name text view of a home list row to its holder, and clears it again on unbind. A
 * second unbind throws, because the target is nulled on the first.
 */
package com.dorbevo.home.tuya.family.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class HomeListAdapter$HomeHomeListViewHolder_ViewBinding implements Unbinder {
    private HomeListAdapter.HomeHomeListViewHolder target;

    @UiThread
    public HomeListAdapter$HomeHomeListViewHolder_ViewBinding(HomeListAdapter.HomeHomeListViewHolder target,
            View source) {
        this.target = target;

        target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tvHomeName, "field 'tvHomeName'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeListAdapter.HomeHomeListViewHolder target = this.target;
        // Clearing target first makes any later unbind hit this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHomeName = null;
    }
}
