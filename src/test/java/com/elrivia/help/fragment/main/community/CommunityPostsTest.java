/*
 * Checks the community posts in the main screen's association tab for the seeded doctor, against a
 * test server reset before each test. Most tests open the tab and find a post's row by its title.
 * From there they like, reply, hide, delete or follow links, and check both the screens and the
 * server store. Other tests start PublishActivity directly with a minimal community bean to
 * exercise the publish form and its picker screens. Several tests first copy or edit seed posts in
 * the store so the server serves new cases.
 */
package com.elrivia.help.fragment.main.community;

import static com.elrivia.help.testing.AppRunner.click;
import static com.elrivia.help.testing.AppRunner.find;
import static com.elrivia.help.testing.AppRunner.text;
import static com.elrivia.help.testing.AppRunner.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.homepage.PersonalHomepageActivity;
import com.elrivia.help.activity.patient.community.PicPreviewActivity;
import com.elrivia.help.activity.patient.community.detail.DetailCommunityActivity;
import com.elrivia.help.activity.patient.community.sticky.more.MoreStickyActivity;
import com.elrivia.help.activity.patient.mall.collection.MyGoodCollectionActivity;
import com.elrivia.help.activity.patient.publish.AllPublishTypeSelectActivity;
import com.elrivia.help.activity.patient.publish.PublishActivity;
import com.elrivia.help.activity.patient.publish.TopCarSelectActivity;
import com.elrivia.help.activity.patient.publish.TopicActivity;
import com.elrivia.help.activity.patient.publish.TopicDetailActivity;
import com.elrivia.help.bean.post.CommunityBean;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.lang.reflect.Method;
import java.io.FileOutputStream;

import doctorserver.Store;

