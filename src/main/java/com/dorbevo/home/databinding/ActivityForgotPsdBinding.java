/*
 * Gives typed access to the password-recovery layout under a RelativeLayout root. It holds a
 * button, an InputFrameView and two includes, each wrapped in its own nested binding. Callers go
 * through either inflate overload or bind on an existing view, and every path ends in bind. bind
 * checks the button, the menu bar include, the input and the country-select include in that order,
 * and binds each include as soon as it is found. If a child is missing, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public final class ActivityForgotPsdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FButton btnDone;

    @NonNull
    public final InputFrameView ipvForgetPsdAccount;

    /**
     * A nested binding filled from the include with id forgot_psd_menu_bar; the field name does
     * not match that id.
     */
    @NonNull
    public final MenuBarDorbevoBinding menuBar;

    /**
     * A nested LayoutCountrySelectBinding, not a View; its inner views are reached through this
     * object.
     */
    @NonNull
    public final LayoutCountrySelectBinding vForgetPsdSelectCountry;

    /**
     * menuBar comes before ipvForgetPsdAccount here but after it in the field list; they differ in
     * type, so a mismatch at the call site would not compile.
     */
    private ActivityForgotPsdBinding(@NonNull RelativeLayout rootView, @NonNull FButton btnDone,
                                     @NonNull MenuBarDorbevoBinding menuBar, @NonNull InputFrameView ipvForgetPsdAccount,
                                     @NonNull LayoutCountrySelectBinding vForgetPsdSelectCountry) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.ipvForgetPsdAccount = ipvForgetPsdAccount;
        this.menuBar = menuBar;
        this.vForgetPsdSelectCountry = vForgetPsdSelectCountry;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPsdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent supplies layout params only; a null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.activity_forgot_psd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPsdBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.btnDone;
            FButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.forgot_psd_menu_bar;
            View forgotPsdMenuBar = ViewBindings.findChildViewById(rootView, id);
            if (forgotPsdMenuBar == null) {
                break missingId;
            }
            // Any exception from this nested bind propagates before the input field and the
            // country include are checked.
            MenuBarDorbevoBinding binding_forgotPsdMenuBar = MenuBarDorbevoBinding.bind(forgotPsdMenuBar);

            id = R.id.ipvForgetPsdAccount;
            InputFrameView ipvForgetPsdAccount = ViewBindings.findChildViewById(rootView, id);
            if (ipvForgetPsdAccount == null) {
                break missingId;
            }

            id = R.id.vForgetPsdSelectCountry;
            View vForgetPsdSelectCountry = ViewBindings.findChildViewById(rootView, id);
            if (vForgetPsdSelectCountry == null) {
                break missingId;
            }
            // Wrapped last; reaching this line means every earlier child was found.
            LayoutCountrySelectBinding binding_vForgetPsdSelectCountry = LayoutCountrySelectBinding.bind(vForgetPsdSelectCountry);

            // The RelativeLayout cast comes after all lookups, so a root of the wrong type fails
            // only when every child is present.
            return new ActivityForgotPsdBinding((RelativeLayout) rootView, btnDone,
                    binding_forgotPsdMenuBar, ipvForgetPsdAccount, binding_vForgetPsdSelectCountry);
        }
        // id holds the failed lookup, for example R.id.ipvForgetPsdAccount if only the input is
        // missing; getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
