/*
 * Lists the members of a home, one row each with an avatar and a nickname. setData replaces the
 * adapter's own copy of the members and redraws the whole list. Each bind loads the member's head
 * picture through Glide and attaches two click handlers: tapping the row reports onMemberClick,
 * tapping the avatar reports onMemberIconClick. The listener is looked up when a click happens, so
 * it can be set at any time and clicks are ignored while it is null.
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
import com.tuya.smart.home.sdk.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;

public class HomeManagerMemberAdapter extends RecyclerView.Adapter<HomeManagerMemberAdapter.HomeManagerMemberViewHolder> {

    private HomeManagerMemberListener listener;
    private List<MemberBean> members = new ArrayList<>();

    @Override
    public void onBindViewHolder(HomeManagerMemberViewHolder holder, int position) {
        MemberBean memberBean = members.get(position);
        // The user drawable shows while the picture loads and also if it fails, so a member with
        // no picture still gets an avatar; centerCrop fills the icon bounds.
        Glide.with(BaseApplication.mCtx)
                .load(memberBean.getHeadPic())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.user)
                        .error(R.drawable.user)
                        .centerCrop()).into(holder.ivHomeManagerMemberIcon);
        holder.tvHomeManagerMemberName.setText(memberBean.getNickName());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onMemberClick(memberBean);
            }
        });
        // The avatar has its own listener, so a tap on it raises onMemberIconClick instead of the
        // row's onMemberClick.
        holder.ivHomeManagerMemberIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onMemberIconClick(memberBean);
            }
        });
    }

    @Override
    public HomeManagerMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_home_manager_member, parent, false);
        return new HomeManagerMemberViewHolder(view);
    }

    /**
     * Entries are copied, so later changes to the caller's list do not reach the adapter until
     * setData is called again.
     */
    public void setData(List<MemberBean> members) {
        this.members.clear();
        this.members.addAll(members);
        notifyDataSetChanged();
    }

    public void setListener(HomeManagerMemberListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(members) ? 0 : members.size();
    }

    public interface HomeManagerMemberListener {
        void onMemberClick(MemberBean homeBean);
        void onMemberIconClick(MemberBean homeBean);
    }

    public static class HomeManagerMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHomeManagerMemberIcon)
        ImageView ivHomeManagerMemberIcon;

        @BindView(R.id.tvShareUserName)
        TextView tvHomeManagerMemberName;

        View rootView;

        /**
         * The row view is kept as the target for the whole-row click.
         */
        public HomeManagerMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
