/*
 * Logs in with a phone whose registration the test server holds as refused, then follows the audit
 * screen to the prefilled Register3 form, changes the name and submits. It then checks the server
 * record and a second login. The server store is read directly to confirm status "0" and the new
 * name, and that no token exists for the account while it is under review.
 */
package com.elrivia.help.activity.common.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.common.login.LoginWithYzmActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.elrivia.help.util.MntAppUtils;
import com.gallenix.common.register.Register3Activity;
import com.gallenix.common.util.PreferencesLocalUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doctorserver.Store;

/**
 * A refused registration shows its reason at login, is corrected and sent again for review.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditStateTest {
    /**
     * The test account whose registration is stored as refused.
     */
    private static final String PHONE = "13800000002";
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @After
    public void closeScreens() {
        app.finishAll();
    }

    @Before
    public void resetServer() {
        TestServer.reset();
    }

    /**
     * Fills in the phone and code, clicks iv_check and taps login; the caller waits for the screen
     * that follows.
     */
    private LoginWithYzmActivity logIn() {
        LoginWithYzmActivity login = app.runUntilOnTop(LoginWithYzmActivity.class, 3000);
        ((EditText) login.findViewById(R.id.etUsername)).setText(PHONE);
        ((EditText) login.findViewById(R.id.etYzm)).setText("review123");
        login.findViewById(R.id.iv_check).performClick();
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void refusedRegistrationIsCorrectedAndSentForReviewAgain() {
        // IF_FIRST false marks this as a later run, so the guide does not come up.
        PreferencesLocalUtils.setBooleanPreferences(context, "APP_DOCTOR_LOCAL", "IF_FIRST", false);
        app.start(new Intent(context, LoginWithYzmActivity.class));
        logIn();
        AuditStateActivity audit = app.runUntilOnTop(AuditStateActivity.class, 5000);
        // The audit screen shows the server's refusal reason.
        assertEquals("医师执业证照片不清晰，请重新上传", ((TextView) audit.findViewById(R.id.tv_reason)).getText().toString());
        audit.findViewById(R.id.btn).performClick();

        Register3Activity form = app.runUntilOnTop(Register3Activity.class, 3000);
        // The form is filled from the stored registration: name, hospital and department.
        assertEquals("周若安", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        assertEquals("滨江市第一人民医院", ((TextView) form.findViewById(R.id.tv_yiyuan)).getText().toString());
        assertEquals("心内科", ((TextView) form.findViewById(R.id.tv_keshi)).getText().toString());
        ImageView card = form.findViewById(R.id.iv_sfz_card);
        ImageView licence = form.findViewById(R.id.iv_yszyz_card);
        // The photos load asynchronously; each must have replaced its placeholder mipmap before
        // the submit.
        assertTrue(app.runUntil(() -> !MntAppUtils.isImageEmpty(card, form, R.mipmap.ic_register_sfz)
                && !MntAppUtils.isImageEmpty(licence, form, R.mipmap.ic_register_yszyz), 5000));
        ((EditText) form.findViewById(R.id.et_name)).setText("周若安宁");
        // Gives the edited name time to be taken up before the submit tap.
        app.run(500);
        form.findViewById(R.id.lin_tjrz).performClick();

        // The form finishing marks the submit as done; the store then shows the audit status reset
        // to "0" and the new name.
        assertTrue(app.runUntil(form::isFinishing, 3000));
        assertEquals("0", Store.str(TestServer.store().find("doctors", "userPhone", PHONE), "userAuditStatus"));
        assertEquals("周若安宁", Store.str(TestServer.store().find("doctors", "userPhone", PHONE), "userName"));

        app.start(new Intent(context, LoginWithYzmActivity.class));
        logIn();
        AuditStateActivity again = app.runUntilOnTop(AuditStateActivity.class, 5000);
        // On the second login, the audit screen shows the under-review text instead of a reason.
        assertEquals("您的注册信息正在审核中，请耐心等待", ((TextView) again.findViewById(R.id.tv_reason)).getText().toString());
        // No token is stored for user 1002, so the login while under review opens no session.
        assertTrue(TestServer.store().filter("tokens", t -> "1002".equals(Store.str(t, "userId"))).isEmpty());
    }
}
