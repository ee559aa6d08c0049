/*
 * Connects DoorbellInstallActivity to the views under the given root. It assigns the activity's
 * eleven view fields and sends clicks from five views (back arrow, video cover, done, add-other
 * and play icon) to the single onViewClicked, which tells them apart by view id. Every lookup is
 * required, so a layout lacking one of these ids, or holding the wrong widget type, fails here
 * with an IllegalStateException rather than later with a null field. unbind reverses both steps
 * and may run only once.
 */
package com.dorbevo.home.camera.scan.hub.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.util.nooieplay.DorbevoVideoView;
import com.dorbevo.home.widget.FButton;

/**
 * {@link DoorbellInstallActivity}'s ViewBinding.
 */
public class DoorbellInstallActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings are gone.
     */
    private DoorbellInstallActivity target;

    /**
     * These five views are held only so unbind can remove their click listeners.
     */
    private View ivLeftView;

    private View flPlayView;

    private View btnDoneView;

    private View btnAddOtherView;

    private View ivPlayView;

    @UiThread
    public DoorbellInstallActivity_ViewBinding(final DoorbellInstallActivity activity, View source) {
        this.target = activity;
        View view;
        // A view that is both a field and a click target is found once, cast, and then given its
        // listener.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        activity.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        activity.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        activity.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tvStep1, "field 'tvStep1'", TextView.class);
        activity.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.flPlay, "field 'flPlay' and method 'onViewClicked'");
        activity.flPlay = Utils.castView(view, R.id.flPlay, "field 'flPlay'", FrameLayout.class);
        flPlayView = view;
        // flPlay is the cover over the video; its clicks and ivPlay clicks take the same branch in
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // The video view and the thumbnail are fields only; playback is started from
        // onViewClicked.
        activity.bdvVideo = Utils.findRequiredViewAsType(source, R.id.bdvVideo, "field 'bdvVideo'", DorbevoVideoView.class);
        activity.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.ivThumbnail, "field 'ivThumbnail'", ImageView.class);
        activity.tvUserManual = Utils.findRequiredViewAsType(source, R.id.tvUserManual, "field 'tvUserManual'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
        activity.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", FButton.class);
        btnDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAddOther, "field 'btnAddOther' and method 'onViewClicked'");
        activity.btnAddOther = Utils.castView(view, R.id.btnAddOther, "field 'btnAddOther'", FButton.class);
        btnAddOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // ivPlay has a listener but no activity field.
        view = Utils.findRequiredView(source, R.id.ivPlay, "method 'onViewClicked'");
        ivPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DoorbellInstallActivity activity = this.target;
        // Calling unbind a second time throws here.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Activity fields are nulled first and listeners removed after; both steps are needed for
        // the views to stop referencing the activity.
        this.target = null;
        activity.ivLeft = null;
        activity.tvTitle = null;
        activity.ivRight = null;
        activity.tvStep1 = null;
        activity.container = null;
        activity.flPlay = null;
        activity.bdvVideo = null;
        activity.ivThumbnail = null;
        activity.tvUserManual = null;
        activity.btnDone = null;
        activity.btnAddOther = null;
        // Each listener set in the constructor is removed here, so a new clickable view needs a
        // matching pair of lines.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        flPlayView.setOnClickListener(null);
        flPlayView = null;
        btnDoneView.setOnClickListener(null);
        btnDoneView = null;
        btnAddOtherView.setOnClickListener(null);
        btnAddOtherView = null;
        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
    }
}
