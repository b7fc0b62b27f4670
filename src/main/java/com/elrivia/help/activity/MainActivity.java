/*
 * Hosts the five main tabs in one container and shows one at a time. selectTab hides the current
 * fragment, then shows or creates the target under the tag "tab" plus its index, restyles the
 * bottom bar and redraws the badges. onNewIntent with the reload extra removes every tab fragment
 * and reselects the current tab, so it is rebuilt. Badges are redrawn on resume, on IM messages
 * (moved to the UI thread) and on local broadcasts about messages, patients and friends. The
 * association dot is tracked separately in associationUnread.
 */
package com.elrivia.help.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.medical.association.home.AssociationHomeFragment;
import com.elrivia.help.fragment.main.CooperationFragment;
import com.elrivia.help.fragment.main.MyFragment;
import com.elrivia.help.fragment.main.PatientFragment;
import com.elrivia.help.fragment.main.WorkFragment;
import com.elrivia.help.util.toast.ToastUtil;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Home screen: the five tab fragments in tabPager (workbench, patients, association, team, my) behind
 * a bottom bar that marks the chosen tab and carries the unread badges.
 */
@RuntimePermissions
public class MainActivity extends BaseActivity {
    /**
     * Tab indices are also positions in TAB_FRAGMENTS and suffixes of fragment tags, so they must
     * follow the bar order.
     */
    public static final int TAB_MAIN = 0;
    public static final int TAB_PATIENT = 1;
    public static final int TAB_ASSOCIATION = 2;
    public static final int TAB_TEAM = 3;
    public static final int TAB_MY = 4;

    /**
     * Set by reload and checked by onNewIntent.
     */
    private static final String EXTRA_RELOAD = "reload";
    /**
     * Key under which the shown tab index is saved and then restored in onCreate.
     */
    private static final String STATE_TAB = "tab";
    /**
     * Same action string HxEaseuiHelper broadcasts after every received batch.
     */
    private static final String ACTION_NEW_MESSAGE = "com.elrivia.help.newMessage";
    private static final String ACTION_PATIENT_CHANGE = "com.elrivia.help.patientChange";

    /**
     * Tab fragments in bar order; each is made when its tab is first shown.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends Fragment>[] TAB_FRAGMENTS = new Class[]{
            WorkFragment.class, PatientFragment.class, AssociationHomeFragment.class,
            CooperationFragment.class, MyFragment.class};

    /**
     * The container every tab fragment is added to.
     */
    @BindView(R.id.tabPager)
    FrameLayout tabPager;
    @BindView(R.id.rlMain)
    ConstraintLayout rlMain;
    @BindView(R.id.rlPatient)
    ConstraintLayout rlPatient;
    @BindView(R.id.rlAssociation)
    ConstraintLayout rlAssociation;
    @BindView(R.id.tvMain)
    TextView tvMain;
    @BindView(R.id.tvPatient)
    TextView tvPatient;
    @BindView(R.id.tvAssociation)
    TextView tvAssociation;
    @BindView(R.id.tvTeam)
    TextView tvTeam;
    @BindView(R.id.tvMy)
    TextView tvMy;
    @BindView(R.id.ivMain)
    ImageView ivMain;
    @BindView(R.id.ivPatient)
    ImageView ivPatient;
    @BindView(R.id.ivAssociation)
    ImageView ivAssociation;
    @BindView(R.id.ivTeam)
    ImageView ivTeam;
    @BindView(R.id.ivMy)
    ImageView ivMy;
    /**
     * Each count badge has a small dot view beside it. refreshBadges shows counts for the
     * workbench and patients, and only the dot for the association tab.
     */
    @BindView(R.id.tv_notice_main)
    TextView tvNoticeMain;
    @BindView(R.id.tv_main_small)
    TextView tvMainSmall;
    @BindView(R.id.tv_notice_patient)
    TextView tvNoticePatient;
    @BindView(R.id.tv_patient_small)
    TextView tvPatientSmall;
    @BindView(R.id.tv_notice_association)
    TextView tvNoticeAssociation;
    @BindView(R.id.tv_association_small)
    TextView tvAssociationSmall;

