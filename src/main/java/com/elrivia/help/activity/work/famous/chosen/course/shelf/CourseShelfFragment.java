/*
 * Shows one pageable list of courses that a doctor can put on their shelf, with optional speaker
 * tags for filtering and a button that shelves the ticked courses. initialize reads the arguments,
 * builds the tag strip, asks the presenter for speaker tags on the expert list, and loads the
 * first page. Each page request is built in doPagerNetWork from the session user, the course type
 * and the selected tag. Ticked course ids live in selectedId, which both the row drawing and the
 * shelf button read, and which is cleared only after a successful shelving.
 */
package com.elrivia.help.activity.work.famous.chosen.course.shelf;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.work.famous.chosen.course.impl.CourseVosBean;
import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.ChoicenessCourseRequest;
import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.CourseShelfContract;
import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.CourseShelfPresenterImpl;
import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.RestSpeakerTagVo;
import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.ShelvesCourseRequest;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.mvp.MvpPagerFragment;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.h5.H5Util;
import com.elrivia.help.util.toast.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *   课程 选择列表 界面
 */
public class CourseShelfFragment extends MvpPagerFragment<CourseShelfPresenterImpl, CourseVosBean> implements CourseShelfContract.View {

    /**
     *  局部刷新 : 课程选中状态
     */
    public final static int DOCTOR_SELECT_PAYLOAD = 1010;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.rvTag)
    RecyclerView rvTag;
    @BindView(R.id.sr_order)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tvSetShelf)
    TextView tvSetShelf;

    /**
     * Ids of ticked courses in the order they were ticked. The list survives reloads and filter
     * changes, and it is passed as-is into the shelving request.
     */
    private List<String> selectedId = new ArrayList<>();
    /**
     * Backing list of the tag adapter; tagListResult appends to it.
     */
    private List<RestSpeakerTagVo> tagList = new ArrayList<>();
    private BaseQuickAdapter tagAdapter;
    /**
     * The current speaker filter, or null for none. It is compared by doctor id and seeded from
     * the arguments when a speaker was preset.
     */
    private RestSpeakerTagVo selectedTag = null;
    private boolean isPlatformCourse = false;

    public static CourseShelfFragment newInstance(boolean isPlatformCourse) {
        CourseShelfFragment fragment = new CourseShelfFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPlatformCourse", isPlatformCourse);
        fragment.setArguments(bundle);
        return fragment;
    }


    public static CourseShelfFragment newInstance(RestSpeakerTagVo oneDoctor) {
        CourseShelfFragment fragment = new CourseShelfFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPlatformCourse", false);
        bundle.putSerializable("restSpeakerTagVo", oneDoctor);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initialize() {
        Bundle arguments = getArguments();
        // A missing speaker argument leaves selectedTag null, which means no filter.
        isPlatformCourse = arguments.getBoolean("isPlatformCourse", false);
        selectedTag = (RestSpeakerTagVo) arguments.getSerializable("restSpeakerTagVo");
        initHorizontalRv();
        // Only the expert list requests tags or applies a speaker filter.
        if(shouldShowProList()){
            mPresenter.speakerTagList();
        }
        // The first page loads at once without waiting for the tags, so a preset speaker filters
        // it from the start.
        load(true);
    }

    /**
     * True for the expert list, which is the one with speaker tags.
     */
    private boolean shouldShowProList()
    {
        return !isPlatformCourse;

    }

    @Override
    public CourseShelfPresenterImpl initPresenter() {
        return new CourseShelfPresenterImpl(this);
    }

    private void initHorizontalRv() {
        rvTag.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new BaseQuickAdapter<RestSpeakerTagVo, BaseViewHolder>(R.layout.item_course_shelf_tag, tagList) {
            @Override
            protected void convert(BaseViewHolder holder, RestSpeakerTagVo item) {
                holder.setText(R.id.tvTag, item.getDoctorName());

                if (selectedTag != null && item.getDoctorId().equals(selectedTag.getDoctorId())) {
                    holder.setTextColor(R.id.tvTag, Color.parseColor("#ffffff"));
                    holder.setBackgroundRes(R.id.tvTag, R.drawable.item_course_tag_selected);
                } else {
                    holder.setTextColor(R.id.tvTag, Color.parseColor("#88909B"));
                    holder.setBackgroundRes(R.id.tvTag, R.drawable.item_course_tag_unselected);
                }
                holder.itemView.findViewById(R.id.tvTag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the selected tag clears the filter, and tapping any other tag
                        // replaces it. Either way every tag is redrawn and the list reloads from
                        // the first page. Example: with speaker A selected, tapping A sets null
                        // and reloads unfiltered, while tapping B filters by B.
                        if (selectedTag != null && selectedTag.getDoctorId().equals(item.getDoctorId())) {
                            selectedTag = null;
                        } else {
                            selectedTag = item;
                        }
                        tagAdapter.notifyDataSetChanged();
                        load(true);
                    }
                });
            }
        };
        rvTag.setAdapter(tagAdapter);
    }

    // 选择专家 返回
    @Override
    public void tagListResult(List<RestSpeakerTagVo> result) {
        // A null or empty reply hides the tag strip; otherwise the results are appended to
        // tagList.
        if (result != null && result.size() > 0) {
            rvTag.setVisibility(View.VISIBLE);
            tagList.addAll(result);
            tagAdapter.notifyDataSetChanged();
        } else {
            rvTag.setVisibility(View.GONE);
        }
    }

    private void refreshUploadButton() {
        // Example: with no ticks the button is grey and reads 上架选中课程; with three ticks it turns
        // blue and reads 上架选中课程(3).
        if (selectedId.size() == 0) {
            tvSetShelf.setBackgroundColor(Color.parseColor("#C4CAD3"));
            tvSetShelf.setText("上架选中课程");
        } else {
            tvSetShelf.setBackgroundColor(Color.parseColor("#4DA0F3"));
            tvSetShelf.setText("上架选中课程(" + selectedId.size() + ")");
        }
    }

    // 课程上架结果
    @Override
    public void shelfDataResult(Boolean data) {
        // On success, the ticks are cleared, the button is reset and the list is fetched again
        // from page one. On failure, the ticks stay so the user can try again.
        if (data) {
            ToastUtil.showMessage("课程上架成功");
            this.selectedId.clear();
            refreshUploadButton();
            load(true);
        } else {
            ToastUtil.showMessage("课程上架失败");
        }
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefreshLayout;
    }

    @Override
    public BaseQuickAdapter initAdapter() {

        adapter = new BaseQuickAdapter<CourseVosBean, BaseViewHolder>(R.layout.item_course_shelf, list) {
            @Override
            protected void convert(BaseViewHolder holder, final CourseVosBean item) {
                // Courses in STATE_ON_SALE show a fixed icon and cannot be ticked; all other
                // courses show ticked or unticked according to selectedId.
                if (item.getCourseDoctorState() == CourseVosBean.STATE_ON_SALE) {
                    holder.setImageResource(R.id.ivSelectStatus, R.mipmap.icon_course_shelf_unchangeable);
                } else {
                    holder.setImageResource(R.id.ivSelectStatus, selectedId.contains(item.getId()) ? R.mipmap.icon_course_shelf_selected : R.mipmap.icon_course_shelf_unselected);
                }
                holder.setText(R.id.tvTitle, item.getCourseName());
                // Example: speakers A with position B gives A | B, and an empty position gives
                // just A.
                String positionName = TextUtils.isEmpty(item.getDoctorPositionName()) ? "" : " | " + item.getDoctorPositionName();
                String nameAndPosition = item.getCourseSpeakerNames() + positionName;

                holder.setText(R.id.tvClassNum, item.getCourseChapterNum() + "讲");
                holder.setText(R.id.tvNamePosition, nameAndPosition);
                holder.setText(R.id.tvHospital, item.getDoctorHospital());
                // The price is shown through floatValue, so a price of 12.50 appears as 12.5元.
                holder.setText(R.id.tvPrice, item.getCoursePrice().floatValue()+"元");
                ImageView imageView = holder.itemView.findViewById(R.id.ivImg);
                Glide.with(mContext).load(
                        item.getCourseCover())
                        .error(R.mipmap.icon_home_adapter_default)
                        .into(imageView);

                // A tap on the icon toggles the id in selectedId, updates the button count and
                // redraws only this row with the payload, so convertPayloads swaps the icon
                // without binding the whole item again.
                holder.itemView.findViewById(R.id.ivSelectStatus).setOnClickListener(v -> {
                    if (item.getCourseDoctorState() == CourseVosBean.STATE_ON_SALE)
                    {
                        return;
                    }
                    if (selectedId.contains(item.getId()))
                    {
                        selectedId.remove(item.getId());
                    } else {
                        selectedId.add(item.getId());
                    }
                    refreshUploadButton();
                    adapter.notifyItemChanged(holder.getLayoutPosition(),DOCTOR_SELECT_PAYLOAD);

                });
                // Tapping anywhere else on the row opens the course detail page for this course
                // id.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        H5Util.showCourseDetail(getActContext(),item.getId());
                    }
                });
            }

            // Handles partial updates: for DOCTOR_SELECT_PAYLOAD only the tick icon is redrawn
            // from selectedId, and other integer payloads change nothing.
            @Override
            protected void convertPayloads(BaseViewHolder helper, CourseVosBean item, List<Object> payloads)
            {
                for(int integer : (List<Integer>) (List)payloads)
                {
                    if(integer==DOCTOR_SELECT_PAYLOAD)
                    {
                        helper.setImageResource(R.id.ivSelectStatus, selectedId.contains(item.getId()) ? R.mipmap.icon_course_shelf_selected : R.mipmap.icon_course_shelf_unselected);
                    }
                }
            }
        };
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        rvOrder.setAdapter(adapter);
        return rvOrder;
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_course_shelf;
    }

    @Override
    public void doPagerNetWork() {
        // Each page asks for 10 courses, at the page number held by the pager base.
        PagingParam<ChoicenessCourseRequest> pagingParam = new PagingParam<>();
        pagingParam.setPageSize(10);
        pagingParam.setPageNum(page);
        ChoicenessCourseRequest request = new ChoicenessCourseRequest();
        request.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        // Course type 1 asks for the platform list and 2 for the expert list.
        request.setCourseType(isPlatformCourse ? 1 : 2);
        if(shouldShowProList())
        {
            // The speaker filter is sent only on the expert list and only when a tag is selected,
            // as both a speaker id and a name match.
            if (this.selectedTag != null)
            {
                request.setCourseSpeakerId(this.selectedTag.getDoctorId());
                request.setSpearkerNameLike(this.selectedTag.getDoctorName());
            }
        }
        pagingParam.setValue(request);
        mPresenter.selectChoicenessCoursePage(pagingParam);
    }

    @OnClick(R.id.tvSetShelf)
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvSetShelf:
                // Nothing is sent while no course is ticked. The request carries the live
                // selectedId list and the session user id.
                if (this.selectedId.size() > 0) {
                    ShelvesCourseRequest shelvesCourseRequest = new ShelvesCourseRequest();
                    shelvesCourseRequest.setCourseIdList(selectedId);
                    shelvesCourseRequest.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
                    mPresenter.shelvesCourseList(shelvesCourseRequest);
                }
                break;
        }
    }

}
