/*
 * Screen that renames a chat group and hands the new name back to the screen that opened it.
 * launch starts it for a result with the group id in the chatId extra, and initialize reads that
 * id back and wires the input field. Confirm passes the id, the session user id and the typed name
 * to the presenter, which answers through modifyResult. Only a true answer ends the screen with
 * RESULT_OK, while back ends it with RESULT_CANCELED.
 */
package com.elrivia.help.activity.medical.association.service.group.detail.modify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.group.detail.modify.impl.MaModifyChatGroupNameContract;
import com.elrivia.help.activity.medical.association.service.group.detail.modify.impl.MaModifyChatGroupNamePresenterImpl;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.TextUtil;
import com.elrivia.help.util.toast.ToastUtil;

public class ModifyChatGroupNameActivity extends MvpActivity<MaModifyChatGroupNamePresenterImpl> implements MaModifyChatGroupNameContract.View {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etGroupName)
    EditText etGroupName;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Group id from the launching intent. initialize overwrites the empty default, and the value
     * becomes null if the extra was never put.
     */
    private String chatId = "";
    /**
     * Key under which okFinish returns the name, so callers read it from the result intent when
     * the result code is RESULT_OK.
     */
    public final static String KEY_CLUSTER_NAME = "KEY_CLUSTER_NAME";
    public final static int RC = 0x7b;

    /**
     * Callers must handle onActivityResult with request code RC, and the chatId extra key here has
     * to match the one read in initialize.
     */
    public static void launch(Activity mContext, String chatId) {
        Intent intent = new Intent(mContext, ModifyChatGroupNameActivity.class);
        intent.putExtra("chatId", chatId);
        mContext.startActivityForResult(intent, RC);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initialize() {
        tvTitle.setText("修改群聊名称");
        Intent intent = getIntent();
        chatId = intent.getStringExtra("chatId");
        initEt();
    }

    private void initEt() {
        etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Only the confirm button's background follows the text. The button stays clickable,
            // so the empty check in onViewClicked is what blocks empty names.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtil.isEmpty(editable.toString())) {
                    tvConfirm.setBackground(getDrawable(R.drawable.bg_referral_gray));
                } else {
                    tvConfirm.setBackground(getDrawable(R.drawable.bg_referral_blue));
                }
            }
        });
    }

    @Override
    public MaModifyChatGroupNamePresenterImpl initPresenter() {
        return new MaModifyChatGroupNamePresenterImpl(this);
    }

    @OnClick({R.id.ivBack, R.id.tvConfirm})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check reports true for this view id, the click is dropped before
        // either branch runs.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                cancelFinish();
                break;
            case R.id.tvConfirm:
                String name = etGroupName.getEditableText().toString();
                // An empty name is ignored silently, with no toast and no request.
                if (!TextUtil.isEmpty(name)) {
                    mPresenter.modifyGroupName(chatId, manager.getSession().getUserId(), name);
                }
                break;
        }
    }

    private void cancelFinish() {
        setResult(RESULT_CANCELED);
        finish();
    }


    private void okFinish() {
        Intent mIntent = new Intent();
        // The name is read from the field again here rather than taken from the request, so it
        // holds whatever the field contains when the reply arrives.
        mIntent.putExtra(KEY_CLUSTER_NAME, etGroupName.getEditableText().toString());
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_modify_chat_group_name;
    }

    @Override
    public void modifyResult(boolean isSuccess) {
        if (isSuccess) {
            ToastUtil.showMessage("群名称修改成功");
            okFinish();
        } else {
            ToastUtil.showMessage("群名称修改失败");
        }
    }
}
