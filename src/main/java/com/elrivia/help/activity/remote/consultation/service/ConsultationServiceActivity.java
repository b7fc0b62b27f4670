/*
 * Hosts three ConsultationServiceFragment tabs in R.id.fl_container, switched from the btv header.
 * The launch methods pass a starting tab in the "index" extra, which initialize reads once. The
 * "refreshIndex" extra is read in onNewIntent when the activity is already running. Fragments are
 * looked up by the tag TAG plus position before new ones are created, so tabs kept by the
 * FragmentManager are reused. A local broadcast receiver, registered in onCreate and unregistered
 * in onDestroy, and onResume both ask the second tab to redraw its total red point.
 */
package com.elrivia.help.activity.remote.consultation.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.remote.consultation.impl.IActivityAction;
import com.elrivia.help.activity.remote.consultation.service.section.ConsultationServiceFragment;
import com.elrivia.help.activity.work.task.main.view.ThreeButtonTitleViewWithBadge;
import com.elrivia.help.util.PreventClicksUtil;

import java.util.ArrayList;

/**
 * 描述: 咨询服务活动
 */

public class ConsultationServiceActivity extends BaseActivity implements IActivityAction {
    private static final String TAG = ConsultationServiceActivity.class.getSimpleName();

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.btv)
    ThreeButtonTitleViewWithBadge btv;

    /**
     * Null until the first switchFragment call. That first call hides every other added tab, not
     * only a current one.
     */
    private ConsultationServiceFragment currentFragment;

    /**
     * Holds the tabs at positions 0 to 2, in the same order as btv's buttons. It is filled once in
     * initialize.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Starting tab taken from the "index" extra, or 0 when that extra is absent.
     */
    private int index = 0;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new extras rather than those of the launching
        // intent.
        setIntent(intent);
        // An intent without "refreshIndex" gives 0, so the first tab is refreshed and selected.
        int count = getIntent().getIntExtra("refreshIndex", 0);
        if (currentFragment != null && currentFragment.isAdded()) {
            currentFragment.refresh();
        }
        refreshFragment(count);
        btv.performClick(count);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ConsultationServiceActivity.class));
    }

    /**
     * "refreshIndex" is read in onNewIntent, "index" in initialize when no list is open yet.
     */
    public static void launchAndRefresh(Context context, int index) {
        Intent intent = new Intent(context, ConsultationServiceActivity.class);
        intent.putExtra("refreshIndex", index);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * Puts only "index", so an instance that receives this in onNewIntent refreshes tab 0.
     */
    public static void launch(Context context, int index) {
        Intent intent = new Intent(context, ConsultationServiceActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        initBroadcast();
    }

    public void initialize() {
        tvTitle.setText("咨询服务");
        index = getIntent().getIntExtra("index", 0);

        addConversationFragment();

        setupBtvView();

        // Tab 0 is switched to directly; any other index goes through btv.performClick instead.
        if (index == 0) {
            switchFragment(0);
        } else {
            btv.performClick(index);
        }
    }

    public void addConversationFragment() {
        // Positions here must match the TAG + position tags used in switchFragment, or kept
        // fragments would not be found again.
        this.mFragments.add(restoredOrNew(0, "待接单"));
        this.mFragments.add(restoredOrNew(1, "服务中"));
        this.mFragments.add(restoredOrNew(2, "已结束"));
    }

    private Fragment restoredOrNew(int position, String title) {
        // For the second tab the tag is "ConsultationServiceActivity1", the same tag
        // switchFragment uses when it adds that tab.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG + position);
        return fragment != null ? fragment : ConsultationServiceFragment.newInstance(title);
    }

    private void setupBtvView() {
        btv.setTvOneView("待接单");
        btv.setTvTwoView("服务中");
        btv.setTvThreeView("已结束");

        btv.setOneListener(new ThreeButtonTitleViewWithBadge.OnBtnClickListener() {
            @Override
            public void onClick() {
                switchFragment(0);
            }
        });

        btv.setTwoListener(new ThreeButtonTitleViewWithBadge.OnBtnClickListener() {
            @Override
            public void onClick() {
                switchFragment(1);
            }
        });
        btv.setThreeListener(new ThreeButtonTitleViewWithBadge.OnBtnClickListener() {
            @Override
            public void onClick() {
                switchFragment(2);
            }
        });
    }

    /**
     * An index outside 0..2 throws IndexOutOfBoundsException. The first call hides other restored
     * tabs and adds the target, or shows it when it was restored. Later
     * calls hide the current fragment and then either show an already added target or add a new
     * one. Switching to the current fragment hides it and shows it again.
     */
    private void switchFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ConsultationServiceFragment targetFragment = (ConsultationServiceFragment) mFragments.get(position);
        // Fragments kept from saved state may already be attached at once, so the first switch
        // cannot rely on a single current fragment.
        if (currentFragment == null) {
            for (Fragment fragment : mFragments) {
                if (fragment != targetFragment && fragment.isAdded()) {
                    fragmentTransaction.hide(fragment);
                }
            }
            if (targetFragment.isAdded()) {
                fragmentTransaction.show(targetFragment).commit();
            } else {
                fragmentTransaction.add(R.id.fl_container, targetFragment, TAG + position).commit();
            }
            currentFragment = targetFragment;
        } else {
            if (targetFragment.isAdded()) {
                // commitNow applies the show at once. The add branch commits asynchronously, so
                // that fragment's isAdded stays false until the transaction runs.
                fragmentTransaction.hide(currentFragment).show(targetFragment).commitNow();
            } else {
                fragmentTransaction.hide(currentFragment).add(R.id.fl_container, targetFragment, TAG + position).commit();
            }
            currentFragment = targetFragment;
        }
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // A true result from PreventClicksUtil.check for this view id stops the click.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 为tab小点赋值
     */
    @Override
    public void showRedPoint(int index, int number) {
        // btv.showBadge takes the count first and the tab index second, the reverse of this
        // method's parameters.
        btv.showBadge(number, index);
    }

    @Override
    public void refreshFragment(int index) {
        // The catch covers errors such as an index outside 0 to 2, which mFragments.get rejects.
        // They are printed, not rethrown.
        try {
            ConsultationServiceFragment fragment = (ConsultationServiceFragment) mFragments.get(index);
            if (fragment != null && fragment.isAdded()) {
                fragment.refresh();
            } else {
                // Reached, for example, for tab 2 before it has ever been switched to, because
                // switchFragment adds tabs lazily.
                Log.e(TAG, "fragment " + index + " 暂未加载");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshRedDot() {
        // Always asks the second tab (position 1) for the combined red point, whichever tab is
        // visible.
        ConsultationServiceFragment fragment = (ConsultationServiceFragment) mFragments.get(1);
        if (fragment != null && fragment.isAdded()) {
            fragment.showTotalRedPoint();
        }
    }

    /**
     * Runs on broadcasts for "com.elrivia.help.newPatientMessage". Any other action is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.elrivia.help.newPatientMessage":
                    refreshRedDot();
                    break;
                default:
                    break;
            }
        }
    };

    private void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elrivia.help.newPatientMessage");
        // The receiver stays registered while the activity is paused and is removed only in
        // onDestroy.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the dot each time the activity returns to the foreground, in addition to
        // reacting to broadcasts.
        refreshRedDot();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps refreshRedDot from running against a
        // destroyed activity.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_consultation_service;
    }
}
