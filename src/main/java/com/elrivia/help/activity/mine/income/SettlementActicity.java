/*
 * Lists settlement months in a vertical RecyclerView inside a SmartRefreshLayout with both refresh
 * and load-more turned off. initViews builds a fixed in-code list of two month strings and hands
 * it to SettlementAdapter, which writes each string into one row's text view. launchActivity
 * starts the screen from a given Context, and the back icon finishes it.
 */
package com.elrivia.help.activity.mine.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SettlementActicity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_titlelayout)
    RelativeLayout rlTitlelayout;
    @BindView(R.id.rv_settlement)
    RecyclerView rvSettlement;
    @BindView(R.id.srl_settlement)
    SmartRefreshLayout srlSettlement;
    SettlementAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_settlement);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // With both gestures off, the list is never reloaded by pulling. The layout only hosts the
        // RecyclerView.
        srlSettlement.setEnableLoadMore(false);
        srlSettlement.setEnableRefresh(false);
        // The months are built here in order, not fetched, so rows appear exactly in the order
        // they are added.
        List<String> list =new ArrayList<>();
        list.add("2019-12");
        list.add("2019-11");


        // Each row inflates item_settlement, which must contain tv_settlement_month for convert to
        // fill.
        adapter =new SettlementAdapter(R.layout.item_settlement, list);
        rvSettlement.setLayoutManager(new LinearLayoutManager(this));
        rvSettlement.setAdapter(adapter);

    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        // Finishing returns to whichever screen started this one.
        finish();
    }

    public static void launchActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext,SettlementActicity.class));
    }



    /**
     * As a non-static inner class, the adapter keeps a reference to this activity.
     */
    class SettlementAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

        public SettlementAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Called once per bound row, and the month string is copied unchanged into the row's
            // text view.
            helper.setText(R.id.tv_settlement_month, item);
        }
    };
}
