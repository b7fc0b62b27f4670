/*
 * Shows one order's review. launch puts the order into the intent as a serializable extra.
 * onCreate reads it back through initData, then initView fills the avatar, name, date, optional
 * grade tag and comment text. initData must run first because initView dereferences bean. When the
 * extra is absent, initData substitutes an empty order and shows a toast, so the screen still
 * opens.
 */
package com.elrivia.help.activity.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.mine.MyOrderBean;
import com.elrivia.help.util.toast.ToastUtil;
import com.gallenix.widget.roundimage.RoundImageView;

public class OrderCommentActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.iv_patient)
    RoundImageView ivPatient;
    private MyOrderBean.OrdersBean bean;

    /**
     * The extra key must match the one read in initData, and the order travels by serialization.
     */
    public static void launch(Context context, MyOrderBean.OrdersBean bean) {
        Intent intent = new Intent(context, OrderCommentActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_mine_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    private void initView() {
        RequestOptions options = new RequestOptions();
        // Both error and fallback use the same default head image, covering a failed load as well
        // as a null URL.
        options.error(R.mipmap.ic_patient_head).fallback(R.mipmap.ic_patient_head);
        Glide.with(this).load(bean.getCustHeadSculpture()).apply(options).into(ivPatient);
        tvNickname.setText(bean.getCusName());
        tvDate.setText(bean.getOrderPayTimeSub());
        // The grade tag is hidden for null or empty text, so no empty label is left on screen.
        if (TextUtils.isEmpty(bean.getCommentGradeStr())) {
            tvTag.setVisibility(View.GONE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(bean.getCommentGradeStr());
        }

        tvComment.setText(bean.getCommentContent());
    }

    private void initData() {
        bean = (MyOrderBean.OrdersBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            bean = new MyOrderBean.OrdersBean();
            ToastUtil.showMessage("未找到有效评价");
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
