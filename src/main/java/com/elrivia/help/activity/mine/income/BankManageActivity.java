/*
 * Shows the user's bound bank card or, when none is bound, an add entry, and launches the add and
 * unbind screens. The card is fetched on creation and fetched again after a successful add. After
 * a successful unbind, the view is switched to the add entry locally and a confirmation dialog is
 * shown, with no new request. Both child screens report success through RESULT_OK.
 */
package com.elrivia.help.activity.mine.income;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.mine.BankBean;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;

import retrofit2.Call;

public class BankManageActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.cl_bankcard)
    ConstraintLayout clBankcard;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_bankName)
    TextView tvBankName;
    @BindView(R.id.im_logo)
    ImageView imLogo;
    @BindView(R.id.tv_cardnum)
    TextView tvCardnum;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    @BindView(R.id.im_bankbg)
    ImageView imBankbg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_bank);
        ButterKnife.bind(this);

        getMyBankCard();
    }

    /**
     * 我的银行卡
     */
    public void getMyBankCard() {
        showLoading("加载中...");
        Call<BaseBean<BankBean>> call = server.getService().getMyBandCard(manager.getSession().getUserId());
        mRetrofitManager.call(call, new RetrofitCallback<BankBean>() {
            @Override
            public void success(BankBean response) {
                hideLoading();
                // Stored before the branch because setData reads this field, not the callback
                // argument.
                bankBean = response;
                //是否绑定 0否
                if (response.getIsBind() == 0) {
                    // INVISIBLE rather than GONE keeps the card area's space, so the layout does
                    // not shift between the bound and unbound states.
                    clBankcard.setVisibility(View.INVISIBLE);
                    llAdd.setVisibility(View.VISIBLE);
                } else {
                    setData();
                    clBankcard.setVisibility(View.VISIBLE);
                    llAdd.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast(error.getErrorMsg());
            }
        });
    }

    private BankBean bankBean;

    private void setData() {
        // Background and logo are loaded by Glide from the values in bankBean.
        Glide.with(this).load(bankBean.getBackground()).into(imBankbg);
        Glide.with(this).load(bankBean.getBankLogo()).into(imLogo);
        tvBankName.setText(bankBean.getBankName());
        tvCardnum.setText(bankBean.getCardNumSub());
    }

    @OnClick({R.id.ivBack, R.id.ll_add, R.id.tv_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ll_add:
                // Each child screen gets its own request code so onActivityResult can tell which
                // one finished.
                startActivityForResult(new Intent(this, BankAddActivity.class), bindRequestCode);
                break;
            case R.id.tv_unbind:
                startActivityForResult(new Intent(this, BankUnbindActivity.class), unBindRequestCode);
                break;
        }
    }


    /**
     * Request codes for the two child screens; they must differ, or the unbind and bind branches
     * below would both run.
     */
    private int unBindRequestCode = 100;
    private int bindRequestCode = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press or a failed request in the child gives a non-OK result, which leaves this
        // screen as it is.
        if (RESULT_OK == resultCode) {
            if (requestCode == unBindRequestCode) {
                // Only the views change here; bankBean still holds the old card's data until the
                // next fetch.
                clBankcard.setVisibility(View.INVISIBLE);
                llAdd.setVisibility(View.VISIBLE);
                showDialog();
            }
            if (requestCode == bindRequestCode) {
                // Fetched again because the add screen returns no card data in its result intent.
                getMyBankCard();
            }
        }
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("解绑成功")
                .setMessage("您已成功解除银行卡绑定")
                .setCancelable(true)
                .setPositiveButton("知道了", (dialog1, which) -> {
                    dialog1.dismiss();
                });
        builder.show();
    }
}
