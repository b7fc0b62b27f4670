/*
 * Fetches the app's version environment from the production API and applies it to the H5 settings.
 * The two static fields are a cache shared by every instance: once a response with a body has
 * arrived, both fetch methods return at once, and the listener variant replays the cached
 * response. A failed or bodiless response leaves the flag false, so the next call asks the server
 * again. successAction stores the value, saves its environment through AppModuleUtil, marks
 * success and then switches the H5 parameters.
 */
package com.elrivia.help.http;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.elrivia.help.Constants;
import com.elrivia.help.H5parameter;
import com.elrivia.help.bean.version.VersionEnvironmentRequest;
import com.elrivia.help.bean.version.VersionEnvironmentResponse;
import com.elrivia.help.single.Header;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.gallenix.common.util.AppModuleUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnvironmentHelper {
    public static final String FETCH_ENVIRONMENT_FAILED = "获取环境信息失败";
    /**
     * Starts as an empty response and is only ever replaced by a non-null value, so a success
     * callback never receives null.
     */
    private static VersionEnvironmentResponse versionEnvironmentResponse = new VersionEnvironmentResponse();
    /**
     * Set only in successAction; no path sets it back to false.
     */
    private static boolean isEnvironmentCheckSuccessful = false;
    private RetrofitManager retrofitManager = new RetrofitManager();

    public void getAppVersionEnvironment(final Context context, final OnEnvironmentListener onEnvironmentListener) {
        // A cached success is answered synchronously, before any request is built.
        if (isEnvironmentCheckSuccessful) {
            if (onEnvironmentListener != null) {
                onEnvironmentListener.onEnvironmentSuccess(versionEnvironmentResponse);
            }
            return;
        }
        // The request carries the channel from Header, the running app's version code and package
        // name, and a fixed version type of 1.
        VersionEnvironmentRequest versionCheckRequest = new VersionEnvironmentRequest();
        versionCheckRequest.setVersionChannel(Header.getAppChannel(context));
        versionCheckRequest.setVersionNo(AppUtils.getAppVersionCode());
        versionCheckRequest.setVersionPackage(AppUtils.getAppPackageName());
        versionCheckRequest.setVersionType(1);
        Call<BaseBean<VersionEnvironmentResponse>> call = Server.getInstance().getProductionApiService().getAppVersionEnvironment(versionCheckRequest);
        retrofitManager.call(call, new Callback<BaseBean<VersionEnvironmentResponse>>() {
            @Override
            public void onResponse(Call<BaseBean<VersionEnvironmentResponse>> call, Response<BaseBean<VersionEnvironmentResponse>> response) {
                // A response without a body caches nothing and is reported to the listener as an
                // error.
                if (response.body() != null) {
                    // Any non-null body counts as success, whatever its code; successAction runs
                    // first so the listener gets the freshly cached value.
                    successAction(context, response);
                    if (onEnvironmentListener != null) {
                        onEnvironmentListener.onEnvironmentSuccess(versionEnvironmentResponse);
                    }
                } else if (onEnvironmentListener != null) {
                    onEnvironmentListener.onEnvironmentError();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<VersionEnvironmentResponse>> call, Throwable t) {
                // A cancelled call reports nothing to the listener.
                if (!call.isCanceled()) {
                    if (onEnvironmentListener != null) {
                        onEnvironmentListener.onEnvironmentError();
                    }
                }
            }
        });
    }

    /**
     * Sends the same request as getAppVersionEnvironment without a listener: success still updates
     * the cache and H5 settings, and failures are dropped.
     */
    public void getAppVersionEnvironmentAsync(final Context context) {
        if (isEnvironmentCheckSuccessful) {
            return;
        }
        VersionEnvironmentRequest versionCheckRequest = new VersionEnvironmentRequest();
        versionCheckRequest.setVersionChannel(Header.getAppChannel(context));
        versionCheckRequest.setVersionNo(AppUtils.getAppVersionCode());
        versionCheckRequest.setVersionPackage(AppUtils.getAppPackageName());
        versionCheckRequest.setVersionType(1);
        Call<BaseBean<VersionEnvironmentResponse>> call = Server.getInstance().getProductionApiService().getAppVersionEnvironment(versionCheckRequest);
        retrofitManager.call(call, new Callback<BaseBean<VersionEnvironmentResponse>>() {
            @Override
            public void onResponse(Call<BaseBean<VersionEnvironmentResponse>> call, Response<BaseBean<VersionEnvironmentResponse>> response) {
                if (response.body() != null) {
                    successAction(context, response);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<VersionEnvironmentResponse>> call, Throwable t) {
                call.isCanceled();
            }
        });
    }

    /**
     * 成功后的处理
     */
    private void successAction(Context context, Response<BaseBean<VersionEnvironmentResponse>> response) {
        // A null value is replaced with an empty response so that later reads of its environment
        // have an object to call.
        versionEnvironmentResponse = response.body().getValue();
        if (versionEnvironmentResponse == null) {
            versionEnvironmentResponse = new VersionEnvironmentResponse();
        }
        AppModuleUtil.saveEnvironment(context, versionEnvironmentResponse.getVersionEnvironment());
        isEnvironmentCheckSuccessful = true;
        Log.e("environment", "versionEnvironmentResponse = " + versionEnvironmentResponse.getVersionEnvironment());
        // Runs after the save because changeEnvironment reads the environment back from
        // AppModuleUtil.
        changeEnvironment(context);
    }

    /**
     * 改变环境
     */
    public static void changeEnvironment(Context context) {
        // Only a stored value of 1 selects production; any other value selects the non-production
        // H5 parameters.
        int environment = AppModuleUtil.getEnvironment(context);
        boolean isProduct = environment == 1;
        Constants.H5.changeEnvironment(isProduct);
        // After switching, Constants.H5 is reassigned to what H5parameter.getInstance returns.
        Constants.H5 = H5parameter.getInstance();
    }

    public interface OnEnvironmentListener {
        void onEnvironmentError();

        void onEnvironmentSuccess(VersionEnvironmentResponse versionEnvironmentResponse);

        void onEnvironmentNoNeed();
    }
}
