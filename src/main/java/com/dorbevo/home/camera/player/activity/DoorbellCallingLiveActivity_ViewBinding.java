/*
 * Connects DoorbellCallingLiveActivity's layout views to its fields and sends clicks on the audio
 * icon and the landscape back button to the activity's onViewClicked(View). Every lookup in the
 * constructor is required, so source must already contain all of these ids. unbind() clears the
 * fields first, then the listeners, and may run only once.
 */
package com.dorbevo.home.camera.player.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.DorbevoDoorbellCallingView;

public class DoorbellCallingLiveActivity_ViewBinding implements Unbinder {
    private DoorbellCallingLiveActivity target;

    /**
     * These fields keep the clickable views so unbind() can still reach them after the activity's
     * fields are nulled; ivBackLand has no activity field, so this is its only reference.
     */
    private View ivAudioView;
    private View ivBackLandView;

    @UiThread
    public DoorbellCallingLiveActivity_ViewBinding(DoorbellCallingLiveActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws IllegalStateException naming the quoted
        // field. For example, a layout without tvFps fails at that lookup, after cslRoot, tvTitle
        // and tvLive have already been set.
        target.cslRoot = Utils.findRequiredViewAsType(source, R.id.cslRoot, "field 'cslRoot'", ConstraintLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvLive = Utils.findRequiredViewAsType(source, R.id.tvLive, "field 'tvLive'", TextView.class);
        target.tvFps = Utils.findRequiredViewAsType(source, R.id.tvFps, "field 'tvFps'", TextView.class);
        target.tvBitrate = Utils.findRequiredViewAsType(source, R.id.tvBitrate, "field 'tvBitrate'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivAudio, "field 'ivAudio' and method 'onViewClicked'");
        target.ivAudio = Utils.castView(view, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
        ivAudioView = view;
        // The listener captures the constructor's target parameter, not the field, so it keeps the
        // activity reachable until unbind() removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is looked up under id ivBgBefore, not under the field's own name.
        target.dorbevoDoorbellCallingView = Utils.findRequiredViewAsType(source, R.id.ivBgBefore, "field 'dorbevoDoorbellCallingView'", DorbevoDoorbellCallingView.class);
        target.ivBgAfter = Utils.findRequiredViewAsType(source, R.id.ivBgAfter, "field 'ivBgAfter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivBackLand, "method 'onViewClicked'");
        ivBackLandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DoorbellCallingLiveActivity target = this.target;
        // this.target is nulled on the next line, so a second call always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cslRoot = null;
        target.tvTitle = null;
        target.tvLive = null;
        target.tvFps = null;
        target.tvBitrate = null;
        target.ivAudio = null;
        target.dorbevoDoorbellCallingView = null;
        target.ivBgAfter = null;

        // Listeners are removed through the saved views, because the activity's own fields were
        // already nulled above.
        ivAudioView.setOnClickListener(null);
        ivAudioView = null;
        ivBackLandView.setOnClickListener(null);
        ivBackLandView = null;
    }
}
