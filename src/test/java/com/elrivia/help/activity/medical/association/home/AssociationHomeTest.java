/*
 * Exercises the association tab of the main screen and the screens reached from it, logged in as
 * seeded doctor 1001. It covers the header counts, pinned posts, joining and quitting, member
 * lists with their badges, committees, case publishing, training with comments, remote monitoring,
 * the BMI tool and the group chat. Before each test PreventClicksUtil.check(0) is called and the
 * server is reset. openTab stores the session, opens tab2 and waits for the tool entry, and
 * openFunction clicks a named entry and waits for its screen. Several tests edit the server's
 * store first to set up their case, and checks compare screen text with the store's records.
 */
package com.elrivia.help.activity.medical.association.home;

import static com.elrivia.help.testing.AppRunner.click;
import static com.elrivia.help.testing.AppRunner.find;
import static com.elrivia.help.testing.AppRunner.text;
import static com.elrivia.help.testing.AppRunner.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.medical.association.committee.ApplySuccessActivity;
import com.elrivia.help.activity.medical.association.committee.CommitteeActivity;
import com.elrivia.help.activity.medical.association.home.doctor.tool.DoctorToolActivity;
import com.elrivia.help.activity.medical.association.home.doctor.tool.bmi.ToolBmiActivity;
import com.elrivia.help.activity.medical.association.home.remote.RemoteMonitoringActivity;
import com.elrivia.help.activity.medical.association.publish.view.PublishCaseActivity;
import com.elrivia.help.activity.medical.association.service.detail.MedicalAssociationDetailActivity;
import com.elrivia.help.activity.medical.association.service.detail.members.MaGroupMembersActivity;
import com.elrivia.help.activity.medical.association.service.group.detail.MaGroupDetailActivity;
import com.elrivia.help.activity.medical.association.train.view.ClassListActivity;
import com.elrivia.help.activity.medical.association.train.view.CommentActivity;
import com.elrivia.help.activity.medical.association.train.view.TrainActivity;
import com.elrivia.help.activity.team.groupchat.GroupChatNewActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.testing.TestServer;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;

import doctorserver.Store;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's association tab, as doctor 1001 of the seed
 * (a member of 滨江妇产医联体, his recommended association).
 */
