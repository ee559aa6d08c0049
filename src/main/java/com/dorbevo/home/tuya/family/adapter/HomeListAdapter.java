/*
 * Shows the user's homes as rows, followed by one extra row that offers adding a home. setData
 * copies the given list and appends an empty HomeBean, and onBindViewHolder treats the final
 * position as that add row. Clicks on a home row pass its HomeBean to the listener, while the add
 * row passes null. The listener is read at click time, so it may be set before or after the data.
 */
package com.dorbevo.home.tuya.family.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.HomeHomeListViewHolder> {

    private HomeListListener listener;
    private List<HomeBean> homes = new ArrayList<>();

    @Override
    public void onBindViewHolder(HomeHomeListViewHolder holder, int position) {

        // Only the final entry fails this test, so with two homes the list holds three entries:
        // positions 0 and 1 show the homes in theme text colour, and position 2 shows the add
        // label in theme blue.
        if (position < homes.size() - 1) {
            HomeBean worldWideCity = homes.get(position);
            holder.tvHomeName.setText(worldWideCity.getName());
            holder.tvHomeName.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_text));
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // worldWideCity is captured per bind, so a recycled holder reports the home it
                    // currently shows.
                    if (listener != null) listener.onHomeClick(worldWideCity);
                }
            });
        } else {
            holder.tvHomeName.setText(BaseApplication.mCtx.getResources().getString(R.string.dorbevo_add));
            holder.tvHomeName.setTextColor(BaseApplication.mCtx.getResources().getColor(R.color.theme_blue));
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null tells the listener the add row was tapped, not a home.
                    if (listener != null) listener.onHomeClick(null);
                }
            });
        }
    }

    @Override
    public HomeHomeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_home_list, parent, false);
        return new HomeHomeListViewHolder(view);
    }

    /**
     * The passed list must not be null, since its size is logged and then all its entries are
     * copied into the adapter's own list.
     */
    public void setData(List<HomeBean> homes) {
        DorbevoLog.debugCaller("--->> setData homes " + homes.size());
        this.homes.clear();
        this.homes.addAll(homes);
        // trailing empty entry is shown as the "add" item
        this.homes.add(new HomeBean());
        notifyDataSetChanged();
    }

    public void setListener(HomeListListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Before any setData the list is empty and nothing is shown; afterwards there is at least
        // the add row.
        return CollectionUtil.isEmpty(homes) ? 0 : homes.size();
    }

    public interface HomeListListener {
        void onHomeClick(HomeBean homeBean);
    }

    public static class HomeHomeListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvHomeName)
        TextView tvHomeName;

        View rootView;

        public HomeHomeListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row view is kept as the click target for the row.
            rootView = itemView;
        }
    }
}
