// Stand-in for the Tuya SDK (not served here): the home page's tip about devices that were added but are not activated yet: its view.
package com.tuya.smart.homepage.activationtip.api;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface IDeviceActivationTipView {
    View getView(LayoutInflater inflater, ViewGroup parent, boolean isRefreshData);

    /** Shows the tip for these devices; a null or empty list hides it. */
    void updateActivationTipView(List<DeviceBean> devices);

    void onDestroy();
}
