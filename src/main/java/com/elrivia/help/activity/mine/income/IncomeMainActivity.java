/*
 * Shows the signed-in user's account balance, accumulated income and today's income, and links to
 * the income detail, bank card and settlement screens. onCreate binds the views, sets up the
 * toolbar and header, then requests the income through the shared Retrofit manager. The success
 * callback stores the response in incomeBean, and setData copies its three figures into the text
 * views. The eye icons switch between asterisks and those stored figures. Because setData reads
 * only incomeBean, unmasking shows the last loaded values again without a new request.
 */
package com.elrivia.help.activity.mine.income;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.mine.IncomeBean;
import com.elrivia.help.util.AppUtils;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;

import retrofit2.Call;

public class IncomeMainActivity extends BaseActivity {

    @BindView(R.id.back_toolbar_title)
    TextView backToolbarTitle;
    @BindView(R.id.back_toolbar_right)
    TextView backToolbarRight;
    @BindView(R.id.back_toolbar)
    Toolbar backToolbar;
    @BindView(R.id.iv_shouru_xianshi)
    ImageView ivShouruXianshi;
    @BindView(R.id.iv_shouru_xianshi_no)
    ImageView ivShouruXianshiNo;
    @BindView(R.id.tv_zzc)
    TextView tvZzc;
    @BindView(R.id.btn_tx)
    Button btnTx;
    @BindView(R.id.tv_ljsr)
    TextView tvLjsr;
    @BindView(R.id.tv_jrsr)
    TextView tvJrsr;
    @BindView(R.id.wodeRelativeLayout)
    LinearLayout wodeRelativeLayout;
    @BindView(R.id.rl_income)
    RelativeLayout rlIncome;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    /**
     * Shown in the centred toolbar TextView rather than as the Toolbar's own title.
     */
    private String titleStr = "我的收入";
    /**
     * Holds the last successful response and stays null until a request succeeds. The failure path
     * never resets it, so an error keeps the earlier figures.
     */
    private IncomeBean incomeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_income);
        // Must follow setContentView so the ids resolve. initView and getMyIncome both dereference
        // the bound fields, so they can only run after this.
        ButterKnife.bind(this);
        initView();
        getMyIncome();
    }

    private void initView() {
        initToolBar();
        initBackGroud();
    }

    private void initToolBar() {
        // Blanking the Toolbar's own title leaves backToolbarTitle as the only visible title text.
        backToolbar.setTitle("");
        backToolbarTitle.setText(titleStr);
        setSupportActionBar(backToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran on the line before.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //给左上角图标的左边加上一个返回的图标
        backToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The up arrow runs the same path as the system back key.
                IncomeMainActivity.this.onBackPressed();
            }
        });
    }

    /**
     * 顶部背景图添加圆角
     */
    private void initBackGroud() {
        Drawable drawable =getResources().getDrawable(R.mipmap.ic_login_top);
        // Throws ClassCastException if the resource is not a bitmap drawable, since only a
        // BitmapDrawable exposes getBitmap.
        BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        // The bitmap and a radius argument of 20 go to AppUtils.toRoundCorner. The returned bitmap
        // is wrapped in a new drawable for the header layout.
        BitmapDrawable roundedBackground =new BitmapDrawable(AppUtils.toRoundCorner(bitmap,20));
        wodeRelativeLayout.setBackgroundDrawable(roundedBackground);
    }

    //我的收入
    public void getMyIncome() {
        // Both callback branches call hideLoading first, so neither outcome leaves the indicator
        // showing.
        showLoading("加载中...");
        // The request is keyed by the user id from the current session.
        Call<BaseBean<IncomeBean>> call = server.getService().getMyIncome(manager.getSession().getUserId());
        mRetrofitManager.call(call, new RetrofitCallback<IncomeBean>() {
            @Override
            public void success(IncomeBean response) {
                hideLoading();
                ALog.d(response.toString());
                // Assigned before setData runs because setData reads only this field.
                incomeBean = response;
                setData();
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                // On failure only the error message is shown, and the previous figures and
                // incomeBean are left as they were.
                showToast(error.getErrorMsg());
            }
        });
    }

    private void setData() {
        // 收入数据尚未加载成功
        if (incomeBean == null) {
            return;
        }
        // Concatenating with "" turns whatever the getter returns into its String form.
        tvZzc.setText(""+incomeBean.getAccountMoney());
        tvLjsr.setText(""+incomeBean.getAccumulatedIncome());
        tvJrsr.setText(""+incomeBean.getTodayIncome());

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick({R.id.iv_shouru_xianshi, R.id.iv_shouru_xianshi_no, R.id.btn_tx,
              R.id.rl_income,  R.id.rl_bank,R.id.rl_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shouru_xianshi:
                // Masking swaps the two icons and overwrites the text only. The real values remain
                // in incomeBean for unmasking.
                ivShouruXianshi.setVisibility(View.GONE);
                ivShouruXianshiNo.setVisibility(View.VISIBLE);
                tvZzc.setText("******");
                tvLjsr.setText("******");
                tvJrsr.setText("******");
                break;
            case R.id.iv_shouru_xianshi_no:
                ivShouruXianshi.setVisibility(View.VISIBLE);
                ivShouruXianshiNo.setVisibility(View.GONE);
                // If no load has succeeded yet, setData returns early and the asterisks stay on
                // screen.
                setData();
                break;
            case R.id.rl_income: //我的收入详情
                // Each row opens its screen as a new activity, and this one stays on the back
                // stack.
                startActivity(new Intent(this,IncomeDetailActivity.class));
                break;
            case R.id.rl_bank://银行卡管理
                startActivity(new Intent(this, BankManageActivity.class));
                break;
            case R.id.rl_settlement:
                SettlementActicity.launchActivity(this);
                break;
        }

    }


}
