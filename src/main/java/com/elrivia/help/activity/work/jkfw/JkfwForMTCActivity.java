/*
 * Lists the health services of one medical community and lets the user open the detail page of any
 * of them. The community id comes in through launch and is read back in initialize. Each onResume
 * asks the presenter for the list again. The presenter's onMemberListSuccess callback then refills
 * the list that the adapter shares. Each row shows the name, abstract and price per period, and
 * its button is styled from the item's isOpen value. Tapping the row or its button opens
 * JkfwNotOpenDetailActivity for that item.
 */
package com.elrivia.help.activity.work.jkfw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.activity.work.jkfw.impl.JkfwForMtcContract;
import com.elrivia.help.activity.work.jkfw.impl.JkfwForMtcPresenterImpl;
import com.elrivia.help.bean.doctor.service.HealthServiceListBean;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.gallenix.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class JkfwForMTCActivity extends MvpActivity<JkfwForMtcPresenterImpl> implements JkfwForMtcContract.View {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The adapter holds this same list object, so onMemberListSuccess clears and refills it in
     * place; assigning a new list would leave the adapter showing old rows.
     */
    private List<HealthServiceListBean.ListBean> list = new ArrayList<>();
    private BaseQuickAdapter adapter;
    private String medCommunityId;

    /**
     * The extra key "medCommunityId" must match the key read in initialize.
     */
    public static void launch(Activity activity, String medCommunityId) {
        Intent intent = new Intent(activity, JkfwForMTCActivity.class);
        intent.putExtra("medCommunityId", medCommunityId);
        activity.startActivity(intent);
    }

    @Override
    public void initialize() {
        tvTitle.setText("健康服务");
        // This is null if the screen was started without the extra; the value goes to the
        // presenter unchanged.
        medCommunityId = getIntent().getStringExtra("medCommunityId");
        initRv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initialize refreshes the rows each time the user comes back,
        // for example from the detail screen, so the open buttons show the current state.
        mPresenter.getMedHealthServiceList(medCommunityId);
    }


    private void initRv() {
        adapter = new BaseQuickAdapter<HealthServiceListBean.ListBean, BaseViewHolder>(R.layout.adapter_jkfw_content_no, list) {
            @Override
            protected void convert(BaseViewHolder helper, HealthServiceListBean.ListBean item) {
                Button btn_kt = helper.itemView.findViewById(R.id.btn_kt);
                LinearLayout lin_all = helper.itemView.findViewById(R.id.lin_all);
                helper.setText(R.id.tv_title, StringUtils.setStringAll(item.getHeaName()));
                helper.setText(R.id.tv_title_fu, StringUtils.setStringAll(item.getHeaAbstract()));
                helper.setText(R.id.tv_money, "￥" + StringUtils.setStringAll(item.getHeaPrice()) + "/" + StringUtils.setStringAll(item.getHeaPeriod()));
                // Only isOpen == 1 counts as opened; 0 or any other value gets the enabled "开通"
                // style. Both branches set every property because view holders are recycled, and a
                // row reused from an opened item would otherwise stay disabled.
                if (item.getIsOpen() == 1) {
                    btn_kt.setEnabled(false);
                    btn_kt.setText("已开通");
                    btn_kt.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btn_kt.setBackgroundResource(R.drawable.common_button_bg_no_click);
                } else {
                    btn_kt.setEnabled(true);
                    btn_kt.setText("开通");
                    btn_kt.setTextColor(ContextCompat.getColor(mContext, R.color.color_register));
                    btn_kt.setBackgroundResource(R.drawable.btn_common);
                }
                // A disabled button takes no clicks, so for opened items only the row tap reaches
                // goToKaitong.
                lin_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A true result from PreventClicksUtil.check for this view id drops the
                        // tap.
                        if (PreventClicksUtil.check(view.getId())) return;
                        goToKaitong(item);
                    }
                });
                btn_kt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PreventClicksUtil.check(view.getId())) return;
                        goToKaitong(item);
                    }
                });
            }
        };
        // The empty view goes into the RecyclerView's parent so it can take the list's place when
        // there are no items.
        RvHelper.setEmptyView(adapter, (ViewGroup) rv.getParent());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(activity));
    }

    private void goToKaitong(HealthServiceListBean.ListBean item) {
        // This reduces isOpen to 0 or 1: 1 stays 1, and any other value such as 2 becomes 0. The
        // last argument false means no task or clear-top flags are added.
        JkfwNotOpenDetailActivity.launch(activity, item.getHeaId(),item.getIsOpen()!=1?0:1, false);
    }

    @Override
    public JkfwForMtcPresenterImpl initPresenter() {
        return new JkfwForMtcPresenterImpl(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_jkfw_for_m_t_c;
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        // This filters repeated taps before the id check, using the same guard as the list rows.
        if (PreventClicksUtil.check(view.getId())) return;
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onMemberListSuccess(List<HealthServiceListBean.ListBean> arr) {
        // A null result keeps the rows already shown; an empty list clears them.
        if (arr == null) return;
        list.clear();
        list.addAll(arr);

        // A full refresh is used because the whole list has been replaced.
        adapter.notifyDataSetChanged();
    }
}
