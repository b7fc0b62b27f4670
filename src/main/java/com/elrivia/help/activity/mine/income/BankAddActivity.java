/*
 * Lets the signed-in user bind a bank card by typing the number or by scanning the card. On
 * creation it binds views, shows the session's user name as the holder and starts an OCR token
 * fetch; the camera button is refused until that fetch succeeds. A scan writes a photo to a save
 * file, onActivityResult recognises it and fills the number field, and the result is kept so its
 * bank name can go with the bind request. A successful bind returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.elrivia.help.activity.mine.income;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.blankj.ALog;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.ocr.FileUtil;
import com.elrivia.help.ocr.RecognizeService;
import com.elrivia.help.util.TextUtil;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.view.TipsDialog;
import com.elrivia.help.bean.mine.BindBankCardParam;
import com.gallenix.util.ToastUtils;

import retrofit2.Call;

public class BankAddActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_add_name)
    TextView tvAddName;
    @BindView(R.id.et_cardnum)
    EditText etCardnum;
    @BindView(R.id.btn_bind)
    Button btnBind;
    @BindView(R.id.ll_camera)
    LinearLayout llCamera;
    @BindView(R.id.tv_cardnum)
    TextView tvCardnum;
    @BindView(R.id.tv_tips)
    ImageView tvTips;
    /**
     * Kept in a field so the positive-button callback can dismiss the same dialog instance that
     * was shown.
     */
    private TipsDialog tipsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_addbank);
        ButterKnife.bind(this);
        initViews();
        initAccessTokenWithAkSk();
    }

    private void showTipsDialog() {
        tipsDialog = TipsDialog.newInstance("持卡人说明", "为保障账户资金安全,只能绑定认证用户本人的银行卡", "知道了", false);
        tipsDialog.show(getSupportFragmentManager(), getPackageName());
        tipsDialog.setOnclickListener(new TipsDialog.TipsDialogOnclickListener() {
            @Override
            public void onNativeClick() {

            }

            @Override
            public void onPositiveClick() {
                tipsDialog.dismiss();
            }
        });
    }

    private void initViews() {
        tvAddName.setText(manager.getSession().getUserName());
        etCardnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtil.isEmpty(editable.toString())) {
                    btnBind.setAlpha(0.3f);
                    btnBind.setClickable(false);
                } else {
                    btnBind.setAlpha(1f);
                    btnBind.setClickable(true);
                }
            }
        });
    }

    /**
     * 绑定银行卡
     */
    public void bindBankCard() {
        showLoading("加载中...");
        // Only the card number comes from the screen; doctor ID, phone, name and ID card are all
        // taken from the session.
        BindBankCardParam map = new BindBankCardParam();
        map.setCardNum(etCardnum.getText().toString().trim());
        map.setDoctorId(manager.getSession().getUserId());
        map.setDoctorMobile(manager.getSession().getUserPhone());
        map.setDoctorName(manager.getSession().getUserName());
        map.setIdCard(manager.getSession().getUserIcard());
        // bankName is sent only if a card was recognised on this screen and the number field
        // still holds the recognised number.
        if (bankCardResult != null
                && etCardnum.getText().toString().equals(bankCardResult.getBankCardNumber())) {
            map.setBankName(bankCardResult.getBankName());
        }
        Call<BaseBean<Boolean>> call = server.getService().bindCard(map);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean response) {
                hideLoading();
                // Only a true response counts as bound; a false one keeps the screen open with a
                // toast so the user can try again.
                if (response) {
                    // RESULT_OK makes BankManageActivity fetch the bound card again.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(BankAddActivity.this, "绑定失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast(error.getErrorMsg());
            }
        });
    }

    @OnClick({R.id.btn_bind, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                bindBankCard();
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @OnClick(R.id.tv_tips)
    public void onViewClicked() {
        showTipsDialog();
    }


    //*****************************************银行卡识别*****************************************
    @BindView(R.id.im_camera)
    ImageView imCamera;
    private static final int REQUEST_CODE_BANKCARD = 111;
    /**
     * Set only by a successful token callback and stays false after an error, so checkTokenStatus
     * keeps blocking the camera.
     */
    private boolean hasGotToken = false;
    /**
     * Last recognition result: null until a scan succeeds, and replaced by each later successful
     * scan.
     */
    private BankCardResult bankCardResult = null;

    @OnClick(R.id.im_camera)
    public void onCameraClicked() {
        if (!checkTokenStatus()) {
            return;
        }
        Intent intent = new Intent(this, CameraActivity.class);
        // The camera screen writes its photo to this path, and onActivityResult reads the FileUtil
        // save file again, so both must resolve to the same file.
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        // Selects the bank-card capture mode of the camera screen.
        intent.putExtra("contentType",
                "bankCard");
        startActivityForResult(intent, REQUEST_CODE_BANKCARD);

    }


    /**
     * 用明文ak，sk初始化
     */
    private void initAccessTokenWithAkSk() {
        //AK，SK的方式获取token
        OCR.getInstance(BankAddActivity.this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                // Unlocks the camera button; the token string itself is not kept here.
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                showToast("AK，SK方式获取token失败" + error.getMessage());
                ALog.d("AK，SK方式获取token失败" + error.getMessage());
            }
        }, getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }

    /**
     * 以license文件方式初始化
     */
    private void initAccessToken() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError ocrError) {
                ocrError.printStackTrace();
                ToastUtils.showLongToast("licence方式获取token失败");
            }
        }, getApplicationContext());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored, leaving the field and any earlier
        // recognition unchanged.
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == RESULT_OK) {
            RecognizeService.recBankCard(BankAddActivity.this,
                    FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.BankResultListener() {
                        @Override
                        public void onResult(BankCardResult result) {
                            bankCardResult = result;
                            // Setting the text fires the TextWatcher, so a successful scan also
                            // enables the bind button.
                            etCardnum.setText(bankCardResult.getBankCardNumber());

                        }

                        @Override
                        public void onError(String error) {
                            // On failure the previous result, if any, stays in bankCardResult.
                            ToastUtils.showLongToast("银行卡号识别失败");
                        }
                    });
        }
    }

    /**
     * 检测token是否获取成功
     */
    private boolean checkTokenStatus() {
        // Toasts the user as well as returning false, so a caller only needs to return.
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }
}
