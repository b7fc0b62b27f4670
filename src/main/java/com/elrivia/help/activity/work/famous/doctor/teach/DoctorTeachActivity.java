/*
 * Hosts two DoctorTeachFragment pages, one for on-shelf courses and one for off-shelf courses,
 * inside rl_container, and swaps between them as the CommonTabLayout selection changes. initialize
 * builds the tab entries from tabTexts, registers the activity as the tab listener, creates both
 * fragments and shows the first one. The tab index and the fragment index must line up, so
 * tabTexts and mFragments have to stay in the same order. The chosen-course button asks the
 * presenter whether there are any, and the Boolean passed to hasExcellentClass either opens
 * ChosenCourseActivity or shows a toast.
 */
package com.elrivia.help.activity.work.famous.doctor.teach;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.famous.chosen.course.ChosenCourseActivity;
import com.elrivia.help.activity.work.famous.doctor.teach.impl.DoctorTeachContract;
import com.elrivia.help.activity.work.famous.doctor.teach.impl.DoctorTeachPresenterImpl;
import com.elrivia.help.bean.mine.TabBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class DoctorTeachActivity extends MvpActivity<DoctorTeachContract.Presenter> implements DoctorTeachContract.View, OnTabSelectListener {
    private static final String TAG = DoctorTeachActivity.class.getSimpleName();
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvChosenCourse)
    TextView tvChosenCourse;
    @BindView(R.id.tab_order)
    CommonTabLayout tabOrder;
    @BindView(R.id.rl_container)
    FrameLayout rlContainer;

    /**
     * Indexed by tab position: 0 is the on-shelf list and 1 is the off-shelf list, matching the
     * order of tabTexts.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] tabTexts = {"已上架", "已下架"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    /**
     * The fragment now visible. It stays null until the first switchFragment call, and that null
     * is how the call knows to do the initial add.
     */
    private Fragment currentFragment;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, DoctorTeachActivity.class));
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_doctor_teach;
    }

    @Override
    public void initialize() {
        initViews();
    }

    @Override
    public DoctorTeachContract.Presenter initPresenter() {
        return new DoctorTeachPresenterImpl(this);
    }

    private void initViews() {
        for (int i = 0; i < tabTexts.length; i++) {
            mTabEntities.add(new TabBean(tabTexts[i]));
        }
        tabOrder.setTabData(mTabEntities);
        tabOrder.setOnTabSelectListener(this);

        mFragments.add(DoctorTeachFragment.newInstance(true));
        mFragments.add(DoctorTeachFragment.newInstance(false));
        switchFragment(0);
    }

    /**
     * Shows the fragment at index, adding it only once and afterwards just hiding and showing, so
     * each page keeps its loaded list. For example, picking tab 1 for the first time hides page 0
     * and adds page 1; going back to tab 0 hides page 1 and shows the page 0 that was already
     * added.
     */
    private void switchFragment(int index) {
        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
        final Fragment toFragment = mFragments.get(index);
        //初始化
        if (currentFragment == null) {
            mTransaction.add(R.id.rl_container, toFragment).commit();
            currentFragment = toFragment;
            return;
        }
        // 显示目标的Fragment
        if (toFragment.isAdded()) {
            mTransaction.hide(currentFragment).show(toFragment).commitNow();
        } else {
            mTransaction.hide(currentFragment).add(R.id.rl_container, toFragment).commit();
        }
        currentFragment = toFragment;
    }

    @OnClick({R.id.ivBack, R.id.tvChosenCourse})
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())) return; // 防止重复点击
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvChosenCourse:
                mPresenter.isSelectedCourse();
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onTabSelect(int position) {
        // Positions come straight from the tab layout, so they index mFragments directly.
        switchFragment(position);
    }

    @Override
    public void setupEmptyView() {

    }

    @Override
    public void onPagerLoadError(String errorMsg) {

    }

    @Override
    public void onPagerLoadResult(PagerBean result) {

    }
    //精选课程
    @Override
    public void hasExcellentClass(Boolean hasExcellentClass) {
        // A null result counts as false and shows the toast.
        if (null != hasExcellentClass && hasExcellentClass) {
            ChosenCourseActivity.launch(this);
        } else {
            ToastUtil.showMessage("还没有精选课程哦～");
        }
    }
}
