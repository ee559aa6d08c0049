/*
 * Lists gateways in a RecyclerView and lets the user pick one. A row can be picked only when the
 * adapter is compatible, the gateway is online and it has fewer child devices than the selection
 * limit. onBindViewHolder sets each row's status text and enabled state, records the first
 * pickable position it binds, and shows the marker on selectedPosition. setData resets both
 * positions; clicks and applyFirstAvailable update selectedPosition and report the device to the
 * listener. firstAvailablePosition is found only while rows are bound, so hasAvailableSelection
 * and applyFirstAvailable only reflect rows bound since the last setData.
 */
package com.dorbevo.home.camera.hub.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.network.base.bean.entity.GatewayDevice;

import java.util.ArrayList;
import java.util.List;

public class GatewayListAdapter extends RecyclerView.Adapter<GatewayListAdapter.HubViewHolder>  {
    /**
     * The limit is compared against a gateway's child count; a gateway at or above it cannot be
     * picked.
     */
    private final int multiSelectLimit = 4;
    private final int singleSelectLimit = 1;

    public interface OnItemClickListener {
        void onItemClick(int position, GatewayDevice device, boolean alarmCheck);
    }

    public static class HubViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        public View container;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvConnectInfo)
        TextView tvConnectInfo;
        @BindView(R.id.vSelected)
        View vSelected;

        public HubViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private int selectedPosition = -1;
    private int firstAvailablePosition = -1;
    private int selectionLimit;
    private List devices = new ArrayList<GatewayDevice>();
    private boolean compatible;

    /**
     * With isMultiSelect true the limit is 4, so a gateway with 3 children can be picked and one
     * with 4 cannot; otherwise the limit is 1, so only a gateway with no children can be picked.
     */
    public GatewayListAdapter(boolean isMultiSelect, boolean compatible) {
        this.compatible = compatible;
        selectionLimit = isMultiSelect ? multiSelectLimit : singleSelectLimit;
    }

    /**
     * Clears only the marker; firstAvailablePosition keeps its value.
     */
    public synchronized void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final HubViewHolder holder, int position) {
        final GatewayDevice device = (GatewayDevice) this.devices.get(position);
        // A null or empty name is shown as an empty string.
        holder.tvName.setText(TextUtils.isEmpty(device.getName()) ? "" : device.getName());

        // A gateway counts as online only when getOnline returns exactly 1; a null child list
        // counts as zero connected devices.
        boolean isOnline = device.getOnline() == 1;
        int connectedDevice = device.getChild() == null ? 0 : device.getChild().size();

        // The order of the checks decides the status text: incompatible wins over offline, and
        // offline wins over the limit, so an offline gateway with 5 children shows offline.
        if (!compatible) {
            // not supported gateway
            holder.container.setSelected(false);
            holder.container.setEnabled(false);
            holder.tvConnectInfo.setText(BaseApplication.mCtx.getString(R.string.not_compatible));
        } else if (!isOnline) {
            // offline gateway
            holder.container.setSelected(false);
            holder.container.setEnabled(false);
            holder.tvConnectInfo.setText(BaseApplication.mCtx.getString(R.string.offline));
        } else if (connectedDevice >= selectionLimit) {
            // reached allowed number of devices
            holder.container.setSelected(false);
            holder.container.setEnabled(false);
            holder.tvConnectInfo.setText(BaseApplication.mCtx.getString(R.string.device_limit_reached));
        } else {
            // supported
            holder.container.setSelected(true);
            holder.container.setEnabled(true);
            String connectInfo = BaseApplication.mCtx.getResources().getString(R.string.hub_connect_info);
            holder.tvConnectInfo.setText(String.format(connectInfo, connectedDevice));
        }

        // Uses the same conditions as the pickable branch above and is recorded only once per
        // setData, so it holds the first pickable row to be bound, not necessarily the lowest
        // pickable index.
        if (compatible && firstAvailablePosition == -1 && isOnline && connectedDevice < selectionLimit) {
            // get the first available one
            firstAvailablePosition = position;
        }

        final boolean available = isOnline;
        final int count = connectedDevice;
        // Every bind resets the marker, so after a data refresh only the row at selectedPosition
        // shows it.
        holder.vSelected.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click selects the row only if it is online and under the limit;
                // selectedPosition changes even without a listener, but the list is redrawn and
                // told about the click only when a listener is set.
                if (available && count < selectionLimit) {
                    selectedPosition = position;
                    if (itemClickListener != null) {
                        notifyDataSetChanged();
                        itemClickListener.onItemClick(position, device, false);
                    }
                }
            }
        });
    }

    @Override
    public HubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(BaseApplication.mCtx)
                .inflate(R.layout.item_hub_grid, parent, false);
        return new HubViewHolder(itemView);
    }

    private GatewayListAdapter.OnItemClickListener itemClickListener;

    /**
     * Call only after hasAvailableSelection returns true; when firstAvailablePosition is still -1,
     * devices.get(-1) throws.
     */
    public void applyFirstAvailable() {
        selectedPosition = firstAvailablePosition;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(firstAvailablePosition, (GatewayDevice) devices.get(firstAvailablePosition), false);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents of the adapter's own list rather than keeping the caller's list, then
     * forgets the previous selection and first pickable row.
     */
    public void setData(List list) {
        devices.clear();
        devices.addAll(list);
        selectedPosition = -1;
        firstAvailablePosition = -1;
        notifyDataSetChanged();
    }

    public boolean hasAvailableSelection() {
        return firstAvailablePosition > -1;
    }

    @Override
    public int getItemCount() {
        // The count is the number of devices held, 0 when the list is empty.
        return CollectionUtil.safeFor(devices).isEmpty() ? 0 : devices.size();
    }

    /**
     * The listener must be set before clicks or applyFirstAvailable can redraw the list or report
     * a choice.
     */
    public void setOnItemClickListener(GatewayListAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
