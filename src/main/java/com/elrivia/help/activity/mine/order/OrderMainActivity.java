/*
 * Hosts two tabs of orders inside one container, each an InserviceFragmentNew created with the
 * same patient id and a different hasFinish flag. Tab selection calls switchFragment with the tab
 * position, which indexes mFragments, so tabTexts and mFragments must stay in the same order. Each
 * fragment is added the first time it is selected and afterwards only hidden and shown, so it
 * keeps its state while the other is visible. currentFragment records which fragment is showing.
 */
package com.elrivia.help.activity.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.mine.TabBean;
import com.elrivia.help.fragment.mine.InserviceFragmentNew;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class OrderMainActivity extends BaseActivity implements OnTabSelectListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tab_order)
    CommonTabLayout tabOrder;
    @BindView(R.id.rl_container)
    FrameLayout rlContainer;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] tabTexts = {"服务中", "已完成"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private Fragment currentFragment;
    private String patientId = "";

    public static void launch(Context context) {
        context.startActivity(new Intent(context, OrderMainActivity.class));
    }

    public static void launchWithSpecifiedPatient(Context context, String patientId) {
        Intent intent = new Intent(context, OrderMainActivity.class);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When started through launch, the extra is absent and getStringExtra returns null,
        // replacing the empty default that both fragments would otherwise receive.
        patientId = getIntent().getStringExtra("patientId");
        initViews();
    }

    private void initViews() {
        for (int i = 0; i < tabTexts.length; i++) {
            mTabEntities.add(new TabBean(tabTexts[i]));
        }
        tabOrder.setTabData(mTabEntities);
        tabOrder.setOnTabSelectListener(this);
        boolean hasFinish = false;
        // Position 0 gets hasFinish false and position 1 gets true; the tab at the same index
        // shows each one.
        mFragments.add(InserviceFragmentNew.newInstance(hasFinish, patientId));
        hasFinish = true;
        mFragments.add(InserviceFragmentNew.newInstance(hasFinish, patientId));
        switchFragment(0);
    }

    /**
     * Example: at start, fragment 0 is added. Choosing tab 1 hides 0 and adds 1. Choosing tab 0
     * again finds 0 already added, so it just hides 1 and shows 0.
     */
    private void switchFragment(int i ) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = mFragments.get(i);
        //判断当前fragment是不是空 空直接add
        if (currentFragment == null) {
            ft.add(R.id.rl_container,fragment).commit();
            currentFragment = fragment;
        } else {
            //如果不空 判断目标fragment是否add过
            if (fragment.isAdded()) {
                //如果add过 先隐藏当前 再show目标的，这里用同步的commitNow
                ft.hide(currentFragment).show(fragment).commitNow();
            } else {
                //没有add直接先隐藏当前 在add目标
                ft.hide(currentFragment).add(R.id.rl_container,fragment).commit();
            }
            //不要忘记更新currentFragment
            currentFragment = fragment;
        }
    }
    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_mine_myorder;
    }

    @Override
    public void onTabSelect(int position) {
        switchFragment(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
