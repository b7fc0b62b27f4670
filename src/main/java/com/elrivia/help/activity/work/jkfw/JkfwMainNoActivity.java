/*
 * Shows the health service square, with an intro link in the title row and a button to apply for a
 * self-run service. On every resume a new JKFWMainNoPresenter is created with this activity and
 * asked for the square list. setDataAdapter builds a fresh adapter from a list of
 * HealthServiceListBean and installs it on the RecyclerView. The back icon, the title row and the
 * header button are routed through one click handler.
 */
package com.elrivia.help.activity.work.jkfw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.jkfw.presenter.JKFWMainNoPresenter;
import com.elrivia.help.bean.doctor.service.HealthServiceListBean;
import com.elrivia.help.util.RecycleViewDivider;
import com.veltaren.jkfw.ApplyZyfwActivity;
import com.veltaren.jkfw.adapter.JkfwNoAdapter;

import java.util.List;

/**
 * show :健康服务未开通状态
 */
public class JkfwMainNoActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    private JkfwNoAdapter mAdapter;
    private View notDataView;
    private View errorDataView;

    @Override
    public int contentLayout() {
        return R.layout.activity_main_jkfw_no;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        tvTitle.setText("健康服务");
        // The header button is made visible and relabelled here, so the shared title layout can
        // keep it hidden on other screens.
        tvBtn.setVisibility(View.VISIBLE);
        tvBtn.setText("申请自营服务");
        tvBtn.setTextColor(ContextCompat.getColor(context,R.color.color61656A));
        initRecylerView();
    }




    private void initRecylerView() {
        // The RecyclerView's parent is passed only for layout parameters; with attachToRoot false
        // the view is not added to it here. Giving it a click listener makes the view clickable,
        // so taps on it are consumed.
        notDataView = getLayoutInflater().inflate(R.layout.list_empty_view, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        errorDataView = getLayoutInflater().inflate(R.layout.list_error_view, (ViewGroup) recyclerView.getParent(), false);
        errorDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @OnClick({R.id.ivBack, R.id.llTitle, R.id.tvBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llTitle:  //健康服务介绍
                Intent gotoJkfw = new Intent(JkfwMainNoActivity.this, WebActivity.class);
                gotoJkfw.putExtra("title", "健康服务介绍");
                // WebActivity gets a fixed title and the intro page URL from Constants.H5.FWJS.
                gotoJkfw.putExtra("url", Constants.H5.FWJS);
                gotoJkfw.putExtra("titlefromh5", false);
                startActivity(gotoJkfw);
                break;
            case R.id.tvBtn:  //申请自营
                ApplyZyfwActivity.launch(activity);
                break;

        }

    }

    /**
     * Each call builds a new adapter and layout manager, so the list is replaced as a whole rather
     * than updated.
     */
    public void setDataAdapter(List<HealthServiceListBean> listBeans) {
        //初始化适配器
        mAdapter = new JkfwNoAdapter(context, listBeans);
        //设置recyclerView的布局
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //加载适配器
        recyclerView.setAdapter(mAdapter);
        //添加分割线
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter is made on each resume, so the square reloads whenever the screen comes
        // back to the front. server and mRetrofitManager come from BaseActivity.
        JKFWMainNoPresenter mJKFWMainNoPresenter = new JKFWMainNoPresenter(this, this);
        mJKFWMainNoPresenter.getHealthServiceSquareListVo(server, mRetrofitManager);
    }
}
