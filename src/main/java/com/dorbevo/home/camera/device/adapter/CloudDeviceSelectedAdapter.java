/*
 * Shows a selectable list of cloud-plan devices, one row per PackInfoResult. The model chooses the
 * icon, and the plan flags choose whether the row shows a free-plan label, an active or renew
 * status, or nothing. Callers load rows with setData and receive the tapped item through the
 * listener interface.
 */
package com.dorbevo.home.camera.device.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.common.helper.camera.DorbevoCloudHelper;
import com.dorbevo.network.base.bean.entity.PackInfoResult;

import java.util.ArrayList;
import java.util.List;

public class CloudDeviceSelectedAdapter extends RecyclerView.Adapter<CloudDeviceSelectedAdapter.HomeManagerMemberViewHolder> {
    /**
     * Raw list; every element must be a PackInfoResult, or onBindViewHolder throws
     * ClassCastException.
     */
    private List items = new ArrayList();

    private DeviceSelectedListListener listener;

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list stay
     * hidden until setData runs again; passing null throws from addAll.
     */
    public void setData(List items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void setListener(DeviceSelectedListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(HomeManagerMemberViewHolder holder, int position) {
        final PackInfoResult packInfoResult = (PackInfoResult) items.get(position);
        final IpcType ipcType = IpcType.getIpcType(packInfoResult.getModel());
        holder.ivDeviceIcon.setImageResource(IpcControlHelper.INSTANCE.getDeviceIconRes(ipcType));
        holder.tvName.setText(packInfoResult.getName());
        // The free check wins. An item with is_free 1 and exist_cloud 1 shows only the free label,
        // for example with file_time 7 formatted into cloud_free_file_date.
        if (packInfoResult.getIs_free() == 1) {
            holder.tvCloudStatus.setVisibility(View.GONE);
            holder.tvCloudFree.setVisibility(View.VISIBLE);
            holder.tvCloudFree.setText(String.format(BaseApplication.mCtx.getString(R.string.cloud_free_file_date),
                    String.valueOf(packInfoResult.getFile_time())));
        } else if (packInfoResult.getExist_cloud() == 1) {
            holder.tvCloudStatus.setVisibility(View.VISIBLE);
            holder.tvCloudFree.setVisibility(View.GONE);
            // The zone goes to isExpired together with end_time to decide between the two status
            // styles below.
            float zone = packInfoResult.getZone();
            // isExpired is true while the plan still runs: an active plan shows its storage days, an
            // expired one the renew prompt. Color, text and background are set in both branches
            // because holders are recycled. A row first bound as active would otherwise keep the
            // blue button drawable after rebinding.
            if (DorbevoCloudHelper.isExpired(packInfoResult.getEnd_time(), zone)) {
                holder.tvCloudStatus.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.white));
                holder.tvCloudStatus.setText(String.format(BaseApplication.mCtx.getString(R.string.cloud_storage_file_date),
                        String.valueOf(packInfoResult.getFile_time())));
                holder.tvCloudStatus.setBackground(BaseApplication.mCtx.getResources().getDrawable(R.drawable.button_blue_state_list_radius_22));
            } else {
                holder.tvCloudStatus.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_blue));
                holder.tvCloudStatus.setText(BaseApplication.mCtx.getString(R.string.dorbevo_renew));
                holder.tvCloudStatus.setBackground(null);
            }
        } else {
            // Both labels are hidden here so a holder recycled from a cloud device doesn't keep
            // its old status.
            holder.tvCloudStatus.setVisibility(View.GONE);
            holder.tvCloudFree.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind so a recycled holder reports its current item.
        // The field is read at click time, so setListener called after binding still applies, and
        // a null listener makes taps do nothing.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onDeviceSelected(packInfoResult);
                }
            }
        });
    }

    @Override
    public HomeManagerMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take the parent's layout params,
        // while RecyclerView adds the view itself.
        View layout = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_cloud_device_select, parent, false);
        HomeManagerMemberViewHolder holder = new HomeManagerMemberViewHolder(layout);
        return holder;
    }

    @Override
    public int getItemCount() {
        // Reports 0 rather than failing if the list is null.
        return null == items ? 0 : items.size();
    }

    public static class HomeManagerMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivDeviceIcon)
        ImageView ivDeviceIcon;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCloudFree)
        TextView tvCloudFree;
        @BindView(R.id.tvCloudStatus)
        TextView tvCloudStatus;
        /**
         * The whole item view, used as the tap target for the row.
         */
        View rootView;
        public HomeManagerMemberViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through the generated binding class, which must
            // happen before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * Receives the PackInfoResult of the row that was tapped.
     */
    public interface DeviceSelectedListListener {
        void onDeviceSelected(PackInfoResult packInfoResult);
    }
}
