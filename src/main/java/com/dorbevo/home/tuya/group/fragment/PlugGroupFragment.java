/*
 * Shows a list of devices in a RecyclerView for creating a group. onCreateView binds the views,
 * attaches a SelectedDeviceAdapter to the list and asks a CreateGroupPresenterImpl to load
 * devices. The presenter answers through showDeviceList, which converts the beans with
 * DeviceHelper and gives them to the adapter. getDeviceAdapter exposes the adapter to other code.
 */
package com.dorbevo.home.tuya.group.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.Fragment.BaseFragment;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.tuya.group.adapter.SelectedDeviceAdapter;
import com.dorbevo.home.tuya.group.presenter.CreateGroupPresenterImpl;
import com.dorbevo.home.tuya.group.presenter.ICreateGroupPresenter;
import com.dorbevo.home.tuya.group.view.ICreateGroupView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class PlugGroupFragment extends BaseFragment implements ICreateGroupView {
    private Unbinder unbinder;
    @BindView(R.id.rcvCreateGroupDevice)
    RecyclerView rcvCreateGroupDevice;
    private SelectedDeviceAdapter deviceAdapter;
    private ICreateGroupPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.plug_group_fragment, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound list field.
        unbinder = ButterKnife.bind(this, rootView);
        // The list and its adapter are set up before loading starts, so any result finds an
        // adapter to fill.
        initViews();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initViews() {
        initDeviceList();
    }

    private void initData() {
        presenter = new CreateGroupPresenterImpl(this);
        // Starts an asynchronous-style request whose answer arrives through showDeviceList or
        // showError.
        presenter.loadDeviceList("3yhfkdoo1lvvmyti");
    }


    private void initDeviceList() {
        deviceAdapter = new SelectedDeviceAdapter();
        // Item clicks are received but have no effect in this fragment.
        deviceAdapter.setDeviceItemListener(new SelectedDeviceAdapter.DeviceItemListener() {
            @Override
            public void onDeviceClick(DeviceBean deviceBean) {
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcvCreateGroupDevice.setLayoutManager(layoutManager);
        rcvCreateGroupDevice.setAdapter(deviceAdapter);
    }

    public SelectedDeviceAdapter getDeviceAdapter() {
        return deviceAdapter;
    }

    @Override
    public void showDeviceList(List data) {
        if (isDestroyed2()) {
            return;
        }
        if (CollectionUtil.isNotEmpty(data)) {
            DorbevoLog.debugCaller("-------------pluggroup notifyLoadDevicesSuccess    " + data.size());
            deviceAdapter.setData(DeviceHelper.convertDeviceList(data));
        }
    }

    @Override
    public void showError(String errorMsg) {

    }
}