/**
 * Community posts as doctor 1001 of the seed: the posts live in the main screen's association tab
 * (滨江妇产医联体), where the publish button, the pinned list and the post rows lead on.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityPostsTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * One runner per test instance. openTab and the tests use it to start activities and to wait
     * for the top screen.
     */
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void openSession() {
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
    }

    /**
     * Starts MainActivity and switches to the association tab. The tab's view is taken from the
     * fragment tagged "tab2" and returned only once a known seed post title is shown.
     */
    private View openTab() {
        MainActivity main = (MainActivity) app.start(new Intent(context, MainActivity.class));
        main.findViewById(R.id.rlAssociation).performClick();
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        assertTrue(app.runUntil(() -> withText(tab, "孕期血糖监测小结") != null, 8000));
        return tab;
    }

    /**
     * Walks up from the view with the title to the direct child of a RecyclerView, which is the
     * whole post row. It throws a NullPointerException if the title is not shown.
     */
    private static View row(View tab, String title) {
        View view = withText(tab, title);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void postsShowWithTheirRepliesUnderTheCommentsAndPinnedOnesApart() {
        View tab = openTab();
        View row = row(tab, "高危孕妇转诊前的准备");
        RecyclerView comments = row.findViewById(R.id.rv_comment);
        // Comments keep server order. A reply shows as "回复 <name>：<text>" under the comment it
        // answers.
        assertEquals("整理成表格更清楚。", text(comments.getChildAt(0), R.id.tv_content));
        assertEquals("回复 许曼：好的，下次附上模板。", text(comments.getChildAt(1), R.id.tv_content));
        // Another member's private post must not be listed in the tab.
        assertNull(withText(tab, "科室内部讨论稿（未公开）"));
        // Entries in the pinned strip carry a leading index before the title.
        assertNotNull(withText(tab.findViewById(R.id.rv_top), "1 医联体双向转诊流程说明"));
    }

    @Test
    public void aReplyMadeOnThePostPageShowsUnderItsComment() throws Exception {
        View tab = openTab();
        // Clicking a row opens the post in WebActivity, whose bridge is registered under "web_js".
        row(tab, "高危孕妇转诊前的准备").performClick();
        WebActivity page = app.runUntilOnTop(WebActivity.class, 3000);
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("web_js");
        // getMethod needs the exact parameter types, including the int and the boolean. A mismatch
        // throws NoSuchMethodException.
        Method willComment = bridge.getClass().getMethod("willComment", String.class, String.class, String.class,
                String.class, String.class, int.class, String.class, boolean.class);
        willComment.setAccessible(true);
        willComment.invoke(bridge, "1603", "3", "1001", "8101", "9101", 0, "8101", false);
        // The comment dialog is recognised by holding etCommentContent, not by being the latest
        // dialog alone.
        assertTrue(app.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.etCommentContent) != null, 3000));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etCommentContent)).setText("收到，谢谢提醒");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        // The reply counts as submitted once the store holds a comment with the typed text.
        assertTrue(app.runUntil(() -> TestServer.store().find("postComments", "commentContent", "收到，谢谢提醒") != null, 5000));
        page.finish();
        assertTrue(app.runUntil(() -> app.current() instanceof MainActivity, 3000));

        ((SmartRefreshLayout) tab.findViewById(R.id.smartRefresh)).autoRefresh();
        assertTrue(app.runUntil(() -> ((RecyclerView) row(tab, "高危孕妇转诊前的准备").findViewById(R.id.rv_comment))
                .getChildCount() == 3, 5000));
        RecyclerView comments = row(tab, "高危孕妇转诊前的准备").findViewById(R.id.rv_comment);
        assertEquals("整理成表格更清楚。", text(comments.getChildAt(0), R.id.tv_content));
        // The new reply is appended third, after the two seeded comments.
        assertEquals("回复 许曼：收到，谢谢提醒", text(comments.getChildAt(2), R.id.tv_content));
    }

    @Test
    public void thePinnedListLeavesOutOthersPrivatePosts() {
        // deepCopy leaves the seed post untouched. The copy gets a new carId and is added as a
        // separate record.
        JsonObject fourth = TestServer.store().find("posts", "carId", "9104").deepCopy();
        fourth.addProperty("carId", "9105");
        TestServer.store().all("posts").add(fourth);
        // With four posts pinned, the tab shows the load-more entry that leads to the full pinned
        // list.
        for (String id : new String[]{"9101", "9102", "9104", "9105"}) {
            TestServer.store().find("posts", "carId", id).addProperty("top", true);
        }
        View tab = openTab();
        assertTrue(app.runUntil(() -> tab.findViewById(R.id.ll_loadmore).getVisibility() == View.VISIBLE, 3000));
        tab.findViewById(R.id.ll_loadmore).performClick();
        MoreStickyActivity pinned = app.runUntilOnTop(MoreStickyActivity.class, 3000);
        RecyclerView list = pinned.findViewById(R.id.recycler);
        // Four pinned entries are listed, and the private post is not among them.
        assertTrue(app.runUntil(() -> list.getAdapter().getItemCount() == 4, 5000));
        assertNull(withText(list, " 科室内部讨论稿（未公开）"));
    }

    @Test
    public void aPostWithAPicturePublishedFromTheTabIsListed() throws Exception {
        // An 8x8 PNG is written into DCIM so the picture selector has a picture to list.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "ward.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View tab = openTab();
        tab.findViewById(R.id.view_publish).performClick();
        // The publish button shows a popup, and its post entry opens PublishActivity.
        PopupWindow popup = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.iv_post).performClick();
        PublishActivity publish = app.runUntilOnTop(PublishActivity.class, 3000);
        ((EditText) publish.findViewById(R.id.et_title)).setText("产后复查时间安排");
        ((EditText) publish.findViewById(R.id.et_content)).setText("产后42天复查的项目和注意事项");
        publish.findViewById(R.id.ll_pic).performClick();
        PictureSelectorActivity picker = app.runUntilOnTop(PictureSelectorActivity.class, 3000);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // More than one cell must be shown so that position 1 exists for the click.
        assertTrue(app.runUntil(() -> grid.getCount() > 1, 3000));
        grid.performItemClick(grid, 1, grid.getItemIdAtPosition(1));
        // The done button's label carries the picked count out of the nine allowed.
        click(picker.getWindow().getDecorView(), "完成(1/9)");
        assertTrue(app.runUntil(() -> ((RecyclerView) publish.findViewById(R.id.rv_attch)).getChildCount() == 1, 5000));

        publish.findViewById(R.id.tvBtn).performClick();
        // The publish screen being destroyed is taken as the sign that the post was submitted.
        assertTrue(app.runUntil(publish::isDestroyed, 8000));
        JsonObject post = TestServer.store().find("posts", "carTitle", "产后复查时间安排");
        // The post is stored under community 3001, the community the tab shows.
        assertEquals("3001", Store.str(post, "communityId"));
        // The last path segment of the image's realUrl names the uploaded file in the server's
        // file store.
        String url = Store.str(Store.arr(post, "imgs").get(0).getAsJsonObject(), "realUrl");
        assertNotNull(TestServer.store().fileContents(url.substring(url.lastIndexOf('/') + 1)));
        assertTrue(app.runUntil(() -> withText(tab, "产后复查时间安排") != null, 5000));
        RecyclerView pics = row(tab, "产后复查时间安排").findViewById(R.id.rv_pic);
        assertTrue(app.runUntil(() -> pics.getChildCount() == 1, 3000));
        pics.getChildAt(0).performClick();
        PicPreviewActivity preview = app.runUntilOnTop(PicPreviewActivity.class, 3000);
        // The preview gets its URL list in the "data" extra. Bytes fetched from the first URL must
        // equal the uploaded file.
        String shown = ((List<String>) preview.getIntent().getSerializableExtra("data")).get(0);
        try (InputStream in = new URL(shown).openStream()) {
            assertArrayEquals(TestServer.store().fileContents(url.substring(url.lastIndexOf('/') + 1)), in.readAllBytes());
        }
    }

    @Test
    public void theCodesOwnChecksRefuseAShortTitle() {
        // Started with only a community bean, the screen must refuse a three-character title with
        // the at-least-five toast. It stays open and stores nothing.
        PublishActivity publish = (PublishActivity) app.start(new Intent(context, PublishActivity.class)
                .putExtra("community", community("3501", "孕期交流社群")));
        ((EditText) publish.findViewById(R.id.et_title)).setText("短标题");
        ((EditText) publish.findViewById(R.id.et_content)).setText("内容足够长的正文");
        publish.findViewById(R.id.tvBtn).performClick();
        // The runner is given 500 so any toast or request from the click has had time to happen.
        app.run(500);
        assertEquals("标题不少于5个字", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        assertNull(TestServer.store().find("posts", "carTitle", "短标题"));
    }

    @Test
    public void pinVisibilityTopicMembersAndServicesGoWithThePost() {
        PublishActivity publish = (PublishActivity) app.start(new Intent(context, PublishActivity.class)
                .putExtra("community", community("3501", "孕期交流社群")));
        ((EditText) publish.findViewById(R.id.et_title)).setText("孕晚期的睡姿建议");
        ((EditText) publish.findViewById(R.id.et_content)).setText("左侧卧位更有利于胎盘供血");
        // Each option opens its own picker, which must return to the publish screen before the
        // next option is set.
        publish.findViewById(R.id.rl_top).performClick();
        click(app.runUntilOnTop(TopCarSelectActivity.class, 2000).getWindow().getDecorView(), "置顶帖");
        assertTrue(app.runUntil(() -> "置顶帖".equals(text(publish.getWindow().getDecorView(), R.id.tv_top)), 2000));
        publish.findViewById(R.id.rl_range).performClick();
        // The visibility and @ screens are not named here, so the test just waits for any other
        // screen to come on top.
        app.runUntil(() -> app.current() != publish, 2000);
        click(app.current().getWindow().getDecorView(), "仅自己可见");
        assertTrue(app.runUntil(() -> app.current() == publish, 2000));
        publish.findViewById(R.id.ll_topic).performClick();
        TopicActivity topics = app.runUntilOnTop(TopicActivity.class, 2000);
        assertTrue(app.runUntil(() -> withText(topics.getWindow().getDecorView(), "孕期饮食") != null, 3000));
        click(topics.getWindow().getDecorView(), "孕期饮食");
        assertTrue(app.runUntil(() -> app.current() == publish, 2000));
        publish.findViewById(R.id.ll_at).performClick();
        app.runUntil(() -> app.current() != publish, 2000);
        View members = app.current().getWindow().getDecorView();
        assertTrue(app.runUntil(() -> withText(members, "安琪") != null, 3000));
        click(members, "安琪");
        assertTrue(app.runUntil(() -> app.current() == publish, 2000));
        publish.findViewById(R.id.ll_service).performClick();
        View services = app.runUntilOnTop(AllPublishTypeSelectActivity.class, 2000).getWindow().getDecorView();
        assertTrue(app.runUntil(() -> withText(services, "孕期全程管理") != null, 3000));
        // A service is picked with the check icon inside its row and confirmed with the submit
        // button.
        row(services, "孕期全程管理").findViewById(R.id.iv_select).performClick();
        services.findViewById(R.id.btn_submit).performClick();
        assertTrue(app.runUntil(() -> withText(publish.findViewById(R.id.rv_service), "孕期全程管理") != null, 3000));

        publish.findViewById(R.id.tvBtn).performClick();
        assertTrue(app.runUntil(publish::isDestroyed, 5000));
        JsonObject post = TestServer.store().find("posts", "carTitle", "孕晚期的睡姿建议");
        assertTrue(post.get("top").getAsBoolean());
        // The only-self visibility is stored as carShowState "4".
        assertEquals("4", Store.str(post, "carShowState"));
        assertEquals("孕期饮食", Store.str(Store.arr(post, "topics").get(0).getAsJsonObject(), "topicName"));
        assertEquals("2002", Store.str(Store.arr(post, "atPersonList").get(0).getAsJsonObject(), "memberId"));
        // The service ids are stored as a JSON array inside a string.
        assertEquals("[\"8001\"]", Store.str(post, "healthServiceIdList"));
    }

    @Test
    public void goodsPickedFromTheCollectionComeBackToThePostBeingWritten() {
        PublishActivity publish = (PublishActivity) app.start(new Intent(context, PublishActivity.class)
                .putExtra("community", community("3501", "孕期交流社群")));
        ((EditText) publish.findViewById(R.id.et_title)).setText("孕期补充DHA的建议");
        // The collection screen returns picked goods to the publish screen. The title typed before
        // leaving must still be there after the return.
        publish.findViewById(R.id.ll_shop).performClick();
        MyGoodCollectionActivity collection = app.runUntilOnTop(MyGoodCollectionActivity.class, 2000);
        RecyclerView goods = collection.findViewById(R.id.rv);
        // The seeded collection holds one good. The test waits for its row before tapping its
        // select icon.
        assertTrue(app.runUntil(() -> goods.getChildCount() == 1, 5000));
        goods.getChildAt(0).findViewById(R.id.ivSelectStatus).performClick();
        collection.findViewById(R.id.tvNextStep).performClick();

        assertTrue(app.runUntil(() -> app.current() == publish, 2000));
        assertTrue(app.runUntil(() -> withText(publish.findViewById(R.id.rv_service), "DHA藻油软胶囊") != null, 3000));
        assertEquals("孕期补充DHA的建议", ((EditText) publish.findViewById(R.id.et_title)).getText().toString());
    }

    @Test
    public void likeHideAndDeleteOwnPost() {
        View tab = openTab();
        View row = row(tab, "孕期血糖监测小结");
        row.findViewById(R.id.ll_raise).performClick();
        // After the like, the row's count reads 1. The row is fetched again because the list
        // rebinds.
        assertTrue(app.runUntil(() -> "1".equals(text(row(tab, "孕期血糖监测小结"), R.id.tv_raise_count)), 3000));
        // praisedBy has its non-word characters stripped, so a form like ["1001"] compares as 1001
        // whatever the JSON shape.
        assertEquals("1001", Store.str(TestServer.store().find("posts", "carId", "9104"), "praisedBy").replaceAll("\\W", ""));

        row(tab, "孕期血糖监测小结").findViewById(R.id.cl_setting).performClick();
        // The runner is given 300 so the options dialog is up before lastDialog reads the latest
        // one.
        app.run(300);
        click(lastDialog(), "设置可见范围");
        app.run(300);
        click(lastDialog(), "仅自己可见");
        assertTrue(app.runUntil(() -> "仅自己可见".equals(text(row(tab, "孕期血糖监测小结"), R.id.tv_state)), 3000));
        // Setting only-self visibility writes carShowState "4" to the store and shows as the row's
        // state label.
        assertEquals("4", Store.str(TestServer.store().find("posts", "carId", "9104"), "carShowState"));

        row(tab, "孕期血糖监测小结").findViewById(R.id.cl_setting).performClick();
        app.run(300);
        // Deleting asks for confirmation. After 确定, the row leaves the tab and the post leaves the
        // store.
        click(lastDialog(), "删除");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(app.runUntil(() -> withText(tab, "孕期血糖监测小结") == null, 3000));
        assertNull(TestServer.store().find("posts", "carId", "9104"));
    }

    @Test
    public void topicAndAuthorPagesListTheirPosts() {
        View tab = openTab();
        View row = row(tab, "高危孕妇转诊前的准备");
        // The author's head icon inside the row's info block opens the author's homepage, which
        // lists this post.
        row.findViewById(R.id.view_info).findViewById(R.id.ivHead).performClick();
        PersonalHomepageActivity home = app.runUntilOnTop(PersonalHomepageActivity.class, 3000);
        assertTrue(app.runUntil(() -> withText(home.getWindow().getDecorView(), "高危孕妇转诊前的准备") != null, 5000));
        assertEquals("孙启明", text(home.getWindow().getDecorView(), R.id.tvName));
        home.finish();

        assertTrue(app.runUntil(() -> app.current() instanceof MainActivity, 3000));
        TextView content = row(tab, "高危孕妇转诊前的准备").findViewById(R.id.tv_content);
        // The topic link is the first ClickableSpan in the post text. Calling onClick directly
        // opens the topic page.
        ClickableSpan[] topic = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        topic[0].onClick(content);
        TopicDetailActivity page = app.runUntilOnTop(TopicDetailActivity.class, 3000);
        assertTrue(app.runUntil(() -> withText(page.getWindow().getDecorView(), "高危孕妇转诊前的准备") != null, 5000));
    }

    @Test
    public void aTapOnAPostsTextOnTheTopicPageOpensThePost() {
        TextView topicLink = row(openTab(), "高危孕妇转诊前的准备").findViewById(R.id.tv_content);
        ((Spanned) topicLink.getText()).getSpans(0, topicLink.length(), ClickableSpan.class)[0].onClick(topicLink);
        TopicDetailActivity page = app.runUntilOnTop(TopicDetailActivity.class, 3000);
        assertTrue(app.runUntil(() -> withText(page.getWindow().getDecorView(), "高危孕妇转诊前的准备") != null, 5000));
        TextView content = row(page.getWindow().getDecorView(), "高危孕妇转诊前的准备").findViewById(R.id.tv_content);
        // The point just inside the text area's top-left padding is tapped. DOWN and then UP at
        // the same point make a tap, which must open the post in WebActivity.
        float x = content.getTotalPaddingLeft() + 1, y = content.getTotalPaddingTop() + 1;
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        assertNotNull(app.runUntilOnTop(WebActivity.class, 3000));
    }

    @Test
    public void communityDetailListsItsMembers() {
        // The detail screen takes its community id, title and member count from extras. Its
        // members tab lists members loaded from the server.
        DetailCommunityActivity detail = (DetailCommunityActivity) app.start(new Intent(context, DetailCommunityActivity.class)
                .putExtra("communityId", "3001").putExtra("title", "滨江妇产医联体").putExtra("member", 3));
        click(detail.getWindow().getDecorView(), "社群成员");
        assertTrue(app.runUntil(() -> withText(detail.getWindow().getDecorView(), "许曼") != null, 5000));
    }

    /**
     * Builds a bean with only an id and a name, which is all the publish tests give
     * PublishActivity.
     */
    private static CommunityBean community(String id, String name) {
        CommunityBean bean = new CommunityBean();
        bean.setCommunityId(id);
        bean.setCommunityName(name);
        return bean;
    }

    /**
     * Returns the decor view of the latest dialog, so text lookups search the whole dialog.
     */
    private static View lastDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void aOneCharacterBestQuestionShowsOnItsAuthorsPageAndTheAssociationTab() {
        // A copy of post 9101 becomes a best question (carType "5", bestState "1") with an empty
        // title and a single character of content. It keeps the copied author, so it must show on
        // that author's page next to 9101, and in the tab.
        JsonObject post = TestServer.store().find("posts", "carId", "9101").deepCopy();
        post.addProperty("carId", "9105");
        post.addProperty("carTitle", "");
        post.addProperty("carContent", "谢");
        post.addProperty("carType", "5");
        post.addProperty("bestState", "1");
        TestServer.store().all("posts").add(post);
        PersonalHomepageActivity home = (PersonalHomepageActivity) app.start(new Intent(context, PersonalHomepageActivity.class)
                .putExtra("communityId", "3001").putExtra("pageMemberId", "1602").putExtra("pageMemberType", 3));
        assertTrue(app.runUntil(() -> withText(home.getWindow().getDecorView(), "谢") != null, 5000));
        assertNotNull(withText(home.getWindow().getDecorView(), "高危孕妇转诊前的准备"));
        assertNotNull(withText(openTab(), "谢"));
    }
}
