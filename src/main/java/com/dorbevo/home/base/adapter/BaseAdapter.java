/*
 * Holds a replaceable item list and an optional extra value for RecyclerView subclasses. setData()
 * swaps the contents and refreshes the rows, and release() drops both; a later setData() builds a
 * new list.
 */
package com.dorbevo.home.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Base RecyclerView adapter with a typed item list and one optional extra object.
 */
public class BaseAdapter<T, L, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<T> items = new ArrayList<>();
    public L extra;

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

    }

    @Override
    public int getItemCount() {
        // items is null after release(), so the count goes through CollectionUtil.safeFor.
        return CollectionUtil.safeFor(items).size();
    }

    public void release() {
        if (items != null) {
            items.clear();
            items = null;
        }
        if (extra != null) {
            extra = null;
        }
    }

    public void setData(List<T> data) {
        if(items == null) {
            items = new ArrayList<T>();
        }
        // Elements are copied into the adapter's own list, so later adds or removes on data do not
        // reach it; notifyDataSetChanged then rebinds every row.
        items.clear();
        items.addAll(CollectionUtil.safeFor(data));
        notifyDataSetChanged();
    }

    public View inflateItemView(int id, ViewGroup parent) {
        // Inflated with the application context and attachToRoot false, so parent only supplies
        // the layout params.
        return LayoutInflater.from(BaseApplication.mCtx).inflate(id, parent, false);
    }

    public void setExtra(L extra) {
        this.extra = extra;
    }

    public List getData() {
        return items;
    }

}
