/*
 * Fills DorbevoDayActivity's view fields from source and gives three of those views debounced
 * click listeners. Every lookup is required, so construction stops with an IllegalStateException
 * at the first id the layout lacks, or at the first view of an unexpected type. Any fields
 * assigned before that point stay set. The private View fields mirror the clickable views, so
 * unbind() can detach their listeners after nulling the activity's fields. Removing the listeners
 * drops their reference to the activity.
 */
package com.dorbevo.home.camera.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

/**
 * Binds DorbevoDayActivity's views. ivVerRotate, dorbevoDayStartIcon and dorbevoDayBack send clicks to
 * viewClick, and unbind() reverses the binding once.
 */
public class DorbevoDayActivity_ViewBinding implements Unbinder {

    /**
     * This field is non-null from construction until unbind(); a null value means the binding was
     * cleared.
     */
    private DorbevoDayActivity target;

    private View ivVerRotateView;
    private View dorbevoDayStartIconView;
    private View dorbevoDayBackView;


    @UiThread
    public DorbevoDayActivity_ViewBinding(DorbevoDayActivity target, View source) {
        this.target = target;

        // root and vBg are kept as plain View, so no cast can fail for them.
        target.root =  Utils.findRequiredView(source, R.id.root, "field 'root'");
        View view;
        view = Utils.findRequiredView(source, R.id.ivVerRotate, "field 'ivVerRotate' and method 'viewClick'");
        target.ivVerRotate = Utils.castView( view, R.id.ivVerRotate, "field 'ivVerRotate'", ImageView.class);
        ivVerRotateView = view;
        // After one click passes, further clicks on any debounced view are ignored until the
        // listener re-enables itself on the main thread. A quick tap on dorbevoDayBack right after
        // ivVerRotate can therefore be dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        // clickBackGround is an ImageView bound as a field only; it gets no listener here.
        target.clickBackGround = Utils.findRequiredViewAsType(source, R.id.clickBackGround, "field 'clickBackGround'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.dorbevoDayStartIcon, "field 'dorbevoDayStartIcon' and method 'viewClick'");
        target.dorbevoDayStartIcon = Utils.castView(view, R.id.dorbevoDayStartIcon, "field 'dorbevoDayStartIcon'", ImageView.class);
        dorbevoDayStartIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dorbevoDayBack, "field 'dorbevoDayBack' and method 'viewClick'");
        // dorbevoDayBack is a LinearLayout, so the whole container is the click target.
        target.dorbevoDayBack = Utils.castView(view, R.id.dorbevoDayBack, "field 'dorbevoDayBack'", LinearLayout.class);
        dorbevoDayBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });

        // The remaining lookups are fields only, with no listeners.
        target.ivDorbevoDayProcessing = Utils.findRequiredViewAsType(source, R.id.ivDorbevoDayProcessing, "field 'ivDorbevoDayProcessing'", ImageView.class);
        target.tvDorbevoDayProcessing = Utils.findRequiredViewAsType(source, R.id.tvDorbevoDayProcessing, "field 'tvDorbevoDayProcessing'", TextView.class);
        target.dorbevoDaySign = Utils.findRequiredViewAsType(source, R.id.dorbevoDaySign, "field 'dorbevoDaySign'", ImageView.class);
        target.tvDorbevoDay = Utils.findRequiredViewAsType(source, R.id.tvDorbevoDay, "field 'tvDorbevoDay'", TextView.class);
        target.dorbevoDayTitle = Utils.findRequiredViewAsType(source, R.id.dorbevoDayTitle, "field 'dorbevoDayTitle'", TextView.class);
        // The field is looked up under id dorbevo_day_anim_view, and vBg below under view_bg. The
        // names do not follow the ids.
        target.dorbevo_day_icon_view = Utils.findRequiredView(source, R.id.dorbevo_day_anim_view, "field 'dorbevo_day_icon_view'");
        target.dorbevo_day_anim_logo = Utils.findRequiredViewAsType(source, R.id.dorbevo_day_anim_logo, "field 'dorbevo_day_anim_logo'", LinearLayout.class);
        // tvBitrate is required here as well, so this layout must contain it.
        target.tvBitrate = Utils.findRequiredViewAsType(source, R.id.tvBitrate, "field 'tvBitrate'", TextView.class);
        target.vBg = Utils.findRequiredView(source, R.id.view_bg, "field 'vBg'");

    }

    @Override
    public void unbind() {
        DorbevoDayActivity target = this.target;
        // this.target is nulled next, so a second call always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.ivVerRotate = null;
        target.clickBackGround = null;
        target.dorbevoDayStartIcon = null;
        target.dorbevoDayBack = null;
        target.ivDorbevoDayProcessing = null;
        target.tvDorbevoDayProcessing = null;
        target.dorbevoDaySign = null;
        target.tvDorbevoDay = null;
        target.dorbevoDayTitle = null;
        target.dorbevo_day_icon_view = null;
        target.dorbevo_day_anim_logo = null;
        target.tvBitrate = null;
        target.vBg = null;

        // Listeners are cleared after the fields, through the saved views, because the activity's
        // fields are already null.
        ivVerRotateView.setOnClickListener(null);
        ivVerRotateView = null;
        dorbevoDayStartIconView.setOnClickListener(null);
        dorbevoDayStartIconView = null;
        dorbevoDayBackView.setOnClickListener(null);
        dorbevoDayBackView = null;
    }
}
