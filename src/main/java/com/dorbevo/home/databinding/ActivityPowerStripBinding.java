/*
 * Gives typed access to the views of the activity_power_strip layout. These are five switches,
 * four numbered switch containers with a plug text and a timer text for each number, a USB
 * container and text, an offline text, and an included menu bar. inflate builds the layout and
 * passes its root to bind. bind looks up 21 ids in order, stops at the first one that is missing,
 * and throws a NullPointerException naming it. The menu bar is not stored as a raw View: bind
 * hands it to MenuBarToggleBinding.bind and keeps the nested binding, so callers reach its views
 * through deviceMenuBar.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.suke.widget.SwitchButton;

public final class ActivityPowerStripBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchButton btnPlugSwitch1;

    @NonNull
    public final SwitchButton btnPlugSwitch2;

    @NonNull
    public final SwitchButton btnPlugSwitch3;

    @NonNull
    public final SwitchButton btnPlugSwitch4;

    @NonNull
    public final SwitchButton btnPlugSwitchUsb;

    @NonNull
    public final MenuBarToggleBinding deviceMenuBar;

    @NonNull
    public final LinearLayout llContainerSwitchUsb;

    @NonNull
    public final RelativeLayout rlContainerSwitch1;

    @NonNull
    public final RelativeLayout rlContainerSwitch2;

    @NonNull
    public final RelativeLayout rlContainerSwitch3;

    @NonNull
    public final RelativeLayout rlContainerSwitch4;

    @NonNull
    public final TextView tvOffline;

    @NonNull
    public final TextView tvPlug1;

    @NonNull
    public final TextView tvPlug1Timer;

    @NonNull
    public final TextView tvPlug2;

    @NonNull
    public final TextView tvPlug2Timer;

    @NonNull
    public final TextView tvPlug3;

    @NonNull
    public final TextView tvPlug3Timer;

    @NonNull
    public final TextView tvPlug4;

    @NonNull
    public final TextView tvPlug4Timer;

    @NonNull
    public final TextView tvUsb;

    /**
     * Assigns the root and 21 children strictly by position. bind passes them in field order, so
     * adding or moving a view means changing the field, this parameter list and the call in bind
     * together.
     */
    private ActivityPowerStripBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchButton btnPlug1, @NonNull SwitchButton btnPlug2, @NonNull SwitchButton btnPlug3, @NonNull SwitchButton btnPlug4, @NonNull SwitchButton btnPlugSwitchUsb, @NonNull MenuBarToggleBinding deviceMenuBar, @NonNull LinearLayout llContainerSwitchUsb, @NonNull RelativeLayout rlContainerPlug1, @NonNull RelativeLayout rlContainerPlug2, @NonNull RelativeLayout rlContainerPlug3, @NonNull RelativeLayout rlContainerPlug4, @NonNull TextView tvOffline, @NonNull TextView tvPlug1, @NonNull TextView tvPlug1Timer, @NonNull TextView tvPlug2, @NonNull TextView tvPlug2Timer, @NonNull TextView tvPlug3, @NonNull TextView tvPlug3Timer, @NonNull TextView tvPlug4, @NonNull TextView tvPlug4Timer, @NonNull TextView tvUsb) {
        this.rootView = rootView;
        this.btnPlugSwitch1 = btnPlug1;
        this.btnPlugSwitch2 = btnPlug2;
        this.btnPlugSwitch3 = btnPlug3;
        this.btnPlugSwitch4 = btnPlug4;
        this.btnPlugSwitchUsb = btnPlugSwitchUsb;
        this.deviceMenuBar = deviceMenuBar;
        this.llContainerSwitchUsb = llContainerSwitchUsb;
        this.rlContainerSwitch1 = rlContainerPlug1;
        this.rlContainerSwitch2 = rlContainerPlug2;
        this.rlContainerSwitch3 = rlContainerPlug3;
        this.rlContainerSwitch4 = rlContainerPlug4;
        this.tvOffline = tvOffline;
        this.tvPlug1 = tvPlug1;
        this.tvPlug1Timer = tvPlug1Timer;
        this.tvPlug2 = tvPlug2;
        this.tvPlug2Timer = tvPlug2Timer;
        this.tvPlug3 = tvPlug3;
        this.tvPlug3Timer = tvPlug3Timer;
        this.tvPlug4 = tvPlug4;
        this.tvPlug4Timer = tvPlug4Timer;
        this.tvUsb = tvUsb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPowerStripBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the layout params of the XML root are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPowerStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing false returns the layout's own root rather than parent, which is the view bind
        // must search and cast.
        View root = inflater.inflate(R.layout.activity_power_strip, parent, false);
        if (attachToRoot) {
            // Attached before bind runs, so the view is already in parent if bind then throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPowerStripBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so it still names the failing id when the
        // exception is built.
        int id = R.id.btnPlugSwitch1;
        SwitchButton btnPlugSwitch1 = ViewBindings.findChildViewById(rootView, id);
        if (btnPlugSwitch1 != null) {
            id = R.id.btnPlugSwitch2;
            SwitchButton btnPlugSwitch2 = ViewBindings.findChildViewById(rootView, id);
            if (btnPlugSwitch2 != null) {
                id = R.id.btnPlugSwitch3;
                SwitchButton btnPlugSwitch3 = ViewBindings.findChildViewById(rootView, id);
                if (btnPlugSwitch3 != null) {
                    id = R.id.btnPlugSwitch4;
                    SwitchButton btnPlugSwitch4 = ViewBindings.findChildViewById(rootView, id);
                    if (btnPlugSwitch4 != null) {
                        id = R.id.btnPlugSwitchUsb;
                        SwitchButton btnPlugSwitchUsb = ViewBindings.findChildViewById(rootView, id);
                        if (btnPlugSwitchUsb != null) {
                            id = R.id.deviceMenuBar;
                            // Looked up as a plain View, because the included layout's contents
                            // are handled by MenuBarToggleBinding, not here.
                            View deviceMenuBar = ViewBindings.findChildViewById(rootView, id);
                            if (deviceMenuBar != null) {
                                // The menu bar is bound as soon as its view is found and before
                                // the remaining lookups. Any failure inside
                                // MenuBarToggleBinding.bind therefore surfaces ahead of a missing
                                // llContainerSwitchUsb or any later id.
                                MenuBarToggleBinding binddeviceMenuBar = MenuBarToggleBinding.bind(deviceMenuBar);
                                id = R.id.llContainerSwitchUsb;
                                LinearLayout llContainerSwitchUsb = ViewBindings.findChildViewById(rootView, id);
                                if (llContainerSwitchUsb != null) {
                                    id = R.id.rlContainerSwitch1;
                                    RelativeLayout rlContainerSwitch1 = ViewBindings.findChildViewById(rootView, id);
                                    if (rlContainerSwitch1 != null) {
                                        id = R.id.rlContainerSwitch2;
                                        RelativeLayout rlContainerSwitch2 = ViewBindings.findChildViewById(rootView, id);
                                        if (rlContainerSwitch2 != null) {
                                            id = R.id.rlContainerSwitch3;
                                            RelativeLayout rlContainerSwitch3 = ViewBindings.findChildViewById(rootView, id);
                                            if (rlContainerSwitch3 != null) {
                                                id = R.id.rlContainerSwitch4;
                                                RelativeLayout rlContainerSwitch4 = ViewBindings.findChildViewById(rootView, id);
                                                if (rlContainerSwitch4 != null) {
                                                    id = R.id.tvOffline;
                                                    TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvOffline != null) {
                                                        id = R.id.tvPlug1;
                                                        TextView tvPlug1 = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvPlug1 != null) {
                                                            id = R.id.tvPlug1Timer;
                                                            TextView tvPlug1Timer = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvPlug1Timer != null) {
                                                                id = R.id.tvPlug2;
                                                                TextView tvPlug2 = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvPlug2 != null) {
                                                                    id = R.id.tvPlug2Timer;
                                                                    TextView tvPlug2Timer = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvPlug2Timer != null) {
                                                                        id = R.id.tvPlug3;
                                                                        TextView tvPlug3 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvPlug3 != null) {
                                                                            id = R.id.tvPlug3Timer;
                                                                            TextView tvPlug3Timer = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvPlug3Timer != null) {
                                                                                id = R.id.tvPlug4;
                                                                                TextView tvPlug4 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvPlug4 != null) {
                                                                                    id = R.id.tvPlug4Timer;
                                                                                    TextView tvPlug4Timer = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvPlug4Timer != null) {
                                                                                        id = R.id.tvUsb;
                                                                                        TextView tvUsb = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvUsb != null) {
                                                                                            // Reached only after all 21 lookups succeed. The
                                                                                            // root is cast here, so a root of another class
                                                                                            // fails with ClassCastException only after every
                                                                                            // child has been found.
                                                                                            return new ActivityPowerStripBinding((ConstraintLayout) rootView, btnPlugSwitch1, btnPlugSwitch2, btnPlugSwitch3, btnPlugSwitch4, btnPlugSwitchUsb, binddeviceMenuBar, llContainerSwitchUsb, rlContainerSwitch1, rlContainerSwitch2, rlContainerSwitch3, rlContainerSwitch4, tvOffline, tvPlug1, tvPlug1Timer, tvPlug2, tvPlug2Timer, tvPlug3, tvPlug3Timer, tvPlug4, tvPlug4Timer, tvUsb);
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
            }
        }
        // For example, if tvPlug3Timer were absent, all lookups before it succeed, id is left at
        // R.id.tvPlug3Timer, and the message names that id. tvPlug4, tvPlug4Timer and tvUsb are
        // never checked, so only the first missing view is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
