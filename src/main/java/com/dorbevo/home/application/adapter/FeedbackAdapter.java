/*
 * Shows a list of strings as tappable rows: setData replaces the whole list and redraws it, each
 * bound row shows its name, and a tap passes the row's current adapter position and that name to
 * the listener set by setOnItemClickListener, if one is set.
 */
package com.dorbevo.home.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.home.databinding.ItemFeedbackBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of feedback choices (issue types or products) by name; a tap reports the row and name.
 */
public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder> {
    private final Context context;
    /**
     * The adapter keeps its own list, and setData copies the given names into it, so later changes
     * to the caller's list do not show until setData is called again.
     */
    private final List<String> items = new ArrayList<>();
    private OnFeedbackItemClickListener listener;

    public FeedbackAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list clears the rows, as an empty one does; the full redraw is used because the whole
     * list is replaced at once.
     */
    public void setData(List<String> names) {
        items.clear();
        if (names != null) {
            items.addAll(names);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnFeedbackItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FeedbackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeedbackViewHolder(ItemFeedbackBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackViewHolder holder, int position) {
        String name = items.get(position);
        holder.binding.issueContent.setText(name);
        // The listener is read at tap time, so one set after binding still gets the tap. The
        // position is also read then, because the row may have moved since it was bound, while the
        // name is the one captured at bind time.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class FeedbackViewHolder extends RecyclerView.ViewHolder {
        final ItemFeedbackBinding binding;

        FeedbackViewHolder(ItemFeedbackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnFeedbackItemClickListener {
        void onItemClick(int position, String name);
    }
}