@RunWith(RobolectricTestRunner.class)
public class AssociationHomeTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void resetServer() {
        PreventClicksUtil.check(0);
        TestServer.reset();
    }

    private View openTab() {
        AppRunner.storeSession(context, "13800000001");
        View tab = app.mainTab(R.id.rlAssociation, "tab2");
        assertTrue(app.runUntil(() -> withText(tab, "医生工具") != null, 5000));
        return tab;
    }

    private <T extends Activity> T openFunction(View tab, String name, Class<T> screen) {
        click(tab, name);
        T activity = app.runUntilOnTop(screen, 3000);
        assertNotNull(activity);
        return activity;
    }

    /** Also: another doctor's private pinned post stays hidden, and 转诊 counts the referral waiting at his hospital. */
    @Test
    public void theTabShowsTheRecommendedAssociation() {
        // Adds a pinned post by another doctor with carShowState "4" before the tab loads; the
        // pinned list must still hold only the seeded post.
        JsonObject hidden = new JsonObject();
        for (String[] kv : new String[][]{{"carId", "9901"}, {"communityId", "3001"}, {"carTitle", "只给自己看的置顶"}, {"carType", "1"},
                {"carPersonId", "1603"}, {"carShowState", "4"}, {"createTime", "2024-06-01 08:00:00"}}) {
            hidden.addProperty(kv[0], kv[1]);
        }
        hidden.addProperty("top", true);
        TestServer.store().all("posts").add(hidden);
        View tab = openTab();
        assertEquals("滨江妇产医联体", text(tab, R.id.tv_name));
        assertEquals("成员 3", text(tab, R.id.tv_group_num));
        // The expected count comes from the store: posts of community 3001 whose carShowState is
        // not "4", so the added hidden post is left out.
        assertEquals("帖子 " + TestServer.store().filter("posts", p -> "3001".equals(Store.str(p, "communityId"))
                && !"4".equals(Store.str(p, "carShowState"))).size(), text(tab, R.id.tv_post_num));
        assertNotNull(withText(tab, "病例"));
        RecyclerView pinned = tab.findViewById(R.id.rv_top);
        assertEquals(1, pinned.getAdapter().getItemCount());
        assertNotNull(withText(pinned, "2024-03-02 10:00:00"));
        // The count badge sits two levels above the referral label, inside the same entry.
        assertEquals("1", text((View) withText(tab, "转诊").getParent().getParent(), R.id.tv_count));
    }

    @Test
    public void aDoctorWhoHasNotJoinedAppliesFromTheTab() {
        // Removing doctor 1001's membership rows makes him a non-member, so a function tap shows a
        // dialog and tv_status applies to join.
        TestServer.store().remove("communityMembers", m -> "1001".equals(Store.str(m, "memberId")));
        View tab = openTab();
        click(tab, "培训");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tab.findViewById(R.id.tv_status).performClick();
        assertNotNull(app.runUntilOnTop(ApplySuccessActivity.class, 3000));
        JsonObject member = TestServer.store().find("communityMembers", "memberId", "1001");
        // The application made from the tab is stored with joinState "2".
        assertEquals("2", Store.str(member, "joinState"));
    }

    private static boolean isMember() {
        return !TestServer.store().filter("communityMembers", m -> "3001".equals(Store.str(m, "communityId"))
                && "1001".equals(Store.str(m, "memberId"))).isEmpty();
    }

    @Test
    public void tappingJoinedOnTheTabQuits() {
        View tab = openTab();
        tab.findViewById(R.id.tv_status).performClick();
        // Quitting lowers the member count from 3 to 2 and changes the status tag to "1".
        assertTrue(app.runUntil(() -> "成员 2".equals(text(tab, R.id.tv_group_num)), 5000));
        assertEquals("1", tab.findViewById(R.id.tv_status).getTag());
        assertFalse(isMember());
        // After quitting, a post opened from another tab must also ask him to join.
        postOfAnotherTabAsksToJoin(tab);
    }

    /** A non-member's tap on a post of a tab not shown at the quit asks him to join, as on the tab shown. */
    private void postOfAnotherTabAsksToJoin(View screen) {
        click(screen, "我的");
        assertTrue(app.runUntil(() -> withText(screen, "孕期血糖监测小结") != null, 5000));
        click(screen, "孕期血糖监测小结");
        app.dialog("您未加入该医联/专委会，不能享受该服务，请先申请加入");
    }

    /** The association's own screen, from the workbench's list of his associations. */
    @Test
    public void tappingJoinedOnTheAssociationsScreenQuits() {
        AppRunner.storeSession(context, "13800000001");
        app.launch();
        // Full launch; waits until the workbench shows the association's name before tapping it.
        View workbench = app.shows(app.top(MainActivity.class), "滨江妇产医联体");
        click(workbench, "滨江妇产医联体");
        AssociationHomeActivity home = app.top(AssociationHomeActivity.class);
        // Tag "2" on tv_status marks a member; the test waits for it before tapping.
        assertTrue(app.runUntil(() -> "2".equals(home.findViewById(R.id.tv_status).getTag()), 5000));
        home.findViewById(R.id.tv_status).performClick();
        assertTrue(app.runUntil(() -> "成员 2".equals(text(AppRunner.root(home), R.id.tv_group_num)), 5000));
        assertEquals("1", home.findViewById(R.id.tv_status).getTag());
        assertFalse(isMember());
        postOfAnotherTabAsksToJoin(AppRunner.root(home));
    }

    @Test
    public void theHeaderOpensTheProfileWithItsMembers() {
        View tab = openTab();
        tab.findViewById(R.id.clMaHeader).performClick();
        MedicalAssociationDetailActivity detail = app.runUntilOnTop(MedicalAssociationDetailActivity.class, 3000);
        View screen = detail.getWindow().getDecorView();
        assertEquals("由滨江市妇幼保健院牵头，联合区县医院开展孕产期分级诊疗。", text(screen, R.id.tvDescription));
        click(screen, "成员");
        assertTrue(app.runUntil(() -> withText(screen, "孙启明") != null, 3000));
        assertNotNull(withText(screen, "许曼"));
    }

    /** With more members than the profile's grid holds, 查看更多成员 lists them all: the badges name only the owner and the admin. */
    @Test
    public void allMembersBadgeTheOwnerAndTheAdminOnly() {
        // Adds twelve members (ids 19001 to 19012, joinState 2), more than the profile's grid
        // shows, so the more-members link leads to the full list.
        for (int i = 1; i <= 12; i++) {
            JsonObject member = new JsonObject();
            member.addProperty("communityId", "3001");
            member.addProperty("memberId", String.valueOf(19000 + i));
            member.addProperty("joinState", 2);
            TestServer.store().all("communityMembers").add(member);
        }
        View tab = openTab();
        tab.findViewById(R.id.clMaHeader).performClick();
        MedicalAssociationDetailActivity detail = app.runUntilOnTop(MedicalAssociationDetailActivity.class, 3000);
        View profile = detail.getWindow().getDecorView();
        click(profile, "成员");
        assertTrue(app.runUntil(() -> withText(profile, "孙启明") != null, 3000));
        click(profile, "查看更多成员");
        MaGroupMembersActivity all = app.runUntilOnTop(MaGroupMembersActivity.class, 3000);
        View screen = all.getWindow().getDecorView();
        assertTrue(app.runUntil(() -> withText(screen, "孙启明") != null, 3000));
        assertEquals("群主", text((View) withText(screen, "孙启明").getParent(), R.id.tvGroupPosition));
        assertEquals("管理员", text((View) withText(screen, "许曼").getParent(), R.id.tvGroupPosition));
        RecyclerView list = all.findViewById(R.id.rv);
        // Scrolls so the third member row is laid out before its badge is read.
        list.scrollToPosition(2);
        assertTrue(app.runUntil(() -> withText(screen, "林清和") != null, 3000));
        // An ordinary member's position badge is hidden.
        assertEquals(View.GONE, ((View) withText(screen, "林清和").getParent()).findViewById(R.id.tvGroupPosition).getVisibility());
    }

    @Test
    public void joiningOneCommitteeAndLeavingAnother() {
        CommitteeActivity committees = openFunction(openTab(), "专委会", CommitteeActivity.class);
        View screen = committees.getWindow().getDecorView();
        assertTrue(app.runUntil(() -> withText(screen, "围产医学专委会") != null, 3000));
        click(screen, "申请加入");
        assertNotNull(app.runUntilOnTop(ApplySuccessActivity.class, 3000));
        // Applying to committee 3102 stores joinState "3", which the list shows as under review.
        assertEquals("3", Store.str(TestServer.store().filter("communityMembers",
                m -> "3102".equals(Store.str(m, "communityId"))).get(0), "joinState"));
        // Closes the success screen to return to the committee list.
        app.current().finish();
        app.runUntilOnTop(CommitteeActivity.class, 3000);
        assertNotNull(withText(screen, "审核中"));

        // Advances the main looper clock by one second before the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(screen, "退出");
        // Confirms the quit dialog; doctor 1001's membership of committee 3101 must then be gone.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(app.runUntil(() -> withText(screen, "退出") == null, 3000));
        assertTrue(TestServer.store().filter("communityMembers", m -> "3101".equals(Store.str(m, "communityId"))
                && "1001".equals(Store.str(m, "memberId"))).isEmpty());
    }

    @Test
    public void aCasePublishedFromThePublishButton() {
        View tab = openTab();
        tab.findViewById(R.id.view_publish).performClick();
        // The publish button opens a popup, and its case icon opens the case form.
        PopupWindow popup = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.iv_case).performClick();
        PublishCaseActivity publish = app.runUntilOnTop(PublishCaseActivity.class, 3000);
        ((EditText) publish.findViewById(R.id.etCaseTitle)).setText("妊娠期糖尿病一例");
        // Choosing female is stored as custSex "2".
        publish.findViewById(R.id.rbFemale).performClick();
        ((EditText) publish.findViewById(R.id.etCustAge)).setText("31");
        publish.findViewById(R.id.btnPublish).performClick();
        // Publishing without a chief complaint is refused with a toast; the looper is idled so the
        // toast is raised before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("请填写主诉", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.etComplaint)).setText("孕24周，OGTT 异常");
        publish.findViewById(R.id.btnPublish).performClick();
        assertTrue(app.runUntil(publish::isDestroyed, 3000));
        JsonObject post = TestServer.store().find("posts", "carTitle", "妊娠期糖尿病一例");
        // The published post is stored as carType "9" with the doctor as author, and it appears on
        // the tab afterward.
        assertEquals("9", Store.str(post, "carType"));
        assertEquals("1001", Store.str(post, "carPersonId"));
        assertEquals("2", Store.str(post, "custSex"));
        assertTrue(app.runUntil(() -> withText(tab, "妊娠期糖尿病一例") != null, 3000));
    }

    @Test
    public void trainingListsTheCourseAndItsChapters() {
        TrainActivity train = openFunction(openTab(), "培训", TrainActivity.class);
        View screen = train.getWindow().getDecorView();
        assertTrue(app.runUntil(() -> withText(screen, "妊娠期糖尿病规范化管理") != null, 3000));
        click(screen, "妊娠期糖尿病规范化管理");
        ClassListActivity chapters = app.runUntilOnTop(ClassListActivity.class, 3000);
        assertTrue(app.runUntil(() -> withText(chapters.getWindow().getDecorView(), "第一章 诊断与筛查") != null, 3000));
        chapters.finish();
        app.runUntilOnTop(TrainActivity.class, 3000);

        click(screen, "评价");
        CommentActivity comment = app.runUntilOnTop(CommentActivity.class, 3000);
        ((EditText) comment.findViewById(R.id.et_comment)).setText("筛查流程讲得很清楚");
        // Tapping btn_back ends the comment screen, after which the comment is in the store with
        // its text and the doctor as author.
        comment.findViewById(R.id.btn_back).performClick();
        assertTrue(app.runUntil(comment::isDestroyed, 3000));
        JsonObject review = TestServer.store().find("courseComments", "courseId", "7001");
        assertEquals("筛查流程讲得很清楚", Store.str(review, "commentContent"));
        assertEquals("1001", Store.str(review, "commentUserId"));
    }

    @Test
    public void remoteMonitoringListsTheAssociationsProgrammes() {
        RemoteMonitoringActivity monitoring = openFunction(openTab(), "远程监测", RemoteMonitoringActivity.class);
        View screen = monitoring.getWindow().getDecorView();
        assertTrue(app.runUntil(() -> withText(screen, "高危妊娠远程胎心监测") != null, 3000));
        // Only the first programme appears; the other seeded programme is not listed.
        assertEquals(null, withText(screen, "心衰患者居家监测"));
    }

    @Test
    public void theBmiOfSeventyKilosAtOneSeventyFive() {
        DoctorToolActivity tools = openFunction(openTab(), "医生工具", DoctorToolActivity.class);
        click(tools.getWindow().getDecorView(), "体重指数BMI");
        ToolBmiActivity bmi = app.runUntilOnTop(ToolBmiActivity.class, 3000);
        ((EditText) bmi.findViewById(R.id.etWeight)).setText("70");
        ((EditText) bmi.findViewById(R.id.etHeight)).setText("175");
        // 70 / 1.75² = 70 / 3.0625 ≈ 22.857, shown to one decimal as 22.9.
        assertEquals("22.9", text(bmi.getWindow().getDecorView(), R.id.tvBmiResult));
    }

    @Test
    public void theDoctorWritesInTheAssociationsGroupChat() {
        GroupChatNewActivity chat = openFunction(openTab(), "交流群", GroupChatNewActivity.class);
        // The chat screen is opened with groupType "4".
        assertEquals("4", chat.getIntent().getStringExtra("groupType"));
        View screen = chat.getWindow().getDecorView();
        assertTrue(app.runUntil(() -> withText(screen, "发送") != null, 3000));
        find(screen, EditText.class).setText("今天的转诊病例请看群公告");
        click(screen, "发送");
        assertTrue(app.runUntil(() -> {
            // Reads the Hyphenate conversation g_5001 and waits until its last message body is the
            // text just sent.
            EMConversation group = EMClient.getInstance().chatManager().getConversation("g_5001");
            return group != null && group.getLastMessage() != null
                    && ((EMTextMessageBody) group.getLastMessage().getBody()).getMessage().equals("今天的转诊病例请看群公告");
        }, 3000));

        chat.findViewById(R.id.ivInfo).performClick();
        // The info icon opens the group's detail screen.
        assertNotNull(app.runUntilOnTop(MaGroupDetailActivity.class, 3000));
    }
}
