/*
 * Shows power strip plug names in a RecyclerView and forwards row taps to an optional listener.
 * setData copies the given list into the adapter's own list and redraws every row.
 * onBindViewHolder shows each item's name or, for an unnamed item, a default from its switch code
 * without changing the item.
 */
package com.dorbevo.home.tuya.powerStrip.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.tuya.PowerStripName;

import java.util.ArrayList;
import java.util.List;

public class PowerStripNameListAdapter
    extends RecyclerView.Adapter<PowerStripNameListAdapter.HomeHomeListViewHolder> {

  private List<PowerStripName> items = new ArrayList<>();
  private PowerStripListListener listener;

  @Override
  public void onBindViewHolder(HomeHomeListViewHolder holder, int position) {
    final PowerStripName item = items.get(position);
    // A null or empty name takes the default branch, where getCode must not be null since equals
    // is called on it. Example: an empty name with code switch_usb1 shows USB.
    if (!TextUtils.isEmpty(item.getName())) {
      holder.tvName.setText(item.getName());
    }else {
      // Unnamed plugs show a default name derived from their switch code
      if (item.getCode().equals("switch_1")){
        holder.tvName.setText("plug1");
      }else if (item.getCode().equals("switch_2")){
        holder.tvName.setText("plug2");
      }else if (item.getCode().equals("switch_3")){
        holder.tvName.setText("plug3");
      }else if (item.getCode().equals("switch_4")){
        holder.tvName.setText("plug4");
      }else if (item.getCode().equals("switch_usb1")){
        holder.tvName.setText("USB");
      }else {
        // An unrecognised code shows an empty string, which also clears text left by a recycled
        // row.
        holder.tvName.setText("");
      }
    }
    // The listener receives the item itself, whose name stays empty when a default was only
    // displayed.
    holder.rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onItemClick(item);
        }
      }
    });
  }

  @Override
  public HomeHomeListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View itemView =
        LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_power_strip_name_list,
            viewGroup,
            false);
    HomeHomeListViewHolder holder = new HomeHomeListViewHolder(itemView);
    return holder;
  }

  /**
   * Clearing before adding means the adapter holds only the new items; addAll throws on a null
   * list.
   */
  public void setData(List<PowerStripName> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public void setListener(PowerStripListListener listener) {
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    // items is created with the adapter and only cleared or refilled, so it is never null here.
    return items.size();
  }

  public static class HomeHomeListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvHomeName)
    TextView tvName;

    View rootView;

    public HomeHomeListViewHolder(View itemView) {
      super(itemView);
      // Rows come from item_power_strip_name_list, which must contain tvHomeName for this bind to
      // succeed.
      ButterKnife.bind(this, itemView);
      this.rootView = itemView;
    }
  }

  public interface PowerStripListListener {
    void onItemClick(PowerStripName powerStripName);
  }
}
