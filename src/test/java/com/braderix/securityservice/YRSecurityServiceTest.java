/*
 * Checks the yrsecurityservice file functions from a signed-in home screen. A plain file is
 * encoded with key k1, and the sealed bytes must no longer contain the text. Decoding with k1 must
 * restore the exact text, decoding with k2 must report state false, and encoding with an empty key
 * must give a message that mentions "key". fileTask wraps each call and returns the single answer
 * map.
 */
package com.braderix.securityservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorbevo.home.testing.Screens;
import com.dorbevo.home.testing.Standins;
import com.mivizo.base.middleservice.YRMiddleServiceManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The security service the app registers at start: a file encoded under a key decodes only under it. */
@RunWith(RobolectricTestRunner.class)
public class YRSecurityServiceTest {
    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    /**
     * Builds the src, dest and key parameters and collects answers through listening on the owner
     * activity.
     */
    private static Map<?, ?> fileTask(Activity owner, String function, String src, String dest, String key) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("src", src);
        parameters.put("dest", dest);
        parameters.put("key", key);
        List<Object> results = new ArrayList<>();
        YRMiddleServiceManager.listening("yrcx://yrsecurityservice/" + function, owner, parameters,
                response -> results.add(response.getResponsed()));
        // Exactly one answer must already be there when listening returns; an answer delivered
        // later would leave the list empty and fail here.
        assertEquals(1, results.size());
        return (Map<?, ?>) results.get(0);
    }

    @Test
    public void aFileEncodedUnderAKeyDecodesOnlyUnderThatKey() throws Exception {
        Activity home = Screens.signIn("sec@example.com", "secret1");
        File dir = home.getCacheDir();
        File plain = new File(dir, "note.txt");
        Files.write(plain.toPath(), "recording 42".getBytes(StandardCharsets.UTF_8));
        File sealed = new File(dir, "note.enc");
        File opened = new File(dir, "note.out");

        assertEquals(true, fileTask(home, "encode_file", plain.getPath(), sealed.getPath(), "k1").get("state"));
        // The encoded file is read as UTF-8 text only to check that the word "recording" no longer
        // appears in it.
        assertFalse(new String(Files.readAllBytes(sealed.toPath()), StandardCharsets.UTF_8).contains("recording"));
        assertEquals(true, fileTask(home, "decode_file", sealed.getPath(), opened.getPath(), "k1").get("state"));
        assertEquals("recording 42", new String(Files.readAllBytes(opened.toPath()), StandardCharsets.UTF_8));

        // Writes to the same output path as the successful decode, but only the returned state is
        // checked, not the file.
        Map<?, ?> wrongKey = fileTask(home, "decode_file", sealed.getPath(), opened.getPath(), "k2");
        assertEquals(false, wrongKey.get("state"));
        assertTrue(fileTask(home, "encode_file", plain.getPath(), sealed.getPath(), "").get("msg").toString().contains("key"));
    }
}
