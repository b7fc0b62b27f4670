/*
 * Lists services of several kinds so the user can tick some of them, keeping the ticks in a list
 * shared with the caller. convert resets each row, marks it ticked when its item id is in that
 * list, fills name, description, price and cover by type, and wires the tick icon to selectAction.
 * selectAction toggles the item, reports the whole list through the Listener and rebinds every row
 * so the ticks match. Types 4 and 6 also toggle on a row tap, while types 1, 2, 3, 7 and 8 open a
 * detail or web page.
 */
package com.elrivia.help.activity.patient.publish.adaoter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.activity.work.jkfw.JkfwNotOpenDetailActivity;
import com.elrivia.help.bean.patient.community.ServiceBean;
import com.elrivia.help.util.h5.H5Util;
import com.hyphenate.easeui.widget.chatrow.util.MoneyChecker;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ServiceTypeAdapter extends BaseMultiItemQuickAdapter<ServiceBean, BaseViewHolder> {
    /**
     * Told after every toggle; when null, the selection still changes but nobody is notified.
     */
    private Listener listener;
    private List<ServiceBean> selectedServiceBeans = new ArrayList<>();

    /**
     * Types 1 to 4 and 6 to 8 share item_service_selected; type 5 has no layout here.
     */
    public ServiceTypeAdapter(List<ServiceBean> data, List<ServiceBean> selectedServiceBeans, Listener listener) {
        super(data);
        addItemType(1, R.layout.item_service_selected);
        addItemType(2, R.layout.item_service_selected);
        addItemType(3, R.layout.item_service_selected);
        addItemType(4, R.layout.item_service_selected);
        addItemType(6, R.layout.item_service_selected);
        addItemType(7, R.layout.item_service_selected);
        addItemType(8, R.layout.item_service_selected);

        this.listener = listener;
        // The caller's list object itself replaces the initial empty list, so toggles here change
        // the caller's list; a null list would make the size checks throw.
        this.selectedServiceBeans = selectedServiceBeans;
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        Log.e(TAG, "onViewRecycled");
        // Same recycling step as the shelf adapter but on iv_service, this layout's image view, so
        // a pending load cannot land in the reused row.
        ImageView ivService = holder.itemView.findViewById(R.id.iv_service);
        if (ivService != null) {
            //清除Glide对这个View的引用
            ivService.setImageDrawable(null);
            Glide.with(ivService.getContext()).clear(ivService);
        }
        super.onViewRecycled(holder);
    }

    /**
     * Toggles by item id, not by object: with A selected, tapping A again removes the stored A
     * even if it is a different object, while tapping B appends B. TextUtils.equals treats two
     * null ids as equal, so items without ids toggle each other.
     */
    private void selectAction(ServiceBean item) {
        boolean isSelected = false;
        //已选中则移除，否则添加
        for (int i = 0; i < selectedServiceBeans.size(); i++) {
            ServiceBean serviceBean = selectedServiceBeans.get(i);
            if (TextUtils.equals(serviceBean.getItemId(), item.getItemId())) {
                // Stopping at the first match means only one entry is removed if the list holds
                // the same id twice.
                selectedServiceBeans.remove(serviceBean);
                isSelected = true;
                break;
            }
        }
        if (!isSelected) {
            selectedServiceBeans.add(item);
        }
        // The listener receives the live list, the same object the caller passed in.
        if (listener != null) {
            listener.changeSubmitBtnStatus(selectedServiceBeans);
        }

        //刷新勾选的状态
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceBean item) {
        try {
            ImageView iv_select = helper.itemView.findViewById(R.id.iv_select);
            // Reset to unticked first because rows are reused; the scan below ticks it only when
            // the id is in the selection, one pass over the selection per bound row.
            iv_select.setImageResource(R.mipmap.ic_post_unselected);

            for (int i = 0; i < selectedServiceBeans.size(); i++) {
                ServiceBean serviceBean = selectedServiceBeans.get(i);
                if (TextUtils.equals(serviceBean.getItemId(), item.getItemId())) {
                    iv_select.setImageResource(R.mipmap.ic_post_selected);
                    break;
                }
            }


            ImageView iv_service = helper.itemView.findViewById(R.id.iv_service);
            // The tick icon toggles selection for every type, whatever a tap on the rest of the
            // row does.
            helper.itemView.findViewById(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectAction(item);
                }
            });
            // The right arrow shows by default and is hidden only for types 4 and 6, whose row tap
            // toggles selection instead of opening a page.
            helper.setGone(R.id.iv_right, true);

            switch (helper.getItemViewType()) {
                case 1:
                    showItemUrlPic(iv_service, item.getServiceCover(), R.mipmap.ic_publish_service_new);
                    helper.setText(R.id.tv_service_name, item.getServiceName());
                    // The label is always prefixed; an empty or null period leaves just the
                    // prefix.
                    helper.setText(R.id.tv_service_desc, !TextUtils.isEmpty(item.getServicePeriod()) ? "服务周期: " + item.getServicePeriod() : "服务周期: ");
                    TextView tvServicePrice = helper.itemView.findViewById(R.id.tv_service_amount);
                    MoneyChecker.priceSetter(tvServicePrice, item.getServicePrice());
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JkfwNotOpenDetailActivity.launch(mContext, item.getServiceId(), 1, true);
                        }
                    });
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_service, R.mipmap.ic_publish_classes_new);
                    helper.setText(R.id.tv_service_name, item.getChannelName());
                    helper.setText(R.id.tv_service_desc, "");
                    // Type 2 takes its price from getPay and shows a fixed icon instead of a
                    // downloaded cover.
                    MoneyChecker.priceSetter(helper.itemView.findViewById(R.id.tv_service_amount), item.getPay());
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            H5Util.openLiveWebCast(mContext, item.getChannelId());
                        }
                    });
                    break;
                case 3:
                    showItemUrlPic(iv_service, item.getCourseCover(), R.mipmap.ic_publish_classes_new);
                    helper.setText(R.id.tv_service_desc, item.getCourseSpeakerNames() + "　" + item.getCourseChapterNum() + "节课");
                    helper.setText(R.id.tv_service_name, item.getCourseName());
                    TextView tvPrice = helper.itemView.findViewById(R.id.tv_service_amount);
                    MoneyChecker.priceSetter(tvPrice, item.getCoursePrice());
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            H5Util.showCourseDetail(mContext, item.getCourseId());
                        }
                    });
                    break;
                case 4:
                    helper.setGone(R.id.iv_right, false);
                    showItemUrlPic(iv_service, item.getCommunityLogo(), R.mipmap.default_image);
                    helper.setText(R.id.tv_service_desc, "");
                    helper.setText(R.id.tv_service_name, item.getCommunityName());
                    // Community rows carry no description or price, so both are emptied to clear
                    // what a reused row showed before.
                    helper.setText(R.id.tv_service_amount, "");
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectAction(item);
                        }
                    });
                    break;
                case 8:
                    showItemUrlPic(iv_service, item.getItemThumb(), R.mipmap.default_image);
                    helper.setText(R.id.tv_service_desc, item.getAssessSummary());
                    helper.setText(R.id.tv_service_name, item.getItemTitle());
                    TextView tvServe = helper.itemView.findViewById(R.id.tv_service_amount);
                    MoneyChecker.priceSetter(tvServe, item.getItemPrice());
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            H5Util.showAssessDetail(mContext, item.getItemId());
                        }
                    });
                    break;
                case 6:
                    helper.setGone(R.id.iv_right, false);
                    // A null advisory type throws in equals; the catch then blanks the row.
                    helper.setImageResource(R.id.iv_service, item.getAdvisoryType().equals("0") ? R.mipmap.ic_publish_advisory_picture : R.mipmap.ic_publish_advisory_video);
                    helper.setText(R.id.tv_service_name, item.getAdvisoryName());
                    helper.setText(R.id.tv_service_desc, "");
                    MoneyChecker.priceSetter(helper.itemView.findViewById(R.id.tv_service_amount), item.getAdvisoryPrice());
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectAction(item);
                        }
                    });
                    break;
                case 7:
                    showItemUrlPic(iv_service, item.getToldAdvertCover(), R.mipmap.default_image);
                    helper.setText(R.id.tv_service_name, item.getToldAdvertMessage());
                    helper.setText(R.id.tv_service_desc, "");
                    helper.setText(R.id.tv_service_amount, "");
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WebActivity.actionStart(mContext, "广告", item.getToldAdvertUrl());
                        }
                    });
                    break;
                // Types without a case keep only the tick state, tick handler and right arrow set
                // above.
                default:
                    break;

            }
        } catch (Exception e) {
            // On any binding error the row is reset: pending image load cleared, texts emptied and
            // the row tap removed, so nothing from the item it held before remains; the tick
            // icon's state and handler, if already set, stay.
            e.printStackTrace();
            ImageView ivService = helper.itemView.findViewById(R.id.iv_service);
            if (ivService != null) {
                Glide.with(mContext).clear(ivService);
                ivService.setImageDrawable(null);
            }
            helper.setText(R.id.tv_service_name, "");
            helper.setText(R.id.tv_service_desc, "");
            helper.setText(R.id.tv_service_amount, "");
            helper.itemView.setOnClickListener(null);
        }

    }

    /**
     * Same rounded-corner loading as the shelf adapter: defaultDrawable is both placeholder and
     * error image, corners are 5 dp on all sides, e.g. 15 px at density 3.
     */
    private void showItemUrlPic(ImageView iv_service, String coverUrl, int defaultDrawable) {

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
        apply.apply(options).into(iv_service);
    }

    public interface Listener {

        /**
         * Called with the live selection after each toggle, including when it becomes empty.
         */
        void changeSubmitBtnStatus(List<ServiceBean> selectedServiceBeans);
    }
}
