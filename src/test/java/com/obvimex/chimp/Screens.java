package com.obvimex.chimp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app's activities under Robolectric as a user would see them: waits for the main looper
 * and the app's background work, follows each activity that the app starts, and reads or draws what
 * a screen shows.
 */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper for the given time, letting background work post back to it. */
    public static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The looper is idled at least once, even for zero millis.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        // A last idle delivers work posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the condition holds, running the main looper meanwhile; false on time-out. */
    public static boolean await(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        // The condition is checked only after an idle and not once more after the deadline; zero
        // millis returns false without checking.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // setup() takes the activity through create, start and resume, and makes it visible.
        return controller.setup().get();
    }

    /** The next activity the app asked to start, waiting for it; null on time-out. */
    public static Intent nextStarted(long millis) throws InterruptedException {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the queue, so each started
        // intent is seen once; the assignment inside the condition keeps it.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /** Opens the activity of a started intent. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        // Needs an intent with an explicit component, as the app's own starts carry.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /** The text of every shown TextView under the activity's window, in layout order. */
    public static List<String> visibleText(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The text of the dialog shown last, or an empty list when none is showing. */
    public static List<String> dialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<String> out = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Text that is blank after trimming is dropped; the rest is kept trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Prints what the activity shows and writes a PNG of it under target/screens. */
    public static void show(int screen, Activity activity) throws Exception {
        // Goes under the build.dir property's directory (target by default), named by screen
        // number and activity, e.g. 1-SplashActivity.png.
        File png = new File(System.getProperty("build.dir", "target") + "/screens", screen + "-" + activity.getClass().getSimpleName() + ".png");
        drawPng(activity, png);
        System.out.println("=== Screen " + screen + ": " + activity.getClass().getSimpleName() + " (" + png + ")");
        for (String text : visibleText(activity)) {
            System.out.println("  " + text);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File drawPng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap refuses a zero size, which a window never laid out reports, so each side is
        // at least 1 pixel.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the screens directory on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The first view under root (shown or not) whose text contains the given text; null if none. */
    public static TextView findText(View root, String text) {
        // A view is tried before its children, depth first, matching a substring whatever its
        // visibility.
        if (root instanceof TextView && ((TextView) root).getText() != null
                && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Registers a new account (name plus a unique number, at app.example, password password123) on
     * the stand-in server through UserStore.register, which signs it in; returns its email.
     */
    public static String registerNew(String name) {
        String unique = name + (System.nanoTime() % 100000000L);
        com.obvimex.chimp.data.api.model.RegisterUser user = new com.obvimex.chimp.data.api.model.RegisterUser();
        user.email = unique + "@app.example";
        user.username = unique;
        user.password = "password123";
        user.birthDate = "1990-01-01";
        ((VesselApp) RuntimeEnvironment.getApplication()).userStore.register(user).toBlocking().first();
        return user.email;
    }

    /** Launches SplashActivity as the launcher does and opens the activity it starts (signed in: home). */
    public static Activity startHome() throws Exception {
        VesselApp app = (VesselApp) RuntimeEnvironment.getApplication();
        launch(com.obvimex.chimp.ui.activities.SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, com.obvimex.chimp.ui.activities.SplashActivity.class));
        Activity home = open(nextStarted(15000));
        idleFor(1000);
        return home;
    }

    /** The first component of the class whose view is under root, shown or not; null if none. */
    public static <T extends com.obvimex.chimp.ui.components.Component> T component(View root, Class<T> cls) {
        T found = com.obvimex.chimp.ui.components.Component.fromViewOfType(root, cls);
        // Depth first, stopping at the first match; root itself is tried before its children.
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = component(((ViewGroup) root).getChildAt(i), cls);
        }
        return found;
    }

    /** The body of a GET to the stand-in server (for reading back what the app stored), as text. */
    public static String serverGet(String url) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            // The \A delimiter makes the whole body one token; an empty body gives an empty
            // string.
            try (java.util.Scanner scanner = new java.util.Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return scanner.hasNext() ? scanner.next() : "";
            }
        } catch (java.io.IOException e) {
            // An error status makes getInputStream throw, which fails the calling test here.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The first item of an observable that the app delivers on the main looper, waiting for it
     * while the looper runs (blocking on the main thread would starve the app's own delivery).
     */
    public static <T> T first(rx.Observable<T> observable) throws Exception {
        // The item is wrapped in its own array, so a null item still counts as delivered; slot 1
        // holds an error.
        final Object[] out = new Object[2];
        rx.Subscription subscription = observable.take(1).subscribe(v -> out[0] = new Object[]{v}, e -> out[1] = e);
        // Unsubscribes on time-out so a late item cannot land after the test has moved on.
        if (!await(() -> out[0] != null || out[1] != null, 15000)) {
            subscription.unsubscribe();
            throw new AssertionError("no item within 15 s");
        }
        if (out[1] != null) {
            throw new AssertionError(out[1]);
        }
        @SuppressWarnings("unchecked") T value = (T) ((Object[]) out[0])[0];
        return value;
    }

    /** Taps the row with the given text (opening the side menu first on a drawer) and returns the activity that then shows. */
    public static Activity openRow(Activity activity, String text) throws Exception {
        // The menu is opened only on screens with a menu button where the row's text is not
        // already shown.
        if (activity.findViewById(com.obvimex.android.R.id.menu_button) != null && !visibleText(activity).contains(text)) {
            activity.findViewById(com.obvimex.android.R.id.menu_button).performClick();
            idleFor(500);
        }
        // The row may appear only after loading, so it is awaited for up to 10 s.
        if (!await(() -> findText(activity.getWindow().getDecorView(), text) != null, 10000)) {
            throw new AssertionError("no row " + text);
        }
        tap(findText(activity.getWindow().getDecorView(), text));
        Intent next = nextStarted(2000);
        // When no activity starts within 2 s, the row changed the current screen, which is
        // returned.
        Activity shown = next == null ? activity : open(next);
        idleFor(1000);
        return shown;
    }

    /** Taps the view as a finger does: a down and an up event at its centre, then a click. */
    public static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        // Coordinates are relative to the view itself: the centre of a 200 by 80 view is (100,
        // 40).
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        // The single & dispatches the up even when the down is not handled; if either goes
        // unhandled, performClick follows.
        boolean handled = view.dispatchTouchEvent(down) & view.dispatchTouchEvent(up);
        if (!handled) {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps where the view shows in its window: the window's root gets the touch and hands it to
     * whatever view is there (as for a finger on a text inside a row).
     */
    public static void tapOn(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        // Window coordinates, which the root hit-tests: a 100 by 40 view at (20, 300) is touched
        // at (70, 320).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the drawer of a DrawerActivity slide: Robolectric draws no frames, so its scroller is
     * stepped here, 16 ms a frame, as drawing would.
     */
    public static void slideDrawer(Activity activity) {
        // The drawer is taken to be the direct parent of the content view.
        View drawer = (View) activity.findViewById(com.obvimex.android.R.id.content).getParent();
        // 40 steps of 16 ms give the drawer 640 ms of looper time to finish sliding.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /** Taps the toolbar's menu button and lets the side menu slide open. */
    public static void openMenu(Activity activity) throws InterruptedException {
        tap(activity.findViewById(com.obvimex.android.R.id.menu_button));
        slideDrawer(activity);
        idleFor(500);
    }

    /** A call to the stand-in server as the user of the token (X-User-Token); json may be null. */
    public static String serverAs(String token, String method, String url, String json) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("X-User-Token", token);
            // Without json no body is written, whatever the method.
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.getOutputStream().write(json.getBytes("UTF-8"));
            }
            try (java.util.Scanner scanner = new java.util.Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return scanner.hasNext() ? scanner.next() : "";
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
