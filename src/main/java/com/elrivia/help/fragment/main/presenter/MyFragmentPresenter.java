/*
 * Loads the current doctor's record from the server and passes it to the owning fragment. The
 * record is looked up by the phone number held in the current session. selectByPhone builds the
 * request and runs it through the given RetrofitManager. The callback then hides the loading
 * dialog and either calls fragment.setData or shows a toast. Control goes from fragment to
 * presenter to server and back to the same fragment.
 */
package com.elrivia.help.fragment.main.presenter;

import com.elrivia.help.db.Session;
import com.elrivia.help.fragment.main.MyFragment;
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

public class MyFragmentPresenter {

    private MyFragment fragment;

    public MyFragmentPresenter(MyFragment fragment) {
        this.fragment = fragment;
    }

    public void selectByPhone(final Server server, RetrofitManager manager) {
        Call<BaseBean<Session>> call = server.getService().selectByPhone(DoctorManager.getInstance().getSession().getUserPhone());
        manager.call(call, new Callback<BaseBean<Session>>() {
            @Override
            public void onResponse(Call<BaseBean<Session>> call, Response<BaseBean<Session>> response) {
                // The dialog is hidden first on the success path and on the failure path, so a
                // dialog shown before the call is dismissed whatever the outcome.
                LoadingDialogManager.hideLoadingDialog(fragment.getActivity());
                // A missing body cannot be unpacked into code, value or message, so it gets the
                // generic data-error toast and stops here.
                if(response.body() == null) {
                    ToastUtil.showMessage(HttpParamUtil.SERVER_RESPONSE_DATA_ERROR);
                    return;
                }
                Session session = response.body().getValue();
                // The fragment is updated only when the code is "0" and a record came back; a "0"
                // code with a null value is treated as an error.
                if(response.body().getCode().equals("0") && session != null) {
                    fragment.setData(session);
                } else {
                    String message = response.body().getMessage();
                    // A fixed fallback text keeps the toast from showing null when the server
                    // sends no message.
                    if(message == null) message = "服务器返回错误";
                    ToastUtil.showMessage(message);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Session>> call, Throwable t) {
                LoadingDialogManager.hideLoadingDialog(fragment.getActivity());
                // A cancelled call is not shown to the user; other failures are turned into text
                // by Error.parseError.
                if(!call.isCanceled()) {
                    ToastUtil.showMessage(com.elrivia.help.single.Error.parseError(t));
                }
            }
        });
    }

}
