/*
 * Shows the already chosen items as a shelf whose rows can be opened or removed. convert first
 * resets the views every type shares (select tick, title, price, badges, subtitle), then fills and
 * wires the row by item type, and finally hooks the delete icon to the Listener so the owner can
 * drop the item. Cover images go through showItemUrlPic, which rounds them, while onViewRecycled
 * clears any Glide load still tied to a reused row.
 */
package com.elrivia.help.activity.patient.publish.adaoter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.mall.collection.impl.IGoodSelectablePage;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.jkfw.JkfwNotOpenDetailActivity;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.h5.H5Util;
import com.hyphenate.easeui.widget.chatrow.util.MoneyChecker;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ServiceDeleteAdapter extends BaseMultiItemQuickAdapter<ServiceBean, BaseViewHolder> {
    /**
     * Owner callback told which item the delete icon removed; when null, taps on the delete icon
     * do nothing.
     */
    private ServiceDeleteAdapter.Listener listener;

    private IGoodSelectablePage iGoodSelectablePage;

    public IGoodSelectablePage getiGoodSelectablePage() {
        return iGoodSelectablePage;
    }

    public void setiGoodSelectablePage(IGoodSelectablePage iGoodSelectablePage) {
        this.iGoodSelectablePage = iGoodSelectablePage;
    }

    /**
     * Types 1 to 8 all share item_goods_shelf, so the views looked up in convert exist for every
     * type and the type only changes what convert fills in.
     */
    public ServiceDeleteAdapter(List<ServiceBean> data, ServiceDeleteAdapter.Listener listener) {
        super(data);
        addItemType(5, R.layout.item_goods_shelf);
        addItemType(1, R.layout.item_goods_shelf);
        addItemType(2, R.layout.item_goods_shelf);
        addItemType(3, R.layout.item_goods_shelf);
        addItemType(4, R.layout.item_goods_shelf);
        addItemType(6, R.layout.item_goods_shelf);
        addItemType(7, R.layout.item_goods_shelf);
        addItemType(8, R.layout.item_goods_shelf);

        this.listener = listener;
    }

    /**
     * Clearing the Glide target stops a pending load from landing in a row that is rebound to
     * another item. The null check covers layouts that have no ivImg.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        Log.e(TAG, "onViewRecycled");
        ImageView ivService = holder.itemView.findViewById(R.id.ivImg);
        if (ivService != null) {
            //清除Glide对这个View的引用
            ivService.setImageDrawable(null);
            Glide.with(ivService.getContext()).clear(ivService);
        }
        super.onViewRecycled(holder);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceBean item) {
        // Any exception while binding is printed and binding stops there, so the row keeps only
        // what had been set up to that point.
        try {
            ImageView ivImg = helper.itemView.findViewById(R.id.ivImg);
            ImageView ivSelectStatus = helper.itemView.findViewById(R.id.ivSelectStatus);
            // The selection tick is hidden on every row of this shelf; removal goes through the
            // delete icon instead.
            ivSelectStatus.setVisibility(View.GONE);
            helper.setText(R.id.tvTitle, item.getItemTitle());
            TextView tvPrice = helper.itemView.findViewById(R.id.tvPrice);
            MoneyChecker.priceSetter(tvPrice, item.getItemPrice());
            // Badges and subtitle start gone on each bind because rows are reused; only types 3
            // and 5 can turn them back on below.
            helper.setGone(R.id.tvOwnBusiness, false);
            helper.setGone(R.id.tvLogistics, false);
            helper.setGone(R.id.tvSubTitle, false);
            switch (helper.getItemViewType()) {
                case 1:
                    showItemUrlPic(ivImg, item.getServiceCover(), R.mipmap.ic_publish_service_new);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JkfwNotOpenDetailActivity.launch(mContext, item.getServiceId(), 1, true);
                        }
                    });
                    break;
                case 2:
                    // Type 2 shows a fixed drawable rather than a downloaded cover, and a row tap
                    // opens the live broadcast for its channel id.
                    helper.setImageResource(R.id.iv_service, R.mipmap.ic_publish_classes_new);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            H5Util.openLiveWebCast(mContext, item.getChannelId());
                        }
                    });
                    break;
                case 3:
                    showItemUrlPic(ivImg, item.getCourseCover(), R.mipmap.ic_publish_classes_new);
                    helper.setGone(R.id.tvSubTitle, true);
                    helper.setText(R.id.tvSubTitle, item.getCourseSpeakerNames() + "　" + item.getCourseChapterNum() + "节课");
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            H5Util.showCourseDetail(mContext, item.getCourseId());
                        }
                    });
                    break;
                case 4:
                    showItemUrlPic(ivImg, item.getCommunityLogo(), R.mipmap.default_image);
                    // Type 4 shows no price, so hideMoney blanks it and drops the currency sign.
                    hideMoney(helper, tvPrice);
                    break;
                case 5:
                    // Type 5 loads its thumbnail without the rounded-corner options used by
                    // showItemUrlPic.
                    RequestBuilder<Drawable> apply = Glide.with(mContext)
                            .load(item.getItemThumb())
                            .placeholder(R.mipmap.ic_load_error)
                            .error(R.mipmap.ic_load_error);
                    apply.into(ivImg);

                    // Each badge shows only when its flag is non-null and exactly 1; the null
                    // check comes first because comparing a null boxed number with 1 would throw.
                    helper.setGone(R.id.tvOwnBusiness, (item.getIsJdSelfEmployed() != null && item.getIsJdSelfEmployed() == 1));
                    helper.setGone(R.id.tvLogistics, (item.getIsJdLogistics() != null && item.getIsJdLogistics() == 1));

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WebActivity.actionStart(mContext, "商品详情", item.getCommodityUrl());
                        }
                    });
                    break;
                case 6:
                    // Advisory type "0" picks the picture icon and any other value the video icon;
                    // a null type throws inside equals and ends in the catch.
                    helper.setImageResource(R.id.iv_service, item.getAdvisoryType().equals("0") ? R.mipmap.ic_publish_advisory_picture : R.mipmap.ic_publish_advisory_video);
                    break;
                case 7:
                    showItemUrlPic(ivImg, item.getToldAdvertCover(), R.mipmap.default_image);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WebActivity.actionStart(mContext, "广告", item.getToldAdvertUrl());
                        }
                    });
                    break;
                case 8:
                    showItemUrlPic(ivImg, item.getItemThumb(), R.mipmap.default_image);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            H5Util.showAssessDetail(mContext, item.getItemId());
                        }
                    });
                    break;
                default:
                    // Unknown types return early, so such rows get no delete handler.
                    return;
            }
            // The delete icon is wired after every known type has been filled, the same way for
            // all of them.
            helper.itemView.findViewById(R.id.ivDeleteGood).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the check on this view id returns true the tap is ignored.
                    if (PreventClicksUtil.check(v.getId())) {
                        return;
                    }

                    // The adapter never removes the row itself; it only hands the item over, so
                    // any change to the list happens on the owner's side.
                    if (listener != null) {
                        listener.onGoodUnSelect(item);
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 隐藏价格和货币符号
     *
     * @param helper
     * @param tvPrice
     */
    private void hideMoney(BaseViewHolder helper, TextView tvPrice) {
        //隐藏两个地方
        tvPrice.setText("");
        // The price text is emptied rather than hidden, so tvPrice keeps its place while the sign
        // view is gone.
        helper.setGone(R.id.tvMoneySign, false);
    }

    /**
     * Loads coverUrl with defaultDrawable as both placeholder and error image, then applies center
     * crop, fit center and rounded corners of 5 dp on all sides with no margin; at density 3,
     * dp2px(5) gives 15 px.
     */
    private void showItemUrlPic(ImageView ivImg, String coverUrl, int defaultDrawable) {
        //四周圆角
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(
                (new CenterCrop()),
                new FitCenter(),
                new RoundedCornersTransformation(
                        ConvertUtils.dp2px(5), 0,
                        RoundedCornersTransformation.CornerType.ALL)));

        RequestBuilder<Drawable> apply = Glide.with(mContext)
                .load(coverUrl)
                .placeholder(defaultDrawable)
                .error(defaultDrawable);
        apply.apply(options).into(ivImg);
    }

    public interface Listener {
        void onGoodUnSelect(ServiceBean item);
    }
}
