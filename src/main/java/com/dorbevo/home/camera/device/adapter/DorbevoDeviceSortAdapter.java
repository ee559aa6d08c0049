/*
 * Shows devices for reordering in a RecyclerView, each row with a thumbnail chosen by camera type
 * and the device name. setData replaces the adapter's own list with the given entries and redraws
 * every row. getData returns that same internal list, so a caller that moves entries in it changes
 * what later binds show. A long press on a row is handed, with its holder, to the registered
 * listener.
 */
package com.dorbevo.home.camera.device.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;

import java.util.ArrayList;
import java.util.List;

public class DorbevoDeviceSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list whose entries are cast to ListDeviceItem on bind, so any other element type fails
     * with ClassCastException there.
     */
    private List data = new ArrayList();
    private OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof DeviceDragViewHolder) {
            final DeviceDragViewHolder dragHolder = (DeviceDragViewHolder) holder;
            final ListDeviceItem item = (ListDeviceItem) this.data.get(position);
            // Falls back to IPC_720 when the item, its bound device or the device type is missing
            // or empty; otherwise the type string is mapped, and IpcControlHelper turns the type
            // into the thumbnail resource.
            IpcType ipcType = (item == null || item.getBindDevice() == null || TextUtils.isEmpty(item.getBindDevice().getType())) ? IpcType.IPC_720 : IpcType.getIpcType(item.getBindDevice().getType());
            final int sortIconRes = IpcControlHelper.INSTANCE.getSortIconRes(ipcType);
            dragHolder.ivDeviceThumb.setImageResource(sortIconRes);
            dragHolder.tvDeviceName.setText(item.getName());
            dragHolder.container.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(itemClickListener != null) {
                        itemClickListener.onItemLongClick(dragHolder);
                    }
                    // Returning false leaves the long click unconsumed, so the view's other
                    // long-click handling still applies.
                    return false;
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself; the parent is
        // passed only for layout params.
        final View view = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_device_drag, parent, false);
        return new DeviceDragViewHolder(view);
    }

    public void setData(List list) {
        // Copies the entries into the existing list instead of keeping the caller's list; a null
        // argument makes addAll throw.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class DeviceDragViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemDeviceDragContainer)
        public View container;

        @BindView(R.id.tvDeviceName)
        TextView tvDeviceName;

        @BindView(R.id.ivDeviceThumb)
        public ImageView ivDeviceThumb;

        @BindView(R.id.ivSort)
        public ImageView ivSort;

        @BindView(R.id.vDeviceShadowBottom)
        public View vDeviceShadowBottom;

        public DeviceDragViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the holder of the long-pressed row, and only when a listener has been set.
     */
    public interface OnItemClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder);
    }

}
