/*
 * Chat row that renders a received patient card. onSetUpView takes age, description and a JSON
 * list of report image URLs from the custom body, and name and sex from message attributes, then
 * fills an info line, the description and a four-column image grid. Tapping an image opens a
 * preview of the whole list at that image. Status updates are routed to empty handlers.
 */
package com.elrivia.help.hx.chat;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.community.PicPreviewActivity;
import com.google.gson.Gson;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.List;
import java.util.Map;

public class EaseChatRowCard extends EaseChatRow {

    private TextView tvInfo;
    private TextView tvCaseContent;
    private RecyclerView rvAttch;

    public EaseChatRowCard(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.chat_row_received_card, this);
    }

    @Override
    protected void onFindViewById() {
        tvInfo = findViewById(R.id.tv_info);
        tvCaseContent = findViewById(R.id.tv_case_content);
        rvAttch = findViewById(R.id.rv_attch);
    }

    @Override
    public void onSetUpView() {
        // Any exception, such as a body that is not custom or malformed JSON, stops setup at that
        // step and is only printed, which leaves the later views unset.
        try {
            Map<String, String> params = ((EMCustomMessageBody) message.getBody()).getParams();
            String age = params.get("age");
            String desc = params.get("desc");
            String reports = params.get("reports");
            String name = message.getStringAttribute("n");
            // A name longer than four characters keeps its first three plus "...", so "Alexander"
            // becomes "Ale..."; a four-character name is shown whole.
            if (name.length() > 4) {
                name = name.substring(0, 3) + "...";
            }
            // Only "1" gives the first label; any other value gives the second.
            String sexStr = TextUtils.equals("1", message.getStringAttribute("s")) ? "男" : "女";
            // An empty or missing age shows as 0.
            tvInfo.setText((name + " | " + sexStr + " | " + (TextUtils.isEmpty(age) ? "0" : age) + "岁"));
            tvCaseContent.setText(desc);
            //设置图片列表
            List<String> list = new Gson().fromJson(reports, List.class);
            rvAttch.setLayoutManager(new GridLayoutManager(getContext(), 4));
            rvAttch.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_patient_card_pic, list) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, String s) {
                    Glide.with(context)
                            .load(s)
                            .error(R.mipmap.ic_load_error)
                            .placeholder(R.mipmap.ic_load_error)
                            .into((ImageView) baseViewHolder.getView(R.id.iv));
                    baseViewHolder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The layout position is the start index into the same list that the
                            // grid shows.
                            PicPreviewActivity.launch(getContext(), baseViewHolder.getLayoutPosition(), list);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Statuses other than these four are ignored.
        switch (msg.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
            default:
                break;
        }
    }

    private void onMessageCreate() {
    }

    private void onMessageSuccess() {
    }

    private void onMessageError() {
    }

    private void onMessageInProgress() {
    }

    public static int dp2px(Context context, float dp) {
        Resources r = context.getResources();
        // Converts dp to pixels, rounding half up by adding 0.5 before truncating; 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * r.getDisplayMetrics().density + 0.5f);
    }
}
