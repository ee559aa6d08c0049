/*
 * Feeds a RecyclerView with community entries, each row showing a section title and a club name.
 * setData replaces the backing list and asks for a full rebind. onBindViewHolder then fills each
 * recycled holder and uses the previous item's type to decide whether the title is shown. A row
 * click hands that row's entry to the listener set through setOnItemClickListener.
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
import com.dorbevo.network.base.bean.entity.CommunityBean;

import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.CommunityViewHolder> {

    List<CommunityBean> items = new ArrayList<>();

    private OnCommunityItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull CommunityViewHolder holder, int position) {
        CommunityBean community = items.get(position);
        holder.title.setText(community.getTitle());
        // Title visibility is set both ways on every bind, so a recycled holder that was hidden
        // shows its title again. Only the item directly before is compared, so for types A, A, B,
        // A the titles appear at positions 0, 2 and 3.
        holder.tvClubName.setText(community.getName());
        // The section title is shown only on the first item of each type
        holder.title.setVisibility(position > 0 && items.get(position - 1).getType() == community.getType() ? View.GONE : View.VISIBLE);
        // The listener field is read when the click happens, so a listener set after binding still
        // applies, and clicks do nothing while it is null.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(community);
                }
            }
        });
    }

    @NonNull
    @Override
    public CommunityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_community, parent, false);
        return new CommunityViewHolder(view);
    }

    /**
     * A null or empty list leaves the adapter with no rows, and the rebind still happens.
     */
    public void setData(List<CommunityBean> list) {
        items.clear();
        if (items != null && CollectionUtil.isNotEmpty(list)) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnCommunityItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isNotEmpty(items) ? items.size() : 0;
    }

    public static class CommunityViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tvClubName)
        TextView tvClubName;

        /**
         * bind fills title and tvClubName from the row, and rootView keeps the whole row so clicks
         * anywhere on it are caught.
         */
        public CommunityViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }

    public interface OnCommunityItemClickListener {
        void onItemClick(CommunityBean community);
    }
}
