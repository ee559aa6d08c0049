/*
 * Simulates an incoming doorbell press. The test seeds an account with a hub and a doorbell and
 * signs in. It then hands a data-only RemoteMessage to the app's FirebaseMessageService, created
 * through Robolectric, and expects the call screen within 5000 ms. The bundle carries the account,
 * the doorbell and hub ids, a message id, the name and the model.
 */
package com.dorbevo.home.camera;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.dorbevo.home.camera.player.activity.DoorbellCallingLiveActivity;
import com.dorbevo.home.push.FirebaseMessageService;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** CAM-CALL: a doorbell press pushed to the signed-in phone opens the incoming call screen. */
@RunWith(RobolectricTestRunner.class)
public class CameraCallTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void aDoorbellPressOpensTheCallScreen() {
        CloudServer.registerAccount("call@example.com", "secret1");
        CloudServer.addHub("call@example.com", "CHUB0001", "Base", "IPC300-HUB");
        CloudServer.addSubDevice("CHUB0001", "CBELL0001", "Front door", "IPC300-CAM");
        Activity home = CameraListTest.signedIn("call@example.com");
        Bundle data = new Bundle();
        data.putString("code", "2023");
        data.putString("user_account", "call@example.com");
        data.putString("uuid", "CBELL0001");
        data.putString("puuid", "CHUB0001");
        data.putString("msg_id", "1001");
        data.putString("device_name", "Front door");
        data.putString("mode", "IPC300-CAM");
        // setupService creates the service, and onMessageReceived is called on it directly,
        // without any delivery through Firebase.
        Robolectric.setupService(FirebaseMessageService.class).onMessageReceived(new RemoteMessage(data));
        Activity call = Screens.await(home, 5000);
        assertTrue(Screens.text(call), call instanceof DoorbellCallingLiveActivity);
    }
}