    /**
     * -1 means no tab is shown yet, so the first selectTab never returns early and finds nothing
     * to hide; onNewIntent resets it to -1 to force a rebuild.
     */
    private int currentTab = -1;
    /**
     * Raised when a new message arrives while another tab is shown; cleared when the association
     * tab is opened.
     */
    private boolean associationUnread;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // runOnUiThread, because the refresh touches views.
            runOnUiThread(() -> refreshBadges());
        }
    };

    private final BroadcastReceiver badgeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the new-message action sets the dot, and not while the association tab is in
            // front; every action redraws the badges.
            if (ACTION_NEW_MESSAGE.equals(intent.getAction()) && currentTab != TAB_ASSOCIATION) {
                associationUnread = true;
            }
            refreshBadges();
        }
    };

    /**
     * Brings the home screen back to the top (closing the screens above it) and rebuilds its tabs.
     */
    public static void reload(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(EXTRA_RELOAD, true);
        // CLEAR_TOP with SINGLE_TOP hands the intent to an existing instance's onNewIntent instead
        // of starting a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs are made afresh (their pages add children they keep in fields); only the tab is kept.
        super.onCreate(null);
        // A fresh start opens the workbench; a saved index such as 3 reopens the team tab.
        selectTab(savedInstanceState == null ? TAB_MAIN : savedInstanceState.getInt(STATE_TAB, TAB_MAIN));
        IntentFilter filter = new IntentFilter(ACTION_NEW_MESSAGE);
        filter.addAction(ACTION_PATIENT_CHANGE);
        filter.addAction("com.elrivia.help.patientAdd");
        filter.addAction("com.elrivia.help.friendChange");
        LocalBroadcastManager.getInstance(this).registerReceiver(badgeReceiver, filter);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // The dispatcher is generated from the annotated methods below. It calls requestPermission
        // once all four permissions are held, and otherwise runs the rationale, denial or
        // never-ask handler.
        MainActivityPermissionsDispatcher.requestPermissionWithPermissionCheck(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the reload intent rebuilds the tabs; any other new intent just reaches the existing
        // screen.
        if (intent.getBooleanExtra(EXTRA_RELOAD, false)) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            for (int i = 0; i < TAB_FRAGMENTS.length; i++) {
                Fragment fragment = fm.findFragmentByTag(tag(i));
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
            // commitNow finishes the removal before selectTab looks fragments up by tag, so the
            // old ones cannot be found and shown again.
            transaction.commitNow();
            int tab = currentTab;
            // Reset so selectTab does not return early on the same index and instead creates a
            // fresh fragment.
            currentTab = -1;
            selectTab(tab);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts may have changed while another screen was on top.
        refreshBadges();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TAB, currentTab);
    }

    @Override
    protected void onDestroy() {
        // Both registrations from onCreate are undone, so this activity is no longer called once
        // destroyed.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(badgeReceiver);
        super.onDestroy();
    }

    @OnClick({R.id.rlMain, R.id.rlPatient, R.id.rlAssociation, R.id.rlTeam, R.id.rlMy})
    public void onViewClicked(View view) {
        // Each bar item maps to one tab index; tapping the tab already in front does nothing,
        // because selectTab returns early.
        switch (view.getId()) {
            case R.id.rlMain:
                selectTab(TAB_MAIN);
                break;
            case R.id.rlPatient:
                selectTab(TAB_PATIENT);
                break;
            case R.id.rlAssociation:
                selectTab(TAB_ASSOCIATION);
                break;
            case R.id.rlTeam:
                selectTab(TAB_TEAM);
                break;
            case R.id.rlMy:
                selectTab(TAB_MY);
                break;
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Shows the tab's fragment (made on first use, kept hidden afterwards) and marks its bar item.
     */
    public void selectTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // There is no current fragment to hide on the first selection or after a reload.
        Fragment current = currentTab < 0 ? null : fm.findFragmentByTag(tag(currentTab));
        if (current != null) {
            transaction.hide(current);
        }
        Fragment target = fm.findFragmentByTag(tag(tab));
        if (target == null) {
            // The fragment is made by the fragment factory from the class in TAB_FRAGMENTS, so
            // each tab class needs a public no-argument constructor.
            target = fm.getFragmentFactory().instantiate(getClassLoader(), TAB_FRAGMENTS[tab].getName());
            transaction.add(R.id.tabPager, target, tag(tab));
        } else {
            transaction.show(target);
        }
        // commitNow makes the fragment exist at once, so refreshBadges below can find the team
        // fragment by its tag.
        transaction.commitNow();
        currentTab = tab;
        // Opening the association tab clears its dot before the badges are redrawn.
        if (tab == TAB_ASSOCIATION) {
            associationUnread = false;
        }
        markTab(tvMain, ivMain, tab == TAB_MAIN, R.mipmap.icon_tab_main_on, R.mipmap.icon_tab_main_off);
        markTab(tvPatient, ivPatient, tab == TAB_PATIENT, R.mipmap.icon_tab_patient_on, R.mipmap.icon_tab_patient_off);
        markTab(tvAssociation, ivAssociation, tab == TAB_ASSOCIATION, R.mipmap.icon_tab_association_on, R.mipmap.icon_tab_association_off);
        markTab(tvTeam, ivTeam, tab == TAB_TEAM, R.mipmap.icon_tab_team_on, R.mipmap.icon_tab_team_off);
        markTab(tvMy, ivMy, tab == TAB_MY, R.mipmap.icon_tab_my_on, R.mipmap.icon_tab_my_off);
        refreshBadges();
    }

    private static String tag(int tab) {
        return "tab" + tab;
    }

    private void markTab(TextView label, ImageView icon, boolean selected, int iconOn, int iconOff) {
        // The selected item gets the accent colour and its "on" icon; the others get gray and
        // their "off" icon.
        label.setTextColor(ContextCompat.getColor(this, selected ? R.color.color4DA0F3 : R.color.color_gray_text));
        label.setSelected(selected);
        icon.setImageResource(selected ? iconOn : iconOff);
    }

    /**
     * Workbench: unread chat messages; patients: unread patient requests; association: a dot for news
     * that came while another tab was shown; the team page: unread friend requests.
     */
    public void refreshBadges() {
        // Returns while the views are not yet bound, leaving nothing to update.
        if (tvNoticeMain == null) {
            return;
        }
        // The workbench badge shows the total of unread IM messages.
        showCount(tvNoticeMain, EMClient.getInstance().chatManager().getUnreadMessageCount());
        String doctorId = manager.getSession().getUserId();
        // The patient badge shows 0 when there is no signed-in doctor id.
        showCount(tvNoticePatient, doctorId == null ? 0 : manager.getUnreadPatientApplyNum(doctorId));
        // The association count badge and the dots of the workbench and patient tabs are always
        // hidden; the association tab shows only its dot.
        tvNoticeAssociation.setVisibility(View.GONE);
        tvAssociationSmall.setVisibility(associationUnread ? View.VISIBLE : View.GONE);
        tvMainSmall.setVisibility(View.GONE);
        tvPatientSmall.setVisibility(View.GONE);
        // The team badge lives in its fragment and is refreshed only if that tab has been created.
        Fragment team = getSupportFragmentManager().findFragmentByTag(tag(TAB_TEAM));
        if (team instanceof CooperationFragment) {
            ((CooperationFragment) team).refreshUnReadNum();
        }
    }

    private static void showCount(TextView badge, int count) {
        // The text is capped, so 150 shows "99+" and 7 shows "7"; a count of 0 or less hides the
        // badge.
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can run the granted, denied or never-ask handler.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    void requestPermission() {
        // Runs once the permissions are held; it only redraws the badges.
        refreshBadges();
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    void requestPermissionShowRationale(final PermissionRequest request) {
        // Not cancelable, so the request always ends in proceed or cancel.
        new AlertDialog.Builder(this)
                .setMessage("拍照、语音、存储和设备信息权限用于聊天、上传资料和视频问诊，请允许")
                .setPositiveButton("允许", (dialog, which) -> request.proceed())
                .setNegativeButton("拒绝", (dialog, which) -> request.cancel())
                .setCancelable(false)
                .show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    void requestPermissionDenied() {
        ToastUtil.showMessage("未获得权限，聊天、上传资料等功能将无法使用");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    void requestPermissionNeverAskAgain() {
        // When the request can no longer be asked, the dialog offers the app's system settings
        // page.
        new AlertDialog.Builder(this)
                .setMessage("权限已被禁止，请到设置中开启")
                .setPositiveButton("去设置", (dialog, which) -> PermissionUtils.launchAppDetailsSettings())
                .setNegativeButton("取消", null)
                .show();
    }
}
