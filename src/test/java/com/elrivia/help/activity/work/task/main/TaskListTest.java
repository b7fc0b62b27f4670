/*
 * Robolectric tests of the workbench to-do lists and the screens each task opens. Before each test
 * the server's store goes back to its seed and a session is saved; openList then starts
 * MainActivity, clicks a tile by its text and waits for the list's rows. Each test acts on a task
 * by filling, ignoring, questioning or passing it, then reads that task's waitingTasks record back
 * through task() to check its state and saved content. Some tests also check the pending and
 * processed lists. Other tests edit the seeded records before opening a screen, adding report
 * pictures or extra live courses, to cover picture preview order and paging.
 */
package com.elrivia.help.activity.work.task.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.patient.community.PicPreviewActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.course.DisposeFragment;
import com.elrivia.help.activity.work.course.task.PendingTaskActivity;
import com.elrivia.help.activity.work.jkfw.SendDingzhuActivity;
import com.elrivia.help.activity.work.task.audit.health.main.HealthAuditActivity;
import com.elrivia.help.activity.work.task.audit.health.question.QuestionDialogueActivity;
import com.elrivia.help.activity.work.task.complete.PatientPortrayalActivity;
import com.elrivia.help.activity.work.task.complete.views.LimitedTextArea;
import com.elrivia.help.activity.work.task.summit.SummitSuccessActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.elrivia.help.util.PreventClicksUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import doctorserver.Store;

