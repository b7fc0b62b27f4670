/*
 * Gathers static helpers for the app's account flows: phone validation with or without a toast, a
 * confirmation dialog that starts the SMS resend countdown, posting toasts to the UI thread, and
 * reads and writes against the "APP_DOCTOR_LOCAL" preferences through PreferencesLocalUtils.
 * Several writers share keys, so the last call wins; e.g. saveLocalUserPhone and
 * saveLocalUserAccountParam both write USER_ID. The login and logout helpers clear stored data
 * first and only then write or open the login screen, so the order of calls inside them matters.
 */
package com.gallenix.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.elrivia.help.R;
import com.elrivia.help.activity.common.login.LoginWithYzmActivity;
import com.elrivia.help.db.IMUser;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.system.MD5Util;
import com.elrivia.help.util.toast.ToastUtil;
import com.welriren.tjl.easevideo.ui.ChatVideoCallActivity;
import com.gallenix.common.data.UserIdentityAuthentication;
import com.gallenix.util.IntentUtils;
import com.gallenix.util.StringUtils;
import com.gallenix.util.ValidateUtils;

public class AppModuleUtil {

    /**
     * Public and mutable, so any caller can change the value that every other caller reads.
     */
    public static String country = "86";//国家区号


    /**
     * 手机号码的验证
     *
     * @return
     */
    public static boolean validatePhoneNumber(Context context, String tv_phoneNumber) {
        // TextUtils.isEmpty covers both null and "". That case gets the input-prompt toast, a
        // malformed number gets the format-error toast, and only a number passing
        // ValidateUtils.isTelPhoneNumber returns true.
        if (TextUtils.isEmpty(tv_phoneNumber)) {
            ToastUtil.showMessage(context.getResources().getString(R.string.toast_input_phoneNumber));
            return false;
        } else if (!ValidateUtils.isTelPhoneNumber(tv_phoneNumber)) {
            ToastUtil.showMessage(context.getResources().getString(R.string.toast_error_phoneNumber));
            return false;
        } else return true;
    }

    /**
     * Same checks and same result as validatePhoneNumber, but no toast is shown in either failing
     * case.
     */
    public static boolean validatePhoneNumber2(Context context, String tv_phoneNumber) {
        if (TextUtils.isEmpty(tv_phoneNumber))
            return false;
        else if (!ValidateUtils.isTelPhoneNumber(tv_phoneNumber))
            return false;
        else
            return true;
    }


