/*
 * Screen with one text field and a Save button in the toolbar, used to type a free-text value and
 * hand it back to the screen that opened it. A text watcher keeps Save grey and unclickable while
 * the field is empty and updates a length counter shown against 15. Pressing Save returns the
 * trimmed-free text as the "input" extra with RESULT_OK and closes. The back icon closes with no
 * result.
 */
package com.gallenix.common.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.util.toast.ToastUtil;

/**
 * @Describe:其他
 */
public class OtherInputActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    public int contentLayout() {
        return R.layout.activity_other_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);



        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "ab" makes Save clickable in the register colour and shows "2/15";
                // clearing the field turns it grey, unclickable and "0/15".
                tvBtn.setClickable(s.toString().length() != 0);
                tvBtn.setTextColor(s.toString().length() != 0 ? ContextCompat.getColor(OtherInputActivity.this, R.color.color_register) : ContextCompat.getColor(OtherInputActivity.this, R.color.gray));
                // The counter only reports the length; the 15 is fixed text and nothing here stops
                // longer input.
                tvNum.setText(s.toString().length() + "/15");
            }
        });

        // The watcher fires only on later edits, so the starting grey, unclickable state of Save
        // comes from setToolBar.
        setToolBar();
    }

    private void setToolBar() {
        tvBtn.setVisibility(View.VISIBLE);
        tvBtn.setTextColor(ContextCompat.getColor(this, R.color.gray));
        tvBtn.setClickable(false);
        tvBtn.setText("保存");
        tvTitle.setText("其他");
    }

    @OnClick({R.id.tvBtn, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvBtn:
                // Save still checks for empty text here, so an empty field never produces a
                // result.
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    ToastUtil.showLongMessage("请输入职称");
                    return;
                }
                Intent intent = new Intent();
                // The caller reads the typed text from the "input" extra, untrimmed.
                intent.putExtra("input", etInput.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}
