// Stand-in for the Tuya SDK (not served here): a list adapter over an array of items, with item taps and long presses.
package com.tuya.smart.uispecs.component.recyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseArrayAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** Told of a tapped item. */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);
    }

    /** Told of a long-pressed item. */
    public interface OnItemLongClickListener {
        void onItemLongClick(BaseArrayAdapter<?, ?> adapter, View view, int position);
    }

    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected final int mResource;
    protected List<T> mData;
    protected OnItemClickListener<T> mItemClickListener;
    protected OnItemLongClickListener mItemLongClickListener;

    public BaseArrayAdapter(Context context, int resource, List<T> data) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mResource = resource;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        this.mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
