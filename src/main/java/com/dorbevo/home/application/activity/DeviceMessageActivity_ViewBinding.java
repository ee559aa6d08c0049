/*
 * Fills DeviceMessageActivity's view fields from a root view and sends taps on ten views to one
 * onViewClicked handler, which receives the tapped View. Each clickable view gets its own
 * debouncing listener and is also kept in a private field so unbind can detach it later. unbind
 * clears the activity's fields and the listeners, then drops the target, so calling it a second
 * time throws IllegalStateException. The constructor is marked for the UI thread, and the source
 * must already hold every bound id.
 */
package com.dorbevo.home.application.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DeviceMessageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private DeviceMessageActivity target;

    /**
     * These ten fields hold the views that carry click listeners. ivDeleteLeftView has no matching
     * activity field, so it is the only reference unbind can use to reach that view.
     */
    private View ivLeftView;
    private View ivRightView;
    private View tvDeleteRightView;
    private View clvDeviceMsgBottomContainerView;
    private View btnDeviceMsgToMuchCloseView;
    private View tvDeviceMsgSubscribeTipView;
    private View btnDeviceMsgSubscribeView;
    private View btnDeviceMsgDeleteCancelView;
    private View btnDeviceMsgDeleteConfirmView;
    private View ivDeleteLeftView;

    @UiThread
    public DeviceMessageActivity_ViewBinding(final DeviceMessageActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once, cast into the activity field,
        // stored for unbind, and then given a listener.
        View view;
        // containerTitle and containerDeteleTitle are kept as plain View objects, with no cast.
        target.containerTitle = Utils.findRequiredView(source, R.id.containerTitle, "field 'containerTitle'");
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        // castView throws if the view is not an ImageView, and the message names the field.
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onViewClicked with the tapped view, so the
                // activity has to tell the ten sources apart by their ids.
                target.onViewClicked(v);
            }
        });
        // tvTitle is bound without a listener, so taps on it do not reach onViewClicked.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.containerDeteleTitle = Utils.findRequiredView(source, R.id.containerDeteleTitle, "field 'containerDeteleTitle'");
        target.tvDeleteTitle = Utils.findRequiredViewAsType(source, R.id.tvDeleteTitle, "field 'tvDeleteTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvDeleteRight, "field 'tvDeleteRight' and method 'onViewClicked'");
        target.tvDeleteRight = Utils.castView(view, R.id.tvDeleteRight, "field 'tvDeleteRight'", TextView.class);
        tvDeleteRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // swipeTarget is looked up by the id swipe_target, so the field name and the id differ.
        // swipeToLoadLayout must be a SmartRefreshLayout, or the lookup throws.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
        target.vDeviceMsgTimeLine = Utils.findRequiredView(source, R.id.vDeviceMsgTimeLine, "field 'vDeviceMsgTimeLine'");
        // The bottom container is stored as a plain View and takes taps as a whole.
        view = Utils.findRequiredView(source, R.id.clvDeviceMsgBottomContainer, "field 'clvDeviceMsgBottomContainer' and method 'onViewClicked'");
        target.clvDeviceMsgBottomContainer = view;
        clvDeviceMsgBottomContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvDeviceMsgToMuchTip gets no listener; only btnDeviceMsgToMuchClose, next below, takes
        // taps.
        target.tvDeviceMsgToMuchTip = Utils.findRequiredViewAsType(source, R.id.tvDeviceMsgToMuchTip, "field 'tvDeviceMsgToMuchTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnDeviceMsgToMuchClose, "field 'btnDeviceMsgToMuchClose' and method 'onViewClicked'");
        target.btnDeviceMsgToMuchClose = Utils.castView(view, R.id.btnDeviceMsgToMuchClose, "field 'btnDeviceMsgToMuchClose'", ImageView.class);
        btnDeviceMsgToMuchCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both the text tvDeviceMsgSubscribeTip and btnDeviceMsgSubscribe take taps, and both go
        // to the same handler.
        view = Utils.findRequiredView(source, R.id.tvDeviceMsgSubscribeTip, "field 'tvDeviceMsgSubscribeTip' and method 'onViewClicked'");
        target.tvDeviceMsgSubscribeTip = Utils.castView(view, R.id.tvDeviceMsgSubscribeTip, "field 'tvDeviceMsgSubscribeTip'", TextView.class);
        tvDeviceMsgSubscribeTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDeviceMsgSubscribe, "field 'btnDeviceMsgSubscribe' and method 'onViewClicked'");
        target.btnDeviceMsgSubscribe = Utils.castView(view, R.id.btnDeviceMsgSubscribe, "field 'btnDeviceMsgSubscribe'", ImageView.class);
        btnDeviceMsgSubscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btnDeviceMsgDeleteCancel and btnDeviceMsgDeleteConfirm are both cast to TextView.
        view = Utils.findRequiredView(source, R.id.btnDeviceMsgDeleteCancel, "field 'btnDeviceMsgDeleteCancel' and method 'onViewClicked'");
        target.btnDeviceMsgDeleteCancel = Utils.castView(view, R.id.btnDeviceMsgDeleteCancel, "field 'btnDeviceMsgDeleteCancel'", TextView.class);
        btnDeviceMsgDeleteCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDeviceMsgDeleteConfirm, "field 'btnDeviceMsgDeleteConfirm' and method 'onViewClicked'");
        target.btnDeviceMsgDeleteConfirm = Utils.castView(view, R.id.btnDeviceMsgDeleteConfirm, "field 'btnDeviceMsgDeleteConfirm'", TextView.class);
        btnDeviceMsgDeleteConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivDeleteLeft gets a listener but no activity field, so onViewClicked can recognize it
        // only by its id.
        view = Utils.findRequiredView(source, R.id.ivDeleteLeft, "method 'onViewClicked'");
        ivDeleteLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceMessageActivity target = this.target;
        // target is set to null right after this check, so the next call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared, which drops the activity's references to
        // the bound views.
        target.containerTitle = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.containerDeteleTitle = null;
        target.tvDeleteTitle = null;
        target.tvDeleteRight = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.vDeviceMsgTimeLine = null;
        target.clvDeviceMsgBottomContainer = null;
        target.tvDeviceMsgToMuchTip = null;
        target.btnDeviceMsgToMuchClose = null;
        target.tvDeviceMsgSubscribeTip = null;
        target.btnDeviceMsgSubscribe = null;
        target.btnDeviceMsgDeleteCancel = null;
        target.btnDeviceMsgDeleteConfirm = null;

        // Each listener holds the captured target, so the listeners are removed from the stored
        // views before those references are dropped.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        tvDeleteRightView.setOnClickListener(null);
        tvDeleteRightView = null;
        clvDeviceMsgBottomContainerView.setOnClickListener(null);
        clvDeviceMsgBottomContainerView = null;
        btnDeviceMsgToMuchCloseView.setOnClickListener(null);
        btnDeviceMsgToMuchCloseView = null;
        tvDeviceMsgSubscribeTipView.setOnClickListener(null);
        tvDeviceMsgSubscribeTipView = null;
        btnDeviceMsgSubscribeView.setOnClickListener(null);
        btnDeviceMsgSubscribeView = null;
        btnDeviceMsgDeleteCancelView.setOnClickListener(null);
        btnDeviceMsgDeleteCancelView = null;
        btnDeviceMsgDeleteConfirmView.setOnClickListener(null);
        btnDeviceMsgDeleteConfirmView = null;
        ivDeleteLeftView.setOnClickListener(null);
        ivDeleteLeftView = null;
    }
}
