/*
 * Drives a doctor registration screen where the user picks a hospital, department and professional
 * title, enters name, sex and ID number, and attaches two certificate photos before registering,
 * updating an existing record or saving a draft. The launching Intent carries pageType, a password
 * and an optional RegisterInfoBean; with a bean the form is prefilled from it, otherwise
 * Register3Presenter fetches a draft that comes back through setStagingUserInfo. Each photo is
 * picked with PictureSelector, shown with GlideUtils and sent by QiNiuUtils, whose result messages
 * reach MyHandler and become the handIcardCode and doctorLicenceCode keys. Department choices come
 * back through PreferencesLocalUtils in onResume, and hospital and free-text title come back in
 * onActivityResult. doRegisterVerify checks the fields in a fixed order before building a
 * RegisterData for the presenter.
 */
package com.gallenix.common.register;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.bean.list.hospital.HospitalBean;
import com.elrivia.help.bean.list.position.PositionBean;
import com.elrivia.help.bean.userinfo.RegisterInfoBean;
import com.elrivia.help.bean.userinfo.StagingUserInfoBean;
import com.elrivia.help.util.MntAppUtils;
import com.elrivia.help.util.PictureSelectorUtils;
import com.elrivia.help.util.QiNiuUtils;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.LoadView;
import com.elrivia.help.view.SexDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.gallenix.common.data.ProfessionBean;
import com.gallenix.common.data.RegisterData;
import com.gallenix.common.register.presenter.Register3Presenter;
import com.gallenix.common.util.GlideUtils;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.gallenix.util.IntentUtils;
import com.veltaren.select.SelectHospitalActivity;
import com.veltaren.select.SelectOfficeActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The fields server, mRetrofitManager and loadView are used here but not declared in this class,
 * so they come from the BaseActivity superclass chain; every network call passes server and
 * mRetrofitManager to a new Register3Presenter.
 */
public class Register3Activity extends BaseActivity {

    /**
     * Kept as a plain Context handle for the utility calls (preferences, toasts, Glide, picker),
     * all of which receive this activity.
     */
    private Activity mActivity = this;

    @BindView(R.id.back_toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_toolbar_title)
    TextView back_toolbar_title;
    @BindView(R.id.back_toolbar_right)
    TextView back_toolbar_right;


