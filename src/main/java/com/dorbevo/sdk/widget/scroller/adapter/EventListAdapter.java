/*
 * Lists recorded fragments as rows showing a thumbnail, title, start time, duration and a download
 * control, and highlights the rows that match a given playback time. setDates loads the rows and
 * always appends one placeholder that binds as an invisible row, so after setDates the list has at
 * least one item. setSelectedItem highlights rows by time, while setDownloadItem and the download
 * button drive the download icon. updateRecListThumbnail fills in thumbnail strings, which the
 * image loader fetches when rows bind. Row taps and download taps are reported through
 * OnSelectEventListListener.
 */
package com.dorbevo.sdk.widget.scroller.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.sdk.DorbevoImageLoader;
import com.dorbevo.sdk.cach.bean.DorbevoLoadImgTask;
import com.dorbevo.sdk.widget.helper.DownloadRoundProgress;
import com.dorbevo.sdk.widget.scroller.bean.RecFragment;
import com.victure.dorbevo_widget.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.EventListViewHolder> {
    private List<RecFragment> mRecList = new ArrayList<>();
    private Context mCtx;
    private int mCameraBgColor;
    private int mSelectedBgColor;
    private Bitmap mDefaultThumbnailBitmap;
    private String mTimeStr;
    private String mDurStr;
    private OnSelectEventListListener listener;
    /**
     * Passed as the width and height of every thumbnail load task, both in loadThumbnail and in
     * onBindViewHolder.
     */
    private static int THUMBNAIL_WIDTH = 385;
    private static int THUMBNAIL_HEIGHT = 216;

    public EventListAdapter(Context ctx, int cameraBgColor, int selectedBgColor, Bitmap defaultThumbnailBitmap) {
        mCtx = ctx;
        mCameraBgColor = cameraBgColor;
        mSelectedBgColor = selectedBgColor;
        mDefaultThumbnailBitmap = defaultThumbnailBitmap;
    }

    public void clearEventList() {
        mRecList.clear();
        notifyDataSetChanged();
    }

    public RecFragment getItem(int pos) {
        if (pos >= 0 && pos < mRecList.size()) {
            return mRecList.get(pos);
        } else {
            return null;
        }
    }

    public int getSelectItemPos() {
        for (int i = 0; i < mRecList.size(); i++) {
            if (mRecList.get(i).isSelected()) {
                return i;
            }
        }
        // -1 means no row is selected. The row click handler compares its position against this
        // value.
        return -1;
    }

    /**
     * @param thumbnailView
     * @param pos
     * @return false when the item at pos has no thumbnail, true otherwise
     */
    public boolean loadThumbnail(final ImageView thumbnailView, final int pos) {
        // A pos at or past the end skips loading but still returns true. Only a present row with
        // an empty thumbnail returns false.
        if (pos < mRecList.size()) {
            final RecFragment eventItem = mRecList.get(pos);
            if (TextUtils.isEmpty(eventItem.getThumbnail())) {
                return false;
            }
            // Uses the same load settings as onBindViewHolder, with the default bitmap passed to
            // the loader together with the task.
            DorbevoLoadImgTask build = new DorbevoLoadImgTask(eventItem.getThumbnailCacheKey(), eventItem.getThumbnail(),
                    THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT);
            build.setNeedRadius(true);
            build.setRadius(0);
            build.setRadiusRatio(0f);
            build.setImageView(thumbnailView);
            DorbevoImageLoader.getInstance(mCtx.getApplicationContext()).loadImageWithMask(mDefaultThumbnailBitmap, build, null);
        }
        return true;
    }

    public void setDates(List<RecFragment> list, boolean isCloudPlayback) {
        mRecList.clear();
        if (list != null && list.size() > 0) {
            mRecList.addAll(list);
        }
        // trailing placeholder item, shown invisible
        RecFragment eventItem = new RecFragment(0,0,"","",false,true);
        // Added even when list is null or empty, so the adapter then holds only the placeholder.
        // onBindViewHolder hides the last position for this reason.
        mRecList.add(eventItem);
        // The cloud flag is applied to the placeholder as well as to the caller's objects, since
        // the list holds the same references.
        for (int i = 0; i < mRecList.size(); i++) {
            mRecList.get(i).setCloudPlayback(isCloudPlayback);
        }
        notifyDataSetChanged();
    }

    public void setDownloadItem(RecFragment eventItem, int pos) {
        Log.e("TAG", " setDownloadItem eventItem " + eventItem.toString());
        for (int i = 0; i < mRecList.size(); i++) {
            // Matching is by start time, so every row with the same start as eventItem is marked
            // downloaded. Only those rows are rebound.
            if (eventItem.getStartTime() == mRecList.get(i).getStartTime()) {
                mRecList.get(i).setDownload(true);
                mRecList.get(i).setClickDown(true);
                Log.e("TAG", " setDownloadItem true position " + i + " eventItem " + eventItem.toString());
                notifyItemChanged(i);
            }
        }
    }

    public void setSelectedItem(int currentTime) {
        for (int i = 0; i < mRecList.size(); i++) {
            RecFragment eventItem = mRecList.get(i);
            // A row is selected while currentTime is inside its half-open span. With start 3600
            // and duration 30, times 3600 to 3629 select it and 3630 does not. Overlapping rows
            // can all be selected at once.
            if (((currentTime >= eventItem.getStartTime())
                    && (currentTime < eventItem.getStartTime() + eventItem.getDuration()))) {
                mRecList.get(i).setSelected(true);
            } else {
                mRecList.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public void updateRecListThumbnail(Map<String, String> thumbnailTextMap) {
        if (thumbnailTextMap == null) {
            return;
        }
        for (int i = 0; i < mRecList.size(); i++) {
            // Stops once the map is empty, because each matched key is removed from the caller's
            // map as it is used. For that reason, only the first row with a given cache key is
            // updated.
            if (thumbnailTextMap.keySet().size() == 0) {
                return;
            }
            String cacheKey = mRecList.get(i).getThumbnailCacheKey();
            if (thumbnailTextMap.containsKey(cacheKey)) {
                mRecList.get(i).setThumbnail(thumbnailTextMap.get(cacheKey));
                thumbnailTextMap.remove(cacheKey);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final EventListViewHolder holder, int position) {
        final RecFragment eventItem = mRecList.get(position);
        holder.root.setTag(position);
        // The last position is the placeholder added by setDates. It is hidden but still takes up
        // space.
        if (position == mRecList.size() - 1) {
            holder.root.setVisibility(View.INVISIBLE);
        } else {
            holder.root.setVisibility(View.VISIBLE);
        }
        // Start time is treated as seconds: 3725 gives hour 1 and minute 2, shown as 01:02.
        int hour = eventItem.getStartTime() / 3600;
        int min = (eventItem.getStartTime() / 60) % 60;
        mTimeStr = String.format("%02d:%02d", hour, min);
        if (eventItem.getDuration() < 60) {
            mDurStr = String.format("%ds", eventItem.getDuration());
        } else {
            // Here hour holds whole minutes and min holds the leftover seconds. A duration of 125
            // shows as 2m5s, while 45 shows as 45s.
            hour = eventItem.getDuration() / 60;
            min = eventItem.getDuration() % 60;
            mDurStr = String.format("%dm%ds", hour, min);
        }

        holder.root.setBackgroundColor(eventItem.isSelected() ? mSelectedBgColor : mCameraBgColor);
        // There are four download states. Non-cloud rows hide both views, and downloaded rows show
        // the finished icon. Rows with zero progress show the download icon, and any other
        // progress shows the progress view instead.
        if (eventItem.isCloudPlayback() == false) {
            holder.eventLoad.setVisibility(View.INVISIBLE);
            holder.eventLoadProgress.setVisibility(View.INVISIBLE);
        } else if (eventItem.isDownload()) {
            holder.eventLoad.setVisibility(View.VISIBLE);
            holder.eventLoadProgress.setVisibility(View.GONE);
            holder.eventLoad.setImageResource(R.drawable.download_finish);
        } else if (eventItem.getCurrentProgress() == 0) {
            holder.eventLoad.setVisibility(View.VISIBLE);
            holder.eventLoadProgress.setVisibility(View.GONE);
            holder.eventLoad.setImageResource(R.drawable.playback_event_download);
        } else {
            holder.eventLoad.setVisibility(View.GONE);
            holder.eventLoadProgress.setVisibility(View.VISIBLE);
        }
        holder.eventName.setText(eventItem.getTitle());
        holder.eventStartTime.setText(mTimeStr);
        holder.eventDuration.setText(mDurStr);
        // The separator is hidden on the placeholder and on the last real row above it.
        if (position == mRecList.size() - 1 || position == mRecList.size() - 2) {
            holder.paintLineView.setVisibility(View.INVISIBLE);
        } else {
            holder.paintLineView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(eventItem.getThumbnail())) {
            holder.eventThumbnail.setImageBitmap(mDefaultThumbnailBitmap);
        } else {
            DorbevoLoadImgTask build = new DorbevoLoadImgTask(eventItem.getThumbnailCacheKey(), eventItem.getThumbnail(),
                    THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT);
            build.setNeedRadius(true);
            build.setRadius(0);
            build.setRadiusRatio(0f);
            build.setImageView(holder.eventThumbnail);
            DorbevoImageLoader.getInstance(mCtx.getApplicationContext()).loadImageWithMask(mDefaultThumbnailBitmap, build, null);
        }

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int)v.getTag();
                if (CollectionUtil.isNotEmpty(mRecList) && CollectionUtil.isIndexSafe(pos, mRecList.size())) {
                    // Tapping the row that is already selected does nothing. Without a listener,
                    // the selection is not changed either.
                    if (getSelectItemPos() != pos) {
                        if (listener != null) {
                            // Selection goes through setSelectedItem with the row's start time, so
                            // any rows overlapping that moment are highlighted too. This happens
                            // before the listener learns of the tap.
                            setSelectedItem(mRecList.get(pos) == null ? 0 : mRecList.get(pos).getStartTime());
                            listener.onSelectEventItem(mRecList.get(pos), pos);
                        }
                    }
                }
            }
        });
        holder.eventLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position stored on the row's root by the latest bind.
                int position = (int)holder.root.getTag();
                if (!CollectionUtil.isNotEmpty(mRecList) || !CollectionUtil.isIndexSafe(position, mRecList.size())) {
                    return;
                }
                RecFragment info = mRecList.get(position);
                // Taps are ignored once the row is downloaded, has download progress, or was
                // already tapped.
                if (info.isDownload() || info.getCurrentProgress() != 0 || info.isClickDown() == true) {
                    return;
                }
                // clickDown is set before the callback, so any later tap on this row is ignored.
                mRecList.get(position).setClickDown(true);
                listener.onClickDownLoad(mRecList.get(position), position, true);
            }
        });
    }

    @NonNull
    @Override
    public EventListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Always inflates event_list_item whatever the viewType. The per-position view types only
        // stop holders from being reused at other positions.
        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.event_list_item, parent, false);
        return new EventListViewHolder(itemView);
    }

    /**
     * Calls purgeExecutor on the shared loader instance obtained with the application context.
     */
    public void cancelLoadThumbnail() {
        DorbevoImageLoader.getInstance(mCtx.getApplicationContext()).purgeExecutor();
    }

    @Override
    public int getItemCount() {
        return mRecList == null ? 0 : mRecList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setEventListListener(OnSelectEventListListener listener) {
        this.listener = listener;
    }

    static class EventListViewHolder extends RecyclerView.ViewHolder {
        View root;
        ImageView eventThumbnail;
        ImageView eventLoad;
        DownloadRoundProgress eventLoadProgress;
        TextView eventName;
        TextView eventStartTime;
        TextView eventDuration;
        View paintLineView;

        public EventListViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            eventThumbnail = root.findViewById(R.id.eventThumbnail);
            eventLoad = root.findViewById(R.id.eventLoad);
            eventLoadProgress = root.findViewById(R.id.eventLoadProgress);
            eventName = root.findViewById(R.id.eventName);
            eventStartTime = root.findViewById(R.id.eventStartTime);
            eventDuration = root.findViewById(R.id.eventDuration);
            paintLineView = root.findViewById(R.id.paintLine);
        }
    }

    public interface OnSelectEventListListener {
        void onSelectEventItem(RecFragment info, int pos);
        void onClickDownLoad(RecFragment info, int pos, boolean isDownClick);
    }
}
