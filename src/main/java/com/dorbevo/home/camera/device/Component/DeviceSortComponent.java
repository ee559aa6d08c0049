/*
 * Lets the user reorder the device sort list by dragging, then reads the resulting order back.
 * bindRecyclerView and bindAdapter must run before setup, which attaches an ItemTouchHelper to the
 * bound RecyclerView. Drags begin only through startDrag, because long-press drag is turned off.
 * Each move swaps rows directly in the adapter's data list, so getSortMap and getSortedItems read
 * the order as it stands after the drag.
 */
package com.dorbevo.home.camera.device.Component;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.home.bean.camera.ListDeviceItem;
import com.dorbevo.home.camera.device.adapter.DorbevoDeviceSortAdapter;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Drag-to-sort for the device sort list: a drag started by startDrag moves the row up or down in
 * the adapter's own list, and the order it leaves is read back as sort values (first row 1).
 */
public class DeviceSortComponent {
    private RecyclerView recyclerView;
    private DorbevoDeviceSortAdapter adapter;
    private ItemTouchHelper itemTouchHelper;

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void bindAdapter(DorbevoDeviceSortAdapter adapter) {
        this.adapter = adapter;
    }

    public void setup() {
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Vertical drag only. The swipe flags are 0, so onSwiped is never reached.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                // Called once for each row crossed. Dragging row 0 down to row 2 gives swap(0,1)
                // and then swap(1,2), leaving the dragged row at index 2 and the other two shifted
                // up.
                moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public void moveItem(int from, int to) {
        List data = adapter.getData();
        // getAdapterPosition returns -1 when a holder has no position. Out-of-range moves are
        // dropped rather than letting Collections.swap throw.
        if (from < 0 || to < 0 || from >= data.size() || to >= data.size()) {
            return;
        }
        Collections.swap(data, from, to);
        adapter.notifyItemMoved(from, to);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void startDrag(RecyclerView.ViewHolder holder) {
        // Does nothing until setup has created the helper.
        if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(holder);
        }
    }

    /**
     * Device id to its new sort value, in list order.
     */
    public Map<String, Integer> getSortMap() {
        Map<String, Integer> sortMap = new LinkedHashMap<>();
        List data = adapter.getData();
        // Rows without a device id are skipped but still count, so sort values can have gaps: [A,
        // no id, B] gives A=1, B=3. A repeated id keeps its first map position but takes the later
        // value.
        for (int i = 0; i < data.size(); i++) {
            ListDeviceItem item = (ListDeviceItem) data.get(i);
            if (item != null && !TextUtils.isEmpty(item.getDeviceId())) {
                sortMap.put(item.getDeviceId(), i + 1);
            }
        }
        return sortMap;
    }

    /**
     * Device id to the uuid of its bound camera, for the rows that have one.
     */
    public Map<String, String> getSortedItems() {
        Map<String, String> idMap = new LinkedHashMap<>();
        for (Object o : adapter.getData()) {
            ListDeviceItem item = (ListDeviceItem) o;
            // Only rows that have both an id and a bound camera are included; the LinkedHashMap
            // keeps them in list order.
            if (item != null && item.getBindDevice() != null && !TextUtils.isEmpty(item.getDeviceId())) {
                idMap.put(item.getDeviceId(), item.getBindDevice().getUuid());
            }
        }
        return idMap;
    }
}
