package com.veltaren.message;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.bean.message.UnreadCountBean;
import com.elrivia.help.util.TextUtil;
import com.gallenix.net.NetChangeObserver;
import com.gallenix.net.NetStateReceiver;
import com.gallenix.net.NetUtils;
import com.gallenix.util.IntentUtils;
import com.veltaren.message.presenter.MessageMainPresenter;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class MessageMainActivity extends BaseActivity {

    @BindView(R.id.back_toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_toolbar_title)
    TextView back_toolbar_title;
    @BindView(R.id.top_net_error)
    LinearLayout top_net_error;

    @BindView(R.id.iv_xtxx)
    ImageView iv_xtxx;
    @BindView(R.id.iv_ddxx)
    ImageView iv_ddxx;

    private Activity mActivity = this;
    private String titleStr = "消息中心";
    private int countDd = 0;

    @Override
    public int contentLayout() {
        return R.layout.activity_main_msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetUtils.NetType type) {
                MessageMainActivity.this.onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                MessageMainActivity.this.onNetworkDisConnected();
            }
        };
        //registerObserver
        NetStateReceiver.registerObserver(mNetChangeObserver);
    }

    @Override
    protected void onDestroy() {
        NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
        super.onDestroy();
    }

    private void initView() {
        initToolBar();
    }

    private void initToolBar() {
        toolbar.setTitle("");
        back_toolbar_title.setText(titleStr);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getMessageInfo();
    }

    /**
     * 获取消息数量
     */
    private void getMessageInfo() {
        MessageMainPresenter presenter = new MessageMainPresenter(this, this);
        presenter.unreadCount(server, mRetrofitManager);
    }

    public void setData(List<UnreadCountBean> valueDatas) {
        for (UnreadCountBean bean : valueDatas) {
            if (bean == null) {
                continue;
            }
            QBadgeView qBadgeView = new QBadgeView(this);
            String text = null;
            if (bean.getCount() > 99) {
                text = "...";
            } else if (bean.getCount() > 0) {
                text = bean.getCount() + "";
            }
            if (TextUtil.isEmpty(text)) {
                if (bean.getNoticeType().equals("SYSTEM")) {
                    QBadgeView badgeView = (QBadgeView) iv_xtxx.getTag();
                    if (badgeView != null) {
                        badgeView.hide(false);
                    }
                } else if (bean.getNoticeType().equals("ORDER")) {
                    QBadgeView badgeView = (QBadgeView) iv_ddxx.getTag();
                    if (badgeView != null) {
                        badgeView.hide(false);
                    }
                }
            } else {
                if (bean.getNoticeType().equals("SYSTEM")) {
                    qBadgeView.bindTarget(iv_xtxx).setBadgeText(text).setBadgeGravity(Gravity.END | Gravity.TOP)
                            .setBadgePadding(3, true);
                    iv_xtxx.setTag(qBadgeView);
                } else if (bean.getNoticeType().equals("ORDER")) {
                    countDd = bean.getCount();
                    qBadgeView.bindTarget(iv_ddxx).setBadgeText(text).setBadgeGravity(Gravity.END | Gravity.TOP)
                            .setBadgePadding(3, true);
                    iv_ddxx.setTag(qBadgeView);
                }
            }
        }
    }

    @OnClick({R.id.lin_xtxx, R.id.lin_ddxx})
    void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.lin_ddxx:
                Bundle bundle = new Bundle();
                bundle.putInt("bundle", countDd);
                IntentUtils.startActivityParams(mActivity, MessageDdActivity.class, bundle, false);
                break;
            case R.id.lin_xtxx:
                IntentUtils.startActivity(mActivity, MessageSystemActivity.class, false);
                break;
        }
    }

    protected NetChangeObserver mNetChangeObserver = null;

    protected void onNetworkConnected(final NetUtils.NetType type) {
        if (top_net_error != null) {
            top_net_error.setVisibility(View.GONE);
        }
    }

    protected void onNetworkDisConnected() {
        if (top_net_error != null) {
            top_net_error.setVisibility(View.VISIBLE);
        }
    }
}
