/*
 * Shows a vertical list of live courses and opens a tapped course's live web cast through H5Util.
 * onFinishInflate inflates view_live_work_course into this layout and builds the adapter over
 * mData. setData then replaces mData's contents in place and refreshes the adapter. A "more" row
 * opens LiveMeetingActivity.
 */
package com.elrivia.help.activity.work.university;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.live.LiveMeetingActivity;
import com.elrivia.help.adapter.live.LiveStreamingAdapter;
import com.elrivia.help.bean.doctor.WorkStudioBean;
import com.elrivia.help.util.h5.H5Util;

import java.util.ArrayList;
import java.util.List;

public class LiveUnitView extends ConstraintLayout {

    /**
     * Set in the three-argument constructor, which the other two reach through this(...), so it is
     * filled whichever constructor is used.
     */
    private Context context;

    public LiveUnitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public LiveUnitView(@NonNull Context context) {
        this(context, null);
    }

    public LiveUnitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private LiveStreamingAdapter adapter;

    /**
     * Owned by this view and handed to the adapter once, so setData copies into it rather than
     * swapping the list.
     */
    private List<WorkStudioBean.PlatformLiveCurriculumVosBean> mData = new ArrayList<>();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_live_work_course, this);
        RecyclerView rvUniversity = view.findViewById(R.id.rv_university);
        rvUniversity.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LiveStreamingAdapter(mData);
        // The tapped item is looked up by position in mData, and its channel id is passed with the
        // stored context.
        adapter.setClickListener((view1, position, bean) -> {
            H5Util.openLiveWebCast(context, mData.get(position).getChannelId());
        });
        rvUniversity.setAdapter(adapter);
        view.findViewById(R.id.ll_more).setOnClickListener(v->LiveMeetingActivity.actionStart(context));
    }

    public void setData(List<WorkStudioBean.PlatformLiveCurriculumVosBean> data) {
        mData.clear();
        mData.addAll(data);
        // Requires onFinishInflate to have run first, since adapter is null until then.
        adapter.notifyDataSetChanged();
    }
}
