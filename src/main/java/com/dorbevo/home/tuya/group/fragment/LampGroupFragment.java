/*
 * Shows the current home's devices of one fixed product in a list, for picking the members of a
 * new group. onCreateView binds the views, attaches a SelectedDeviceAdapter and asks a
 * CreateGroupPresenterImpl to load the devices. The presenter answers through showDeviceList,
 * which converts the beans and hands them to the adapter.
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
import com.dorbevo.home.R;
import com.dorbevo.home.base.Fragment.BaseFragment;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.tuya.group.adapter.SelectedDeviceAdapter;
import com.dorbevo.home.tuya.group.presenter.CreateGroupPresenterImpl;
import com.dorbevo.home.tuya.group.presenter.ICreateGroupPresenter;
import com.dorbevo.home.tuya.group.view.ICreateGroupView;

import java.util.List;

/**
 * Lists the home's lamps for a new lamp group, as PlugGroupFragment does for plugs.
 */
public class LampGroupFragment extends BaseFragment implements ICreateGroupView {
    private Unbinder unbinder;
    @BindView(R.id.rcvCreateGroupDevice)
    RecyclerView rcvCreateGroupDevice;
    private SelectedDeviceAdapter deviceAdapter;
    private ICreateGroupPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lamp_group_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        deviceAdapter = new SelectedDeviceAdapter();
        rcvCreateGroupDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvCreateGroupDevice.setAdapter(deviceAdapter);
        presenter = new CreateGroupPresenterImpl(this);
        // The fixed product id limits the list to devices of that one product.
        presenter.loadDeviceList("lqo71fvxmaugesup");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Null until onCreateView has run.
     */
    public SelectedDeviceAdapter getDeviceAdapter() {
        return deviceAdapter;
    }

    @Override
    public void showDeviceList(List data) {
        // Skips answers that arrive after the fragment is gone.
        if (isDestroyed2()) {
            return;
        }
        // An empty or null list leaves whatever the adapter already shows.
        if (CollectionUtil.isNotEmpty(data)) {
            deviceAdapter.setData(DeviceHelper.convertDeviceList(data));
        }
    }

    /**
     * Load errors are not shown; the list stays as it was.
     */
    @Override
    public void showError(String errorMsg) {

    }
}
