/*
 * Pairs each presenter request with a view callback; in CourseDetailPresenterImpl,
 * chapterPageDetail answers through fetchDetail, changeChapter through fetchChapterDetail,
 * getCourssDetail through courseShareResult, and shelvesCourseList through shelfDataResult.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.impl;

import com.elrivia.help.activity.work.famous.chosen.course.shelf.impl.ShelvesCourseRequest;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

public class ChapterContract {
    public interface View extends IBaseView {
        void fetchDetail(ChapterDetailBean detailBean);

        void fetchChapterDetail(ChangeChapterBean changeChapterBean);

        void courseShareResult(CourseShareBean bean);

        /**
         * Receives the raw Boolean the shelves call returns, which may be null.
         */
        void shelfDataResult(Boolean aBoolean);
    }

    public interface Presenter extends IBasePresenter<View> {
        void chapterPageDetail(ChapterDetailRequest request);

        void changeChapter(ChapterDetailRequest changeRequest);

        void getCourssDetail(String id);

        void shelvesCourseList(ShelvesCourseRequest request);
    }
}
