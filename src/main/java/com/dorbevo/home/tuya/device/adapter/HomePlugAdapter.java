/*
 * Feeds the home screen's device list into a RecyclerView, where each MixDeviceBean becomes a
 * platform-device, lamp or plain-device row, and an empty list becomes a single add-device row.
 * getItemViewType picks a numeric type from the bean, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder passes the bean to a bind method that fills icon, name, online
 * state and controls. User actions are reported through one DeviceItemListener, which is
 * null-checked at click time. The items list is the shared state read by type lookup, binding and
 * count. setData, removeItem and updateItem change it and then notify the adapter.
 */
package com.dorbevo.home.tuya.device.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivizo.base.utils.DataFormatUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.tuya.MixDeviceBean;
import com.dorbevo.home.common.helper.tuya.GroupHelper;
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.platformbridge.iot.IotCorePlatformDeviceHelper;
import com.dorbevo.home.platformbridge.iot.IotCorePlatformDeviceManager;
import com.dorbevo.home.platformbridge.iot.bean.PlatformDeviceModel;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.listener.CustomClickListener;
import com.suke.widget.SwitchHomeButton;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomePlugAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only when an empty-row holder is created. It decides whether that row is shown or GONE.
     */
    private boolean showEmptyButton = true;

    /**
     * Raw list holding MixDeviceBean values. Every read casts to MixDeviceBean, so any other
     * object put in through setData or getData throws ClassCastException when its row is typed or
     * bound.
     */
    private List items = new ArrayList<MixDeviceBean>();

    /**
     * Single receiver for all row events. While it is null, taps, switch changes and brightness
     * drags change only the row's own visuals.
     */
    private DeviceItemListener listener;

    /**
     * onSwitchChanged carries the requested on state. onBrightnessChanged carries the seek bar
     * progress at the end of a drag.
     */
    public interface DeviceItemListener {
        void onAddDeviceClicked();
        void onItemClicked(MixDeviceBean bean);
        void onSwitchChanged(MixDeviceBean bean, boolean isChecked);
        void onBrightnessChanged(MixDeviceBean bean, int brightness);
    }

    /**
     * Holder for the single row shown when items is empty. Its click wiring happens once in
     * onCreateViewHolder, because onBindViewHolder has no branch for this holder.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        View itemView;

        @BindView(R.id.tvContent)
        TextView tvContent;

        @BindView(R.id.btnAddDevice)
        FButton btnAddDevice;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Holder for non-lamp devices and groups. One row has both a device and a group container, and
     * the bind methods show one and hide the other.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivDeviceIcon)
        ImageView ivDeviceIcon;
        @BindView(R.id.tvDeviceName)
        TextView tvDeviceName;
        @BindView(R.id.tvUpdateState)
        TextView tvUpdateState;
        @BindView(R.id.btnDeviceSwitch)
        SwitchHomeButton btnDeviceSwitch;
        @BindView(R.id.tvOffline)
        TextView tvOffline;

        @BindView(R.id.tvGroupName)
        TextView tvGroupName;
        @BindView(R.id.btnGroupOn)
        TextView btnGroupOn;
        @BindView(R.id.btnGroupOff)
        TextView btnGroupOff;

        @BindView(R.id.deviceContainer)
        View deviceContainer;
        @BindView(R.id.groupContainer)
        View groupContainer;
        @BindView(R.id.background_offline)
        View backgroundOffline;

        @BindView(R.id.vSwitch)
        View vSwitch;

        View itemView;

        /**
         * Tag values stored on btnGroupOn to record which group button is selected.
         */
        public int stateOn = 0;
        public int stateOff = 1;

        /**
         * After binding the annotated fields, the tag is set to stateOff so it holds an int from
         * the start.
         */
        public DeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            btnGroupOn.setTag(stateOff);
        }

        /**
         * Stores the state as btnGroupOn's tag, then colours the selected button theme_blue and
         * the other theme_text. Any value other than stateOn, for example 1 or 7, selects Off.
         */
        public void selectGroupState(int state) {
            btnGroupOn.setTag(state);
            if ((int)btnGroupOn.getTag() == stateOn) {
                btnGroupOn.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_blue));
                btnGroupOff.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_text));
            } else {
                btnGroupOn.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_text));
                btnGroupOff.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_blue));
            }
        }
    }

    /**
     * Holder for platform devices. It uses the same layout and fields as DeviceViewHolder but has
     * no selectGroupState, as bindPlatformDevice fills only the device container.
     */
    public class PlatformDeviceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivDeviceIcon)
        ImageView ivDeviceIcon;
        @BindView(R.id.tvDeviceName)
        TextView tvDeviceName;
        @BindView(R.id.tvUpdateState)
        TextView tvUpdateState;
        @BindView(R.id.btnDeviceSwitch)
        SwitchHomeButton btnDeviceSwitch;
        @BindView(R.id.tvOffline)
        TextView tvOffline;

        @BindView(R.id.tvGroupName)
        TextView tvGroupName;
        @BindView(R.id.btnGroupOn)
        TextView btnGroupOn;
        @BindView(R.id.btnGroupOff)
        TextView btnGroupOff;

        @BindView(R.id.deviceContainer)
        View deviceContainer;
        @BindView(R.id.groupContainer)
        View groupContainer;
        @BindView(R.id.background_offline)
        View backgroundOffline;

        @BindView(R.id.vSwitch)
        View vSwitch;

        View itemView;

        public int stateOn = 0;
        public int stateOff = 1;

        public PlatformDeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            btnGroupOn.setTag(stateOff);
        }
    }

    /**
     * Holder for lamps and lamp groups in item_lamp. Besides the switch, it carries the brightness
     * seek bar that bindLamp tints and positions.
     */
    public class LampViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivDeviceIcon)
        ImageView ivDeviceIcon;
        @BindView(R.id.tvDeviceName)
        TextView tvDeviceName;
        @BindView(R.id.btnDeviceSwitch)
        SwitchHomeButton btnDeviceSwitch;
        @BindView(R.id.tvOffline)
        TextView tvOffline;
        @BindView(R.id.brightBar)
        SeekBar sbBrightBar;

        @BindView(R.id.tvGroupName)
        TextView tvGroupName;
        @BindView(R.id.btnGroupOn)
        TextView btnGroupOn;
        @BindView(R.id.btnGroupOff)
        TextView btnGroupOff;

        @BindView(R.id.deviceContainer)
        View deviceContainer;
        @BindView(R.id.groupContainer)
        View groupContainer;

        @BindView(R.id.background_offline)
        View backgroundOffline;

        @BindView(R.id.vSwitch)
        View vSwitch;

        View itemView;

        public int stateOn = 0;
        public int stateOff = 1;

        public LampViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            btnGroupOn.setTag(stateOff);
        }

        public void selectGroupState(int state) {
            btnGroupOn.setTag(state);
            if ((int)btnGroupOn.getTag() == stateOn) {
                btnGroupOn.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_blue));
                btnGroupOff.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_text));
            } else {
                btnGroupOn.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_text));
                btnGroupOff.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_blue));
            }
        }
    }

    /**
     * Copies the given entries into the existing list rather than keeping the caller's list, so
     * later changes to the argument do not reach the adapter. A null argument makes addAll throw.
     */
    public void setData(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy, so a caller that changes it directly must also
     * trigger a notify call.
     */
    public List getData() {
        return items;
    }

    /**
     * Removes by index, so an out-of-range position throws. The full refresh rebinds every
     * remaining row, whose positions after this one shift down by one.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the entry in place and refreshes only that row. The position must already exist in
     * items.
     */
    public void updateItem(int position, MixDeviceBean bean) {
        items.set(position, bean);
        notifyItemChanged(position);
    }

    public void setDeviceItemListener(DeviceItemListener listener) {
        this.listener = listener;
    }

    /**
     * Type codes are 2 for the empty row, 4 for a platform device, 3 for a lamp or lamp group, and
     * 1 for any other device or group. The platform test comes first, so such a bean is never
     * classed by its group or device bean. With items empty, getItemCount gives 1, so only
     * position 0 is asked about.
     */
    @Override
    public int getItemViewType(int position) {
        if (CollectionUtil.isEmpty(items)) {
            return 2;
        }
        if (((MixDeviceBean)items.get(position)).isPlatformDeviceModel()) {
            return 4;
        }
        if (((MixDeviceBean)items.get(position)).isGroupBean()) {
            // Lamp groups and single lamps share type 3 and the item_lamp layout. onBindViewHolder
            // later splits them by isGroupBean.
            if (GroupHelper.getInstance().isLampGroup(((MixDeviceBean)items.get(position)).getGroupBean())) {
                return 3;
            } else {
                return 1;
            }
        } else {
            if (PowerStripHelper.getInstance().isLamp(((MixDeviceBean)items.get(position)).getDeviceBean())) {
                return 3;
            } else {
                return 1;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates against parent without attaching, leaving RecyclerView to add the
        // row. Types 4 and 1 both use item_dorbevo_device with different holder classes.
        if (viewType == 2) {
            EmptyViewHolder holder = new EmptyViewHolder(LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_home_empty, parent, false));
            bindAddDeviceButton(holder.btnAddDevice);
            // Visibility is decided only here at creation, so a later change to showEmptyButton
            // does not reach an empty-row holder that already exists.
            if (showEmptyButton) holder.itemView.setVisibility(View.VISIBLE);
            else holder.itemView.setVisibility(View.GONE);
            return holder;
        } else if (viewType == 4) {
            return new PlatformDeviceViewHolder(LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_dorbevo_device, parent, false));
        } else if (viewType == 3) {
            return new LampViewHolder(LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_lamp, parent, false));
        } else {
            return new DeviceViewHolder(LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_dorbevo_device, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // None of the holder classes extends another, so at most one branch matches. An
        // EmptyViewHolder falls through with nothing to bind.
        if (holder instanceof PlatformDeviceViewHolder) {
            PlatformDeviceViewHolder platformDeviceViewHolder = (PlatformDeviceViewHolder) holder;
            MixDeviceBean bean = (MixDeviceBean)items.get(position);
            bindPlatformDevice(platformDeviceViewHolder, bean);

            // The row click listener is replaced on every bind, so a recycled row reports the bean
            // it currently shows.
            platformDeviceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClicked(bean);
                    }
                }
            });
        } else if (holder instanceof LampViewHolder) {
            LampViewHolder lampViewHolder = (LampViewHolder) holder;
            MixDeviceBean bean = (MixDeviceBean)items.get(position);
            if (bean.isGroupBean()) {
                bindLampGroup(lampViewHolder, bean);
            } else {
                bindLamp(lampViewHolder, bean);
            }

            lampViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClicked(bean);
                    }
                }
            });
        } else if (holder instanceof DeviceViewHolder) {
            DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
            MixDeviceBean bean = (MixDeviceBean)items.get(position);
            if (bean.isGroupBean()) {
                bindDeviceGroup(deviceViewHolder, bean);
            } else {
                bindDevice(deviceViewHolder, bean);
            }

            deviceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClicked(bean);
                    }
                }
            });
        }
    }

    /**
     * Wired once per empty-row holder at creation. The listener field is read on each click, so a
     * listener set later still receives it.
     */
    private void bindAddDeviceButton(TextView btnAddDevice) {
        btnAddDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAddDeviceClicked();
                }
            }
        });
    }

    /**
     * Shows the device container and hides the group one, since a recycled holder may have shown
     * either. For a null model the method returns right after this, and the rest of the row keeps
     * whatever it showed before.
     */
    private void bindPlatformDevice(PlatformDeviceViewHolder viewHolder, MixDeviceBean itemMixBean) {
        viewHolder.deviceContainer.setVisibility(View.VISIBLE);
        viewHolder.groupContainer.setVisibility(View.GONE);

        PlatformDeviceModel bean = itemMixBean.getPlatformDeviceModel();
        if (bean == null) {
            return;
        }
        // Uses a 300 ms cross-fade from the placeholder to the loaded icon. The plug drawable
        // serves both while loading and on error.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.dorbevo_home_plug_net)
                .error(R.drawable.dorbevo_home_plug_net);
        Glide.with(BaseApplication.mCtx)
                .load(bean.getIconUrl())
                .apply(options)
                .transition(DrawableTransitionOptions.with(factory))
                .into(viewHolder.ivDeviceIcon);

        // Falls back to the uuid when the name is null or empty, so name "" with uuid "abc" shows
        // "abc".
        String name = !TextUtils.isEmpty(bean.getName()) ? bean.getName() : bean.getUuid();
        viewHolder.tvDeviceName.setText(name);

        if (bean.getOnline()) {
            viewHolder.backgroundOffline.setVisibility(View.GONE);
            viewHolder.deviceContainer.setBackgroundResource(R.drawable.item_white_state_list_radius);
            viewHolder.tvOffline.setVisibility(View.GONE);
            boolean isUpdating = false;
            
            // OTA state is nested: the extra payload's "data" entry, then its "OTAStatus" entry,
            // checked by isOtaInProgress. With no extra, the device counts as not updating.
            if (bean.getExtra() != null) {
                Map extra = DataFormatUtil.INSTANCE.parseParamAsMap(bean.getExtra(), "data");
                Map otaStatus = DataFormatUtil.INSTANCE.parseParamAsMap(extra, "OTAStatus");
                isUpdating = IotCorePlatformDeviceManager.INSTANCE.isOtaInProgress(otaStatus);
            }

            viewHolder.tvUpdateState.setVisibility(isUpdating ? View.VISIBLE : View.GONE);

            viewHolder.btnDeviceSwitch.setVisibility(View.VISIBLE);
            // While updating, the update label takes the place of both the switch and its tap area
            // vSwitch.
            viewHolder.btnDeviceSwitch.setVisibility(isUpdating ? View.GONE : View.VISIBLE);
            viewHolder.vSwitch.setVisibility(isUpdating ? View.GONE : View.VISIBLE);

            boolean isSwitchOn = IotCorePlatformDeviceHelper.INSTANCE.isSwitchOn(bean);
            // toggleNoCallback is called only when the switch differs from the device's state, so
            // a matching switch is left untouched.
            if (viewHolder.btnDeviceSwitch.isChecked() != isSwitchOn) {
                viewHolder.btnDeviceSwitch.toggleNoCallback();
            }
            // Taps on the vSwitch area go through this listener. onSingleClick forwards to the
            // switch's onClickChange, while onFastClick is empty and does nothing.
            CustomClickListener switchClickListener = new CustomClickListener() {
                @Override
                protected void onFastClick() {

                }

                @Override
                protected void onSingleClick() {
                    viewHolder.btnDeviceSwitch.onClickChange();
                }
            };
            viewHolder.vSwitch.setOnClickListener(switchClickListener);

            // The listener receives the opposite of the isChecked value the switch reports, along
            // with the bean from this bind.
            viewHolder.btnDeviceSwitch.setOnClickChangeListener(new SwitchHomeButton.OnClickChangeListener() {
                @Override
                public void onClickChanged(SwitchHomeButton v, boolean isChecked) {
                    if (listener != null) {
                        listener.onSwitchChanged(itemMixBean, !isChecked);
                    }
                }
            });
        } else {
            // Offline rows show the overlay and label and hide all three controls, so no switch
            // action can be started from the row.
            viewHolder.backgroundOffline.setVisibility(View.VISIBLE);
            viewHolder.tvOffline.setVisibility(View.VISIBLE);

            viewHolder.btnDeviceSwitch.setVisibility(View.GONE);
            viewHolder.vSwitch.setVisibility(View.GONE);
            viewHolder.tvUpdateState.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true at the first status whose module is "wifi" in any letter case and whose upgrade
     * status is 1 or 2. For example, module "WiFi" with status 2 returns true, while module "mcu"
     * with status 2 is logged and skipped. A null list gives false.
     */
    private boolean hasWifiUpgrading(DeviceBean bean) {
        List<DeviceBean.DevUpgradeStatus> statusList = bean.getDevUpgradeStatus();
        if (statusList != null) {
            for (DeviceBean.DevUpgradeStatus status : statusList) {
                if (!TextUtils.isEmpty(status.getModule()) && status.getModule().equalsIgnoreCase("wifi")
                        && (status.getUpgradeStatus() == 2 || status.getUpgradeStatus() == 1)) {
                    return true;
                }
                DorbevoLog.debugCaller("-->> debug upgradeStatus() " + status.getUpgradeStatus() + " deviceId " + bean.getDevId() + " name " + bean.getName() + " module " + status.getModule());
            }
        }
        return false;
    }

    /**
     * Follows the same flow as bindPlatformDevice but for SDK DeviceBean rows, where the icon
     * placeholder and the switch depend on the device kind.
     */
    private void bindDevice(DeviceViewHolder viewHolder, MixDeviceBean itemMixBean) {
        viewHolder.deviceContainer.setVisibility(View.VISIBLE);
        viewHolder.groupContainer.setVisibility(View.GONE);

        DeviceBean bean = itemMixBean.getDeviceBean();
        if (bean == null) {
            return;
        }
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        // Picks the placeholder by kind, testing lamp first, then pet feeder, otherwise plug. A
        // device that matches both lamp and pet feeder gets the lamp image.
        RequestOptions options = PowerStripHelper.getInstance().isLamp(bean) ?
                new RequestOptions()
                    .placeholder(R.drawable.dorbevo_home_lamp_net)
                    .error(R.drawable.dorbevo_home_lamp_net) :
                PowerStripHelper.getInstance().isPetFeeder(bean) ?
                        new RequestOptions()
                            .placeholder(R.drawable.dorbevo_pet_feeder)
                            .error(R.drawable.dorbevo_pet_feeder) :
                        new RequestOptions()
                                .placeholder(R.drawable.dorbevo_home_plug_net)
                                .error(R.drawable.dorbevo_home_plug_net);
        Glide.with(BaseApplication.mCtx)
                .load(bean.getIconUrl())
                .apply(options)
                .transition(DrawableTransitionOptions.with(factory))
                .into(viewHolder.ivDeviceIcon);

        // Unlike platform rows, the name here has no fallback when it is empty.
        viewHolder.tvDeviceName.setText(bean.getName());

        if (bean.getIsOnline()) {
            viewHolder.backgroundOffline.setVisibility(View.GONE);
            viewHolder.deviceContainer.setBackgroundResource(R.drawable.item_white_state_list_radius);
            viewHolder.tvOffline.setVisibility(View.GONE);
            // Update state here comes from the Wi-Fi module's upgrade status in the device bean.
            boolean isUpdating = hasWifiUpgrading(bean);
            viewHolder.tvUpdateState.setVisibility(isUpdating ? View.VISIBLE : View.GONE);
            // The device tested here is read from items at the holder's binding position, not from
            // itemMixBean. Pet feeders get neither the switch nor its tap area.
            if (PowerStripHelper.getInstance().isPetFeeder(((MixDeviceBean) items.get(viewHolder.getBindingAdapterPosition())).getDeviceBean())) {
                viewHolder.btnDeviceSwitch.setVisibility(View.GONE);
                viewHolder.vSwitch.setVisibility(View.GONE);
            } else {
                viewHolder.btnDeviceSwitch.setVisibility(View.VISIBLE);
                viewHolder.btnDeviceSwitch.setVisibility(isUpdating ? View.GONE : View.VISIBLE);
                viewHolder.vSwitch.setVisibility(isUpdating ? View.GONE : View.VISIBLE);

                // The switch state comes from PowerStripHelper.isDeviceOn and is synced only when
                // it differs from what the switch shows.
                boolean isSwitchOn = PowerStripHelper.getInstance().isDeviceOn(bean);
                if (viewHolder.btnDeviceSwitch.isChecked() != isSwitchOn) {
                    viewHolder.btnDeviceSwitch.toggleNoCallback();
                }
                CustomClickListener switchClickListener = new CustomClickListener() {
                    @Override
                    protected void onFastClick() {

                    }

                    @Override
                    protected void onSingleClick() {
                        viewHolder.btnDeviceSwitch.onClickChange();
                    }
                };
                viewHolder.vSwitch.setOnClickListener(switchClickListener);
                viewHolder.btnDeviceSwitch.setOnClickChangeListener(new SwitchHomeButton.OnClickChangeListener() {
                    @Override
                    public void onClickChanged(SwitchHomeButton v, boolean isChecked) {
                        if (listener != null) {
                            listener.onSwitchChanged(itemMixBean, !isChecked);
                        }
                    }
                });
            }
        } else {
            // Offline handling matches bindPlatformDevice: overlay and label shown, and all
            // controls removed with GONE.
            viewHolder.backgroundOffline.setVisibility(View.VISIBLE);
            viewHolder.tvOffline.setVisibility(View.VISIBLE);

            viewHolder.btnDeviceSwitch.setVisibility(View.GONE);
            viewHolder.vSwitch.setVisibility(View.GONE);
            viewHolder.tvUpdateState.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a single lamp: icon, name, online styling, switch, and a brightness bar whose tint and
     * progress depend on the work mode stored in the device's dps.
     */
    private void bindLamp(LampViewHolder viewHolder, MixDeviceBean itemMixBean) {
        viewHolder.deviceContainer.setVisibility(View.VISIBLE);
        viewHolder.groupContainer.setVisibility(View.GONE);

        DeviceBean bean = itemMixBean.getDeviceBean();
        if (bean == null) {
            return;
        }
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.dorbevo_home_lamp_net)
                .error(R.drawable.dorbevo_home_lamp_net);
        Glide.with(BaseApplication.mCtx)
                .load(bean.getIconUrl())
                .apply(options)
                .transition(DrawableTransitionOptions.with(factory))
                .into(viewHolder.ivDeviceIcon);

        viewHolder.tvDeviceName.setText(bean.getName());

        if (bean.getIsOnline()) {
            viewHolder.backgroundOffline.setVisibility(View.GONE);
            viewHolder.deviceContainer.setBackgroundResource(R.drawable.item_white_state_list_radius);
        } else {
            viewHolder.backgroundOffline.setVisibility(View.VISIBLE);
        }

        if (bean.getIsOnline()) {
            viewHolder.backgroundOffline.setVisibility(View.GONE);
            viewHolder.deviceContainer.setBackgroundResource(R.drawable.item_white_state_list_radius);
            viewHolder.tvOffline.setVisibility(View.GONE);
            viewHolder.btnDeviceSwitch.setVisibility(View.VISIBLE);
            viewHolder.vSwitch.setVisibility(View.VISIBLE);
            boolean isSwitchOn = PowerStripHelper.getInstance().isDeviceOn(bean);  // switch on/off
            if (viewHolder.btnDeviceSwitch.isChecked() != isSwitchOn) {
                viewHolder.btnDeviceSwitch.toggleNoCallback();
            }
            CustomClickListener switchClickListener = new CustomClickListener() {
                @Override
                protected void onFastClick() {

                }

                @Override
                protected void onSingleClick() {
                    viewHolder.btnDeviceSwitch.onClickChange();
                }
            };
            viewHolder.vSwitch.setOnClickListener(switchClickListener);

            // Initialize light status by device info
            if ("white".equals(bean.getDps().get(PowerStripHelper.getInstance().getWorkModeDpId()))) {
                // In white mode, the layer at index 2 of the bar's progress drawable and the thumb
                // both get the fixed #EDEDED tint.
                LayerDrawable ld = (LayerDrawable) viewHolder.sbBrightBar.getProgressDrawable();
                ld.getDrawable(2).setColorFilter(Color.parseColor("#EDEDED"), PorterDuff.Mode.SRC);
                viewHolder.sbBrightBar.getThumb().setColorFilter(Color.parseColor("#EDEDED"), PorterDuff.Mode.SRC);
                viewHolder.sbBrightBar.invalidate();
                // Progress is the integer part of the brightness dp: a stored 500.0 prints as
                // "500.0", splits at the dot and sets 500. A missing or non-numeric value makes
                // Integer.valueOf throw.
                int percentIndex = Integer.valueOf(String.valueOf(bean.getDps().get(PowerStripHelper.getInstance().getBrightnessDpId())).split("\\.")[0]);
                viewHolder.sbBrightBar.setProgress(percentIndex);
            } else if ("colour".equals(bean.getDps().get(PowerStripHelper.getInstance().getWorkModeDpId()))) {
                Drawable colorDrawable = ((LayerDrawable) viewHolder.sbBrightBar.getProgressDrawable()).getDrawable(2);
                // In colour mode, three exact colour strings are replaced before use. Because the
                // match uses equalsIgnoreCase, lower-case input also matches, and a match always
                // yields the upper-case literal.
                String hcv = PowerStripHelper.getInstance().getColourData(bean.getDps());
                if (hcv.equalsIgnoreCase("000003E803E8")) {
                    hcv = "000003E803E8";
                } else if (hcv.equalsIgnoreCase("000B03E803E8")) {
                    hcv = "002103E803E8";
                } else if (hcv.equalsIgnoreCase("002003E803E8")) {
                    hcv = "003C03E803E8";
                }
                // The same string sets both tints and, through hsvToFloatArray, the progress: the
                // third component times 1000, truncated. So 0.5 gives 500 and 0.9995 gives 999.
                colorDrawable.setColorFilter(PowerStripHelper.getInstance().hsvToColor(hcv), PorterDuff.Mode.SRC);
                viewHolder.sbBrightBar.getThumb().setColorFilter(PowerStripHelper.getInstance().hsvToColor(hcv), PorterDuff.Mode.SRC);
                viewHolder.sbBrightBar.invalidate();
                float[] hsvFloat = PowerStripHelper.getInstance().hsvToFloatArray(hcv);
                int percentIndex = (int)(hsvFloat[2] * 1000);
                viewHolder.sbBrightBar.setProgress(percentIndex);
            } else if ("scene".equals(bean.getDps().get(PowerStripHelper.getInstance().getWorkModeDpId()))) {
                // Scene mode shows the fixed tint and zero progress. Any other work mode leaves
                // the bar's tint and progress as they were on the holder's last bind.
                LayerDrawable ld = (LayerDrawable) viewHolder.sbBrightBar.getProgressDrawable();
                ld.getDrawable(2).setColorFilter(Color.parseColor("#EDEDED"), PorterDuff.Mode.SRC);
                viewHolder.sbBrightBar.getThumb().setColorFilter(Color.parseColor("#EDEDED"), PorterDuff.Mode.SRC);
                viewHolder.sbBrightBar.invalidate();
                viewHolder.sbBrightBar.setProgress(0);
            }
            // The bar accepts drags only when the light is on and not in scene mode.
            if (PowerStripHelper.getInstance().isLightOn(bean.getDps()) && !"scene".equals(bean.getDps().get(PowerStripHelper.getInstance().getWorkModeDpId()))) {
                viewHolder.sbBrightBar.setEnabled(true);
            } else {
                viewHolder.sbBrightBar.setEnabled(false);
            }

            viewHolder.btnDeviceSwitch.setOnClickChangeListener(new SwitchHomeButton.OnClickChangeListener() {
                @Override
                public void onClickChanged(SwitchHomeButton v, boolean isChecked) {
                    if (listener != null) {
                        listener.onSwitchChanged(itemMixBean, !isChecked);
                    }
                }
            });

            // Brightness goes to the listener once per drag, when the touch ends, with the final
            // progress. Intermediate progress changes are ignored.
            viewHolder.sbBrightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        listener.onBrightnessChanged(itemMixBean, seekBar.getProgress());
                    }
                }
            });
        } else {
            viewHolder.backgroundOffline.setVisibility(View.VISIBLE);
            viewHolder.tvOffline.setVisibility(View.VISIBLE);

            // INVISIBLE, unlike GONE in the other binders, keeps the switch's space in the row.
            // Disabling the bar stops an offline lamp from being dragged.
            viewHolder.btnDeviceSwitch.setVisibility(View.INVISIBLE);
            viewHolder.vSwitch.setVisibility(View.INVISIBLE);
            viewHolder.sbBrightBar.setEnabled(false);
        }
    }

    /**
     * Binds a non-lamp group. Only the group container shows, with no offline overlay, and the
     * On/Off pair reflects dp "1".
     */
    private void bindDeviceGroup(DeviceViewHolder viewHolder, MixDeviceBean itemMixBean) {
        viewHolder.groupContainer.setVisibility(View.VISIBLE);
        viewHolder.deviceContainer.setVisibility(View.GONE);

        viewHolder.backgroundOffline.setVisibility(View.GONE);

        GroupBean bean = itemMixBean.getGroupBean();
        if (bean == null) {
            return;
        }

        viewHolder.tvGroupName.setText(bean.getName());
        boolean isSwitchOn = false;
        // A missing dps map or key counts as off. A present value must be a Boolean, because the
        // cast throws on any other type and on null.
        if (bean.getDps() != null && bean.getDps().containsKey("1")) {
            isSwitchOn = (boolean)bean.getDps().get("1");
        }
        viewHolder.selectGroupState(isSwitchOn ? viewHolder.stateOn : viewHolder.stateOff);

        // The group buttons recolour at once and then report a fixed true or false. Single-device
        // switches, by contrast, report the inverse of isChecked.
        viewHolder.btnGroupOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.selectGroupState(viewHolder.stateOn);
                if (listener != null) {
                    listener.onSwitchChanged(itemMixBean, true);
                }
            }
        });

        viewHolder.btnGroupOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.selectGroupState(viewHolder.stateOff);
                if (listener != null) {
                    listener.onSwitchChanged(itemMixBean, false);
                }
            }
        });
    }

    /**
     * Same as bindDeviceGroup but for lamp groups, whose power state is read from dp "20" instead
     * of "1". The same Boolean cast rule applies.
     */
    private void bindLampGroup(LampViewHolder viewHolder, MixDeviceBean itemMixBean) {
        viewHolder.groupContainer.setVisibility(View.VISIBLE);
        viewHolder.deviceContainer.setVisibility(View.GONE);

        viewHolder.backgroundOffline.setVisibility(View.GONE);

        GroupBean bean = itemMixBean.getGroupBean();
        if (bean == null) {
            return;
        }

        viewHolder.tvGroupName.setText(bean.getName());
        boolean isSwitchOn = false;
        if (bean.getDps() != null && bean.getDps().containsKey("20")) {
            isSwitchOn = (boolean)bean.getDps().get("20");
        }
        viewHolder.selectGroupState(isSwitchOn ? viewHolder.stateOn : viewHolder.stateOff);

        viewHolder.btnGroupOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.selectGroupState(viewHolder.stateOn);
                if (listener != null) {
                    listener.onSwitchChanged(itemMixBean, true);
                }
            }
        });

        viewHolder.btnGroupOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.selectGroupState(viewHolder.stateOff);
                if (listener != null) {
                    listener.onSwitchChanged(itemMixBean, false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so the add-device row appears. With n items the count is n,
        // and no empty row is added.
        return CollectionUtil.isEmpty(items) ? 1 : items.size();
    }
}
