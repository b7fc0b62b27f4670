/*
 * Shows one order comment in read-only form. launch passes an OrderCommentBean as a serializable
 * extra, and initialize, called from onCreate, fills the head image, name line, star rating and
 * comment text from it. When the comment text is empty, a default phrase for the star count is
 * shown instead.
 */
package com.elrivia.help.activity.remote.consultation.service.section;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.remote.consultation.service.section.bean.OrderCommentBean;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.RatingBar;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class CheckCommentActivity extends BaseActivity {
    private static final String TAG = CheckCommentActivity.class.getSimpleName();
    /**
     * Star count used when the bean carries no star number.
     */
    private static final int DEFAULT_RATING_NUM = 5;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivUserHead)
    ImageView ivUserHead;
    @BindView(R.id.tvCommentUserName)
    TextView tvCommentUserName;
    @BindView(R.id.view_rating)
    RatingBar viewRating;
    @BindView(R.id.tvCommentContent)
    TextView tvCommentContent;


    private OrderCommentBean orderCommentBean;

    /*
    评价星级 1-5 对应的默认评价文字
     */
    private Map<Integer, String> valueContentMap = new HashMap<Integer, String>() {
        {
            put(1, "非常不满意");
            put(2, "不满意");
            put(3, "一般");
            put(4, "满意");
            put(5, "非常满意");
        }
    };

    public static void launch(Context context, OrderCommentBean orderCommentBean) {
        Intent intent = new Intent(context, CheckCommentActivity.class);
        intent.putExtra("OrderCommentBean", orderCommentBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();
        // initialize reads bound views such as tvTitle, so it is called only after super.onCreate
        // has returned.
        initialize();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_check_comment;
    }

    public void initialize() {
        tvTitle.setText("查看评价");
        orderCommentBean = (OrderCommentBean) getIntent().getSerializableExtra("OrderCommentBean");
        // Without the extra, the screen shows only its title and the empty views.
        if (orderCommentBean == null) return;

        // Sex code 1 selects the male default head icon; any other value selects the other icon.
        // The icon shows when getUserPic gives no usable image.
        int defaultHeadIcon = (orderCommentBean.getUserSex() == 1) ? R.mipmap.ic_patient_head_man : R.mipmap.ic_patient_head;
        GlideUtil.load(context, defaultHeadIcon, orderCommentBean.getUserPic(), ivUserHead);

        tvCommentUserName.setText(orderCommentBean.getNameSexAge());
        // A null star number falls back to 5, and the chosen value drives both the bar and the
        // default text.
        int stars = (orderCommentBean.getStarNumber() == null) ? DEFAULT_RATING_NUM : orderCommentBean.getStarNumber();
        viewRating.setSelectedNumber(stars);
        // Turns off selection so the rating is display-only.
        viewRating.setSelectable(false);

        // For an empty or null comment, the text comes from valueContentMap by star count, so 3
        // stars shows 一般. A star number outside 1 to 5 finds no entry.
        if (TextUtils.isEmpty(orderCommentBean.getComment())) {
            tvCommentContent.setText(valueContentMap.get(stars));
        } else {
            tvCommentContent.setText(orderCommentBean.getComment());
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;

        }
    }
}
