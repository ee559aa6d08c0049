/*
 * Butter Knife binding for CreateGroupActivity. The constructor finds the title, right icon, tab
 * layout and view pager in the source view and writes them into the activity's fields. It also
 * sends debounced clicks on the right and left icons to the activity's onViewClick. unbind
 * reverses all of this exactly once, clearing the fields and both click listeners; a second call
 * throws.
 */
package com.dorbevo.home.tuya.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorbevo.home.R;

public class CreateGroupActivity_ViewBinding implements Unbinder {
    private CreateGroupActivity target;

    private View ivRightView;

    /**
     * Kept only so unbind can detach the click listener, because the activity has no field for the
     * left icon.
     */
    private View ivLeftView;

    @UiThread
    public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The right icon is looked up once as a plain view, so the same instance is cast into the
        // field and also given the click listener; the description string names both uses.
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tlGroupType = Utils.findRequiredViewAsType(source, R.id.tlSwitchType, "field 'tlGroupType'", TabLayout.class);
        target.vpSwitchType = Utils.findRequiredViewAsType(source, R.id.vpSwitchType, "field 'vpSwitchType'", ViewPager.class);
        // Only a click listener is bound here; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CreateGroupActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else means any later unbind call reaches the exception
        // above.
        this.target = null;

        target.tvTitle = null;
        target.ivRight = null;
        target.tlGroupType = null;
        target.vpSwitchType = null;

        ivRightView.setOnClickListener(null);
        ivRightView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
