/*
 * Gives typed access to the views of the activity_power_strip_names layout. These are a text input
 * with suggestions, a done button, a skip text, two switches, four plug texts and their
 * containers, a USB container and an included menu bar. inflate builds the layout and calls bind.
 * bind resolves 15 ids in order, wraps the menu bar view in MenuBarToggleBinding, and throws a
 * NullPointerException naming the first id that finds nothing. The root must be a
 * ConstraintLayout, and it is cast only after every lookup succeeds.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.suke.widget.SwitchButton;

public final class ActivityPowerStripNamesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FButton btnDone;

    @NonNull
    public final SwitchButton btnPlugSwitch3;

    @NonNull
    public final SwitchButton btnPlugSwitch4;

    @NonNull
    public final MenuBarToggleBinding deviceMenuBar;

    @NonNull
    public final AutoCompleteTextView etInput;

    @NonNull
    public final LinearLayout llContainerSwitchUsb;

    @NonNull
    public final LinearLayout rlContainerSwitch1;

    @NonNull
    public final LinearLayout rlContainerSwitch2;

    @NonNull
    public final RelativeLayout rlContainerSwitch3;

    @NonNull
    public final RelativeLayout rlContainerSwitch4;

    @NonNull
    public final TextView tvPlug1;

    @NonNull
    public final TextView tvPlug2;

    @NonNull
    public final TextView tvPlug3;

    @NonNull
    public final TextView tvPlug4;

    @NonNull
    public final TextView tvSkip;

    /**
     * Fills fields by position. The parameters rlContainerPlug1 to rlContainerPlug4 land in
     * rlContainerSwitch1 to rlContainerSwitch4, so the order in bind's call must match this list.
     */
    private ActivityPowerStripNamesBinding(@NonNull ConstraintLayout rootView, @NonNull FButton btnDone, @NonNull SwitchButton btnPlugSwitch3, @NonNull SwitchButton btnPlugSwitch4, @NonNull MenuBarToggleBinding deviceMenuBar, @NonNull AutoCompleteTextView etInput, @NonNull LinearLayout llContainerSwitchUsb, @NonNull LinearLayout rlContainerPlug1, @NonNull LinearLayout rlContainerPlug2, @NonNull RelativeLayout rlContainerPlug3, @NonNull RelativeLayout rlContainerPlug4, @NonNull TextView tvPlug1, @NonNull TextView tvPlug2, @NonNull TextView tvPlug3, @NonNull TextView tvPlug4, @NonNull TextView tvSkip) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.btnPlugSwitch3 = btnPlugSwitch3;
        this.btnPlugSwitch4 = btnPlugSwitch4;
        this.deviceMenuBar = deviceMenuBar;
        this.etInput = etInput;
        this.llContainerSwitchUsb = llContainerSwitchUsb;
        this.rlContainerSwitch1 = rlContainerPlug1;
        this.rlContainerSwitch2 = rlContainerPlug2;
        this.rlContainerSwitch3 = rlContainerPlug3;
        this.rlContainerSwitch4 = rlContainerPlug4;
        this.tvPlug1 = tvPlug1;
        this.tvPlug2 = tvPlug2;
        this.tvPlug3 = tvPlug3;
        this.tvPlug4 = tvPlug4;
        this.tvSkip = tvSkip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPowerStripNamesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPowerStripNamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.activity_power_strip_names, parent, false);
        if (attachToRoot) {
            // Attached before bind runs, so the view is already in parent if bind then throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPowerStripNamesBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so it still names the failing id when the
        // exception is built.
        int id = R.id.btnDone;
        FButton btnDone = ViewBindings.findChildViewById(rootView, id);
        if (btnDone != null) {
            id = R.id.btnPlugSwitch3;
            SwitchButton btnPlugSwitch3 = ViewBindings.findChildViewById(rootView, id);
            if (btnPlugSwitch3 != null) {
                id = R.id.btnPlugSwitch4;
                SwitchButton btnPlugSwitch4 = ViewBindings.findChildViewById(rootView, id);
                if (btnPlugSwitch4 != null) {
                    id = R.id.deviceMenuBar;
                    View deviceMenuBar = ViewBindings.findChildViewById(rootView, id);
                    if (deviceMenuBar != null) {
                        // The menu bar is bound right after its view is found and before etInput
                        // and the later lookups, so a failure inside MenuBarToggleBinding.bind
                        // comes first.
                        MenuBarToggleBinding binddeviceMenuBar = MenuBarToggleBinding.bind(deviceMenuBar);
                        id = R.id.etInput;
                        AutoCompleteTextView etInput = ViewBindings.findChildViewById(rootView, id);
                        if (etInput != null) {
                            id = R.id.llContainerSwitchUsb;
                            LinearLayout llContainerSwitchUsb = ViewBindings.findChildViewById(rootView, id);
                            if (llContainerSwitchUsb != null) {
                                id = R.id.rlContainerSwitch1;
                                LinearLayout rlContainerSwitch1 = ViewBindings.findChildViewById(rootView, id);
                                if (rlContainerSwitch1 != null) {
                                    id = R.id.rlContainerSwitch2;
                                    LinearLayout rlContainerSwitch2 = ViewBindings.findChildViewById(rootView, id);
                                    if (rlContainerSwitch2 != null) {
                                        id = R.id.rlContainerSwitch3;
                                        RelativeLayout rlContainerSwitch3 = ViewBindings.findChildViewById(rootView, id);
                                        if (rlContainerSwitch3 != null) {
                                            id = R.id.rlContainerSwitch4;
                                            RelativeLayout rlContainerSwitch4 = ViewBindings.findChildViewById(rootView, id);
                                            if (rlContainerSwitch4 != null) {
                                                id = R.id.tvPlug1;
                                                TextView tvPlug1 = ViewBindings.findChildViewById(rootView, id);
                                                if (tvPlug1 != null) {
                                                    id = R.id.tvPlug2;
                                                    TextView tvPlug2 = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvPlug2 != null) {
                                                        id = R.id.tvPlug3;
                                                        TextView tvPlug3 = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvPlug3 != null) {
                                                            id = R.id.tvPlug4;
                                                            TextView tvPlug4 = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvPlug4 != null) {
                                                                id = R.id.tvSkip;
                                                                TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvSkip != null) {
                                                                    // Reached only after all 15 lookups succeed. The
                                                                    // root is cast here, so a root of another class
                                                                    // fails with ClassCastException only after every
                                                                    // child has been found.
                                                                    return new ActivityPowerStripNamesBinding((ConstraintLayout) rootView, btnDone, btnPlugSwitch3, btnPlugSwitch4, binddeviceMenuBar, etInput, llContainerSwitchUsb, rlContainerSwitch1, rlContainerSwitch2, rlContainerSwitch3, rlContainerSwitch4, tvPlug1, tvPlug2, tvPlug3, tvPlug4, tvSkip);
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
        // For example, if etInput were missing, btnDone, both switches and the menu bar would
        // already be found and bound, and id would hold R.id.etInput. The message would then name
        // etInput, and the later ids would never be checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
