/*
 * Shows the doctor's own health services as two tabs, "已上架" and "已完成", each backed by a fixed
 * fragment in a ViewPager. The inner FragmentAdapter serves both fragments from mFragments and
 * their labels from mTitleList by position, and it records the fragment on screen. The header
 * button opens JkfwMainNoActivity, the service square.
 */
package com.elrivia.help.activity.work.jkfw;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.fragment.jkfw.FirstFragment;
import com.elrivia.help.fragment.jkfw.SecondFragment;
import com.google.android.material.tabs.TabLayout;
import com.gallenix.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class JkfwMainYesActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The titles are indexed like mFragments, so getPageTitle(position) needs one title for each
     * fragment.
     */
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合
    private FragmentAdapter adapter;
    /**
     * Both fragments are created once in initViewPager. FragmentPagerAdapter calls getItem only
     * for pages the FragmentManager does not already hold, so fragments restored after recreation
     * are used instead of these.
     */
    private Fragment[] mFragments = new Fragment[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

    }

    private void initViews() {
        tvTitle.setText("我的健康服务");
        tvBtn.setVisibility(View.VISIBLE);
        tvBtn.setText("服务广场");
        initViewPager();
    }

    private void initViewPager() {
        // A limit of 1 with two pages keeps both fragments alive while the user switches between
        // them.
        viewPager.setOffscreenPageLimit(1);//设置缓存数

        mFragments[0] = new FirstFragment();
        mFragments[1] = new SecondFragment();
        adapter = new FragmentAdapter(getSupportFragmentManager());

        mTitleList.add("已上架");
        mTitleList.add("已完成");

        tabLayout.addTab(tabLayout.newTab().setText(mTitleList.get(0)),true);
        tabLayout.addTab(tabLayout.newTab().setText(mTitleList.get(1)));

        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels shown come from
        // getPageTitle, which reads mTitleList.
        tabLayout.setupWithViewPager(viewPager);//给Tabs设置ViewPager
        tabLayout.setTabsFromPagerAdapter(adapter);//重新设置Tab的布局

    }

    public class FragmentAdapter extends FragmentPagerAdapter {

        /**
         * This is set from setPrimaryItem and is null until the ViewPager has shown its first
         * page.
         */
        private Fragment mCurrentFragment;

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Valid positions are 0 and 1; getCount gives the array length, so the pager asks for
            // nothing else.
            return mFragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // This is recorded before calling super, so getCurrentFragment always matches the page
            // the pager last made primary.
            mCurrentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_tab_jkfw;
    }

    @OnClick({R.id.ivBack, R.id.tvBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvBtn:
                IntentUtils.startActivity(activity, JkfwMainNoActivity.class, false);
                break;

        }
    }
}
