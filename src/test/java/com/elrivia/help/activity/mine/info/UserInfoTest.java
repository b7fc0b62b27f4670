/*
 * Covers the personal info screen reached from the My tab: email editing, the two-step phone
 * change, logging out, account deletion, and the About screen with its agreement page and feedback
 * form. Each test starts from a fresh server and a stored session for PHONE, then waits until the
 * info screen shows that phone, so every test begins on a loaded screen. Flows behind an SMS code
 * first enter a wrong code and check that the store is unchanged, then use the code the server
 * recorded. The shared loggedOut check confirms the app is on the login screen with the local
 * session cleared.
 */
package com.elrivia.help.activity.mine.info;

import static com.elrivia.help.testing.AppRunner.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.common.AboutUsActivity;
import com.elrivia.help.activity.common.FeedBackActivity;
import com.elrivia.help.activity.common.login.LoginWithYzmActivity;
import com.elrivia.help.activity.common.success.SuccessToastActivity;
import com.elrivia.help.activity.mine.logoff.LogOffActivity;
import com.elrivia.help.activity.mine.logoff.verify.FetchVerificationCodeActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import doctorserver.Store;

/**
 * The doctor's personal information, the phone number change,
 * logging out, deleting the account, and the About screen with its feedback form.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    /**
     * Phone of the stored session; the seeded doctor with userId 1001 holds it, as the
     * phone-change test checks before and after.
     */
    private static final String PHONE = "13800000001";
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);
    private UserInfoMainActivity info;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void openPersonalInfo() {
        TestServer.reset();
        AppRunner.storeSession(context, PHONE);
        MainActivity main = (MainActivity) app.start(new Intent(context, MainActivity.class));
        main.findViewById(R.id.rlMy).performClick();
        app.run(300);
        main.findViewById(R.id.cl_mine).performClick();
        info = app.runUntilOnTop(UserInfoMainActivity.class, 2000);
        // Waiting for the phone here means no test starts before the info has loaded from the
        // server.
        assertTrue(app.runUntil(() -> PHONE.equals(AppRunner.text(root(info), R.id.tvPhone)), 5000));
    }

    /**
     * Sets the text directly, as typing would, which also runs any text watchers on the field.
     */
    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * True once the latest toast equals this text; used where the toast only follows a server
     * reply, so a plain read could come too early.
     */
    private boolean toast(String text) {
        return app.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /**
     * The newest entry of a stored collection; an empty list throws, so it is only called after
     * something was stored.
     */
    private static JsonObject last(List<JsonObject> list) {
        return list.get(list.size() - 1);
    }

    /**
     * A code certain to differ from the given one: 000000 gives 111111, any other code gives
     * 000000.
     */
    private String wrong(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }

    /**
     * Three checks, short-circuited in order: the login screen is on top, the stored login token
     * is empty, and the IM user's code is null. A failed wait skips the other two.
     */
    private boolean loggedOut() {
        return app.runUntil(() -> app.current() instanceof LoginWithYzmActivity, 5000)
                && PreferencesLocalUtils.getLoginToken(context).isEmpty()
                && DoctorManager.getInstance().getImUser().getHxCode() == null;
    }

    @Test
    public void theEmailIsCheckedAndSaved() {
        app.click(info.findViewById(R.id.llEmail));
        EmailMainActivity email = app.runUntilOnTop(EmailMainActivity.class, 2000);
        // A text without @ is refused at once, so its toast is read without waiting.
        type(email, R.id.etEmail, "lin.example.com");
        app.click(email.findViewById(R.id.btnOk));
        assertEquals("您输入的邮箱地址不符合要求，请确认后从新输入！", ShadowToast.getTextOfLatestToast());
        // With @ but nothing after it the text gets a different toast, which only comes later and
        // is awaited.
        type(email, R.id.etEmail, "lin@");
        app.click(email.findViewById(R.id.btnOk));
        assertTrue(toast("邮箱格式不正确"));
        type(email, R.id.etEmail, "lin@example.com");
        app.click(email.findViewById(R.id.btnOk));
        // A valid address is saved and shows on the info screen once the email screen returns.
        assertTrue(app.runUntil(() -> "lin@example.com".equals(AppRunner.text(root(info), R.id.tvEmail)), 5000));
    }

    @Test
    public void aPhoneChangeNeedsBothCodesAndEndsTheSession() {
        app.click(info.findViewById(R.id.llPhone));
        UpdatePhone1Activity step1 = app.runUntilOnTop(UpdatePhone1Activity.class, 2000);
        // Step one sends a code to the current phone; the next step opens only after that code is
        // accepted.
        app.click(step1.findViewById(R.id.tvYzm));
        assertTrue(app.runUntil(() -> TestServer.lastSmsCode(PHONE) != null, 5000));
        type(step1, R.id.etYzm, TestServer.lastSmsCode(PHONE));
        app.click(step1.findViewById(R.id.btnNext));
        UpdatePhone2Activity step2 = app.runUntilOnTop(UpdatePhone2Activity.class, 5000);

        type(step2, R.id.etPhone, "13800000009");
        app.click(step2.findViewById(R.id.tvYzm));
        assertTrue(app.runUntil(() -> TestServer.lastSmsCode("13800000009") != null, 5000));
        // Step two sends a code to the new number; a wrong code is refused and the stored phone
        // stays PHONE.
        type(step2, R.id.etYzm, wrong(TestServer.lastSmsCode("13800000009")));
        app.click(step2.findViewById(R.id.btnOk));
        assertTrue(toast("验证码错误或已过期"));
        assertEquals(PHONE, Store.str(TestServer.store().find("doctors", "userId", "1001"), "userPhone"));

        type(step2, R.id.etYzm, TestServer.lastSmsCode("13800000009"));
        app.click(step2.findViewById(R.id.btnOk));
        // The right code ends the session, and the store now holds the new number for 1001.
        assertTrue(loggedOut());
        assertEquals("13800000009", Store.str(TestServer.store().find("doctors", "userId", "1001"), "userPhone"));
    }

    @Test
    public void loggingOutReturnsToTheLoginScreenWithTheSessionGone() {
        // Logging out asks for confirmation; the latest dialog's positive button confirms it.
        app.click(info.findViewById(R.id.llLogout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(loggedOut());
    }

    @Test
    public void theAccountIsDeletedOnlyWithTheRightSmsCode() {
        app.click(info.findViewById(R.id.llLogoffAccount));
        LogOffActivity logOff = app.runUntilOnTop(LogOffActivity.class, 2000);
        app.click(logOff.findViewById(R.id.btnNext));
        // Next only toasts until the agreement box is ticked.
        assertEquals("请阅读账号注销协议并勾选", ShadowToast.getTextOfLatestToast());
        app.click(logOff.findViewById(R.id.ivCheckBox));
        app.click(logOff.findViewById(R.id.btnNext));
        FetchVerificationCodeActivity verify = app.runUntilOnTop(FetchVerificationCodeActivity.class, 2000);

        app.click(verify.findViewById(R.id.rtvFetch));
        assertTrue(app.runUntil(() -> TestServer.lastSmsCode(PHONE) != null, 5000));
        type(verify, R.id.etValidCodeView, wrong(TestServer.lastSmsCode(PHONE)));
        app.click(verify.findViewById(R.id.rtvConfirm));
        assertTrue(toast("验证码错误或已过期"));
        // After a wrong code the doctor is still stored; after the right one the record is gone.
        assertNotNull(TestServer.store().find("doctors", "userPhone", PHONE));

        type(verify, R.id.etValidCodeView, TestServer.lastSmsCode(PHONE));
        app.click(verify.findViewById(R.id.rtvConfirm));
        assertTrue(loggedOut());
        assertNull(TestServer.store().find("doctors", "userPhone", PHONE));
    }

    @Test
    public void theDeletionCodeIsConfirmedOnlyOnceItHasSixDigits() {
        app.click(info.findViewById(R.id.llLogoffAccount));
        LogOffActivity logOff = app.runUntilOnTop(LogOffActivity.class, 2000);
        app.click(logOff.findViewById(R.id.ivCheckBox));
        app.click(logOff.findViewById(R.id.btnNext));
        FetchVerificationCodeActivity verify = app.runUntilOnTop(FetchVerificationCodeActivity.class, 2000);

        app.click(verify.findViewById(R.id.rtvFetch));
        // Confirm is not clickable right after the fetch, while the code field is still empty.
        assertFalse(verify.findViewById(R.id.rtvConfirm).isClickable());
        assertTrue(app.runUntil(() -> TestServer.lastSmsCode(PHONE) != null, 5000));
        type(verify, R.id.etValidCodeView, TestServer.lastSmsCode(PHONE));
        // Typing the full code sent by the server makes Confirm clickable.
        assertTrue(verify.findViewById(R.id.rtvConfirm).isClickable());
    }

    @Test
    public void aboutOpensTheAgreementsAndTakesFeedback() {
        app.click(info.findViewById(R.id.llAbout));
        AboutUsActivity about = app.runUntilOnTop(AboutUsActivity.class, 2000);
        app.click(about.findViewById(R.id.tvXY));
        WebActivity page = app.runUntilOnTop(WebActivity.class, 2000);
        // The agreement page loads from the test server's h5 path; TestServer.start() supplies the
        // base URL here.
        assertTrue(page.getIntent().getStringExtra("url").startsWith(TestServer.start().baseUrl() + "h5/"));
        page.finish();
        // Back on the about screen before the feedback row is clicked.
        app.runUntil(() -> app.current() == about, 2000);

        app.click(about.findViewById(R.id.llAdvice));
        FeedBackActivity feedback = app.runUntilOnTop(FeedBackActivity.class, 2000);
        type(feedback, R.id.etContent, "很好用");
        app.click(feedback.findViewById(R.id.btnOk));
        // A text this short is refused at once with a toast about the minimum length.
        assertEquals("请至少输入10个汉字以上", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.etContent, "希望订单列表可以按患者姓名搜索。");
        app.click(feedback.findViewById(R.id.btnOk));
        // A long enough text opens the success screen, and the newest stored feedback holds
        // exactly the typed text.
        assertNotNull(app.runUntilOnTop(SuccessToastActivity.class, 5000));
        assertEquals("希望订单列表可以按患者姓名搜索。", Store.str(last(TestServer.store().all("feedbacks")), "feedInfo"));
    }
}
