package com.elrivia.help;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.common.login.LoginWithYzmActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (not a test: surefire does not pick this name). It starts the server stand-in,
 * launches the manifest's launcher activity with the real Application and lets the app run with no
 * input, saving a PNG of each screen it reaches under target/screens/. With no stored session it
 * ends on the login screen; with -Dstart.session=true (the session a login of -Dstart.phone, default
 * 13800000001, leaves behind) it ends on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    private static final long SETTLE_MILLIS = 1500;
    private static final long LIMIT_MILLIS = 90000;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        boolean session = Boolean.getBoolean("start.session");
        if (session) {
            AppRunner.storeSession(context, System.getProperty("start.phone", "13800000001"));
        }
        Class<? extends Activity> goal = session ? MainActivity.class : LoginWithYzmActivity.class;
        File dir = new File(System.getProperty("start.screens", "target/screens"));
        AppRunner app = new AppRunner();
        app.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));

        Activity shown = null;
        long since = 0;
        boolean saved = false;
        int count = 0;
        long end = System.currentTimeMillis() + LIMIT_MILLIS;
        while (System.currentTimeMillis() < end) {
            app.run(100);
            Activity top = app.current();
            if (top != shown) {
                shown = top;
                since = System.currentTimeMillis();
                saved = false;
            } else if (top != null && !saved && System.currentTimeMillis() - since >= SETTLE_MILLIS) {
                saved = true;
                String name = String.format("%02d-%s", ++count, top.getClass().getSimpleName());
                System.out.println("[start] " + AppRunner.savePng(top.getWindow(), new File(dir, name + ".png")));
                saveDialogs(top, dir, name);
                if (goal.isInstance(top)) {
                    return;
                }
            }
        }
        assertTrue("did not reach " + goal.getSimpleName() + "; last screen: " + shown, false);
    }

    /** A dialog shown over the screen (the consent dialog on the login screen) gets its own PNG. */
    private static void saveDialogs(Activity top, File dir, String name) throws Exception {
        if (!(top instanceof FragmentActivity)) {
            return;
        }
        for (Fragment fragment : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                File file = new File(dir, name + "-" + fragment.getClass().getSimpleName() + ".png");
                System.out.println("[start] " + AppRunner.savePng(((DialogFragment) fragment).getDialog().getWindow(), file));
            }
        }
    }
}
