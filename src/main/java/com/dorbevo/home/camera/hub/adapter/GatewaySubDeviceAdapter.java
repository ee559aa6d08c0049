/*
 * Shows the sub-devices of a gateway as rows of a RecyclerView. setData replaces the backing list
 * and redraws it. onBindViewHolder reads each BindDevice to fill in the name, the link icon,
 * either the signal state or the offline overlay, and a preview image loaded through Glide. Taps
 * on the link icon, the row or the offline overlay go, with the row position and device, to the
 * single OnItemClickListener set by setOnItemClickListener. With no listener set, taps do nothing.
 */
package com.dorbevo.home.camera.hub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.activity.BasePlayerActivity;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.home.util.RoundedCornersTransformationUtil;
import com.dorbevo.network.base.bean.entity.BindDevice;

import java.util.ArrayList;
import java.util.List;

public class GatewaySubDeviceAdapter extends RecyclerView.Adapter<GatewaySubDeviceAdapter.HubViewHolder>{

    /**
     * Raw list whose items are cast to BindDevice on bind, so any other element type fails there
     * with ClassCastException.
     */
    private List devices = new ArrayList();
    private OnItemClickListener itemClickListener;

    @Override
    public HubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context from BaseApplication.mCtx rather than the parent's
        // context. attachToRoot is false because the RecyclerView adds the row itself.
        Context context = BaseApplication.mCtx;
        View view = LayoutInflater.from(context).inflate(R.layout.item_gateway_sub_device, parent, false);
        return new HubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HubViewHolder holder, final int position) {
            final BindDevice item = (BindDevice) devices.get(position);

            holder.tvName.setText(item.getName());

            // Only the value 1 counts as online; any other value, including 0, takes the offline
            // branch.
            boolean deviceOnline = 1 == item.getOnline();
            holder.ivLink.setImageResource(deviceOnline ? R.drawable.gateway_sub_link : R.drawable.gateway_sub_link_off);

            if(deviceOnline) {
                int wifiLevel = item.getWifi_level();
                // Both views are hidden when the level is outside -100..0. The final else branch
                // below therefore only sets images and text on views that are hidden.
                holder.wifiMark.setVisibility(isValidWifiLevel(wifiLevel) ? View.VISIBLE : View.GONE);
                holder.tvWifiLevel.setVisibility(isValidWifiLevel(wifiLevel) ? View.VISIBLE : View.GONE);
                // Bands: -49..0 is good, -70..-50 is fair, -100..-71 is weak. For example, -50 is
                // fair because the first band excludes it, and -71 is weak.
                if (wifiLevel <= 0 && wifiLevel > -50) {
                    holder.wifiMark.setImageResource(R.drawable.wifi_good);
                    holder.tvWifiLevel.setText(R.string.wifi_level_good);
                } else if (wifiLevel >= -70 && wifiLevel <= -50) {
                    holder.wifiMark.setImageResource(R.drawable.wifi_fair);
                    holder.tvWifiLevel.setText(R.string.wifi_level_fair);
                } else if (wifiLevel >= -100 && wifiLevel < -70){
                    holder.wifiMark.setImageResource(R.drawable.wifi_weak);
                    holder.tvWifiLevel.setText(R.string.wifi_level_weak);
                } else {
                    holder.wifiMark.setImageResource(R.drawable.wifi_weak);
                    holder.tvWifiLevel.setText(R.string.wifi_level_good);
                }
                // Rows are recycled, so the overlay must be hidden explicitly here in case an
                // offline device showed it earlier in this holder.
                holder.containerOffline.setVisibility(View.GONE);
            } else {
                holder.wifiMark.setVisibility(View.VISIBLE);
                holder.wifiMark.setImageResource(R.drawable.device_offline);
                holder.tvWifiLevel.setVisibility(View.VISIBLE);
                holder.tvWifiLevel.setText(R.string.offline);
                holder.containerOffline.setVisibility(View.VISIBLE);
                holder.containerOffline.setVisibility(View.VISIBLE);
                holder.roundedBackGround.setImageResource(R.color.device_off_bg);
                holder.roundedBackGround.setAlpha(1f);
                // The first lookup guards against a device with no info. A device with cloud
                // storage switched on gets the history hint, otherwise the unavailable text.
                boolean openCloudStorageSpace = DorbevoDeviceHelper.getDeviceInfo(item.getUuid()) != null && DorbevoDeviceHelper.getDeviceInfo(item.getUuid()).isOpenCloud();
                holder.tvOfflineTip.setText(openCloudStorageSpace ? R.string.home_video_history : R.string.camera_unavailable);
            }

            String strThumbnail = BasePlayerActivity.getDevicePreviewValue(item.getUuid());
            // DiskCacheStrategy.NONE means each bind loads the preview again. RGB_565 stores 2
            // bytes per pixel instead of 4 and has no alpha. The image is center-cropped, then
            // rounded with the LEFT corner type, and default_preview shows until loading finishes.
            Glide.with(BaseApplication.mCtx)
                    .load(strThumbnail)
                    .apply(new RequestOptions()
                            .dontTransform().transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformationUtil(20, 0, RoundedCornersTransformationUtil.CornerType.LEFT)))
                            .placeholder(R.drawable.default_preview)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.ivThumbnail);

        // Listeners capture the position and item of this bind. They are replaced on every bind,
        // so a recycled holder reports its newest item.
        holder.ivLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onLinkClick(position, item);
                }
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onContainerClick(position, item);
                }
            }
        });

        holder.containerOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onOfflineClick(position, item);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen. A null argument throws from addAll after the old items were already cleared.
     * notifyDataSetChanged then redraws every row.
     */
    public void setData(List list) {
        this.devices.clear();
        this.devices.addAll(list);
        notifyDataSetChanged();
    }

    private boolean isValidWifiLevel(int wifiLevel) {
        // Inclusive range: -100 and 0 are valid, while 1 and -101 are not.
        return wifiLevel <= 0 && wifiLevel >= -100;
    }

    public static class HubViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        public View container;
        @BindView(R.id.ivThumbnail)
        RoundedImageView ivThumbnail;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.wifiMark)
        ImageView wifiMark;
        @BindView(R.id.tvWifiLevel)
        TextView tvWifiLevel;
        @BindView(R.id.ivLink)
        ImageView ivLink;
        @BindView(R.id.containerOffline)
        ConstraintLayout containerOffline;
        @BindView(R.id.roundedBackGround)
        RoundedImageView roundedBackGround;
        @BindView(R.id.tvOfflineTip)
        TextView tvOfflineTip;

        public HubViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields above from this row's view.
            ButterKnife.bind(this,itemView);
        }

    }

    /**
     * Receives row taps. The three methods correspond to the ivLink, container and
     * containerOffline views respectively.
     */
    public interface OnItemClickListener {
        void onLinkClick(int position, BindDevice camera);
        void onContainerClick(int position, BindDevice camera);
        void onOfflineClick(int position, BindDevice camera);

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
