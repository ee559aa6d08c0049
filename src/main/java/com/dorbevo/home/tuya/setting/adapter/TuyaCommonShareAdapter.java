/*
 * Lists the users something is shared with, sorted by member id from highest to lowest, marking
 * the owner's row and offering a remove action on every other row. setData replaces and sorts the
 * items. onBindViewHolder compares each email with the owner email, ignoring case, to choose the
 * label, color and click handling. The listener receives the row's SharedUserBean, read back from
 * the clicked view's tag.
 */
package com.dorbevo.home.tuya.setting.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.adapter.BaseAdapter;
import com.dorbevo.home.tuya.setting.bean.SharedUserBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TuyaCommonShareAdapter extends BaseAdapter<SharedUserBean, TuyaCommonShareAdapter.OnClickUserItemListener, TuyaCommonShareAdapter.CommonAddPersonViewHolder> {

    private OnClickUserItemListener listener;
    /**
     * Must not be null, since onBindViewHolder calls equalsIgnoreCase on it for every row.
     */
    private String ownerEmail;

    public TuyaCommonShareAdapter(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    @Override
    public void onBindViewHolder(CommonAddPersonViewHolder holder, int position) {
        final String account = items.get(position).getEmail();
        holder.tvAccount.setText(account);
        if (ownerEmail.equalsIgnoreCase(account)) {
            holder.tvAction.setText(R.string.camera_share_owner);
            holder.tvAction.setTextColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.dorbevo_text_theme));
            // Owner rows clear both handlers, because a recycled holder may still carry the
            // listeners set for a removable user.
            holder.rootView.setOnLongClickListener(null);
            holder.tvAction.setOnClickListener(null);
        }else {
            holder.tvAction.setText(R.string.camera_share_remove);
            holder.tvAction.setTextColor(ContextCompat.getColor(BaseApplication.mCtx, R.color.theme_blue));
            // The handlers read the user from the clicked view's tag instead of the bound
            // position, so they get the item the row was last bound to.
            holder.rootView.setTag(items.get(position));
            holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null) {
                        listener.onUserLongClick(view, (SharedUserBean)view.getTag());
                    }
                    // Returning true consumes the long press even when no listener is set.
                    return true;
                }
            });
            holder.tvAction.setTag(items.get(position));
            holder.tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onUserActionClick(view, (SharedUserBean)view.getTag());
                    }
                }
            });
        }
    }

    @Override
    public void setData(List<SharedUserBean> list) {
        // Creates the list on first use so that clear and addAll have a target.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(CollectionUtil.safeFor(list));
        Collections.sort(items, new Comparator<SharedUserBean>() {
            @Override
            public int compare(SharedUserBean o1, SharedUserBean o2) {
                // Arguments are swapped to sort in descending order: member ids 5, 9, 2 end up as
                // 9, 5, 2.
                return Long.compare(o2.getSharedUserInfoBean().getMemeberId(), o1.getSharedUserInfoBean().getMemeberId());
            }
        });
        notifyDataSetChanged();
    }

    @Override
    public CommonAddPersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflateItemView(R.layout.item_tuya_common_share, parent);
        return new TuyaCommonShareAdapter.CommonAddPersonViewHolder(view);
    }

    public void setOnClickUserItemListener(OnClickUserItemListener listener) {
        this.listener = listener;
    }

    public interface OnClickUserItemListener {
        void onUserLongClick(View view, SharedUserBean user);
        void onUserActionClick(View view, SharedUserBean user);
    }

    public static class CommonAddPersonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvAccount)
        TextView tvAccount;
        @BindView(R.id.tvAction)
        TextView tvAction;

        View rootView;

        public CommonAddPersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Kept so that onBindViewHolder can attach the long-press handler and tag to the whole
            // row.
            this.rootView = itemView;
        }
    }
}
