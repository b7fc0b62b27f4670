package com.gallenix.common.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.elrivia.help.util.TextUtil;

public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private int drawableClickAble;
    private int drawableNoClick;
    private String mResult = null;
    private long remainSecond = 0;

    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     * @param drawableClickAble 支持事件颜色
     * @param drawableNoClick   控制颜色
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, int drawableClickAble, int drawableNoClick) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        this.drawableClickAble = drawableClickAble;
        this.drawableNoClick = drawableNoClick;
    }

    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     * @param drawableClickAble 支持事件颜色
     * @param drawableNoClick   控制颜色
     * @param result            重新后返回显示的字符
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, int drawableClickAble, int drawableNoClick, String result) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        this.drawableClickAble = drawableClickAble;
        this.drawableNoClick = drawableNoClick;
        this.mResult = result;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);//设置不可点击
        remainSecond = millisUntilFinished / 1000;
        mTextView.setText(remainSecond + "秒重新获取");//设置倒计时时间
        mTextView.setTextColor(drawableNoClick);
        SpannableString spannable = new SpannableString(mTextView.getText().toString());  //获取按钮上的文字

        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        /**
         * public void setSpan(Object what, int start, int end, int flags) {
         * 主要是start跟end，start是起始位置,无论中英文，都算一个。
         * 从0开始计算起。end是结束位置，所以处理的文字，包含开始位置，但不包含结束位置。
         */

        spannable.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//将倒计时的时间设置为红色
        mTextView.setText(spannable);

    }

    @Override
    public void onFinish() {
        remainSecond = 0;
        if (!TextUtil.isEmpty(mResult)) {
            mTextView.setText(mResult);
        } else {
            mTextView.setText("重新获取");
        }

        mTextView.setTextColor(drawableClickAble);
        mTextView.setClickable(true);//重新获得点击
    }

    //该方法将置空和清除问题的引用
    public void clean() {
        this.cancel();
        mTextView = null;
    }

    //该方法将返回剩下秒种
    public long getRemainSecond() {
        return remainSecond;
    }

}
