/*
 * Opens the order centre from the My tab with a stored session and checks what the seeded orders
 * show: the in-service tab, the finished tab with an order's comment, and the older order list
 * fragment. Both tabs can sit in the view tree at once, so a lookup that must hit the visible tab
 * goes through shown, which skips hidden subtrees. The last test puts an InserviceFragment into
 * the order screen's container and drives it there, opening the older detail screen.
 */
package com.elrivia.help.activity.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.remote.consultation.service.section.CheckCommentActivity;
import com.elrivia.help.fragment.mine.InserviceFragment;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The order centre's orders in service and finished, an order's detail and a
 * patient's comment on it; the old order list (hosted by nobody, so added here by hand).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCentreTest {
    /**
     * JUnit builds a fresh instance for each test method, so each test gets its own runner.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);
    private OrderMainActivity orders;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void openOrderCentre() {
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
        MainActivity main = (MainActivity) app.start(new Intent(context, MainActivity.class));
        main.findViewById(R.id.rlMy).performClick();
        app.run(300);
        main.findViewById(R.id.lin_dingdan).performClick();
        orders = app.runUntilOnTop(OrderMainActivity.class, 2000);
    }

    /**
     * Decor view of the order screen, searched by the text helpers of AppRunner.
     */
    private View root() {
        return orders.getWindow().getDecorView();
    }

    /** The shown view with that id (findViewById also finds those of the hidden tab). */
    private static View shown(View view, int id) {
        // Depth-first and skips any view not VISIBLE, so a match inside a hidden or gone parent is
        // never returned even when that child is itself visible. The first visible match in child
        // order wins, and null means no visible view has the id. For example, with the in-service
        // tab gone and the finished tab shown, a tv_see in the former is passed over.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void ordersInServiceOpenTheirDetail() {
        // The in-service list loads from the server: it shows the in-service patient but not the
        // one whose order is finished, who appears on the other tab.
        assertTrue(app.runUntil(() -> AppRunner.withText(root(), "孕期全程管理") != null, 5000));
        assertNotNull(AppRunner.withText(root(), "李安然"));
        assertNull(AppRunner.withText(root(), "周宁"));

        // Clicking the order's title opens the new detail screen with its status and amount.
        AppRunner.click(root(), "孕期全程管理");
        OrderDetailActivityNew detail = app.runUntilOnTop(OrderDetailActivityNew.class, 2000);
        assertEquals("服务中", AppRunner.text(detail.getWindow().getDecorView(), R.id.tv_val_status));
        assertEquals("299.00 元", AppRunner.text(detail.getWindow().getDecorView(), R.id.tv_val_consume));
    }

    @Test
    public void finishedOrdersShowTheirStateAndTheirComment() {
        // The tab is switched by clicking its label text.
        AppRunner.click(root(), "已完成");
        assertTrue(app.runUntil(() -> AppRunner.withText(root(), "周宁") != null, 5000));
        // The finished tab also lists an order in the refused state.
        assertNotNull(AppRunner.withText(root(), "已拒绝"));

        // findViewById could return the see button of the hidden tab, so shown picks the visible
        // one; if none is visible, the call on null throws.
        shown(root(), R.id.tv_see).performClick();
        CheckCommentActivity comment = app.runUntilOnTop(CheckCommentActivity.class, 2000);
        View page = comment.getWindow().getDecorView();
        // The patient line joins name, sex and age with two spaces between each.
        assertEquals("林医生回复很及时，讲得很清楚。", AppRunner.text(page, R.id.tvCommentContent));
        assertEquals("周宁  女  33岁", AppRunner.text(page, R.id.tvCommentUserName));
    }

    @Test
    public void theOldListShowsAFinishedOrderAsFinished() {
        // The old fragment is given hasfinish set to true in its arguments before it is attached.
        InserviceFragment old = new InserviceFragment();
        Bundle args = new Bundle();
        args.putBoolean("hasfinish", true);
        old.setArguments(args);
        // commitNow attaches the fragment at once, so getView is ready for the wait below.
        orders.getSupportFragmentManager().beginTransaction().add(R.id.rl_container, old).commitNow();
        assertTrue(app.runUntil(() -> AppRunner.withText(old.getView(), "周宁") != null, 5000));

        AppRunner.click(old.getView(), "周宁");
        // The old list opens the older OrderDetailActivity, not OrderDetailActivityNew.
        OrderDetailActivity detail = app.runUntilOnTop(OrderDetailActivity.class, 2000);
        assertEquals("已完成", AppRunner.text(detail.getWindow().getDecorView(), R.id.tv_val_status));
    }
}
