/*
 * Shows gateway devices as rows in a RecyclerView. setData copies the caller's list into the
 * adapter's own list and redraws every row. Each bound row shows the gateway name and marks its
 * root view selected when the device reports online. A tap on a row is passed to the listener set
 * through setOnItemClickListener, if one is set.
 */
package com.dorbevo.home.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.network.base.bean.entity.GatewayDevice;

import java.util.ArrayList;
import java.util.List;

public class GatewaysAdapter extends RecyclerView.Adapter<GatewaysAdapter.HubViewHolder> {
    private final int viewType = 1;
    private List<GatewayDevice> devices = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int pos, GatewayDevice device);
    }

    @Override
    public void onBindViewHolder(@NonNull HubViewHolder viewHolder, int position) {
        final GatewayDevice device = devices.get(position);
        // 网关名称
        viewHolder.tvName.setText(TextUtils.isEmpty(device.getName()) ? "" : device.getName());
        // Only an online value of exactly 1 counts as online; any other value, such as 0, leaves
        // the row unselected.
        boolean isOnline = device.getOnline() == 1;
        viewHolder.container.setSelected(isOnline);
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The listener receives the position and the device read when this row was
                    // bound.
                    itemClickListener.onItemClick(position, device);
                }
            }
        });
    }

    @NonNull
    @Override
    public HubViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Inflates with the application context, and with attachToRoot false because RecyclerView
        // attaches the row itself.
        LayoutInflater installViewHolder = LayoutInflater.from(BaseApplication.mCtx);
        View view = installViewHolder.inflate(R.layout.item_hub_home, viewGroup, false);
        return new HubViewHolder(view);
    }

    public void setData(List<GatewayDevice> devices) {
        // Clearing and copying means later changes to the caller's list don't reach the adapter
        // until setData is called again.
        this.devices.clear();
        this.devices.addAll(devices);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    public static class HubViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root)
        public View container;
        @BindView(R.id.tvName)
        TextView tvName;

        public HubViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
