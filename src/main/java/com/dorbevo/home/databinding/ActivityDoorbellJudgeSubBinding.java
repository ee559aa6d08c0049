/*
 * Binds the views of the activity_doorbell_judge_sub layout to typed fields so callers can reach
 * them without doing their own lookups. Either inflate overload loads the layout and passes its
 * root to bind. bind looks up every required child by ID, wraps the menu bar in its own nested
 * binding, and only then builds the instance. If a view is missing, bind stops with an exception
 * that names its ID. getRoot returns the bound LinearLayout, which is the view a caller attaches
 * or sets as content.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.ScanDoorbellJugdeAnimView;

public final class ActivityDoorbellJudgeSubBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the given view to LinearLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FButton btnNext;

    @NonNull
    public final TextView btnWhite;

    @NonNull
    public final LinearLayout container;

    /**
     * Nested binding built from the view with ID menuBar rather than that view itself, so callers
     * reach the menu bar's children through it.
     */
    @NonNull
    public final MenuBarDorbevoBinding menuBar;

    @NonNull
    public final LinearLayout scanDeviceContainer;

    @NonNull
    public final ScanDoorbellJugdeAnimView scanDoorbellJugdeAnimView;

    @NonNull
    public final ScrollView svAddCameraContainer;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvGifInfo;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvStep1;

    @NonNull
    public final TextView tvStep2;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityDoorbellJudgeSubBinding(@NonNull LinearLayout rootView,
                                            @NonNull FButton btnNext, @NonNull TextView btnWhite,
                                            @NonNull LinearLayout container, @NonNull MenuBarDorbevoBinding menuBar,
                                            @NonNull LinearLayout scanDeviceContainer,
                                            @NonNull ScanDoorbellJugdeAnimView scanDoorbellJugdeAnimView,
                                            @NonNull ScrollView svAddCameraContainer, @NonNull TextView tv1,
                                            @NonNull TextView tv2, @NonNull TextView tvGifInfo,
                                            @NonNull TextView tvInfo, @NonNull TextView tvStep1,
                                            @NonNull TextView tvStep2) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnWhite = btnWhite;
        this.container = container;
        this.menuBar = menuBar;
        this.scanDeviceContainer = scanDeviceContainer;
        this.scanDoorbellJugdeAnimView = scanDoorbellJugdeAnimView;
        this.svAddCameraContainer = svAddCameraContainer;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvGifInfo = tvGifInfo;
        this.tvInfo = tvInfo;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDoorbellJudgeSubBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container until
        // something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDoorbellJudgeSubBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand below. Inflating attached
        // would return the parent instead of the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.activity_doorbell_judge_sub, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDoorbellJudgeSubBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Each step sets it before searching, so after a
        // break it names the view that was not found.
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the error
        // path, which gives every check a single throw site.
        missingId: {
            id = R.id.btnNext;
            FButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnWhite;
            TextView btnWhite = ViewBindings.findChildViewById(rootView, id);
            if (btnWhite == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.menuBar;
            View menuBar = ViewBindings.findChildViewById(rootView, id);
            if (menuBar == null) {
                break missingId;
            }
            // Reached only once the menuBar lookup has succeeded, so the nested bind always
            // receives a found view.
            MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

            id = R.id.scanDeviceContainer;
            LinearLayout scanDeviceContainer = ViewBindings.findChildViewById(rootView, id);
            if (scanDeviceContainer == null) {
                break missingId;
            }

            id = R.id.scanDoorbellJugdeAnimView;
            ScanDoorbellJugdeAnimView scanDoorbellJugdeAnimView = ViewBindings.findChildViewById(rootView, id);
            if (scanDoorbellJugdeAnimView == null) {
                break missingId;
            }

            id = R.id.svAddCameraContainer;
            ScrollView svAddCameraContainer = ViewBindings.findChildViewById(rootView, id);
            if (svAddCameraContainer == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tvGifInfo;
            TextView tvGifInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvGifInfo == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_step1;
            TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1 == null) {
                break missingId;
            }

            id = R.id.tv_step2;
            TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2 == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The cast throws ClassCastException
            // if rootView is not a LinearLayout.
            return new ActivityDoorbellJudgeSubBinding((LinearLayout) rootView, btnNext, btnWhite,
                    container, binding_menuBar, scanDeviceContainer, scanDoorbellJugdeAnimView,
                    svAddCameraContainer, tv1, tv2, tvGifInfo, tvInfo, tvStep1, tvStep2);
        }
        // Turns the numeric ID into its package:type/entry resource name, for example ending in
        // id/tv_step2 when that lookup failed, so the message is readable. Only the first missing
        // view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
