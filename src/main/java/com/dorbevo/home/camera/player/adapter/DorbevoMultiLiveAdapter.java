/*
 * Shows each bound camera device as a row with a live player, a preview cover, a battery icon, a
 * play button and a name, and starts or stops its stream as the row enters or leaves the window.
 * onBindViewHolder sets the row's look from its ListDeviceItem. Attach and detach then call the
 * holder's startLive or stopLive with the item at the holder's current binding position. The
 * player listener reaches a player only at bind time, so one set later affects only rows bound
 * afterward.
 */
package com.dorbevo.home.camera.player.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BasePlayerActivity;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.common.helper.camera.IpcControlHelper;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.listener.OnPlayerListener;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class DorbevoMultiLiveAdapter extends RecyclerView.Adapter<DorbevoMultiLiveAdapter.LiveDeviceViewHolder> {
    private Activity activity;
    private final String tag = DorbevoMultiLiveAdapter.class.getSimpleName();
    private List devices = new ArrayList();
    private List pendingDevices = new ArrayList();
    /**
     * Null by default; read in onBindViewHolder and handed to each row's player.
     */
    private OnPlayerListener playerListener = null;
    private OnVideoPlayerListener videoPlayerListener;

    public DorbevoMultiLiveAdapter(Activity activity, List devices) {
        this.activity = activity;
        this.devices = devices;
    }

    /**
     * Leaves devices as an empty list, so the adapter reports zero items, and activity stays null.
     */
    public DorbevoMultiLiveAdapter() {
    }

    public void setOnVideoPlayerListener(OnVideoPlayerListener listener) {
        this.videoPlayerListener = listener;
    }

    @NonNull
    @Override
    public LiveDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from BaseApplication.mCtx rather than the parent's context; passing parent with
        // attachToRoot false gives the row its layout params while RecyclerView adds it itself.
        View v = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_dorbevo_multi_live, parent, false);
        LiveDeviceViewHolder vh = new LiveDeviceViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull LiveDeviceViewHolder holder, int position) {
        ListDeviceItem item = (ListDeviceItem) devices.get(position);
        // A null item or one without a BindDevice returns early, so a recycled row keeps whatever
        // its previous binding set.
        if (item == null || item.getBindDevice() == null) {
            return;
        }

        BindDevice deviceInfo = item.getBindDevice();
        // The player's aspect ratio follows the device type: types that isIpc300Type accepts get
        // 4:3, all others 16:9.
        boolean support300 = DorbevoDeviceHelper.isIpc300Type(deviceInfo.getType());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.player.getLayoutParams();
        if (support300) {
            params.dimensionRatio = "4:3";
        } else {
            params.dimensionRatio = "16:9";
        }
        holder.player.setPlayerListener(playerListener);
        holder.player.setTag(deviceInfo.getUuid());
        holder.root.setTag(position);
        BindDevice newDevice = item.getBindDevice();
        // isNewBDevice uses isIpc300Or500Cam, a different check from the one used for the ratio.
        // Only these devices show the battery icon and the play button; otherwise the battery icon
        // is INVISIBLE and keeps its space, while the play button is GONE.
        boolean isNewBDevice = newDevice != null && DorbevoDeviceHelper.isIpc300Or500Cam(item.getBindDevice().getType());
        holder.ivBattery.setVisibility(isNewBDevice ? View.VISIBLE : View.INVISIBLE);
        holder.ivPlay.setVisibility(isNewBDevice ? View.VISIBLE : View.GONE);
        holder.tvName.setText(item.getBindDevice().getName());
        // The cover is the stored preview value for the uuid. It is center-cropped with 1dp
        // rounded corners, decoded as RGB_565 and cross-faded in, and it skips Glide's disk cache.
        String url = BasePlayerActivity.getDevicePreviewValue(item.getBindDevice().getUuid());
        Glide.with(BaseApplication.mCtx)
                .load(url)
                .apply(new RequestOptions()
                        .dontTransform()
                        .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(BaseApplication.mCtx, 1.0F))))
                        .placeholder(R.drawable.default_preview)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.ivCover);
        if (isNewBDevice && item.getBindDevice() != null) {
            // batterPercent is only logged; for example, a level of 3550 gives (3550 - 2800) /
            // 1500 = 0.5. The icon comes from getBatteryIcon with the raw level and whether online
            // equals 1.
            float batterPercent = (item.getBindDevice().getBattery_level() - 2800) / 1500f;
            DorbevoLog.debugCaller("-->> batterPercent " + batterPercent);
            boolean isOnLine = item.getBindDevice().getOnline() == 1;
            holder.ivBattery.setImageResource(DorbevoDeviceHelper.getBatteryIcon(item.getBindDevice().getBattery_level(), isOnLine));
        }

        // The position and item are re-read from the holder's current binding position on click.
        holder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A holder that is no longer bound reports NO_POSITION (-1), which the range check
                // rejects.
                int pos = holder.getBindingAdapterPosition();
                if (videoPlayerListener != null && pos >= 0 && pos < devices.size()) {
                    videoPlayerListener.onPlayClick(holder, pos, (ListDeviceItem) devices.get(pos));
                }
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull LiveDeviceViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Streaming is skipped when the holder has no valid position or the item lacks a device,
        // so such a row never starts a player.
        if (devices == null || holder.getBindingAdapterPosition() >= devices.size() || holder.getBindingAdapterPosition() < 0) {
            return;
        }
        ListDeviceItem deviceItem = (ListDeviceItem) devices.get(holder.getBindingAdapterPosition());
        if (deviceItem == null || deviceItem.getBindDevice() == null) {
            return;
        }
        // Streams start on attach rather than on bind, so only rows that have reached the window
        // play.
        holder.startLive(deviceItem.getBindDevice());
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull LiveDeviceViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // This is the same bounds check as on attach. A holder that fails it only has its player
        // stopped.
        if (devices == null || holder.getBindingAdapterPosition() >= devices.size() || holder.getBindingAdapterPosition() < 0) {
            holder.player.stop();
            return;
        }
        ListDeviceItem deviceItem = (ListDeviceItem) devices.get(holder.getBindingAdapterPosition());
        // For a null item or one without a BindDevice, the method returns without calling
        // stopLive.
        if (deviceItem == null || deviceItem.getBindDevice() == null) {
            return;
        }
        // stopLive also hides the player and restores the cover, so a detached row holds a still
        // image.
        holder.stopLive(deviceItem.getBindDevice());
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    public void setPlayerListener(OnPlayerListener listener) {
        playerListener = listener;
    }

    /**
     * Holds one row's views, filled by the generated ViewBinding, and runs the start and stop
     * sequence for its player; containerView is the row's whole item view.
     */
    public static class LiveDeviceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        ConstraintLayout root;
        @BindView(R.id.player)
        public DorbevoMediaPlayer player;
        @BindView(R.id.ivMantle)
        public ImageView flCover;
        @BindView(R.id.ivCover)
        public ImageView ivCover;
        @BindView(R.id.ivBattery)
        ImageView ivBattery;
        @BindView(R.id.ivPlay)
        public ImageView ivPlay;
        @BindView(R.id.tvName)
        TextView tvName;
        View containerView;

        public LiveDeviceViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            this.containerView = itemView;
        }

        /**
         * Makes the same Glide request as onBindViewHolder: the preview value for the uuid,
         * center-crop with 1dp rounded corners, RGB_565, no disk cache and a cross-fade.
         */
        private void loadCover(String uuid, ImageView imageView) {
            String url = BasePlayerActivity.getDevicePreviewValue(uuid);
            Glide.with(BaseApplication.mCtx)
                    .load(url)
                    .apply(new RequestOptions()
                            .dontTransform()
                            .transform(new MultiTransformation(new CenterCrop(),
                                    new RoundedCorners(DisplayUtil.dpToPx(BaseApplication.mCtx, 1.0F))))
                            .placeholder(R.drawable.default_preview)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }

        public void startLive(BindDevice deviceInfo) {
            IpcType type = IpcType.getIpcType(deviceInfo.getType());
            // Devices that isIpc300Or500Cam accepts keep the cover, mantle and play button visible
            // over the player; for others all three are hidden, so the live picture shows
            // directly.
            boolean support300 = DorbevoDeviceHelper.isIpc300Or500Cam(deviceInfo.getType());
            if (support300) {
                loadCover(deviceInfo.getUuid(), ivCover);
                ivPlay.setVisibility(View.VISIBLE);
                ivCover.setVisibility(View.VISIBLE);
                flCover.setVisibility(View.VISIBLE);
            } else {
                ivPlay.setVisibility(View.GONE);
                ivCover.setVisibility(View.GONE);
                flCover.setVisibility(View.GONE);
            }
            player.setVisibility(View.VISIBLE);
            // The decode type is the model code for the device's IpcType, and the play index is
            // the device's child index under its parent uuid; both go to startDorbevoLive along
            // with a fixed 0.
            int decodeType = IpcControlHelper.INSTANCE.getModelCode(type);
            int playIndex = DorbevoDeviceHelper.getChildIndex(deviceInfo.getUuid(), deviceInfo.getPuuid());
            player.startDorbevoLive(deviceInfo.getUuid(), playIndex, decodeType, 0, new OnActionResultListener() {
                // The result code is only logged, so a failed start leaves the views as set above.
                @Override
                public void onResult(int resultCode) {
                    DorbevoLog.debugCaller("-->> debug startDorbevoLive code " + resultCode + " deviceId " + deviceInfo.getUuid() + " playIndex " + playIndex);
                }
            });
        }

        public void stopLive(BindDevice deviceInfo) {
            // Stops the stream before hiding the player, then reloads the cover from the current
            // preview value.
            player.stop();
            player.setVisibility(View.INVISIBLE);
            ivCover.setVisibility(View.VISIBLE);
            flCover.setVisibility(View.VISIBLE);
            loadCover(deviceInfo.getUuid(), ivCover);
        }
    }

    /**
     * Receives play-button clicks along with the clicked holder, its current position and the item
     * at that position.
     */
    public interface OnVideoPlayerListener {
        void onPlayClick(LiveDeviceViewHolder holder, int pos, ListDeviceItem deviceInfo);
    }

    /**
     * Each id is compared case-insensitively with item uuids. A match is removed from devices and
     * reported with notifyItemRemoved at its index, so RecyclerView animates it out. When
     * CollectionUtil reports the id list empty, nothing changes.
     */
    public void removeDevices(List<String> removeIds) {
        if (CollectionUtil.isEmpty(removeIds)) {
            return;
        }
        DorbevoLog.debugCaller("--->>> begin notifyItemRemoved size " + devices.size());
        for(String removeId : removeIds) {
            // The size is read again on every pass, so the loop bound shrinks as items are
            // removed.
            for (int i = 0; i < CollectionUtil.safeFor(devices).size(); i++) {
                List temp = devices;
                ListDeviceItem item = (ListDeviceItem) temp.get(i);
                if (!removeId.equalsIgnoreCase(item.getBindDevice().getUuid())) {
                    continue;
                }
                DorbevoLog.errorCaller("--->>> notifyItemRemoved deviceId " + removeId + " position " + i);
                devices.remove(i);
                notifyItemRemoved(i);
            }
        }
        DorbevoLog.debugCaller("--->>> end notifyItemRemoved size " + devices.size());
    }
}
