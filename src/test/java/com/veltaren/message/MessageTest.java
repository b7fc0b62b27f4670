/*
 * Tests of the message center opened from MainActivity's toolbar: the order-message list, an
 * order's detail, read-all, and the system-message list. Read state is checked in the server
 * store, where a notice's noticeView is "0" before reading and "1" after. Each test resets the
 * store and stores a session before any screen starts.
 */
package com.veltaren.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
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

import doctorserver.Store;

/**
 * System and order messages, read one by one or all at once.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void login() {
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
    }

    /**
     * Looks up the notice record by noticeId and returns its noticeView, which the tests use as
     * the read flag.
     */
    private static String view(String noticeId) {
        return Store.str(TestServer.store().find("notices", "noticeId", noticeId), "noticeView");
    }

    private MessageMainActivity openCenter() {
        MainActivity main = (MainActivity) app.start(new Intent(context, MainActivity.class));
        // Runs the main screen for 300 before clicking tv_right, which must then bring
        // MessageMainActivity to the top within 2000.
        app.run(300);
        main.findViewById(R.id.tv_right).performClick();
        return app.runUntilOnTop(MessageMainActivity.class, 2000);
    }

    private MessageDdActivity openOrders() {
        openCenter().findViewById(R.id.lin_ddxx).performClick();
        MessageDdActivity orders = app.runUntilOnTop(MessageDdActivity.class, 2000);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // The seed gives this doctor exactly two order messages. Later checks read rows 0 and 1,
        // so they wait for both rows.
        assertTrue(app.runUntil(() -> list.getChildCount() == 2, 5000));
        return orders;
    }

    @Test
    public void anOpenedOrderMessageIsMarkedRead() {
        MessageDdActivity orders = openOrders();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        assertEquals("新的视频咨询预约", AppRunner.text(list.getChildAt(0), R.id.tv_title));
        // The v_notice dot marks an unread row; the first row starts unread.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.v_notice).getVisibility());

        list.getChildAt(0).performClick();
        MessageOrderDetailActivity detail = app.runUntilOnTop(MessageOrderDetailActivity.class, 2000);
        assertEquals("2024-05-24 19:00", AppRunner.text(detail.getWindow().getDecorView(), R.id.tvAppointmentDate));
        // Opening the first row marks notice 5102 read and leaves 5101 at "0", so row 0 is notice
        // 5102.
        assertTrue(app.runUntil(() -> "1".equals(view("5102")), 5000));
        assertEquals("0", view("5101"));

        detail.finish();
        // After the detail closes, the list must still have two rows, with only the first row's
        // dot hidden. The second row stays unread, as the next line checks.
        assertTrue(app.runUntil(() -> list.getChildCount() == 2
                && list.getChildAt(0).findViewById(R.id.v_notice).getVisibility() != View.VISIBLE, 5000));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.v_notice).getVisibility());
    }

    @Test
    public void readAllMarksOnlyThisDoctorsOrderMessages() {
        MessageDdActivity orders = openOrders();
        // back_toolbar_right marks all as read: both listed order notices become "1".
        orders.findViewById(R.id.back_toolbar_right).performClick();
        assertTrue(app.runUntil(() -> "1".equals(view("5101")) && "1".equals(view("5102")), 5000));
        // 5103 is outside this doctor's order messages, and 5001 is a system message, so neither
        // is touched by read-all.
        assertEquals("0", view("5103"));
        assertEquals("0", view("5001"));
    }

    @Test
    public void aSystemMessageIsMarkedReadWhenOpened() {
        openCenter().findViewById(R.id.lin_xtxx).performClick();
        RecyclerView list = app.runUntilOnTop(MessageSystemActivity.class, 2000).findViewById(R.id.recyclerView);
        assertTrue(app.runUntil(() -> list.getChildCount() == 2, 5000));
        // The first system row is notice 5001, which must turn "1" once its detail screen opens.
        assertNotNull(AppRunner.withText(list.getChildAt(0), "平台服务升级通知"));
        list.getChildAt(0).performClick();
        assertNotNull(app.runUntilOnTop(MessageSystemDetailActivity.class, 2000));
        assertTrue(app.runUntil(() -> "1".equals(view("5001")), 5000));
    }
}
