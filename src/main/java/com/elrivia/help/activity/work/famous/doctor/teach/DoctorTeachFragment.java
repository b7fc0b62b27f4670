/*
 * Shows one page of a doctor's courses in a refreshable list, either on-shelf or off-shelf as
 * chosen by the isOnShelf argument. These overrides hand the refresh layout, adapter and list view
 * to the pager base class. doPagerNetWork builds a paged request for the signed-in doctor and
 * passes it to the presenter. Each row shows title, speaker and position, hospital, price, buyer
 * count, cover image and a state label, and tapping a row opens the course detail page by course
 * id.
 */
package com.elrivia.help.activity.work.famous.doctor.teach;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.work.famous.doctor.teach.impl.DoctorTeachContract;
import com.elrivia.help.activity.work.famous.doctor.teach.impl.DoctorTeachPresenterImpl;
import com.elrivia.help.activity.work.famous.doctor.teach.impl.DoctorTeachingRequest;
import com.elrivia.help.activity.work.famous.doctor.teach.impl.DoctorTeachingResponse;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.mvp.MvpPagerFragment;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.h5.H5Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * <p>
 * 描    述：每个Fragment对应一个UI人机交互界面及其业务逻辑，本项目为MVP架构
 */
public class DoctorTeachFragment extends MvpPagerFragment<DoctorTeachPresenterImpl, DoctorTeachingResponse> implements DoctorTeachContract.View {
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.sr_order)
    SmartRefreshLayout smartRefreshLayout;

    private boolean isOnShelf = false; // true-已上架;false-已下架

    /**
     * Stores the flag in the fragment arguments so initialize can read it back, which also works
     * after the system recreates the fragment.
     */
    public static DoctorTeachFragment newInstance(boolean isOnShelf) {
        DoctorTeachFragment fragment = new DoctorTeachFragment();
        Bundle args = new Bundle();
        args.putBoolean("isOnShelf", isOnShelf);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_doctor_teach;
    }

    @Override
    public void initialize() {
        // This must be set before doPagerNetWork runs, since the request's course state depends on
        // it; a missing key falls back to off-shelf.
        isOnShelf = getArguments().getBoolean("isOnShelf", false);
        doPagerNetWork();
    }

    @Override
    public DoctorTeachPresenterImpl initPresenter() {
        return new DoctorTeachPresenterImpl(this);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefreshLayout;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        adapter = new BaseQuickAdapter<DoctorTeachingResponse, BaseViewHolder>(R.layout.item_doctor_teach_course, list) {
            @Override
            protected void convert(BaseViewHolder holder, DoctorTeachingResponse response) {
                holder.setText(R.id.tvTitle, response.getCourseName());
                // Joins speaker names and position, adding the separator only when a position
                // exists: names A with position B give "A | B", and names A with an empty position
                // give "A".
                StringBuffer sb = new StringBuffer();
                sb.append(response.getCourseSpeakerNames());
                if (!TextUtils.isEmpty(response.getDoctorPositionName())) {
                    sb.append(" | ");
                    sb.append(response.getDoctorPositionName());
                }
                holder.setText(R.id.tvNamePosition, sb.toString());
                holder.setText(R.id.tvHospital, response.getDoctorHospital());
                // floatValue keeps a decimal part, so a price of 20 shows as "20.0元" and 12.5
                // shows as "12.5元".
                holder.setText(R.id.tvPrice, response.getCoursePrice().floatValue() + "元");
                holder.setText(R.id.tvBoughtNum, "已购买：" + response.getCourseStudyNum() + "人");

                ImageView ivPhoto = holder.itemView.findViewById(R.id.ivImg);
                Glide.with(mContext)
                        .load(response.getCourseCover())
                        .error(R.mipmap.icon_home_adapter_default)
                        .into(ivPhoto);

                // Whether the action label shows follows the page's isOnShelf flag, not the row's
                // own state.
                holder.setGone(R.id.tvAction, isOnShelf);
                // States outside 0 to 2 leave the label's text and background as the recycled view
                // last had them.
                switch (response.getCourseDoctorState()) { // 0-初始;1-上架;2-下架
                    case 0:
                        holder.setText(R.id.tvAction, "上架");
                        holder.setBackgroundRes(R.id.tvAction, R.drawable.bg_ll_radius_blue_4dp);
                        break;
                    case 1:
                        holder.setText(R.id.tvAction, "已上架");
                        holder.setBackgroundRes(R.id.tvAction, R.drawable.bg_ll_radius_gray_4dp);
                        break;
                    case 2:
                        holder.setText(R.id.tvAction, "已下架");
                        holder.setBackgroundRes(R.id.tvAction, R.drawable.bg_ll_radius_gray_4dp);
                        break;
                }

                // The listener is set again on every bind, so it always opens the course of the
                // row now shown.
                holder.itemView.setOnClickListener(v -> {
                    String url = response.getId(); // 课程Id
                    H5Util.showCourseDetail(getActContext(), url);
                });
            }
        };
        return adapter;
    }

    @Override
    public RecyclerView initRv() {
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(adapter);
        return rvOrder;
    }

    @Override
    public void doPagerNetWork() {
        PagingParam<DoctorTeachingRequest> param = new PagingParam<>();
        // Page size is fixed at 10; page is the current page number held by the pager base class.
        param.setPageSize(10);
        param.setPageNum(page);
        DoctorTeachingRequest request = new DoctorTeachingRequest();
        // The doctor id comes from DoctorManager's current session, so a session must exist before
        // this runs.
        request.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        request.setCourseState(isOnShelf ? 1 : 2); // 1-上架，2-下架
        param.setValue(request);
        mPresenter.doctorTeachingPage(param);
    }

    //精选课程
    @Override
    public void hasExcellentClass(Boolean hasExcellentClass) {
    }

}
