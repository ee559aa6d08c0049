/*
 * Wires DoorbellLiveActivity's player screen: it looks up 36 views into the activity's fields and
 * attaches a debounced click listener to 22 views. Every listener forwards to the single
 * onViewClicked(View), which therefore has to tell the sources apart by the clicked view. Portrait
 * and landscape controls, such as ivAlarm and ivAlarmLand or tvVideoQuality and
 * tvVideoQualityLand, are all required at once, so source must contain both sets. ivLeft,
 * ivCloseIcon, ivBackLand and llNameLand get a listener but no activity field. unbind() nulls the
 * fields, then detaches the listeners, and throws if called a second time.
 */
package com.dorbevo.home.camera.player.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.IconAnimView;
import com.dorbevo.home.widget.SpotlightLandView;
import com.dorbevo.home.widget.SpotlightView;

public class DoorbellLiveActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); a null value marks the binding as already
     * cleared.
     */
    private DoorbellLiveActivity target;

    /**
     * Each of these 22 fields holds a view that received a click listener, so unbind() can detach
     * it even after the activity's field is nulled. For the four views with no activity field,
     * this is the only reference kept.
     */
    private View cslRootView;
    private View tvTitleView;
    private View ivTitleRightIconView;
    private View ivRightView;
    private View ivAlarmView;
    private View ivTalkView;
    private View ivAudioView;
    private View ivAlarmLandView;
    private View ivTalkLandView;
    private View ivAudioLandView;
    private View tvCurrentDeviceNameView;
    private View containerBeginPlayView;
    private View ivFullScreenView;
    private View tvVideoQualityView;
    private View containerPlayBackView;
    private View ivPortraitScreenView;
    private View tvVideoQualityLandView;
    private View ivSpotlightLandView;
    private View ivLeftView;
    private View ivCloseIconView;
    private View ivBackLandView;
    private View llNameLandView;

    /**
     * Runs on the UI thread because it calls setOnClickListener on live views. If any lookup
     * throws, the fields assigned before it stay set and the later ones are not. No binding object
     * is returned, so nothing can unbind that partial state.
     */
    @UiThread
    public DoorbellLiveActivity_ViewBinding(DoorbellLiveActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched once as a plain View for the listener, then cast separately
        // for the typed field. A wrong type therefore fails in castView with the field's
        // description.
        view = Utils.findRequiredView(source, R.id.cslRoot, "field 'cslRoot' and method 'onViewClicked'");
        target.cslRoot = Utils.castView(view, R.id.cslRoot, "field 'cslRoot'", ConstraintLayout.class);
        cslRootView = view;
        // The root itself is clickable, so taps that no child consumes also reach onViewClicked,
        // with v being cslRoot.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is kept as a plain View, because no narrower type is requested; it gets no
        // listener.
        target.playerMenuBar = Utils.findRequiredView(source, R.id.playerMenuBar, "field 'playerMenuBar'");
        view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        // DebouncingOnClickListener lets one click through and then ignores further clicks until
        // it re-enables itself with a post to the main thread. Its flag is shared by all its
        // instances, so a tap on tvTitle in the same frame as a tap on cslRoot is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivTitleRightIcon, "field 'ivTitleRightIcon' and method 'onViewClicked'");
        target.ivTitleRightIcon = Utils.castView(view, R.id.ivTitleRightIcon, "field 'ivTitleRightIcon'", ImageView.class);
        ivTitleRightIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvLive, tvFps and tvBitrate are text fields only and take no clicks from this binding.
        target.tvLive = Utils.findRequiredViewAsType(source, R.id.tvLive, "field 'tvLive'", TextView.class);
        target.containerCtrlPortrait = Utils.findRequiredViewAsType(source, R.id.containerCtrlPortrait, "field 'containerCtrlPortrait'", ViewGroup.class);
        // ivRecord and ivSnapShot, like their Land twins further down, are bound as fields only;
        // this binding attaches no listener to them.
        target.ivRecord = Utils.findRequiredViewAsType(source, R.id.ivRecord, "field 'ivRecord'", ImageView.class);
        target.ivSnapShot = Utils.findRequiredViewAsType(source, R.id.ivSnapShot, "field 'ivSnapShot'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivAlarm, "field 'ivAlarm' and method 'onViewClicked'");
        // The view is cast to IconAnimView, so the layout's ivAlarm must be that widget or a
        // subclass, or castView throws. ivTalk and the two Land icons follow the same rule.
        target.ivAlarm = Utils.castView(view, R.id.ivAlarm, "field 'ivAlarm'", IconAnimView.class);
        ivAlarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivTalk, "field 'ivTalk' and method 'onViewClicked'");
        target.ivTalk = Utils.castView(view, R.id.ivTalk, "field 'ivTalk'", IconAnimView.class);
        ivTalkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAudio, "field 'ivAudio' and method 'onViewClicked'");
        target.ivAudio = Utils.castView(view, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
        ivAudioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the portrait device list; its landscape twin, rvDeviceListLand, is bound further
        // down as a separate required view.
        target.rvDeviceList = Utils.findRequiredViewAsType(source, R.id.rvDeviceList, "field 'rvDeviceList'", RecyclerView.class);
        target.containerCtrlLand = Utils.findRequiredViewAsType(source, R.id.containerCtrlLand, "field 'containerCtrlLand'", ViewGroup.class);
        target.ivRecordLand = Utils.findRequiredViewAsType(source, R.id.ivRecordLand, "field 'ivRecordLand'", ImageView.class);
        target.ivSnapShotLand = Utils.findRequiredViewAsType(source, R.id.ivSnapShotLand, "field 'ivSnapShotLand'", ImageView.class);
        // The Land controls are required like their portrait twins, so a layout carrying only
        // portrait controls fails at this lookup.
        view = Utils.findRequiredView(source, R.id.ivAlarmLand, "field 'ivAlarmLand' and method 'onViewClicked'");
        target.ivAlarmLand = Utils.castView(view, R.id.ivAlarmLand, "field 'ivAlarmLand'", IconAnimView.class);
        ivAlarmLandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivTalkLand, "field 'ivTalkLand' and method 'onViewClicked'");
        target.ivTalkLand = Utils.castView(view, R.id.ivTalkLand, "field 'ivTalkLand'", IconAnimView.class);
        ivTalkLandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAudioLand, "field 'ivAudioLand' and method 'onViewClicked'");
        target.ivAudioLand = Utils.castView(view, R.id.ivAudioLand, "field 'ivAudioLand'", ImageView.class);
        ivAudioLandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.deviceListContainer = Utils.findRequiredViewAsType(source, R.id.deviceListContainer, "field 'deviceListContainer'", RelativeLayout.class);
        // This TextView is both a typed field and a click source for onViewClicked.
        view = Utils.findRequiredView(source, R.id.tvCurrentDeviceName, "field 'tvCurrentDeviceName' and method 'onViewClicked'");
        target.tvCurrentDeviceName = Utils.castView(view, R.id.tvCurrentDeviceName, "field 'tvCurrentDeviceName'", TextView.class);
        tvCurrentDeviceNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvDeviceListLand = Utils.findRequiredViewAsType(source, R.id.rvDeviceListLand, "field 'rvDeviceListLand'", RecyclerView.class);
        target.tvFps = Utils.findRequiredViewAsType(source, R.id.tvFps, "field 'tvFps'", TextView.class);
        target.tvBitrate = Utils.findRequiredViewAsType(source, R.id.tvBitrate, "field 'tvBitrate'", TextView.class);
        // vSettingComponentBg, like playerMenuBar and containerContolLand, is a plain View lookup,
        // so no cast can fail for it.
        target.vSettingComponentBg = Utils.findRequiredView(source, R.id.vSettingComponentBg, "field 'vSettingComponentBg'");

        // containerBeginPlay is a LinearLayout that takes clicks itself, so the whole container
        // acts as one button.
        view = Utils.findRequiredView(source, R.id.containerBeginPlay, "field 'containerBeginPlay' and method 'onViewClicked'");
        target.containerBeginPlay = Utils.castView(view, R.id.containerBeginPlay, "field 'containerBeginPlay'", LinearLayout.class);
        containerBeginPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivFullScreen and ivPortraitScreen both report to the same onViewClicked, which tells
        // them apart only by the view passed in.
        view = Utils.findRequiredView(source, R.id.ivFullScreen, "field 'ivFullScreen' and method 'onViewClicked'");
        target.ivFullScreen = Utils.castView(view, R.id.ivFullScreen, "field 'ivFullScreen'", ImageView.class);
        ivFullScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVideoQuality, "field 'tvVideoQuality' and method 'onViewClicked'");
        target.tvVideoQuality = Utils.castView(view, R.id.tvVideoQuality, "field 'tvVideoQuality'", TextView.class);
        tvVideoQualityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.containerPlayBack, "field 'containerPlayBack' and method 'onViewClicked'");
        // The view is assigned without castView, so the activity field takes any View.
        target.containerPlayBack = view;
        containerPlayBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPortraitScreen, "field 'ivPortraitScreen' and method 'onViewClicked'");
        target.ivPortraitScreen = Utils.castView(view, R.id.ivPortraitScreen, "field 'ivPortraitScreen'", ImageView.class);
        ivPortraitScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.containerContolLand = Utils.findRequiredView(source, R.id.containerContolLand, "field 'containerContolLand'");
        target.tvNameLand = Utils.findRequiredViewAsType(source, R.id.tvNameLand, "field 'tvNameLand'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvVideoQualityLand, "field 'tvVideoQualityLand' and method 'onViewClicked'");
        target.tvVideoQualityLand = Utils.castView(view, R.id.tvVideoQualityLand, "field 'tvVideoQualityLand'", TextView.class);
        tvVideoQualityLandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is looked up under id spotlight, while the field is named spotlightView.
        target.spotlightView = Utils.findRequiredViewAsType(source, R.id.spotlight, "field 'spotlightView'", SpotlightView.class);
        view = Utils.findRequiredView(source, R.id.ivSpotlightLand, "field 'ivSpotlightLand' and method 'onViewClicked'");
        target.ivSpotlightLand = Utils.castView(view, R.id.ivSpotlightLand, "field 'ivSpotlightLand'", ImageView.class);
        ivSpotlightLandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // spotlightLandView is bound as a field only; among the landscape spotlight views, only
        // ivSpotlightLand above receives a listener.
        target.spotlightLandView = Utils.findRequiredViewAsType(source, R.id.spotlightLandView, "field 'spotlightLandView'", SpotlightLandView.class);
        // The remaining four views are bound for clicks only, so their descriptions name just the
        // method.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCloseIcon, "method 'onViewClicked'");
        ivCloseIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBackLand, "method 'onViewClicked'");
        ivBackLandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last lookup; if llNameLand is missing, every field above is already set, but
        // construction still fails.
        view = Utils.findRequiredView(source, R.id.llNameLand, "method 'onViewClicked'");
        llNameLandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local first, so the activity can still be cleared after
        // this.target is set to null.
        DoorbellLiveActivity target = this.target;
        // Because this.target is nulled on the next line, a second unbind() always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every one of the 36 fields the constructor assigned is nulled, so the activity no longer
        // holds these views.
        target.cslRoot = null;
        target.playerMenuBar = null;
        target.tvTitle = null;
        target.ivTitleRightIcon = null;
        target.ivRight = null;
        target.tvLive = null;
        target.containerCtrlPortrait = null;
        target.ivRecord = null;
        target.ivSnapShot = null;
        target.ivAlarm = null;
        target.ivTalk = null;
        target.ivAudio = null;
        target.rvDeviceList = null;
        target.containerCtrlLand = null;
        target.ivRecordLand = null;
        target.ivSnapShotLand = null;
        target.ivAlarmLand = null;
        target.ivTalkLand = null;
        target.ivAudioLand = null;
        target.deviceListContainer = null;
        target.tvCurrentDeviceName = null;
        target.rvDeviceListLand = null;
        target.tvFps = null;
        target.tvBitrate = null;
        target.vSettingComponentBg = null;
        target.containerBeginPlay = null;
        target.ivFullScreen = null;
        target.tvVideoQuality = null;
        target.containerPlayBack = null;
        target.ivPortraitScreen = null;
        target.containerContolLand = null;
        target.tvNameLand = null;
        target.tvVideoQualityLand = null;
        target.spotlightView = null;
        target.ivSpotlightLand = null;
        target.spotlightLandView = null;

        // Each listener captured the activity, so a view left with its listener would keep the
        // activity reachable and could still call onViewClicked; the listeners are removed here.
        cslRootView.setOnClickListener(null);
        cslRootView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        ivTitleRightIconView.setOnClickListener(null);
        ivTitleRightIconView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        ivAlarmView.setOnClickListener(null);
        ivAlarmView = null;
        ivTalkView.setOnClickListener(null);
        ivTalkView = null;
        ivAudioView.setOnClickListener(null);
        ivAudioView = null;
        ivAlarmLandView.setOnClickListener(null);
        ivAlarmLandView = null;
        ivTalkLandView.setOnClickListener(null);
        ivTalkLandView = null;
        ivAudioLandView.setOnClickListener(null);
        ivAudioLandView = null;
        tvCurrentDeviceNameView.setOnClickListener(null);
        tvCurrentDeviceNameView = null;
        containerBeginPlayView.setOnClickListener(null);
        containerBeginPlayView = null;
        ivFullScreenView.setOnClickListener(null);
        ivFullScreenView = null;
        tvVideoQualityView.setOnClickListener(null);
        tvVideoQualityView = null;
        containerPlayBackView.setOnClickListener(null);
        containerPlayBackView = null;
        ivPortraitScreenView.setOnClickListener(null);
        ivPortraitScreenView = null;
        tvVideoQualityLandView.setOnClickListener(null);
        tvVideoQualityLandView = null;
        ivSpotlightLandView.setOnClickListener(null);
        ivSpotlightLandView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivCloseIconView.setOnClickListener(null);
        ivCloseIconView = null;
        ivBackLandView.setOnClickListener(null);
        ivBackLandView = null;
        // llNameLand comes last: the 22 listener views are cleared in the same order the
        // constructor bound them.
        llNameLandView.setOnClickListener(null);
        llNameLandView = null;
    }
}
