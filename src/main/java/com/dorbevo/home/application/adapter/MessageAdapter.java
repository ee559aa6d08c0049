/*
 * Binds inbox entries to rows that show the name and, when it is above zero, the unread count with
 * its icon. A tap on the entry whose id is "system_message", in any letter case, starts the system
 * message screen; every other entry starts the device message screen with its id and name. The
 * constructor's list is held as given, so a caller that changes it must notify the adapter.
 */
package com.dorbevo.home.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.home.application.activity.DeviceMessageActivity;
import com.dorbevo.home.application.activity.SystemMessageActivity;
import com.dorbevo.home.bean.message.InboxBean;
import com.dorbevo.home.databinding.ItemMessageBinding;

import java.util.List;

/**
 * The inbox rows: the system messages first, then each device, with its unread count. A tap opens
 * the system or the device's messages.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.InboxViewHolder> {
    private final Context context;
    /**
     * The caller's list itself; its order is the row order.
     */
    private final List<InboxBean> inboxList;

    public MessageAdapter(Context context, List<InboxBean> inboxList) {
        this.context = context;
        this.inboxList = inboxList;
    }

    @NonNull
    @Override
    public InboxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InboxViewHolder(ItemMessageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InboxViewHolder holder, int position) {
        InboxBean inbox = inboxList.get(position);
        holder.binding.contentText.setText(inbox.getName());
        // A count of 0 or below hides both the icon and the count text. The text is still set on
        // every bind, so a recycled row does not keep an old number.
        boolean unread = inbox.getUnreadCount() > 0;
        holder.binding.unreadIcon.setVisibility(unread ? View.VISIBLE : View.GONE);
        holder.binding.unreadCountText.setVisibility(unread ? View.VISIBLE : View.GONE);
        holder.binding.unreadCountText.setText(String.valueOf(inbox.getUnreadCount()));
        holder.binding.getRoot().setOnClickListener(v -> {
            // The literal is the receiver of equalsIgnoreCase, so a null id goes to the device
            // branch instead of throwing.
            if ("system_message".equalsIgnoreCase(inbox.getId())) {
                SystemMessageActivity.start(context);
            } else {
                DeviceMessageActivity.start(context, inbox.getId(), inbox.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return inboxList.size();
    }

    static class InboxViewHolder extends RecyclerView.ViewHolder {
        final ItemMessageBinding binding;

        InboxViewHolder(ItemMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
