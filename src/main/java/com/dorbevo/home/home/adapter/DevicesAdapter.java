/*
 * Shows a list of camera devices in a RecyclerView, each row with a name, a preview image, Wi-Fi
 * and battery indicators and a sleep switch, and reports taps and switch changes to a single
 * OnItemClickListener. setData replaces the whole list, while updateBindDevice patches the one row
 * whose device id matches and rebinds only that row. onBindViewHolder derives five flags from the
 * item and from them picks aspect ratios, switch visibility, the Wi-Fi tier, battery text and one
 * of three colour and thumbnail states. Holders are recycled, so each bind sets every view it
 * depends on and recreates listeners that capture the current item.
 */
package com.dorbevo.home.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BasePlayerActivity;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.RoundedCornersTransformationUtil;
import com.dorbevo.home.util.StringUtil;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.home.util.SwitchButtonUtil;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.DeviceViewHolder> {

    /**
     * Owned by the adapter and never null; setData copies into it, and getData returns this same
     * list, so outside edits need a notify call to show.
     */
    private List<ListDeviceItem> items = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attach is false because the RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_cam_device, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        ListDeviceItem item = items.get(position);
        holder.tvName.setText(item.getName());

        // A 20 px radius is rounded onto the left corners only, after a center crop.
        int pxLogoRadius = 20;
        // No disk cache is used, so each bind asks for the preview again unless Glide still has it
        // in memory; RGB_565 decoding lowers bitmap memory, and the placeholder shows until the
        // load finishes.
        String previewUrl = BasePlayerActivity.getDevicePreviewValue(items.get(position).getDeviceId());
        Glide.with(BaseApplication.mCtx)
                .load(previewUrl)
                .apply(new RequestOptions().dontTransform().transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformationUtil(pxLogoRadius, 0, RoundedCornersTransformationUtil.CornerType.LEFT))).placeholder(R.drawable.default_preview).format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.NONE))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.ivThumbnail);

        // Bind type, online and open status count as true only when they equal 1; any other value
        // is false.
        boolean isSupportSdk = item.getBindType() == 1;
        boolean isOnline = item.getOnline() == 1;
        boolean isOpenCloud = item.isOpenCloud();
        // Needs a bind device, so an item without one is never treated as a battery device.
        boolean isBatteryDevice = item.getBindDevice() != null && DorbevoDeviceHelper.isIpc300Or500Cam(item.getBindDevice().getType());
        boolean isSwitchOpen = item.getOpenStatus() == 1;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.ivThumbnail.getLayoutParams();
        // Battery devices get 4:3 thumbnails and others 16:9; the offline thumbnail gets the same
        // ratio so both images keep one shape.
        if (isBatteryDevice) {
            layoutParams.dimensionRatio = "4:3";
        } else {
            layoutParams.dimensionRatio = "16:9";
        }
        holder.ivThumbnail.setLayoutParams(layoutParams);

        layoutParams = (ConstraintLayout.LayoutParams) holder.ivOffLineThumbnail.getLayoutParams();
        if (isBatteryDevice) {
            layoutParams.dimensionRatio = "4:3";
        } else {
            layoutParams.dimensionRatio = "16:9";
        }
        holder.ivOffLineThumbnail.setLayoutParams(layoutParams);

        // The sleep switch appears only for SDK-bound devices without a battery; when online
        // switchSleep shows, and when offline it goes INVISIBLE, keeping its space, while
        // switchSleepOffLine shows.
        if (isSupportSdk && !isBatteryDevice) {
            holder.switchSleep.setVisibility(isOnline ? View.VISIBLE : View.INVISIBLE);
            // Listeners are cleared before the checked state is synced, so a recycled holder
            // cannot report the change to the previous row's item.
            holder.switchSleep.setOnCheckedChangeListener(null);

            holder.switchSleepOffLine.setVisibility(isOnline ? View.GONE : View.VISIBLE);
            holder.switchSleepOffLine.setOnCheckedChangeListener(null);

            // Toggling only on a mismatch leaves both switches checked exactly when isSwitchOpen
            // is true, without firing callbacks.
            if (holder.switchSleep.isChecked() != isSwitchOpen) {
                SwitchButtonUtil.toggleNoCallback(holder.switchSleep);
            }
            if (holder.switchSleepOffLine.isChecked() != isSwitchOpen) {
                // The offline switch is enabled just for this toggle and disabled again after the
                // branch.
                holder.switchSleepOffLine.setEnabled(true);
                SwitchButtonUtil.toggleNoCallback(holder.switchSleepOffLine);
            }

            // A fresh listener captures this bind's item, so a user change is reported for the row
            // now shown.
            holder.switchSleep.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onSleepSwitchChanged(item, isChecked);
                    }
                }
            });
        } else {
            // Every other device hides both switches and clears their listeners.
            holder.switchSleep.setVisibility(View.GONE);
            holder.switchSleep.setOnCheckedChangeListener(null);

            holder.switchSleepOffLine.setVisibility(View.GONE);
            holder.switchSleepOffLine.setOnCheckedChangeListener(null);
        }

        // The offline switch is always left disabled, so it only displays the state.
        holder.switchSleepOffLine.setEnabled(false);

        // Integer.MIN_VALUE stands for no bind device and fails the validity check, which hides
        // the Wi-Fi icon and text.
        int wifiLevel = item.getBindDevice() != null ? item.getBindDevice().getWifi_level() : Integer.MIN_VALUE;
        holder.ivWifiMark.setVisibility(isWifiLevelValid(wifiLevel) ?  View.VISIBLE : View.GONE);
        holder.tvWifiLevel.setVisibility(isWifiLevelValid(wifiLevel) ?  View.VISIBLE : View.GONE);
        // Offline overrides the level with the off icon and offline text, though visibility still
        // follows the level.
        if (!isOnline) {
            holder.ivWifiMark.setImageResource(R.drawable.wifi_off);
            holder.tvWifiLevel.setText(R.string.offline);
        } else {
            // Tiers by signal level: -45 is good, -50 and -70 are fair, -85 is weak; a value
            // outside -100 to 0 reaches the last branch, but both views are already hidden.
            if (wifiLevel <= 0 && wifiLevel > -50) {
                holder.ivWifiMark.setImageResource(R.drawable.wifi_good);
                holder.tvWifiLevel.setText(R.string.wifi_level_good);
            } else if (wifiLevel >= -70 && wifiLevel <= -50) {
                holder.ivWifiMark.setImageResource(R.drawable.wifi_fair);
                holder.tvWifiLevel.setText(R.string.wifi_level_fair);
            } else if (wifiLevel >= -100 && wifiLevel < -70) {
                holder.ivWifiMark.setImageResource(R.drawable.wifi_weak);
                holder.tvWifiLevel.setText(R.string.wifi_level_weak);
            } else {
                holder.ivWifiMark.setImageResource(R.drawable.wifi_weak);
                holder.tvWifiLevel.setText(R.string.wifi_level_good);
            }
        }

        // Battery views show only for battery devices.
        holder.ivBatteryMark.setVisibility(isBatteryDevice ? View.VISIBLE : View.GONE);
        holder.tvBatteryLevel.setVisibility(isBatteryDevice ? View.VISIBLE : View.GONE);
        if (isBatteryDevice && item.getBindDevice() != null) {
            int batteryLevel = item.getBindDevice().getBattery_level();
            holder.ivBatteryMark.setImageResource(DorbevoDeviceHelper.getBatteryIcon(batteryLevel, isOnline));
            // The level is offset by 2800 and given with 1500 to formatPercentage; a level of
            // 3550, for example, passes 750 and 1500.
            holder.tvBatteryLevel.setText(StringUtil.formatPercentage(batteryLevel - 2800, 1500));
        }

        // Three states: online and open shows dark text and the preview alone; online and closed
        // lays a half-transparent black image over the preview; offline shows grey text and the
        // offline image instead of the preview.
        if (isOnline && isSwitchOpen) {
            holder.tvName.setTextColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.black_333333));
            holder.tvWifiLevel.setTextColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.black_333333));
            holder.tvBatteryLevel.setTextColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.black_333333));
            holder.ivThumbnail.setVisibility(View.VISIBLE);
            holder.ivOffLineThumbnail.setVisibility(View.GONE);
            holder.tvOfflineTip.setVisibility(View.GONE);
            holder.tvVideoHistory.setVisibility(View.GONE);
            holder.switchSleep.setEnabled(true);
        } else if (isOnline) {
            holder.tvName.setTextColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.black_333333));
            holder.tvWifiLevel.setTextColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.black_333333));
            holder.tvBatteryLevel.setTextColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.black_333333));
            holder.ivThumbnail.setVisibility(View.VISIBLE);
            holder.ivOffLineThumbnail.setVisibility(View.VISIBLE);
            // A colour resource is used as the image, filling the overlay with that colour.
            holder.ivOffLineThumbnail.setImageResource(R.color.black_transparent_50);
            holder.tvOfflineTip.setVisibility(View.GONE);
            holder.tvVideoHistory.setVisibility(View.GONE);
            holder.switchSleep.setEnabled(true);
        } else {
            holder.tvName.setTextColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.black_bbbbbb));
            holder.tvWifiLevel.setTextColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.black_bbbbbb));
            holder.tvBatteryLevel.setTextColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.black_bbbbbb));
            holder.ivThumbnail.setVisibility(View.GONE);
            holder.ivOffLineThumbnail.setVisibility(View.VISIBLE);
            holder.ivOffLineThumbnail.setImageResource(R.color.playback_land_bottom_bg);
            // Offline devices with cloud enabled show the video history link instead of the
            // offline tip.
            holder.tvOfflineTip.setVisibility(isOpenCloud ? View.GONE : View.VISIBLE);
            holder.tvVideoHistory.setVisibility(isOpenCloud ? View.VISIBLE : View.GONE);
            // Offline rows disable switchSleep, which is hidden or invisible in that case anyway.
            holder.switchSleep.setEnabled(false);
        }


        // The row, the preview and the offline image all report the same onDeviceClick for the
        // captured item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDeviceClick(item);
                    }
                }
            });
        holder.ivThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDeviceClick(item);
                    }
                }
            });
        holder.ivOffLineThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDeviceClick(item);
                    }
                }
            });
        // The history link reports separately, so it does not open the device.
        holder.tvVideoHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onVideoHistoryClick(item);
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        // items is never null here, so this always returns its size.
        return items != null ? items.size() : 0;
    }

    /**
     * The list must be non-null, or addAll throws; it is copied, so later changes to the caller's
     * list do not show, and every row is rebound.
     */
    public void setData(List<ListDeviceItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public List<ListDeviceItem> getData() {
        return items;
    }

    /**
     * Finds the first item whose device id equals the bind device's uuid and updates that item in
     * place; with no match nothing changes, and if the match is at index 2 only row 2 is rebound.
     */
    public void updateBindDevice(BindDevice bindDevice) {
        int position  = -1;
        for (int i=0;i<items.size();i++) {
            ListDeviceItem item = items.get(i);
            if (bindDevice.getUuid().equals(item.getDeviceId())) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            ListDeviceItem item = items.get(position);
            item.setBindDevice(bindDevice);
            item.setOnline(bindDevice.getOnline());
            items.set(position, item);
            notifyItemChanged(position);
        }
    }

    /**
     * Valid levels run from -100 to 0 inclusive.
     */
    private boolean isWifiLevelValid(int wifiLevel) {
        return wifiLevel <= 0 && wifiLevel >= -100;
    }

    /**
     * Its fields are filled by ButterKnife from the item view and left package-private so the
     * adapter can reach them.
     */
    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        // region View
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivWifiMark)
        ImageView ivWifiMark;
        @BindView(R.id.tvWifiLevel)
        TextView tvWifiLevel;
        @BindView(R.id.ivBatteryMark)
        ImageView ivBatteryMark;
        @BindView(R.id.tvBatteryLevel)
        TextView tvBatteryLevel;
        @BindView(R.id.switchSleep)
        SwitchButton switchSleep;
        @BindView(R.id.switchSleepOffLine)
        SwitchButton switchSleepOffLine;
        @BindView(R.id.ivThumbnail)
        RoundedImageView ivThumbnail;
        @BindView(R.id.ivOffLineThumbnail)
        RoundedImageView ivOffLineThumbnail;
        @BindView(R.id.tvOfflineTip)
        TextView tvOfflineTip;
        @BindView(R.id.tvVideoHistory)
        TextView tvVideoHistory;
        // endregion

        View itemView;

        public DeviceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemView = view;
        }

    }

    /**
     * One listener serves every row; null turns the callbacks off, since each call site checks it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * onDeviceClick comes from taps on the row or its images, onSleepSwitchChanged from user
     * changes of the online switch, and onVideoHistoryClick from the history link.
     */
    public interface OnItemClickListener {
        void onDeviceClick(ListDeviceItem item);

        void onSleepSwitchChanged(ListDeviceItem item, boolean isOpen);

        void onVideoHistoryClick(ListDeviceItem item);
    }

}
