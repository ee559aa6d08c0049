/*
 * Shows TwoAuthDevice entries as rows of names in a RecyclerView and forwards taps on a row to a
 * listener. setData replaces the adapter's own copy of the list and redraws everything.
 * onBindViewHolder picks each row's label and attaches a click handler that hands that row's
 * device to whatever listener is set when the tap happens.
 */
package com.dorbevo.home.account.adapter;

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
import com.dorbevo.network.base.bean.entity.TwoAuthDevice;

import java.util.ArrayList;
import java.util.List;

public class TwoAuthDeviceAdapter extends RecyclerView.Adapter<TwoAuthDeviceAdapter.TwoAuthViewHolder> {
    private List<TwoAuthDevice> devices = new ArrayList<>();
    private DeviceSelecterListener listener;

    @Override
    public void onBindViewHolder(TwoAuthViewHolder holder, int position) {
        final TwoAuthDevice device = devices.get(position);
        // Falls back to the brand when the name is null or empty, so a device with name "" and
        // brand "B" shows "B"; the brand itself is not checked.
        holder.tvName.setText(TextUtils.isEmpty(device.getPhone_name()) ? device.getPhone_brand() : device.getPhone_name());
        // The click handler is replaced on every bind, so a recycled row reports the device at its
        // current position, not an earlier one.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read at click time, not bind time, so calling setListener after the
                // rows are bound still takes effect; taps before any listener is set are dropped.
                if (null != listener) {
                    listener.onDeviceSelected(device);
                }
            }
        });
    }

    @Override
    public TwoAuthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // RecyclerView to attach the view itself.
        return new TwoAuthViewHolder(LayoutInflater.from(BaseApplication.mCtx).inflate(R.layout.item_two_auth_device, parent, false));
    }

    public void setData(List<TwoAuthDevice> deviceList) {
        // Copies into the adapter's own list, so later changes to deviceList show only after
        // another setData; a null argument throws at addAll.
        devices.clear();
        devices.addAll(deviceList);
        notifyDataSetChanged();
    }

    public void setListener(DeviceSelecterListener l) {
        listener = l;
    }

    @Override
    public int getItemCount()
    {
        return devices == null ? 0 : devices.size();
    }

    public static class TwoAuthViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        View rootView;

        public TwoAuthViewHolder(View view) {
            super(view);
            // Fills tvName through the generated binding class; rootView keeps the whole item view
            // as the click target.
            ButterKnife.bind(this, view);
            rootView = view;
        }
    }

    public interface DeviceSelecterListener {
        void onDeviceSelected(TwoAuthDevice device);
    }
}
