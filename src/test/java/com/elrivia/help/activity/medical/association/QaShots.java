package com.elrivia.help.activity.medical.association;

import static com.elrivia.help.activity.medical.association.Views.click;
import static com.elrivia.help.activity.medical.association.Views.withText;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.external.hospital.ExternalHospitalActivity;
import com.elrivia.help.activity.patient.GroupPatientActivity;
import com.elrivia.help.activity.patient.file.main.PatientFileActivity;
import com.elrivia.help.activity.team.groupchat.GroupChatNewActivity;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.elrivia.help.util.PreventClicksUtil;
import com.gallenix.util.IMLoginHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Throwaway: PNGs of the screens of areas 11 and 16 (not kept). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class QaShots {
    private static final File DIR = new File(System.getProperty("qa.shots", "/tmp/qa4-shots"));
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void reset() {
        PreventClicksUtil.check(0);
        TestServer.reset();
        AppRunner.storeSession(context, "13800000001");
    }

    private void shot(String name) throws Exception {
        app.run(1500);
        Activity top = app.current();
        AppRunner.savePng(top.getWindow(), new File(DIR, name + ".png"));
        View scroll = findScroll(top.getWindow().getDecorView());
        if (scroll != null && ((ViewGroup) scroll).getChildCount() > 0) {
            View child = ((ViewGroup) scroll).getChildAt(0);
            if (child.getHeight() > scroll.getHeight() + 10) {
                for (int page = 0; page * 1400 < child.getHeight(); page++) {
                    Bitmap b = Bitmap.createBitmap(Math.max(1, child.getWidth()), 1400, Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(b);
                    c.drawColor(Color.WHITE);
                    c.translate(0, -page * 1400);
                    child.draw(c);
                    try (FileOutputStream out = new FileOutputStream(new File(DIR, name + "-full" + page + ".png"))) {
                        b.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                }
            }
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            AppRunner.savePng(d.getWindow(), new File(DIR, name + "-dialog.png"));
        }
        System.out.println("[shot] " + name + " " + top.getClass().getSimpleName());
    }

    private static View findScroll(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof ScrollView || v instanceof NestedScrollView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findScroll(((ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private void tryClick(String what, Runnable r) {
        try {
            r.run();
        } catch (Throwable t) {
            System.out.println("[shot] FAILED " + what + ": " + t);
        }
    }

    private void back() {
        app.current().finish();
        app.run(500);
    }

    private View tab() {
        app.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        MainActivity main = app.runUntilOnTop(MainActivity.class, 8000);
        main.findViewById(R.id.rlAssociation).performClick();
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        app.runUntil(() -> withText(tab, "医生工具") != null, 5000);
        return tab;
    }

    private void fn(View tab, String name, String shotName) throws Exception {
        PreventClicksUtil.check(0);
        tryClick(name, () -> click(tab, name));
        shot(shotName);
    }

    @Test
    public void associationTab() throws Exception {
        View tab = tab();
        shot("a01-tab");
        tab.findViewById(R.id.clMaHeader).performClick();
        shot("a02-detail");
        tryClick("成员", () -> click(app.current().getWindow().getDecorView(), "成员"));
        shot("a03-detail-members");
        back();
        fn(tab, "专委会", "a04-committee");
        back();
        fn(tab, "培训", "a05-train");
        tryClick("course", () -> click(app.current().getWindow().getDecorView(), "妊娠期糖尿病规范化管理"));
        shot("a06-classlist");
        back();
        tryClick("评价", () -> click(app.current().getWindow().getDecorView(), "评价"));
        shot("a07-comment");
        back();
        back();
        fn(tab, "活动", "a08-event");
        back();
        fn(tab, "远程监测", "a09-remote");
        back();
        fn(tab, "医生工具", "a10-tools");
        View tools = app.current().getWindow().getDecorView();
        tryClick("bmi", () -> click(tools, "体重指数BMI"));
        shot("a11-bmi");
        back();
        PreventClicksUtil.check(0);
        tryClick("due", () -> click(tools, "预产期"));
        shot("a12-due");
        back();
        PreventClicksUtil.check(0);
        tryClick("week", () -> click(tools, "孕周"));
        shot("a13-week");
        back();
        back();
        tab.findViewById(R.id.view_publish).performClick();
        View pop = shadowOfApp().getLatestPopupWindow().getContentView();
        Bitmap pb = Bitmap.createBitmap(Math.max(1, pop.getWidth()), Math.max(1, pop.getHeight()), Bitmap.Config.ARGB_8888);
        pop.draw(new Canvas(pb));
        try (FileOutputStream out = new FileOutputStream(new File(DIR, "a13b-popup.png"))) {
            pb.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tryClick("case", () -> shadowOfApp().getLatestPopupWindow().getContentView().findViewById(R.id.iv_case).performClick());
        shot("a14-publish-case");
        back();
        fn(tab, "转诊", "a15-referral");
        back();
        fn(tab, "健康管理", "a16-health-management");
        back();
        app.runUntil(IMLoginHelper::isImUseable, 3000);
        fn(tab, "交流群", "a17-groupchat");
        tryClick("info", () -> app.current().findViewById(R.id.ivInfo).performClick());
        shot("a18-ma-group-detail");
    }

    private static org.robolectric.shadows.ShadowApplication shadowOfApp() {
        return org.robolectric.Shadows.shadowOf((android.app.Application) ApplicationProvider.getApplicationContext());
    }

    @Test
    public void notJoinedAndCommittee() throws Exception {
        TestServer.store().remove("communityMembers", m -> "1001".equals(doctorserver.Store.str(m, "memberId")));
        View tab = tab();
        shot("b01-tab-not-joined");
        PreventClicksUtil.check(0);
        tryClick("培训", () -> click(tab, "培训"));
        shot("b02-hint");
        tryClick("status", () -> tab.findViewById(R.id.tv_status).performClick());
        shot("b03-apply-success");
    }

    @Test
    public void workTab() throws Exception {
        app.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        MainActivity main = app.runUntilOnTop(MainActivity.class, 8000);
        View work = main.getWindow().getDecorView();
        app.runUntil(() -> withText(work, "滨江妇产医联体") != null, 5000);
        shot("c01-work");
        main.findViewById(R.id.tv_community_all).performClick();
        shot("c02-my-associations");
        back();
        PreventClicksUtil.check(0);
        tryClick("row", () -> click(work, "滨江妇产医联体"));
        shot("c03-association-activity");
    }

    @Test
    public void patientGroup() throws Exception {
        app.runUntil(IMLoginHelper::isImUseable, 3000);
        app.start(new Intent(context, GroupChatNewActivity.class).putExtra("chatType", 2).putExtra("userId", "g_5002"));
        app.run(1500);
        app.current().findViewById(R.id.ivInfo).performClick();
        shot("d01-group-detail");
        View screen = app.current().getWindow().getDecorView();
        tryClick("complain", () -> screen.findViewById(R.id.ub_group).performClick());
        shot("d02-complain");
        back();
    }

    @Test
    public void health() throws Exception {
        app.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        app.runUntilOnTop(MainActivity.class, 8000).findViewById(R.id.rlPatient).performClick();
        View tab = app.runUntilOnTop(MainActivity.class, 8000).getSupportFragmentManager().findFragmentByTag("tab1").getView();
        app.runUntil(() -> withText(tab, "高危孕产妇") != null, 5000);
        click(tab, "高危孕产妇");
        GroupPatientActivity group = app.runUntilOnTop(GroupPatientActivity.class, 5000);
        app.runUntil(() -> withText(group.getWindow().getDecorView(), "王芳") != null, 5000);
        click(group.getWindow().getDecorView(), "王芳");
        app.runUntilOnTop(PatientFileActivity.class, 5000).findViewById(R.id.ub_outside_info).performClick();
        ExternalHospitalActivity menu = app.runUntilOnTop(ExternalHospitalActivity.class, 5000);
        shot("h00-menu");
        int[] ids = {R.id.ub_pressure, R.id.ub_sugar, R.id.ub_ketone, R.id.ub_weight, R.id.ub_waistline, R.id.ub_hipline,
                R.id.ub_food, R.id.ub_sport, R.id.ub_water, R.id.ub_medication, R.id.ub_mood, R.id.ub_discomfort, R.id.ub_diary};
        String[] names = {"pressure", "sugar", "ketone", "weight", "waistline", "hipline", "food", "sport", "water",
                "medication", "mood", "discomfort", "diary"};
        for (int i = 0; i < ids.length; i++) {
            PreventClicksUtil.check(0);
            menu.findViewById(ids[i]).performClick();
            app.run(2500);
            shot(String.format("h%02d-%s", i + 1, names[i]));
            if ("food".equals(names[i])) {
                tryClick("analyze", () -> app.current().findViewById(R.id.tvAnalyze).performClick());
                app.run(1500);
                shot("h07b-nutrition");
                back();
            }
            if ("weight".equals(names[i])) {
                tryClick("other", () -> click(app.current().getWindow().getDecorView(), "非孕期"));
                shot("h04b-weight-other");
            }
            if ("sugar".equals(names[i])) {
                tryClick("other", () -> click(app.current().getWindow().getDecorView(), "非孕期"));
                shot("h02b-sugar-other");
            }
            if ("diary".equals(names[i])) {
                tryClick("review", () -> app.current().findViewById(R.id.tvAction).performClick());
                shot("h13b-review");
                back();
            }
            back();
        }
    }
}
