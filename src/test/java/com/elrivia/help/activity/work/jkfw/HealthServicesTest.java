/*
 * Robolectric UI tests that drive the health-service and exhortation screens against a TestServer,
 * then check both what the screens show and what the server's store recorded. Before each test the
 * store goes back to its seed and a login session is saved, so every test starts from the same
 * data. Most tests launch MainActivity and move between screens by clicking views found by their
 * text. The helpers associationServices, myServices and servicePatients build on one another, so
 * later tests reuse one path into the screens. Store reads come after the UI step they check, and
 * waits guard every step that loads asynchronously.
 */
package com.elrivia.help.activity.work.jkfw;

import static com.elrivia.help.testing.AppRunner.click;
import static com.elrivia.help.testing.AppRunner.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import doctorserver.Store;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Health services and exhortations from the main screen, as doctor 1001 of the seed (services 孕期全程管理 and 产后康复指导
 * listed; the association 滨江妇产医联体 offers 妊娠期糖尿病管理 too).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class HealthServicesTest {
    /**
     * The application context is used to save the session and to build the intents that start
     * activities directly.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    /**
     * Runs once for the class, so all tests share one server process; per-test isolation comes
     * from the reset below.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void resetServer() {
        // Restoring the seed first means records an earlier test created, such as an opened
        // service or an added phrase, cannot change the counts and orders asserted here.
        TestServer.reset();
        // The session is saved before any activity starts, so MainActivity opens already logged in
        // as this account.
        AppRunner.storeSession(context, "13800000001");
    }

    private MainActivity main() {
        app.launch();
        return app.top(MainActivity.class);
    }

    /** Association tab → 健康管理: the association's services. */
    private JkfwForMTCActivity associationServices() {
        MainActivity main = main();
        main.findViewById(R.id.rlAssociation).performClick();
        // The association tab's fragment is looked up by its tag only after the click on
        // rlAssociation, because that click is what shows it.
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        // The 健康管理 entry appears only after loading, so the test waits for it and fails if it
        // never appears, rather than clicking a view that is not there.
        assertTrue(app.runUntil(() -> withText(tab, "健康管理") != null, 5000));
        click(tab, "健康管理");
        return app.top(JkfwForMTCActivity.class);
    }

    @Test
    public void openingAServiceOfTheAssociation() {
        JkfwForMTCActivity services = associationServices();
        View list = app.shows(services, "妊娠期糖尿病管理");
        // The association list must carry an 已开通 mark before anything is opened, so the state is
        // checked both before and after opening.
        assertNotNull(withText(list, "已开通"));
        click(list, "妊娠期糖尿病管理");
        JkfwNotOpenDetailActivity detail = app.top(JkfwNotOpenDetailActivity.class);
        // On the detail of a service that is not yet open, llLjkt opens the service; the success
        // dialog has to be dismissed before JkfwMainYesActivity is on top.
        detail.findViewById(R.id.llLjkt).performClick();
        app.dialog("开通成功").findViewById(R.id.dialog_button).performClick();
        JkfwMainYesActivity mine = app.top(JkfwMainYesActivity.class);
        app.shows(mine, "妊娠期糖尿病管理");
        // Filtering by serviceId 8003 picks this service's record; get(0) takes the first match,
        // and its serviceState must now be "1".
        assertEquals("1", Store.str(TestServer.store().filter("healthServices",
                s -> "8003".equals(Store.str(s, "serviceId"))).get(0), "serviceState"));

        // tvBtn on my services leads to the square of services still to be opened, whose entries
        // show the 增值服务 and 开通 labels.
        mine.findViewById(R.id.tvBtn).performClick();
        View square = app.shows(app.top(JkfwMainNoActivity.class), "新生儿喂养指导");
        assertNotNull(withText(square, "增值服务"));
        assertNotNull(withText(square, "开通"));
    }

    /** Opens 妊娠期糖尿病管理 from the association and lands on my services. */
    private JkfwMainYesActivity myServices() {
        // The same opening steps as the test above, without its checks, so the following tests
        // start on my services with the new service added.
        click(app.shows(associationServices(), "妊娠期糖尿病管理"), "妊娠期糖尿病管理");
        app.top(JkfwNotOpenDetailActivity.class).findViewById(R.id.llLjkt).performClick();
        app.dialog("开通成功").findViewById(R.id.dialog_button).performClick();
        return app.top(JkfwMainYesActivity.class);
    }

    @Test
    public void applyingForASelfRunService() {
        // Two tvBtn clicks, first on my services and then on the square, lead to the self-run
        // service application form.
        myServices().findViewById(R.id.tvBtn).performClick();
        JkfwMainNoActivity square = app.top(JkfwMainNoActivity.class);
        square.findViewById(R.id.tvBtn).performClick();
        com.veltaren.jkfw.ApplyZyfwActivity apply = app.top(com.veltaren.jkfw.ApplyZyfwActivity.class);
        // Tapping lin_time must show a dialog; it is dismissed without a choice, so et_time keeps
        // the value the form filled in.
        app.tap(apply.findViewById(R.id.lin_time));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Submitting with an empty name must be rejected with a toast before the fields are
        // filled.
        app.tap(apply.findViewById(R.id.btn_ok));
        app.toast("服务名称不能为空");
        ((EditText) apply.findViewById(R.id.et_name)).setText("孕妇学校线上课");
        ((EditText) apply.findViewById(R.id.et_detail)).setText("每周一次孕期知识直播");
        apply.findViewById(R.id.btn_ok).performClick();
        app.top(com.elrivia.help.activity.common.success.SuccessToastActivity.class);
        JsonObject stored = TestServer.store().find("serviceApplies", "serName", "孕妇学校线上课");
        assertEquals("1001", Store.str(stored, "doctorId"));
        // The stored startDate is compared with whatever et_time shows, so the check holds
        // whatever the current day is.
        assertEquals(((EditText) apply.findViewById(R.id.et_time)).getText().toString(), Store.str(stored, "startDate"));
    }

    @Test
    public void aDelistedServiceLeavesTheListedTab() {
        JkfwMainYesActivity mine = myServices();
        click(app.shows(mine, "孕期全程管理"), "孕期全程管理");
        JkfwOpenDetailActivity detail = app.top(JkfwOpenDetailActivity.class);
        // For a service that is already listed, the same llLjkt button reads 立即下架 and delists
        // instead of opening.
        assertEquals("立即下架", ((TextView) detail.findViewById(R.id.tvLjkt)).getText().toString());
        detail.findViewById(R.id.llLjkt).performClick();
        click(app.dialog("确定下架"), "确定下架");
        app.toast("服务已下架");
        // The check runs on my services' own window, because after delisting that list has to
        // reload on its own.
        View listed = mine.getWindow().getDecorView();
        // Requiring the other listed service to stay shows the list was reloaded rather than just
        // emptied.
        assertTrue(app.runUntil(() -> withText(listed, "孕期全程管理") == null && withText(listed, "产后康复指导") != null, 5000));
        ((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(1).select();
        app.shows(mine, "孕期全程管理");
        // Delisting sets the record's serviceState to "0", the opposite of the "1" written when a
        // service is opened.
        assertEquals("0", Store.str(TestServer.store().find("healthServices", "serviceName", "孕期全程管理"), "serviceState"));
    }

    /** Work tab → the service pager's 服务中 of 孕期全程管理. */
    private HealthServiceActivity servicePatients() {
        MainActivity main = main();
        // The Work tab is found by its fragment tag "tab0", and its pager pages load before the
        // service name can be found.
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab0").getView();
        assertTrue(app.runUntil(() -> withText(tab, "孕期全程管理") != null, 5000));
        View page = withText(tab, "孕期全程管理");
        // Climbs from the service name's text view to the first ancestor that contains
        // ll_inservice, which is the page of that service; this relies on such an ancestor
        // existing.
        while (page.findViewById(R.id.ll_inservice) == null) {
            page = (View) page.getParent();
        }
        page.findViewById(R.id.ll_inservice).performClick();
        return app.top(HealthServiceActivity.class);
    }

    @Test
    public void thePatientsInServiceAndTheirSearch() {
        HealthServiceActivity patients = servicePatients();
        View list = app.shows(patients, "王芳");
        assertNotNull(withText(list, "赵敏"));
        // A seeded patient who is not in service must not be listed.
        assertNull(withText(list, "安琪"));
        EditText name = patients.findViewById(R.id.etName);
        name.setText("赵");
        // The search is fired through the keyboard's search action, as a user would fire it; the
        // list then has to keep only the matching patient.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(app.runUntil(() -> withText(list, "王芳") == null && withText(list, "赵敏") != null, 5000));
    }

    @Test
    public void anExhortationWithAPhraseAddedOnTheWay() {
        View list = app.shows(servicePatients(), "王芳");
        View row = withText(list, "王芳");
        // Climbs from the name to the row that holds its btnDz button, so the button of that
        // patient is the one clicked.
        while (row.findViewById(R.id.btnDz) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btnDz).performClick();
        UrgeListActivity sent = app.top(UrgeListActivity.class);
        app.shows(sent, "本周请完成一次糖耐量检查，结果上传后我来看。");
        sent.findViewById(R.id.tvBtn).performClick();
        SendDingzhuActivity send = app.top(SendDingzhuActivity.class);

        // btnCommon opens the phrase list, from which a phrase is picked for the exhortation text.
        send.findViewById(R.id.btnCommon).performClick();
        CommonlyActivity phrases = app.top(CommonlyActivity.class);
        app.shows(phrases, "请每天早晚各测一次血压并记录。");
        // tvBtn switches the phrase list into manage mode, where ll_add can be used.
        app.tap(phrases.findViewById(R.id.tvBtn));
        app.tap(phrases.findViewById(R.id.ll_add));
        AddCommonActivity add = app.top(AddCommonActivity.class);
        ((EditText) add.findViewById(R.id.etContent)).setText("  请记录每日胎动次数。 ");
        add.findViewById(R.id.tvBtn).performClick();
        assertTrue(app.runUntil(add::isDestroyed, 5000));
        // Tapping tvBtn again leaves manage mode, so clicking a row picks that phrase instead of
        // editing it.
        app.tap(phrases.findViewById(R.id.tvBtn));
        click(app.shows(phrases, "请记录每日胎动次数。"), "请记录每日胎动次数。");
        // Picking a phrase closes the phrase list and puts the phrase into the send screen's text
        // area.
        assertTrue(app.runUntil(phrases::isDestroyed, 5000));

        EditText text = ((com.elrivia.help.activity.work.task.complete.views.LimitedTextArea) send.findViewById(R.id.limitedTextArea)).getEt();
        assertEquals("请记录每日胎动次数。", text.getText().toString());
        send.findViewById(R.id.tvBtn).performClick();
        assertTrue(app.runUntil(send::isDestroyed, 5000));
        // The sent exhortation shows in the list below the send screen, and its detail is marked
        // 未查看.
        click(app.shows(sent, "请记录每日胎动次数。"), "请记录每日胎动次数。");
        View detail = app.shows(app.top(UrgeDetailActivity.class), "未查看");
        assertNotNull(withText(detail, "请记录每日胎动次数。"));
        // The new phrase is stored with order 3, placed after the seeded phrases.
        assertEquals("3", Store.str(TestServer.store().find("phrases", "usefulExpressionsContent", "请记录每日胎动次数。"), "usefulExpressionsOrder"));
    }

    /** In manage mode: drags the second phrase above the first, then taps 完成. */
    private void dragSecondPhraseUp(CommonlyActivity phrases) {
        RecyclerView rows = phrases.findViewById(R.id.rv_common);
        // The first tap enters manage mode, and the drag is done only in that mode.
        app.tap(phrases.findViewById(R.id.tvBtn));
        ((BaseItemDraggableAdapter<?, ?>) rows.getAdapter()).onItemDragMoving(
                rows.findViewHolderForAdapterPosition(1), rows.findViewHolderForAdapterPosition(0));
        app.tap(phrases.findViewById(R.id.tvBtn));
        // Waiting until the label reads 管理 again means the caller reads the store only after the
        // screen has left manage mode.
        app.until(() -> "管理".equals(((TextView) phrases.findViewById(R.id.tvBtn)).getText().toString()));
    }

    @Test
    public void phrasesReorderedTwiceKeepTheShownOrderOnTheServer() {
        CommonlyActivity phrases = (CommonlyActivity) app.start(new Intent(context, CommonlyActivity.class));
        app.shows(phrases, "饮食少盐少油，每天散步半小时。");
        dragSecondPhraseUp(phrases);
        // The seed lists 8401 before 8402, so the first drag gives [8402, 8401] and 8402 gets
        // order "1".
        assertEquals("1", Store.str(TestServer.store().find("phrases", "usefulExpressionsId", "8402"), "usefulExpressionsOrder"));
        dragSecondPhraseUp(phrases);
        // The second drag gives [8401, 8402] again; 8401 getting "1" shows the second save uses
        // the order now shown, not the order the screen first loaded.
        assertEquals("1", Store.str(TestServer.store().find("phrases", "usefulExpressionsId", "8401"), "usefulExpressionsOrder"));
    }

    @Test
    public void theExhortationsShowFromTheNewestAgainAfterADetailOpenedFromTheSecondPage() {
        JsonObject seeded = TestServer.store().find("exhortations", "messageId", "8201");
        // Eleven copies of exhortation 8201 get ids 8300 to 8310, their own text and a later
        // createTime with each i; with the seeded one that makes 12, which is 10 on the first page
        // and 2 on the second.
        for (int i = 0; i < 11; i++) {
            JsonObject exhortation = seeded.deepCopy();
            exhortation.addProperty("messageId", String.valueOf(8300 + i));
            exhortation.addProperty("messageContent", "请记录今天的血糖" + i + "。");
            exhortation.addProperty("createTime", "2024-06-03 09:" + (10 + i));
            TestServer.store().all("exhortations").add(exhortation);
        }
        View row = withText(app.shows(servicePatients(), "王芳"), "王芳");
        while (row.findViewById(R.id.btnDz) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btnDz).performClick();
        UrgeListActivity sent = app.top(UrgeListActivity.class);
        RecyclerView rows = sent.findViewById(R.id.rv_urge);
        SmartRefreshLayout refresh = sent.findViewById(R.id.smartRefresh);
        // The first page holds 10 of the 12 exhortations.
        assertTrue(app.runUntil(() -> rows.getAdapter().getItemCount() == 10, 5000));
        assertTrue(refresh.autoLoadMore());
        // After loading more, all 12 are listed and the refresh layout is idle again.
        assertTrue(app.runUntil(() -> rows.getAdapter().getItemCount() == 12 && refresh.getState() == RefreshState.None, 5000));

        // The copy with i = 10 has the latest createTime, so it is the row opened.
        click(app.shows(sent, "请记录今天的血糖10。"), "请记录今天的血糖10。");
        app.top(UrgeDetailActivity.class).finish();
        app.top(UrgeListActivity.class);
        // After the detail closes, the list must reload its first page of 10, so the newest
        // exhortation is still listed instead of the two-page list.
        assertTrue(app.runUntil(() -> rows.getAdapter().getItemCount() == 10, 5000));
        app.shows(sent, "请记录今天的血糖10。");
    }
}
