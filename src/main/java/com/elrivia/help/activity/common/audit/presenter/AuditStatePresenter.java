/*
 * Drives the rejected-audit screen. initialize copies the phone and reason extras into a new
 * ActivityBean on the activity and shows them. getRegisterInfoForPhone fetches the saved
 * registration data for that phone. On success it hands the data to Register3Activity and closes
 * this screen; on failure the screen stays open with a toast.
 */
package com.elrivia.help.activity.common.audit.presenter;

import com.elrivia.help.activity.common.audit.AuditStateActivity;
import com.elrivia.help.activity.common.audit.param.ActivityBean;
import com.elrivia.help.bean.userinfo.RegisterInfoBean;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.gallenix.common.register.Register3Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuditStatePresenter {

    private AuditStateActivity activity;

    public AuditStatePresenter(AuditStateActivity activity) {
        this.activity = activity;
    }

    public void initialize() {
        // The bean must be set first, because the following lines read it back through getBean.
        activity.setBean(new ActivityBean());
        activity.setTvTitleView("审核未通过");
        activity.getBean().setPhone(activity.getIntent().getStringExtra("phone"));
        activity.getBean().setReason(activity.getIntent().getStringExtra("reason"));
        activity.setTvReasonView(activity.getBean().getReason());
    }

    public void getRegisterInfoForPhone(Server server, RetrofitManager retrofitManager, String phone) {
        activity.showLoading();
        retrofitManager.call(server.getService().getRegisterInfoForPhone(phone), new Callback<BaseBean<RegisterInfoBean>>() {
            @Override
            public void onResponse(Call<BaseBean<RegisterInfoBean>> call, Response<BaseBean<RegisterInfoBean>> response) {
                activity.hideLoading();
                // An empty body only hides the loading indicator; the user stays on this screen
                // with no message.
                if (response.body() == null) {
                    return;
                }
                RegisterInfoBean value = response.body().getValue();
                // The value is passed on as returned, even if null, together with the fixed
                // arguments 1 and null. This screen then finishes, so going back does not return
                // to it.
                Register3Activity.actionStart(activity, 1, null, value);
                activity.finish();
            }

            @Override
            public void onFailure(Call<BaseBean<RegisterInfoBean>> call, Throwable t) {
                activity.hideLoading();
                // A cancelled call ends silently; other failures show the parsed error and leave
                // the screen open.
                if (!call.isCanceled()) {
                    activity.showToast(activity.parseError(t));
                }
            }
        });
    }
}
