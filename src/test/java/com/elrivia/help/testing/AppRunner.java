package com.elrivia.help.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.db.Session;
import com.elrivia.help.util.PreventClicksUtil;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.gallenix.util.IMLoginHelper;
import com.google.gson.Gson;
import com.veltaren.DoctorApplication;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import doctorserver.Auth;

/**
 * Plays the system's part for tests and the start command: starts the activities the app asks for
 * (one task stack, with CLEAR_TOP / SINGLE_TOP), hands results back to the screen that asked, destroys
 * the screens that finish and resumes the one below, and lets real time pass for the HTTP replies
 * while the main looper's clock keeps pace. It also holds the waits and view lookups the tests share.
 */
public final class AppRunner {
    private static final long STEP_MILLIS = 25;

    private final List<Entry> stack = new ArrayList<>();
    private final int speed;
    /** Any activity this runner made: its shadow reads the starts' request codes. */
    private Activity seen;

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity requester;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Activity requester, int requestCode) {
            this.controller = controller;
            this.requester = requester;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /** Screen time passes as fast as real time (the start command). */
    public AppRunner() {
        this(1);
    }

    /** Screen time (timers, delays) passes speed times as fast as real time; HTTP replies take real time. */
    public AppRunner(int speed) {
        this.speed = speed;
        allowClicks();
    }

    /**
     * ButterKnife drops a click until a message it posts has run; a test that ended before that
     * message would leave every later click in this sandbox dropped, so the gate is opened here.
     * PreventClicksUtil keeps the last tapped id: the screen clock starts again in each test, so
     * a tap on the same view in the test before could make this test's first tap a double tap.
     */
    private static void allowClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field lastId = PreventClicksUtil.class.getDeclaredField("lastId");
            lastId.setAccessible(true);
            lastId.setInt(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts an activity as the launcher or another app would. */
    public Activity start(Intent intent) {
        return open(intent, -1).activity();
    }

    /** The activity on top of the stack, or null when none is left. */
    public Activity current() {
        return stack.isEmpty() ? null : top().activity();
    }

    /**
     * Closes every screen, as leaving the app does: their calls still on the way are cancelled, so no
     * reply reaches a later test. Call it after each test (@After).
     */
    public void finishAll() {
        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedActivity() != null) {
            if (seen != null) {
                shadowOf(seen).getNextStartedActivityForResult();
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).activity().finish();
        }
        settle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets millis of real time pass. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    /** Lets time pass until the condition holds; false when timeoutMillis went by first. */
    public boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            step();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Lets time pass until an activity of that class is on top, and returns it (null on timeout). */
    public <T extends Activity> T runUntilOnTop(Class<T> cls, long timeoutMillis) {
        return runUntil(() -> cls.isInstance(current()), timeoutMillis) ? cls.cast(current()) : null;
    }

    /** Lets time pass until an activity of that class is on top, and returns it; fails after 8 s. */
    /** Starts the app from its launcher, as the system does. */
    public Activity launch() {
        Context context = ApplicationProvider.getApplicationContext();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** From the launcher to the main screen, then the tab of that button; the tab fragment's view. */
    public View mainTab(int tabButton, String fragmentTag) {
        launch();
        MainActivity main = top(MainActivity.class);
        main.findViewById(tabButton).performClick();
        return main.getSupportFragmentManager().findFragmentByTag(fragmentTag).getView();
    }

    public <T extends Activity> T top(Class<T> screen) {
        T activity = runUntilOnTop(screen, 8000);
        assertNotNull(screen.getSimpleName() + " not shown", activity);
        return activity;
    }

    public void until(BooleanSupplier condition) {
        assertTrue(runUntil(condition, 5000));
    }

    /** The activity's window once it shows text. */
    public View shows(Activity activity, String text) {
        View root = root(activity);
        assertTrue("no " + text, runUntil(() -> withText(root, text) != null, 5000));
        return root;
    }

    /** The dialog on top once it shows text. */
    public View dialog(String text) {
        assertTrue("no dialog " + text, runUntil(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null, 5000));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    public void toast(String text) {
        assertTrue("no toast " + text, runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    /** A click, then the main looper runs on (ButterKnife takes one click per looper turn). */
    public void tap(View view) {
        view.performClick();
        run(100);
    }

    public void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        run(50);
    }

    private void step() {
        try {
            Thread.sleep(STEP_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS * speed));
        settle();
    }

    /** Applies the starts and finishes the app asked for since the last step, in the order asked. */
    private void settle() {
        boolean changed = true;
        while (changed) {
            changed = false;
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            Application app = ApplicationProvider.getApplicationContext();
            Intent plain;
            while ((plain = shadowOf(app).getNextStartedActivity()) != null) {
                ShadowActivity.IntentForResult next = seen == null ? null : shadowOf(seen).getNextStartedActivityForResult();
                started.add(0, next != null ? next : new ShadowActivity.IntentForResult(plain, -1));
            }
            for (ShadowActivity.IntentForResult s : started) {
                if (s.intent.getComponent() != null) {
                    open(s.intent, s.requestCode);
                    changed = true;
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                if (entry.activity().isFinishing() || entry.activity().isDestroyed()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    if (!entry.activity().isDestroyed()) {
                        if (wasTop) {
                            entry.controller.pause().stop();
                        }
                        entry.controller.destroy();
                    }
                    if (entry.requestCode >= 0 && !entry.requester.isDestroyed()) {
                        ShadowActivity finished = shadowOf(entry.activity());
                        shadowOf(entry.requester).callOnActivityResult(entry.requestCode, finished.getResultCode(), finished.getResultIntent());
                    }
                    if (wasTop && !stack.isEmpty() && !top().activity().isFinishing()) {
                        top().controller.restart().resume();
                    }
                    changed = true;
                }
            }
        }
    }

    private Entry open(Intent intent, int requestCode) {
        Class<? extends Activity> cls = classOf(intent);
        if (singleTask(intent)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity().getClass() == cls) {
                    for (int j = stack.size() - 1; j > i; j--) {
                        stack.get(j).activity().finish();
                    }
                    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                        settle();
                        stack.get(i).controller.newIntent(intent);
                        return stack.get(i);
                    }
                    stack.get(i).activity().finish();
                    settle();
                    break;
                }
            }
        }
        Activity requester = current();
        if (requester != null && !requester.isDestroyed()) {
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        Entry entry = new Entry(Robolectric.buildActivity(cls, intent).setup(), requester, requestCode);
        stack.add(entry);
        seen = entry.activity();
        return entry;
    }

    /** A singleTask activity (manifest) already in the stack comes back to the top with the new intent. */
    private static boolean singleTask(Intent intent) {
        try {
            return ApplicationProvider.getApplicationContext().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private Entry top() {
        return stack.get(stack.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What a login on an earlier run leaves behind: the agreement accepted (the vendor SDKs start),
     * the phone, and the session the server issued with its token.
     */
    public static void storeSession(Context context, String phone) {
        PreferencesLocalUtils.setBooleanPreferences(context, "APP_DOCTOR_LOCAL", "IF_FIRST", false);
        PreferencesLocalUtils.setStringPreferences(context, "APP_DOCTOR_LOCAL", "USER_ID", phone);
        DoctorApplication.getInstance().initVendorSDK();
        Session session = new Gson().fromJson(
                Auth.login(TestServer.store(), TestServer.store().find("doctors", "userPhone", phone)), Session.class);
        IMLoginHelper.saveSessionInfo(context, session);
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The shown view whose text is text (null when none). */
    public static TextView withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing text, or its nearest clickable parent (a list row). */
    public static void click(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\"");
        }
        clickRow(view);
    }

    /** Clicks the view, or its nearest clickable parent. */
    public static void clickRow(View view) {
        assertNotNull(view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view of that type in the tree (null when none). */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void search(EditText field, String text) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Draws a window (an activity's or a dialog's) as the user sees it into a PNG (needs @GraphicsMode(NATIVE)). */
    public static File savePng(Window window, File file) throws IOException {
        View decor = window.getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
