/*
 * Drives the teaching and course screens from MainActivity. openHome taps tv_famous and waits for
 * the home to show a course, and open clicks a view by id and returns the decor view of the screen
 * that comes on top, so tests chain screens by passing each root on. Tests edit course and shelf
 * records before openHome, then check rows by text, server records, IM messages or floating
 * windows. openAudioChapter and shareTo form the common path from a course page through its web
 * bridge to an audio chapter and its share dialog. addShelvedCourses and pullUpOffline set up
 * paging past ten rows and a load made offline.
 */
package com.elrivia.help.activity.work.famous;

import static com.elrivia.help.testing.AppRunner.click;
import static com.elrivia.help.testing.AppRunner.text;
import static com.elrivia.help.testing.AppRunner.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.course.mine.MineCoursesActivity;
import com.elrivia.help.activity.work.famous.chosen.course.ChosenCourseActivity;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.CourseDetailActivity;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.document.CourseDetailDocumentActivity;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.doctor.AllFriendShareActivity;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.group.GroupShareActivity;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.group.search.GroupShareSearchActivity;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.share.patient.AllPatientShareActivity;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating.FloatAudioPlayerView;
import com.elrivia.help.activity.work.famous.chosen.course.chapter.view.floating.floatUtil.FloatWindow;
import com.elrivia.help.activity.work.famous.chosen.course.search.CourseSearchActivity;
import com.elrivia.help.activity.work.famous.chosen.course.shelf.CourseShelfActivity;
import com.elrivia.help.activity.work.famous.doctor.teach.DoctorTeachActivity;
import com.elrivia.help.activity.work.live.LiveMeetingActivity;
import com.elrivia.help.activity.work.university.UniversityActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import doctorserver.Store;

