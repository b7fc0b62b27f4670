/*
 * Opens MainActivity for the seeded doctor against a freshly reset test server. It checks the
 * workbench fragment: its pending-task count, association name, red dot and task list, and that
 * its entries open their screens. Each test starts with the workbench already loaded. Store
 * changes plus a refresh broadcast show how the counts are kept up to date.
 */
package com.elrivia.help.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.work.BannerInfoActivity;
import com.elrivia.help.activity.work.jkfw.JkfwOpenDetailActivity;
import com.elrivia.help.activity.work.task.main.TaskListActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.veltaren.message.MessageMainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The workbench the doctor lands on, and the screens its entries open.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkFragmentTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);
    /**
     * Set anew in openWorkbench before each test. The tests read views from its window.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void openWorkbench() {
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
        main = (MainActivity) app.start(new Intent(context, MainActivity.class));
        // The doctor's name appearing is the sign that the workbench data has arrived. Asserting
        // it keeps later checks from racing the load.
        assertTrue(app.runUntil(() -> AppRunner.withText(main.getWindow().getDecorView(), "林清和") != null, 5000));
    }

    @Test
    public void workbenchShowsTheDoctorsDayAndOpensItsEntries() {
        View root = main.getWindow().getDecorView();
        // The seed gives three waiting tasks. The all-tasks label and the task list both reflect
        // that number.
        assertEquals("全部待办(3)", AppRunner.text(root, R.id.tv_task_all));
        assertNotNull(AppRunner.withText(root, "滨江妇产医联体"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_red).getVisibility());
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.rv_task)).getAdapter().getItemCount());

        AppRunner.click(root, "完善患者画像");
        TaskListActivity tasks = app.runUntilOnTop(TaskListActivity.class, 2000);
        assertEquals("完善患者画像", AppRunner.text(tasks.getWindow().getDecorView(), R.id.tvTitle));
        tasks.finish();
        // The test waits for main to be back on top, because root belongs to main and the next
        // click goes to it.
        app.runUntil(() -> app.current() == main, 2000);

        AppRunner.click(root, "孕期全程管理");
        JkfwOpenDetailActivity detail = app.runUntilOnTop(JkfwOpenDetailActivity.class, 2000);
        assertEquals("立即下架", AppRunner.text(detail.getWindow().getDecorView(), R.id.tvLjkt));
        detail.finish();
        app.runUntil(() -> app.current() == main, 2000);

        root.findViewById(R.id.tv_right).performClick();
        assertNotNull(app.runUntilOnTop(MessageMainActivity.class, 2000));
    }

    @Test
    public void aBannerOpensItsAdvertisement() {
        // The banner's first child is its pager. Pages appear only after the banner data loads,
        // hence the wait before clicking page 0.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertTrue(app.runUntil(() -> pager.getChildCount() > 0, 3000));
        pager.getChildAt(0).performClick();
        BannerInfoActivity page = app.runUntilOnTop(BannerInfoActivity.class, 2000);
        assertTrue(app.runUntil(() -> "孕产营养公益课".equals(AppRunner.text(page.getWindow().getDecorView(), R.id.tvTitle)), 5000));
    }

    @Test
    public void finishedTasksLeaveTheCountsOnReturn() {
        // One waiting task is marked processed in the store, and the work-refresh broadcast is
        // sent locally. The workbench then reloads, the label drops from 3 to 2, and the static
        // WorkFragment.unTaskNum holds 2 as well.
        TestServer.store().find("waitingTasks", "waitingTaskId", "6101").addProperty("state", "processed");
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("com.elrivia.help.notice.workrefresh"));
        assertTrue(app.runUntil(() -> "全部待办(2)".equals(AppRunner.text(main.getWindow().getDecorView(), R.id.tv_task_all)), 5000));
        assertEquals(2, WorkFragment.unTaskNum);
    }
}
