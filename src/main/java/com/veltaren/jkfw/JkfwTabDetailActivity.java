/*
 * Shows one patient's service record in two swipeable tabs, service details and clock-in records.
 * onCreate reads the patient's list item from the "bundle" extra and keeps its heaId, gmeId and
 * gmePatientid. initViewPager builds the two fragments with those ids as arguments and binds them
 * to a ViewPager through the inner FragmentAdapter. FragmentAdapter serves the fixed fragment
 * array, takes its titles from mTitleList and remembers which page is primary.
 */
package com.veltaren.jkfw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elrivia.help.R;
import com.google.android.material.tabs.TabLayout;
import com.gallenix.base.BaseStatusXutilsActivity;
import com.veltaren.jkfw.data.ResJkfwTabData;
import com.veltaren.jkfw.fragment.DetailClockInFragment;
import com.veltaren.jkfw.fragment.DetailServiceFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_tab_list)
public class JkfwTabDetailActivity extends BaseStatusXutilsActivity {
    @ViewInject(R.id.top_tablayout)
    private TabLayout mTabLayout;

    @ViewInject(R.id.top_viewpager)
    private ViewPager mViewPager;

    private List<String> mTitleList = new ArrayList<>();

    private FragmentAdapter adapter;

    /**
     * Filled once in initViewPager. getCount returns its length, so the pager has two pages, and
     * each page's title is the mTitleList entry at the same index.
     */
    private Fragment mFragments[] = new Fragment[2];

    @ViewInject(R.id.back_toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.back_toolbar_title)
    private TextView back_toolbar_title;
    @ViewInject(R.id.back_toolbar_right)
    private TextView back_toolbar_right;

    private String titleStr = "患者服务详情";
    private ResJkfwTabData.JkfwTabData dataBean = null;
    private String metGroupid;
    private String metMemberid;
    private String gmePatientid;

    private LayoutInflater mInflater ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching Intent must carry extras; if the "bundle" item is absent, the three ids
        // stay null and reach the fragments as null.
        dataBean = (ResJkfwTabData.JkfwTabData) getIntent().getExtras().getSerializable("bundle");
        if (dataBean != null) {
            metGroupid = dataBean.getHeaId();
            metMemberid = dataBean.getGmeId();
            gmePatientid = dataBean.getGmePatientid();
        }
        initViews();
    }
    private void initViews() {
        initToolBar();
        initViewPager();
    }
    private void initToolBar() {
        toolbar.setTitle("");
        back_toolbar_title.setText(titleStr);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    private void initViewPager() {
        // With two pages, a limit of 1 keeps both fragments alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(1);
        mFragments[0] = new DetailServiceFragment();
        mFragments[1] = new DetailClockInFragment();

        // Both fragments receive heaId, under different keys: "metGroupid" for the service tab and
        // "serverId" for the clock-in tab. The clock-in tab also gets the patient id as "custId".
        Bundle bundle = new Bundle();
        bundle.putString("metGroupid", metGroupid);
        bundle.putString("metMemberid", metMemberid);
        mFragments[0].setArguments(bundle);

        Bundle bundle2 = new Bundle();
        bundle2.putString("serverId", metGroupid);
        bundle2.putString("custId",gmePatientid);
        mFragments[1].setArguments(bundle2);

        adapter = new FragmentAdapter(getSupportFragmentManager());

        mTitleList.add("服务详情");
        mTitleList.add("打卡记录");

        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(0)),true);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(1)));
        mViewPager.setAdapter(adapter);

        // setupWithViewPager rebuilds the tabs from the adapter, so the titles shown are those
        // returned by getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
    }
    @Event({R.id.back_toolbar_right})
    private void onClickListener(View v) {
        switch (v.getId()) {
        }
    }
    public class FragmentAdapter extends FragmentPagerAdapter {
        private Fragment mCurrentFragment;

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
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


        // 记录当前碎片
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // mCurrentFragment is null until the pager first reports a primary item, so
            // getCurrentFragment can return null before the first layout.
            mCurrentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }
    }
}
