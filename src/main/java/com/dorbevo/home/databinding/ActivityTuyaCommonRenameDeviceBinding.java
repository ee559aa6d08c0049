/*
 * Binds the rename-device layout, giving callers typed references to its root and five child
 * views; one of these is the menu bar, wrapped in a MenuBarDorbevoBinding. inflate creates the
 * layout and then defers to bind. bind looks the views up by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding never has a null
 * field.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.InputFrameView;

public final class ActivityTuyaCommonRenameDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View barDivider;

    @NonNull
    public final LinearLayout container;

    /**
     * Typed as the app's InputFrameView, so the view found under this ID must be of that class, or
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final InputFrameView ipvDeviceName;

    @NonNull
    public final ImageView ivDeviceIcon;

    @NonNull
    public final MenuBarDorbevoBinding renameDeviceMenuBar;

    /**
     * Private; bind is the only caller and passes the views in only after all of them were found.
     */
    private ActivityTuyaCommonRenameDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull View barDivider, @NonNull LinearLayout container,
            @NonNull InputFrameView ipvDeviceName, @NonNull ImageView ivDeviceIcon,
            @NonNull MenuBarDorbevoBinding renameDeviceMenuBar) {
        this.rootView = rootView;
        this.barDivider = barDivider;
        this.container = container;
        this.ipvDeviceName = ipvDeviceName;
        this.ivDeviceIcon = ivDeviceIcon;
        this.renameDeviceMenuBar = renameDeviceMenuBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTuyaCommonRenameDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent throws from addView.
     */
    @NonNull
    public static ActivityTuyaCommonRenameDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the call returns the layout's own root, which bind requires.
        View root = inflater.inflate(R.layout.activity_tuya_common_rename_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTuyaCommonRenameDeviceBinding bind(@NonNull View rootView) {
        // Keeps the ID of the latest lookup. After a break it names the missing view: with
        // bar_divider and container present but ipvDeviceName absent, it holds R.id.ipvDeviceName
        // and ivDeviceIcon is never looked up.
        int id;
        missingId: {
            id = R.id.bar_divider;
            View barDivider = ViewBindings.findChildViewById(rootView, id);
            if (barDivider == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ipvDeviceName;
            InputFrameView ipvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (ipvDeviceName == null) {
                break missingId;
            }

            id = R.id.ivDeviceIcon;
            ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceIcon == null) {
                break missingId;
            }

            id = R.id.renameDeviceMenuBar;
            View renameDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
            if (renameDeviceMenuBar == null) {
                break missingId;
            }
            // Missing views inside the menu bar are reported by MenuBarDorbevoBinding.bind, not by
            // this method.
            MenuBarDorbevoBinding binding_renameDeviceMenuBar = MenuBarDorbevoBinding.bind(renameDeviceMenuBar);

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new ActivityTuyaCommonRenameDeviceBinding((LinearLayout) rootView, barDivider,
                    container, ipvDeviceName, ivDeviceIcon, binding_renameDeviceMenuBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