    @BindView(R.id.tv_keshi)
    TextView tv_keshi;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_sf_card)
    EditText et_sf_card;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.iv_sfz_card)
    ImageView iv_sfz_card;
    @BindView(R.id.iv_yszyz_card)
    ImageView iv_yszyz_card;

    /**
     * Request code for SelectHospitalActivity; onActivityResult matches it to read the "hospital"
     * extra.
     */
    private final int HOS_REQUEST_CODE = 1111;

    /**
     * Request code for OtherInputActivity, opened when the user picks the free-text title entry;
     * its result sets the title label and zcCode to "-1".
     */
    private final int INPUT_PROFRESSION_CODE = 1112;

    /**
     * officeId and deptId form a pair that is sent as the string officeId + "," + deptId + ",";
     * for example "12" and "34" become "12,34,", and setStagingUserInfo and setViewData split it
     * back, reading parts 0 and 1.
     */
    private String officeId;                        //科室ID
    private String officeName;                    //科室名称

    private String deptId;                         //科室子项ID
    private String deptName;                     //科室子项名称

    private String hospitalName;                //医院名

    private String titleStr = "注册医生帐号";

    /**
     * Id of the chosen title, set from a child row in the popup, from draft or edit data, or to
     * "-1" after free-text input.
     */
    private String zcCode;                          //职称编码
    private String password;

    /**
     * Set to "SFZ" or "ZYZ" just before the picker opens, so onActivityResult knows which image
     * view and path field the returned photo belongs to.
     */
    String startPictureFlag = "";                   //照片来源


    @BindView(R.id.tv_yiyuan)
    TextView tv_yiyuan;                         //医院
    @BindView(R.id.tv_zhicheng)
    TextView tv_zhicheng;                         //职称
    private String sexCode;                           //性别


    private String hospitalId;                          //医院id


    /**
     * Storage key of the uploaded hand-held ID photo, filled by MyHandler after an upload or from
     * draft or edit data; while it is empty, doRegisterVerify tries to upload from sfzCardPath
     * instead of submitting.
     */
    String handIcardCode;                            //手持身份证照编号
    /**
     * Real local path of the chosen photo, or "" when none was chosen or the picker gave no real
     * path; doRegisterVerify uses a non-empty value to retry the upload.
     */
    String sfzCardPath = "";                         //身份证照片路径

    String doctorLicenceCode;                          //医师执业证编号
    String zyzCardPath = "";                         //执业证照片路径

    /**
     * Created once by initPopuWindow and reused on later taps; the toolbar navigation button
     * dismisses it before it would leave the screen.
     */
    private PopupWindow popupWindow;                               //职称 - 弹窗
    private BaseQuickAdapter<ProfessionBean, BaseViewHolder> professionAdapter;             //职称 - 一级内容
    private List<ProfessionBean> professionBeans = new ArrayList<>();                       //职称 - 一级内容 - 数据
    private BaseQuickAdapter<ProfessionBean.ChildrenListBean, BaseViewHolder> childAdapter; //职称 - 二级内容
    private List<ProfessionBean.ChildrenListBean> childrenListBeans = new ArrayList<>();    //职称 - 二级内容 - 数据
    private boolean ifSfCard = false;

    /**
     * Read from the "pageType" extra with default 0; when infoBean is present, only the value 1
     * leads doRegisterVerify to submit a modification.
     */
    private int pageType;                  //页面类型   1修改页

    private RegisterInfoBean infoBean;           //注册或修改的参数对象

    /**
     * Empty until MyHandler receives the token message; isTokenOk treats empty as not ready and
     * asks for a new token.
     */
    private String uploadToken = "";                //上传图片的token
    private int picQNNum = 0;                       //上传图片的张数
    /**
     * Starts at 0 so the first group is highlighted and its children are listed when the popup
     * first opens.
     */
    private int selectedProfessionPos = 0;          //职称 - 一级内容 - 点击选中的位置
    /**
     * -1 means no child row is highlighted; it is reset to -1 whenever a different group is
     * tapped.
     */
    private int selectedChildPos = -1;              //职称 - 二级内容 - 点击选中的位置

    private SexDialog sexDialog;
    private List<String> codeList;
    private List<String> valueList;
    /**
     * Static, and holding the activity only through a WeakReference, so queued messages do not
     * keep the activity alive; once the activity has been collected, get() returns null and the
     * message is dropped.
     */
    private static class MyHandler extends Handler {

        private WeakReference<Register3Activity> weakReference;

        public MyHandler(Register3Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Register3Activity activity = weakReference.get();
            if (activity != null) {
                Bundle bundle = msg.getData();
                switch (msg.what) {
                    case QiNiuUtils.Message_GetUploadToken: //获取到了上传图片的token
                        // The token is stored in the activity field read by isTokenOk and passed
                        // to every QiNiuUtils.uploadAllImg call.
                        if (bundle != null) {
                            activity.uploadToken = bundle.getString("Message_GetUploadToken");
                        }
                        break;
                    case QiNiuUtils.Message_UploadImg: //上传图片到云存储成功
                        if (bundle != null) {
                            // Only the first returned key is read; its prefix decides which
                            // certificate field it fills, and a key with neither prefix fills
                            // nothing but still closes the loading dialog.
                            ArrayList<String> uploadPicList = bundle.getStringArrayList("resultImagePath");
                            String key = uploadPicList.get(0);
                            if (key.startsWith("icon_sfz")) {
                                activity.handIcardCode = key;
                            } else if (key.startsWith("icon_zyz")) {
                                activity.doctorLicenceCode = key;
                            }
                            activity.hideDialog();
                        }
                        break;
                    // A failure leaves handIcardCode or doctorLicenceCode unchanged, so while the
                    // local path is still set, the next doRegisterVerify starts the upload again.
                    case QiNiuUtils.MESSAGE_UPLOAD_FAIL: //上传图片到云存储失败
                        ToastUtil.showMessage("图片上传失败");
                        activity.hideDialog();
                        break;
                }
            }
        }
    }

    private Handler mHandler;

    /**
     * The tag argument is stored under the "password" extra, and init reads it back as password,
     * which doctorRegister and postStagingUserInfo send.
     */
    public static void actionStart(Context context, int pageType, String tag, RegisterInfoBean infoBean) {
        Intent intent = new Intent(context, Register3Activity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("password", tag);
        intent.putExtra("infoBean", infoBean);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_register_3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeList=new ArrayList<>();
        valueList=new ArrayList<>();
        // Department selections left in preferences by an earlier visit are cleared before
        // onResume runs, so onResume only picks up choices made from this screen.
        PreferencesLocalUtils.clearOfficePreferences(mActivity);
        init();
    }

    /**
     * The form is filled either from the passed bean or from the server draft. mHandler must exist
     * before QiNiuUtils.getUploadToken, because the token arrives as a message on that handler.
     */
    private void init() {
        Intent intent = getIntent();
        pageType = intent.getIntExtra("pageType", 0);
        password = intent.getStringExtra("password");
        infoBean = (RegisterInfoBean) intent.getSerializableExtra("infoBean");
        if (infoBean != null) {
            setViewData();
            // The draft-save button is hidden when an existing record is being edited and shown
            // only for a new registration.
            back_toolbar_right.setVisibility(View.GONE);
        } else {
            getStagingUserInfo();
            back_toolbar_right.setVisibility(View.VISIBLE);
        }
        initToolBar();
        initListener();
        mHandler = new MyHandler(this);
        //获取上传图片用的token
        QiNiuUtils.getUploadToken(mActivity, mHandler);
        //获取职称一级列表
        selectPositionListTree();
    }

    private void initToolBar() {
        toolbar.setTitle("");
        back_toolbar_right.setText("暂存");
        back_toolbar_title.setText(titleStr);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow first closes an open title popup; only when no popup is showing
                // does it act as a normal back press.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    onBackPressed();
                }
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning false leaves menu item clicks unhandled by this listener.
                return false;
            }
        });
    }

    private void initListener() {
        //身份证号满18位后 -- 请求后台校验
        et_sf_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text reaches exactly 18 characters, including after later
                // edits back to that length, and builds a new presenter for each check.
                // setViewData runs in init before this watcher is attached, so its prefill does
                // not trigger a check.
                if (s.toString().length() == 18) {
                    new Register3Presenter(Register3Activity.this, Register3Activity.this)
                            .checkIdCardForRegister(server, mRetrofitManager,
                                    et_sf_card.getText().toString().trim());
                }
            }
        });
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    protected void onResume() {
        super.onResume();
        // The department chosen in SelectOfficeActivity is read back from preferences here; only
        // non-empty stored values overwrite the fields, so coming back without choosing keeps the
        // earlier department.
        if (PreferencesLocalUtils.getOfficeCode(mActivity) != null && PreferencesLocalUtils.getOfficeCode(mActivity).length() != 0) {
            officeId = PreferencesLocalUtils.getOfficeCode(mActivity);
        }
        if (PreferencesLocalUtils.getOfficeName(mActivity) != null && PreferencesLocalUtils.getOfficeName(mActivity).length() != 0) {
            officeName = PreferencesLocalUtils.getOfficeName(mActivity);
        }

        if (PreferencesLocalUtils.getDeptCode(mActivity) != null && PreferencesLocalUtils.getDeptCode(mActivity).length() != 0) {
            deptId = PreferencesLocalUtils.getDeptCode(mActivity);
        }

        if (PreferencesLocalUtils.gettDeptName(mActivity) != null && PreferencesLocalUtils.gettDeptName(mActivity).length() != 0) {
            deptName = PreferencesLocalUtils.gettDeptName(mActivity);
        }

        // The label shows only the sub-department name, even though both names are stored and
        // sent.
        if (!TextUtils.isEmpty(deptName)) {
            tv_keshi.setText(deptName);
        }
    }

    private void getStagingUserInfo() {
        // The draft is looked up by the registration phone stored in preferences.
        new Register3Presenter(this, this).getStagingUserInfo(server, mRetrofitManager, PreferencesLocalUtils.getRegisterPhone(mActivity));
    }

    private void selectPositionListTree() {
        new Register3Presenter(this, this).selectPositionListTree(server, mRetrofitManager);
    }

    private void postStagingUserInfo() {
        // Saves the draft without validation, sending whatever is filled. The department strings
        // are set only when officeId is non-empty, and the title name is left out while the label
        // still shows the title prompt. Values are not trimmed here, unlike in doctorRegister.
        RegisterData bean = new RegisterData();
        bean.setUserPassword(password);
        if (!TextUtils.isEmpty(officeId)) {
            bean.setDeptSubIds(officeId + "," + deptId + ",");
            bean.setDeptSubNames(officeName + "," + deptName + ",");
        }
        bean.setDoctorHospital(hospitalId);
        bean.setDoctorHospitalName(hospitalName);
        bean.setDoctorPositionId(zcCode);
        if(!TextUtils.equals("请选择职称",tv_zhicheng.getText().toString())){
            bean.setDoctorPositionName(tv_zhicheng.getText().toString().trim());
        }
        bean.setUserIcard(et_sf_card.getText().toString());
        bean.setUserName(et_name.getText().toString());
        bean.setUserPhone(PreferencesLocalUtils.getRegisterPhone(mActivity));
        bean.setUserSex(sexCode);
        bean.setDoctorHandIcard(handIcardCode);
        bean.setDoctorLicence(doctorLicenceCode);
        new Register3Presenter(this, this).postStagingUserInfo(server, mRetrofitManager, bean);
    }

    /**
     * Replaces the first-level title list that initPopuWindow uses when it first builds the popup
     * adapters.
     */
    public void setProfession(List<ProfessionBean> beans) {
        professionBeans = beans;
    }

    /**
     * Rebuilds the two parallel lists so that index i of codeList holds the id and index i of
     * valueList holds the name of the same PositionBean.
     */
    public void setNewDataList(List<PositionBean> list){
        codeList.clear();
        valueList.clear();
        for(PositionBean positionBean:list){
            codeList.add(positionBean.getPositionId());
            valueList.add(positionBean.getPositionName());
        }
    }

    /**
     * 获取上传图片用的 Token
     * @return true - OK   false - 重新获取上传图片的参数
     */
    private boolean isTokenOk() {
        // The token is fetched asynchronously, so returning false abandons the current action; the
        // user must repeat the tap once the token has arrived.
        if (TextUtils.isEmpty(uploadToken)) {
            QiNiuUtils.getUploadToken(mActivity, mHandler);
            ToastUtil.showMessage("获得图片上传参数中，请稍等");
            return false;
        }
        return true;
    }


    /**
     * Runs the checks in a fixed order and stops at the first one that fails, showing a toast. A
     * photo with a local path but no key starts an upload and returns, so the user taps submit
     * again after MyHandler has stored the key.
     */
    private void doRegisterVerify() {
        if (!isTokenOk())         //先校验图片上传的token问题
            return;

        // An unchosen hospital is detected by the label still showing its prompt text, not by
        // hospitalId.
        if (TextUtils.equals("请选择医院", tv_yiyuan.getText().toString())) {
            ToastUtil.showMessage("请选择医院");
            return;
        }

        // officeId, deptId and the label must all be non-empty; a department restored from a draft
        // or edit bean satisfies all three.
        if (TextUtils.isEmpty(officeId)
                || TextUtils.isEmpty(deptId)
                || TextUtils.isEmpty(tv_keshi.getText().toString())) {
            ToastUtil.showMessage("请选择科室");
            return;
        }

        if (TextUtils.equals("请选择职称", tv_zhicheng.getText().toString())) {
            ToastUtil.showMessage("请选择职称");
            return;
        }

        if (TextUtils.isEmpty(et_name.getText().toString())) {
            ToastUtil.showMessage("请输入姓名");
            return;
        }

        // Counts the untrimmed UTF-16 length, so 51 characters including spaces are rejected even
        // though doctorRegister would trim them.
        if (et_name.getText().toString().length() > 50) {
            ToastUtil.showMessage("最多输入50个字符");
            return;
        }

        // Both the code and the label are required; the SexDialog listener and the prefill paths
        // always set them together.
        if (TextUtils.isEmpty(sexCode) || TextUtils.isEmpty(tv_sex.getText().toString())) {
            ToastUtil.showMessage("请选择性别");
            return;
        }

        if (TextUtils.isEmpty(et_sf_card.getText().toString())) {
            ToastUtil.showMessage("请输入身份证号");
            return;
        }

        // Trace: the photo was picked but its upload failed, so handIcardCode is empty and
        // sfzCardPath is set, and the upload restarts here; with no path either, the user is asked
        // to pick a photo.
        if (TextUtils.isEmpty(handIcardCode)) {
            if(!TextUtils.isEmpty(sfzCardPath)){
                uploadImage(sfzCardPath, TYPE_ShenFenZheng);
            }else {
                ToastUtil.showMessage("请上传手持身份证照片");
                Log.e(TAG, "TextUtils.isEmpty(handIcardCode) && TextUtils.isEmpty(sfzCardPath)");             //1.身份证照片
            }
            return;
        }

        if (TextUtils.isEmpty(doctorLicenceCode)) {
            if (!TextUtils.isEmpty(zyzCardPath)){
                uploadImage(zyzCardPath, TYPE_ZhiYeZheng);
            }else {
                ToastUtil.showMessage("请上传医师执业证照片");
                Log.e(TAG, "TextUtils.isEmpty(doctorLicenceCode) && TextUtils.isEmpty(zyzCardPath)");           //2.执业证照片
            }
            return;
        }

        // Even with a key present, the shown image is also checked with MyAppUtils.isImageEmpty
        // against the ic_register_sfz resource before submission.
        if (MntAppUtils.isImageEmpty(iv_sfz_card, mActivity, R.mipmap.ic_register_sfz)) {
            ToastUtil.showMessage("请上传手持身份证照片.");
            Log.e(TAG, "AppUtils.isImageEmpty(iv_sfz_card, mActivity, R.mipmap.ic_register_sfz)");           //3.身份证照片
            return;
        }

        if (MntAppUtils.isImageEmpty(iv_yszyz_card, mActivity, R.mipmap.ic_register_yszyz)) {
            ToastUtil.showMessage("请上传医师执业证照片.");
            Log.e(TAG, "AppUtils.isImageEmpty(iv_yszyz_card, mActivity, R.mipmap.ic_register_yszyz)");        //4.执业证照片
            return;
        }

        // With infoBean present, only pageType 1 submits and any other value returns with no
        // message; without it, the agreement checkbox must be ticked before a new registration is
        // sent.
        if (infoBean != null) {
            if (pageType == 1) {
                modifyRegisterInfo();
            }
        } else if (!checkbox.isChecked()) {
            ToastUtil.showMessage("请阅读并同意服务协议");
        } else {
            doctorRegister();
        }

    }

    private void doUploadFujian() {
        List<String> imageList = new ArrayList<>();
        if (sfzCardPath.length() > 0) {
            imageList.add(sfzCardPath);
        }
        if (zyzCardPath.length() > 0) {
            imageList.add(zyzCardPath);
        }

        if (imageList.size() > 0) {
            int totalNumber = imageList.size();
            picQNNum = imageList.size();
            QiNiuUtils.start();
            for (int i = 0; i < totalNumber; i++) {
                QiNiuUtils.uploadAllImg(imageList.get(i), String.valueOf(i), totalNumber, mHandler, uploadToken);
            }
        }
    }

    /**
     * Returns with no message when no "password" extra was passed. Unlike the draft, it always
     * sends both department strings and the trimmed name, ID number and title label.
     */
    private void doctorRegister() {
        if (password == null)
            return;
        RegisterData bean = new RegisterData();
        bean.setUserPassword(password);
        bean.setDeptSubIds(officeId + "," + deptId + ",");
        bean.setDeptSubNames(officeName + "," + deptName + ",");
        bean.setDoctorHospital(hospitalId);
        bean.setDoctorHospitalName(hospitalName);
        bean.setDoctorPositionId(zcCode);
        bean.setDoctorPositionName(tv_zhicheng.getText().toString().trim());
        bean.setUserIcard(et_sf_card.getText().toString().trim());
        bean.setUserName(et_name.getText().toString().trim());
        bean.setUserPhone(PreferencesLocalUtils.getRegisterPhone(mActivity));
        bean.setUserSex(sexCode);
        bean.setDoctorHandIcard(handIcardCode);
        bean.setDoctorLicence(doctorLicenceCode);
        new Register3Presenter(this, this).doctorRegister(server, mRetrofitManager, bean);
    }

    /**
     * Sends no password, and takes the phone from infoBean instead of preferences, so it relies on
     * infoBean being non-null, which doRegisterVerify ensures.
     */
    private void modifyRegisterInfo() {
        RegisterData bean = new RegisterData();
        bean.setDeptSubIds(officeId + "," + deptId + ",");
        bean.setDeptSubNames(officeName + "," + deptName + ",");
        bean.setDoctorHospital(hospitalId);
        bean.setDoctorHospitalName(hospitalName);
        bean.setDoctorPositionId(zcCode);
        bean.setDoctorPositionName(tv_zhicheng.getText().toString().trim());
        bean.setUserIcard(et_sf_card.getText().toString().trim());
        bean.setUserName(et_name.getText().toString().trim());
        bean.setUserPhone(infoBean.getUserPhone());
        bean.setUserSex(sexCode);
        bean.setDoctorHandIcard(handIcardCode);
        bean.setDoctorLicence(doctorLicenceCode);
        new Register3Presenter(this, this).modifyRegisterInfo(server, mRetrofitManager, bean);
    }

    /**
     * Fills the form from the server draft. The hospital and title ids are copied even when empty,
     * while labels change only for non-empty values, so their prompts stay visible for fields that
     * are missing.
     */
    public void setStagingUserInfo(StagingUserInfoBean bean) {
        hospitalId = bean.getDoctorHospital();
        hospitalName = bean.getDoctorHospitalName();


        if (!TextUtils.isEmpty(bean.getDeptSubIds())) {
            // String.split drops trailing empty strings, so "12,34," gives ["12","34"]; a
            // non-empty value must hold at least two parts for get(1) to work.
            List<String> ids = Arrays.asList(bean.getDeptSubIds().split(","));
            officeId = ids.get(0);
            deptId = ids.get(1);
        }

        if (!TextUtils.isEmpty(bean.getDeptSubNames())) {
            List<String> ids = Arrays.asList(bean.getDeptSubNames().split(","));
            officeName = ids.get(0);
            deptName = ids.get(1);
            tv_keshi.setText(deptName);
        }

        zcCode = bean.getDoctorPositionId();
        if (!TextUtils.isEmpty(hospitalName)) {
            tv_yiyuan.setText(hospitalName);
        }

        if (!TextUtils.isEmpty(bean.getDoctorPositionName())) {
            tv_zhicheng.setText(bean.getDoctorPositionName());
        }

        et_sf_card.setText(bean.getUserIcard());
        et_name.setText(bean.getUserName());
        sexCode = bean.getUserSex();
        if (!TextUtils.isEmpty(sexCode)) {
            // "1" maps to the first label and any other non-empty code maps to the second.
            tv_sex.setText(sexCode.equals("1") ? "男" : "女");
        }
        StagingUserInfoBean.DoctorHandIcardVo doctorHandIcardVo = bean.getDoctorHandIcardVo();
        // The image is shown and its key kept only when both URL and key are non-empty, so a
        // partly filled photo record leaves the key empty and the photo must be picked again.
        if (doctorHandIcardVo != null && !TextUtils.isEmpty(doctorHandIcardVo.getFullUrl()) && !TextUtils.isEmpty(doctorHandIcardVo.getKey())) {
            GlideUtils.loadPicture(mActivity, R.mipmap.ic_register_sfz, doctorHandIcardVo.getFullUrl(), iv_sfz_card);
            handIcardCode = doctorHandIcardVo.getKey();
        }
        StagingUserInfoBean.DoctorLicenceVo doctorLicenceVo = bean.getDoctorLicenceVo();
        if (doctorLicenceVo != null && !TextUtils.isEmpty(doctorLicenceVo.getFullUrl()) && !TextUtils.isEmpty(doctorLicenceVo.getKey())) {
            GlideUtils.loadPicture(mActivity, R.mipmap.ic_register_yszyz, doctorLicenceVo.getFullUrl(), iv_yszyz_card);
            doctorLicenceCode = doctorLicenceVo.getKey();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored and leave all
        // fields unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used; the picker is opened for a single picture.
                LocalMedia media = selectList.get(0);
                if (startPictureFlag.equals("SFZ")) {
                    // The view shows getPath() while the upload uses getRealPath(). When the real
                    // path is empty, the picture still appears but the path stays "", so
                    // doRegisterVerify stops at the photo prompt until another photo is picked.
                    GlideUtils.loadPicture(mActivity, R.mipmap.ic_register_sfz, media.getPath(), iv_sfz_card);
                    sfzCardPath = media.getRealPath();
                    if (TextUtils.isEmpty(sfzCardPath)) {
                        ToastUtil.showMessage("图片信息获取失败");
                        sfzCardPath = "";
                    } else {
                        uploadImage(sfzCardPath, TYPE_ShenFenZheng);
                    }
                } else if (startPictureFlag.equals("ZYZ")) {
                    GlideUtils.loadPicture(mActivity, R.mipmap.ic_register_yszyz, media.getPath(), iv_yszyz_card);
                    zyzCardPath = media.getRealPath();
                    if (TextUtils.isEmpty(zyzCardPath)) {
                        zyzCardPath = "";
                        ToastUtil.showMessage("图片信息获取失败");
                    } else {
                        uploadImage(zyzCardPath, TYPE_ZhiYeZheng);
                    }
                }
            } else if (requestCode == HOS_REQUEST_CODE) {
                HospitalBean mHospitalBean = null;
                if (data != null) {
                    // The hospital comes back as a Serializable extra under the key "hospital";
                    // with no data or no bean, the earlier hospital stays selected.
                    mHospitalBean = (HospitalBean) data.getExtras().getSerializable("hospital");
                }
                if (mHospitalBean != null) {
                    tv_yiyuan.setText(mHospitalBean.getHosName());
                    hospitalId = mHospitalBean.getHosId();
                    hospitalName = mHospitalBean.getHosName();
                }
            } else if (requestCode == INPUT_PROFRESSION_CODE) {
                String input = data.getStringExtra("input");
                tv_zhicheng.setText(input);
                // "-1" matches the positionId of the group entry that opened OtherInputActivity,
                // marking the title as free text.
                zcCode = "-1";
            }
        }
    }

    private static final String TAG = Register3Activity.class.getSimpleName();
    private static final String TYPE_ShenFenZheng = "sfz";
    private static final String TYPE_ZhiYeZheng= "zyz";
    /**
     * @param path 图片本地路径
     */
    private void uploadImage(String path, String type) {

        QiNiuUtils.start();
        showDialog();
        QiNiuUtils.uploadAllImg(path, type, 1, mHandler, uploadToken);
    }

    private void showDialog() {
        // A dialog that is already showing is reused, so a second upload started while one is
        // running does not stack dialogs.
        if (loadView == null || !loadView.isShowing()) {
            loadView = new LoadView(this, "图片上传中", false);
            loadView.show();
        }
    }

    private void hideDialog() {
        if (loadView != null && loadView.isShowing()) {
            loadView.dismiss();
            // Cleared so the next showDialog builds a new dialog instead of reusing a dismissed
            // one.
            loadView = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initPopuWindow() {
        if (popupWindow == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.view_profession_dialog, null);
            RecyclerView recyclerView1 = popView.findViewById(R.id.recycler1);
            recyclerView1.setLayoutManager(new LinearLayoutManager(this));
            professionAdapter = new BaseQuickAdapter<ProfessionBean, BaseViewHolder>(R.layout.item_profession, professionBeans) {
                @Override
                protected void convert(BaseViewHolder holder, final ProfessionBean entity) {
                    // The highlighted group is the one whose layout position equals
                    // selectedProfessionPos, so every rebind moves the highlight to the latest
                    // tap.
                    if (holder.getLayoutPosition() == selectedProfessionPos) {
                        holder.setTextColor(R.id.text, ContextCompat.getColor(Register3Activity.this, R.color.color_register));
                        holder.setBackgroundColor(R.id.view, ContextCompat.getColor(Register3Activity.this, R.color.color_register));
                    } else {
                        holder.setTextColor(R.id.text, ContextCompat.getColor(Register3Activity.this, R.color.color_common_text));
                        holder.setBackgroundColor(R.id.view, ContextCompat.getColor(Register3Activity.this, R.color.white));
                    }
                    holder.setText(R.id.text, entity.getPositionName());
                    View item = holder.itemView.findViewById(R.id.text);
                    item.setOnClickListener(v -> {
                        selectedProfessionPos = holder.getLayoutPosition();
                        selectedChildPos = -1;

                        // A group with positionId "-1" is the free-text entry: it opens
                        // OtherInputActivity for a result and closes the popup instead of listing
                        // children.
                        if(TextUtils.equals("-1",entity.getPositionId())){
                            Intent intent=new Intent(Register3Activity.this,OtherInputActivity.class);
                            startActivityForResult(intent,INPUT_PROFRESSION_CODE);
                            popupWindow.dismiss();
                        } else {
                            // Swaps the right list to the tapped group's children, and rebinds the
                            // left list so the highlight moves; selectedChildPos was reset to -1,
                            // so no child is shown as selected.
                            childrenListBeans = professionBeans.get(holder.getLayoutPosition()).getChildrenList();
                            this.notifyDataSetChanged();
                            childAdapter.setNewData(childrenListBeans);
                        }


                    });
                }
            };
            recyclerView1.setAdapter(professionAdapter);

            RecyclerView recyclerView2 = popView.findViewById(R.id.recycler2);
            recyclerView2.setLayoutManager(new LinearLayoutManager(this));
            // Guards the starting position: when groups have not loaded yet, or position 0 is out
            // of range, the child list starts empty.
            if (professionBeans != null) {
                if (professionBeans.size() > selectedProfessionPos && professionBeans.get(selectedProfessionPos) != null) {
                    childrenListBeans = professionBeans.get(selectedProfessionPos).getChildrenList();
                } else {
                    childrenListBeans = new ArrayList<>();
                }
                childAdapter = new BaseQuickAdapter<ProfessionBean.ChildrenListBean, BaseViewHolder>(R.layout.item_profession_child, childrenListBeans) {
                    @Override
                    protected void convert(BaseViewHolder holder, final ProfessionBean.ChildrenListBean entity) {
                        int ifCheckColor = ContextCompat.getColor(Register3Activity.this, R.color.color_register);
                        int unCheckColor = ContextCompat.getColor(Register3Activity.this, R.color.color_common_text);
                        holder.setTextColor(R.id.tv_name, holder.getLayoutPosition() == selectedChildPos ? ifCheckColor : unCheckColor);
                        holder.setVisible(R.id.iv_select, holder.getLayoutPosition() == selectedChildPos);

                        holder.setText(R.id.tv_name, entity.getPositionName());

                        holder.itemView.setOnClickListener(v -> {
                            // Choosing a child records its position, closes the popup (whose
                            // dismiss listener restores the toolbar), and sets both the title
                            // label and zcCode.
                            selectedChildPos = holder.getLayoutPosition();
                            this.notifyDataSetChanged();
                            popupWindow.dismiss();
                            tv_zhicheng.setText(entity.getPositionName());
                            zcCode = entity.getPositionId();
                        });
                    }
                };

                recyclerView2.setAdapter(childAdapter);
            }
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // From Android N on, the MATCH_PARENT height is replaced by a value computed from the
            // toolbar root view's bottom edge on screen minus the toolbar's bottom edge.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect r = new Rect();
                toolbar.getGlobalVisibleRect(r);
                View rv = toolbar.getRootView();
                int[] location = new int[2];
                rv.getLocationOnScreen(location);
                // Example: a root view at screen y 0 with height 2000 and a toolbar whose bottom
                // edge is at 200 gives a popup height of 1800.
                int height = location[1] + rv.getHeight() - r.bottom;
                popupWindow.setHeight(height);
            }
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setTouchable(true);
            popupWindow.setAnimationStyle(R.style.AnimTop);
            // Undoes the toolbar changes made when the popup opened: the title goes back to
            // titleStr, and the draft button returns only when no infoBean is being edited.
            popupWindow.setOnDismissListener(() -> {
                back_toolbar_right.setVisibility(infoBean == null ? View.VISIBLE : View.GONE);
                back_toolbar_title.setText(titleStr);
            });
        }
        // Shown again on every call, anchored directly below the toolbar.
        popupWindow.showAsDropDown(toolbar, 0, 0);
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.back_toolbar_right, R.id.lin_keshi, R.id.lin_zc, R.id.lin_yiyuan, R.id.lin_sex,
            R.id.lin_sfz_card, R.id.lin_yszyz_card, R.id.lin_tjrz, R.id.tv_yuedu})
    void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.back_toolbar_right:
                postStagingUserInfo();
                break;

            case R.id.lin_keshi:
                IntentUtils.startActivity(mActivity, SelectOfficeActivity.class, false);
                break;

            case R.id.lin_zc:
                initPopuWindow();
                // The toolbar is switched to the picker title after the popup opens; the popup's
                // dismiss listener restores it.
                back_toolbar_right.setVisibility(View.GONE);
                back_toolbar_title.setText("选择职称");
                break;

            case R.id.lin_yiyuan:
                Intent intent = new Intent(mActivity, SelectHospitalActivity.class);
                // The hospital picker is started for a result with an empty bundle, which is also
                // passed as the start options.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivityForResult(intent, HOS_REQUEST_CODE, bundle);
                break;

            case R.id.lin_sex:
                // The dialog is created once; its listener keeps sexCode and the label in step, as
                // doRegisterVerify requires both.
                if (sexDialog == null) {
                    sexDialog = new SexDialog();
                    sexDialog.setSexSelectedListener(code -> {
                        sexCode = code;
                        tv_sex.setText(code.equals("1") ? "男" : "女");
                    });
                }
                // The isAdded check stops a second tap from adding the same fragment twice, and an
                // earlier choice is passed to the dialog after it is shown.
                if (!sexDialog.isAdded()) {
                    sexDialog.show(getSupportFragmentManager(), "sexDialog");
                    if (!TextUtils.isEmpty(sexCode)) {
                        sexDialog.setSex(sexCode);
                    }
                }
                break;

            case R.id.lin_sfz_card:             //身份证照片
                // The picker opens only when a token exists, so the upload started in
                // onActivityResult has a token to send.
                if (!isTokenOk()) {
                    return;
                }
                startPictureFlag = "SFZ";
                PictureSelectorUtils.selectSinglePicturesNew(mActivity, true);
                break;

            case R.id.lin_yszyz_card:           //医生执业证照片
                if (!isTokenOk()) {
                    return;
                }
                startPictureFlag = "ZYZ";
                PictureSelectorUtils.selectSinglePicturesNew(mActivity, true);
                break;

            case R.id.lin_tjrz:                 //注册认证
                doRegisterVerify();
                break;

            case R.id.tv_yuedu:
                //服务协议
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("title", "服务协议");
                intent2.putExtra("url", Constants.H5.FWXY);
                intent2.putExtra("titlefromh5", false);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // QiNiuUtils.cancell is called when the screen is destroyed; upload messages that still
        // arrive are dropped by MyHandler once the activity is gone.
        QiNiuUtils.cancell();
    }

    /**
     * Returns the pageType read from the launching Intent, 0 when the extra was absent.
     */
    public int getPageType() {
        return pageType;
    }

    /**
     * Fills the form from the bean passed for editing. Unlike setStagingUserInfo, it splits both
     * department strings and reads sexCode without checking for empty values, so the bean must
     * carry two-part department strings and a non-null sex code.
     */
    public void setViewData() {
        if (infoBean == null)
            return;
        //科室
        List<String> ids = Arrays.asList(infoBean.getDeptSubIds().split(","));
        officeId = ids.get(0);
        deptId = ids.get(1);

        List<String> names = Arrays.asList(infoBean.getDeptSubNames().split(","));
        officeName = names.get(0);
        deptName = names.get(1);
        tv_keshi.setText(deptName);

        hospitalId = infoBean.getDoctorHospital();
        hospitalName = infoBean.getDoctorHospitalName();
        if (!TextUtils.isEmpty(hospitalName)) {
            tv_yiyuan.setText(hospitalName);
        }

        zcCode = infoBean.getDoctorPositionId();
        tv_zhicheng.setText(infoBean.getDoctorPositionName());
        et_sf_card.setText(infoBean.getUserIcard());
        et_name.setText(infoBean.getUserName());
        sexCode = infoBean.getUserSex();
        tv_sex.setText(sexCode.equals("1") ? "男" : "女");
        // A photo key is kept only when both the key and its URL are non-empty; otherwise the user
        // must pick that photo again before submitting.
        if (!TextUtils.isEmpty(infoBean.getDoctorHandIcardUrl()) && !TextUtils.isEmpty(infoBean.getDoctorHandIcard())) {
            handIcardCode = infoBean.getDoctorHandIcard();
            GlideUtils.loadPicture(mActivity, R.mipmap.ic_register_sfz, infoBean.getDoctorHandIcardUrl(), iv_sfz_card);
        }
        if (!TextUtils.isEmpty(infoBean.getDoctorLicenceUrl()) && !TextUtils.isEmpty(infoBean.getDoctorLicence())) {
            doctorLicenceCode = infoBean.getDoctorLicence();
            GlideUtils.loadPicture(mActivity, R.mipmap.ic_register_yszyz, infoBean.getDoctorLicenceUrl(), iv_yszyz_card);
        }
    }
}
