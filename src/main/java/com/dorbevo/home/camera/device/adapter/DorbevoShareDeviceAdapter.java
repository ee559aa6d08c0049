/*
 * Binds each DeviceRelation in items to a row inflated from item_camera_share_relation. The holder
 * looks up the account, state and action text views once when it is created. Remove taps go to the
 * OnRemoveClickListener supplied as the adapter's extra.
 */
package com.dorbevo.home.camera.device.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.home.R;
import com.dorbevo.home.base.adapter.BaseAdapter;
import com.mivizo.xconfignet.webapi.DeviceRelation;

/**
 * Lists the accounts a camera is shared with: the account, whether it has accepted (type 3) or
 * is still invited, and a remove action that goes to the listener.
 */
public class DorbevoShareDeviceAdapter extends BaseAdapter<DeviceRelation, DorbevoShareDeviceAdapter.OnRemoveClickListener, DorbevoShareDeviceAdapter.ShareRelationViewHolder> {

    @Override
    public void onBindViewHolder(ShareRelationViewHolder holder, int position) {
        // Held as a final local so that the click listener reports the relation that was bound
        // here, and not whatever sits at this position when the tap happens.
        final DeviceRelation relation = items.get(position);
        holder.tvAccount.setText(relation.getAccount());
        // Only type 3 reads as accepted; every other type, whatever its value, shows as pending.
        holder.tvState.setText(relation.getType() == 3 ? R.string.system_message_accepted : R.string.camera_share_pending);
        holder.tvAction.setText(R.string.camera_share_remove);
        // A new listener is set on every bind because holders are recycled, and the old listener
        // would still report the relation of an earlier row.
        holder.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, remove taps are ignored.
                if (extra != null) {
                    extra.onRemoveClick(relation);
                }
            }
        });
    }

    @Override
    public ShareRelationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareRelationViewHolder(inflateItemView(R.layout.item_camera_share_relation, parent));
    }

    public interface OnRemoveClickListener {
        void onRemoveClick(DeviceRelation relation);
    }

    public static class ShareRelationViewHolder extends RecyclerView.ViewHolder {
        final TextView tvAccount;
        final TextView tvState;
        final TextView tvAction;

        public ShareRelationViewHolder(View itemView) {
            super(itemView);
            tvAccount = itemView.findViewById(R.id.tvAccount);
            tvState = itemView.findViewById(R.id.tvState);
            tvAction = itemView.findViewById(R.id.tvAction);
        }
    }
}
