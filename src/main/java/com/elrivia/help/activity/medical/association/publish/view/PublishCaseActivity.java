/*
 * Case-posting form for one community. initialize reads communityId from the launch intent. The
 * publish button validates the required fields, copies every field into a ComposeCaseRequest with
 * the current user as author, calls showDialog, and hands the request to the presenter.
 * publishSuccess then shows a toast, sends a local refresh broadcast and closes the screen.
 */
package com.elrivia.help.activity.medical.association.publish.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.publish.CaseError;
import com.elrivia.help.activity.medical.association.publish.impl.CasePreviewContract;
import com.elrivia.help.activity.medical.association.publish.impl.CasePreviewPresenterImpl;
import com.elrivia.help.activity.medical.association.publish.impl.ComposeCaseRequest;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.toast.ToastUtil;

/**
 * 发病例贴：填写病例各栏后发布到当前医联
 */
public class PublishCaseActivity extends MvpActivity<CasePreviewContract.Presenter> implements CasePreviewContract.View {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etCaseTitle)
    EditText etCaseTitle;
    @BindView(R.id.rbMale)
    RadioButton rbMale;
    @BindView(R.id.rbFemale)
    RadioButton rbFemale;
    @BindView(R.id.etCustAge)
    EditText etCustAge;
    @BindView(R.id.etComplaint)
    EditText etComplaint;
    @BindView(R.id.etPhysical)
    EditText etPhysical;
    @BindView(R.id.etDiagnosisTreat)
    EditText etDiagnosisTreat;
    @BindView(R.id.etFollowOut)
    EditText etFollowOut;
    @BindView(R.id.etFollowDiscuss)
    EditText etFollowDiscuss;

    /**
     * Set in initialize and sent with every request; it is null if the launcher passed none.
     */
    private String communityId;

    public static void launch(Activity activity, String communityId, String communityOrigin) {
        Intent intent = new Intent(activity, PublishCaseActivity.class);
        intent.putExtra("communityId", communityId);
        intent.putExtra("communityOrigin", communityOrigin);
        activity.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_publish_case;
    }

    @Override
    public CasePreviewContract.Presenter initPresenter() {
        return new CasePreviewPresenterImpl(this);
    }

    @Override
    public void initialize() {
        communityId = getIntent().getStringExtra("communityId");
        tvTitle.setText("发病例");
    }

    @OnClick({R.id.ivBack, R.id.btnPublish})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for the id, the tap is dropped; back and
        // publish share this guard.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.ivBack) {
            finish();
            return;
        }
        // Validation runs before anything is built, and only the first failing field's message is
        // shown.
        CaseError error = check();
        if (error.isCheckError()) {
            ToastUtil.showMessage(error.getErrorMsg());
            return;
        }
        ComposeCaseRequest request = new ComposeCaseRequest();
        request.setCommunityId(communityId);
        // The author id comes from the session held by manager at the time of the tap.
        request.setCarPersonId(manager.getSession().getUserId());
        request.setCarTitle(text(etCaseTitle));
        // check has already required one of the two radios, so a female selection is sent as 2.
        request.setCustSex(rbMale.isChecked() ? 1 : 2);
        request.setCustAge(text(etCustAge));
        request.setComplaint(text(etComplaint));
        request.setPhysical(text(etPhysical));
        request.setDiagnosisTreat(text(etDiagnosisTreat));
        request.setFollowOut(text(etFollowOut));
        request.setFollowDiscuss(text(etFollowDiscuss));
        // showDialog is called just before the request is handed to the presenter.
        showDialog();
        mPresenter.publishMedCaseInvitation(request);
    }

    /**
     * Title, sex, age and chief complaint are required.
     */
    private CaseError check() {
        // Fields are tested in the order title, sex, age, complaint, and the first miss returns.
        // Text is trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(text(etCaseTitle))) {
            return new CaseError(true, "carTitle", "请填写病例标题");
        }
        if (!rbMale.isChecked() && !rbFemale.isChecked()) {
            return new CaseError(true, "custSex", "请选择患者性别");
        }
        if (TextUtils.isEmpty(text(etCustAge))) {
            return new CaseError(true, "custAge", "请填写患者年龄");
        }
        if (TextUtils.isEmpty(text(etComplaint))) {
            return new CaseError(true, "complaint", "请填写主诉");
        }
        // The no-argument CaseError is the passing result, which the caller checks with
        // isCheckError.
        return new CaseError();
    }

    private String text(EditText editText) {
        // Both validation and the request use this trimmed text, so leading or trailing spaces
        // never go into the request.
        return editText.getText().toString().trim();
    }

    @Override
    public void onQnSuccess(String token) {
    }

    @Override
    public void publishSuccess(String tId) {
        ToastUtil.showMessage("发布成功");
        // A local broadcast with the workrefresh action lets any receiver registered for that
        // action in this process reload; it is sent before finish.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.elrivia.help.notice.workrefresh"));
        finish();
    }
}
