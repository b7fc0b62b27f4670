/*
 * Binds each clock-in record of a health service into one list row: the poster's avatar, name,
 * publish time, title, topic tag, comment and like counts, and a horizontal strip of media.
 * convert builds a fresh media list for each row. If the record flags a video, that entry goes
 * first, followed by the pictures. The list goes to a new HorizontalImgAdapter attached to that
 * row's RecyclerView. Tapping the row opens ClockInDetailActivity with the service id given at
 * construction plus the record's own ids.
 */
package com.veltaren.jkfw.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.MyBaseQuickAdapter;
import com.base.MyBaseViewHolder;
import com.elrivia.help.R;
import com.gallenix.common.util.GlideUtils;
import com.gallenix.constant.AppMediaConstant;
import com.gallenix.util.IntentUtils;
import com.gallenix.util.StringUtils;
import com.gallenix.widget.roundimage.RoundImageView;
import com.veltaren.jkfw.ClockInDetailActivity;
import com.veltaren.jkfw.data.MediaData;
import com.veltaren.jkfw.data.ResDetailClockInData;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康服务详情-打卡适配器
 */
public class JkfwDetailClockInAdapter extends MyBaseQuickAdapter<ResDetailClockInData.DetailClockIn, MyBaseViewHolder> {

    /**
     * Used both as the Glide context and as the launcher for the detail screen; the (layoutResId,
     * data) constructor leaves it unset.
     */
    private Activity mContext;
    /**
     * Replaced on every convert call, so it refers only to the strip adapter of the row bound most
     * recently, while each row keeps its own instance through setAdapter.
     */
    private HorizontalImgAdapter imgAdapter = null;
    /**
     * Service id sent as "serverId" when a row is tapped; it stays null unless the (Activity,
     * String) constructor is used, and is then put into the bundle as null.
     */
    private String serverId;

    public JkfwDetailClockInAdapter(int layoutResId, List<ResDetailClockInData.DetailClockIn> data) {
        super(layoutResId, data);
    }

    public JkfwDetailClockInAdapter(Activity mContext) {
        super(R.layout.adapter_jkfw_detail_clockin, null);
        this.mContext = mContext;
    }

    public JkfwDetailClockInAdapter(Activity mContext, String serverId) {
        super(R.layout.adapter_jkfw_detail_clockin, null);
        this.mContext = mContext;
        this.serverId = serverId;
    }

    @Override
    protected void convert(MyBaseViewHolder helper, final ResDetailClockInData.DetailClockIn item) {
        if (item != null) {
            // Built fresh on each bind so media from a recycled row never carry over; the order is
            // the video first, then the pictures in their received order.
            List<MediaData> imgList = new ArrayList<>();
            RecyclerView recyclerViewImg = helper.getView(R.id.recyclerViewImg);
            RoundImageView adapter_iv_left = helper.getView(R.id.adapter_iv_left);
            ImageView iv_pinglun = helper.getView(R.id.iv_pinglun);
            ImageView iv_dianzan = helper.getView(R.id.iv_dianzan);
            ImageView iv_img = helper.getView(R.id.iv_img);

            /*
             * 初始化图片Adapter
             */
            imgAdapter = new HorizontalImgAdapter(mContext);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerViewImg.getContext());
            // Horizontal orientation makes the media scroll sideways on a single line.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewImg.setLayoutManager(linearLayoutManager);
            recyclerViewImg.setAdapter(imgAdapter);

            //视频
            String isHaveVideo = item.getIsHaveVideo();
            // Only the exact string "1" adds the video; null, empty, "0" or any other value skips
            // it, and a flagged record whose video object is null adds nothing.
            if (!TextUtils.isEmpty(isHaveVideo) && isHaveVideo.equals("1")) {
                ResDetailClockInData.ImageData video = item.getVideo();
                if (video != null) {
                    MediaData mediaData = new MediaData();
                    mediaData.setCaraAttachUrl(video.getCaraAttachUrl());
                    mediaData.setType(AppMediaConstant.MediaTypeVideo);
                    imgList.add(mediaData);
                }
            }

            //照片
            List<ResDetailClockInData.ImageData> imgs = item.getImgs();
            // The strip's visibility and the cover image depend only on pictures: a record with a
            // video and zero pictures hides the strip and loads the error drawable into iv_img.
            if (imgs != null && imgs.size() > 0) {
                for (ResDetailClockInData.ImageData imageData : imgs) {
                    MediaData mediaData = new MediaData();
                    mediaData.setCaraAttachUrl(imageData.getCaraAttachUrl());
                    mediaData.setType(AppMediaConstant.MediaTypePicture);
                    imgList.add(mediaData);
                }
                // The first picture's URL becomes the cover in iv_img, with ic_load_error passed
                // as the default resource.
                GlideUtils.loadPicture(mContext, R.mipmap.ic_load_error, imgs.get(0).getCaraAttachUrl(), iv_img);
                recyclerViewImg.setVisibility(View.VISIBLE);
            } else {
                GlideUtils.loadPicture(mContext, R.mipmap.ic_load_error, R.mipmap.ic_load_error, iv_img);
                recyclerViewImg.setVisibility(View.GONE);
            }

            // Set only after both sources are added, so the strip receives the video and the
            // pictures as one list.
            imgAdapter.setNewData(imgList);

            GlideUtils.loadPicture(mContext, R.mipmap.ic_my_head_default, item.getHeadImg(), adapter_iv_left);
            helper.setText(R.id.adapter_tv_name, StringUtils.setStringAll(item.getNickName()));
            helper.setText(R.id.adapter_tv_time, StringUtils.setStringAll(item.getCarPublishTime()));
            helper.setText(R.id.adapter_tv_title, StringUtils.setStringAll(item.getCarTitle()));
            // A null or empty task name sets an empty string, so a recycled row never keeps the
            // previous record's topic.
            if (!TextUtils.isEmpty(item.getTaskName())) {
                helper.setText(R.id.tv_huati, "#" + StringUtils.setStringAll(item.getTaskName()) + "#");
            } else {
                helper.setText(R.id.tv_huati, "");
            }
            helper.setText(R.id.tv_pinglun, StringUtils.setStringAll(item.getCommentNum()));
            helper.setText(R.id.tv_dianzan, StringUtils.setStringAll(item.getPraiseNum()));

            iv_pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            iv_dianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点赞
                }
            });
            helper.getView(R.id.lin_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The record ids come from the item captured for this row, while serverId
                    // comes from the adapter and is the same for every row.
                    Bundle bundle = new Bundle();
                    bundle.putString("serverId", serverId);
                    bundle.putString("carId", item.getCarId());
                    bundle.putString("carPersonId", item.getCarPersonId());
                    IntentUtils.startActivityParams(mContext, ClockInDetailActivity.class, bundle, false);
                }
            });
        }
    }
}
