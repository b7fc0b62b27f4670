/*
 * Screen for adding a new common phrase or editing an existing one. It is opened either with no
 * extras (add) or with the phrase's content and id (edit). init fills the editor from those
 * extras, picks the title, and keeps the save button's colour, clickability and the n/1000 counter
 * in step with the text. Tapping save sends an insert when no id was passed and an update
 * otherwise. Either request carries the trimmed text with type "1", and the screen closes only
 * when the server answers true.
 */
package com.elrivia.help.activity.work.jkfw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.jkfw.CommonlyRequest;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;

import com.elrivia.help.util.retrofit2.BaseBean;
import retrofit2.Call;

public class AddCommonActivity extends BaseActivity {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    private String usefulExpressionsContent;
    private String usefulExpressionsId;

    /**
     * Opens the screen in add mode. Both extras stay null, so init shows the add title and an
     * empty, unclickable save button.
     */
    public static void action(Context context){
        context.startActivity(new Intent(context, AddCommonActivity.class));
    }

    /**
     * Opens the screen in edit mode. Passing the id is what later makes onViewClicked send an
     * update rather than an insert.
     */
    public static void action(Context context,String usefulExpressionsContent,String usefulExpressionsId){
        Intent intent = new Intent(context, AddCommonActivity.class);
        intent.putExtra("usefulExpressionsContent", usefulExpressionsContent);
        intent.putExtra("usefulExpressionsId", usefulExpressionsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        tvBtn.setText("保存");
        tvBtn.setVisibility(View.VISIBLE);
        // Both extras are null when the screen is started through the no-argument action.
        // TextUtils.isEmpty treats null as empty, so the checks below hold for either entry.
        usefulExpressionsContent = getIntent().getStringExtra("usefulExpressionsContent");
        usefulExpressionsId = getIntent().getStringExtra("usefulExpressionsId");
        etContent.setText(usefulExpressionsContent);
        tvBtn.setTextColor(ContextCompat.getColor(this,
                TextUtils.isEmpty(usefulExpressionsContent)?R.color.color88909B:R.color.color_register));
        tvBtn.setClickable(!TextUtils.isEmpty(usefulExpressionsContent));
        // Counter example: an existing phrase of 12 characters shows "12/1000" before any typing.
        int len=TextUtils.isEmpty(usefulExpressionsContent)?0:usefulExpressionsContent.length();
        tvTitle.setText(TextUtils.isEmpty(usefulExpressionsContent)?"新增常用语":"修改常用语");
        tvNum.setText(len+"/1000");
        // Reads the editor after setText, so the button state matches the text actually shown in
        // the box.
        tvBtn.setTextColor(ContextCompat.getColor(this,TextUtils.isEmpty(etContent.getText().toString())?R.color.color88909B:R.color.color_register));
        tvBtn.setClickable(!TextUtils.isEmpty(etContent.getText().toString()));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit. The button colour and clickability follow whether the trimmed
            // text is empty, so a blank box cannot trigger a save.
            @Override
            public void afterTextChanged(Editable editable) {
                tvBtn.setTextColor(ContextCompat.getColor(AddCommonActivity.this,TextUtils.isEmpty(editable.toString().trim())?R.color.color88909B:R.color.color_register));
                tvBtn.setClickable(!TextUtils.isEmpty(editable.toString().trim()));

                // The counter uses the untrimmed length while the button uses the trimmed text.
                // Typing three spaces shows "3/1000" yet leaves save disabled.
                int len=editable.length();
                tvNum.setText(len+"/1000");
            }
        });

    }

    @Override
    public int contentLayout() {
        return R.layout.activity_add_common;
    }

    /**
     * Update request: it carries the phrase id but no doctor id, unlike the insert in getData.
     * Success closes the screen; a false answer shows a failure toast and keeps the editor open.
     */
    private void modifyData() {
        CommonlyRequest commonlyRequest=new CommonlyRequest();
        commonlyRequest.setUsefulExpressionsType("1");
        commonlyRequest.setUsefulExpressionsId(usefulExpressionsId);
        commonlyRequest.setUsefulExpressionsContent(etContent.getText().toString().trim());
        Call<BaseBean<Boolean>> call = server.getService().updateThePhrase(commonlyRequest);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean data) {
                hideLoading();
                if (data) {
                    ToastUtil.showLongMessage("修改成功");
                    finish();
                }else ToastUtil.showLongMessage("修改失败");
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast(error.getErrorMsg());
            }
        });

    }
    private void getData() {
        CommonlyRequest commonlyRequest=new CommonlyRequest();
        // Insert request: it ties the new phrase to the signed-in user's id from the session and
        // sends no phrase id.
        commonlyRequest.setUsefulExpressionsDoctorId(manager.getSession().getUserId());
        commonlyRequest.setUsefulExpressionsType("1");
        commonlyRequest.setUsefulExpressionsContent(etContent.getText().toString().trim());
        Call<BaseBean<Boolean>> call = server.getService().insertThePhrase(commonlyRequest);
        mRetrofitManager.call(call, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean data) {
                hideLoading();
                if (data) {
                    ToastUtil.showLongMessage("保存成功");
                    finish();
                }else ToastUtil.showLongMessage("保存失败");
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast(error.getErrorMsg());
            }
        });

    }


    @OnClick({R.id.ivBack, R.id.tvBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvBtn:
                // An empty or missing id means add mode, so the insert is sent. Any other id sends
                // the update for that phrase.
                if (TextUtils.isEmpty(usefulExpressionsId)){//新增保存
                    getData();
                }else {//修改
                    modifyData();
                }
                break;
        }
    }
}
