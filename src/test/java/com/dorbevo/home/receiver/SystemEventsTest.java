/*
 * Sets a known clock gap, broadcasts a time zone change through the application and polls until
 * the app has replaced that gap with one synced against the cloud.
 */
package com.dorbevo.home.receiver;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbevo.home.application.AppMenuTest;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.network.base.core.SharedData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The phone's own events that the app follows: a time zone change syncs the clock gap with the cloud. */
@RunWith(RobolectricTestRunner.class)
public class SystemEventsTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aTimeZoneChangeSyncsTheClockGapWithTheCloud() throws InterruptedException {
        AppMenuTest.signIn("clock@example.com");
        // 5000 is a sentinel: the loop below keeps waiting while the gap still equals it.
        SharedData.getInstance().setGapTime(5000);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        // At most 50 rounds of 100 ms idle plus 100 ms sleep, about 10 s; on timeout the gap stays
        // 5000 and the assertion fails, showing that value.
        for (int i = 0; i < 50 && SharedData.getInstance().getGapTime() == 5000; i++) {
            Screens.idle(100);
            Thread.sleep(100);
        }
        int gap = SharedData.getInstance().getGapTime();
        assertTrue("gap " + gap, Math.abs(gap) < 60);
    }
}
