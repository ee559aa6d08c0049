/*
 * Starts the app so its start-up registers the service bus, then sends requests through
 * YRMiddleServiceManager. A brightness read answers CODE_OK with a value, and an unknown service
 * answers CODE_NO_SERVICE.
 */
package com.mivizo.base.middleservice;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The service bus as the app's start registers it: a request reaches its service and the answer comes back. */
@RunWith(RobolectricTestRunner.class)
public class ServiceBusTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aRequestReachesTheRegisteredServiceAndAnUnknownOneIsRefused() {
        Screens.startApp();
        // With system brightness set to 128, the service answers 50, so it reports a scaled value
        // rather than the raw setting.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 128);
        YRMiddleServiceResponse<?> get = YRMiddleServiceManager.INSTANCE.request("yrcx://yrnative/brightness/get", null);
        assertEquals(YRMiddleServiceResponse.CODE_OK, get.getCode());
        assertEquals(50, ((Number) get.getResponsed()).intValue());

        // No service is registered for this host, so the request is refused.
        YRMiddleServiceResponse<?> unknown = YRMiddleServiceManager.INSTANCE.request("yrcx://nosuchservice/any", null);
        assertEquals(YRMiddleServiceResponse.CODE_NO_SERVICE, unknown.getCode());
    }
}
