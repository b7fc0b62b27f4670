/*
 * Fetches the department tree from the Server singleton's service for the given community and
 * hospital ids. It applies the RxSchedulersUtils transformer and subscribes with a
 * RetrofitSubscriber bound to the view. A non-null list is handed to showDeptTree, and an error
 * message is logged and shown as a toast.
 */
package com.elrivia.help.activity.medical.referral.start.select.department.impl;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.elrivia.help.mvp.BasePresenter;
import com.elrivia.help.mvp.net.RetrofitSubscriber;
import com.elrivia.help.mvp.net.RxSchedulersUtils;
import com.elrivia.help.single.Server;

import java.util.List;

/**
 * 选择转诊科室
 *
 */
public class SelectDepartmentPresenterImpl extends BasePresenter<SelectDepartmentContract.View> implements
        SelectDepartmentContract.Presenter {

    public SelectDepartmentPresenterImpl(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * 获取 科室分科树形结构
     *
     * @param communityId
     * @param hosId
     */
    @Override
    public void getMedDeptTree(String communityId, String hosId) {
        Server.getInstance()
                .getService()
                .getMedDeptTree(communityId, hosId)
                .compose(RxSchedulersUtils.rxObservableSchedulerHelper())
                .subscribe(new RetrofitSubscriber<List<DeptTreeBean>>(mView) {
                    @Override
                    protected void onSuccess(List<DeptTreeBean> deptTreeList) {
                        // A null body is dropped without calling the view, so the lists keep
                        // whatever they showed before.
                        if (deptTreeList == null) {
                            return;
                        }

                        mView.showDeptTree(deptTreeList);
                    }

                    @Override
                    protected void onErr(String msg) {
                        Log.e("onErr", msg);
                        mView.showToast(msg);
                    }
                });
    }
}