/**
 * The to-do lists of the workbench and what each task opens.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);
    /**
     * Set by openList; tests compare it with app.current() to confirm the flow returned to the
     * list, or check that it was destroyed.
     */
    private TaskListActivity tasks;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void login() {
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
        PreventClicksUtil.check(0);
    }

    /** Opens a task list from its workbench tile and waits for its pending rows. */
    private RecyclerView openList(String tile, int rows) {
        MainActivity main = (MainActivity) app.start(new Intent(context, MainActivity.class));
        // The tile is shown only after the workbench loads, so the test waits for its text before
        // clicking it.
        assertTrue(app.runUntil(() -> AppRunner.withText(main.getWindow().getDecorView(), tile) != null, 5000));
        AppRunner.click(main.getWindow().getDecorView(), tile);
        tasks = app.runUntilOnTop(TaskListActivity.class, 2000);
        RecyclerView list = tasks.findViewById(R.id.recycler);
        // Waits for the given number of rows, so callers get a list whose rows exist and can be
        // clicked.
        assertTrue(app.runUntil(() -> list.getChildCount() == rows, 5000));
        return list;
    }

    private static JsonObject task(String id) {
        // Looks the record up again on every call, so it returns the state the last request left.
        return TestServer.store().find("waitingTasks", "waitingTaskId", id);
    }

    private void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_hint)).setText(text);
        app.run(100);
    }

    @Test
    public void aFilledPortraitIsFinishedAndLeavesTheToDoList() {
        RecyclerView list = openList("完善患者画像", 1);
        list.getChildAt(0).findViewById(R.id.cl_item).performClick();
        PatientPortrayalActivity portrait = app.runUntilOnTop(PatientPortrayalActivity.class, 3000);
        assertEquals("王晓雨", AppRunner.text(portrait.getWindow().getDecorView(), R.id.tv_name));

        type(portrait, "孕28周，空腹血糖偏高，需控制饮食");
        portrait.findViewById(R.id.tv_pass).performClick();
        // Submitting the portrait returns to the task list that opened it.
        assertTrue(app.runUntil(() -> app.current() == tasks, 5000));
        assertEquals("processed", Store.str(task("6001"), "state"));
        // The typed portrait is saved under the task's detail.content.
        assertEquals("孕28周，空腹血糖偏高，需控制饮食", Store.str(Store.obj(task("6001"), "detail"), "content"));
        assertTrue(app.runUntil(() -> AppRunner.withText(list, "王晓雨") == null, 5000));

        // The finished task leaves the pending list but must show under the 已处理 tab.
        AppRunner.click(tasks.getWindow().getDecorView(), "已处理");
        assertTrue(app.runUntil(() -> AppRunner.withText(tasks.getWindow().getDecorView(), "王晓雨") != null, 5000));
    }

    @Test
    public void anIgnoredTaskLeavesOnlyItsOwnList() {
        RecyclerView list = openList("完善患者画像", 1);
        // A long press asks to ignore this one task, and 确认 confirms.
        list.getChildAt(0).findViewById(R.id.cl_item).performLongClick();
        AppRunner.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        assertTrue(app.runUntil(() -> "ignored".equals(Store.str(task("6001"), "state")), 5000));
        assertTrue(app.runUntil(() -> AppRunner.withText(list, "王晓雨") == null, 5000));
        // Task 6101 of another list stays pending, so ignoring reaches only the pressed task.
        assertEquals("pending", Store.str(task("6101"), "state"));
    }

    @Test
    public void ignoringAllOfOneListLeavesTheOtherListsTheirTasks() {
        openList("复诊提醒", 1);
        // 全部忽略 ignores the tasks of this list only.
        AppRunner.click(tasks.getWindow().getDecorView(), "全部忽略");
        AppRunner.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        assertTrue(app.runUntil(() -> "ignored".equals(Store.str(task("6201"), "state")), 5000));
        // The health-plan review list must still show its task after the other list was cleared.
        RecyclerView review = openList("健康方案审核", 1);
        assertTrue(app.runUntil(() -> AppRunner.withText(review, "陈思") != null, 5000));
    }

    private HealthAuditActivity openReview() {
        openList("健康方案审核", 1).getChildAt(0).findViewById(R.id.cl_item).performClick();
        HealthAuditActivity audit = app.runUntilOnTop(HealthAuditActivity.class, 3000);
        // Waits until the patient's name has loaded, so the review's data is present before any
        // button is pressed.
        assertTrue(app.runUntil(() -> "陈思".equals(AppRunner.text(audit.getWindow().getDecorView(), R.id.tv_name)), 5000));
        return audit;
    }

    @Test
    public void aQuestionOnAHealthPlanFinishesTheReview() {
        // tv_answer leads to a question on the plan rather than passing it.
        openReview().findViewById(R.id.tv_answer).performClick();
        QuestionDialogueActivity question = app.runUntilOnTop(QuestionDialogueActivity.class, 2000);
        type(question, "孕期体重增长偏快，方案中的运动量是否需要调整？");
        question.findViewById(R.id.tv_pass).performClick();
        assertNotNull(app.runUntilOnTop(SummitSuccessActivity.class, 5000));
        assertTrue("the home comes back without the review pages under it", tasks.isDestroyed());
        assertEquals("processed", Store.str(task("6101"), "state"));
        // The question text is saved as the first entry of the task's questions array.
        assertEquals("孕期体重增长偏快，方案中的运动量是否需要调整？",
                Store.str(Store.arr(task("6101"), "questions").get(0).getAsJsonObject(), "content"));
    }

    @Test
    public void theExhortationSentOnAPassedHealthPlanFinishesTheReview() {
        // Passing the plan opens the exhortation screen, and sending the exhortation is what
        // finishes the review.
        openReview().findViewById(R.id.tv_pass).performClick();
        SendDingzhuActivity send = app.runUntilOnTop(SendDingzhuActivity.class, 3000);
        ((LimitedTextArea) send.findViewById(R.id.limitedTextArea)).getEt().setText("方案可行，请按时完成每周产检。");
        send.findViewById(R.id.tvBtn).performClick();
        assertTrue(app.runUntil(() -> app.current() == tasks, 5000));
        assertEquals("processed", Store.str(task("6101"), "state"));
        // The exhortation is linked to task 6101 and carries that task's patient.
        assertEquals("7002", Store.str(TestServer.store().find("exhortations", "waitingTaskId", "6101"), "patientId"));
        assertTrue(app.runUntil(() -> AppRunner.withText(tasks.findViewById(R.id.recycler), "陈思") == null, 5000));
    }

    @Test
    public void aReportPictureListedAfterAPdfOpensAtThatPicture() {
        // Rebuilds the report list as [a copy marked reportType 1, the original picture, a second
        // picture with scan.png]; clicking the row at index 1 must open the preview at item 0, so
        // only pictures are counted for the pager.
        JsonArray reports = Store.arr(Store.obj(task("6101"), "project"), "reportVoList");
        JsonObject first = reports.get(0).getAsJsonObject();
        JsonObject pdf = first.deepCopy();
        pdf.addProperty("reportType", 1);
        JsonObject second = first.deepCopy();
        second.addProperty("showUrl", Store.str(first, "showUrl").replace("banner.png", "scan.png"));
        reports.set(0, pdf);
        reports.add(first);
        reports.add(second);

        RecyclerView shown = openReview().findViewById(R.id.recycler_report);
        assertTrue(app.runUntil(() -> shown.getChildCount() == 3, 5000));
        shown.getChildAt(1).performClick();
        ViewPager2 pager = app.top(PicPreviewActivity.class).findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aReExaminationTaskOpensTheReminder() {
        RecyclerView list = openList("复诊提醒", 1);
        list.getChildAt(0).findViewById(R.id.cl_item).performClick();
        WebActivity page = app.runUntilOnTop(WebActivity.class, 3000);
        assertEquals("复诊提醒", AppRunner.text(page.getWindow().getDecorView(), R.id.tvTitle));
        assertTrue(app.runUntil(() -> AppRunner.withText(page.getWindow().getDecorView(), "请提醒周宁5月28日来院做孕24周产检（糖耐量检查）") != null, 3000));
    }

    @Test
    public void theFullToDoScreenListsEveryKindAndTheLiveTasks() {
        MainActivity main = (MainActivity) app.start(new Intent(context, MainActivity.class));
        // The workbench total of 3 has to match the counts the full to-do screen shows.
        assertTrue(app.runUntil(() -> AppRunner.withText(main.getWindow().getDecorView(), "全部待办(3)") != null, 5000));
        main.findViewById(R.id.tv_task_all).performClick();
        View root = app.runUntilOnTop(PendingTaskActivity.class, 2000).getWindow().getDecorView();
        assertEquals("待处理(3)", AppRunner.text(root, R.id.tv_two));
        assertEquals("直播(1)", AppRunner.text(root, R.id.tv_three));

        root.findViewById(R.id.cl_two).performClick();
        assertTrue(app.runUntil(() -> AppRunner.withText(root, "陈思") != null && AppRunner.withText(root, "王晓雨") != null, 5000));
        root.findViewById(R.id.cl_three).performClick();
        assertTrue(app.runUntil(() -> AppRunner.withText(root, "妊娠期糖尿病的饮食管理") != null, 5000));
    }

    /** Adds count lives 孕期直播0, 孕期直播1 ... to the seeded one and opens the to-do tasks' live tab. */
    private View openLiveTasks(int count) {
        JsonObject seeded = TestServer.store().find("liveCurriculums", "channelId", "2101");
        for (int i = 0; i < count; i++) {
            JsonObject live = seeded.deepCopy();
            live.addProperty("channelId", String.valueOf(2110 + i));
            live.addProperty("channelName", "孕期直播" + i);
            TestServer.store().all("liveCurriculums").add(live);
        }
        // liveNum is passed as count + 1 to include the seeded live course.
        PendingTaskActivity pending = (PendingTaskActivity) app.start(new Intent(context, PendingTaskActivity.class).putExtra("liveNum", count + 1));
        app.tap(pending.findViewById(R.id.cl_three));
        View lives = null;
        // Takes the view of the DisposeFragment among the screen's fragments; the last one found
        // is returned, and null if there is none.
        for (Fragment fragment : pending.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DisposeFragment) {
                lives = fragment.getView();
            }
        }
        return lives;
    }

    @Test
    public void theLiveTasksKeepTheirFirstPageWhenTheSecondLoads() {
        // Ten added plus the seeded course make 11: the first page holds 10 and the second page
        // adds 1.
        View lives = openLiveTasks(10);
        RecyclerView rows = lives.findViewById(R.id.recycler);
        SmartRefreshLayout refresh = lives.findViewById(R.id.smartRefresh);
        assertTrue(app.runUntil(() -> rows.getAdapter().getItemCount() == 10, 5000));
        assertTrue(refresh.autoLoadMore());
        // The wait ends as soon as the count leaves 10; requiring exactly 11 shows the second page
        // was appended, since replacing the first page would leave 1.
        assertTrue(app.runUntil(() -> refresh.getState() == RefreshState.None && rows.getAdapter().getItemCount() != 10, 5000));
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    @Test
    public void theLiveTasksScrollWhileARefreshIsOnTheWay() {
        // Three added plus the seeded course give the 4 rows expected once the refresh ends.
        View lives = openLiveTasks(3);
        RecyclerView rows = lives.findViewById(R.id.recycler);
        SmartRefreshLayout refresh = lives.findViewById(R.id.smartRefresh);
        assertTrue(app.runUntil(() -> rows.getChildCount() > 0, 5000));
        rows.scrollBy(0, rows.getHeight());
        synchronized (TestServer.store()) { // the server answers the refresh once this lock is let go
            assertTrue(refresh.autoRefresh());
            // While the refresh is on the way the adapter is empty, and scrolling back then must
            // not fail.
            assertTrue(app.runUntil(() -> rows.getAdapter().getItemCount() == 0, 3000));
            rows.scrollBy(0, -rows.getHeight());
        }
        // Once the lock is released the refresh completes and the list is filled again with all 4
        // courses.
        assertTrue(app.runUntil(() -> refresh.getState() == RefreshState.None && rows.getAdapter().getItemCount() == 4, 5000));
    }
}
