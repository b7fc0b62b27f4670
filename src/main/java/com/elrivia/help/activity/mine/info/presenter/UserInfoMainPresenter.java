/*
 * Fetches the signed-in user's profile by the session's phone and passes it to
 * UserInfoMainActivity.setData. It uses a raw Retrofit Callback over BaseBean instead of
 * RetrofitCallback, so it checks the response envelope itself.
 */
package com.elrivia.help.activity.mine.info.presenter;

import android.content.Context;

import com.elrivia.help.activity.mine.info.UserInfoMainActivity;
import com.elrivia.help.db.Session;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.common.util.HttpParamUtil;
import com.gallenix.widget.loading.LoadingDialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoMainPresenter {

    private UserInfoMainActivity activity;
    private Context context;

    public UserInfoMainPresenter(UserInfoMainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void selectByPhone(Server server, RetrofitManager mRetrofitManager) {
        LoadingDialogManager.showLoadingDialog(context);
        mRetrofitManager.call(server.getService().selectByPhone(DoctorManager.getInstance().getSession().getUserPhone()), new Callback<BaseBean<Session>>() {
            @Override
            public void onResponse(Call<BaseBean<Session>> call, Response<BaseBean<Session>> response) {
                LoadingDialogManager.hideLoadingDialog(context);
                // A missing body means the envelope could not be read, so the generic data-error
                // toast is shown and setData is never called.
                if (response.body() == null) {
                    ToastUtil.showMessage(HttpParamUtil.SERVER_RESPONSE_DATA_ERROR);
                    return;
                }
                Session data = response.body().getValue();
                // Only code "0" with a non-null value counts as success. Any other code, or "0"
                // with no value, shows the server's message, or a fixed fallback text when that
                // message is null. For example, code "0" with a null value shows a toast and
                // leaves the screen unchanged.
                if (response.body().getCode().equals("0") && data != null) {
                    activity.setData(data);
                } else {
                    String message = response.body().getMessage();
                    ToastUtil.showMessage(message == null ? "服务器返回错误" : message);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Session>> call, Throwable t) {
                LoadingDialogManager.hideLoadingDialog(context);
                // A cancelled call ends silently; other failures are turned into toast text by
                // Error.parseError.
                if (!call.isCanceled()) {
                    ToastUtil.showMessage(com.elrivia.help.single.Error.parseError(t));
                }
            }
        });
    }
}
