/*
 * Feeds a RecyclerView with user manual entries, each row showing only the device alias as its
 * title. Rows are inflated from the normal-list layout and bound by position from the items list.
 * A click passes that row's UserManualBean to the listener registered through
 * setOnItemClickListener, if there is one.
 */
package com.dorbevo.home.application.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.UserManualBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceManualAdapter extends RecyclerView.Adapter<DeviceManualAdapter.DevcieManualeViewHolder> {
    List<UserManualBean> items = new ArrayList<>();

    private OnManualItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull DevcieManualeViewHolder holder, int position) {
        final UserManualBean manual = items.get(position);
        holder.tvNormalItemTitle.setText(manual.getDeviceAlias());
        // The click handler captures this position's manual, and a null listener makes the click
        // do nothing.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(manual);
                }
            }
        });
    }

    @NonNull
    @Override
    public DevcieManualeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_normal_list, parent, false);
        return new DevcieManualeViewHolder(view);
    }

    /**
     * The list is replaced only when the new one has entries, so a null or empty list keeps the
     * old items. No notify call is made here, so the shown rows change only after the adapter is
     * notified or attached anew.
     */
    public void setData(List<UserManualBean> list) {
        if (items != null && CollectionUtil.isNotEmpty(list)) {
            items.clear();
            items.addAll(list);
        }
    }

    public void setOnItemClickListener(OnManualItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isNotEmpty(items) ? items.size() : 0;
    }

    public static class DevcieManualeViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.tvNormalItemTitle)
        TextView tvNormalItemTitle;
        public DevcieManualeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }

    public interface OnManualItemClickListener {
        void onItemClick(UserManualBean item);
    }
}
