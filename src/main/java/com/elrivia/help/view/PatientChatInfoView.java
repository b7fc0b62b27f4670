/*
 * A header view for a patient consultation. onFinishInflate inflates view_patient_info into this
 * layout, finds the status widgets and fills a three-column grid with three fixed labels. Clicks
 * on those labels are mapped by position to the OnBtnClickListener methods. setOrderOverTime then
 * sets up the header by state code: 4 shows the in-service status with a countdown and the
 * remaining video time, while 5 and 7 show a status and a time from overText. State 7 also shows
 * the reason row, and other codes change nothing. The widget fields are set only in
 * onFinishInflate, so setOrderOverTime depends on the view being inflated from XML.
 */
package com.elrivia.help.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.remote.consultation.service.section.util.MntCalculator;

import java.util.Arrays;
import java.util.List;

public class PatientChatInfoView extends RelativeLayout implements View.OnClickListener {

    private RecyclerView rvBtns;
    private String orderOverTime;
    /**
     * Label order matters: the click handler maps position 0, 1 and 2 to chat, question and
     * archives.
     */
    List<String> texts = Arrays.asList("咨询对话", "咨询问题", "患者档案");
    private TextView tv_counter, tv_status, tv_video, tvReason;
    private ImageView iv_clock;
    private Context mContext;
    private OnBtnClickListener onBtnClickListener;
    private View viewReason;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * endTime feeds the state-4 countdown and is stored, videoTime feeds the state-4 video line,
     * overText supplies the state 5/7 time, and reason is shown only for state 7.
     */
    public void setOrderOverTime(int state, String endTime, String overText, String videoTime, String reason) {
        this.orderOverTime = endTime;
        switch (state) {
            case 4:
                iv_clock.setImageResource(R.mipmap.ic_chat_clock);
                tv_status.setText("服务中");
                tv_status.setBackgroundResource(R.drawable.bg_work_message);
                tv_counter.setTextColor(getColor(R.color.color_register));
                tv_counter.setVisibility(VISIBLE);
                // Both an empty value and the literal text "null" count as missing. For example,
                // endTime "null" hides tv_counter again, even though it was made visible just
                // above.
                if (!TextUtils.isEmpty(endTime) && !TextUtils.equals(endTime, "null")) {
                    // The MntCalculator.formFinishTime result comes first, followed by the
                    // auto-end suffix.
                    tv_counter.setText(MntCalculator.formFinishTime(endTime) + "后自动结束服务");
                } else {
                    tv_counter.setVisibility(GONE);
                }
                // Same missing-value rule as endTime; without a usable videoTime the video line is
                // hidden.
                if (!TextUtils.isEmpty(videoTime) && !TextUtils.equals(videoTime, "null")) {
                    tv_video.setText("视频时长剩余：" + MntCalculator.formChatFinishTime(videoTime));
                    tv_video.setVisibility(VISIBLE);
                } else {
                    tv_video.setVisibility(GONE);
                }
                viewReason.setVisibility(GONE);
                break;
            case 5:
                // In states 5 and 7 the clock icon is hidden and the counter turns gray to show a
                // finished time.
                iv_clock.setVisibility(GONE);
                tv_status.setText("已完成");
                tv_status.setBackgroundResource(R.drawable.bg_chat_servece_complete);
                tv_counter.setText("完成时间：" + overText);
                tv_counter.setVisibility(VISIBLE);
                tv_counter.setTextColor(getColor(R.color.color_gray_text));
                tv_video.setVisibility(GONE);
                viewReason.setVisibility(GONE);
                break;
            case 7:
                iv_clock.setVisibility(GONE);
                tv_status.setText("已退单");
                tv_status.setBackgroundResource(R.drawable.bg_chat_servece_complete);
                tv_counter.setText("退单时间：" + overText);
                tv_counter.setVisibility(VISIBLE);
                tv_counter.setTextColor(getColor(R.color.color_gray_text));
                tv_video.setVisibility(GONE);
                // Only state 7 shows the reason row and fills it with the reason text.
                viewReason.setVisibility(VISIBLE);
                tvReason.setText(reason);
                break;
        }
    }

    /**
     * Resolves a colour resource with the context stored by the constructor.
     */
    private int getColor(int color) {
        return ContextCompat.getColor(mContext, color);
    }

    /**
     * Every constructor chains here, so mContext is always the construction context.
     */
    public PatientChatInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public PatientChatInfoView(Context context) {
        this(context, null);
    }

    public PatientChatInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this as root attaches the layout's children to this RelativeLayout, so
        // rootView is this view itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_patient_info, this);
        iv_clock = findViewById(R.id.iv_clock);
        tv_status = findViewById(R.id.tv_status);
        tv_counter = findViewById(R.id.tv_counter);
        tv_video = findViewById(R.id.tv_video);
        rvBtns = rootView.findViewById(R.id.rv_btns);
        // Three columns place all three labels in a single row.
        rvBtns.setLayoutManager(new GridLayoutManager(mContext, 3));
        viewReason = rootView.findViewById(R.id.ll_reason);
        tvReason = rootView.findViewById(R.id.tv_reason);
        rvBtns.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_patient_info_btn, texts) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_item, item);
                // The position is read when the tap happens, not when the row is bound. A position
                // outside 0 to 2, such as -1 for a detached row, matches no case and does nothing.
                helper.itemView.setOnClickListener(v -> {
                    if (onBtnClickListener != null) {
                        switch (helper.getAdapterPosition()) {
                            case 0:
                                onBtnClickListener.onChatCLick();
                                break;
                            case 1:
                                onBtnClickListener.onQuestionClick();
                                break;
                            case 2:
                                onBtnClickListener.onArchivesClick();
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Implemented by the host to handle the three grid buttons.
     */
    public interface OnBtnClickListener {
        void onChatCLick();

        void onQuestionClick();

        void onArchivesClick();
    }


}
