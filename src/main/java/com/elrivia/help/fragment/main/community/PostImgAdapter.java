/*
 * Binds a post's attachments into rounded image cells, depending on how many there are. A lone
 * attachment of type "2" is shown as a video thumbnail with a play button and square corners. Any
 * other attachment is shown as a picture with 4dp corners that opens a preview on tap. Each bind
 * also tells the optional layout listener whether a video or a picture was laid out. The view
 * types from getItemViewType steer onCreateViewHolder to the single or multi layout.
 */
package com.elrivia.help.fragment.main.community;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.bean.post.ImgsBean;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.view.OvalImageView;

import java.util.ArrayList;
import java.util.List;

public class PostImgAdapter extends BaseQuickAdapter<ImgsBean, BaseViewHolder> {
    private onPicClickListener picClickListener;
    private onVideoClickListener videoClickListener;
    private onLayoutSubViewsListener layoutSubViews;

    public void setLayoutSubViews(onLayoutSubViewsListener layoutSubViews) {
        this.layoutSubViews = layoutSubViews;
    }

    public void setVideoClickListener(onVideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    public void setPicClickListener(onPicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    public PostImgAdapter(List<ImgsBean> imgs) {
        super(R.layout.item_posts_img, imgs);
    }

    public interface onPicClickListener {
        void onPicClick(int position, ArrayList<String> data);
    }

    public interface onVideoClickListener {
        void onVideoClick(String videoUrl);
    }

    public interface onLayoutSubViewsListener{
        void onLayoutPic();
        void onLayoutVideo();
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgsBean item) {
        //提前设置好控件样式，然后根据适应 只有一个图片 还是多个图片

        OvalImageView ivImg = helper.getView(R.id.ivImg);
        // The type check reads the first item, which is this item whenever the list has exactly
        // one entry.
        if (getData().size() == 1) {
            if (TextUtils.equals(getData().get(0).getCaraAttachType(), "2")) {

                // For a video the thumbnail URL is loaded, while the play button passes the real
                // URL on.
                GlideUtil.load(mContext, R.mipmap.ic_load_error, item.getTrumbUrl(), helper.getView(R.id.ivImg));
                // These callbacks fire on every bind of a row.
                if (layoutSubViews != null) {
                    layoutSubViews.onLayoutVideo();
                }

                // true makes the play button visible; the row itself gets no click listener in
                // this branch.
                helper.setGone(R.id.ivVideo, true);
                helper.getView(R.id.ivVideo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (videoClickListener != null) {
                            videoClickListener.onVideoClick(item.getRealUrl());
                        }
                    }
                });
                //视频不设圆角
                float[] f = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
                ivImg.setRids(f);
            } else {
                GlideUtil.load(mContext, R.mipmap.ic_load_error, item.getRealUrl(), helper.getView(R.id.ivImg));

                if (layoutSubViews != null) {
                    layoutSubViews.onLayoutPic();
                }

                // false sets the play button to GONE for a single picture.
                helper.setGone(R.id.ivVideo, false);
                helper.itemView.setOnClickListener(v -> {
                    IntentPicPreView(helper);
                });

                float f0 = SizeUtils.dp2px(4);
                float f1 = SizeUtils.dp2px(4);
                float f2 = SizeUtils.dp2px(4);
                float f3 = SizeUtils.dp2px(4);
                float f4 = SizeUtils.dp2px(4);
                float f5 = SizeUtils.dp2px(4);
                float f6 = SizeUtils.dp2px(4);
                float f7 = SizeUtils.dp2px(4);

                //四个圆角均为4dp
                float[] f = new float[]{
                        f0, f1, f2, f3,
                        f4, f5, f6, f7
                };

                ivImg.setRids(f);
            }

        } else {
            // With several items, each one is treated as a picture whatever its attachment type,
            // and the play button is not touched.
            GlideUtil.load(mContext, R.mipmap.ic_load_error, item.getRealUrl(), helper.getView(R.id.ivImg));

            if (layoutSubViews != null) {
                layoutSubViews.onLayoutPic();
            }

            helper.itemView.setOnClickListener(v -> {
                IntentPicPreView(helper);
            });

            float f0 = SizeUtils.dp2px(4);
            float f1 = SizeUtils.dp2px(4);
            float f2 = SizeUtils.dp2px(4);
            float f3 = SizeUtils.dp2px(4);
            float f4 = SizeUtils.dp2px(4);
            float f5 = SizeUtils.dp2px(4);
            float f6 = SizeUtils.dp2px(4);
            float f7 = SizeUtils.dp2px(4);

            //四个圆角均为4dp
            float[] f = new float[]{
                    f0, f1, f2, f3,
                    f4, f5, f6, f7
            };

            ivImg.setRids(f);
        }

    }

    /**
     * 放大图片预览
     */
    private void IntentPicPreView(BaseViewHolder helper) {
        // Only non-null URLs are collected. The position passed on counts only the items
        // collected here.
        ArrayList<String> picarr = new ArrayList<>();
        // Example: with real URLs [a, null, c] and a tap at position 2, index drops to 1 because
        // of the null before it, so the listener gets [a, c] and 1, pointing at c.
        int position = helper.getLayoutPosition();
        int index = position;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getRealUrl() != null) {
                picarr.add(getData().get(i).getRealUrl());
            } else if (i < position) {
                index--;
            }
        }
        // When no item has a URL, nothing is reported.
        if (picarr.size() > 0) {
            if (picClickListener != null) {
                picClickListener.onPicClick(index, picarr);
            }
        }
    }

    /**
     * Library-reserved types pass through; otherwise 1 means a lone item and 2 several, matching
     * the branches in convert.
     */
    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        if (isFixedViewType(type)) {
            return type;
        }
        if (getData().size() == 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isFixedViewType(viewType)) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // Fills the parent class's context field, which GlideUtil.load uses in convert.
        mContext = parent.getContext();
        View view = null;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_posts_img_single, parent, false);
        } else {
            // The multi layout is the same one given to the constructor.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_posts_img, parent, false);
        }
        // The tag records the view type on the row's root view.
        view.setTag(viewType);
        return new BaseViewHolder(view);
    }
}
