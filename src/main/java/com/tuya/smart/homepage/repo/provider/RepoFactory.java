/*
 * Maps a business-line code to its device-list repository and hands out the device-core proxy.
 * Only BUSINESS_LINE_HOME yields a repository, obtained through HomeDevListRepoProvider with the
 * application context. Any other code logs a warning and returns null.
 */
package com.tuya.smart.homepage.repo.provider;

import androidx.annotation.Nullable;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.homepage.repo.IHomePageDeviceCoreProxy;
import com.tuya.smart.homepage.repo.api.IDevListRepo;

public class RepoFactory {

    private static final String TAG = "RepoFactory";

    /**
     * home组业务线
     */
    public static final int BUSINESS_LINE_HOME = 0;

    /**
     * 根据业务类型返回对应的仓库
     *
     * @param businessLine 业务类型
     * @return 仓库
     */
    @Nullable
    public static IDevListRepo factory(int businessLine) {
        // Stays null unless a case below assigns it.
        IDevListRepo repo = null;
        switch (businessLine) {
            case BUSINESS_LINE_HOME:
                repo = HomeDevListRepoProvider.getInstance().provide(MicroContext.getApplication());
                break;
            // For example, factory(1) falls here: it logs "Not support for business line: 1" and
            // returns null.
            default:
                L.w(TAG, "Not support for business line: " + businessLine);
                break;
        }
        return repo;
    }


    /**
     * 提供设备核心子体
     *
     * @return 设备核心子体
     */
    @Nullable
    public static IHomePageDeviceCoreProxy factoryDeviceCore() {
        // Delegates to HomePageDeviceCoreProvider; as annotated, the result may be null.
        return HomePageDeviceCoreProvider.provide();
    }

}
