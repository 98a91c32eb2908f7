/*
 * Checks that the app's own layouts inflate under Robolectric. It reflects over R.layout, skips
 * any field with no matching XML under src/main/res/layout, and inflates the rest. Each failure is
 * kept as a line of text, so one run reports every broken layout at once.
 */
package com.obvimex.android;

import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.obvimex.chimp.StubServerProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout of the app's res/layout, each into a parent (merge layouts need one), in an
 * activity with the app's theme; the failures name their layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        StubServerProcess.ensureStarted();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            // The path is relative to the working directory, so the test must run from the module
            // root. From anywhere else no file matches, count stays 0 and the assertion below
            // fails.
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists()) {
                continue; // a library's layout
            }
            count++;
            try {
                inflater.inflate(field.getInt(null), new FrameLayout(activity), true);
            } catch (Throwable t) {
                // Follows getCause to the deepest exception so the message shows both the outer
                // error and its root. The suffix is left off when t has no cause.
                Throwable cause = t;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(field.getName() + ": " + t + (cause != t ? " <- " + cause : ""));
            }
        }
        // Keeps a wrong path from producing an empty failure list and a vacuous pass.
        assertTrue("no layouts found", count > 100);
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
