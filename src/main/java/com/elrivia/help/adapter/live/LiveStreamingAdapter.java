/*
 * Binds live-course entries to list rows. Each row shows a cover image, an optional watch-status
 * label, the title, the sponsor with an optional position, the hospital, either a price block or a
 * free tag, and a sign-up count. A row click goes to the single ClickListener set by the owner,
 * after a repeat-click check keyed by the view id.
 */
package com.elrivia.help.adapter.live;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.bean.doctor.WorkStudioBean;
import com.elrivia.help.util.PreventClicksUtil;
import com.gallenix.common.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播适配器
 */
public class LiveStreamingAdapter extends BaseQuickAdapter<WorkStudioBean.PlatformLiveCurriculumVosBean, BaseViewHolder> {

    private ClickListener listener;

    public LiveStreamingAdapter() {
        // The no-argument form starts with an empty mutable list, so data can be added later.
        this(new ArrayList<>());
    }

    public LiveStreamingAdapter(List<WorkStudioBean.PlatformLiveCurriculumVosBean> list) {
        //设置页面样式
        super(R.layout.item_live_streaming_list,list);
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkStudioBean.PlatformLiveCurriculumVosBean item) {
        ClickUtils.applyPressedViewScale(helper.itemView);
        // The context is cast to Activity, so the RecyclerView using this adapter must live in an
        // Activity. The default head drawable is passed along with the cover URL.
        GlideUtils.loadPicture((Activity) mContext,R.mipmap.ic_my_head_default,item.getCoverImg(),(ImageView) helper.getView(R.id.oiv_pic));
        helper.setText(R.id.tv_pic,item.getWatchStatus());
        //判断文字状态
        helper.setGone(R.id.tv_pic, !TextUtils.isEmpty(item.getWatchStatus()));

        //防止出现空对象异常
        helper.setText(R.id.tv_title,item.getChannelName()!=null?item.getChannelName():"");
        helper.setText(R.id.tv_name,(item.getSponsorName()!=null?item.getSponsorName():"") + (TextUtils.isEmpty(item.getDoctorPosition())?"":" | " + item.getDoctorPosition()));
        helper.setText(R.id.tv_address,item.getDoctorHospital()!=null?item.getDoctorHospital():"");
        //判断是否免费
        helper.setGone(R.id.tv_free,item.getPay() == null);
        helper.setGone(R.id.cl_money,item.getPay() != null);
        helper.setText(R.id.tv_money,item.getPay() != null ? item.getPay() : "");
        // The count is concatenated as is, so 12 reads "12人报名".
        helper.setText(R.id.tv_num,item.getReservationNum() + "人报名");

        //条目点击监听
        helper.itemView.setOnClickListener(v -> {
            // Clicks made before a listener is set are ignored.
            if (listener != null){
                // When PreventClicksUtil.check returns true, the click counts as a repeat and is
                // dropped.
                if (PreventClicksUtil.check(v.getId())) {
                    return;
                }
                // The layout position is read at click time, so it reflects moves made after
                // binding, and it counts any header rows.
                listener.onClick(v,helper.getLayoutPosition(),item);
            }
        });
    }

    public interface ClickListener{
        void onClick(View view, int position, WorkStudioBean.PlatformLiveCurriculumVosBean liveCurriculumVo);
    }
}
