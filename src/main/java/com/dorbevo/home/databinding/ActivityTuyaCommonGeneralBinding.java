/*
 * Binds the general device-settings layout, giving callers typed, non-null references to
 * twenty-four child views and the root; one of those references is a nested menu-bar binding. Both
 * inflate overloads funnel into bind, which looks up every view by ID in a fixed order. It stops
 * at the first absent view and reports it in a NullPointerException. Only when every lookup
 * succeeds is the private constructor called, so a returned instance never holds a null field. The
 * instance only stores references; it sets no text, listeners or state on any view.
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

import com.dorbevo.home.R;

public final class ActivityTuyaCommonGeneralBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private so callers reach it only through getRoot, which
     * returns it typed as LinearLayout rather than plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, like the other dividers and modelThin, so a view of any class with this
     * ID is accepted by bind.
     */
    @NonNull
    public final View barDivider;

    /**
     * The one container typed as ConstraintLayout. The assignment in bind casts the found view to
     * that type, so a different class under this ID fails with ClassCastException rather than the
     * missing-view exception.
     */
    @NonNull
    public final ConstraintLayout containerFirmware;

    @NonNull
    public final LinearLayout containerInfoDeviceId;

    @NonNull
    public final LinearLayout containerInfoIp;

    @NonNull
    public final LinearLayout containerInfoModel;

    @NonNull
    public final LinearLayout containerInfoOwner;

    @NonNull
    public final LinearLayout containerMac;

    @NonNull
    public final LinearLayout containerNickname;

    /**
     * Stored as a MenuBarDorbevoBinding, not as a View, so the menu bar's own child views are
     * reached through this nested binding.
     */
    @NonNull
    public final MenuBarDorbevoBinding deviceSettingMenuBar;

    @NonNull
    public final View firmwareDivider;

    @NonNull
    public final ImageView ivNickNameArrow;

    @NonNull
    public final View modelThin;

    @NonNull
    public final View nameDivider;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvCurrentFirmware;

    @NonNull
    public final TextView tvFirmware;

    @NonNull
    public final TextView tvFirmwareDate;

    @NonNull
    public final TextView tvFirmwareTitle;

    @NonNull
    public final TextView tvInfoDeviceId;

    @NonNull
    public final TextView tvInfoIp;

    @NonNull
    public final TextView tvInfoModel;

    @NonNull
    public final TextView tvInfoOwner;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvNickName;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. Each argument is
     * stored unchanged in the field of the same name, and the fields are final, so the references
     * never change afterwards.
     */
    private ActivityTuyaCommonGeneralBinding(@NonNull LinearLayout rootView,
            @NonNull View barDivider, @NonNull ConstraintLayout containerFirmware,
            @NonNull LinearLayout containerInfoDeviceId, @NonNull LinearLayout containerInfoIp,
            @NonNull LinearLayout containerInfoModel, @NonNull LinearLayout containerInfoOwner,
            @NonNull LinearLayout containerMac, @NonNull LinearLayout containerNickname,
            @NonNull MenuBarDorbevoBinding deviceSettingMenuBar, @NonNull View firmwareDivider,
            @NonNull ImageView ivNickNameArrow, @NonNull View modelThin, @NonNull View nameDivider,
            @NonNull TextView tvCopy, @NonNull TextView tvCurrentFirmware,
            @NonNull TextView tvFirmware, @NonNull TextView tvFirmwareDate,
            @NonNull TextView tvFirmwareTitle, @NonNull TextView tvInfoDeviceId,
            @NonNull TextView tvInfoIp, @NonNull TextView tvInfoModel,
            @NonNull TextView tvInfoOwner, @NonNull TextView tvMac, @NonNull TextView tvNickName) {
        this.rootView = rootView;
        this.barDivider = barDivider;
        this.containerFirmware = containerFirmware;
        this.containerInfoDeviceId = containerInfoDeviceId;
        this.containerInfoIp = containerInfoIp;
        this.containerInfoModel = containerInfoModel;
        this.containerInfoOwner = containerInfoOwner;
        this.containerMac = containerMac;
        this.containerNickname = containerNickname;
        this.deviceSettingMenuBar = deviceSettingMenuBar;
        this.firmwareDivider = firmwareDivider;
        this.ivNickNameArrow = ivNickNameArrow;
        this.modelThin = modelThin;
        this.nameDivider = nameDivider;
        this.tvCopy = tvCopy;
        this.tvCurrentFirmware = tvCurrentFirmware;
        this.tvFirmware = tvFirmware;
        this.tvFirmwareDate = tvFirmwareDate;
        this.tvFirmwareTitle = tvFirmwareTitle;
        this.tvInfoDeviceId = tvInfoDeviceId;
        this.tvInfoIp = tvInfoIp;
        this.tvInfoModel = tvInfoModel;
        this.tvInfoOwner = tvInfoOwner;
        this.tvMac = tvMac;
        this.tvNickName = tvNickName;
    }

    /**
     * Returns the same root object that was passed to bind, on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the layout_ attributes on the layout's root are not turned
     * into layout parameters until the view is added to a container.
     */
    @NonNull
    public static ActivityTuyaCommonGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it
     * without a check.
     */
    @NonNull
    public static ActivityTuyaCommonGeneralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below instead of through the inflater. The inflater would
        // otherwise return the parent rather than the new layout root, and bind needs the latter.
        View root = inflater.inflate(R.layout.activity_tuya_common_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root view inflated elsewhere as well as one produced by inflate, as long as it
     * contains all the required IDs.
     */
    @NonNull
    public static ActivityTuyaCommonGeneralBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed.
        int id;
        // Each lookup first stores its ID in id, then breaks out of this block if nothing was
        // found. Lookups run in the order written, so only the first missing view is reported. If
        // both tvFirmware and tvMac are absent, the exception names tvFirmware; the views found
        // before it are dropped, and tvMac is never searched for.
        missingId: {
            id = R.id.bar_divider;
            View barDivider = ViewBindings.findChildViewById(rootView, id);
            if (barDivider == null) {
                break missingId;
            }

            id = R.id.containerFirmware;
            ConstraintLayout containerFirmware = ViewBindings.findChildViewById(rootView, id);
            if (containerFirmware == null) {
                break missingId;
            }

            id = R.id.containerInfoDeviceId;
            LinearLayout containerInfoDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (containerInfoDeviceId == null) {
                break missingId;
            }

            id = R.id.containerInfoIp;
            LinearLayout containerInfoIp = ViewBindings.findChildViewById(rootView, id);
            if (containerInfoIp == null) {
                break missingId;
            }

            id = R.id.containerInfoModel;
            LinearLayout containerInfoModel = ViewBindings.findChildViewById(rootView, id);
            if (containerInfoModel == null) {
                break missingId;
            }

            id = R.id.containerInfoOwner;
            LinearLayout containerInfoOwner = ViewBindings.findChildViewById(rootView, id);
            if (containerInfoOwner == null) {
                break missingId;
            }

            id = R.id.containerMac;
            LinearLayout containerMac = ViewBindings.findChildViewById(rootView, id);
            if (containerMac == null) {
                break missingId;
            }

            id = R.id.containerNickname;
            LinearLayout containerNickname = ViewBindings.findChildViewById(rootView, id);
            if (containerNickname == null) {
                break missingId;
            }

            id = R.id.deviceSettingMenuBar;
            View deviceSettingMenuBar = ViewBindings.findChildViewById(rootView, id);
            if (deviceSettingMenuBar == null) {
                break missingId;
            }
            // Only the menu bar's root is checked here. Missing views inside it are reported by
            // MenuBarDorbevoBinding.bind with its own message.
            MenuBarDorbevoBinding binding_deviceSettingMenuBar = MenuBarDorbevoBinding.bind(deviceSettingMenuBar);

            id = R.id.firmware_divider;
            View firmwareDivider = ViewBindings.findChildViewById(rootView, id);
            if (firmwareDivider == null) {
                break missingId;
            }

            id = R.id.ivNickNameArrow;
            ImageView ivNickNameArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivNickNameArrow == null) {
                break missingId;
            }

            id = R.id.model_thin;
            View modelThin = ViewBindings.findChildViewById(rootView, id);
            if (modelThin == null) {
                break missingId;
            }

            id = R.id.name_divider;
            View nameDivider = ViewBindings.findChildViewById(rootView, id);
            if (nameDivider == null) {
                break missingId;
            }

            id = R.id.tvCopy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tvCurrentFirmware;
            TextView tvCurrentFirmware = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentFirmware == null) {
                break missingId;
            }

            id = R.id.tvFirmware;
            TextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
            if (tvFirmware == null) {
                break missingId;
            }

            id = R.id.tvFirmwareDate;
            TextView tvFirmwareDate = ViewBindings.findChildViewById(rootView, id);
            if (tvFirmwareDate == null) {
                break missingId;
            }

            id = R.id.tvFirmwareTitle;
            TextView tvFirmwareTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFirmwareTitle == null) {
                break missingId;
            }

            id = R.id.tvInfoDeviceId;
            TextView tvInfoDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoDeviceId == null) {
                break missingId;
            }

            id = R.id.tvInfoIp;
            TextView tvInfoIp = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoIp == null) {
                break missingId;
            }

            id = R.id.tvInfoModel;
            TextView tvInfoModel = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoModel == null) {
                break missingId;
            }

            id = R.id.tvInfoOwner;
            TextView tvInfoOwner = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoOwner == null) {
                break missingId;
            }

            id = R.id.tvMac;
            TextView tvMac = ViewBindings.findChildViewById(rootView, id);
            if (tvMac == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. The cast throws ClassCastException
            // if the root passed to bind is not a LinearLayout.
            return new ActivityTuyaCommonGeneralBinding((LinearLayout) rootView, barDivider,
                    containerFirmware, containerInfoDeviceId, containerInfoIp, containerInfoModel,
                    containerInfoOwner, containerMac, containerNickname, binding_deviceSettingMenuBar,
                    firmwareDivider, ivNickNameArrow, modelThin, nameDivider, tvCopy,
                    tvCurrentFirmware, tvFirmware, tvFirmwareDate, tvFirmwareTitle, tvInfoDeviceId,
                    tvInfoIp, tvInfoModel, tvInfoOwner, tvMac, tvNickName);
        }
        // getResourceName returns the full "package:type/entry" form, for example
        // "com.dorbevo.home:id/tvMac", so the message names the missing view exactly.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing layout ID surfaces as NullPointerException, so callers that want to handle an
        // incomplete layout must catch that type even though none of the arguments was null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
