/*
 * Hosts the course shelf screen: a two-tab strip whose tabs swap between two CourseShelfFragment
 * instances in one container. The launch helpers put the starting tab and an optional speaker in
 * the intent. onCreate reads them back, and initViews builds the tabs, creates both fragments and
 * shows the chosen one. After that, tab selection drives switchFragment, which hides and shows
 * fragments instead of replacing them, so each list keeps its loaded pages and ticks.
 */
package com.elrivia.help.activity.work.famous.chosen.course.shelf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.work.famous.chosen.course.search.CourseSearchActivity;
import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.RestSpeakerTagVo;
import com.elrivia.help.bean.mine.TabBean;
import com.elrivia.help.util.PreventClicksUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 *  精选好课列表 界面
 */
public class CourseShelfActivity extends BaseActivity implements OnTabSelectListener {
    private static final String TAG = CourseShelfActivity.class.getSimpleName();
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivSearchCourse)
    ImageView ivSearchCourse;
    @BindView(R.id.tab_order)
    CommonTabLayout tabOrder;
    @BindView(R.id.rl_container)
    FrameLayout rlContainer;

    /**
     * The fragment now shown in rl_container. It stays null until the first switchFragment call,
     * and that null is how the call knows to add instead of hide.
     */
    private Fragment currentFragment;
    /**
     * The index order must match tabTexts (0 is the platform list, 1 the expert list), because tab
     * positions are used directly as indexes.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] tabTexts = {"平台课程", "专家课程"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private boolean isPlatformCourse = true;
    private RestSpeakerTagVo restSpeakerTagVo ;

    public static void launch(Context context, boolean isPlatformCourse) {
        Intent intent = new Intent(context, CourseShelfActivity.class);
        intent.putExtra("isPlatformCourse", isPlatformCourse);
        context.startActivity(intent);
    }

    /**
     * Opens the expert tab with its list preset to one speaker, which is read back with
     * getSerializableExtra.
     */
    public static void launchWithDoctor(Context context , RestSpeakerTagVo doctor)
    {
        Intent intent = new Intent(context , CourseShelfActivity.class);
        intent.putExtra("isPlatformCourse",false);
        intent.putExtra("restSpeakerTagVo", doctor);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras, this falls back to the platform tab with no preset speaker.
        isPlatformCourse = getIntent().getBooleanExtra("isPlatformCourse", true);
        restSpeakerTagVo = (RestSpeakerTagVo) getIntent().getSerializableExtra("restSpeakerTagVo");
        initViews();
    }

    private void initViews() {
        for (int i = 0; i < tabTexts.length; i++) {
            mTabEntities.add(new TabBean(tabTexts[i]));
        }
        tabOrder.setTabData(mTabEntities);
        tabOrder.setOnTabSelectListener(this);
        mFragments.add(CourseShelfFragment.newInstance(true));

        // With a speaker, the expert fragment is built already filtered to that speaker; without
        // one, it starts unfiltered.
        if(restSpeakerTagVo == null)
        {
            mFragments.add(CourseShelfFragment.newInstance(false));
        }else
        {
            mFragments.add(CourseShelfFragment.newInstance(restSpeakerTagVo));

        }
        // The tab strip and the container get the same index, so the highlighted tab matches the
        // list shown.
        if (isPlatformCourse) {
            tabOrder.setCurrentTab(0);
            switchFragment(0);
        } else {
            tabOrder.setCurrentTab(1);
            switchFragment(1);
        }
    }

    /**
     * Example: a first call with 1 only adds the expert fragment. A later switch to 0 hides it and
     * adds the platform fragment. Switching back to 1 hides the platform fragment and shows the
     * expert fragment that is already added.
     */
    private void switchFragment(int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment targetFragment = mFragments.get(position);
        if (currentFragment == null) {
            fragmentTransaction.add(R.id.rl_container, targetFragment).commit();
            currentFragment = targetFragment;
            return;
        }
        if (targetFragment.isAdded()) {
            // Here the target is already in the container, so only visibility changes, and
            // commitNow applies it at once.
            fragmentTransaction.hide(currentFragment).show(targetFragment).commitNow();
        } else {
            fragmentTransaction.hide(currentFragment).add(R.id.rl_container, targetFragment).commit();
        }
        currentFragment = targetFragment;
    }

    @Override
    public void onTabSelect(int position) {
        switchFragment(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick({R.id.ivBack, R.id.ivSearchCourse})
    public void onViewClicked(View view) {
        // A click is dropped when PreventClicksUtil.check returns true for this view id.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivSearchCourse:
                CourseSearchActivity.launch(this);
                break;
        }
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_course_shelf;
    }

}
