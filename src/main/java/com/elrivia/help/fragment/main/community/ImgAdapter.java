/*
 * Shows a post's images in a list, choosing the layout by item count: exactly one item uses the
 * single-image layout (view type 1), otherwise the grid layout (type 2). getItemViewType picks the
 * type, onCreateViewHolder inflates the matching layout and stores the type as the row's tag.
 * convert reads that tag back to decide whether to show a play button for a video or to size the
 * picture. Taps go to the picture or video listener when one is set.
 */
package com.elrivia.help.fragment.main.community;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.bean.post.ImgsBean;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImgAdapter extends BaseQuickAdapter<ImgsBean, BaseViewHolder> {
    /**
     * Used both by Glide and by onCreateViewHolder for inflating, in place of the parent's
     * context.
     */
    private Context context;
    private onPicClickListener picClickListener;
    private onVideoClickListener videoClickListener;


    public ImgAdapter(Context context, List<ImgsBean> data) {
        super(R.layout.item_posts_img_new, data);
        this.context = context;
    }

    public void setPicClickListener(onPicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    public interface onPicClickListener {
        void onPicClick(int position, List<ImgsBean> data);
    }


    public onVideoClickListener getVideoClickListener() {
        return videoClickListener;
    }


    public void setVideoClickListener(onVideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    public interface onVideoClickListener {
        void onVideoClick(String videoUrl);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgsBean item) {
        // The corner radius is 5dp converted to pixels, with no margin, on all corners, applied
        // after the crop. A failed load or a null URL shows the error image.
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new FitCenter(),
                new RoundedCornersTransformation(ConvertUtils.dp2px(5),
                        0,
                        RoundedCornersTransformation.CornerType.ALL)));
        options.error(R.mipmap.ic_load_error)
                .fallback(R.mipmap.ic_load_error);

        Glide.with(context)
                .load(item.getTrumbUrl())
                .apply(options)
                .into((ImageView) helper.getView(R.id.ivImg));

        // Relies on the Integer tag set in onCreateViewHolder for every non-fixed row.
        int viewType = (int) helper.itemView.getTag();
        // A null or non-numeric attach type leaves caraAttachType null.
        Integer caraAttachType = null;
        try {
            caraAttachType = Integer.valueOf(item.getCaraAttachType());
        } catch (NumberFormatException e) {
            caraAttachType = null;
        }
        if (caraAttachType == null){
            Log.e("null","null");
        }
        //单图且为视频类型时，显示播放键
        if (viewType == 1 && caraAttachType != null && caraAttachType == 2) {
            // setGone with true makes the play button visible. Its click passes the item's real
            // URL, not the thumbnail loaded above.
            helper.setGone(R.id.ivVideo, true);
            helper.itemView.findViewById(R.id.ivVideo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (videoClickListener != null) {
                        videoClickListener.onVideoClick(item.getRealUrl());
                    }
                }
            });
        } else {//图片类型
            // For a single picture the play button is set to GONE; grid rows leave it as it is.
            if (viewType == 1) {
                helper.setGone(R.id.ivVideo, false);
            }
            //如果post.imgs中集合只有一个 自适应大小
            if (getData().size() == 1) {
                // With one item, getItem(0) is this same item, and its width and height strings
                // decide the size.
                ImageView imageView = helper.itemView.findViewById(R.id.ivImg);
                ImgsBean bean = getItem(0);
                if (!TextUtils.isEmpty(bean.getWidth()) && !TextUtils.isEmpty(bean.getHeight())) {
                    // Both strings must parse as integers; a non-numeric value throws
                    // NumberFormatException here.
                    int width = Integer.parseInt(bean.getWidth());
                    int height = Integer.parseInt(bean.getHeight());
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    int finalWidth = 0;
                    int finalHeight = 0;
                    // The longer side gets two thirds of the screen width and the other side keeps
                    // the ratio, using integer division. On a 1080px screen, a 1600x900 image
                    // becomes 720x405, a 900x1600 image 405x720, and a square one 720x720.
                    if (width > height) {
                        finalWidth = ScreenUtils.getScreenWidth() * 2 / 3;
                        finalHeight = finalWidth * height / width;
                    } else if (height > width) {
                        finalHeight = ScreenUtils.getScreenWidth() * 2 / 3;
                        finalWidth = finalHeight * width / height;
                    } else {
                        finalWidth = ScreenUtils.getScreenWidth() * 2 / 3;
                        finalHeight = finalWidth;
                    }
                    params.width =   finalWidth;
                    params.height = finalHeight;
                    imageView.setLayoutParams(params);
                } else {
                    // Without dimensions, the single image gets the same square size as a grid
                    // cell.
                    int screenWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 3;
                    //获取控件原本的布局参数
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                    //改变控件的宽和高
                    params.width = screenWidth;
                    params.height = screenWidth;
                    //重新设置控件的布局样式
                    imageView.setLayoutParams(params);
                }

            }


            // Grid cells are square, a third of the screen width less 30dp; e.g. 1080px wide at a
            // density where 30dp is 90px gives 330px.
            if (getData().size() != 1) {
                ImageView imageView = helper.itemView.findViewById(R.id.ivImg);
                int screenWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 3;
                //获取控件原本的布局参数
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                //改变控件的宽和高
                params.width = screenWidth;
                params.height = screenWidth;
                //重新设置控件的布局样式
                imageView.setLayoutParams(params);
            }

            // The tap reports the row's layout position along with the adapter's full data list.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picClickListener != null) {
                        picClickListener.onPicClick(helper.getLayoutPosition(), getData());
                    }
                }
            });

        }
    }

    /**
     * Library-reserved types such as headers and footers pass through unchanged. Every other row
     * gets 1 when the list holds exactly one item and 2 otherwise, so all rows of a list share one
     * type.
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
        // Sets the parent class's context field, while the inflation below uses the constructor's
        // context.
        mContext = parent.getContext();
        View view = null;
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_posts_img_single, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_posts_img_new, parent, false);
        }
        // convert reads this tag to learn which layout the row has.
        view.setTag(viewType);
        return new BaseViewHolder(view);
    }
}
