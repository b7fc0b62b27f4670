/*
 * Home screen for the famous-doctor teaching section. It shows a banner, a live-course collection,
 * chosen courses and university entries, and it links to four further screens. initialize sets up
 * the static parts and asks the presenter for the home-page data, which comes back through
 * disposeData to fill or hide each section. Putting a course on sale works as a round trip:
 * shelfCourse records the pending course and sends the request, and shelfDataResult clears it and
 * updates the course view.
 */
package com.elrivia.help.activity.work.famous;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.elrivia.help.R;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.course.mine.MineCoursesActivity;
import com.elrivia.help.activity.work.famous.chosen.course.ChosenCourseActivity;
import com.elrivia.help.activity.work.famous.chosen.course.impl.CourseVosBean;
import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.ShelvesCourseRequest;
import com.elrivia.help.activity.work.famous.chosen.course.view.CourseView;
import com.elrivia.help.activity.work.famous.doctor.teach.DoctorTeachActivity;
import com.elrivia.help.activity.work.famous.impl.DoctorTeachingBean;
import com.elrivia.help.activity.work.famous.impl.FamousDoctorContract;
import com.elrivia.help.activity.work.famous.impl.FamousDoctorPresenterImpl;
import com.elrivia.help.activity.work.famous.view.LiveUnitPagerView;
import com.elrivia.help.activity.work.live.LiveMeetingActivity;
import com.elrivia.help.activity.work.university.MaltListBean;
import com.elrivia.help.activity.work.university.UniversityActivity;
import com.elrivia.help.activity.work.university.UniversityView;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.GlideImageLoaderNoCorner;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.h5.H5Util;
import com.elrivia.help.util.toast.ToastUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class FamousDoctorTeacherActivity extends MvpActivity<FamousDoctorContract.Presenter> implements FamousDoctorContract.View {
  @BindView(R.id.ivBack)
  ImageView ivBack;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.view_banner)
  Banner viewBanner;
  @BindView(R.id.liveUnit)
  LiveUnitPagerView liveUnit;
  @BindView(R.id.view_chosen_course)
  CourseView viewChosenCourse;
  @BindView(R.id.view_course)
  UniversityView viewCourse;
  @BindView(R.id.ll_conference_live)
  LinearLayout ll_conference_live;
  @BindView(R.id.ll_university)
  LinearLayout ll_university;
  @BindView(R.id.ll_my_curriculum)
  LinearLayout ll_my_curriculum;
  @BindView(R.id.ll_doctor_teach)
  LinearLayout ll_doctor_teach;


  public static void launch(Context context) {
    Intent intent = new Intent(context, FamousDoctorTeacherActivity.class);
    context.startActivity(intent);
  }

  private static final String TAG = FamousDoctorTeacherActivity.class.getSimpleName();
  /**
   * Course whose on-sale request is in flight. While it is non-null, shelfCourse sends nothing
   * new. shelfDataResult clears it when the result arrives.
   */
  private CourseVosBean shelfBean;
  /**
   * This list is empty at startup, so initLiveUnit hides the live section until disposeData
   * supplies real data.
   */
  private List<DoctorTeachingBean.PlatformLiveCurriculumVosBean> myMaServiceBeans = new ArrayList<>();

  @Override
  public int contentLayout() {
    return R.layout.activity_famous_doctor_teacher;
  }

  @Override
  public void initialize() {
    tvTitle.setText(getString(R.string.str_famous_doctor_teacher));

    //直播合集
    initLiveUnit(myMaServiceBeans);

    viewChosenCourse.setViewTitle("精选课程");
    viewChosenCourse.setOnCourseViewClick(new CourseView.OnCourseViewClickListener() {
      @Override
      public void OnChoseCourseItemClick(CourseVosBean bean) {
        // A tap on a course opens its detail page, using only the course id.
        H5Util.showCourseDetail(getActContext(),bean.getId());
      }

      @Override
      public void OnSetShelfClick(CourseVosBean bean) {
        shelfCourse(bean);
      }

      @Override
      public void OnMoreClick() {
        ChosenCourseActivity.launch(getActContext());
      }
    });

    // The response arrives asynchronously in disposeData. Until then, the live section set up
    // above stays hidden.
    mPresenter.getDoctorTeachingHomePage();
    // Gives the four entry rows a scale-down effect while pressed.
    ClickUtils.applyPressedViewScale(ll_conference_live, ll_university, ll_my_curriculum, ll_doctor_teach);
  }

  private void shelfCourse(CourseVosBean bean) {
    // Only courses whose state is 0 are sent, and only while no other request is pending. Other
    // taps are ignored silently.
    if (shelfBean == null && bean.getCourseDoctorState() == CourseVosBean.STATE_NOT_ON_SALE) {
      // shelfDataResult acts on this bean and clears it.
      shelfBean = bean;
      // The request takes a list of ids. One tap sends a list containing only this course.
      List<String> list = new ArrayList<>();
      list.add(bean.getId());
      ShelvesCourseRequest request = new ShelvesCourseRequest();
      request.setCourseIdList(list);
      // The doctor id comes from the current session, which has to exist at this point.
      request.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
      mPresenter.shelvesCourseList(request);
    }
  }

  //初始化精品课程
  private void initChosenCourse(List<CourseVosBean> courseVidList) {
    // A null or empty list hides the section instead of showing an empty block. The same rule
    // applies to the university and live sections below.
    if (courseVidList != null && courseVidList.size() > 0) {
      viewChosenCourse.setmData(courseVidList);
      viewChosenCourse.setVisibility(View.VISIBLE);
    } else {
      viewChosenCourse.setVisibility(View.GONE);
    }
  }

  //初始化大学
  private void initUniversity(List<MaltListBean> maltlist) {
    if (maltlist != null && maltlist.size() > 0) {
      viewCourse.setmData(maltlist);
      viewCourse.setVisibility(View.VISIBLE);
    } else {
      viewCourse.setVisibility(View.GONE);
    }
  }

  //初始化直播合集
  private void initLiveUnit(List<DoctorTeachingBean.PlatformLiveCurriculumVosBean> platformLiveCurriculumVos) {
    if (platformLiveCurriculumVos != null && platformLiveCurriculumVos.size() > 0) {
      liveUnit.setVisibility(View.VISIBLE);
      liveUnit.setData(platformLiveCurriculumVos);
    } else {
      liveUnit.setVisibility(View.GONE);
    }
  }

  //初始化banner
  private void initBanner(List<DoctorTeachingBean.AdvertListsBean> bannerData) {
    // The image loader is set on every call, even when the banner is about to be hidden.
    viewBanner.setImageLoader(new GlideImageLoaderNoCorner());
    if (bannerData == null || bannerData.size() == 0) {
      viewBanner.setVisibility(View.GONE);
    } else {
      viewBanner.setVisibility(View.VISIBLE);

      // Images are added in the same order as bannerData, so the position reported by a banner
      // click indexes straight into bannerData.
      List<String> images = new ArrayList<>();
      for (DoctorTeachingBean.AdvertListsBean bean : bannerData) {
        images.add(bean.getPic());
      }
      viewBanner.setImages(images);
      viewBanner.setOnBannerListener(position -> {
        DoctorTeachingBean.AdvertListsBean bean = bannerData.get(position);
        // The banner opens an HTML string held in the item itself, not a URL.
        WebActivity.loadHtmlString(context ,bean.getTitle() , bean.getContent());
      });
      // The banner starts only when there is at least one image.
      viewBanner.start();
    }
  }

  @Override
  public FamousDoctorContract.Presenter initPresenter() {
    return new FamousDoctorPresenterImpl(this);
  }

  @OnClick({R.id.ivBack, R.id.ll_conference_live, R.id.ll_university, R.id.ll_doctor_teach, R.id.ll_my_curriculum})
  public void onViewClicked(View view) {
    // On top of the debounce already done by the bound click listeners, a true result from this
    // check drops the click.
    if (PreventClicksUtil.check(view.getId())) return;
    switch (view.getId()) {
      //会议直播
      case R.id.ll_conference_live:
        LiveMeetingActivity.actionStart(context);
        break;
      //大学
      case R.id.ll_university:
        UniversityActivity.action(context);
        break;
      case R.id.ll_doctor_teach:
        DoctorTeachActivity.launch(context);
        break;
      //我的课程
      case R.id.ll_my_curriculum:
        MineCoursesActivity.actionStart(context);
        break;
      case R.id.ivBack:
        finish();
        break;
    }
  }

  @Override
  public void disposeData(DoctorTeachingBean data) {
    // data is used without a null check, so the presenter must pass a non-null object. Each
    // section then hides itself if its own list is null or empty.
    initBanner(data.getAdvertLists());
    initLiveUnit(data.getPlatformLiveCurriculumVos());
    initChosenCourse(data.getCommodityCourseVos());
    initUniversity(data.getMaltList());
    // The count is set even when the university section has just been hidden.
    viewCourse.setTvNum(data.getMaltNum());
  }

    @Override
    public void shelfDataResult(Boolean data) {
        // The pending course is taken and cleared before any branch runs, so a new request can
        // start whatever the outcome, including a failure reported as null.
        CourseVosBean bean = shelfBean;
        shelfBean = null;
        // null: the request failed and the presenter has shown why.
        if (data == null) {
            return;
        }
        if (data) {
            // On success, the course view updates the same course instance that was sent.
            viewChosenCourse.shelfSuccessAction(bean);
        } else {
            ToastUtil.showMessage("上架失败");
        }
    }

}
