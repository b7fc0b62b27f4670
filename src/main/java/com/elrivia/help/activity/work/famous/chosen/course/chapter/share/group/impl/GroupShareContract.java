/*
 * Declares the view and presenter pair for loading group chats: the presenter can query by a
 * single string or by a request object, and both report back through chatInfoListResult.
 */
package com.elrivia.help.activity.work.famous.chosen.course.chapter.share.group.impl;

import com.elrivia.help.bean.group.GroupInfoBeanNew;
import com.elrivia.help.mvp.IBasePresenter;
import com.elrivia.help.mvp.IBaseView;

import java.util.List;

public class GroupShareContract {
    public interface View extends IBaseView {
        void chatInfoListResult(List<GroupInfoBeanNew> list);
    }

    public interface Presenter extends IBasePresenter<View> {

        void getRestChatInfoList(String userId);

        void getRestChatInfoListPost(GroupShareSearchRequest request);
    }
}
