/*
 * Wraps the family-member screen's inflated layout so callers get typed references to its views
 * instead of looking each one up by id. Callers create an instance with one of the two inflate
 * methods, or with bind on a view they already have; both paths finish in bind. bind checks every
 * required child in a fixed order and builds the instance through the private constructor. The
 * managerAccountMenuBar include is wrapped in its own MenuBarDorbevoBinding. The fields are final
 * and assigned once, so the instance only reflects the view tree as it was at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

/**
 * Immutable holder of view references; the only way to get one is through bind, which guarantees
 * every field is non-null.
 */
public final class ActivityFamilyMemberBinding implements ViewBinding {
    /**
     * Holds the same object as rootLayout, because bind passes the cast root for both; getRoot
     * returns this one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FButton btnMemberRemove;

    @NonNull
    public final LinearLayout containerAccount;

    @NonNull
    public final LinearLayout containerMemberAccess;

    @NonNull
    public final LinearLayout containerNickname;

    @NonNull
    public final ImageView ivNameArrow;

    @NonNull
    public final RoundedImageView ivPortrait;

    /**
     * A nested binding rather than a View: bind finds the include's root under
     * R.id.managerAccountMenuBar and wraps it, so the menu bar's own views are reached through
     * this object.
     */
    @NonNull
    public final MenuBarDorbevoBinding managerAccountMenuBar;

    /**
     * Not a separate child; bind assigns the root view itself here.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvMemberAccess;

    @NonNull
    public final TextView tvNickName;

    /**
     * Private so that only bind, after its null checks, can build an instance; arguments are
     * stored as given, with no copying or validation.
     */
    private ActivityFamilyMemberBinding(@NonNull ConstraintLayout rootView, @NonNull FButton btnMemberRemove,
                                        @NonNull LinearLayout containerAccount, @NonNull LinearLayout containerMemberAccess,
                                        @NonNull LinearLayout containerNickname, @NonNull ImageView ivNameArrow,
                                        @NonNull RoundedImageView ivPortrait,
                                        @NonNull MenuBarDorbevoBinding managerAccountMenuBar,
                                        @NonNull ConstraintLayout rootLayout, @NonNull TextView tvAccount,
                                        @NonNull TextView tvMemberAccess, @NonNull TextView tvNickName) {
        this.rootView = rootView;
        this.btnMemberRemove = btnMemberRemove;
        this.containerAccount = containerAccount;
        this.containerMemberAccess = containerMemberAccess;
        this.containerNickname = containerNickname;
        this.ivNameArrow = ivNameArrow;
        this.ivPortrait = ivPortrait;
        this.managerAccountMenuBar = managerAccountMenuBar;
        this.rootLayout = rootLayout;
        this.tvAccount = tvAccount;
        this.tvMemberAccess = tvMemberAccess;
        this.tvNickName = tvNickName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root is returned detached and gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but false
        // keeps it from attaching. Attaching is done by the explicit addView below, so parent must
        // be non-null whenever attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_family_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyMemberBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // On success the block returns from inside; every break skips to the throw below with id
        // still holding the lookup that failed. For example, if only tvAccount is absent, id
        // equals R.id.tvAccount when control leaves the block.
        missingId: {
            id = R.id.btnMemberRemove;
            FButton btnMemberRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnMemberRemove == null) {
                break missingId;
            }

            id = R.id.containerAccount;
            LinearLayout containerAccount = ViewBindings.findChildViewById(rootView, id);
            if (containerAccount == null) {
                break missingId;
            }

            id = R.id.containerMemberAccess;
            LinearLayout containerMemberAccess = ViewBindings.findChildViewById(rootView, id);
            if (containerMemberAccess == null) {
                break missingId;
            }

            id = R.id.containerNickname;
            LinearLayout containerNickname = ViewBindings.findChildViewById(rootView, id);
            if (containerNickname == null) {
                break missingId;
            }

            id = R.id.ivNameArrow;
            ImageView ivNameArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNameArrow == null) {
                break missingId;
            }

            id = R.id.ivPortrait;
            RoundedImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait == null) {
                break missingId;
            }

            id = R.id.managerAccountMenuBar;
            View managerAccountMenuBar = ViewBindings.findChildViewById(rootView, id);
            if (managerAccountMenuBar == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates at once, before tvAccount and the
            // later ids are checked.
            MenuBarDorbevoBinding binding_managerAccountMenuBar = MenuBarDorbevoBinding.bind(managerAccountMenuBar);

            // This cast comes before the remaining lookups, so a root that is not a
            // ConstraintLayout fails with ClassCastException even when later children are also
            // missing.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tvAccount;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tvMemberAccess;
            TextView tvMemberAccess = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberAccess == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            // The root is cast a second time here; rootView and rootLayout end up as the same
            // object.
            return new ActivityFamilyMemberBinding((ConstraintLayout) rootView, btnMemberRemove,
                    containerAccount, containerMemberAccess, containerNickname, ivNameArrow, ivPortrait,
                    binding_managerAccountMenuBar, rootLayout, tvAccount, tvMemberAccess, tvNickName);
        }
        // getResourceName gives the full name of the id in package:type/entry form, so the message
        // names the missing view rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
