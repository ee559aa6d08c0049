package com.dorbevo.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dorbevo.home.testing.IotBleDevice;
import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;
import com.tuya.smart.home.sdk.TuyaCloud;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The program's start (./start): the stand-ins, then DorbevoApplication (from the manifest) and the
 * launcher SplashActivity under Robolectric. Prints each screen it reaches; the "steps" setting acts
 * on it: "type id=text; tap id-or-text; back; wait ms; allow; deny", separated by semicolons; "account email
 * password" makes an account with the cloud stand-in, as one made earlier, and "camera", "hub" and
 * "doorbell" a device paired earlier; "plug" puts an IoT plug waiting to be paired near the phone, and
 * "tuya product-id" makes the Tuya device that pairs next one of that product. Toasts shown are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {
    /** The plug near the phone, if a step put one there. */
    private static IotBleDevice nearby;
    /** How many toasts were shown when the last screen was printed. */
    private static int toasts;

    /** Before the app is created: its settings point at the stand-ins when it starts, as in the tests. */
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void start() throws InterruptedException {
        Activity screen = Screens.launchApp();
        print(screen);
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String[] verb = step.split("\\s+", 2);
            System.out.println("> " + step);
            switch (verb[0]) {
                case "type":
                    String[] field = verb[1].split("=", 2);
                    Screens.type(screen, field[0].trim(), field[1]);
                    break;
                case "tap":
                    Screens.tap(screen, verb[1].trim());
                    break;
                case "account":
                    String[] login = verb[1].trim().split("\\s+");
                    CloudServer.registerAccount(login[0], login[1]);
                    break;
                case "camera":
                    String[] camera = verb[1].trim().split("\\s+", 4);
                    CloudServer.addCamera(camera[0], camera[1], camera[3], camera[2]);
                    break;
                case "hub":
                    String[] hub = verb[1].trim().split("\\s+", 3);
                    CloudServer.addHub(hub[0], hub[1], hub[2], "IPC300-HUB");
                    break;
                case "doorbell":
                    String[] bell = verb[1].trim().split("\\s+", 3);
                    CloudServer.addSubDevice(bell[0], bell[1], bell[2], "IPC300-CAM");
                    break;
                case "plug":
                    String[] plug = verb[1].trim().split("\\s+");
                    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
                    nearby = new IotBleDevice(plug[0], plug[1], plug[2], 12, 0xF00).network(plug[3], plug[4]);
                    advertise(nearby);
                    break;
                case "tuya":
                    TuyaCloud.get().setPairingProduct(verb[1].trim());
                    break;
                case "allow":
                case "deny":
                    Screens.answerPrompt("allow".equals(verb[0]));
                    break;
                case "back":
                    screen = Screens.back(screen);
                    if (screen == null) {
                        System.out.println("(the app has no screen left)");
                        return;
                    }
                    break;
                case "wait":
                    pass(Long.parseLong(verb[1].trim()), 20);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            Activity next = "tap".equals(verb[0]) ? Screens.await(screen, 5_000) : Screens.follow(screen);
            // The user takes a finger's time, a second, before the next step.
            pass(1000, 100);
            next = Screens.follow(next);
            if (next == null) {
                System.out.println("(the app has no screen left)");
                return;
            }
            if (next != screen || !"type".equals(verb[0])) {
                screen = next;
                print(screen);
            }
        }
    }

    private static void print(Activity screen) {
        System.out.println(Screens.text(screen));
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast toast : shown.subList(toasts, shown.size())) {
            System.out.println("-- toast: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
        toasts = shown.size();
        for (Intent opened : Screens.openedOutside()) {
            System.out.println("-- Android opens its own screen: " + opened.getAction()
                    + (opened.getType() != null ? " " + opened.getType() : "") + (opened.getData() != null ? " " + opened.getData() : ""));
        }
        if (Screens.prompt() != null) {
            System.out.println("-- Android asks: allow " + String.join(", ", Screens.prompt()) + "? (allow / deny)");
        }
        if (nearby != null && nearby.registered) {
            System.out.println("-- the plug is " + (nearby.onOff() == 1 ? "on" : "off"));
        }
    }

    /**
     * The clock moves on by that many milliseconds, in steps of 100, each taking that many of real
     * time: the stand-ins answer on threads of their own, in real time.
     */
    private static void pass(long millis, long sleep) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            Screens.idle(100);
            Thread.sleep(sleep);
        }
    }

    /** The plug advertises each second until it is paired, as one waiting to be paired does. */
    private static void advertise(IotBleDevice plug) {
        if (!plug.registered) {
            plug.advertise();
            new Handler(Looper.getMainLooper()).postDelayed(() -> advertise(plug), 1000);
        }
    }
}
