/*
 * Connects SignActivity's annotated fields to views under a root view. Clicks on btnSignUpTag,
 * btnSignInTag, tvForgetPsd and btnSignIn go to onViewClicked, which tells them apart by view id.
 * The other nine fields are only looked up and cast. The four clickable views are kept here so
 * that unbind can remove their listeners and null out every field it set.
 */
package com.dorbevo.home.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.widget.InputFrameView;

public class SignActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected and rejected.
     */
    private SignActivity target;

    /**
     * These four fields keep the views that had listeners attached; only they need cleanup beyond
     * clearing a field.
     */
    private View viewBtnSignUpTag;

    private View viewBtnSignInTag;

    private View viewTvForgetPsd;

    private View viewBtnSignIn;

    @UiThread
    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        View view;
        // The field and the click handler share one lookup, so the view is found once and then
        // cast to TextView.
        view = Utils.findRequiredView(source, com.dorbevo.home.R.id.btnSignUpTag, "field 'btnSignUpTag' and method 'onViewClicked'");
        target.btnSignUpTag = Utils.castView(view, com.dorbevo.home.R.id.btnSignUpTag, "field 'btnSignUpTag'", TextView.class);
        viewBtnSignUpTag = view;
        // A debouncing listener drops a click that arrives while another is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.dorbevo.home.R.id.btnSignInTag, "field 'btnSignInTag' and method 'onViewClicked'");
        target.btnSignInTag = Utils.castView(view, com.dorbevo.home.R.id.btnSignInTag, "field 'btnSignInTag'", TextView.class);
        viewBtnSignInTag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These input frames are stored for the activity to read and set up; no listener is
        // attached to them here.
        target.ipvAccount = Utils.findRequiredViewAsType(source, com.dorbevo.home.R.id.ipvAccount, "field 'ipvAccount'", InputFrameView.class);
        target.ipvPsd = Utils.findRequiredViewAsType(source, com.dorbevo.home.R.id.ipvPsd, "field 'ipvPsd'", InputFrameView.class);
        target.tvLoginPrivacy = Utils.findRequiredViewAsType(source, com.dorbevo.home.R.id.tvLoginPrivacy, "field 'tvLoginPrivacy'", TextView.class);
        view = Utils.findRequiredView(source, com.dorbevo.home.R.id.tvForgetPsd, "field 'tvForgetPsd' and method 'onViewClicked'");
        target.tvForgetPsd = Utils.castView(view, com.dorbevo.home.R.id.tvForgetPsd, "field 'tvForgetPsd'", TextView.class);
        viewTvForgetPsd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field ipvRegisterCountry is bound to the view with id ipvSelectCountry, so renaming
        // either one means updating this line.
        target.ipvRegisterCountry = Utils.findRequiredViewAsType(source, com.dorbevo.home.R.id.ipvSelectCountry, "field 'ipvRegisterCountry'", InputFrameView.class);
        target.ipvRegisterName = Utils.findRequiredViewAsType(source, com.dorbevo.home.R.id.ipvRegisterName, "field 'ipvRegisterName'", InputFrameView.class);
        target.ipvRegisterEmail = Utils.findRequiredViewAsType(source, com.dorbevo.home.R.id.ipvRegisterEmail, "field 'ipvRegisterEmail'", InputFrameView.class);
        // cbPrivacy is stored as a CheckBox; the cast fails if the layout uses a different view
        // type for that id.
        target.cbPrivacy = Utils.findRequiredViewAsType(source, com.dorbevo.home.R.id.cbPrivacy, "field 'cbPrivacy'", CheckBox.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, com.dorbevo.home.R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
        target.tvEmailNotAccess = Utils.findRequiredViewAsType(source, com.dorbevo.home.R.id.tvEmailNotAccess, "field 'tvEmailNotAccess'", TextView.class);
        // btnSignIn is the last view bound, so it gets its click handler only after all the fields
        // above have been found.
        view = Utils.findRequiredView(source, com.dorbevo.home.R.id.btnSignIn, "field 'btnSignIn' and method 'onViewClicked'");
        target.btnSignIn = Utils.castView(view, com.dorbevo.home.R.id.btnSignIn, "field 'btnSignIn'", Button.class);
        viewBtnSignIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSignUpTag = null;
        target.btnSignInTag = null;
        target.ipvAccount = null;
        target.ipvPsd = null;
        target.tvLoginPrivacy = null;
        target.tvForgetPsd = null;
        target.ipvRegisterCountry = null;
        target.ipvRegisterName = null;
        target.ipvRegisterEmail = null;
        target.cbPrivacy = null;
        target.tvPrivacy = null;
        target.tvEmailNotAccess = null;
        target.btnSignIn = null;

        // Each of the four listeners is removed, so a late click cannot call onViewClicked on an
        // activity whose fields are now null.
        viewBtnSignUpTag.setOnClickListener(null);
        viewBtnSignUpTag = null;
        viewBtnSignInTag.setOnClickListener(null);
        viewBtnSignInTag = null;
        viewTvForgetPsd.setOnClickListener(null);
        viewTvForgetPsd = null;
        viewBtnSignIn.setOnClickListener(null);
        viewBtnSignIn = null;
    }
}
