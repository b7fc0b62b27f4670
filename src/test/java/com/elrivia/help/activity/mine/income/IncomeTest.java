/*
 * Drives the income screens in Robolectric against a local test server. Each test starts from a
 * fresh server and a stored session for phone 13800000001, opens the My tab and then its income
 * row, and checks what the seeded data makes the screens show. The server is started once for the
 * class and reset before each test, so a card bound or unbound in one test never carries into the
 * next. One test follows the totals, the income detail and the settlement months; the other binds
 * a typed card and unbinds it behind an SMS code read back from the server.
 */
package com.elrivia.help.activity.mine.income;

import static com.elrivia.help.testing.AppRunner.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The income from the My tab, its months, and binding and unbinding the bank
 * card the income is paid to.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * JUnit builds a fresh instance for each test method, so each test gets its own runner.
     */
    private final AppRunner app = new AppRunner(10);
    /**
     * Set by openIncome before every test; both tests start from this screen.
     */
    private IncomeMainActivity income;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void openIncome() {
        // The reset comes before the session is stored and the main screen started, so the screens
        // load only the seeded data.
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
        MainActivity main = (MainActivity) app.start(new Intent(context, MainActivity.class));
        main.findViewById(R.id.rlMy).performClick();
        // Gives the My tab time to load before its income row is clicked.
        app.run(300);
        main.findViewById(R.id.lin_shouru).performClick();
        income = app.runUntilOnTop(IncomeMainActivity.class, 2000);
    }

    @Test
    public void theIncomeIsThatOfTheFinishedOrders() {
        // The total arrives from the server, so the test waits for it; the second figure is read
        // only after that, once the same reply has filled the screen.
        assertTrue(app.runUntil(() -> "129.90".equals(AppRunner.text(root(income), R.id.tv_ljsr)), 5000));
        assertEquals("110.00", AppRunner.text(root(income), R.id.tv_zzc));
        // The eye icon masks the amount as six asterisks in place of the figure.
        app.click(income.findViewById(R.id.iv_shouru_xianshi));
        assertEquals("******", AppRunner.text(root(income), R.id.tv_zzc));

        app.click(income.findViewById(R.id.rl_income));
        IncomeDetailActivity detail = app.runUntilOnTop(IncomeDetailActivity.class, 2000);
        // Per the test's name only finished orders count: the detail must list the course of a
        // finished order and must not list the patient checked absent just below.
        assertTrue(app.runUntil(() -> AppRunner.withText(root(detail), "累计收入：129.90元") != null, 5000));
        assertNotNull(AppRunner.withText(root(detail), "孕期营养课程"));
        assertNull(AppRunner.withText(root(detail), "陈思"));

        // Finishing the detail returns to the income screen; the wait ensures it is on top again
        // before the settlement row is clicked.
        detail.finish();
        assertTrue(app.runUntil(() -> app.current() == income, 2000));
        app.click(income.findViewById(R.id.rl_settlement));
        // The settlement screen lists the months of the seeded orders, including 2019-12.
        assertNotNull(AppRunner.withText(root(app.runUntilOnTop(SettlementActicity.class, 2000)), "2019-12"));
    }

    @Test
    public void aTypedCardIsBoundAndUnboundWithTheSmsCode() {
        app.click(income.findViewById(R.id.rl_bank));
        BankManageActivity bank = app.runUntilOnTop(BankManageActivity.class, 2000);
        // The add row shows while no card is bound, as the end of this test checks again after
        // unbinding.
        assertTrue(app.runUntil(() -> bank.findViewById(R.id.ll_add).getVisibility() == View.VISIBLE, 5000));

        app.click(bank.findViewById(R.id.ll_add));
        BankAddActivity add = app.runUntilOnTop(BankAddActivity.class, 2000);
        // Opening the add screen raises a toast that getting the token failed; without a token the
        // camera button only toasts, so the number is typed by hand.
        app.run(200);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("AK，SK方式获取token失败"));
        app.click(add.findViewById(R.id.im_camera));
        assertEquals("token还未成功获取", ShadowToast.getTextOfLatestToast());
        EditText number = add.findViewById(R.id.et_cardnum);
        // This number differs from the accepted one only in its last digit and is refused with a
        // toast.
        number.setText("6222021000112231");
        app.click(add.findViewById(R.id.btn_bind));
        assertTrue(app.runUntil(() -> "银行卡号有误，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast()), 5000));
        number.setText("6222021000112230");
        app.click(add.findViewById(R.id.btn_bind));
        // After binding, the bank screen shows the card masked down to its last four digits, plus
        // the bank's name.
        assertTrue(app.runUntil(() -> "**** **** **** 2230".equals(AppRunner.text(root(bank), R.id.tv_cardnum)), 5000));
        assertEquals("中国工商银行", AppRunner.text(root(bank), R.id.tv_bankName));

        app.click(bank.findViewById(R.id.tv_unbind));
        BankUnbindActivity unbind = app.runUntilOnTop(BankUnbindActivity.class, 2000);
        app.click(unbind.findViewById(R.id.tv_code));
        // The server records the SMS code it sent for the phone, so the test reads the code back
        // instead of guessing.
        assertTrue(app.runUntil(() -> TestServer.lastSmsCode("13800000001") != null, 5000));
        EditText code = unbind.findViewById(R.id.rt_yzm);
        // A code certain to differ from the sent one: 111111 if the server sent 000000, otherwise
        // 000000.
        code.setText("000000".equals(TestServer.lastSmsCode("13800000001")) ? "111111" : "000000");
        app.click(unbind.findViewById(R.id.btn_unbind));
        assertTrue(app.runUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the wrong code the card record for doctor 1001 is still in the store.
        assertNotNull(TestServer.store().find("bankCards", "doctorId", "1001"));

        code.setText(TestServer.lastSmsCode("13800000001"));
        app.click(unbind.findViewById(R.id.btn_unbind));
        // With the right code the unbind screen closes back to the bank screen.
        assertTrue(app.runUntil(() -> app.current() == bank, 5000));
        assertNull(TestServer.store().find("bankCards", "doctorId", "1001"));
        // Once unbound, the add row is visible again, a dialog is showing and the card view is no
        // longer visible.
        assertEquals(View.VISIBLE, bank.findViewById(R.id.ll_add).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(bank.findViewById(R.id.cl_bankcard).getVisibility() == View.VISIBLE);
    }
}
