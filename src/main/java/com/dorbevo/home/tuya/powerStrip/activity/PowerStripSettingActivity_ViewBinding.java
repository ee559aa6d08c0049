/*
 * Binds the power strip settings screen's views into the activity's fields and sends clicks on ten
 * of them to the activity's single onViewClick handler. The constructor looks each view up by id
 * under the source view. It stores the view on the target and, for each clickable one, also in a
 * private field of this class. Every listener forwards the clicked view, so onViewClick must
 * branch on which view it receives. unbind nulls every target field and detaches every listener,
 * and it can succeed only once per instance.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.suke.widget.SwitchButton;

public class PowerStripSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind sets it to null, and that null is the only marker
     * that the bindings are already cleared.
     */
    private PowerStripSettingActivity target;

    /**
     * Private references to each view that has a click listener, kept so unbind can remove the
     * listeners after the target's fields are nulled. For ivLeft, llSupportAlexa and
     * llSupportGoogle these are the only references, since the target has no field for them.
     */
    private View viewContainerNickname;

    private View viewContainerSharing;

    private View viewContainerResetState;

    private View viewContainerLightState;

    private View viewContainerInformation;

    private View viewTvFirmware;

    private View viewBtnDeviceRemove;

    private View viewIvLeft;

    private View viewLlSupportAlexa;

    private View viewLlSupportGoogle;

    /**
     * Must run on the main thread because it touches views. Every id looked up here is required:
     * if any is missing under source, Utils throws, and the message text passed with the id names
     * the field or method that needed it.
     */
    @UiThread
    public PowerStripSettingActivity_ViewBinding(final PowerStripSettingActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        // Scratch variable reused for each view that needs both a field and a listener, so the
        // same instance can be stored and wired up.
        View view;
        view = Utils.findRequiredView(source, R.id.containerNickname, "field 'containerNickname' and method 'onViewClick'");
        target.containerNickname = view;
        viewContainerNickname = view;
        // Debouncing listener, so a fast double tap should not call onViewClick twice. The
        // anonymous class captures the final target parameter, not this.target, so clearing the
        // field in unbind does not stop it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.ivNickNameArrow = Utils.findRequiredViewAsType(source, R.id.ivNickNameArrow, "field 'ivNickNameArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.containerSharing, "field 'containerSharing' and method 'onViewClick'");
        target.containerSharing = view;
        viewContainerSharing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.containerResetState, "field 'containerResetState' and method 'onViewClick'");
        target.containerResetState = view;
        viewContainerResetState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // Divider and container fields are plain View, so they are found without a type cast.
        target.resetState_divider = Utils.findRequiredView(source, R.id.resetState_divider, "field 'resetState_divider'");
        target.tvResetState = Utils.findRequiredViewAsType(source, R.id.tvResetState, "field 'tvResetState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.containerLightState, "field 'containerLightState' and method 'onViewClick'");
        target.containerLightState = view;
        viewContainerLightState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.btnLightStateSwitch = Utils.findRequiredViewAsType(source, R.id.btnLightStateSwitch, "field 'btnLightStateSwitch'", SwitchButton.class);
        target.containerChildrenLock = Utils.findRequiredView(source, R.id.containerChildrenLock, "field 'containerChildrenLock'");
        target.btnChildLockSwitch = Utils.findRequiredViewAsType(source, R.id.btnChildLockSwitch, "field 'btnChildLockSwitch'", SwitchButton.class);
        target.childLock_divider = Utils.findRequiredView(source, R.id.childLock_divider, "field 'childLock_divider'");
        target.containerThirdControl = Utils.findRequiredView(source, R.id.containerThirdControl, "field 'containerThirdControl'");
        view = Utils.findRequiredView(source, R.id.containerInformation, "field 'containerInformation' and method 'onViewClick'");
        target.containerInformation = view;
        viewContainerInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.containerFirmware = Utils.findRequiredView(source, R.id.containerFirmware, "field 'containerFirmware'");
        view = Utils.findRequiredView(source, R.id.tvFirmware, "field 'tvFirmware' and method 'onViewClick'");
        // tvFirmware is first found as an untyped view so it can also get a listener, then cast.
        // If the id resolves to something that is not a TextView, the cast throws with the field
        // name in its message.
        target.tvFirmware = Utils.castView(view, R.id.tvFirmware, "field 'tvFirmware'", TextView.class);
        viewTvFirmware = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.tvCurrentFirmware = Utils.findRequiredViewAsType(source, R.id.tvCurrentFirmware, "field 'tvCurrentFirmware'", TextView.class);
        target.nameDivider = Utils.findRequiredView(source, R.id.name_divider, "field 'nameDivider'");
        target.shareDivider = Utils.findRequiredView(source, R.id.share_divider, "field 'shareDivider'");
        target.infoDivider = Utils.findRequiredView(source, R.id.info_divider, "field 'infoDivider'");
        target.firwareDivider = Utils.findRequiredView(source, R.id.firmware_divider, "field 'firwareDivider'");
        view = Utils.findRequiredView(source, R.id.btnDeviceRemove, "field 'btnDeviceRemove' and method 'onViewClick'");
        // Same pattern as tvFirmware: the view is both a typed FButton field and a click target,
        // so it is found untyped, cast, and then kept for unbinding.
        target.btnDeviceRemove = Utils.castView(view, R.id.btnDeviceRemove, "field 'btnDeviceRemove'", FButton.class);
        viewBtnDeviceRemove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.tvResetFactory = Utils.findRequiredViewAsType(source, R.id.tvResetFactory, "field 'tvResetFactory'", TextView.class);
        target.rvNameList = Utils.findRequiredViewAsType(source, R.id.rvNameList, "field 'rvNameList'", RecyclerView.class);
        // ivLeft, llSupportAlexa and llSupportGoogle are bound only to the click handler, so the
        // message mentions just the method and no target field is set.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSupportAlexa, "method 'onViewClick'");
        viewLlSupportAlexa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSupportGoogle, "method 'onViewClick'");
        viewLlSupportGoogle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PowerStripSettingActivity target = this.target;
        // Example: the first unbind sees a non-null target and proceeds, while a second call on
        // the same instance finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a call made after this point hits the guard above.
        this.target = null;

        // Nulling every field drops the activity's references to the views. Code that reads these
        // fields after unbind gets null, not a stale view.
        target.tvTitle = null;
        target.ivRight = null;
        target.containerNickname = null;
        target.tvNickName = null;
        target.ivNickNameArrow = null;
        target.containerSharing = null;
        target.containerResetState = null;
        target.resetState_divider = null;
        target.tvResetState = null;
        target.containerLightState = null;
        target.btnLightStateSwitch = null;
        target.containerChildrenLock = null;
        target.btnChildLockSwitch = null;
        target.childLock_divider = null;
        target.containerThirdControl = null;
        target.containerInformation = null;
        target.containerFirmware = null;
        target.tvFirmware = null;
        target.tvCurrentFirmware = null;
        target.nameDivider = null;
        target.shareDivider = null;
        target.infoDivider = null;
        target.firwareDivider = null;
        target.btnDeviceRemove = null;
        target.tvResetFactory = null;
        target.rvNameList = null;

        // Each listener's anonymous class holds the activity, so removing it keeps the views from
        // pointing back to the target. The private reference is then nulled too.
        viewContainerNickname.setOnClickListener(null);
        viewContainerNickname = null;
        viewContainerSharing.setOnClickListener(null);
        viewContainerSharing = null;
        viewContainerResetState.setOnClickListener(null);
        viewContainerResetState = null;
        viewContainerLightState.setOnClickListener(null);
        viewContainerLightState = null;
        viewContainerInformation.setOnClickListener(null);
        viewContainerInformation = null;
        viewTvFirmware.setOnClickListener(null);
        viewTvFirmware = null;
        viewBtnDeviceRemove.setOnClickListener(null);
        viewBtnDeviceRemove = null;
        // These three have no target field, so this is the only cleanup they get.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewLlSupportAlexa.setOnClickListener(null);
        viewLlSupportAlexa = null;
        viewLlSupportGoogle.setOnClickListener(null);
        viewLlSupportGoogle = null;
    }
}
