/*
 * Gives typed access to a timer-selection layout: a RecyclerView, an info TextView and a menu bar
 * include wrapped in MenuBarDorbevoBinding. Callers go through either inflate overload or bind on
 * an existing view, and all paths end in bind. bind casts the root first, then checks
 * rcvSelectTimer, the include and tvInfo in that order. The first one missing stops the process
 * with a NullPointerException that names its id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityFedeInBeforeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child view: bind stores the root itself here, so this is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView rcvSelectTimer;

    @NonNull
    public final MenuBarDorbevoBinding timerSettingMenuBar;

    @NonNull
    public final TextView tvInfo;

    private ActivityFedeInBeforeBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout contentLayout,
                                        @NonNull RecyclerView rcvSelectTimer,
                                        @NonNull MenuBarDorbevoBinding timerSettingMenuBar,
                                        @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.rcvSelectTimer = rcvSelectTimer;
        this.timerSettingMenuBar = timerSettingMenuBar;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFedeInBeforeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFedeInBeforeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflated without attaching so the parent can supply layout params; attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_fede_in_before, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFedeInBeforeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            // Runs before any lookup, so a root of the wrong type fails with ClassCastException
            // and never reaches the missing-id message.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.rcvSelectTimer;
            RecyclerView rcvSelectTimer = ViewBindings.findChildViewById(rootView, id);
            if (rcvSelectTimer == null) {
                break missingId;
            }

            id = R.id.timerSettingMenuBar;
            View timerSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
            if (timerSettingMenuBar == null) {
                break missingId;
            }
            // The include is wrapped only after its root is found; tvInfo is not checked until
            // this nested bind returns.
            MenuBarDorbevoBinding binding_timerSettingMenuBar = MenuBarDorbevoBinding.bind(timerSettingMenuBar);

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // The root is passed twice in effect, cast once here and once earlier as
            // contentLayout.
            return new ActivityFedeInBeforeBinding((ConstraintLayout) rootView, contentLayout,
                    rcvSelectTimer, binding_timerSettingMenuBar, tvInfo);
        }
        // id holds whichever of the three lookups failed last, so the message names exactly one
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
