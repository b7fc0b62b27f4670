/*
 * Chat row for a health-guidance message: the custom body's "desc" becomes the text, and its
 * "json" parameter is parsed into EaseRecommendedProduct items shown in a vertical list. Each item
 * shows an image, a title and a ¥-prefixed price, and tapping it opens WebActivity with the
 * product link. A long press on the bubble is passed to the row's item click listener.
 */
package com.elrivia.help.hx.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.web.WebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.List;
import java.util.Map;

public class EaseChatRowHealthGuidance extends EaseChatRow {
    private RecyclerView rvGuide;
    private TextView tvHealthGuideContent;

    public EaseChatRowHealthGuidance(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_sent_health_guide, this);
    }

    @Override
    protected void onFindViewById() {
        tvHealthGuideContent = findViewById(R.id.tvHealthGuideContent);
        rvGuide = findViewById(R.id.rvGuide);
    }

    @Override
    public void onSetUpView() {
        // All setup runs in one try block; if reading or parsing fails, the later steps, including
        // the long-click listener, are skipped and the exception is only printed.
        try {
            Map<String, String> params = ((EMCustomMessageBody) message.getBody()).getParams();
            String desc = params.get("desc");
            tvHealthGuideContent.setText(desc);
            String json = params.get("json");
            // The TypeToken keeps the element type, so Gson builds EaseRecommendedProduct objects
            // rather than generic maps.
            List<EaseRecommendedProduct> list = new Gson().fromJson(json, new TypeToken<List<EaseRecommendedProduct>>() {
            }.getType());
            rvGuide.setLayoutManager(new LinearLayoutManager(getContext()));
            rvGuide.setAdapter(new BaseQuickAdapter<EaseRecommendedProduct, BaseViewHolder>(R.layout.item_goods_health_guide, list) {

                @SuppressLint("SetTextI18n")
                @Override
                protected void convert(BaseViewHolder baseViewHolder, EaseRecommendedProduct product) {

                    Glide.with(context).load(product.getI())
                            .error(R.mipmap.ic_load_error)
                            .placeholder(R.mipmap.ic_load_error)
                            .into((ImageView) baseViewHolder.getView(R.id.ivGoodImg));

                    baseViewHolder.setText(R.id.tvGoodTitle, product.getT());
                    // The price is shown as returned, with the yuan sign in front and no other
                    // formatting.
                    baseViewHolder.setText(R.id.tvGoodPrice, "¥" + product.getP());


                    baseViewHolder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the product link in WebActivity under a fixed title.
                            WebActivity.actionStart(context,"商品详情",product.getU());
                        }
                    });



                }


            });

            // Returning true marks the long press as handled, so it does not also fire a normal
            // click.
            bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleLongClick(message, bubbleLayout);
                    }
                    //消费掉长按事件
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Status changes leave the row as it was set up.
     */
    @Override
    protected void onViewUpdate(EMMessage msg) {
    }

}
