package com.dorbevo.home;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class TmpInflateAll {
    @Test
    public void all() throws Exception {
        Standins.start();
        Screens.signIn("inflate@example.com", "secret1");
        BufferedReader r = new BufferedReader(new java.io.FileReader("/tmp/all-activities.txt"));
        String name;
        while ((name = r.readLine()) != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(name);
                Intent i = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
                Robolectric.buildActivity(c, i).setup();
                Screens.idle(200);
                System.out.println("OK " + name);
            } catch (Throwable t) {
                Throwable root = t;
                while (root.getCause() != null) root = root.getCause();
                StackTraceElement at = null;
                for (StackTraceElement e : root.getStackTrace()) if (e.getClassName().startsWith("com.")) { at = e; break; }
                System.out.println("FAIL " + name + " :: " + root.getClass().getSimpleName() + ": " + String.valueOf(root.getMessage()).replace('\n', ' ') + " @ " + at);
            }
        }
    }
}
