/*
 * Loads the district tree for the address editor and submits the edited address, linking
 * AddressMainActivity to the server. Both requests show a loading dialog that every success and
 * failure callback hides first, and server errors appear as a toast of the returned message.
 */
package com.elrivia.help.activity.mine.info.presenter;

import android.content.Context;

import com.elrivia.help.activity.mine.info.AddressMainActivity;
import com.elrivia.help.bean.list.district.DistrictBean;
import com.elrivia.help.bean.userinfo.doctor.AddressParam;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.widget.loading.LoadingDialogManager;

import java.util.List;

public class AddressMainPresenter {

    private AddressMainActivity activity;
    private Context context;

    public AddressMainPresenter(AddressMainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void getMasChinaInfoTreeVo(Server server, RetrofitManager mRetrofitManager) {
        LoadingDialogManager.showLoadingDialog(context);

        // Requests the tree with the argument "0". A null or empty result is ignored, so the
        // activity keeps whatever list it already had and no message is shown.
        mRetrofitManager.call(server.getService().getMasChinaInfoTreeVo("0"), new RetrofitCallback<List<DistrictBean>>() {
            @Override
            public void success(List<DistrictBean> districtBeans) {
                LoadingDialogManager.hideLoadingDialog(context);
                if (districtBeans == null || districtBeans.size() == 0) {
                    return;
                }
                activity.setNewDataList(districtBeans);
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }

        });
    }

    public void updateDoctorAddress(Server server, RetrofitManager mRetrofitManager, String phone, String userAddressDesc,
                                    String userAddressDetail, String userAddressIds) {
        // The phone is sent alongside the three address values in one AddressParam. The activity
        // closes only when the server answers true; a false answer leaves the screen open with no
        // message.
        AddressParam param = new AddressParam();
        param.setMobile(phone);
        param.setUserAddressDesc(userAddressDesc);
        param.setUserAddressDetail(userAddressDetail);
        param.setUserAddressIds(userAddressIds);
        LoadingDialogManager.showLoadingDialog(context, "地址信息提交中");

        mRetrofitManager.call(server.getService().updateDoctorAddress(param), new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                LoadingDialogManager.hideLoadingDialog(context);
                if (!aBoolean) {
                    return;
                }
                activity.finish();
            }

            @Override
            public void failure(ApiErrorBean apiErrorBean) {
                LoadingDialogManager.hideLoadingDialog(context);
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }

        });
    }
}
