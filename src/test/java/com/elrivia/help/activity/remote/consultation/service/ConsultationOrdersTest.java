/*
 * Covers a doctor's consultation orders through Robolectric and the test server: a push for a
 * waiting order opens its detail, where it can be accepted, then finished from the chat, or
 * refused with a reason. Other tests open ConsultationServiceActivity and check its state tabs,
 * filters, tab badge, finish time and state after recreation. Each test resets the server, stores
 * a session and starts MainActivity first. Progress is read from the server's orders records,
 * whose oderState field is polled by stateIs; the waiting order reaches 4 on acceptance, 5 when
 * finished and 6 when refused.
 */
package com.elrivia.help.activity.remote.consultation.service;

import static com.elrivia.help.testing.AppRunner.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.patient.PatientChatActivity;
import com.elrivia.help.activity.remote.consultation.service.section.CFinishReasonActivity;
import com.elrivia.help.activity.remote.consultation.service.section.CRefuseReasonActivity;
import com.elrivia.help.activity.remote.consultation.service.section.CServiceDetailActivity;
import com.elrivia.help.activity.remote.consultation.service.section.ConsultationServiceFragment;
import com.elrivia.help.hx.chat.ChatScreens;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.jpush.android.api.JPushInterface;
import doctorserver.Store;

