/*
 * Connects the activity to its layout. The constructor looks up each required view in source,
 * stores it in the matching activity field, and sends clicks on seven views to onViewClicked
 * through debouncing listeners. It also keeps its own references to those clickable views so that
 * unbind can detach their listeners, and unbind then nulls every field on both sides. unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.dorbevo.home.account.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.R;

public class ManageAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ManageAccountActivity target;

    /**
     * These click-target references exist only so that unbind can remove their listeners.
     */
    private View btnLogoutView;

    private View ivImgAvatarView;

    private View containerNicknameView;

    private View containerChangePsdView;

    private View containerAccountView;

    private View containerTwoAuthView;

    private View ivLeftView;

    @UiThread
    public ManageAccountActivity_ViewBinding(final ManageAccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from source; the description string names
        // the field and method for the error message.
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // DebouncingOnClickListener suppresses rapid repeated taps before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.containerAccount, "field 'containerAccount' and method 'onViewClicked'");
        target.containerAccount = view;
        containerAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.containerNickname, "field 'containerNickname' and method 'onViewClicked'");
        target.containerNickname = view;
        containerNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivImgAvatar, "field 'ivImgAvatar' and method 'onViewClicked'");
        target.ivImgAvatar = Utils.castView(view, R.id.ivImgAvatar, "field 'ivImgAvatar'", RoundedImageView.class);
        ivImgAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTwoAuthStatus = Utils.findRequiredViewAsType(source, R.id.tvTwoAuthStatus, "field 'tvTwoAuthStatus'", TextView.class);
        // The change-password, logout and two-factor views have no activity field, so they are
        // kept only here for their listeners.
        view = Utils.findRequiredView(source, R.id.containerChangePsd, "method 'onViewClicked'");
        containerChangePsdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogout, "method 'onViewClicked'");
        btnLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.containerTwoAuth, "method 'onViewClicked'");
        containerTwoAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ManageAccountActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference views that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvAccount = null;
        target.containerAccount = null;
        target.tvNickName = null;
        target.containerNickname = null;
        target.ivImgAvatar = null;
        target.tvTwoAuthStatus = null;

        // Removing the listeners stops the views from keeping the activity reachable after unbind.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        containerAccountView.setOnClickListener(null);
        containerAccountView = null;
        containerNicknameView.setOnClickListener(null);
        containerNicknameView = null;
        ivImgAvatarView.setOnClickListener(null);
        ivImgAvatarView = null;
        containerChangePsdView.setOnClickListener(null);
        containerChangePsdView = null;
        btnLogoutView.setOnClickListener(null);
        btnLogoutView = null;
        containerTwoAuthView.setOnClickListener(null);
        containerTwoAuthView = null;
    }
}
