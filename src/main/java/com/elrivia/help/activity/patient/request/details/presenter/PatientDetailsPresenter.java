/*
 * Loads one patient request by list position, formats its fields for PatientDetailsActivity, and
 * sends the accept call. initView fetches the session user's request list, picks the record and
 * pushes each field into the activity with a placeholder for empty values. It then keeps the
 * record in patientApply and on the activity. patientFriendPass depends on that record and on the
 * activity's ActivityParam, so it only works after initView ran with a valid position.
 */
package com.elrivia.help.activity.patient.request.details.presenter;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.request.details.PatientDetailsActivity;
import com.elrivia.help.activity.patient.request.details.paramter.ActivityParam;
import com.elrivia.help.db.PatientApply;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.callback.MntCallback;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.toast.ToastUtil;

import java.util.List;

import retrofit2.Call;

/**
 * @Description 患者请求详情页
 */
public class PatientDetailsPresenter {


    private PatientDetailsActivity activity;

    // 患者列表项
    private PatientApply patientApply;

    public PatientDetailsPresenter(PatientDetailsActivity activity) {
        this.activity = activity;
    }


    /**
     * 初始化数据加载
     */
    public void initView(int position) {

        // Set before the position check, so getParam is non-null even when the activity was opened
        // with -1.
        activity.setParam(new ActivityParam());

        DoctorManager dm = DoctorManager.getInstance();
        // The list is read before the check; position must fall inside it, or get throws.
        List<PatientApply> patientList = dm.getPatientApplyList(dm.getSession().getUserId());

        if (position == -1) return;
        patientApply = patientList.get(position);

        // Placeholder used for any field that is null or empty.
        String slLine = activity.getResources().getString(R.string.str_small_line_segments);

        activity.getParam().setCustHxCode(patientApply.getCustHxCode());
        activity.getParam().setCustId(patientApply.getCustId());
        // 标题
        activity.setTvTitleView("");
        //设置图片
        activity.setIvHeadView(patientApply.getCustHeadSculpture());
        //设置姓名
        String customName = (patientApply.getCustName() != null && patientApply.getCustName().length() > 0) ? patientApply.getCustName() : slLine;
        activity.setTvNameView(customName);
        //设置手机号
        String customPhone = (patientApply.getCustPhone() != null && patientApply.getCustPhone().length() > 0) ? "手机号：" + patientApply.getCustPhone() : "手机号：" + slLine;
        // The "手机号：" prefix is kept in both cases, so a missing phone shows the prefix followed by
        // the placeholder.
        activity.setTvPhoneView(customPhone);
        //设置出生日期
        String customBirthday = (patientApply.getCustBirthday() != null && patientApply.getCustBirthday().length() > 0) ? patientApply.getCustBirthday() : slLine;
        activity.setTvBirthdayValueView(customBirthday);
        //设置民族
        String customNation = (patientApply.getCustNation() != null && patientApply.getCustNation().length() > 0) ? patientApply.getCustNation() : slLine;
        activity.setTvNationValueView(customNation);
        //设置身高
        String customHeight = (patientApply.getCustHeight() != null && patientApply.getCustHeight().length() > 0) ? patientApply.getCustHeight() + "cm" : slLine;
        // Only a present height gets the unit: "165" shows as "165cm", while null or "" shows the
        // placeholder with no "cm".
        activity.setTvHeightValueView(customHeight);
        //设置孕期
        String customPregDate = (patientApply.getCustPregDate() != null && patientApply.getCustPregDate().length() > 0) ? patientApply.getCustPregDate() : slLine;
        activity.setTvDateValueView(customPregDate);
        //设置胚胎
        String customEmbryoNum = (patientApply.getCustEmbryoNum() != null && patientApply.getCustEmbryoNum().length() > 0) ? patientApply.getCustEmbryoNum() : slLine;
        activity.setTvEmbryoValue(customEmbryoNum);
        // 设置验证信息
        String myContent = patientApply.getValidContent() != null ? patientApply.getValidContent() : "";
        // The verification text falls back to an empty string, not to the placeholder.
        activity.setTvVerifyMsgView(myContent);
        // 设置 接受按钮状态
        activity.setTvAcceptView(patientApply.getType());
        // 传递数据
        activity.setPatientApply(patientApply);

    }


    public void patientFriendPass() {
        activity.showLoading();
        // Sends the custId stored in the param during initView together with the logged-in
        // doctor's user id.
        Call call = activity.getServer().getService().patientFriendPass(activity.getParam().getCustId(), DoctorManager.getInstance().getSession().getUserId());
        activity.getRetrofitManager().call(call, new MntCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                activity.hideLoading();

                // Marks the local record as accepted and saves it through DoctorManager, so
                // reopening shows "已添加". The redraw turns the button gray and blocks the row
                // against a second accept.
                patientApply.setType(1);
                DoctorManager.getInstance().updatePatientApply(patientApply);
                activity.setTvAcceptView(patientApply.getType());
                activity.setPatientApply(patientApply);

            }

            @Override
            public void onFailure(ApiErrorBean apiErrorBean) {
                // On failure the loading view is removed and the server's message is shown; type
                // stays 0, so the doctor can tap accept again.
                activity.hideLoading();
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

}
