/*
 * Defines the pending-task screen contract: a view with base and paging callbacks, and a presenter
 * that loads pending or processed task pages by number and opens one task's detail by id.
 */
package com.elrivia.help.fragment.work.course.task.presenter;

import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;
import com.elrivia.help.mvp.IPagerView;

public class PendingContract {
    public interface View extends IBaseView, IPagerView {

    }

    public interface Presenter extends IBasePresenter<View> {

        void getPendingList(int pageNum);

        void getProcessedTaskListVo(int pageNum);
        /**
         * 根据类型跳转
         * @param id  id
         * @param isProcessed 是否已处理
         */
        void getPendingTaskListDetail(String id, boolean isProcessed);
    }
}
