/*
 * Binds each system notice to an adapter_msg row. Its photo is loaded through Glide with request
 * options built once in the constructor, and its time, title and abstract are filled in as text.
 * The Activity serves as Glide's lifecycle scope, so image loads are tied to it. No click handling
 * is set on these rows.
 */
package com.veltaren.message.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.bean.list.message.SystemBean;
import com.gallenix.common.util.GlideUtils;
import com.gallenix.util.StringUtils;

import java.util.List;

/**
 * 系统消息的适配器
 */
public class MessageAdapter extends BaseQuickAdapter<SystemBean, BaseViewHolder> {

    private Activity mContext;
    /**
     * One options object is shared by every row instead of being built on each bind.
     */
    private RequestOptions options;

    public MessageAdapter(Activity mActivity, List<SystemBean> priceBeans) {
        super(R.layout.adapter_msg, priceBeans);
        this.mContext = mActivity;
        options = GlideUtils.getRequestOptionsLeft();
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemBean item) {
        // A null item leaves the row unbound, so the recycled view keeps its previous content.
        if (item != null) {
            ImageView ivLeft = helper.getView(R.id.adapter_iv_left);
            Glide.with(mContext).load(item.getNoticePhoto()).apply(options).into(ivLeft);
            helper.setText(R.id.adapter_tv_time, StringUtils.setStringAll(item.getCreateTime()));
            helper.setText(R.id.adapter_tv_title, StringUtils.setStringAll(item.getNoticeTitle()));
            helper.setText(R.id.adapter_tv_titile_fu, StringUtils.setStringAll(item.getNoticeAbstract()));


        }
    }
}
