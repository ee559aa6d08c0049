/*
 * Wraps the views of the activity_player_bell_living layout so callers reach each one through a
 * typed final field instead of repeated lookups. A caller gets an instance from inflate, which
 * builds the layout and hands its root to bind, or calls bind directly on a view tree it already
 * has. bind looks up 19 child ids in a fixed order. It stops at the first id that finds nothing
 * and throws a NullPointerException naming that id; otherwise it passes every view to the private
 * constructor. The root must be a ConstraintLayout, and it is exposed both through getRoot() and
 * through the public rootLayout field.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.IconAnimView;
import com.dorbevo.home.widget.DorbevoDoorbellCallingView;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

public final class ActivityPlayerBellLivingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerContolLand;

    @NonNull
    public final LinearLayout containerCtrlLand;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Guideline guidelineButtom;

    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final IconAnimView ivAlarmLand;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final ImageView ivBackLand;

    @NonNull
    public final ImageView ivBgAfter;

    @NonNull
    public final DorbevoDoorbellCallingView ivBgBefore;

    @NonNull
    public final ImageView ivRecordLand;

    @NonNull
    public final ImageView ivSnapShotLand;

    @NonNull
    public final ImageView ivTalkBackLand;

    @NonNull
    public final IconAnimView ivTalkLand;

    @NonNull
    public final DorbevoMediaPlayer player;

    @NonNull
    public final TextView tvBitrate;

    @NonNull
    public final TextView tvFps;

    @NonNull
    public final TextView tvLive;

    @NonNull
    public final TextView tvRecordTimeLand;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views by position and checks none for null, because bind has already rejected
     * nulls. bind passes its arguments in this same order, so reordering the parameters means
     * editing that call as well.
     */
    private ActivityPlayerBellLivingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerControlLand, @NonNull LinearLayout containerCtrlLand, @NonNull ConstraintLayout rootLayout, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull IconAnimView ivAlarmLand, @NonNull ImageView ivAudio, @NonNull ImageView ivBackLand, @NonNull ImageView ivBgAfter, @NonNull DorbevoDoorbellCallingView ivBgBefore, @NonNull ImageView ivRecordLand, @NonNull ImageView ivSnapShotLand, @NonNull ImageView ivTalkBackLand, @NonNull IconAnimView ivTalkLand, @NonNull DorbevoMediaPlayer player, @NonNull TextView tvBitrate, @NonNull TextView tvFps, @NonNull TextView tvLive, @NonNull TextView tvRecordTimeLand, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.containerContolLand = containerControlLand;
        this.containerCtrlLand = containerCtrlLand;
        this.rootLayout = rootLayout;
        this.guidelineButtom = guideline;
        this.guidelineCenter = guideline2;
        this.ivAlarmLand = ivAlarmLand;
        this.ivAudio = ivAudio;
        this.ivBackLand = ivBackLand;
        this.ivBgAfter = ivBgAfter;
        this.ivBgBefore = ivBgBefore;
        this.ivRecordLand = ivRecordLand;
        this.ivSnapShotLand = ivSnapShotLand;
        this.ivTalkBackLand = ivTalkBackLand;
        this.ivTalkLand = ivTalkLand;
        this.player = player;
        this.tvBitrate = tvBitrate;
        this.tvFps = tvFps;
        this.tvLive = tvLive;
        this.tvRecordTimeLand = tvRecordTimeLand;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPlayerBellLivingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayerBellLivingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing false makes the inflater return the layout's own root rather than parent, and
        // bind needs that root to search and cast.
        View root = inflater.inflate(R.layout.activity_player_bell_living, parent, false);
        // The view is added before bind runs, so if bind then throws, the view is already inside
        // parent.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayerBellLivingBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a lookup fails it still holds the failing
        // id for the exception message.
        int id = R.id.containerContolLand;
        ConstraintLayout containerContolLand = ViewBindings.findChildViewById(rootView, id);
        if (containerContolLand != null) {
            id = R.id.containerCtrlLand;
            LinearLayout containerCtrlLand = ViewBindings.findChildViewById(rootView, id);
            if (containerCtrlLand != null) {
                // The root is cast between the first two lookups and the rest. A root that is not
                // a ConstraintLayout therefore fails with ClassCastException before the guideline
                // ids are checked.
                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                id = R.id.guidelineButtom;
                Guideline guidelineButtom = ViewBindings.findChildViewById(rootView, id);
                if (guidelineButtom != null) {
                    id = R.id.guidelineCenter;
                    Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
                    if (guidelineCenter != null) {
                        id = R.id.ivAlarmLand;
                        IconAnimView ivAlarmLand = ViewBindings.findChildViewById(rootView, id);
                        if (ivAlarmLand != null) {
                            id = R.id.ivAudio;
                            ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
                            if (ivAudio != null) {
                                id = R.id.ivBackLand;
                                ImageView ivBackLand = ViewBindings.findChildViewById(rootView, id);
                                if (ivBackLand != null) {
                                    id = R.id.ivBgAfter;
                                    ImageView ivBgAfter = ViewBindings.findChildViewById(rootView, id);
                                    if (ivBgAfter != null) {
                                        id = R.id.ivBgBefore;
                                        DorbevoDoorbellCallingView ivBgBefore = ViewBindings.findChildViewById(rootView, id);
                                        if (ivBgBefore != null) {
                                            id = R.id.ivRecordLand;
                                            ImageView ivRecordLand = ViewBindings.findChildViewById(rootView, id);
                                            if (ivRecordLand != null) {
                                                id = R.id.ivSnapShotLand;
                                                ImageView ivSnapShotLand = ViewBindings.findChildViewById(rootView, id);
                                                if (ivSnapShotLand != null) {
                                                    id = R.id.ivTalkBackLand;
                                                    ImageView ivTalkBackLand = ViewBindings.findChildViewById(rootView, id);
                                                    if (ivTalkBackLand != null) {
                                                        id = R.id.ivTalkLand;
                                                        IconAnimView ivTalkLand = ViewBindings.findChildViewById(rootView, id);
                                                        if (ivTalkLand != null) {
                                                            id = R.id.player;
                                                            DorbevoMediaPlayer player = ViewBindings.findChildViewById(rootView, id);
                                                            if (player != null) {
                                                                id = R.id.tvBitrate;
                                                                TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvBitrate != null) {
                                                                    id = R.id.tvFps;
                                                                    TextView tvFps = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvFps != null) {
                                                                        id = R.id.tvLive;
                                                                        TextView tvLive = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvLive != null) {
                                                                            id = R.id.tvRecordTimeLand;
                                                                            TextView tvRecordTimeLand = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvRecordTimeLand != null) {
                                                                                id = R.id.tvTitle;
                                                                                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvTitle != null) {
                                                                                    // Reached only when all 19 lookups succeeded.
                                                                                    // rootView is cast again for the first argument,
                                                                                    // which gives the same object already stored as
                                                                                    // rootLayout.
                                                                                    return new ActivityPlayerBellLivingBinding((ConstraintLayout) rootView, containerContolLand, containerCtrlLand, rootLayout, guidelineButtom, guidelineCenter, ivAlarmLand, ivAudio, ivBackLand, ivBgAfter, ivBgBefore, ivRecordLand, ivSnapShotLand, ivTalkBackLand, ivTalkLand, player, tvBitrate, tvFps, tvLive, tvRecordTimeLand, tvTitle);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, if every view exists except tvFps,
        // id still equals R.id.tvFps and the message ends with that id's resource name, ending in
        // id/tvFps. Only the first missing view is reported, because later ids are never tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
