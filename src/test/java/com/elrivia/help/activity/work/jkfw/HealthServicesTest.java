package com.elrivia.help.activity.work.jkfw;

import static com.elrivia.help.activity.medical.association.Views.click;
import static com.elrivia.help.activity.medical.association.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;

import doctorserver.Store;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 49-55 from the main screen, as doctor 1001 of the seed (services 孕期全程管理 and 产后康复指导
 * listed; the association 滨江妇产医联体 offers 妊娠期糖尿病管理 too).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class HealthServicesTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void resetServer() {
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
    }

    private MainActivity main() {
        app.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        return top(MainActivity.class);
    }

    private <T extends Activity> T top(Class<T> screen) {
        T activity = app.runUntilOnTop(screen, 8000);
        assertNotNull(screen.getSimpleName() + " not shown", activity);
        return activity;
    }

    private View shows(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        assertTrue("no " + text, app.runUntil(() -> withText(root, text) != null, 5000));
        return root;
    }

    /** Association tab → 健康管理: the association's services. */
    private JkfwForMTCActivity associationServices() {
        MainActivity main = main();
        main.findViewById(R.id.rlAssociation).performClick();
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        assertTrue(app.runUntil(() -> withText(tab, "健康管理") != null, 5000));
        click(tab, "健康管理");
        return top(JkfwForMTCActivity.class);
    }

    @Test
    public void job49And55OpeningAServiceOfTheAssociation() {
        JkfwForMTCActivity services = associationServices();
        View list = shows(services, "妊娠期糖尿病管理");
        assertNotNull(withText(list, "已开通"));
        click(list, "妊娠期糖尿病管理");
        JkfwNotOpenDetailActivity detail = top(JkfwNotOpenDetailActivity.class);
        detail.findViewById(R.id.llLjkt).performClick();
        assertTrue(app.runUntil(() -> ShadowDialog.getLatestDialog() != null, 3000));
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开通成功"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
        JkfwMainYesActivity mine = top(JkfwMainYesActivity.class);
        shows(mine, "妊娠期糖尿病管理");
        assertEquals("1", Store.str(TestServer.store().filter("healthServices",
                s -> "8003".equals(Store.str(s, "serviceId"))).get(0), "serviceState"));
    }
}
