/*
 * Wires a GroupCustomizeThemeActivity to its layout. The constructor looks up each required view
 * by id, casts it into the activity's fields and attaches click handlers, and unbind reverses all
 * of it. The three clickable views (ivLeft, ivRight and cslRoot) all route to the single
 * onViewClick method, which tells them apart by the view it receives. Clickable views are also
 * kept in private fields, so that unbind can detach their listeners.
 */
package com.dorbevo.home.tuya.group.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.DorbevoProgressbar;
import com.dorbevo.home.widget.colorPicker.ColorWheelView;

public class GroupCustomizeThemeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, so a null value marks the binding as already released.
     */
    private GroupCustomizeThemeActivity target;

    private View ivLeftView;

    private View cslRootView;

    private View ivRightView;

    @UiThread
    public GroupCustomizeThemeActivity_ViewBinding(final GroupCustomizeThemeActivity target,
                                                   View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source. The description string names
        // the field and method in that error, so a layout missing ivLeft fails here rather than
        // later through a null field.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClick'");
        target.ivLeft = (ImageView) Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding them to
        // onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClick'");
        target.ivRight = (ImageView) Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.colorPicker = Utils.findRequiredViewAsType(source, R.id.colorPicker, "field 'colorPicker'", ColorWheelView.class);
        target.npbBrightBar = Utils.findRequiredViewAsType(source, R.id.npbBrightBar, "field 'npbBrightBar'", DorbevoProgressbar.class);
        target.npbSaturationBar = Utils.findRequiredViewAsType(source, R.id.npbSaturationBar, "field 'npbSaturationBar'", DorbevoProgressbar.class);
        target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
        // cslRoot is bound only for its click; the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.cslRoot, "method 'onViewClick'");
        cslRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupCustomizeThemeActivity target = this.target;
        // A second call throws instead of silently repeating the clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.etTitle = null;
        target.ivRight = null;
        target.colorPicker = null;
        target.npbBrightBar = null;
        target.npbSaturationBar = null;
        target.tvColor = null;

        // Detaching the listeners drops the anonymous listeners' references to the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        cslRootView.setOnClickListener(null);
        cslRootView = null;
    }
}
