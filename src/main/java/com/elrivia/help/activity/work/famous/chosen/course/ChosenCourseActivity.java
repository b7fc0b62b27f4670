/*
 * Shows a course screen with three sections, platform courses, hot experts and expert courses, all
 * filled from one home-page response. initialize sets up each section's title, empty layout and
 * click handlers, then asks the presenter for the home page. The presenter answers through
 * disposeData, which hands each list to its own section. A shelf tap on a course in either course
 * section sends one shelf request through the presenter, and shelfDataResult updates both sections
 * on success. The shelfBean field links each request to its result, so only one request can be
 * pending at a time.
 */
package com.elrivia.help.activity.work.famous.chosen.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.famous.chosen.course.impl.ChosenCourseContract;
import com.elrivia.help.activity.work.famous.chosen.course.impl.ChosenCourseHomeResponse;
import com.elrivia.help.activity.work.famous.chosen.course.impl.ChosenCoursePresenterImpl;
import com.elrivia.help.activity.work.famous.chosen.course.impl.CourseVosBean;
import com.elrivia.help.activity.work.famous.chosen.course.impl.RecommendDoctorCourseVosBean;
import com.elrivia.help.activity.work.famous.chosen.course.search.CourseSearchActivity;
import com.elrivia.help.activity.work.famous.chosen.course.shelf.CourseShelfActivity;
import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.RestSpeakerTagVo;
import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.ShelvesCourseRequest;
import com.elrivia.help.activity.work.famous.chosen.course.view.CourseView;
import com.elrivia.help.activity.work.famous.chosen.course.view.FamousDoctorView;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.h5.H5Util;
import com.elrivia.help.util.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @package com.elrivia.help.activity.work.famous.chosen.course
 * @description 精选课程
 */
public class ChosenCourseActivity extends MvpActivity<ChosenCourseContract.Presenter> implements ChosenCourseContract.View {
    private static final String TAG = ChosenCourseActivity.class.getSimpleName();

    /**
     * These fields are filled from the layout by the binding class; taps on the back arrow and the
     * search bar are routed to onViewClicked.
     */
    @BindView(R.id.ivBack)          ImageView             ivBack;
    @BindView(R.id.tvTitle)         TextView              tvTitle;
    @BindView(R.id.llSearch)        LinearLayout          llSearch;
    @BindView(R.id.platformCourse)  CourseView            platformCourse;
    @BindView(R.id.famousDoctorView)FamousDoctorView      famousDoctorView;
    @BindView(R.id.proCourse)       CourseView            proCourse;

    /**
     * Starts the screen with no extras, so callers only need a Context.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ChosenCourseActivity.class));
    }

    /**
     * The presenter call comes last, after every section has its title, empty layout and
     * listeners, so disposeData finds the views ready.
     */
    @Override
    public void initialize() {
        tvTitle.setText("精选课程");

        platformCourse.setViewTitle("平台课程");
        platformCourse.setMoreTextView("更多");
        platformCourse.setEmptyView(R.layout.view_empty_platform);
        // Both course sections handle clicks the same way, except for the flag that OnMoreClick
        // passes to CourseShelfActivity.launch: true for this platform section, false for the
        // expert section.
        platformCourse.setOnCourseViewClick(new CourseView.OnCourseViewClickListener() {
            @Override
            public void OnChoseCourseItemClick(CourseVosBean courseVosBean) {
                //跳转到课程详情
                H5Util.showCourseDetail(getActContext(), courseVosBean.getId());
            }

            @Override
            public void OnSetShelfClick(CourseVosBean courseVosBean) {
                shelfCourse(courseVosBean);
            }

            @Override
            public void OnMoreClick() {
                //显示更多界面
                CourseShelfActivity.launch(getActContext(), true);
            }
        });

        famousDoctorView.setViewTitle("热门专家");
        famousDoctorView.setOnDoctorViewClickListener(new FamousDoctorView.OnDoctorViewClickListener() {
            // Only the doctor's id and name are copied into the tag that the shelf list opens
            // with.
            @Override
            public void OnDoctorItemClick(RecommendDoctorCourseVosBean doctorVosBean) {
                //跳转到名医课程页面
                RestSpeakerTagVo restSpeakerTagVo = new RestSpeakerTagVo();
                restSpeakerTagVo.setDoctorId(doctorVosBean.getDoctorId());
                restSpeakerTagVo.setDoctorName(doctorVosBean.getDoctorName());
                CourseShelfActivity.launchWithDoctor(getActContext(), restSpeakerTagVo);
            }
        });

        proCourse.setViewTitle("专家课程");
        proCourse.setMoreTextView("更多");
        proCourse.setEmptyView(R.layout.view_empty_expert);
        // Same handlers as the platform section, but "more" opens the shelf list with false.
        proCourse.setOnCourseViewClick(new CourseView.OnCourseViewClickListener() {
            @Override
            public void OnChoseCourseItemClick(CourseVosBean courseVosBean) {
                //跳转到课程详情
                H5Util.showCourseDetail(getActContext(), courseVosBean.getId());
            }

            @Override
            public void OnSetShelfClick(CourseVosBean courseVosBean) {
                shelfCourse(courseVosBean);
            }

            @Override
            public void OnMoreClick() {
                //显示更多界面
                CourseShelfActivity.launch(getActContext(), false);
            }
        });

        // The home-page data comes back later through disposeData.
        mPresenter.choicenessCourseHomePage();
    }

