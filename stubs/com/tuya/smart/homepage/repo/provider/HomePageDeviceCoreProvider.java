// Stand-in for the Tuya SDK (not served here): gives the home page its SDK objects (the copy's HomePageDeviceCoreProxyImpl, which reaches them through the SDK plugins).
package com.tuya.smart.homepage.repo.provider;
import com.tuya.smart.homepage.repo.HomePageDeviceCoreProxyImpl;
import com.tuya.smart.homepage.repo.IHomePageDeviceCoreProxy;

public final class HomePageDeviceCoreProvider {
    private static volatile IHomePageDeviceCoreProxy proxy;

    private HomePageDeviceCoreProvider() {}

    public static IHomePageDeviceCoreProxy provide() {
        if (proxy == null) {
            synchronized (HomePageDeviceCoreProvider.class) {
                if (proxy == null) proxy = new HomePageDeviceCoreProxyImpl();
            }
        }
        return proxy;
    }
}
