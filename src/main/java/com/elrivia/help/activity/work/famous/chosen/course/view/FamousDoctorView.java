/*
 * Shows a horizontally scrolling strip of recommended doctors with a title and a count. The
 * adapter is built in onFinishInflate over the view's own mData list, which setmData refills in
 * place before refreshing. Each row shows the avatar, name, department and position, and hospital.
 * Row taps are filtered by PreventClicksUtil and then passed to the OnDoctorViewClickListener,
 * which is read at click time and may be null.
 */
package com.elrivia.help.activity.work.famous.chosen.course.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.work.famous.chosen.course.impl.RecommendDoctorCourseVosBean;
import com.elrivia.help.util.PreventClicksUtil;
import com.gallenix.common.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class FamousDoctorView extends ConstraintLayout {
    private TextView tvNum, tv_title;
    private RecyclerView rvUniversity;
    /**
     * The adapter is built on this same list instance, and reassigning it would detach the
     * adapter; that is why setmData clears and refills it.
     */
    private List<RecommendDoctorCourseVosBean> mData = new ArrayList<>();
    private BaseQuickAdapter<RecommendDoctorCourseVosBean, BaseViewHolder> adapter;
    private OnDoctorViewClickListener onDoctorViewClickListener;
    public FamousDoctorView(Context context) {
        super(context, null);
    }

    public FamousDoctorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public FamousDoctorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
    }

    public List<RecommendDoctorCourseVosBean> getmData() {
        return mData;
    }

    /**
     * Copies the given items into the shared list, and requires onFinishInflate to have created
     * the adapter first.
     */
    public void setmData(List<RecommendDoctorCourseVosBean> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = LayoutInflater.from(getContext()).inflate(R.layout.view_doctor_chosen_course, this);
        tvNum = content.findViewById(R.id.tv_num);
        tv_title = content.findViewById(R.id.tv_title);
        rvUniversity = content.findViewById(R.id.rv_university);
        rvUniversity.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new BaseQuickAdapter<RecommendDoctorCourseVosBean, BaseViewHolder>(R.layout.item_chosen_course_doctor, mData) {

            @Override
            protected void convert(BaseViewHolder helper, RecommendDoctorCourseVosBean item) {
                ImageView imageView = helper.itemView.findViewById(R.id.ivRes);
                // GlideUtils receives the ic_doctor_head resource as the default image along with
                // the portrait address.
                GlideUtils.loadPicture(helper.itemView.getContext(),
                        R.mipmap.ic_doctor_head,
                        item.getDoctorHeadPortrait(),
                        imageView);
                helper.setText(R.id.tvDoctorName,item.getDoctorName());
                StringBuffer sbPositionInfo=new StringBuffer();
                // Always joins department and position with " | ", even when one of them is empty,
                // unlike the course adapter, which drops an empty position.
                sbPositionInfo.append(item.getDoctorDeptName());
                sbPositionInfo.append(" | ");
                sbPositionInfo.append(item.getDoctorPositionName());
                helper.setText(R.id.tvDoctorPosition,sbPositionInfo.toString());
               helper.setText(R.id.tvDoctorHospital,item.getDoctorHospitalName());
               helper.itemView.setOnClickListener(new OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // Returns early when PreventClicksUtil.check returns true for this view's
                       // id, so such taps never reach the listener.
                       if (PreventClicksUtil.check(v.getId())) {
                           return;
                       }
                       if(onDoctorViewClickListener !=null){
                           onDoctorViewClickListener.OnDoctorItemClick(item);
                       }
                   }
               });

            }
        };

        // This horizontal layout manager replaces the vertical one set above, so the doctors
        // scroll sideways.
        rvUniversity.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvUniversity.setAdapter(adapter);
    }

    public void setTvNum(String num) {
        // An empty count is shown as given; otherwise "3" becomes "共3篇".
        if (TextUtils.isEmpty(num)) {
            tvNum.setText(num);
        } else {
            tvNum.setText("共" + num + "篇");
        }
    }

    public void setViewTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tv_title.setText("");
        } else {
            tv_title.setText(title);
        }
    }

    public OnDoctorViewClickListener getOnDoctorViewClickListener() {
        return onDoctorViewClickListener;
    }

    public void setOnDoctorViewClickListener(OnDoctorViewClickListener onDoctorViewClickListener) {
        // Only stored here; the row click handler reads it when a row is tapped, so setting it
        // after data has loaded still works.
        this.onDoctorViewClickListener = onDoctorViewClickListener;
    }

    public interface OnDoctorViewClickListener{
      void OnDoctorItemClick(RecommendDoctorCourseVosBean item);
    }
}