/**
 * A consultation order waiting to be accepted, opened from its push, accepted or
 * refused, finished from its chat, and the order lists by state.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultationOrdersTest {
    /**
     * The seeded order waiting for acceptance; the push, accept, refuse and stale-state tests all
     * act on it.
     */
    private static final String WAITING = "AD202405230001";
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void openMain() {
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
        // Every test starts from MainActivity, so pushes and the workbench entry have a running
        // app to open screens from.
        app.start(new Intent(context, MainActivity.class));
    }

    private CServiceDetailActivity openWaitingOrder() {
        // The push extras are JSON with type noticeConsult, the order number, businessType
        // waitAccept and the patient's chat id c_7001; opening the notification must bring up the
        // order's detail screen.
        JPushInterface.openNotification(context, "新的问诊订单", "您有一个待接收的问诊订单",
                "{\"type\":\"noticeConsult\",\"params\":{\"orderNo\":\"" + WAITING + "\",\"businessType\":\"waitAccept\",\"custHxCode\":\"c_7001\"}}");
        CServiceDetailActivity detail = app.runUntilOnTop(CServiceDetailActivity.class, 3000);
        // The detail counts as loaded only once its state label reads "待接单".
        assertTrue(app.runUntil(() -> "待接单".equals(AppRunner.text(root(detail), R.id.tvState)), 5000));
        return detail;
    }

    /** Opens a filter and picks an entry of the drop-down it shows over the list. */
    private void choose(Activity activity, String filter, String entry) {
        AppRunner.click(root(activity), filter);
        app.run(100);
        // The drop-down is added as the last child of the content view, so the entry is clicked
        // inside that child and not in the list beneath it.
        ViewGroup content = activity.findViewById(android.R.id.content);
        AppRunner.click(content.getChildAt(content.getChildCount() - 1), entry);
    }

    private static JsonObject order(String code) {
        return TestServer.store().find("orders", "orderCode", code);
    }

    private boolean stateIs(String code, int state) {
        // Polls the stored order for up to 5000 ms, rereading it each time, because the state
        // changes only after the server handles the request.
        return app.runUntil(() -> state == order(code).get("oderState").getAsInt(), 5000);
    }

    @Test
    public void anOrderIsAcceptedThenFinishedFromItsChat() {
        CServiceDetailActivity detail = openWaitingOrder();
        // A waiting order shows its accept and refuse actions, and the patient line joins name,
        // sex and age with full-width spaces.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llFunctions).getVisibility());
        assertEquals("王晓雨　女　29岁", AppRunner.text(root(detail), R.id.tvName));

        // Accepting asks for confirmation; only after confirming does the order move to state 4
        // and the patient's chat open.
        app.click(detail.findViewById(R.id.tvAcceptSubmit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        app.click(dialog.findViewById(R.id.tv_sign_confirm));
        assertTrue(stateIs(WAITING, 4));
        PatientChatActivity chat = app.runUntilOnTop(PatientChatActivity.class, 3000);
        assertNotNull(chat);

        // The chat's complete action appears only once loaded; choosing service done and
        // submitting moves the order to state 5 with "服务完成" as its handling result.
        assertTrue(app.runUntil(() -> chat.findViewById(R.id.tv_complete).getVisibility() == View.VISIBLE, 5000));
        app.click(chat.findViewById(R.id.tv_complete));
        CFinishReasonActivity finish = app.runUntilOnTop(CFinishReasonActivity.class, 2000);
        app.click(finish.findViewById(R.id.rbServiceDone));
        app.click(finish.findViewById(R.id.tvAction));
        assertTrue(stateIs(WAITING, 5));
        assertEquals("服务完成", Store.str(order(WAITING), "orderHandlingResult"));

        // Finishing ends on the order list, where the order's question is listed with the "已完成"
        // state.
        ConsultationServiceActivity list = app.runUntilOnTop(ConsultationServiceActivity.class, 3000);
        assertTrue(app.runUntil(() -> AppRunner.withText(root(list), "孕28周，近两天夜里小腿抽筋，需要补钙吗？") != null, 5000));
        assertNotNull(AppRunner.withText(root(list), "已完成"));
    }

    @Test
    public void aRefusalNeedsAReasonAndEndsTheOrder() {
        CServiceDetailActivity detail = openWaitingOrder();
        app.click(detail.findViewById(R.id.tvRefuseSubmit));
        CRefuseReasonActivity refuse = app.runUntilOnTop(CRefuseReasonActivity.class, 2000);

        // Submitting with no reason chosen, then with the other-reason option but no text, each
        // shows its own toast and does nothing else.
        app.click(refuse.findViewById(R.id.tvAction));
        assertEquals("请选择拒绝原因", ShadowToast.getTextOfLatestToast());
        app.click(refuse.findViewById(R.id.rbOtherReason));
        app.click(refuse.findViewById(R.id.tvAction));
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        ((EditText) refuse.findViewById(R.id.etReason)).setText("建议线下就诊");
        app.click(refuse.findViewById(R.id.tvAction));

        // The typed reason is stored as the handling result and the order moves to state 6, after
        // which the order list opens.
        assertTrue(stateIs(WAITING, 6));
        assertEquals("建议线下就诊", Store.str(order(WAITING), "orderHandlingResult"));
        ConsultationServiceActivity list = app.runUntilOnTop(ConsultationServiceActivity.class, 3000);
        assertTrue(app.runUntil(() -> AppRunner.withText(root(list), "孕28周，近两天夜里小腿抽筋，需要补钙吗？") != null, 5000));
    }

    @Test
    public void anOrderNoLongerWaitingCannotBeAccepted() {
        CServiceDetailActivity detail = openWaitingOrder();
        // The stored state is changed to 2 behind the open detail, so accepting must be refused
        // with the "订单已不是待接单状态" toast and leave the state at 2.
        order(WAITING).addProperty("oderState", 2);
        app.click(detail.findViewById(R.id.tvAcceptSubmit));
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_confirm));
        assertTrue(app.runUntil(() -> "订单已不是待接单状态".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(2, order(WAITING).get("oderState").getAsInt());
    }

    /** Opened from the workbench's 咨询订单 entry. */
    @Test
    public void theListsShowOrdersByStateAndType() {
        // The list starts with every order shown, including the video consultation question and
        // the picture-and-text one.
        AppRunner.click(root(app.current()), "咨询订单");
        ConsultationServiceActivity list = app.top(ConsultationServiceActivity.class);
        assertTrue(app.runUntil(() -> AppRunner.withText(root(list), "孕24周糖耐量偏高，想视频咨询饮食安排。") != null, 5000));
        assertNotNull(AppRunner.withText(root(list), "孕28周，近两天夜里小腿抽筋，需要补钙吗？"));

        // Filtering the type to "视频咨询" hides the order whose question is about cramps and keeps
        // the video one.
        choose(list, "全部类型", "视频咨询");
        assertTrue(app.runUntil(() -> AppRunner.withText(root(list), "孕28周，近两天夜里小腿抽筋，需要补钙吗？") == null, 5000));
        assertNotNull(AppRunner.withText(root(list), "孕24周糖耐量偏高，想视频咨询饮食安排。"));

        // The "已结束" tab lists ended orders; narrowing its status to "已拒绝" hides the order asking
        // about brown discharge while the refused one stays.
        AppRunner.click(root(list), "已结束");
        assertTrue(app.runUntil(() -> AppRunner.withText(root(list), "想咨询试管移植后的用药。") != null, 5000));
        choose(list, "全部状态", "已拒绝");
        assertTrue(app.runUntil(() -> AppRunner.withText(root(list), "孕早期出现少量褐色分泌物，是否需要就诊？") == null, 5000));

        AppRunner.click(root(list), "想咨询试管移植后的用药。");
        CServiceDetailActivity detail = app.runUntilOnTop(CServiceDetailActivity.class, 2000);
        // Opening the refused order shows its refusal reason "不对口" on the detail screen.
        assertTrue(app.runUntil(() -> "不对口".equals(AppRunner.text(root(detail), R.id.tvRefuseReason)), 5000));
    }

    /** The count a tab's badge shows (its text; null when hidden). */
    private static String badge(ConsultationServiceActivity list, String field) {
        // Reads the named badge field of the tab view by reflection and then that badge's text
        // field, giving null when the badge field is null.
        Object badge = ReflectionHelpers.getField(list.findViewById(R.id.btv), field);
        return badge == null ? null : ReflectionHelpers.getField(badge, "text");
    }

    @Test
    public void aPatientWritingWhileAnotherTabIsShownCountsOnTheInServiceTab() {
        ConsultationServiceActivity list = (ConsultationServiceActivity) app.start(new Intent(context, ConsultationServiceActivity.class));
        assertTrue(app.runUntil(() -> AppRunner.withText(root(list), "孕24周糖耐量偏高，想视频咨询饮食安排。") != null, 5000));
        AppRunner.click(root(list), "服务中");
        assertTrue(app.runUntil(() -> AppRunner.withText(root(list), "产后四周，伤口偶有刺痛，想问问是否正常。") != null, 5000));
        // Lets the badge settle before its text is read as the baseline.
        app.run(300);
        String before = badge(list, "qBadgeViewTwo");
        // Switching to the "待接单" tab means the incoming message arrives while the in-service tab
        // is not shown.
        AppRunner.click(root(list), "待接单");

        // A message from patient c_7002 for order AD202405230102 must raise the in-service badge
        // by one: a hidden badge becomes "1", and a badge reading "2" becomes "3".
        ChatScreens.deliver("c_7002", "陈思", "医生，今天可以视频吗？", "AD202405230102");
        app.run(300);
        assertEquals(String.valueOf(before == null ? 1 : Integer.parseInt(before) + 1), badge(list, "qBadgeViewTwo"));
    }

    @Test
    public void aFinishedOrderShowsWhenItWasFinished() {
        ConsultationServiceActivity list = (ConsultationServiceActivity) app.start(new Intent(context, ConsultationServiceActivity.class));
        assertTrue(app.runUntil(() -> AppRunner.withText(root(list), "孕24周糖耐量偏高，想视频咨询饮食安排。") != null, 5000));
        AppRunner.click(root(list), "已结束");
        assertTrue(app.runUntil(() -> AppRunner.withText(root(list), "孕32周胎动减少，视频看一下监测方法。") != null, 5000));

        // Opening the finished video order shows "已完成" and a visible end time titled "完成时间：",
        // whose text must equal the stored orderHandlingTime of AD202405230005.
        AppRunner.click(root(list), "孕32周胎动减少，视频看一下监测方法。");
        CServiceDetailActivity detail = app.runUntilOnTop(CServiceDetailActivity.class, 2000);
        assertTrue(app.runUntil(() -> "已完成".equals(AppRunner.text(root(detail), R.id.tvState)), 5000));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvOrderEndTime).getVisibility());
        assertEquals("完成时间：", AppRunner.text(root(detail), R.id.tvOrderEndTimeTitle));
        assertEquals(Store.str(order("AD202405230005"), "orderHandlingTime"), AppRunner.text(root(detail), R.id.tvOrderEndTime));
    }

    @Test
    public void aRecreatedListShowsOneTabAtATime() {
        // The controller is built directly rather than through the runner, because only a
        // controller can recreate the activity.
        ActivityController<ConsultationServiceActivity> screen = Robolectric.buildActivity(ConsultationServiceActivity.class,
                new Intent(context, ConsultationServiceActivity.class)).setup();
        assertTrue(app.runUntil(() -> AppRunner.withText(root(screen.get()), "孕24周糖耐量偏高，想视频咨询饮食安排。") != null, 5000));
        screen.recreate();
        ConsultationServiceActivity list = screen.get();
        assertTrue(app.runUntil(() -> AppRunner.withText(root(list), "孕24周糖耐量偏高，想视频咨询饮食安排。") != null, 5000));
        // After recreation exactly one ConsultationServiceFragment may be added and visible, so
        // restored fragments do not stack over the current tab.
        assertEquals(1, list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConsultationServiceFragment && f.isAdded() && !f.isHidden()).count());
    }
}
