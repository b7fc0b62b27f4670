/*
 * Shows a titled, counted list of courses with a "more" link. After inflation, the list and
 * adapter are built over the view's own mData list. setmData refills that same list in place, and
 * shelfSuccessAction marks one course as on sale after a successful shelving; both then refresh
 * the adapter. One OnCourseViewClickListener receives the more click from this view and the row
 * and shelf clicks through the adapter.
 */
package com.elrivia.help.activity.work.famous.chosen.course.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.activity.work.famous.chosen.course.impl.CourseVosBean;
import com.elrivia.help.util.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CourseView extends ConstraintLayout {

    /**
     * Owned by the view and shared by reference with the adapter, so it is changed in place rather
     * than reassigned; otherwise the adapter would keep showing the old list.
     */
    private List<CourseVosBean> mData = new ArrayList<>();
    private ChosenCourseAdapter adapter;
    private TextView tvNum,tv_title,tvCheckAll;
    private RecyclerView rvUniversity;
    public List<CourseVosBean> getmData() {
        return mData;
    }

    /**
     * Copies the given items, so the caller's list is not kept. Needs onFinishInflate to have run
     * first, because the adapter is created there.
     */
    public void setmData(List<CourseVosBean> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        adapter.notifyDataSetChanged();
    }

    private OnCourseViewClickListener onCourseViewClick;
    public CourseView(Context context) {
        super(context, null);
    }

    public CourseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public CourseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
    }
    /**
     * Finds the first course whose id equals the given item's id, sets it on sale and refreshes
     * the list. With no match, nothing changes and no refresh happens.
     */
    public void  shelfSuccessAction(CourseVosBean item){
        boolean needCallNotify=false;
        Iterator<CourseVosBean> iterator=mData.iterator();
        while (iterator.hasNext()){
            CourseVosBean bean=iterator.next();
            if(bean.getId().equals(item.getId())){
                bean.setCourseDoctorState(CourseVosBean.STATE_ON_SALE);
                needCallNotify=true;
                break;
            }

        }
        if(needCallNotify){
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated here rather than in a constructor, so the child views and the adapter exist
        // only once this view has been inflated from a layout; the setters below rely on that.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.view_work_chosen_course, this);
        tvNum = content.findViewById(R.id.tv_num);
        tv_title = content.findViewById(R.id.tv_title);
        tvCheckAll = content.findViewById(R.id.tvCheckAll);
        rvUniversity = content.findViewById(R.id.rv_university);

        rvUniversity.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChosenCourseAdapter(mData);
        rvUniversity.setAdapter(adapter);
        rvUniversity.addItemDecoration(new RecycleViewDivider(this.getContext(),
                RecyclerView.HORIZONTAL, R.drawable.custom_divider));
        content.findViewById(R.id.ll_more).setOnClickListener(v -> {
            if (onCourseViewClick != null) {
               onCourseViewClick.OnMoreClick();
            }
        });


    }
    public void setEmptyView(int layoutId) {
        RvHelper.setEmptyView(adapter, layoutId, (ViewGroup) rvUniversity.getParent());
    }
    public void setTvNum(String num){
        // An empty count is shown exactly as given, even when null; otherwise "5" becomes "共5篇".
        if (TextUtils.isEmpty(num)) {
            tvNum.setText(num);
        } else {
            tvNum.setText("共" + num + "篇");
        }
    }
    public void setViewTitle(String title){
        if (TextUtils.isEmpty(title)) {
            tv_title.setText("");
        } else {
            tv_title.setText(title);
        }
    }

    public void setMoreTextView(String content) {
        if (TextUtils.isEmpty(content)) {
            tvCheckAll.setText("");
        } else {
            tvCheckAll.setText(content);
        }
    }

    public OnCourseViewClickListener getOnCourseViewClick() {
        return onCourseViewClick;
    }

    public void setOnCourseViewClick(OnCourseViewClickListener onCourseViewClick) {
        this.onCourseViewClick = onCourseViewClick;
        // Also handed to the adapter, so this setter too needs the adapter to exist.
        this.adapter.setItemClickListener(onCourseViewClick);
    }
    public interface OnCourseViewClickListener {

        void OnSetShelfClick(CourseVosBean item);

        void OnChoseCourseItemClick(CourseVosBean item);

        /**
         * 更多点击
         */
        void OnMoreClick();
    }

}
