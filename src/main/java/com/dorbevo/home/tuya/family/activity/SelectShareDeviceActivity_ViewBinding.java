/*
 * Binds the share-device selection screen's title, tip text, device list and right-hand icon to
 * fields of the activity, and routes clicks on the right and left icons to its onViewClick
 * handler. The constructor resolves each view by id from the source view, failing if one is absent
 * or of the wrong type. The two clicked views are also kept here so that unbind can detach their
 * listeners. unbind then clears every bound field and listener, and it may run only once per
 * binding.
 */
package com.dorbevo.home.tuya.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class SelectShareDeviceActivity_ViewBinding implements Unbinder {
    private SelectShareDeviceActivity target;

    /**
     * Held only so unbind can remove the click listeners; the left icon has no field on the
     * activity, so this is its sole reference.
     */
    private View ivRightView;
    private View ivLeftView;

    @UiThread
    public SelectShareDeviceActivity_ViewBinding(final SelectShareDeviceActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        // The debouncing listener drops clicks that follow too quickly on another one, so a double
        // tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvCreateGroupTip = Utils.findRequiredViewAsType(source, R.id.tvCreateGroupTip, "field 'tvCreateGroupTip'", TextView.class);
        target.rcvCreateGroupDevice = Utils.findRequiredViewAsType(source, R.id.rcvCreateGroupDevice, "field 'rcvCreateGroupDevice'", RecyclerView.class);
        // The view variable is reused; the left icon is looked up only for its click handler and
        // is never assigned to the activity.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectShareDeviceActivity target = this.target;
        // A null target means unbind already ran; a second call throws rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivRight = null;
        target.tvCreateGroupTip = null;
        target.rcvCreateGroupDevice = null;

        // Detaching the listeners drops the anonymous classes' references to the activity once
        // unbinding is done.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
