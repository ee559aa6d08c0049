/*
 * Binds each ListDeviceItem to a fixed row layout that shows its name, a rounded preview image and
 * an add icon. Taps on that icon go to an optional listener, together with the item's current
 * position in the adapter data. The preview URL is fetched by device id on every bind, and the
 * name and round background stay visible only while that URL is empty.
 */
package com.dorbevo.home.camera.setting.ipc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BasePlayerActivity;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.util.ImageLoaderUtil;

import java.util.List;

public class LiveRemoveSortAdapter extends BaseQuickAdapter<ListDeviceItem, BaseViewHolder> {

    /**
     * Optional; while it is null, taps on the add icon do nothing.
     */
    private IAddItemListener addItemListener;
    public void setAddItemListener(IAddItemListener addItemListener) {
        this.addItemListener = addItemListener;
    }

    /**
     * The row layout is always item_multi_live_sort; layoutResId is not passed on.
     */
    public LiveRemoveSortAdapter(int layoutResId, List<ListDeviceItem> data) {
        super(R.layout.item_multi_live_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListDeviceItem item) {
        TextView tvName = helper.getView(R.id.tvName);
        RoundedImageView ivPreview = helper.getView(R.id.ivPreview);
        ImageView vRoundBg = (RoundedImageView) helper.getView(R.id.vRoundBg);
        ImageView ivOperate = helper.getView(R.id.ivOperate);

        tvName.setText(item.getName());
        ivOperate.setImageResource(R.drawable.dorbevo_live_sort_add);

        String previewUrl = BasePlayerActivity.getDevicePreviewValue(item.getDeviceId());
        // Name and background are only shown while there is no preview image
        tvName.setVisibility(TextUtils.isEmpty(previewUrl) ? View.VISIBLE : View.INVISIBLE);
        vRoundBg.setVisibility(TextUtils.isEmpty(previewUrl) ? View.VISIBLE : View.INVISIBLE);
        ImageLoaderUtil.loadRoundedImage(getContext(), previewUrl, ivPreview, 10);
        ivOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(addItemListener != null) {
                    // The position is looked up at tap time, so it follows removals made since
                    // binding; indexOf returns the first equal item, or -1 if the item is no
                    // longer in the list.
                    int index = getData().indexOf(item);
                    addItemListener.onAddItemClick(item, index);
                }
            }
        });
    }

    public interface IAddItemListener {
        void onAddItemClick(ListDeviceItem item, int index);
    }
}
