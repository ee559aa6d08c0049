// Stand-in for the Tuya SDK (not served here): the "more" page of a device's panel; a device shared with the user can be given back from here.
package com.tuya.smart.panel.base.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.view.IPanelMoreView;
import com.tuya.smart.sdk.api.IResultCallback;

public class DevPanelMorePresenter extends PanelMorePresenter {
    public DevPanelMorePresenter(Context context, Intent intent, IPanelMoreView view) {
        super(context, intent, view);
    }

    /** Removes the device shared with the user from their devices; the page closes when it is gone. */
    protected void unBindShareDevice() {
        mView.showLoading();
        TuyaHomeSdk.getDeviceShareInstance().removeReceivedDevShare(mDevId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                mView.hideLoading();
                Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                mView.hideLoading();
                mHandler.sendEmptyMessage(MSG_FINISH);
            }
        });
    }
}
