/*
 * Shows a list of plug names in a RecyclerView and reports taps to an optional listener. setData
 * replaces the adapter's own copy of the list and redraws every row. onBindViewHolder picks the
 * text for each row, filling in a default name from the plug's switch code when the name is empty
 * and storing that default back into the item. Each bind attaches a new click listener capturing
 * the bound item.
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

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.tuya.PowerStripName;

import java.util.ArrayList;
import java.util.List;

public class PlugNameListAdapter
    extends RecyclerView.Adapter<PlugNameListAdapter.HomeHomeListViewHolder> {

  /**
   * Owned copy of the caller's list: setData copies into it, so later changes to the caller's list
   * do not reach the adapter until setData is called again.
   */
  private List<PowerStripName> items = new ArrayList<>();
  /**
   * May stay null; taps are then ignored.
   */
  private PowerStripListListener listener;

  @Override
  public void onBindViewHolder(HomeHomeListViewHolder holder, final int position) {
    final PowerStripName item = items.get(position);
    // Example: an item with an empty name and code switch_3 leaves the branch with name plug3 and
    // the item renamed to plug3.
    String name = "";
    // A null or empty name counts as unnamed, since TextUtils.isEmpty treats both alike; an
    // unnamed item must then have a non-null code, because equals is called on it.
    if (!TextUtils.isEmpty(item.getName())) {
      name = item.getName();
      holder.tvName.setText(name);
    }else {
      // Unnamed plugs get a default name derived from their switch code
      if (item.getCode().equals("switch_1")) {
        // The default is written back into the item, so later rebinds take the named branch and
        // the click listener receives the item with its name set. An unnamed item with any other
        // code shows an empty name.
        items.get(position).setName("plug1");
        name = "plug1";
        holder.tvName.setText(name);
      } else if (item.getCode().equals("switch_2")) {
        items.get(position).setName("plug2");
        name = "plug2";
        holder.tvName.setText(name);
      } else if (item.getCode().equals("switch_3")) {
        items.get(position).setName("plug3");
        name = "plug3";
        holder.tvName.setText(name);
      } else if (item.getCode().equals("switch_4")) {
        items.get(position).setName("plug4");
        name = "plug4";
        holder.tvName.setText(name);
      } else if (item.getCode().equals("switch_usb1")) {
        items.get(position).setName("USB");
        name = "USB";
        holder.tvName.setText(name);
      } else {
        // Setting the empty string still matters: it clears text left on a recycled holder.
        holder.tvName.setText(name);
      }
    }
    // A listener is set on every bind because a recycled holder otherwise keeps the previous row's
    // listener and item.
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
    // attachToRoot is false because RecyclerView adds the row itself; the parent is passed only
    // for layout params.
    View itemView =
        LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_power_strip_plug_list,
            viewGroup,
            false);
    HomeHomeListViewHolder holder = new HomeHomeListViewHolder(itemView);
    return holder;
  }

  /**
   * The list is cleared first so old rows are gone even when the new list is empty; addAll throws
   * on a null list.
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
    if (CollectionUtil.isEmpty(items)) {
      return 0;
    }
    return items.size();
  }

  public static class HomeHomeListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvHomeName)
    TextView tvName;

    View rootView;

    /**
     * ButterKnife.bind fills tvName from itemView; rootView is the whole row, so a tap anywhere on
     * it counts.
     */
    public HomeHomeListViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      this.rootView = itemView;
    }
  }

  /**
   * Receives the bound item, whose name may just have been filled in by onBindViewHolder.
   */
  public interface PowerStripListListener {
    void onItemClick(PowerStripName powerStripName);
  }
}
