/*
 * Shows a list of lamp devices that either open on tap or toggle a multi-selection, depending on
 * selectMode. setData copies devices into an owned list. Selected ids live in a set keyed by
 * device id, and setData does not clear that set. In mode 1 the row background marks selection; in
 * any other mode it shows online status. Taps reach the listener only in mode 0 and toggle
 * selection otherwise.
 */
package com.dorbevo.home.tuya.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.widget.SquareLinearLayout;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ManageLampDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DeviceBean> devices = new ArrayList<>();
    /**
     * Keyed by id rather than position, so a selection stays with its device when setData reorders
     * or replaces the list.
     */
    private Set<String> selectedIds = new HashSet<>();
    private DeviceItemListener listener;
    /**
     * Defaults to 0, which is plain click mode.
     */
    private int selectMode;
    private final int viewTypeEmpty = 0;
    private final int viewTypeDevice = 1;

    public ManageLampDeviceAdapter() {
    }

    /**
     * Returns a new list, so callers cannot change the selection set through it. The order follows
     * HashSet iteration and is unspecified.
     */
    public ArrayList<String> getSelectedIds() {
        ArrayList<String> tempList = new ArrayList<>();

        for (String id : selectedIds) {
            tempList.add(id);
        }
        return tempList;
    }

    public void selectAll() {
        for (DeviceBean deviceBean : devices) {
            if (!selectedIds.contains(deviceBean.getDevId())) {
                selectedIds.add(deviceBean.getDevId());
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always inflates a device row and returns a DeviceViewHolder, whatever viewType is.
        View itemView = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_manage_lamp_device, parent, false);
        return new DeviceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeviceViewHolder) {
            DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
            DeviceBean device = devices.get(position);
            // A 300 ms cross-fade factory is built on every bind. With cross-fade enabled, the
            // placeholder fades out as the icon fades in.
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
            // The lamp drawable shows while the icon loads and stays if the load fails.
            Glide.with(BaseApplication.mCtx).load(device.getIconUrl()).apply(new RequestOptions().centerCrop().placeholder(R.drawable.dorbevo_lamp)
                    .error(R.drawable.dorbevo_lamp)).transition(DrawableTransitionOptions.with(factory)).into(deviceViewHolder.ivIcon);

            deviceViewHolder.tvName.setText(device.getName());
            if (selectMode == 1) {
                if (selectedIds.contains(device.getDevId())) {
                    deviceViewHolder.sllDevice.setBackgroundResource(R.drawable.item_new_blue_state_list_radius);
                } else {
                    deviceViewHolder.sllDevice.setBackgroundResource(R.drawable.item_white_state_list_radius);
                }
            } else {
                if (device.getIsOnline()) {
                    deviceViewHolder.sllDevice.setBackgroundResource(R.drawable.item_white_state_list_radius);
                } else {
                    deviceViewHolder.sllDevice.setBackgroundResource(R.drawable.item_offline_state_list_radius);
                }
            }
            deviceViewHolder.sllDevice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectMode == 0) {
                        if (listener != null) {
                            listener.onDeviceClick(device);
                        }
                    } else {
                        // A toggle redraws only this row through notifyItemChanged.
                        if (selectedIds.contains(device.getDevId())) {
                            selectedIds.remove(device.getDevId());
                            notifyItemChanged(position);
                        } else {
                            selectedIds.add(device.getDevId());
                            notifyItemChanged(position);
                        }
                    }
                }
            });
        } else {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.tvContent.setText(R.string.selected_device_empty);
        }
    }

    /**
     * Copies into the owned list, so later changes to the caller's list do not reach the adapter.
     * A null argument fails at addAll.
     */
    public void setData(List<DeviceBean> devices) {
        this.devices.clear();
        this.devices.addAll(devices);
        notifyDataSetChanged();
    }

    public void setListener(DeviceItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(devices) ? 0 : devices.size();
    }

    /**
     * Adds the id without notifying, so the mark appears only at the next bind, for example after
     * setData or setSelectMode.
     */
    public void selectDevice(String id) {
        selectedIds.add(id);
    }

    public interface DeviceItemListener {
        void onDeviceClick(DeviceBean deviceBean);
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvContent)
        TextView tvContent;

        protected EmptyViewHolder() {
            super(null);
        }
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view that was passed as itemView.
         */
        View rootView;

        @BindView(R.id.sllDevice)
        SquareLinearLayout sllDevice;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.cbDeviceSelected)
        CheckBox cbDeviceSelected;


        public DeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
