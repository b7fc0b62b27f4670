/*
 * Shows a two-page tabbed list for one health service, whose id comes from the launching intent.
 * onCreate reads the serializable "bundle" extra and keeps its heaId, then sets up the toolbar and
 * the pager. The pager setup builds both fragments, gives each a Bundle holding that id under
 * "healthServerId", and binds the tabs to the pager through the inner adapter. The adapter reads
 * the activity's fragment array and title list, so both are filled before setAdapter is called.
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
import com.veltaren.jkfw.data.ResJkfwYesData;
import com.veltaren.jkfw.fragment.ListAllFragment;
import com.veltaren.jkfw.fragment.ListTodayFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_tab_list)
public class JkfwTabListActivity extends BaseStatusXutilsActivity {

    @ViewInject(R.id.back_toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.top_tablayout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.top_viewpager)
    private ViewPager mViewPager;
    @ViewInject(R.id.back_toolbar_title)
    private TextView back_toolbar_title;
    private LayoutInflater mInflater;
    private FragmentAdapter adapter;
    private List<String> mTitleList = new ArrayList<>();

    /**
     * The fixed length of 2 is what getCount reports, so it sets the number of pages.
     */
    private Fragment[] mFragments = new Fragment[2];

    private String titleStr = "服务中";
    private ResJkfwYesData.JkfwData dataBean = null;
    /**
     * Stays the empty string when no data bean arrives, and both fragments still receive the key
     * with that value.
     */
    private String healthServerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() is dereferenced directly, so the intent must carry extras; a missing
        // "bundle" entry leaves dataBean null.
        dataBean = (ResJkfwYesData.JkfwData) getIntent().getExtras().getSerializable("bundle");
        if (dataBean != null){
            healthServerId = dataBean.getHeaId();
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
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initViewPager() {
        // A limit of one page on each side keeps both pages of this two-page pager alive while
        // either is shown.
        mViewPager.setOffscreenPageLimit(1);
        mFragments[0] = new ListTodayFragment();
        mFragments[1] = new ListAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("healthServerId",healthServerId);
        // Both fragments get the same Bundle instance.
        mFragments[0].setArguments(bundle);
        mFragments[1].setArguments(bundle);

        adapter = new FragmentAdapter(getSupportFragmentManager());

        mTitleList.add("今日待服务");
        mTitleList.add("全部");

        // The true flag makes the first tab the selected one.
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(0)), true);
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(1)));

        mViewPager.setAdapter(adapter);
        // setupWithViewPager repopulates the tabs from the adapter's getPageTitle values, so the
        // titles shown come from mTitleList.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
    }

    /**
     * Hands the pager the fragments already created in initViewPager instead of creating them in
     * getItem.
     */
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

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this for the page in view, so getCurrentFragment returns the visible
            // fragment; it is null until the first call.
            mCurrentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }
    }

}
