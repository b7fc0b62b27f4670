/*
 * Loads unread message counts for the signed-in user and hands them to MessageMainActivity. It
 * uses a plain Retrofit Callback, so it checks the response body's code itself. A loading dialog
 * is shown on the supplied context before the call and hidden in both callbacks. Only code "0"
 * with a non-null value list reaches activity.setData. Any other reply shows the server message,
 * or a network error text when there is no message.
 */
package com.veltaren.message.presenter;

import android.content.Context;

import com.elrivia.help.bean.message.UnreadCountBean;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.widget.loading.LoadingDialogManager;
import com.veltaren.message.MessageMainActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageMainPresenter {

    /**
     * Used only to host the loading dialog; the activity field is what receives the data.
     */
    private Context context;
    private MessageMainActivity activity;

    public MessageMainPresenter(MessageMainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * 获取未读消息数量
     */
    public void unreadCount(Server server, RetrofitManager retrofitManager) {
        LoadingDialogManager.showLoadingDialog(context);
        retrofitManager.call(server.getService()
                        .unreadCount(DoctorManager.getInstance().getSession().getUserId()),
                new Callback<BaseBean<List<UnreadCountBean>>>() {
                    @Override
                    public void onResponse(Call<BaseBean<List<UnreadCountBean>>> call, Response<BaseBean<List<UnreadCountBean>>> response) {
                        LoadingDialogManager.hideLoadingDialog(context);
                        // An empty body, as Retrofit gives for a non-2xx status, returns silently
                        // with no toast.
                        if (response.body() == null) {
                            return;
                        }
                        List<UnreadCountBean> unreadCountBeans = response.body().getValue();
                        String msg = response.body().getMessage();
                        // Code "0" marks success. A success code with a null list still falls to
                        // the toast branch.
                        if (response.body().getCode().equals("0") && unreadCountBeans != null) {
                            activity.setData(unreadCountBeans);
                        } else {
                            ToastUtil.showMessage(msg == null ? "网络错误" : msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<List<UnreadCountBean>>> call, Throwable t) {
                        LoadingDialogManager.hideLoadingDialog(context);
                        // A cancelled call shows no toast. Other failures are turned into text by
                        // Error.parseError.
                        if (!call.isCanceled()) {
                            ToastUtil.showMessage(com.elrivia.help.single.Error.parseError(t));
                        }
                    }
                });
    }


}
