/*
 * Robolectric tests that drive the service-patient list, its search screen and one patient's
 * detail tabs against a test server. The server starts once per class, and its store is reset
 * before each test. patients() opens the list for service 8001, and detail() opens 王芳 from that
 * list. Tests seed or change store records (clock-ins, service executes, tokens) before a screen
 * opens or while another screen covers it. They then check what the returning screen shows, or
 * what the server stored.
 */
package com.veltaren.jkfw;

import static com.elrivia.help.testing.AppRunner.click;
import static com.elrivia.help.testing.AppRunner.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.jkfw.SendDingzhuActivity;
import com.elrivia.help.activity.work.task.complete.views.LimitedTextArea;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.veltaren.jkfw.data.ResJkfwYesData;

import doctorserver.Auth;
import doctorserver.DoctorServer;
import doctorserver.Store;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The service patients of the older xUtils module: nothing in the app starts it, so the test starts its list
 * with the Intent its (unused) service adapter builds, for service 孕期全程管理 of doctor 1001.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ServicePatientsTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        // Started once for the class; each test gets fresh data from the reset in resetServer
        // instead.
        TestServer.start();
    }

    @Before
    public void resetServer() {
        // Resetting before storing the session means every test begins from the same seed records,
        // whatever an earlier test inserted or changed.
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
    }

    private JkfwTabListActivity patients() {
        // JkfwData is an inner class, so it is built through an outer ResJkfwYesData instance.
        // Only heaId is filled in; the list is opened with nothing else about the service.
        ResJkfwYesData.JkfwData service = new ResJkfwYesData().new JkfwData();
        service.setHeaId("8001");
        // The service goes in under the "bundle" key, so JkfwData has to be Serializable or
        // Parcelable for this putExtra to compile.
        app.start(new Intent(context, JkfwTabListActivity.class).putExtra("bundle", service));
        return app.top(JkfwTabListActivity.class);
    }

    @Test
    public void todaysPatientsAndTheSearch() {
        JkfwTabListActivity list = patients();
        View today = app.shows(list, "王芳");
        // 赵敏 must be in the same view that shows 王芳, so both patients are on today's list before
        // any search.
        assertNotNull(withText(today, "赵敏"));
        // The search box is clicked, not typed into; the next line expects this to bring
        // SearchPatientsActivity to the top.
        list.findViewById(R.id.et_search).performClick();
        SearchPatientsActivity search = app.top(SearchPatientsActivity.class);
        AppRunner.search(search.findViewById(R.id.et_search), "赵");
        View found = app.shows(search, "赵敏");
        // After searching 赵, the results view must drop 王芳 within 3000, so the search narrows the
        // list rather than adding to it.
        assertTrue(app.runUntil(() -> withText(found, "王芳") == null, 3000));
    }

    @Test
    public void aPatientsInterventionsClockInsAndComments() {
        JkfwTabDetailActivity detail = detail();
        // Clicks 查看 inside the row that shows 饮食干预, which must open that intervention's record.
        click(app.shows(detail, "饮食干预"), "查看");
        app.shows(app.top(GanyuRecordActivity.class), "血糖偏高，已建议调整晚餐主食。");
        // Closing the record has to bring the detail page back before its tabs are used.
        app.current().finish();
        app.top(JkfwTabDetailActivity.class);
        ((TabLayout) detail.findViewById(R.id.top_tablayout)).getTabAt(1).select();
        View clockIn = withText(app.shows(detail, "早餐后血糖"), "早餐后血糖");
        // Climbs from the title text up through its parents until it reaches the row that holds
        // the comment count.
        while (clockIn.findViewById(R.id.tv_pinglun) == null) {
            clockIn = (View) clockIn.getParent();
        }
        // The seed clock-in 早餐后血糖 carries exactly one comment.
        assertEquals("1", AppRunner.text(clockIn, R.id.tv_pinglun));
        click(app.shows(detail, "早餐后血糖"), "早餐后血糖");
        app.shows(app.top(ClockInDetailActivity.class), "控制得不错，继续保持。");
    }

    @Test
    public void anExhortationFromAPatientRowReachesThatPatient() {
        View row = withText(app.shows(patients(), "王芳"), "王芳");
        // Same climb as in the clock-in test, this time up to the row that holds this patient's
        // exhortation button.
        while (row.findViewById(R.id.btn_dz) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btn_dz).performClick();
        SendDingzhuActivity send = app.top(SendDingzhuActivity.class);
        ((LimitedTextArea) send.findViewById(R.id.limitedTextArea)).getEt().setText("请按时上传每日血糖。");
        // tvBtn sends the text; the send screen being destroyed within 5000 counts as a successful
        // send.
        send.findViewById(R.id.tvBtn).performClick();
        assertTrue(app.runUntil(send::isDestroyed, 5000));
        // The stored exhortation is found by its text, and its patientId must be 2001, the patient
        // whose row was used.
        assertEquals("2001", Store.str(TestServer.store().find("exhortations", "messageContent", "请按时上传每日血糖。"), "patientId"));
    }

    @Test
    public void aSecondSearchShowsItsOwnPatients() {
        patients().findViewById(R.id.et_search).performClick();
        SearchPatientsActivity search = app.top(SearchPatientsActivity.class);
        AppRunner.search(search.findViewById(R.id.et_search), "赵");
        View found = app.shows(search, "赵敏");
        // A second search on the same screen: the results must switch to 王芳.
        AppRunner.search(search.findViewById(R.id.et_search), "王");
        app.shows(search, "王芳");
        // 赵敏 has to leave the view from the first search, so old results are replaced rather than
        // kept beside new ones.
        assertTrue(app.runUntil(() -> withText(found, "赵敏") == null, 3000));
    }

    // detail pages

    private JkfwTabDetailActivity detail() {
        // Clicking the name in the row opens that patient's detail page.
        click(app.shows(patients(), "王芳"), "王芳");
        return app.top(JkfwTabDetailActivity.class);
    }

    /** Another clock-in of 王芳 like the seed's, with its own title and time. */
    private static JsonObject addClockIn(String title, String time) {
        // The seed clock-in 8601 is deep-copied so the seed record itself is not edited. carId is
        // removed so the copy does not carry 8601 when inserted with "carId" as the id field.
        JsonObject clockIn = TestServer.store().find("clockIns", "carId", "8601").deepCopy();
        clockIn.remove("carId");
        clockIn.addProperty("carTitle", title);
        clockIn.addProperty("carPublishTime", time);
        TestServer.store().insert("clockIns", clockIn, "carId");
        return clockIn;
    }

    /**
     * Sets the same expiry on every stored token: 0 expires them all, and now plus Auth.TTL_MILLIS
     * makes them valid again.
     */
    private static void tokensExpire(long expires) {
        for (JsonObject token : TestServer.store().all("tokens")) {
            token.addProperty("expires", expires);
        }
    }

    @Test
    public void aClockInPageThatFailedIsAskedForAgain() {
        // Adds 11 clock-ins, 血压记录10 to 血压记录20, one per day. The list must be scrolled to reach
        // 血压记录10.
        for (int day = 10; day < 21; day++) {
            addClockIn("血压记录" + day, "2024-05-" + day + " 08:00");
        }
        JkfwTabDetailActivity detail = detail();
        ((TabLayout) detail.findViewById(R.id.top_tablayout)).getTabAt(1).select();
        app.shows(detail, "血压记录20");
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // the server refuses the second page once
        tokensExpire(0);
        // Scrolling to the last row asks for the next page while the tokens are expired, so that
        // request fails with the expiry toast.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        app.toast("登录已过期，请重新登录");
        // The tokens are renewed before the retry, so the second request for the same page can
        // succeed.
        tokensExpire(DoctorServer.now() + Auth.TTL_MILLIS);
        click(app.shows(detail, "加载失败，请点我重试"), "加载失败，请点我重试");
        // Keeps scrolling to the end until the oldest clock-in 血压记录10 shows, which proves the
        // retried page loaded.
        app.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return withText(list, "血压记录10") != null;
        });
    }

    @Test
    public void todaysInterventionThatTurnsPastLeavesTodaysList() {
        // Copies the seed service execute 8501 under a new id, with tips 运动干预.
        JsonObject execute = TestServer.store().find("serviceExecutes", "metId", "8501").deepCopy();
        execute.remove("metId");
        execute.addProperty("metTips", "运动干预");
        // The creation time is today by the server's clock (yyyy-MM-dd plus 09:00), so the copy
        // starts in today's list.
        execute.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(DoctorServer.now())) + " 09:00");
        TestServer.store().insert("serviceExecutes", execute, "metId");
        JkfwTabDetailActivity detail = detail();
        View today = detail.findViewById(R.id.recyclerViewToday);
        click(app.shows(detail, "运动干预"), "查看");
        app.top(GanyuRecordActivity.class);
        // the day passes while the record is open
        execute.addProperty("createTime", "2024-06-02 09:00");
        app.current().finish();
        app.top(JkfwTabDetailActivity.class);
        // Back on the detail page, 运动干预 must leave recyclerViewToday within 5000 and then be found
        // in recyclerViewHistory.
        assertTrue(app.runUntil(() -> withText(today, "运动干预") == null, 5000));
        assertNotNull(withText(detail.findViewById(R.id.recyclerViewHistory), "运动干预"));
    }

    @Test
    public void aNewClockInWithoutATaskShowsNoTopic() {
        JkfwTabDetailActivity detail = detail();
        ((TabLayout) detail.findViewById(R.id.top_tablayout)).getTabAt(1).select();
        // The seed clock-in shows its task as the topic #每日血糖#, which the final check contrasts
        // with.
        app.shows(detail, "#每日血糖#");
        click(detail.getWindow().getDecorView(), "早餐后血糖");
        app.top(ClockInDetailActivity.class);
        // The new clock-in is added while its detail page covers the list, and taskName is taken
        // off it.
        addClockIn("今日体重", "2024-06-03 08:00").remove("taskName");
        app.current().finish();
        View row = withText(app.shows(app.top(JkfwTabDetailActivity.class), "今日体重"), "今日体重");
        while (row.findViewById(R.id.tv_huati) == null) {
            row = (View) row.getParent();
        }
        // The new row's topic view must be empty text.
        assertEquals("", AppRunner.text(row, R.id.tv_huati));
    }
}
