/*
 * Defines the my-courses view, which also receives paged load results, and the presenter that
 * fetches one page of the doctor's courses for a live flag.
 */
package com.elrivia.help.activity.work.course.mine;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

public class MineCourseContract {

  public interface View extends IBaseView, IPagerView {

  }

  public interface Presenter extends IBasePresenter<View> {
    void getMineCourses(boolean isLive, int pageNum);
  }
}
