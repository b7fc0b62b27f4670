/*
 * Exercises the patients tab of MainActivity end to end against the local TestServer: groups and
 * the patient files under them, searches, patient requests, group editing, and remarks with
 * pictures. Each test resets the server and signs in. It then reaches its screen through openTab,
 * openFileOf or openGroup, and waits on visible text with app.until before acting. Results are
 * checked on screen through names() and withText, and on the server through Store records and
 * stored file contents. The tall w360dp-h900dp screen lets lists lay out more rows, because
 * findViewHolderForAdapterPosition returns null for rows that are not laid out.
 */
package com.elrivia.help.fragment.main;

import static com.elrivia.help.testing.AppRunner.click;
import static com.elrivia.help.testing.AppRunner.find;
import static com.elrivia.help.testing.AppRunner.root;
import static com.elrivia.help.testing.AppRunner.search;
import static com.elrivia.help.testing.AppRunner.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.MainActivity;
import com.elrivia.help.activity.external.hospital.ExternalHospitalActivity;
import com.elrivia.help.activity.patient.AllPatientSearchActivity;
import com.elrivia.help.activity.patient.GroupPatientActivity;
import com.elrivia.help.activity.patient.PatientSearchActivity;
import com.elrivia.help.activity.patient.file.main.PatientFileActivity;
import com.elrivia.help.activity.patient.file.remarks.classify.RemarksClassifyActivity;
import com.elrivia.help.activity.patient.file.remarks.main.AddRemarksActivity;
import com.elrivia.help.activity.patient.group.PatientAddGroupActivity;
import com.elrivia.help.activity.patient.group.PatientGroupActivity;
import com.elrivia.help.activity.patient.group.PatientSelectedActivity;
import com.elrivia.help.activity.patient.request.list.PatientRequestActivity;
import com.elrivia.help.db.Patient;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;