    /**
     * Holds the course of the pending shelf request; shelfCourse sets it and shelfDataResult
     * reads and clears it, so it is null while no request is pending.
     */
    private CourseVosBean shelfBean;
    /**
     * Only a course whose state is 0 sends a request, and only while no other request is pending;
     * otherwise the tap does nothing.
     */
    private void shelfCourse(CourseVosBean courseVosBean) {
        //调用上架请求
        if (shelfBean == null && courseVosBean.getCourseDoctorState() == CourseVosBean.STATE_NOT_ON_SALE) {
            // This is set before the request is sent, so a second tap while it is pending is
            // ignored and the result can find its course.
            shelfBean = courseVosBean;
            // The request takes a list of ids, and here that list holds a single course.
            List<String> strings = new ArrayList<>();
            strings.add(courseVosBean.getId());
            ShelvesCourseRequest request = new ShelvesCourseRequest();
            request.setCourseIdList(strings);
            // The doctor id comes from the current session's user id.
            request.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
            mPresenter.shelvesCourseList(request);
        }
    }

    @Override
    public ChosenCourseContract.Presenter initPresenter() {
        return new ChosenCoursePresenterImpl(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_chosen_course;
    }

    @OnClick({R.id.ivBack, R.id.llSearch})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for this view id, the tap is dropped before
        // the switch.
        if (PreventClicksUtil.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llSearch:
                CourseSearchActivity.launch(this);
                break;
        }
    }

    /**
     * Each section decides on its own whether to show rows, an empty layout or nothing at all; the
     * two course sections also use the response's flag.
     */
    @Override
    public void disposeData(ChosenCourseHomeResponse response) {
        //平台课程
        initPlatformCourse(response.getPlatformCourseVos(), response.isPlatformCourse());

        //处理热门专家
        initDoctorView(response.getRecommendDoctorCourseVos());

        //专家课程
        initProCourse(response.getExpertsCourseVos(), response.isExpertsCourse());
    }

    @Override
    public void shelfDataResult(Boolean result) {
        //上架数据返回
        CourseVosBean bean = shelfBean;
        // The field is cleared before the result is checked, so any outcome, including a failure,
        // lets the next tap send a new request.
        shelfBean = null;
        // null: the request failed and the presenter has shown why.
        if (result == null) {
            return;
        }
        // The null case has already returned, so unboxing here cannot throw.
        if (result) {
            //上架后，刷新UI即可
            bean.setCourseDoctorState(CourseVosBean.STATE_ON_SALE);
            platformCourse.shelfSuccessAction(bean);
            proCourse.shelfSuccessAction(bean);
        } else {
            ToastUtil.showMessage("上架失败");
        }
    }

    /**
     * For example, a list of two courses shows those rows and makes the section visible; a null or
     * empty list with emptyView true shows the empty layout; with emptyView false the section is
     * hidden.
     */
    private void initPlatformCourse(List<CourseVosBean> list, boolean emptyView) {
        if (list != null && list.size() > 0) {
            //有数据
            platformCourse.setmData(list);
            platformCourse.setVisibility(View.VISIBLE);
        } else if (emptyView) {
            //空布局
            platformCourse.setEmptyView(R.layout.view_empty_platform);
            platformCourse.setmData(new ArrayList<>());
        } else {
            //无数据
            platformCourse.setVisibility(View.GONE);
        }
    }

    /**
     * The hot-expert section has no empty layout, so a null or empty list hides it.
     */
    private void initDoctorView(List<RecommendDoctorCourseVosBean> list) {
        if (list != null && list.size() > 0) {
            //有数据
            famousDoctorView.setmData(list);
            famousDoctorView.setVisibility(View.VISIBLE);
        } else {
            //无数据
            famousDoctorView.setVisibility(View.GONE);
        }
    }

    /**
     * This follows the same three cases as initPlatformCourse, using the expert empty layout.
     */
    private void initProCourse(List<CourseVosBean> list, boolean emptyView) {
        if (list != null && list.size() > 0) {
            //有数据
            proCourse.setmData(list);
            proCourse.setVisibility(View.VISIBLE);
        } else if (emptyView) {
            //空布局
            proCourse.setEmptyView(R.layout.view_empty_expert);
            proCourse.setmData(new ArrayList<>());
        } else {
            //无数据
            proCourse.setVisibility(View.GONE);
        }
    }
}
