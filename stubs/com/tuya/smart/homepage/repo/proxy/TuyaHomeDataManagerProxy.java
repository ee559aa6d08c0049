// Stand-in for the Tuya SDK (not served here): the SDK's home data cache, looked up through the home plugin.
package com.tuya.smart.homepage.repo.proxy;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.interior.api.ITuyaHomePlugin;

public class TuyaHomeDataManagerProxy implements IProxy<ITuyaHomeDataManager> {
    @Override
    public ITuyaHomeDataManager getRealSubject() {
        ITuyaHomePlugin plugin = PluginManager.service(ITuyaHomePlugin.class);
        return plugin == null ? null : plugin.getDataInstance();
    }
}
