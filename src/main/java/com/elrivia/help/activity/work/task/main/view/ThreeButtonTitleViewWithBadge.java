package com.elrivia.help.activity.work.task.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.elrivia.help.R;

import q.rorbin.badgeview.QBadgeView;

/**
 * Same three-tab bar as ThreeButtonTitleView, with programmatic clicks and per-tab unread badges
 * added.
 */
public class ThreeButtonTitleViewWithBadge extends ConstraintLayout {

    private Context context;

    private int index = 0;

    private TextView tvOne, tvTwo, tvThree;
    private ConstraintLayout clOne, clTwo, clThree;

    private View vOne, vTwo, vThree;

    private ThreeButtonTitleViewWithBadge.OnBtnClickListener oneListener;
    private ThreeButtonTitleViewWithBadge.OnBtnClickListener twoListener;
    private ThreeButtonTitleViewWithBadge.OnBtnClickListener threeListener;

    // 代表一的显示红点的地方
    private QBadgeView qBadgeViewOne;
    // 代表二的角标
    private QBadgeView qBadgeViewTwo;
    // 代表三的角标
    private QBadgeView qBadgeViewThree;

    public ThreeButtonTitleViewWithBadge(Context context) {
        this(context, null);
    }

    public ThreeButtonTitleViewWithBadge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeButtonTitleViewWithBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ConstraintLayout frameLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.layout_three_button_title_with_badge, this);

        // The containers are kept as fields so that performClick can trigger their click handlers
        // later.
        clOne = frameLayout.findViewById(R.id.cl_one);
        clTwo = frameLayout.findViewById(R.id.cl_two);
        clThree = frameLayout.findViewById(R.id.cl_three);

        tvOne = frameLayout.findViewById(R.id.tv_one);
        tvTwo = frameLayout.findViewById(R.id.tv_two);
        tvThree = frameLayout.findViewById(R.id.tv_three);

        vOne = frameLayout.findViewById(R.id.v_one);
        vTwo = frameLayout.findViewById(R.id.v_two);
        vThree = frameLayout.findViewById(R.id.v_three);

        // A tab with no listener ignores taps and keeps its old selection. Re-tapping the selected
        // tab is a no-op, so the callback never fires twice.
        clOne.setOnClickListener(v -> {
            if (oneListener == null) {
                return;
            }

            if (index == 0) {
                return;
            }

            // The selection is updated and repainted before the callback, so the listener sees the
            // new index.
            index = 0;
            changeButton();
            oneListener.onClick();
        });

        clTwo.setOnClickListener(v -> {
            if (twoListener == null) {
                return;
            }

            if (index == 1) {
                return;
            }

            index = 1;
            changeButton();
            twoListener.onClick();
        });

        clThree.setOnClickListener(v -> {
            if (threeListener == null) {
                return;
            }

            if (index == 2) {
                return;
            }

            index = 2;
            changeButton();
            threeListener.onClick();
        });

        // Paints the starting state, with tab 0 selected.
        changeButton();
    }

    // 切换文字颜色和提示View的显示与隐藏
    private void changeButton() {
        int unSelect = ContextCompat.getColor(context, R.color.color88909B);
        int isSelect = ContextCompat.getColor(context, R.color.c_4da0f3);

        tvOne.setTextColor(index == 0 ? isSelect : unSelect);
        tvTwo.setTextColor(index == 1 ? isSelect : unSelect);
        tvThree.setTextColor(index == 2 ? isSelect : unSelect);

        vOne.setVisibility(index == 0 ? VISIBLE : GONE);
        vTwo.setVisibility(index == 1 ? VISIBLE : GONE);
        vThree.setVisibility(index == 2 ? VISIBLE : GONE);
    }

    // 按钮的接口
    public interface OnBtnClickListener {
        void onClick();
    }

    // 设置第一个View的文字
    public void setTvOneView(String strONe) {
        // The TextViews exist only after onFinishInflate. Calling a text setter earlier throws.
        tvOne.setText(strONe);
        invalidate();
    }

    // 设置第二个View的文字
    public void setTvTwoView(String strTwo) {
        tvTwo.setText(strTwo);
        invalidate();
    }

    // 设置第三个View的文字
    public void setTvThreeView(String strThree) {
        tvThree.setText(strThree);
        invalidate();
    }

    /**
     * 通过模拟点击执行按钮的任务
     *
     * @param index 需要执行点击的按钮 0-2
     */
    public void performClick(int index) {
        switch (index) {
            case 0:
                clOne.performClick();
                break;
            case 1:
                clTwo.performClick();
                break;
            case 2:
                clThree.performClick();
                break;
            default:
                break;
        }
    }

    // 第一个按钮的监听回调
    public void setOneListener(ThreeButtonTitleViewWithBadge.OnBtnClickListener listener) {
        this.oneListener = listener;
    }

    // 第二个按钮的监听回调
    public void setTwoListener(ThreeButtonTitleViewWithBadge.OnBtnClickListener listener) {
        this.twoListener = listener;
    }

    // 第三个按钮的监听回调
    public void setThreeListener(ThreeButtonTitleViewWithBadge.OnBtnClickListener listener) {
        this.threeListener = listener;
    }

    /**
     * 显示角标
     *
     * @param unRead 未读取的消息数
     * @param which  需要显示在第几个按钮上(0-2)
     */
    public void showBadge(int unRead, int which) {
        // Each tab gets one badge view, created on first use and reused afterwards. A badge is
        // created even when the first count is 0.
        QBadgeView qBadgeView;
        TextView textView;
        switch (which) {
            case 0:
                if (qBadgeViewOne == null) {
                    qBadgeViewOne = new QBadgeView(context);
                }
                qBadgeView = qBadgeViewOne;
                textView = tvOne;
                break;
            case 1:
                if (qBadgeViewTwo == null) {
                    qBadgeViewTwo = new QBadgeView(context);
                }
                qBadgeView = qBadgeViewTwo;
                textView = tvTwo;
                break;
            case 2:
                if (qBadgeViewThree == null) {
                    qBadgeViewThree = new QBadgeView(context);
                }
                qBadgeView = qBadgeViewThree;
                textView = tvThree;
                break;
            // A which outside 0 to 2 returns without creating or changing any badge.
            default:
                return;
        }
        // Positive counts bind the badge to the tab's text and show the number. A count of zero or
        // below hides it instead.
        if (unRead > 0) {
            qBadgeView.bindTarget(textView)
                    .setBadgeNumber(unRead)
                    .setBadgeTextSize(9, true)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgePadding(3, true)
                    .setShowShadow(false);

        } else {
            // false hides the badge without the hide animation.
            qBadgeView.hide(false);
        }
    }
}