    /**
     * 弹出框
     */
    public static void alterWarning(final Activity mActivity, final String phoneNumber, final TextView tv_yzm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("提示");
        // The number is concatenated as given, so a null argument shows the text "null".
        builder.setMessage("我们将要发送到" + phoneNumber + "验证");
        builder.setIcon(R.mipmap.ic_logo);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button only dismisses, toasts and starts a 60000 ms
                        // countdown ticking every 1000 ms on tv_yzm; no request is sent from this
                        // dialog. CountDownTimerUtils makes the view unclickable and shows the
                        // seconds left, e.g. 59 after about one second. When the countdown
                        // finishes it restores the clickable colour and clickability.
                        dialog.dismiss();
                        //验证码获得
                        ToastUtil.showMessage(mActivity.getResources().getString(R.string.toast_success_send_sms) + phoneNumber);
                        //开始倒计时
                        new CountDownTimerUtils(tv_yzm, 60000, 1000, mActivity.getResources().getColor(R.color.color_yzm_click), mActivity.getResources().getColor(R.color.color_no_click)).start();
                    }
                });

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancelling only shows a toast; tv_yzm is left as it was.
                        ToastUtil.showMessage(mActivity.getResources().getString(R.string.toast_cancle_send_sms));

                    }
                });

        builder.create().show();
    }

    public static void toastOnUI(final Activity activity, final String message) {
        // Toasts must be shown from the UI thread, so posting through runOnUiThread lets worker
        // threads call this.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showMessage(message);
            }
        });
    }

    /**
     * 跳转到登录界面，保存从App中统一读取的基础数据，页面信息从缓存拿出
     *
     * @param activity
     * @param mPhone
     */
    public static void goToLoginActivityWithSaveParams(Activity activity, String mPhone, String decodePw) {
        // Clearing comes first so the account values written on the next line survive; swapping
        // these two calls would erase them.
        PreferencesLocalUtils.clearPreferences(activity);
        // mPhone is stored as the user id, and the password is stored only after md5Decode32.
        saveLocalUserAccountParam(activity, mPhone, decodePw);
        IntentUtils.startActivity(activity, LoginWithYzmActivity.class, true);
    }

    /**
     * 设置已经看过引导了
     *
     * @param activity
     */
    public static void setHaveGuideAlready(Activity activity) {
        // Writes false under IF_FIRST; nothing in this class sets it back.
        PreferencesLocalUtils.setBooleanPreferences(activity, "APP_DOCTOR_LOCAL", "IF_FIRST", false);
    }

    /**
     * 保存手机号注册用户号码
     *
     * @param activity
     * @param mPhone
     */
    public static void saveLocalRegisterPhoneParam(Activity activity, String mPhone) {
        // Register2Presenter calls this after the server accepts an SMS code.
        PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "REGISTER_PHONE", mPhone);
    }

    /**
     * 保存医生省份信息到本地
     *
     * @param activity
     * @param provinceId
     * @param provinceName
     */
    public static void saveLocalProvinceParam(Activity activity, final String provinceId, final String provinceName) {
        PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "PROVINCE_CODE", provinceId);
        PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "PROVINCE_NAME", provinceName);
    }

    /**
     * 保存医生城市信息到本地
     *
     * @param activity
     * @param cityName
     * @param geogId
     */
    public static void saveLocalCityParam(Activity activity, final String geogId, final String cityName) {
        // geogId is written under CITY_CODE and cityName under CITY_NAME, so callers must pass the
        // code before the name.
        PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "CITY_CODE", geogId);
        PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "CITY_NAME", cityName);
    }

    /**
     * 保存医生所在医院信息的科室名字和科室CODE到本地
     *
     * @param activity
     * @param mOfficeName
     */
    public static void saveLocalOfficeParam(Activity activity, final String mOfficeTypeCode, final String mOfficeName) {
        PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "OFFICE_CODE", mOfficeTypeCode);
        PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "OFFICE_NAME", mOfficeName);
    }

    /**
     * 保存注册时二级科室信息到本地
     *
     * @param activity
     * @param partCode
     * @param mChild
     */
    public static void saveLocalDeptParam(Activity activity, String partCode, String mChild) {
        // partCode goes under DEPT_CODE and mChild under DEPT_NAME.
        PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "DEPT_CODE", partCode);
        PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "DEPT_NAME", mChild);
    }

    /**
     * 保存登录用户userId
     *
     * @param activity
     * @param userId
     */
    public static void saveLocalUserPhone(Activity activity, final String userId) {
        // The value is written under USER_ID, the same key that saveLocalUserAccountParam and
        // goToLoginActivityWithSaveParams write.
        PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "USER_ID", userId);
    }

    /**
     * 保存登录返回TOKEN
     *
     * @param token
     */
    public static void saveLocalUserLoginToken(Context context, final String token) {
        // Takes a plain Context rather than an Activity, so it can be called from outside a
        // screen.
        PreferencesLocalUtils.setStringPreferences(context, "APP_DOCTOR_LOCAL", "LOGIN_TOKEN", token);
    }


    /**
     * 保存环境变量
     *
     * @param environment
     */
    public static void saveEnvironment(Context context, final int environment) {
        // Both reads and writes of ENVIRONMENT go through the application context, so any Context
        // may be passed.
        PreferencesLocalUtils.setIntPreferences(context.getApplicationContext(), "APP_DOCTOR_LOCAL", "ENVIRONMENT", environment);
    }

    /**
     * 获取环境变量
     *
     */
    public static int getEnvironment(Context context) {
        // Returns 1 when nothing has been saved yet.
        return PreferencesLocalUtils.getIntPreference(context.getApplicationContext(), "APP_DOCTOR_LOCAL",
                "ENVIRONMENT", 1);
    }


    public static void saveLocalGoodDiseaseParam(Activity mActivity, final String diagnosisCode, final String diagnosisName) {
        // Earlier good-disease entries are cleared before the new code and name pair is written.
        PreferencesLocalUtils.clearLocalGoodDiseaseParam(mActivity);
        PreferencesLocalUtils.setStringPreferences(mActivity, "APP_DOCTOR_LOCAL", "GOOD_DISEASE_CODE", diagnosisCode);
        PreferencesLocalUtils.setStringPreferences(mActivity, "APP_DOCTOR_LOCAL", "GOOD_DISEASE_NAME", diagnosisName);
    }

    /**
     * 当登录或发生使用密码时，缓存当前用户信息
     *
     * @param activity
     * @param decodePw kept only as its MD5 hash, never as clear text
     */
    public static void saveLocalUserAccountParam(Activity activity, String userId, String decodePw) {
        PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "USER_ID", userId);
        PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "DECODEPW", MD5Util.md5Decode32(decodePw));
    }

    /**
     * 退出当前账号
     *
     * @param mActivity
     */
    public static void logOutAfterDo(Activity mActivity) {
        // An open video call, if any, is told about the kick-out before session data is cleared
        // below.
        if (ChatVideoCallActivity.getInstance() != null) {
            ChatVideoCallActivity.getInstance().onKickOut();
        }
        IMUser imUser = DoctorManager.getInstance().getImUser();
        // hxCode is cleared on the IMUser from the DoctorManager singleton, and the object is set
        // back so later readers see no IM code.
        imUser.setHxCode(null);
        DoctorManager.getInstance().setImUser(imUser);
        PreferencesLocalUtils.clearLocaToken(mActivity);
        // Every open activity is finished before login is started, leaving login as the only
        // screen; mActivity is still used as the starting context.
        ActivityUtils.finishAllActivities();
        IntentUtils.startActivity(mActivity,
                LoginWithYzmActivity.class,
                false);
    }

    /**
     * @param activity
     * @param identificationBean 这里是存储信息的类
     */
    public static void saveAuthUserLocalParam(Activity activity, UserIdentityAuthentication identificationBean) {
        // A null bean writes nothing and leaves earlier values in place.
        if (identificationBean != null) {
            // Each text field goes through StringUtils.setStringAll before it is stored; only id
            // is written as is.
            PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "PID", StringUtils.setStringAll(identificationBean.pid));
            PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "USERNAME", StringUtils.setStringAll(identificationBean.userName));
            PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "SEX", StringUtils.setStringAll(identificationBean.sex));
            PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "SEX_NAME", StringUtils.setStringAll(identificationBean.sexName));
            PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "NATION", StringUtils.setStringAll(identificationBean.nation));
            PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "BIRTHDATE", StringUtils.setStringAll(identificationBean.birthDate));
            PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "RESIDENCEADDRESS", StringUtils.setStringAll(identificationBean.residenceAddress));
            PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "PIDPHOTO", StringUtils.setStringAll(identificationBean.pidPhoto));
            PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "PERSONPHOTO", StringUtils.setStringAll(identificationBean.personPhoto));
            PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "CARDPHOTO", StringUtils.setStringAll(identificationBean.cardPhoto));
            PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "ID", identificationBean.id);
            if (!TextUtils.isEmpty(identificationBean.pid)) {
                // IF_IDENTITY is set only when pid is non-empty and is never reset here, so an
                // earlier "true" stays when a later bean has no pid.
                PreferencesLocalUtils.setStringPreferences(activity, "APP_DOCTOR_LOCAL", "IF_IDENTITY", "true");
            }
        }
    }
}