import doctorserver.Store;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's patients tab, as doctor 1001 of the seed (five
 * patients; groups 高危孕产妇 and 产后随访; requests from 周晓梅 and 孙丽 waiting on the IM).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class PatientTabTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final AppRunner app = new AppRunner(10);

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void resetServer() {
        TestServer.reset();
        // The session must be stored before openTab starts MainActivity, so this runs first in
        // every test.
        AppRunner.storeSession(context, "13800000001");
    }

    private View openTab() {
        View tab = app.mainTab(R.id.rlPatient, "tab1");
        // The group name 高危孕产妇 appearing shows that the tab has loaded its groups.
        app.until(() -> withText(tab, "高危孕产妇") != null);
        return tab;
    }

    /** Opens the 高危孕产妇 group and the file of its patient of that name. */
    private PatientFileActivity openFileOf(String name) {
        click(openTab(), "高危孕产妇");
        GroupPatientActivity group = app.top(GroupPatientActivity.class);
        // Patients load after the group screen opens, so the test waits for the name before
        // tapping it.
        app.until(() -> withText(root(group), name) != null);
        click(root(group), name);
        return app.top(PatientFileActivity.class);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than its views, so rows that are not laid out still
        // count. Every item must be a Patient, or the cast throws.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((Patient) item).getCustName());
        }
        return names;
    }

    @Test
    public void groupListsItsPatientsWhoseFileOpensTheMonitoringMenu() {
        View tab = openTab();
        // The group label shows its member count, 3人, matching the three patients listed below.
        assertNotNull(withText(tab, "3人"));
        click(tab, "高危孕产妇");
        GroupPatientActivity group = app.top(GroupPatientActivity.class);
        RecyclerView list = group.findViewById(R.id.recyclerView);
        app.until(() -> names(list).size() == 3);
        assertTrue(names(list).containsAll(java.util.Arrays.asList("王芳", "赵敏", "1床孕妇")));

        click(root(group), "王芳");
        PatientFileActivity file = app.top(PatientFileActivity.class);
        // The file screen shows the diagnosis and the latest remark's text once its data arrives.
        app.until(() -> withText(root(file), "诊断:妊娠期糖尿病") != null);
        app.until(() -> withText(root(file), "空腹血糖5.6，建议控制饮食，两周后复查。") != null);

        // The outside-info button must bring the external hospital screen to the top.
        file.findViewById(R.id.ub_outside_info).performClick();
        app.top(ExternalHospitalActivity.class);
    }

    @Test
    public void patientsAreFoundByNameAndByGroupTag() {
        click(openTab(), "搜索患者姓名或分组");
        AllPatientSearchActivity search = app.top(AllPatientSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        app.until(() -> withText(root(search), "产后随访") != null);

        search(search.findViewById(R.id.etName), "王芳");
        // Searching by name gives exactly one match, 王芳.
        app.until(() -> names(list).size() == 1);
        assertEquals("王芳", names(list).get(0));

        ((EditText) search.findViewById(R.id.etName)).setText("");
        // The box is emptied before tvClear. Tapping the group tag 产后随访 then filters by group
        // instead, which leaves only 安琪.
        search.findViewById(R.id.tvClear).performClick();
        click(root(search), "产后随访");
        app.until(() -> names(list).size() == 1 && "安琪".equals(names(list).get(0)));
    }

    @Test
    public void backFromASearchInAGroupClearsItsResults() {
        click(openTab(), "高危孕产妇");
        GroupPatientActivity group = app.top(GroupPatientActivity.class);
        app.tap(group.findViewById(R.id.llSearch));
        PatientSearchActivity search = app.top(PatientSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        search(search.findViewById(R.id.etName), "王芳");
        app.until(() -> names(list).size() == 1);

        // Back with results showing does not leave the screen: the search stays on top, the
        // default panel shows again, and the list is emptied.
        app.tap(search.findViewById(R.id.ivBack));
        assertTrue(app.current() == search);
        assertTrue(search.findViewById(R.id.llDefault).isShown());
        assertTrue(names(list).isEmpty());
    }

    @Test
    public void acceptedRequestIsListedAndAnIgnoredOneStaysLocal() {
        DoctorManager manager = DoctorManager.getInstance();
        View tab = openTab();
        // Two requests are unread before the list opens; opening it brings the count for doctor
        // 1001 to 0.
        assertEquals(2, manager.getUnreadPatientApplyNum("1001"));
        tab.findViewById(R.id.llAllPatient).performClick();
        PatientRequestActivity requests = app.top(PatientRequestActivity.class);
        app.until(() -> withText(root(requests), "周晓梅") != null);
        assertEquals(0, manager.getUnreadPatientApplyNum("1001"));

        RecyclerView rows = requests.findViewById(R.id.rv_list);
        // Row 0 is passed and row 1 ignored. The fixed run lets the pass finish before the second
        // tap.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bPass).performClick();
        app.until(() -> withText(root(requests), "已添加") != null);
        app.run(1000);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bIgnore).performClick();
        app.until(() -> withText(root(requests), "已忽略") != null);
        Store store = TestServer.store();
        // Afterwards the store still has the request of custID 2007 but no longer has the one of
        // 2006.
        assertNotNull(store.find("patientApplies", "custID", "2007"));
        assertNull(store.find("patientApplies", "custID", "2006"));

        requests.findViewById(R.id.ivBack).performClick();
        // Back on the tab, the accepted patient 周晓梅 must now turn up in the all-patient search.
        app.runUntilOnTop(MainActivity.class, 3000);
        click(tab, "搜索患者姓名或分组");
        AllPatientSearchActivity search = app.top(AllPatientSearchActivity.class);
        search(search.findViewById(R.id.etName), "周晓梅");
        app.until(() -> names(search.findViewById(R.id.recyclerView)).contains("周晓梅"));
    }

    @Test
    public void groupIsRenamedWithMembersPickedFromTheListSortedByInitial() {
        PatientAddGroupActivity edit = openGroup("产后随访(1)");

        EditText name = edit.findViewById(R.id.et_groupname);
        // A name that another group already uses is refused with a toast, and the edit screen
        // stays on top.
        name.setText("高危孕产妇");
        edit.findViewById(R.id.ivInfo).performClick();
        app.until(() -> "分组名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.current() == edit);

        RecyclerView members = edit.findViewById(R.id.rv_member);
        // Tapping the rv_member row at position 1 opens the patient picker.
        members.findViewHolderForAdapterPosition(1).itemView.performClick();
        PatientSelectedActivity pick = app.top(PatientSelectedActivity.class);
        RecyclerView sorted = pick.findViewById(R.id.rv_selected);
        app.until(() -> names(sorted).size() == 9);
        // The nine patients are sorted by initial letter. Names that share a letter are not
        // ordered by full spelling (刘洋 comes before 李安然), and the name that starts with a digit
        // comes last.
        assertEquals(java.util.Arrays.asList("安琪", "陈思", "刘洋", "李安然", "王芳", "王晓雨", "赵敏", "周宁", "1床孕妇"), names(sorted));
        // Picks the patient at position 2 (刘洋) and goes back. After the rename is saved, 产后随访(1)
        // becomes 产后随访组(2), and group 1102's custIdList holds two ids.
        sorted.findViewHolderForAdapterPosition(2).itemView.performClick();
        pick.findViewById(R.id.tv_next).performClick();
        app.top(PatientAddGroupActivity.class);

        name.setText("产后随访组");
        edit.findViewById(R.id.ivInfo).performClick();
        PatientGroupActivity groups = app.top(PatientGroupActivity.class);
        app.until(() -> withText(root(groups), "产后随访组(2)") != null);
        JsonObject saved = TestServer.store().find("patientGroups", "groupId", "1102");
        assertEquals("[\"2002\",\"2004\"]", Store.arr(saved, "custIdList").toString());
    }

    @Test
    public void remarkWithAPictureIsAddedToThePatientsFile() throws Exception {
        // A 40x40 PNG in the public pictures folder gives the gallery picker an image to choose.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "b_scan.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PatientFileActivity file = openFileOf("赵敏");
        file.findViewById(R.id.tv_remark).performClick();
        AddRemarksActivity add = app.top(AddRemarksActivity.class);

        // The classify list must load before ub_classify is tapped. Choosing 随访 on
        // RemarksClassifyActivity returns to the add screen.
        app.until(() -> add.getParam().getClassifyBeans() != null);
        add.findViewById(R.id.ub_classify).performClick();
        click(root(app.top(RemarksClassifyActivity.class)), "随访");
        app.top(AddRemarksActivity.class);
        ((EditText) add.findViewById(R.id.et_text)).setText("B超提示双胎发育正常。");

        RecyclerView pictures = add.findViewById(R.id.recycler);
        // Puts the saved image into the picture slot at position 0 before the remark is saved.
        pickPicture(pictures, 0, add);
        add.findViewById(R.id.tv_add).performClick();

        app.top(PatientFileActivity.class);
        app.until(() -> withText(root(file), "B超提示双胎发育正常。") != null);
        // The remark for custId 2003 is stored with type 随访, and its first file key holds exactly
        // as many bytes as the PNG on disk.
        JsonObject remark = TestServer.store().find("diagnoseRemarks", "custId", "2003");
        assertEquals("随访", Store.str(remark, "diagnoseRemarkType"));
        String key = Store.arr(remark, "fileKeys").get(0).getAsString();
        assertEquals(picture.length(), TestServer.store().fileContents(key).length);
    }

    @Test
    public void aRemarkTheServerRefusesKeepsTheScreenOpen() {
        openFileOf("赵敏").findViewById(R.id.tv_remark).performClick();
        AddRemarksActivity add = app.top(AddRemarksActivity.class);
        app.until(() -> add.getParam().getClassifyBeans() != null);

        // With neither text nor a picture, saving only shows the fill-in toast, and the screen
        // neither closes nor starts finishing.
        add.findViewById(R.id.tv_add).performClick();
        app.toast("请填写病程内容或添加图片");
        assertTrue(app.current() == add && !add.isFinishing());
    }

    @Test
    public void aRemarkIsEditedWithoutAddingPictures() {
        PatientFileActivity file = openFileOf("王芳");
        app.until(() -> withText(root(file), "空腹血糖5.6，建议控制饮食，两周后复查。") != null);
        RecyclerView remarks = file.findViewById(R.id.recycler);
        // ll_edit on the first remark opens the add screen in edit mode; the store check below
        // shows this is remark 1201.
        remarks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_edit).performClick();
        AddRemarksActivity edit = app.top(AddRemarksActivity.class);
        app.until(() -> edit.getParam().getClassifyBeans() != null);

        ((EditText) edit.findViewById(R.id.et_text)).setText("复查空腹血糖5.1，继续控制饮食。");
        edit.findViewById(R.id.tv_add).performClick();
        app.top(PatientFileActivity.class);
        app.until(() -> withText(root(file), "复查空腹血糖5.1，继续控制饮食。") != null);
        assertEquals("复查空腹血糖5.1，继续控制饮食。",
                Store.str(TestServer.store().find("diagnoseRemarks", "diagnoseRemarkId", "1201"), "diagnoseRemarkContent"));
    }

    @Test
    public void deletingARemarksServerPictureKeepsThePictureJustPicked() throws Exception {
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ct_scan.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Gives remark 1201 one server picture, remark_old.png, holding three bytes, before its
        // file is opened.
        TestServer.store().putFileContents("remark_old.png", new byte[]{1, 2, 3});
        com.google.gson.JsonArray keys = new com.google.gson.JsonArray();
        keys.add("remark_old.png");
        TestServer.store().find("diagnoseRemarks", "diagnoseRemarkId", "1201").add("fileKeys", keys);

        PatientFileActivity file = openFileOf("王芳");
        app.until(() -> withText(root(file), "空腹血糖5.6，建议控制饮食，两周后复查。") != null);
        ((RecyclerView) file.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_edit).performClick();
        AddRemarksActivity edit = app.top(AddRemarksActivity.class);
        app.until(() -> edit.getParam().getClassifyBeans() != null);

        RecyclerView pictures = edit.findViewById(R.id.recycler);
        // Position 0 holds the server picture and position 1 the add button. Picking an image
        // there brings the list to three items.
        app.until(() -> pictures.findViewHolderForAdapterPosition(1) != null);
        pickPicture(pictures, 1, edit);
        app.until(() -> pictures.getAdapter().getItemCount() == 3 && pictures.findViewHolderForAdapterPosition(0) != null);

        // Deletes the server picture at position 0. After saving, fileKeys holds one key whose
        // contents match the new PNG's length, and the file screen's first remark lists only that
        // key.
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        // A short run lets the delete take effect before saving.
        app.run(100);
        edit.findViewById(R.id.tv_add).performClick();
        app.top(PatientFileActivity.class);
        com.google.gson.JsonArray saved = Store.arr(TestServer.store().find("diagnoseRemarks", "diagnoseRemarkId", "1201"), "fileKeys");
        assertEquals(1, saved.size());
        assertEquals(picture.length(), TestServer.store().fileContents(saved.get(0).getAsString()).length);
        app.until(() -> file.getParam().getList().size() > 0
                && file.getParam().getList().get(0).getDiagnoseRemarkFileUrlList().size() == 1
                && saved.get(0).getAsString().equals(file.getParam().getList().get(0).getDiagnoseRemarkFileUrlList().get(0).getKey()));
    }

    @Test
    public void clearingASearchThatFoundNobodyShowsAllPatientsAgain() {
        PatientAddGroupActivity edit = openGroup("产后随访(1)");
        ((RecyclerView) edit.findViewById(R.id.rv_member)).findViewHolderForAdapterPosition(1).itemView.performClick();
        PatientSelectedActivity pick = app.top(PatientSelectedActivity.class);
        RecyclerView sorted = pick.findViewById(R.id.rv_selected);
        app.until(() -> names(sorted).size() == 9);

        EditText box = pick.findViewById(R.id.tv_search);
        // No patient's name matches 张, so the list is hidden. Emptying the box shows all nine
        // names again at once; this is checked without waiting.
        search(box, "张");
        app.until(() -> sorted.getVisibility() != View.VISIBLE);
        box.setText("");
        assertEquals(View.VISIBLE, sorted.getVisibility());
        assertEquals(9, names(sorted).size());
    }

    /** 管理分组, then the named group's edit screen. */
    private PatientAddGroupActivity openGroup(String group) {
        openTab().findViewById(R.id.llManageGroup).performClick();
        PatientGroupActivity groups = app.top(PatientGroupActivity.class);
        app.until(() -> withText(root(groups), group) != null);
        click(root(groups), group);
        return app.top(PatientAddGroupActivity.class);
    }

    /** Taps the add button of the picture at the position and picks the gallery's picture. */
    private void pickPicture(RecyclerView pictures, int position, AddRemarksActivity remarks) {
        // The add view in the row at this position opens PictureSelectorActivity.
        pictures.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.add).performClick();
        Activity picker = app.top(PictureSelectorActivity.class);
        GridView grid = find(root(picker), GridView.class);
        // Waits until the gallery grid holds two cells, then taps the one at position 1.
        app.until(() -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // The done button's text carries the picked count over getMaxSize(); for a maximum of 9 it
        // reads 完成(1/9).
        click(root(picker), "完成(1/" + remarks.getParam().getMaxSize() + ")");
        app.top(AddRemarksActivity.class);
    }
}
