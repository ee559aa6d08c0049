/*
 * Shows each device in a draggable sort list as a rounded preview image, or as its name on a round
 * background when no preview URL is stored. Taps on a row's operate icon are reported to a
 * listener together with the item's current position.
 */
package com.dorbevo.home.camera.setting.ipc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.R;
import com.dorbevo.home.base.activity.BasePlayerActivity;
import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.util.ImageLoaderUtil;

import java.util.List;

public class LiveAddSortAdapter extends BaseQuickAdapter<ListDeviceItem, BaseViewHolder> implements DraggableModule {
  private IRemoveItemListener removeListener;

  @Override
  protected void convert(BaseViewHolder holder, ListDeviceItem item) {
    TextView tvName = (TextView) holder.getView(R.id.tvName);
    RoundedImageView ivPreview = (RoundedImageView) holder.getView(R.id.ivPreview);
    RoundedImageView vRoundBg = (RoundedImageView) holder.getView(R.id.vRoundBg);
    ImageView ivOperate = (ImageView) holder.getView(R.id.ivOperate);

    tvName.setText(item.getName());

    String url = BasePlayerActivity.getDevicePreviewValue(item.getDeviceId());
    // The name and the round background show only when the preview URL is empty; the image load
    // still runs with that URL and a corner radius of 10.
    tvName.setVisibility(TextUtils.isEmpty(url) ? View.VISIBLE : View.INVISIBLE);
    vRoundBg.setVisibility(!TextUtils.isEmpty(url) ? View.INVISIBLE : View.VISIBLE);
    ImageLoaderUtil.loadRoundedImage(getContext(), url, ivPreview, 10);

    ivOperate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(removeListener != null) {
          // The listener and the index are both read at click time. The index therefore reflects
          // any reordering or removal since the row was bound, and it is -1 if the item is no
          // longer in the data.
          int index = getData().indexOf(item);
          removeListener.onRemove(item, index);
        }
      }
    });
  }

  public void setRemoveListener(IRemoveItemListener listener) {
    removeListener = listener;
  }

  public interface IRemoveItemListener {
    void onRemove(ListDeviceItem device, int index);
  }

  public LiveAddSortAdapter(int layoutResId, List<ListDeviceItem> data) {
    super(R.layout.item_multi_live_sort, data);
  }
}
