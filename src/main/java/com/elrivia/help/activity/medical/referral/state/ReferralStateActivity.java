/*
 * Shows referral lists as ReferralStateFragment tabs, chosen by the status flag and medicalId that
 * launch puts in the intent. With status true there is one list, built with "1", and the tab bar
 * is hidden. Otherwise three tabs are built with "2", "0" and "3". initialize reads the extras,
 * sets the title and builds the fragments; switchFragment then hides the current fragment and
 * shows or adds the next. A local broadcast registered in onCreate and unregistered in onDestroy
 * tells the visible fragment to reload its list.
 */
package com.elrivia.help.activity.medical.referral.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.referral.impl.TitleButtonView190;
import com.elrivia.help.mvp.SimpleActivity;
import com.elrivia.help.util.PreventClicksUtil;

import java.util.ArrayList;

public class ReferralStateActivity extends SimpleActivity {

    private static final String STATUS_FLAG = "isWaitMember";
    private static final String MEDICAL_FLAG = "medicalId";
    private String transferState = "0";

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvAction)
    TextView tvAction;

    @BindView(R.id.tbv)
    TitleButtonView190 tbv;
    private boolean status = false;
    private ArrayList<ReferralStateFragment> mFragments = new ArrayList<>();

    @Override
    public int contentLayout() {
        return R.layout.activity_referral_state;
    }

    /**
     * status true opens the single-list view and false opens the three-tab view.
     */
    public static void launch(Context context, boolean status, String medicalId) {
        Intent intent = new Intent(context, ReferralStateActivity.class);
        intent.putExtra(STATUS_FLAG, status);
        intent.putExtra(MEDICAL_FLAG, medicalId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBroadcast();
    }

    private ReferralStateFragment currentFragment;

    private BroadcastReceiver receiver;

    private void initBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only the update action is registered on the filter, so the switch only ever sees
                // that action.
                switch (action) {
                    case "com.elrivia.help.UPDATE_REFERRAL_STATE":
                        // currentFragment is the one switchFragment last chose, so only the
                        // visible list is reloaded.
                        currentFragment.refreshList();
                        break;
                }

            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elrivia.help.UPDATE_REFERRAL_STATE");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver, intentFilter);

    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy, so no broadcast reaches the
        // activity after it is destroyed.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void initActionBar() {
        // status true gives the single list with no tab bar; false shows the bar for the three
        // tabs.
        if (status) {
            tvTitle.setText("待接诊");
            tbv.setVisibility(View.GONE);
        } else {
            tvTitle.setText("已服务");
            tbv.setVisibility(View.VISIBLE);
        }
    }

    private void initTbv() {
        // Removes any ReferralStateFragment the fragment manager restored after the activity was
        // recreated, so only the new instances in mFragments are shown and the tab indices match.
        // commitNow finishes the removal before any add.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReferralStateFragment) {
                restored.remove(fragment);
            }
        }
        restored.commitNow();
        if (!status) {
            // The left, center and right buttons map to mFragments indices 0, 1 and 2, in the
            // order the fragments are added below.
            TitleButtonView190.OnBtnClickListener onBtnClickListener = new TitleButtonView190.OnBtnClickListener() {

                @Override
                public void onLeftClick() {
                    switchFragment(0);
                }

                @Override
                public void onCenterClick() {
                    switchFragment(1);
                }

                @Override
                public void onRightClick() {
                    switchFragment(2);
                }
            };
            String acceptedTitle = "已接诊";
            String referredTitle = "已转诊";
            String refusedTitle = "已拒绝";
            tbv.setTitleView(acceptedTitle, referredTitle, refusedTitle);
            tbv.setOnBtnClickListener(onBtnClickListener);
            tbv.setBgColor(Color.parseColor("#FFFFFF"));
            // The order matters: index 0 is built with "2", index 1 with "0" and index 2 with "3",
            // matching the left, center and right buttons.
            mFragments.add(ReferralStateFragment.newInstance("2", medicalId));
            mFragments.add(ReferralStateFragment.newInstance("0", medicalId));
            mFragments.add(ReferralStateFragment.newInstance("3", medicalId));

        } else {
            mFragments.add(ReferralStateFragment.newInstance("1", medicalId));
        }
        // In both modes the first fragment in mFragments is shown first.
        switchFragment(0);
    }


    @Override
    public void initialize() {
        // If the extra is missing, status defaults to false, which gives the three-tab view.
        status = getIntent().getBooleanExtra(STATUS_FLAG, false);
        medicalId = getIntent().getStringExtra(MEDICAL_FLAG);
        initActionBar();
        initTbv();
    }

    private String medicalId;

    /**
     * Fragments are hidden and shown instead of replaced, so each one keeps its loaded state
     * between tab switches.
     */
    private void switchFragment(int index4Result) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 设置隐藏和显示
        ReferralStateFragment nextFragment = mFragments.get(index4Result);
        // The first call only adds a fragment, and its commit is asynchronous.
        if (currentFragment == null) {
            transaction.add(R.id.fl_container, nextFragment).commit();
        } else {
            // A fragment already added is shown with commitNow, while a new one is added with an
            // asynchronous commit. Tapping the current tab again hides and then shows the same
            // fragment, so it stays visible.
            if (nextFragment.isAdded()) {
                transaction.hide(currentFragment).show(nextFragment).commitNow();
            } else {
                transaction.hide(currentFragment).add(R.id.fl_container, nextFragment).commit();
            }
        }
        // currentFragment is updated even before an asynchronous add has run, so a broadcast after
        // this point targets the new fragment.
        currentFragment = nextFragment;
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true, the click is dropped.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }
}
