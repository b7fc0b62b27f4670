/*
 * Renders a custom chat message as a description line above a vertical list of guidance items,
 * both read from the message's custom params. onSetUpView relies on the two views that
 * onFindViewById looked up, reads "desc" into the text view and parses "json" with Gson into a
 * typed list for a quick adapter. Each item's type code picks its title lines, subtitle, price
 * display and click destination. Any exception during setup is printed, which can leave the row
 * partly filled.
 */
package com.elrivia.help.hx.chat;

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
import com.elrivia.help.activity.work.jkfw.JkfwNotOpenDetailActivity;
import com.elrivia.help.util.h5.H5Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.util.MoneyChecker;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class EaseChatRowHealthGuidanceNew extends EaseChatRow{

    private TextView tvHealthGuideContent;
    private RecyclerView rvGuide;

    public EaseChatRowHealthGuidanceNew(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Inflates straight into this row, so the later findViewById calls search the row's own
        // children.
        inflater.inflate(R.layout.ease_row_sent_health_guide_new, this);
    }

    @Override
    protected void onFindViewById() {
        tvHealthGuideContent = findViewById(R.id.tvHealthGuideContent);
        rvGuide = findViewById(R.id.rvGuide);
    }

    @Override
    public void onSetUpView() {
        try {
            // The cast assumes a custom body; any other body type throws ClassCastException, which
            // lands in the catch below.
            EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
            Map<String, String> params = body.getParams();
            String desc = params.get("desc");
            tvHealthGuideContent.setText(desc);
            String json = params.get("json");
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // EaseHealthGuidance objects rather than generic maps.
            Type type = new TypeToken<List<EaseHealthGuidance>>(){}.getType();
            List<EaseHealthGuidance> list = new Gson().fromJson(json, type);
            // A fresh layout manager and adapter are attached on every setup, so a reused row
            // replaces the previous message's list.
            rvGuide.setLayoutManager(new LinearLayoutManager(getContext()));
            rvGuide.setAdapter(new BaseQuickAdapter<EaseHealthGuidance, BaseViewHolder>(R.layout.item_goods_health_guide_new, list) {
                @Override
                protected void convert(BaseViewHolder helper, EaseHealthGuidance item) {
                    // The same fallback image serves as placeholder while loading and as the error
                    // image.
                    Glide.with(context).load(item.getThumb()).error(R.mipmap.ic_load_error).placeholder(R.mipmap.ic_load_error).into((ImageView) helper.getView(R.id.ivGoodImg));
                    TextView tvGoodTitle1 = helper.itemView.findViewById(R.id.tvGoodTitle);
                    if("2".equals(item.getType())){
                        tvGoodTitle1.setMaxLines(1);
                        helper.setGone(R.id.tvGoodSubTitle, true);
                        helper.setText(R.id.tvGoodSubTitle, item.getP1()+"　"+item.getP2() + "节");
                    }else{
                        tvGoodTitle1.setMaxLines(2);
                        helper.setGone(R.id.tvGoodSubTitle, false);
                    }
                    helper.setText(R.id.tvGoodTitle, item.getTitle());
                    TextView tvGoodPrice = helper.itemView.findViewById(R.id.tvGoodPrice);
                    // Type "4" shows a blank price; every other type formats the price through
                    // MoneyChecker.
                    if("4".equals(item.getType())){
                        tvGoodPrice.setText("");
                    }else{
                        MoneyChecker.priceSetter(tvGoodPrice, item.getPrice());
                    }

                    // The listener is set on every bind, replacing the one from a recycled holder
                    // so a click always acts on the item just bound.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String type = item.getType();
                            // Type "1" opens the service detail with the item's oid, "2" the
                            // course page, "3" a web page at the item's url, "5" the assessment
                            // page; "4" and unknown codes do nothing.
                            switch (type) {
                                case "1":
                                    JkfwNotOpenDetailActivity.launch(mContext, item.getOid(), 1, true);
                                    break;
                                case "2":
                                    H5Util.showCourseDetail(mContext, item.getOid());
                                    break;
                                case "3":
                                    WebActivity.actionStart(context, "商品详情", item.getUrl());
                                    break;
                                case "5":
                                    H5Util.showAssessDetail(EaseChatRowHealthGuidanceNew.this.getContext(), item.getOid());
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            });

            // Returning true consumes the long press, so the bubble does not also fire a normal
            // click; the event reaches the listener only when one is set.
            bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(itemClickListener != null){
                        itemClickListener.onBubbleLongClick(message, bubbleLayout);
                    }
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }
}
