package com.dorbevo.home;

import android.app.Activity;

import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.dorbevo.standin.cloud.CloudServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (./start): the stand-ins, then DorbevoApplication (from the manifest) and the
 * launcher SplashActivity under Robolectric. Prints each screen it reaches; the "steps" setting acts
 * on it: "type id=text; tap id-or-text; wait ms", separated by semicolons; "account email password"
 * makes an account with the cloud stand-in, as one made earlier.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {
    /** Before the app is created: its settings point at the stand-ins when it starts, as in the tests. */
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Test
    public void start() {
        Activity screen = Screens.startApp();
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
                case "wait":
                    Screens.idle(Long.parseLong(verb[1].trim()));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            Activity next = "tap".equals(verb[0]) ? Screens.await(screen, 5_000) : Screens.follow(screen);
            if (next != screen || !"type".equals(verb[0])) {
                screen = next;
                print(screen);
            }
        }
    }

    private static void print(Activity screen) {
        System.out.println(Screens.text(screen));
    }
}
