/*
 * Opens WebActivity through its static launchers from a running MainActivity, then drives it as
 * page JavaScript would. open fires the page-finished callback by hand, bridge fetches the object
 * registered as web_js, and call invokes its methods reflectively. Results are read from
 * Robolectric shadows (last loaded URL, last evaluated script, dialogs) and from the server's
 * store. Each test resets the server and session first and closes all screens afterwards, so
 * screens and dialogs do not carry over between tests.
 */
package com.elrivia.help.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.web.cust.PostBottomDialog;
import com.elrivia.help.activity.work.jkfw.SendDingzhuActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.RemindView;
import com.elrivia.help.view.dialog.ShareBottomDialog;
import com.gallenix.common.util.PreferencesLocalUtils;


import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import doctorserver.Store;

/**
 * In-app pages from the stand-in's H5 addresses, the native side of their bridge, and
 * sharing a post with the server's share details.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @After
    public void closeScreens() {
        // Without this, a WebActivity or dialog left by one test could match runUntilOnTop or the
        // dialog lookup in the next.
        app.finishAll();
    }

    @Before
    public void openSession() {
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
    }

    /**
     * The starter receives the running MainActivity as its Context, so launchers start WebActivity
     * from an activity. onPageFinished is invoked by hand because the shadow WebView loads nothing
     * and would never report the page finished.
     */
    private WebActivity open(Consumer<Context> starter) {
        starter.accept(app.start(new Intent(context, MainActivity.class)));
        WebActivity page = app.runUntilOnTop(WebActivity.class, 3000);
        WebView web = page.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        return page;
    }

    private static Object bridge(WebActivity page) {
        // web_js is the name under which WebActivity registers its JavaScript interface.
        return shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("web_js");
    }

    /**
     * Picks the bridge's first declared method with that name and argument count.
     * getDeclaredMethods sees non-public methods of the bridge class itself but not inherited
     * ones, and invoke unboxes the int and boolean arguments to the parameter types.
     */
    private static void call(Object bridge, String name, Object... args) throws Exception {
        for (Method method : bridge.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                method.invoke(bridge, args);
                return;
            }
        }
        // A renamed bridge method fails the test here with its name.
        throw new NoSuchMethodException(name);
    }

    @Test
    public void pagesComeFromTheStandInAndTheBridgeDoesItsNativeActions() throws Exception {
        WebActivity page = open(host -> WebActivity.actionStart(host, "用户协议及隐私政策", Constants.H5.XIEYI));
        WebView web = page.findViewById(R.id.webview);
        // The WebView was asked to load exactly the constant address.
        assertEquals(Constants.H5.XIEYI, shadowOf(web).getLastLoadedUrl());
        HttpURLConnection connection = (HttpURLConnection) new URL(Constants.H5.XIEYI).openConnection();
        // The same address also answers 200 over real HTTP from the test server.
        assertEquals(200, connection.getResponseCode());

        call(bridge(page), "didGetUserTokenCallBack");
        app.run(100);
        // The token callback must answer the page by evaluating GetToken with the stored login
        // token in single quotes; app.run lets that happen first.
        assertEquals("GetToken('" + PreferencesLocalUtils.getLoginToken(context) + "')", shadowOf(web).getLastEvaluatedJavascript());

        call(bridge(page), "didShowRightButton", true);
        app.run(100);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivInfo).getVisibility());

        // Channel 2001 opens the live-class screen; closing it and waiting for WebActivity on top
        // readies the page for the next bridge call.
        call(bridge(page), "didEnterLive", "", "2001");
        assertNotNull(app.runUntilOnTop(PLVLCCloudClassActivity.class, 3000));
        app.current().finish();
        app.runUntilOnTop(WebActivity.class, 2000);

        List<String> heard = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                heard.add(intent.getAction());
            }
        };
        // Both patient actions are listened for on the local broadcast manager.
        IntentFilter filter = new IntentFilter("com.elrivia.help.patientDel");
        filter.addAction("com.elrivia.help.patientChange");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        call(bridge(page), "patientDel");
        app.run(100);
        // Exactly two broadcasts are heard across both actions, and patientDel also closes the
        // page.
        assertEquals(2, heard.size());
        assertTrue(page.isFinishing() || page.isDestroyed());
    }

    @Test
    public void aPostIsSharedWithTheServersDetailsAndCommentedOn() throws Exception {
        WebActivity page = open(host -> WebActivity.launchPostDetail(host, WebActivity.POST_NOT_STICKY, "9101", null, null));
        // Post pages show the share button id_iv_ddd.
        assertEquals(View.VISIBLE, page.findViewById(R.id.id_iv_ddd).getVisibility());
        String text = shared(page);
        // The text must hold the post title from the server and the desc.html address for a
        // non-sticky post. It is passed as the assertion message, so a failure prints it.
        assertTrue(text, text.contains("高危孕妇转诊前的准备") && text.contains("h5/community/desc.html?carId=9101"));
        comment(page, "9101", "建议同时控制晚餐时间。");
    }

    @Test
    public void aPinnedPostIsSharedAndCommentedOnFromItsOwnPageAndFromTheList() throws Exception {
        WebActivity pinned = open(host -> WebActivity.launchPostDetail(host, WebActivity.POST_STICKY, "9103", null, null));
        // A sticky launch shares the post.html address instead of desc.html.
        assertTrue(shared(pinned).contains("h5/community/post.html?carId=9103"));
        comment(pinned, "9103", "每天两份水果即可。");
        // All screens close, so the next open yields a fresh non-sticky page for the same post,
        // and comment sees only that page's dialogs.
        app.finishAll();
        comment(open(host -> WebActivity.launchPostDetail(host, WebActivity.POST_NOT_STICKY, "9103", null, null)), "9103", "注意少吃高糖水果。");
    }

    @Test
    public void theReExamReminderOpensUnderTheTitleBarWhoseButtonsStillWork() {
        WebActivity page = open(host -> WebActivity.launchReExaminationPDF(host, Constants.H5.PDF + "taskId=6201",
                "请提醒周宁5月28日来院做孕24周产检（糖耐量检查）", "7004", "周宁"));
        View reminder = app.shows(page, "请提醒周宁5月28日来院做孕24周产检（糖耐量检查）");
        int[] popup = new int[2];
        AppRunner.find(reminder, RemindView.class).getLocationInWindow(popup);
        View titleBar = page.findViewById(R.id.actionbar);
        int[] bar = new int[2];
        titleBar.getLocationInWindow(bar);
        // The popup's top must not lie above the title bar's bottom edge; the message prints both
        // values on failure.
        assertTrue(popup[1] + " < " + (bar[1] + titleBar.getHeight()), popup[1] >= bar[1] + titleBar.getHeight());
        View dropDown = page.findViewById(R.id.ddReminder);
        int[] anchor = new int[2];
        dropDown.getLocationInWindow(anchor);
        // In window coordinates the popup's top equals the drop-down's bottom edge.
        assertEquals("right below its drop-down", anchor[1] + dropDown.getHeight(), popup[1]);

        // The tap goes through the window, so whichever view is on top at that point receives it.
        tap(AppRunner.withText(reminder, "发送叮嘱"));
        // After the SendDingzhuActivity screen closes, the title bar's finish button must still
        // answer a window-level tap, meaning the popup does not cover it.
        app.top(SendDingzhuActivity.class).finish();
        app.top(WebActivity.class);
        tap(page.findViewById(R.id.bFinish));
        assertTrue(page.isFinishing() || page.isDestroyed());
    }

    /** A finger's tap on the middle of the view, through the window as the screen delivers it. */
    private void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap lands at the centre in window coordinates; for example, a view at (0, 120) sized
        // 100 by 48 is tapped at (50, 144).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching to the root, unlike performClick, lets touch routing choose the view; UP
        // keeps the same down time and comes 50 ms later.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.run(100);
    }

    /** The share button's dialog, shared on WeChat: the text the Umeng stand-in shows. */
    private String shared(WebActivity page) {
        PreventClicksUtil.check(View.NO_ID); // the clock starts again in each test: an earlier test's tap is no double tap
        page.findViewById(R.id.id_iv_ddd).performClick();
        // Polls until the share fragment has a Dialog, then taps its WeChat option.
        assertTrue(app.runUntil(() -> dialog(page, ShareBottomDialog.class) != null, 3000));
        dialog(page, ShareBottomDialog.class).getDialog().findViewById(R.id.id_lo_wechat).performClick();
        app.run(200);
        // The latest dialog is the AlertDialog showing the shared text; its negative button closes
        // it so later checks do not read it again.
        AlertDialog shared = (AlertDialog) ShadowDialog.getLatestDialog();
        String text = ((TextView) shared.findViewById(android.R.id.message)).getText().toString();
        shared.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        return text;
    }

    /** The page's willComment, the comment box, and the comment stored on the post. */
    private void comment(WebActivity page, String carId, String text) throws Exception {
        // The eight arguments match the bridge's willComment signature; only carId varies between
        // tests.
        call(bridge(page), "willComment", "1001", "3", "1001", "", carId, 0, "", false);
        app.run(200);
        DialogFragment box = dialog(page, PostBottomDialog.class);
        ((EditText) box.getDialog().findViewById(R.id.etCommentContent)).setText(text);
        box.getDialog().findViewById(R.id.tvSubmit).performClick();

        // A postComments record with topCarId equal to carId and the typed text proves the server
        // stored the comment.
        assertTrue(app.runUntil(() -> !TestServer.store().filter("postComments", c -> carId.equals(Store.str(c, "topCarId"))
                && text.equals(Store.str(c, "commentContent"))).isEmpty(), 3000));
        // The page is then told the comment is done by evaluating CommentCompleted().
        assertTrue(app.runUntil(() -> "CommentCompleted()".equals(
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastEvaluatedJavascript()), 3000));
    }

    /**
     * Returns the first fragment of that type whose Dialog exists, or null. A fragment not yet
     * showing its Dialog is skipped, which lets callers poll with runUntil.
     */
    private static <T extends Fragment> T dialog(WebActivity page, Class<T> type) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
