package com.dorbevo.home.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorbevo.home.R;
import com.dorbevo.home.databinding.ItemMediaAddBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a feedback, as a grid: one cell per picture with its delete mark, and a
 * last cell that adds one. The listener hears the add tap and each deleted path.
 */
public class MediaAddAdapter extends RecyclerView.Adapter<MediaAddAdapter.MediaViewHolder> {

    private final Context context;
    private final List<MediaInfo> items = new ArrayList<>();
    private MediaAddListener listener;

    public MediaAddAdapter(Context context) {
        this.context = context;
    }

    public static GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }

    public static MediaInfo buildMediaInfo() {
        return new MediaInfo();
    }

    public void setListener(MediaAddListener listener) {
        this.listener = listener;
    }

    public void addData(MediaInfo info) {
        if (info == null) {
            return;
        }
        items.add(info);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaViewHolder(ItemMediaAddBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        ItemMediaAddBinding binding = holder.binding;
        if (position >= items.size()) {
            // The last cell adds a picture.
            binding.addIcon.setVisibility(View.VISIBLE);
            binding.addIcon.setImageResource(R.drawable.add);
            binding.mediaIcon.setVisibility(View.GONE);
            binding.deleteIcon.setVisibility(View.GONE);
            binding.addIcon.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMediaAdd();
                }
            });
            return;
        }
        final MediaInfo info = items.get(position);
        binding.addIcon.setVisibility(View.GONE);
        binding.mediaIcon.setVisibility(View.VISIBLE);
        binding.deleteIcon.setVisibility(View.VISIBLE);
        binding.deleteIcon.setImageResource(R.drawable.delete_dorbevo);
        Glide.with(context).load(info.getPath()).into(binding.mediaIcon);
        binding.deleteIcon.setOnClickListener(v -> {
            items.remove(info);
            notifyDataSetChanged();
            if (listener != null) {
                listener.onMediaDelete(info.getPath());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        final ItemMediaAddBinding binding;

        MediaViewHolder(ItemMediaAddBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * One picked picture: the path of its file.
     */
    public static class MediaInfo {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    public interface MediaAddListener {
        void onMediaAdd();

        void onMediaDelete(String path);
    }
}
