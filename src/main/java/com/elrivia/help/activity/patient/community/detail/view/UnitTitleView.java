/*
 * Builds the community header: a blurred background and a round head image, both loaded from URLs,
 * plus the title and the member and post counts. Only the back arrow is clickable. Its taps pass
 * through PreventClicksUtil and then go to the one registered listener. That listener is this
 * view's own nested OnClickListener interface, while the class itself implements
 * View.OnClickListener to receive the arrow's click.
 */
package com.elrivia.help.activity.patient.community.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrivia.help.R;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.OvalImageView;

/**
 * 标题
 */

public class UnitTitleView extends ConstraintLayout implements View.OnClickListener {

    private ImageView ivBackground;

    private OvalImageView oivHead;

    private TextView tvTitle;

    private TextView tvMemberNumber, tvArticleNumber;

    /**
     * Inside this class the simple name OnClickListener resolves to the nested interface, not to
     * View.OnClickListener.
     */
    private OnClickListener listener;

    private Context context;

    public UnitTitleView(Context context) {
        this(context, null);
    }

    public UnitTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnitTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ConstraintLayout inflate = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.unit_community_detail_title, this);
        ivBackground = inflate.findViewById(R.id.iv_background);
        oivHead = inflate.findViewById(R.id.oiv_head);
        tvTitle = inflate.findViewById(R.id.tv_title);
        tvMemberNumber = inflate.findViewById(R.id.tv_member_number);
        tvArticleNumber = inflate.findViewById(R.id.tv_article_number);
        ImageView ivBack = inflate.findViewById(R.id.iv_back);
        // The view handles the click itself and forwards it, so the listener can be replaced at
        // any time without rebinding the arrow.
        ivBack.setOnClickListener(this);
    }

    /**
     * 设置背景
     *
     * @param url
     */
    public void setBackgroundView(String url) {
        // The same default icon resource is passed as the fallback image to both the blurred
        // background loader and the head loader.
        GlideUtil.loadBlur(context, R.mipmap.icon_home_adapter_default, url, ivBackground);
    }

    /**
     * 设置头像
     *
     * @param url
     */
    public void setHeadView(String url) {
        GlideUtil.load(context, R.mipmap.icon_home_adapter_default, url, oivHead);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitleView(String title) {
        tvTitle.setText(title);
        this.invalidate();
    }

    /**
     * 设置成员数量
     *
     * @param number
     */
    public void setTvMemberNumberView(int number) {
        // The label and number are joined with two spaces; for example, 25 gives "成员  25".
        tvMemberNumber.setText("成员  " + number);
        this.invalidate();
    }

    /**
     * 设置帖子数量
     *
     * @param number
     */
    public void setTvArticleNumberView(int number) {
        tvArticleNumber.setText("帖子  " + number);
        this.invalidate();
    }

    /**
     * 标题按钮点击事件回调
     */
    public interface OnClickListener {

        void onClick();

    }

    /**
     * 标题按钮点击事件回调
     */
    public void setClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // PreventClicksUtil is checked first with the view id, and a true result drops the tap. A
        // null listener also drops it, so the callback runs only for taps that pass both checks.
        if (PreventClicksUtil.check(v.getId())) return;
        switch (v.getId()) {
            case R.id.iv_back:
                if (listener == null) return;
                listener.onClick();
                break;
        }
    }
}
