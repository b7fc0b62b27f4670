/*
 * Binds ResPinglunData.Pinglun comment records to rows of adapter_pinglun. The commenter's head
 * image is loaded through GlideUtils into a RoundImageView, with the default head mipmap passed
 * along. The nickname, comment text, time and praise count are set as text, each passed through
 * StringUtils.setStringAll. Each bind also attaches a click listener to the like icon.
 */
package com.veltaren.jkfw.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.base.MyBaseQuickAdapter;
import com.base.MyBaseViewHolder;
import com.elrivia.help.R;
import com.gallenix.common.util.GlideUtils;
import com.gallenix.util.StringUtils;
import com.gallenix.widget.roundimage.RoundImageView;
import com.veltaren.jkfw.data.ResPinglunData;

import java.util.List;

public class PinglunAdapter extends MyBaseQuickAdapter<ResPinglunData.Pinglun, MyBaseViewHolder> {
    private Activity mContext;

    /**
     * Uses the adapter_pinglun layout and passes a null list to the base adapter; the Activity is
     * kept for image loading.
     */
    public PinglunAdapter(Activity context) {
        super(R.layout.adapter_pinglun, null);
        mContext = context;
    }

    public PinglunAdapter(int layoutResId, List<ResPinglunData.Pinglun> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, ResPinglunData.Pinglun item) {
        // For a null item nothing is bound, so the recycled row keeps its earlier content.
        if (item != null) {
            RoundImageView adapterIvLeft = helper.getView(R.id.adapter_iv_left);
            ImageView adapterIvDianzan = helper.getView(R.id.adapter_iv_dianzan);
            GlideUtils.loadPicture(mContext, R.mipmap.ic_my_head_default, item.getHeadImg(), adapterIvLeft);
            helper.setText(R.id.adapter_tv_name, StringUtils.setStringAll(item.getNickName()));
            helper.setText(R.id.adapter_tv_title, StringUtils.setStringAll(item.getCommentContent()));
            helper.setText(R.id.adapter_tv_time, StringUtils.setStringAll(item.getCommentTime()));
            helper.setText(R.id.adapter_tv_dianzan, StringUtils.setStringAll(item.getPraiseNum()));
            // Set on every bind, so each recycled row's like icon carries a listener from its
            // current bind.
            adapterIvDianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
