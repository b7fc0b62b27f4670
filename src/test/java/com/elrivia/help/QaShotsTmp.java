package com.elrivia.help;

import static com.elrivia.help.activity.medical.association.Views.withText;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.patient.PatientChatActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.elrivia.help.util.PreventClicksUtil;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class QaShotsTmp {
    private static final File DIR = new File("/tmp/qa2-shots");
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void login() {
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
        PreventClicksUtil.check(0);
        app.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        main = app.runUntilOnTop(MainActivity.class, 8000);
        app.run(1500);
    }

    private void shot(String name) {
        app.run(1500);
        try {
            Activity top = app.current();
            AppRunner.savePng(top.getWindow(), new File(DIR, name + "-" + top.getClass().getSimpleName() + ".png"));
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                AppRunner.savePng(d.getWindow(), new File(DIR, name + "-dialog.png"));
            }
        } catch (Exception e) {
            System.out.println("[shot] " + name + " " + e);
        }
    }

    private void step(String what, Runnable r) {
        for (int i = 0; i < 10 && app.current() != main; i++) {
            app.current().finish();
            app.run(300);
        }
        try {
            r.run();
        } catch (Throwable e) {
            System.out.println("[shot] step " + what + " failed: " + e);
        }
    }

    private View root() {
        return app.current().getWindow().getDecorView();
    }

    private void clickText(String text) {
        View v = null;
        for (int i = 0; i < 50 && (v = withText(root(), text)) == null; i++) {
            app.run(100);
        }
        if (v == null) {
            throw new AssertionError("no " + text);
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        app.run(300);
    }

    private void clickId(int id) {
        root().findViewById(id).performClick();
        app.run(300);
    }

    private void back() {
        app.current().finish();
        app.run(500);
    }

    private void firstRow(int listId) {
        View list = root().findViewById(listId);
        for (int i = 0; i < 50 && ((ViewGroup) list).getChildCount() == 0; i++) {
            app.run(100);
        }
        if (list instanceof ListView) {
            ((ListView) list).performItemClick(((ListView) list).getChildAt(0), 0, 0);
        } else {
            View row = ((ViewGroup) list).getChildAt(0);
            View item = row.findViewById(R.id.cl_item);
            (item != null ? item : row).performClick();
        }
        app.run(300);
    }

    private View tab(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void work() {
        shot("w01");
        step("msg", () -> {
            clickId(R.id.tv_right);
            shot("w02");
            clickId(R.id.lin_xtxx);
            shot("w03");
            firstRow(R.id.recyclerView);
            shot("w04");
            back();
            back();
            clickId(R.id.lin_ddxx);
            shot("w05");
            firstRow(R.id.recyclerView);
            shot("w06");
            back();
            back();
            back();
        });
        step("portrait", () -> {
            clickText("完善患者画像");
            shot("w07");
            firstRow(R.id.recycler);
            shot("w08");
            back();
            clickText("已处理");
            shot("w09");
            firstRow(R.id.recycler);
            shot("w10");
            back();
            back();
        });
        step("review", () -> {
            clickText("健康方案审核");
            firstRow(R.id.recycler);
            shot("w11");
            clickId(R.id.tv_answer);
            shot("w12");
            back();
            back();
            back();
        });
        step("remind", () -> {
            clickText("复诊提醒");
            firstRow(R.id.recycler);
            shot("w13");
            back();
            back();
        });
        step("pending", () -> {
            clickId(R.id.tv_task_all);
            shot("w14");
            clickId(R.id.cl_two);
            shot("w15");
            clickId(R.id.cl_three);
            shot("w16");
            back();
        });
        step("reply", () -> {
            clickId(R.id.tv_reply);
            shot("w17");
            back();
        });
        step("banner", () -> {
            ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
            pager.getChildAt(0).performClick();
            shot("w18");
            back();
        });
    }

    @Test
    public void services() {
        step("detail", () -> {
            clickText("孕期全程管理");
            shot("s01");
            back();
        });
        step("patients", () -> {
            View page = withText(tab("tab0"), "孕期全程管理");
            while (page.findViewById(R.id.ll_inservice) == null) {
                page = (View) page.getParent();
            }
            page.findViewById(R.id.ll_inservice).performClick();
            shot("s02");
            View row = withText(root(), "王芳");
            while (row.findViewById(R.id.btnDz) == null) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.btnDz).performClick();
            shot("s03");
            firstRow(R.id.recyclerView);
            shot("s04");
            back();
            clickId(R.id.tvBtn);
            shot("s05");
            clickId(R.id.btnCommon);
            shot("s06");
            clickId(R.id.tvBtn);
            shot("s07");
            clickId(R.id.ll_add);
            shot("s08");
        });
    }

    @Test
    public void association() {
        step("jkgl", () -> {
            main.findViewById(R.id.rlAssociation).performClick();
            app.run(1000);
            clickText("健康管理");
            shot("a01");
            clickText("妊娠期糖尿病管理");
            shot("a02");
            clickId(R.id.llLjkt);
            shot("a03");
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
            shot("a04");
            clickId(R.id.tvBtn);
            shot("a05");
            clickId(R.id.tvBtn);
            shot("a06");
            back();
            back();
            clickText("孕期全程管理");
            shot("a07");
            clickId(R.id.llLjkt);
            shot("a08");
            clickText("确定下架");
            shot("a09");
        });
    }

    @Test
    public void referral() {
        step("ref", () -> {
            main.findViewById(R.id.rlAssociation).performClick();
            app.run(1000);
            clickText("转诊");
            shot("r01");
            clickText("院内转诊");
            shot("r02");
            clickId(R.id.llReferralWait);
            shot("r03");
            clickText("陈雪");
            shot("r04");
            clickId(R.id.tvRefuseSubmit);
            shot("r05");
            clickId(R.id.tvAcceptSubmit);
            shot("r06");
            back();
            back();
            clickId(R.id.llReferralAlready);
            shot("r07");
            clickText("已拒绝");
            shot("r08");
            clickText("刘洋");
            shot("r09");
            back();
            back();
            clickId(R.id.llAlreadyScreened);
            shot("r10");
            back();
            clickId(R.id.tvAction);
            shot("r11");
            clickId(R.id.llSelectPatient);
            shot("r12");
            back();
            clickId(R.id.llSelectHospital);
            shot("r13");
            clickText("滨江市妇幼保健院");
            clickId(R.id.llSelectDepartment);
            shot("r14");
            back();
        });
    }

    @Test
    public void mall() {
        step("guide", () -> {
            app.runUntil(() -> EMClient.getInstance().isConnected(), 3000);
            PatientChatActivity chat = (PatientChatActivity) app.start(new Intent(context, PatientChatActivity.class).putExtra("userId", "c_7001"));
            app.run(1000);
            chat.onServiceClick();
            shot("m01");
            RecyclerView rv = root().findViewById(R.id.rv);
            rv.getChildAt(0).findViewById(R.id.iv_select).performClick();
            clickId(R.id.btn_submit);
            shot("m02");
            back();
            back();
            chat.onClassClick();
            shot("m03");
            back();
            chat.onAdvertisementClick();
            shot("m04");
            back();
            chat.onAssessClick();
            shot("m05");
            back();
            chat.onGroupClick();
            shot("m06");
            back();
            chat.onHealthGuideClick();
            shot("m07");
            clickId(R.id.tvAction);
            shot("m08");
            clickText("孕期营养");
            shot("m09");
        });
    }

    @Test
    @Config(qualifiers = "w360dp-h1500dp-xhdpi")
    public void round2Tall() {
        shot("t01");
    }

    private void servicePage(int id) {
        View page = withText(tab("tab0"), "孕期全程管理");
        while (page.findViewById(id) == null) {
            page = (View) page.getParent();
        }
        page.findViewById(id).performClick();
        app.run(300);
    }

    @Test
    public void round2() {
        step("portrait", () -> {
            clickText("完善患者画像");
            firstRow(R.id.recycler);
            shot("u01");
        });
        step("question", () -> {
            clickText("健康方案审核");
            firstRow(R.id.recycler);
            shot("u02");
            clickId(R.id.tv_answer);
            ((android.widget.EditText) root().findViewById(R.id.et_hint)).setText("运动量是否需要调整？");
            app.run(200);
            clickId(R.id.tv_pass);
            shot("u03");
        });
        step("pass", () -> {
            clickText("健康方案审核");
            firstRow(R.id.recycler);
            clickId(R.id.tv_pass);
            shot("u04");
        });
        step("remind", () -> {
            clickText("复诊提醒");
            firstRow(R.id.recycler);
            shot("u05");
        });
        step("urge", () -> {
            servicePage(R.id.ll_inservice);
            View row = withText(root(), "王芳");
            while (row.findViewById(R.id.btnDz) == null) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.btnDz).performClick();
            shot("u06");
            firstRow(R.id.rv_urge);
            shot("u07");
            back();
            clickId(R.id.tvBtn);
            shot("u08");
            clickId(R.id.btnCommon);
            shot("u09");
            clickId(R.id.tvBtn);
            shot("u10");
            clickId(R.id.ll_add);
            shot("u11");
        });
        step("closed", () -> {
            servicePage(R.id.ll_finish);
            shot("u12");
        });
        step("mine", () -> {
            main.findViewById(R.id.rlAssociation).performClick();
            app.run(1000);
            clickText("健康管理");
            clickText("妊娠期糖尿病管理");
            clickId(R.id.llLjkt);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
            app.run(1000);
            ((com.google.android.material.tabs.TabLayout) root().findViewById(R.id.tabLayout)).getTabAt(1).select();
            shot("u13");
        });
    }

    @Test
    public void round2Xutils() {
        step("xutils", () -> {
            com.veltaren.jkfw.data.ResJkfwYesData.JkfwData service = new com.veltaren.jkfw.data.ResJkfwYesData().new JkfwData();
            service.setHeaId("8001");
            app.start(new Intent(context, com.veltaren.jkfw.JkfwTabListActivity.class).putExtra("bundle", service));
            shot("x01");
            clickText("王芳");
            shot("x02");
            clickText("查看");
            shot("x03");
            back();
            ((com.google.android.material.tabs.TabLayout) root().findViewById(R.id.top_tablayout)).getTabAt(1).select();
            shot("x04");
            clickText("早餐后血糖");
            shot("x05");
            back();
            back();
            clickId(R.id.et_search);
            shot("x06");
        });
    }
}
