/*
 * Opens JPush notifications while MainActivity is on top and checks which ones open a screen. A
 * waitAccept consultation notice must open CServiceDetailActivity for its order and load the
 * patient from TestServer. A finished-order notice and a system notice must leave main on top. The
 * extras JSON is built by extras(), and every screen is closed after the test.
 */
package com.elrivia.help.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.remote.consultation.service.section.CServiceDetailActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushInterface;

/**
 * Opening a push about a consultation order waiting to be accepted opens that order.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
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
     * Values are concatenated without escaping, so they must not contain quotes.
     * extras("noticeConsult", "waitAccept", "AD202405230001") gives
     * {"type":"noticeConsult","params":{"orderNo":"AD202405230001","businessType":"waitAccept","custHxCode":"c_2001"}}.
     */
    private static String extras(String type, String businessType, String orderNo) {
        return "{\"type\":\"" + type + "\",\"params\":{\"orderNo\":\"" + orderNo
                + "\",\"businessType\":\"" + businessType + "\",\"custHxCode\":\"c_2001\"}}";
    }

    @Test
    public void openingAWaitingOrderPushOpensThatOrder() {
        // The session is stored before main starts, because screens read it when they open.
        AppRunner.storeSession(context, "13800000001");
        MainActivity main = (MainActivity) app.start(new Intent(context, MainActivity.class));

        JPushInterface.openNotification(context, "新的问诊订单", "您有一个待接收的问诊订单", extras("noticeConsult", "waitAccept", "AD202405230001"));
        CServiceDetailActivity detail = app.runUntilOnTop(CServiceDetailActivity.class, 3000);

        assertNotNull(detail);
        assertEquals("AD202405230001", detail.getIntent().getStringExtra("orderCode"));
        TextView patient = detail.findViewById(R.id.tvName);
        // The name comes from the server after the screen opens, so the test waits for it.
        // startsWith allows the view to show more after the name.
        assertTrue(app.runUntil(() -> patient.getText().toString().startsWith("王晓雨"), 3000));

        // The detail screen is closed first so that main is on top again, and any screen the next
        // two notices opened would show.
        detail.finish();
        JPushInterface.openNotification(context, "订单已完成", "", extras("noticeConsult", "finished", "AD202405230001"));
        JPushInterface.openNotification(context, "系统消息", "", extras("noticeSystem", "waitAccept", "AD202405230001"));
        // Gives any start those notices asked for time to be applied before the test checks the
        // top screen.
        app.run(300);
        assertSame(main, app.current());
    }
}
