/*
 * Shows shared users in a RecyclerView, one row per entry, with an avatar loaded by Glide and the
 * remark name. setData replaces the whole backing list and redraws every row. Clicks on a row or
 * on its avatar go to the single listener set by setListener, if there is one. Rows are inflated
 * with the context held in BaseApplication, not the parent's context.
 */
package com.dorbevo.home.tuya.family.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class HomeManagerShareUserAdapter extends RecyclerView.Adapter<HomeManagerShareUserAdapter.HomeManagerMemberViewHolder> {
    /**
     * The adapter owns this list. setData copies the caller's entries into it, so later changes to
     * the caller's list don't show until setData runs again.
     */
    private List items = new ArrayList();
    private HomeManagerShareUserListener listener;

    public static class HomeManagerMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHomeManagerMemberIcon)
        ImageView ivHomeManagerMemberIcon;
        @BindView(R.id.tvShareUserName)
        TextView tvHomeManagerMemberName;
        View rootView;

        public HomeManagerMemberViewHolder(View view) {
            super(view);
            // Binding fills the two annotated fields. rootView is kept so that a click anywhere on
            // the row can be caught.
            ButterKnife.bind(this, view);
            rootView = view;
        }
    }

    @Override
    public void onBindViewHolder(HomeManagerMemberViewHolder holder, int position) {
        // The element is cast to SharedUserInfoBean, so setData must only receive such beans or
        // this cast throws.
        SharedUserInfoBean info = (SharedUserInfoBean) items.get(position);
        // The same user drawable shows while the image loads and replaces it if the load fails.
        Glide.with(BaseApplication.mCtx)
                .load(info.getIconUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.user)
                        .error(R.drawable.user)
                        .centerCrop())
                .into(holder.ivHomeManagerMemberIcon);
        holder.tvHomeManagerMemberName.setText(info.getRemarkName());
        // Each bind sets new listeners, replacing those of whatever entry the recycled holder
        // showed before. Each listener captures this position's bean.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, not bind time, so a listener set after
                // binding still gets the click.
                if(listener != null) {
                    listener.onItemClick(info);
                }
            }
        });
        holder.ivHomeManagerMemberIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onIconClick(info);
                }
            }
        });
    }

    @Override
    public HomeManagerMemberViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_home_manager_member, viewGroup, false);
        return new HomeManagerMemberViewHolder(view);
    }

    public void setData(List data) {
        // Clearing before adding makes this a full replace, and notifyDataSetChanged rebinds all
        // visible rows. A null data argument throws from addAll after the list is already cleared.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setListener(HomeManagerShareUserListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // items is never null here, so this returns 0 for an empty list and the size otherwise.
        return CollectionUtil.isEmpty(items) ? 0 : items.size();
    }

    public interface HomeManagerShareUserListener {
        void onItemClick(SharedUserInfoBean info);
        void onIconClick(SharedUserInfoBean info);
    }
}
