/*
 * Binds health-manager entries for a member list that has two modes, read from the host activity's
 * parameters on each bind. In search mode the name is rendered as HTML, and the index header,
 * company and level label are hidden. Otherwise the row shows an index header on the first row of
 * each index group, the company and a level label. Tapping a row that has a chat id caches the
 * member's profile for chat, opens the chat screen and finishes the host activity.
 */
package com.elrivia.help.adapter.manager.search;

import android.text.Html;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.manager.search.MemberSearchActivity;
import com.elrivia.help.activity.team.chat.ChatActivity;
import com.elrivia.help.bean.cooperation.manager.HealthManagerBean;
import com.elrivia.help.util.HeadUtil;
import com.hyphenate.easeui.utils.HxChatHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberSearchAdapter extends BaseQuickAdapter<HealthManagerBean, BaseViewHolder> {

    private MemberSearchActivity activity;
    /**
     * Records each index value whose header was shown in list mode. Each search-mode bind replaces
     * it with a new empty list.
     */
    private List<String> indexList = new ArrayList<>();

    public MemberSearchAdapter(MemberSearchActivity activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder holder, HealthManagerBean item) {
        // Read on every bind, so the mode follows the activity's current parameters.
        boolean isSearch = activity.getParam().isSearch();
        holder.setGone(R.id.tv_index,!isSearch);
        holder.setGone(R.id.tv_address,!isSearch);
        holder.setGone(R.id.tv_censure,!isSearch);

        //头像
        ImageView iv_head = holder.itemView.findViewById(R.id.iv_head);
        // The flag is true only for the string "1". Null or any other value counts as false.
        boolean sex = item.getMemberSex() != null && item.getMemberSex().equals("1");
        HeadUtil.loadManager(activity, sex,item.getMemberHeadPortrait(),iv_head);
        holder.itemView.setOnClickListener(v -> {
            // Without a chat id, nothing is cached or opened and the tap is only logged.
            if (item.getMemberHxCode() == null) {
                Log.e(MemberSearchAdapter.class.getSimpleName(), "没有有效的 HX ID");
                return;
            }
            Map<String,String> ext = new HashMap<>();
            // In search mode the name stored for chat is getTempName, while the name shown on
            // screen is HTML-rendered. In list mode it is getMemberName.
            ext.put(HxChatHelper.CHAT_USER_NAME,isSearch ? item.getTempName() : item.getMemberName());
            ext.put(HxChatHelper.CHAT_USER_ACATAR,item.getMemberHeadPortrait());
            ext.put(HxChatHelper.CHAT_USER_TYPE,"2");
            ext.put(HxChatHelper.CHAT_USER_HX,item.getMemberHxCode());
            ext.put(HxChatHelper.CHAT_USER_SEX,item.getMemberSex());
            ext.put(HxChatHelper.CHAT_USER_DESC,item.getMemberDecs());
            ext.put(HxChatHelper.CHAT_USER_COMPANY,item.getMemberCompany());
            ext.put(HxChatHelper.CHAT_USER_PHONE,item.getMemberPhone());
            ext.put(HxChatHelper.CHAT_USER_CODE,item.getMemberMaltCode());
            HxChatHelper.cacheUserInfo(holder.itemView.getContext(), ext);

            //进聊天页面
            ChatActivity.launch(activity,item.getMemberHxCode());
            // Finishing the host removes it from the back stack, so pressing back from chat skips
            // it.
            activity.finish();
        });

        //用户名称
        if (isSearch) {
            //搜索结果按 HTML 显示
            holder.setText(R.id.tv_name,item.getMemberName() == null ? "" : Html.fromHtml(item.getMemberName()));
        } else {
            holder.setText(R.id.tv_name,item.getMemberName() == null ? "" : item.getMemberName());
        }

        //用户Tag信息
        if (isSearch){
            indexList = new ArrayList<>();
        }else {
            String index = item.getIndex();
            // A header shows only on the first row of each index value in the data. A
            // null index never shows a header.
            boolean indexFlag = (index == null
                    || isIndexBefore(index, holder.getLayoutPosition() - getHeaderLayoutCount()));
            // Example with data indexes A, A, B and no header views: row 0 finds no earlier A and
            // shows a header, row 1 finds A at 0 and hides its header, and row 2 shows a header
            // for B.
            if (!indexFlag) {
                indexList.add(index);
            }
            holder.setGone(R.id.tv_index,indexFlag == false);
            holder.setText(R.id.tv_index,index != null ? index : "");
            //单位名称
            holder.setText(R.id.tv_address,item.getMemberCompany());
            // Levels 1 to 3 map to the junior, intermediate and senior labels. Any other value,
            // including 0, gets the plain label. Each label starts with a space.
            int healthLevel = item.getHealthLevel();
            String censure;
            switch (healthLevel) {
                case 1:
                    censure = " 初级健康管理师";
                    break;
                case 2:
                    censure = " 中级健康管理师";
                    break;
                case 3:
                    censure = " 高级健康管理师";
                    break;
                default:
                    censure = " 健康管理师";
            }
            holder.setText(R.id.tv_censure,censure);
        }
    }

    /**
     * Scans the data rows before the given data position for the same index and returns true on
     * the first match. The loop is capped by the data size, and a position of 0 or below checks
     * nothing. The index must be non-null because equals is called on it, and the caller
     * guarantees this.
     */
    private boolean isIndexBefore(String index, int position) {
        List<HealthManagerBean> data = getData();
        for (int i = 0; i < position && i < data.size(); i++) {
            if (index.equals(data.get(i).getIndex())) {
                return true;
            }
        }
        return false;
    }

}
