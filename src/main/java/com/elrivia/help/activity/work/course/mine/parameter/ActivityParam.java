/*
 * Plain holder for a paged live-course list: its adapter, a left-side visibility flag, a doctor
 * id, the current page, a last-page flag and the items. There are only getters and setters, with
 * no validation or coupling between fields.
 */
package com.elrivia.help.activity.work.course.mine.parameter;

import com.elrivia.help.adapter.live.LiveStreamingAdapter;
import com.elrivia.help.bean.doctor.WorkStudioBean;

import java.util.ArrayList;
import java.util.List;

public class ActivityParam {
    private LiveStreamingAdapter adapter;
    private boolean isShowLeft = true;
    private String doctorId;
    /**
     * Page count starts at 1 and is changed only through setPage.
     */
    private int page = 1;
    /**
     * Starts false, so a new holder assumes more pages may follow.
     */
    private boolean isLastPage = false;
    /**
     * Starts as an empty list, but setList can replace it with any list, including null.
     */
    private List<WorkStudioBean.PlatformLiveCurriculumVosBean> list = new ArrayList<>();

    public boolean isShowLeft() {
        return isShowLeft;
    }

    public void setShowLeft(boolean showLeft) {
        isShowLeft = showLeft;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public LiveStreamingAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(LiveStreamingAdapter adapter) {
        this.adapter = adapter;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public List<WorkStudioBean.PlatformLiveCurriculumVosBean> getList() {
        return list;
    }

    public void setList(List<WorkStudioBean.PlatformLiveCurriculumVosBean> list) {
        this.list = list;
    }
}
