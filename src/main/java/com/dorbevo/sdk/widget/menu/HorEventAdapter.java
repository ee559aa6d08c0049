/*
 * Binds RecFragment entries to RecyclerView cells that show a framed thumbnail, a title, and a
 * subtitle built from each fragment's start time and duration. Selection is stored in each
 * RecFragment's flag and is driven by time: setSelectedItem marks every fragment whose span
 * contains the given time, and a tap on an unselected row selects by that row's start time and
 * then notifies the listener. Thumbnails are loaded through the shared DorbevoImageLoader
 * instance, passing the default bitmap with each task, and that bitmap is shown directly when a
 * fragment has no thumbnail string. updateRecListThumbnail patches thumbnail values in later by
 * cache key.
 */
package com.dorbevo.sdk.widget.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.sdk.DorbevoImageLoader;
import com.dorbevo.sdk.cach.bean.DorbevoLoadImgTask;
import com.dorbevo.sdk.widget.scroller.bean.RecFragment;
import com.victure.dorbevo_widget.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HorEventAdapter extends RecyclerView.Adapter<HorEventAdapter.EventViewHolder> {

    /**
     * Fixed size passed with every thumbnail load task, whatever the size of the target view.
     */
    private static int THUMBNAIL_WIDTH = 385;
    private static int THUMBNAIL_HEIGHT = 216;
    private Context ctx;
    private int layout;
    private OnSelectEventItemListener listener;
    private List<RecFragment> list = new ArrayList<>();
    private int titleNormalColor;
    private Bitmap defaultThumbnail;
    /**
     * Passed to each load task as its radius ratio, while the plain radius is set to 0.
     */
    private float thumbnailHeightRatio;
    /**
     * Rewritten on every bind; it only carries the duration text to the subtitle within the same
     * call.
     */
    private String durStr;

    public HorEventAdapter(Context ctx, int layoutRes, int titleNormalColor, Bitmap defaultThumbnail, float thumbnailHeightRatio) {
        this.layout = layoutRes;
        this.ctx = ctx;
        this.titleNormalColor = titleNormalColor;
        this.defaultThumbnail = defaultThumbnail;
        this.thumbnailHeightRatio = thumbnailHeightRatio;
    }

    /**
     * Returns -1 when nothing is selected, so the click handler then treats any tapped row as a
     * new selection.
     */
    public int getSelectItemPos() {
        for(int i = 0; i < list.size(); i++) {
            if(list.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Loads a row's thumbnail into any given ImageView with the same task settings as
     * onBindViewHolder; it returns false only for an empty thumbnail string, and true both when a
     * load starts and when the position is past the end.
     */
    public boolean loadThumbnail(ImageView img, int position) {
        if(position < list.size()) {
            RecFragment item = list.get(position);
            if (TextUtils.isEmpty(item.getThumbnail())) {
                return false;
            }
            DorbevoLoadImgTask defaultLoadImgTask = new DorbevoLoadImgTask(item.getThumbnailCacheKey(), item.getThumbnail(), THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT);
            defaultLoadImgTask.setNeedRadius(true);
            defaultLoadImgTask.setRadius(0);
            defaultLoadImgTask.setRadiusRatio(thumbnailHeightRatio);
            defaultLoadImgTask.setImageView(img);
            DorbevoImageLoader.getInstance(ctx.getApplicationContext()).loadImageWithMask(defaultThumbnail, defaultLoadImgTask, null);
        }
        return true;
    }

    /**
     * Bounds-checked lookup that returns null for a negative or too-large position instead of
     * throwing.
     */
    public RecFragment getItem(int pos) {
        if(pos >= 0 && pos < list.size()) {
            return list.get(pos);
        }
        return null;
    }

    static class EventViewHolder extends RecyclerView.ViewHolder {

        View root;
        TextView tvTitle;
        TextView tvSubTitle;
        ImageView ivThumbnail;
        ImageView ivThumbnailFrame;

        public EventViewHolder(@NonNull View itemView) {
            super(itemView);
            this.root = itemView;
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            ivThumbnail = itemView.findViewById(R.id.ivThumbnail);
            ivThumbnailFrame = itemView.findViewById(R.id.ivThumbnailFrame);
        }
    }

    public void setDatas(List<RecFragment> list) {
        this.list.clear();
        if(null != list && list.size() > 0) {
            this.list.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    /**
     * The span is half-open: with a start of 120 and a duration of 30, times 120 through 149
     * select the fragment and 150 does not. Overlapping fragments can be selected together, and a
     * time outside every span deselects all of them.
     */
    public void setSelectedItem(int time) {
        for(int i = 0; i < list.size(); i++) {
            RecFragment recResult = list.get(i);
            if(time >= recResult.getStartTime() && time < (recResult.getStartTime() + recResult.getDuration())) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Changes the caller's map: each matched key is removed, so only the first list entry with
     * that cache key is updated, and the loop stops early once the map is empty. No notify call
     * follows, so rows already bound keep their old thumbnails until they are rebound.
     */
    public void updateRecListThumbnail(Map<String, String> thumbnailCacheList) {
        if (thumbnailCacheList == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (thumbnailCacheList.keySet().size() == 0) {
                break;
            }
            String cacheKey = list.get(i).getThumbnailCacheKey();
            if (thumbnailCacheList.containsKey(cacheKey)) {
                list.get(i).setThumbnail(thumbnailCacheList.get(cacheKey));
                thumbnailCacheList.remove(cacheKey);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
        final RecFragment item = list.get(position);
        holder.root.setTag(position);
        // Splits the start time with 3600 per hour and 60 per minute: 3725 gives h=1 and m=2,
        // shown as 01:02, and the leftover 5 is dropped.
        int h = item.getStartTime() / 3600;
        int m = item.getStartTime() / 60 % 60;
        // A duration of 45 shows as 45s; a duration of 75 becomes 1m15s.
        if(item.getDuration() < 60) {
            durStr = String.format("%ds", item.getDuration());
        } else {
            int min = item.getDuration() / 60;
            int sec = item.getDuration() % 60;
            durStr = String.format("%dm%ds", min, sec);
        }
        holder.tvSubTitle.setTextColor(titleNormalColor);
        holder.tvTitle.setTextColor(titleNormalColor);
        holder.tvSubTitle.setText(String.format("%02d:%02d", h, m) + " - " + durStr);
        holder.tvTitle.setText(item.getTitle());
        // Sizes the frame from the thumbnail view's current drawable plus 26 by 22 pixels, so
        // ivThumbnail must already hold a drawable, either from the layout or from an earlier
        // bind.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(holder.ivThumbnail.getDrawable().getIntrinsicWidth() + 26, holder.ivThumbnail.getDrawable().getIntrinsicHeight() + 22);
        holder.ivThumbnailFrame.setLayoutParams(params);
        holder.ivThumbnailFrame.setImageResource(item.isSelected() ? R.drawable.event_image_frame : R.drawable.event_image_frame_normal);
        if (TextUtils.isEmpty(item.getThumbnail())) {
            holder.ivThumbnail.setImageBitmap(defaultThumbnail);
        } else {
            DorbevoLoadImgTask defaultLoadImgTask = new DorbevoLoadImgTask(item.getThumbnailCacheKey(), item.getThumbnail(), THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT);
            defaultLoadImgTask.setNeedRadius(true);
            defaultLoadImgTask.setRadius(0);
            defaultLoadImgTask.setRadiusRatio(thumbnailHeightRatio);
            defaultLoadImgTask.setImageView(holder.ivThumbnail);
            DorbevoImageLoader.getInstance(ctx.getApplicationContext()).loadImageWithMask(defaultThumbnail, defaultLoadImgTask, null);
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                if (!CollectionUtil.isNotEmpty(list)) {
                    return;
                }
                if (!CollectionUtil.isIndexSafe(pos, list.size())) {
                    return;
                }
                // Tapping the row that is already selected does nothing, and the selection changes
                // only when a listener is set.
                if(getSelectItemPos() != pos) {
                    if(null != listener) {
                        // Selects by start time rather than by index, which also selects any other
                        // fragment whose span covers that start.
                        setSelectedItem((HorEventAdapter.this.list.get(pos) == null ? 0 : HorEventAdapter.this.list.get(pos).getStartTime()));
                        listener.onSelectEventItem(HorEventAdapter.this.list.get(pos), pos);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(ctx).inflate(layout, parent, false);
        return new EventViewHolder(view);
    }

    /**
     * Giving each position its own view type means RecyclerView only reuses a cell for that same
     * position, so onCreateViewHolder runs once per row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(OnSelectEventItemListener listener) {
        this.listener = listener;
    }

    public interface OnSelectEventItemListener {
        void onSelectEventItem(RecFragment item, int pos);
    }

    /**
     * Acts on the shared loader instance obtained from the application context rather than on
     * anything this adapter holds.
     */
    public void cancelLoadThumbnail() {
        DorbevoImageLoader.getInstance(ctx.getApplicationContext()).purgeExecutor();
    }
}