/**
 * Teaching and courses as doctor 1001 of the seed, from the workbench's 名医讲堂 entry.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);
    private FamousDoctorTeacherActivity home;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /**
     * Only resets and stores the session; tests call openHome themselves after editing records, so
     * the home loads the edited data.
     */
    @Before
    public void openTeachingHome() {
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
    }

    private View openHome() {
        MainActivity main = (MainActivity) app.start(new Intent(context, MainActivity.class));
        // The workbench entry must exist before it can be clicked.
        assertTrue(app.runUntil(() -> main.findViewById(R.id.tv_famous) != null, 5000));
        main.findViewById(R.id.tv_famous).performClick();
        home = app.runUntilOnTop(FamousDoctorTeacherActivity.class, 3000);
        View root = home.getWindow().getDecorView();
        // The home counts as loaded once the course 孕期体重管理 is shown.
        assertTrue(app.runUntil(() -> withText(root, "孕期体重管理") != null, 5000));
        return root;
    }

    /**
     * Clicks the view with that id inside from and returns the decor view of screen once it is on
     * top. Passing a section instead of a whole screen scopes the id when several sections share
     * it, as with ll_more.
     */
    private <T extends Activity> View open(View from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        T activity = app.runUntilOnTop(screen, 3000);
        assertNotNull(activity);
        return activity.getWindow().getDecorView();
    }

    @Test
    public void theTeachingHomeAndItsEntries() throws Exception {
        View root = openHome();
        assertNotNull(withText(root, "孕期科普"));
        // The live section shows the lecturer line and start time from the server's live record.
        assertNotNull(withText(root.findViewById(R.id.liveUnit), "讲师：林清和"));
        assertNotNull(withText(root.findViewById(R.id.liveUnit), "2024-06-12 19:30"));

        View lives = open(root, R.id.ll_conference_live, LiveMeetingActivity.class);
        assertTrue(app.runUntil(() -> withText(lives, "产后盆底康复") != null, 5000));
        click(lives, "产后盆底康复");
        WebActivity live = app.runUntilOnTop(WebActivity.class, 3000);
        // The live list opens a WebActivity whose url extra carries channelId=2102.
        assertTrue(live.getIntent().getStringExtra("url").contains("channelId=2102"));
        Object bridge = shadowOf((WebView) live.findViewById(R.id.webview)).getJavascriptInterface("web_js");
        // getMethod finds only public methods, so didEnterLive must be public with two String
        // parameters.
        Method enter = bridge.getClass().getMethod("didEnterLive", String.class, String.class);
        enter.setAccessible(true);
        enter.invoke(bridge, "", "2102");
        assertNotNull(app.runUntilOnTop(PLVLCCloudClassActivity.class, 3000));
        // Three finishes, one each for the live-class screen, the live page and the live list
        // opened above the home.
        app.current().finish();
        app.current().finish();
        app.current().finish();

        View university = open(root, R.id.ll_university, UniversityActivity.class);
        assertTrue(app.runUntil(() -> withText(university, "产后科普") != null, 5000));
        click(university, "产后科普");
        // The university entry's page url ends in university/confinement; two finishes close it
        // and the university list.
        assertTrue(app.runUntilOnTop(WebActivity.class, 3000).getIntent().getStringExtra("url").endsWith("university/confinement"));
        app.current().finish();
        app.current().finish();

        View mine = open(root, R.id.ll_my_curriculum, MineCoursesActivity.class);
        assertTrue(app.runUntil(() -> withText(mine, "妊娠期糖尿病的饮食管理") != null, 5000));
    }

    @Test
    public void searchFindsByNameAndShowsTheEmptyViewWithoutMatch() {
        View root = openHome();
        root.findViewById(R.id.view_chosen_course).findViewById(R.id.ll_more).performClick();
        View chosen = app.runUntilOnTop(ChosenCourseActivity.class, 3000).getWindow().getDecorView();
        View search = open(chosen, R.id.llSearch, CourseSearchActivity.class);
        EditText field = search.findViewById(R.id.etSearch);
        field.setText("喂养");
        // Triggers the field's search as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(app.runUntil(() -> withText(search, "新生儿喂养指导") != null, 5000));

        field.setText("骨科");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query with no match shows 暂无数据, and the earlier result row must no longer be in the
        // view tree.
        assertTrue(app.runUntil(() -> withText(search, "暂无数据") != null, 5000));
        assertNull(withText(search, "新生儿喂养指导"));
    }

    @Test
    public void aCourseTakenOffSaleLeavesTheShelfForTheOffShelfTab() {
        // Course 2202 goes off sale before the home loads.
        TestServer.store().find("courses", "id", "2202").addProperty("onSale", false);
        View root = openHome();
        View teach = open(root, R.id.ll_doctor_teach, DoctorTeachActivity.class);
        assertTrue(app.runUntil(() -> withText(teach, "孕期体重管理") != null, 5000));
        // The off-sale course is missing from the on-shelf list and appears only under the 已下架
        // tab.
        assertNull(withText(teach, "新生儿喂养指导"));
        click(teach, "已下架");
        assertTrue(app.runUntil(() -> withText(teach, "新生儿喂养指导") != null, 5000));

        View chosen = open(teach, R.id.tvChosenCourse, ChosenCourseActivity.class);
        assertTrue(app.runUntil(() -> withText(chosen, "妊娠期高血压的识别") != null, 5000));
        // ll_more is looked up inside proCourse because the chosen-course screen has more than one
        // section with that id.
        View shelf = open(chosen.findViewById(R.id.proCourse), R.id.ll_more, CourseShelfActivity.class);
        assertTrue(app.runUntil(() -> withText(shelf, "妊娠期高血压的识别") != null, 5000));
        View row = withText(shelf, "妊娠期高血压的识别");
        // Climbs to the row that is the RecyclerView's direct child, so ivSelectStatus is found in
        // that row only.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.ivSelectStatus).performClick();
        // The button label counts selected courses, showing (1) after one tap.
        click(shelf, "上架选中课程(1)");
        // The server must then hold exactly one courseShelves record for course 2203.
        assertTrue(app.runUntil(() -> TestServer.store().filter("courseShelves",
                x -> "2203".equals(Store.str(x, "courseId"))).size() == 1, 5000));
    }

    /** The shelf button of the chosen-course row showing that course name. */
    private static TextView shelfButton(View screen, String course) {
        // The row is found afresh on each call, so a row re-bound after a click is read with its
        // current label.
        View row = withText(screen, course);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tvAction);
    }

    @Test
    public void aFailedShelfCanBeSentAgainAndCoursesTappedTogetherShowWhatTheServerShelved() {
        // Removing 2202's shelf record makes its row offer shelving.
        TestServer.store().remove("courseShelves", x -> "2202".equals(Store.str(x, "courseId")));
        View root = openHome();
        root.findViewById(R.id.view_chosen_course).findViewById(R.id.ll_more).performClick();
        View chosen = app.runUntilOnTop(ChosenCourseActivity.class, 3000).getWindow().getDecorView();
        assertTrue(app.runUntil(() -> withText(chosen, "新生儿喂养指导") != null && withText(chosen, "妊娠期高血压的识别") != null, 5000));
        JsonObject pressure = TestServer.store().find("courses", "id", "2203");
        // 2203 is off sale only for the first tap: the app shows the off-sale toast, then the
        // course goes back on sale.
        pressure.addProperty("onSale", false);
        shelfButton(chosen, "妊娠期高血压的识别").performClick();
        app.toast("课程已下架，不能上架");
        pressure.addProperty("onSale", true);

        // Both courses are tapped back to back, without waiting between them.
        shelfButton(chosen, "新生儿喂养指导").performClick();
        shelfButton(chosen, "妊娠期高血压的识别").performClick();
        assertTrue(app.runUntil(() -> "已上架".equals(shelfButton(chosen, "新生儿喂养指导").getText().toString()), 5000));
        // After the first confirms, plus 500 ms, the second's label must agree with the server. It
        // shows 已上架 if a 2203 shelf record exists and 上架 otherwise.
        app.run(500);
        boolean shelved = TestServer.store().filter("courseShelves", x -> "2203".equals(Store.str(x, "courseId"))).size() == 1;
        assertEquals(shelved ? "已上架" : "上架", shelfButton(chosen, "妊娠期高血压的识别").getText().toString());
    }

    /** Loads the list's next page and gives the number of rows then shown. */
    private int rowsAfterLoadingMore(View screen) {
        RecyclerView rows = screen.findViewById(R.id.rv_order);
        SmartRefreshLayout refresh = screen.findViewById(R.id.sr_order);
        // The first page must hold exactly 10 rows; the wait then requires more than 10 and an
        // idle layout, so the returned count includes the whole second page.
        assertTrue(app.runUntil(() -> rows.getAdapter().getItemCount() == 10, 5000));
        assertTrue(refresh.autoLoadMore());
        assertTrue(app.runUntil(() -> rows.getAdapter().getItemCount() > 10 && refresh.getState() == RefreshState.None, 5000));
        return rows.getAdapter().getItemCount();
    }

    @Test
    public void theCourseListsLoadTheirSecondPage() {
        addShelvedCourses(10);
        View root = openHome();
        View teach = open(root, R.id.ll_doctor_teach, DoctorTeachActivity.class);
        // With 10 added courses, the teaching list pages to 12 rows.
        assertEquals(12, rowsAfterLoadingMore(teach));

        View chosen = open(teach, R.id.tvChosenCourse, ChosenCourseActivity.class);
        assertTrue(app.runUntil(() -> withText(chosen, "孕期体重管理") != null, 5000));
        View shelf = open(chosen.findViewById(R.id.platformCourse), R.id.ll_more, CourseShelfActivity.class);
        assertEquals(11, rowsAfterLoadingMore(shelf));
    }

    /** Adds count courses 孕期课程0, 孕期课程1 ..., on sale and on doctor 1001's shelf. */
    private static void addShelvedCourses(int count) {
        // Each copy of course 2201 keeps every field the lists read. Ids start at 2300, so a count
        // of 11 gives 2300 to 2310 and names 孕期课程0 to 孕期课程10.
        JsonObject seeded = TestServer.store().find("courses", "id", "2201");
        for (int i = 0; i < count; i++) {
            JsonObject course = seeded.deepCopy();
            course.addProperty("id", String.valueOf(2300 + i));
            course.addProperty("courseName", "孕期课程" + i);
            // Each course goes into the store's lists together with a shelf record linking it to
            // doctor 1001.
            TestServer.store().all("courses").add(course);
            JsonObject shelf = new JsonObject();
            shelf.addProperty("doctorId", "1001");
            shelf.addProperty("courseId", String.valueOf(2300 + i));
            TestServer.store().all("courseShelves").add(shelf);
        }
    }

    /** Pulls the list up for its next page while the phone has no network, then the network comes back. */
    private void pullUpOffline(SmartRefreshLayout refresh) {
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept for restoring; a null active network makes the app see the
        // phone as offline.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        assertTrue(refresh.autoLoadMore());
        // The load attempt is refused with the no-network toast.
        app.toast("网络未连接，请检查网络");
        // The layout must be idle again before the network returns.
        assertTrue(app.runUntil(() -> refresh.getState() == RefreshState.None, 5000));
        shadowOf(network).setActiveNetworkInfo(online);
    }

    @Test
    public void aTeachingPageThatFailedOfflineComesWhenPulledAgain() {
        addShelvedCourses(11);
        View teach = open(openHome(), R.id.ll_doctor_teach, DoctorTeachActivity.class);
        RecyclerView rows = teach.findViewById(R.id.rv_order);
        assertTrue(app.runUntil(() -> rows.getAdapter().getItemCount() == 10, 5000));
        pullUpOffline(teach.findViewById(R.id.sr_order));
        // 13 is one more than the 12 of the ten-course case, so the page that failed offline was
        // loaded again rather than skipped.
        assertEquals(13, rowsAfterLoadingMore(teach));
    }

    @Test
    public void aSearchPageThatFailedOfflineComesWhenPulledAgain() {
        addShelvedCourses(11);
        View root = openHome();
        root.findViewById(R.id.view_chosen_course).findViewById(R.id.ll_more).performClick();
        View chosen = app.runUntilOnTop(ChosenCourseActivity.class, 3000).getWindow().getDecorView();
        View search = open(chosen, R.id.llSearch, CourseSearchActivity.class);
        EditText field = search.findViewById(R.id.etSearch);
        AppRunner.search(field, "孕期课程");
        RecyclerView rows = search.findViewById(R.id.rv_search_result);
        // The search also shows a first page of 10 rows.
        assertTrue(app.runUntil(() -> rows.getAdapter().getItemCount() == 10, 5000));
        SmartRefreshLayout refresh = search.findViewById(R.id.smartRefresh);
        pullUpOffline(refresh);
        assertTrue(refresh.autoLoadMore());
        // Loading more must bring 孕期课程10, the eleventh added course. The list scrolls to its end
        // on each check because a RecyclerView only creates views for rows near the visible area.
        app.until(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return withText(rows, "孕期课程10") != null;
        });
    }

    /** The course page's chapter list, then its audio chapter 一日三餐怎么安排. */
    private CourseDetailActivity openAudioChapter() throws Exception {
        View root = openHome();
        click(root, "孕期体重管理");
        WebActivity page = app.runUntilOnTop(WebActivity.class, 3000);
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("web_js");
        // The chapter is opened through the page's bridge method, with course 2201 and chapter
        // 22011, as the course page would.
        Method chapter = bridge.getClass().getMethod("didSelectCourseChapter", String.class, String.class);
        chapter.setAccessible(true);
        chapter.invoke(bridge, "2201", "22011");
        CourseDetailActivity detail = app.runUntilOnTop(CourseDetailActivity.class, 3000);
        View screen = detail.getWindow().getDecorView();
        RecyclerView chapters = screen.findViewById(R.id.rv);
        // The course shows three chapters and the shelved label.
        assertTrue(app.runUntil(() -> chapters.getAdapter().getItemCount() == 3, 5000));
        assertEquals("已上架", text(screen, R.id.tvPay));

        click(chapters, "一日三餐怎么安排");
        // Clicking the audio chapter switches the title, which is what later steps rely on.
        assertTrue(app.runUntil(() -> "一日三餐怎么安排".equals(text(screen, R.id.tvTitle)), 5000));
        return detail;
    }

    private View shareTo(CourseDetailActivity detail, String target, Class<? extends Activity> screen) {
        // The wait checks that the latest dialog contains the target option, since an older dialog
        // could otherwise be the latest.
        detail.findViewById(R.id.ivDot).performClick();
        assertTrue(app.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), target) != null, 3000));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), target);
        return app.runUntilOnTop(screen, 3000).getWindow().getDecorView();
    }

    @Test
    public void studyACourseAndShareItToAPatient() throws Exception {
        CourseDetailActivity detail = openAudioChapter();
        // The player's draft button opens the chapter document, whose text starts with that
        // chapter's draft.
        detail.getGSYVideoPlayer().getIvDraft().performClick();
        CourseDetailDocumentActivity draft = app.runUntilOnTop(CourseDetailDocumentActivity.class, 3000);
        assertTrue(((TextView) draft.findViewById(R.id.tvCourseDocument)).getText().toString().startsWith("文稿：早餐吃主食和鸡蛋"));
        app.current().finish();
        // The detail screen must be on top again before its share dialog is opened.
        app.runUntil(() -> app.current() == detail, 2000);

        View patients = shareTo(detail, "分享给患者", AllPatientShareActivity.class);
        assertTrue(app.runUntil(() -> withText(patients, "陈思") != null, 5000));
        assertNotNull(withText(patients, "31岁"));
        click(patients, "陈思");
        // Picking a patient closes the patient list.
        assertTrue(app.runUntil(() -> !(app.current() instanceof AllPatientShareActivity), 5000));
        JsonObject order = TestServer.store().find("orders", "orderCode", "AD202405230102");
        // The share lands in that patient's order chat history, which must mention the course
        // title.
        assertTrue(Store.arr(order, "advisoryChatHistoryList").toString().contains("孕期体重管理"));
    }

    @Test
    public void aCourseIsSharedIntoAGroupChat() throws Exception {
        View friends = shareTo(openAudioChapter(), "分享给医生好友", AllFriendShareActivity.class);
        click(friends, "群聊");
        View groups = app.runUntilOnTop(GroupShareActivity.class, 3000).getWindow().getDecorView();
        click(groups, "医联群");
        assertTrue(app.runUntil(() -> withText(groups, "滨江妇产医联体交流群") != null, 5000));
        click(groups, "滨江妇产医联体交流群");
        assertTrue(app.runUntil(() -> app.current() instanceof AllFriendShareActivity, 3000));
        // The course arrives in group conversation g_5001 as a custom message with the title in
        // its params.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("g_5001").getLastMessage();
        assertEquals("孕期体重管理", ((EMCustomMessageBody) sent.getBody()).getParams().get("title"));
    }

    @Test
    public void aGroupFoundBySearchGetsTheCourseAndTheGroupListCloses() throws Exception {
        View friends = shareTo(openAudioChapter(), "分享给医生好友", AllFriendShareActivity.class);
        click(friends, "群聊");
        GroupShareActivity groups = app.runUntilOnTop(GroupShareActivity.class, 3000);
        View search = open(groups.getWindow().getDecorView(), R.id.llSearch, GroupShareSearchActivity.class);
        EditText field = search.findViewById(R.id.etSearch);
        // Typing and searching happen inside the polled condition, so the search repeats until the
        // group appears.
        assertTrue(app.runUntil(() -> {
            field.setText("医联体");
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            return withText(search, "滨江妇产医联体交流群") != null;
        }, 5000));
        click(search, "滨江妇产医联体交流群");
        assertTrue(app.runUntil(() -> app.current() instanceof AllFriendShareActivity, 3000));
        // Picking a group from search also finishes the group list beneath it.
        assertTrue(groups.isFinishing());
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("g_5001").getLastMessage();
        assertEquals("孕期体重管理", ((EMCustomMessageBody) sent.getBody()).getParams().get("title"));
    }

    @Test
    public void leavingAnAudioChapterShowsTheFloatingPlayerThatLeadsBack() throws Exception {
        // Leaving a detail screen with an audio chapter open must show the floating player.
        openAudioChapter().finish();
        assertTrue(app.runUntil(() -> FloatWindow.get() != null && FloatWindow.get().isShowing(), 3000));
        View player = null;
        // The player is added straight to the window manager, so it is found among the shadow's
        // views; the last match wins.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            player = v instanceof FloatAudioPlayerView ? v : player;
        }
        assertEquals("一日三餐怎么安排", text(player, R.id.tvAudioTitle));

        // Tapping its title reopens the same chapter's detail screen.
        player.findViewById(R.id.tvAudioTitle).performClick();
        CourseDetailActivity again = app.runUntilOnTop(CourseDetailActivity.class, 3000);
        assertTrue(app.runUntil(() -> "一日三餐怎么安排".equals(text(again.getWindow().getDecorView(), R.id.tvTitle)), 5000));
        // The cross closes the player, after which FloatWindow.get() returns null.
        player.findViewById(R.id.ivCross).performClick();
        assertNull(FloatWindow.get());
    }
}
