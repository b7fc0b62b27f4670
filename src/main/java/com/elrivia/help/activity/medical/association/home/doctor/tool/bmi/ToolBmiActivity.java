/*
 * Screen that computes body-mass index from a weight field and a height field and shows it while
 * the user types. Both fields get the same setup in onCreate: a watcher that reruns
 * bmiCalculateLogic after every edit, and input filters that cap length and decimals.
 * bmiCalculateLogic reads both fields each time, so editing either one refreshes the single result
 * view.
 */
package com.elrivia.help.activity.medical.association.home.doctor.tool.bmi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.util.PreventClicksUtil;

public class ToolBmiActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etWeight)
    EditText etWeight;
    @BindView(R.id.etHeight)
    EditText etHeight;
    @BindView(R.id.tvBmiResult)
    TextView tvBmiResult;

    public static void launch(Context context) {
        // Starts the screen with an explicit intent carrying no extras.
        context.startActivity(new Intent(context, ToolBmiActivity.class));
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_tool_bmi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText("体重指数BMI");

        setupEditText(etWeight);
        setupEditText(etHeight);
    }

    private void setupEditText(EditText et) {
        et.addTextChangedListener(new DoubleTextWatcher(et));

        /**
         * 长度最长为6位，小数保留1位
         */
        MoneyValueFilter moneyFilter = new MoneyValueFilter();
        moneyFilter.setDigits(1);
        // Filters run in array order. LengthFilter first caps the whole text at 6 characters, dot
        // included, then MoneyValueFilter checks what is left and allows one fraction digit.
        InputFilter[] inputFilter = new InputFilter[]{new InputFilter.LengthFilter(6), moneyFilter};
        et.setFilters(inputFilter);
    }

    /**
     * BMI计算逻辑
     */
    private void bmiCalculateLogic(){
        String sWeight = etWeight.getEditableText().toString();
        String sHeight = etHeight.getEditableText().toString();
        // Either field empty blanks the result instead of parsing.
        if (TextUtils.isEmpty(sWeight)||TextUtils.isEmpty(sHeight)){
            tvBmiResult.setText("");
        } else {
            /**
             *  BMI = 体重(千克) / 身高(米)的平方，身高输入单位为厘米
             */
            double weight = Double.valueOf(sWeight);
            double height = Double.valueOf(sHeight)/100;
            // A height of 0 would make the divisor 0.0, so the result is cleared instead.
            if (height == 0) {
                tvBmiResult.setText("");
                return;
            }
            // Example: weight 70 and height 175 give 1.75, then 1.75 × 1.75 = 3.0625 and 70 /
            // 3.0625 ≈ 22.857, shown as "22.9".
            double bmi = weight/(height*height);
            tvBmiResult.setText(String.format("%.1f",bmi));
        }
    }
    /**
     * One instance is attached per field, and only afterTextChanged acts. Each edit of either
     * field therefore recomputes the result from both fields.
     */
    class DoubleTextWatcher implements TextWatcher {
        private static final int DIGIT_END = 2;// 小数默认2位
        private static final int DIGIT_START = 3;// 整数默认3位

        private EditText editText;
        private  int digitStart = 3;// 整数部位数
        private  int digitEnd = 2;// 小数点后面的位数

        public DoubleTextWatcher(EditText et) {
            editText = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            bmiCalculateLogic();
        }
    }

    /**
     * Clicks that PreventClicksUtil.check flags for this view id are dropped before the back
     * button closes the screen.
     */
    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }
}
