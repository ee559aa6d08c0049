// Stand-in for the Tuya SDK (not served here): asks the cloud for the home page's settings (the Tuya cloud is not reached here).
package com.tuya.smart.homepage.business;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.homepage.bean.ConfigBean;

public class ConfigBusiness extends Business {
    private boolean canceled;

    public void getConfig(ResultListener<ConfigBean> listener) {
        unavailable("tuya.m.app.config.get", listener);
    }

    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void onDestroy() {
        canceled = true;
    }
}
