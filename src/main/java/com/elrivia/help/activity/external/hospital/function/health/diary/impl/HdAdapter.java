/*
 * Builds the RecyclerView adapters that show each section of a health diary: reviews, diet
 * records, sport, mood, detection readings, medication and discomfort records. Each public static
 * factory returns a new BaseQuickAdapter whose convert binds one record to its row layout.
 * Detection, medication, diet and discomfort rows build a new nested adapter on every bind for
 * their sub-lists or photo grids. The photo grids share the static itemSize, which starts at 0 and
 * is recomputed from the measured grid width before the nested adapter is refreshed. Every photo
 * cell is resized to a square of that size, and tapping one opens PicPreviewActivity at that
 * position over the row's image list.
 */
package com.elrivia.help.activity.external.hospital.function.health.diary.impl;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.function.food.analyze.impl.MntRvDivider;
import com.elrivia.help.activity.external.hospital.function.food.impl.FsUtils;
import com.elrivia.help.activity.external.hospital.function.ketone.impl.KetoneEnum;
import com.elrivia.help.activity.external.hospital.function.medication.impl.MedicationRecordBean;
import com.elrivia.help.activity.external.hospital.function.medication.impl.MedicationRecordItem;
import com.elrivia.help.activity.external.hospital.function.mood.impl.MoodEnum;
import com.elrivia.help.activity.external.hospital.function.mood.impl.MoodRecordBean;
import com.elrivia.help.activity.external.hospital.function.mood.impl.MoodUtils;
import com.elrivia.help.activity.external.hospital.function.sport.impl.DiarySportListBean;
import com.elrivia.help.activity.patient.community.PicPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class HdAdapter {

    /**
     * Column count for the photo grids; it is also the divisor in the cell size formula, so
     * changing it changes both.
     */
    private static final int SPAN_SIZE_ITEM = 3;//图片列表的每行显示个数
    /**
     * Side length in pixels of every photo cell, shared by the diet and discomfort grids. It
     * starts at 0, so cells bound before the first size callback are laid out at zero size. Each
     * onGetSize callback then overwrites it for all grids.
     */
    private static int itemSize = 0;
    /**
     * 15dp, converted to pixels once when the class loads; used as the dash divider margin in the
     * detection sub-list.
     */
    public static final int DASH_MARGIN = SizeUtils.dp2px(15);

    /**
     * Binds one review. The crown and position label depend on getIsHealthManager, and the
     * hospital line is only filled for other reviewers.
     */
    public static BaseQuickAdapter getReviewAdapter() {
        return new BaseQuickAdapter<HdResponse.Reviews, BaseViewHolder>(R.layout.item_sugar_review) {
            @Override
            protected void convert(BaseViewHolder holder, HdResponse.Reviews bean) {
                ImageView ivHead = holder.itemView.findViewById(R.id.ivUser);
                Glide.with(mContext).load(bean.getCommentPersonHead()).into(ivHead);

                holder.setText(R.id.tvUserName, bean.getCommentPersonName());
                // setGone(id, true) shows the view and false hides it, so the crown and the
                // hospital line are never shown at the same time.
                holder.setGone(R.id.ivCrown,bean.getIsHealthManager());
                holder.setGone(R.id.tvUserHospital,!bean.getIsHealthManager());

                if(bean.getIsHealthManager()){
                    holder.setText(R.id.tvUserPosition, "健康管理师");
                }else{
                    holder.setText(R.id.tvUserPosition, bean.getDoctorTitle());
                    // Hospital and department are joined with " | "; a null part would show as the
                    // text "null".
                    holder.setText(R.id.tvUserHospital, bean.getHospital() + " | " + bean.getDepartment());
                }

                holder.setText(R.id.tvUserComment, bean.getCommentPersonContent());
            }
        };
    }

    public static BaseQuickAdapter getFoodAdapter(){
        return new BaseQuickAdapter<HdResponse.DietRecords, BaseViewHolder>(R.layout.item_food_health_diary) {

            @Override
            protected void convert(BaseViewHolder holder, HdResponse.DietRecords bean) {
                // getDietTimeInterval must hold a decimal integer, or Integer.valueOf throws. The
                // parsed index selects both the meal icon and the meal name through FsUtils.
                int mealIndex = Integer.valueOf(bean.getDietTimeInterval());
                //餐类图标
                ((ImageView) holder.itemView.findViewById(R.id.item_dieticon_view)).setImageResource(FsUtils.getFoodImageResource(mealIndex));
                //餐类名称
                holder.setText(R.id.item_dietname_tv, FsUtils.mealCodeToName(mealIndex, "："));
                //餐类时间
                holder.setText(R.id.diet_time_tv, TextUtils.isEmpty(bean.getDietDetail()) ? "" : bean.getDietDetail());
                RecyclerView recyclerView = holder.itemView.findViewById(R.id.diet_picture_rv);
                // The photo grid and description are filled by showPicAndDesc, which also hides
                // the whole block when both are empty.
                showPicAndDesc(recyclerView, holder, bean);

            }
        };
    }

    public static BaseQuickAdapter getSportAdapter(){
        return new BaseQuickAdapter<DiarySportListBean, BaseViewHolder>(R.layout.item_sugar_sport) {
            @Override
            protected void convert(BaseViewHolder holder, DiarySportListBean bean) {
                ImageView ivIcon = holder.itemView.findViewById(R.id.ivSportIcon);
                TextView tvName = holder.itemView.findViewById(R.id.tvSportName);
                TextView tvSportTime = holder.itemView.findViewById(R.id.tvSportTime);
                // Placeholder and error share one image, and the memory cache is skipped, so each
                // bind fetches the icon again.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.placeholder_logo_image)
                        .error(R.drawable.placeholder_logo_image)
                        .fitCenter()
                        .skipMemoryCache(true);
                Glide.with(mContext)
                        .load(bean.getSportIcon())
                        .apply(options)
                        .into(ivIcon);
                tvName.setText(bean.getSportItemName());
                // Builds the duration text from its non-zero parts, e.g. minute 5 and second 30
                // give "5分钟30秒", minute 0 and second 30 give "30秒", and both zero give an empty
                // string.
                StringBuffer sb = new StringBuffer();
                if(bean.getMinute()>0){
                    sb.append(bean.getMinute());
                    sb.append("分钟");
                }
                if(bean.getSecond()>0){
                    sb.append(bean.getSecond());
                    sb.append("秒");
                }
                tvSportTime.setText(sb.toString());
                TextView tvContent2 = holder.getView(R.id.tvSportCal);
                // Fake bold is set on the paint, so the energy value is drawn bold without a bold
                // font.
                tvContent2.getPaint().setFakeBoldText(true);
                tvContent2.setText(bean.getSportEnergy()+"千卡");
                holder.setText(R.id.tvRecordTime, bean.getSportRecordTime());
            }
        };
    }

    public static BaseQuickAdapter getMoodAdapter(){
        return new BaseQuickAdapter<MoodRecordBean, BaseViewHolder>(R.layout.item_sugar_mood) {
            @Override
            protected void convert(BaseViewHolder holder, MoodRecordBean bean) {

                // The stored mood theme index is mapped to a MoodEnum that supplies both the icon
                // and the label.
                MoodEnum currentMood = MoodUtils.getMoodByIndex(bean.getMoodTheme());
                holder.setImageResource(R.id.ivMoodIcon, currentMood.getHead());
                holder.setText(R.id.tvMoodName, currentMood.getMoodText());
                holder.setText(R.id.tvRecordTime, bean.getMoodRecordTime());
            }
        };
    }

    public static BaseQuickAdapter getDetectAdapter(){
        return new BaseQuickAdapter<HealthDetectList, BaseViewHolder>(R.layout.item_sugar_detection) {
            @Override
            protected void convert(BaseViewHolder holder, HealthDetectList bean) {

                // The type string picks the row icon and also decides, inside the nested adapter,
                // whether values show as a ketone level or as plain text.
                String thisIem = bean.getType();
                switch (thisIem){
                    case "腰围":
                        holder.setImageResource(R.id.ivIcon,R.mipmap.icon_health_diary_waistline );
                        break;
                    case "臀围":
                        holder.setImageResource(R.id.ivIcon,R.mipmap.icon_health_diary_hipline );
                        break;
                    case "血糖监测":
                        holder.setImageResource(R.id.ivIcon,R.mipmap.icon_health_diary_sugar );
                        break;
                    case "血压监测":
                        holder.setImageResource(R.id.ivIcon,R.mipmap.icon_health_diary_bp );
                        break;
                    case "体重监测":
                        holder.setImageResource(R.id.ivIcon,R.mipmap.icon_health_diary_weight);
                        break;
                    case "尿酮监测":
                        holder.setImageResource(R.id.ivIcon,R.mipmap.icon_health_diary_ketone);
                        break;
                }

                holder.setText(R.id.tvDetectName, bean.getType());

                RecyclerView rvSub = holder.itemView.findViewById(R.id.rvSub);

                // A new sub-adapter is created on every bind, over the readings in bean.getList().
                // It captures thisIem from the enclosing row.
                rvSub.setAdapter(new BaseQuickAdapter<IHealthDetectBean, BaseViewHolder>(R.layout.item_sugar_detection_sub, bean.getList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, IHealthDetectBean bean) {

                        // For ketone rows the raw value is mapped through KetoneEnum to a colour
                        // swatch and a label, and tvValue1 is hidden. Other rows show value1 and
                        // value2 as text instead.
                        if(("尿酮监测").equals(thisIem)){
                            helper.setVisible(R.id.llKetone,true);
                            helper.setVisible(R.id.tvValue1,false);
                            KetoneEnum ketoneEnum = KetoneEnum.getKetoneEnumByValue(bean.getValue1());
                            helper.setBackgroundColor(R.id.viewKetone,ketoneEnum.getColor());
                            helper.setText(R.id.tvKetone,ketoneEnum.getText());
                        }else{
                            helper.setVisible(R.id.llKetone,false);
                            helper.setVisible(R.id.tvValue1,true);
                            helper.setText(R.id.tvValue1, bean.getValue1());
                            helper.setText(R.id.tvValue2, bean.getValue2());
                        }


                        helper.setText(R.id.tvRecordTime, bean.getRecordTime());

                    }
                });

                // The layout manager and dash divider are set again on every bind of the outer
                // row.
                rvSub.setLayoutManager(new LinearLayoutManager(mContext));
                MntRvDivider.showDashDivider(rvSub, DASH_MARGIN);

            }
        };
    }

    /**
     * Binds one medication with its name and frequency, then lists each dose entry from
     * getTakeDetailVoList in a vertical nested list.
     */
    public static BaseQuickAdapter getMedAdapter(){
        return new BaseQuickAdapter<MedicationRecordBean, BaseViewHolder>(R.layout.item_sugar_medication) {
            @Override
            protected void convert(BaseViewHolder holder, MedicationRecordBean bean) {
                holder.setText(R.id.tvMedName, bean.getTakeName());
                holder.setText(R.id.tvMedRecommend, bean.getTakeFrequency());

                RecyclerView rvList = holder.itemView.findViewById(R.id.rvList);
                rvList.setLayoutManager(new LinearLayoutManager(mContext));

                List<MedicationRecordItem> data = bean.getTakeDetailVoList();

                rvList.setAdapter(new BaseQuickAdapter<MedicationRecordItem, BaseViewHolder>(R.layout.item_sugar_medication_sub_list2, data) {
                    @Override
                    protected void convert(BaseViewHolder helper, MedicationRecordItem item) {
                        // The empty-string prefix turns the dose into text, so setText gets a
                        // string rather than an int that would be read as a resource id.
                        helper.setText(R.id.tvMedAmount, ""+item.getTakeDose());
                        helper.setText(R.id.tvMedUnit, item.getTakeUnit());
                        helper.setText(R.id.tvMedMeal, item.getTakeMealTime());
                        helper.setText(R.id.tvMedRecordTime, item.getTakeTime());
                    }
                });
            }
        };
    }

    /**
     * 不适记录
     */
    public static BaseQuickAdapter getDiscomfortAdapter(){
        // Binds one discomfort record: its time, its description, and an optional three-column
        // photo grid.
        return new BaseQuickAdapter<HdResponse.Discomforts, BaseViewHolder>(R.layout.item_sugar_discomfort_health_diary) {
            @Override
            protected void convert(BaseViewHolder holder, HdResponse.Discomforts item) {
                holder.setText(R.id.tvTime,item.getPhysicalTime());
                holder.setText(R.id.tvContent2,item.getPhysicalSymptomDesc());
                RecyclerView recyclerView = holder.itemView.findViewById(R.id.rvImg);
                // A null or empty image list hides the grid entirely, and no adapter is attached
                // in that case.
                if(item.getPhysicalImage() == null || item.getPhysicalImage().size() <= 0){
                    recyclerView.setVisibility(View.GONE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext,SPAN_SIZE_ITEM));

                    BaseQuickAdapter<String, BaseViewHolder> adapterIMg =  new BaseQuickAdapter<String, BaseViewHolder>(R.layout.img_grid_item,item.getPhysicalImage()) {
                        @Override
                        protected void convert(BaseViewHolder helper, String url) {
                            ImageView picture = helper.itemView.findViewById(R.id.record_item_cover);
                            // Uses the shared itemSize as it stands when the cell is bound, which
                            // is 0 until the size callback below has run.
                            resizeView(picture, itemSize);
                            Glide.with(mContext)
                                    .load(url)
                                    .error(R.mipmap.default_image)
                                    .into(picture);
                            helper.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the preview at the tapped cell's position over the
                                    // record's full image list.
                                    PicPreviewActivity.launch(mContext,helper.getLayoutPosition(),item.getPhysicalImage());
                                }
                            });
                        }
                    };
                    recyclerView.setAdapter(adapterIMg);
                    // Once the grid's width is known, the callback computes the cell size and
                    // refreshes this adapter so the cells are bound again with the new size.
                    SizeUtils.forceGetViewSize(holder.itemView.findViewById(R.id.rvImg), new SizeUtils.OnGetSizeListener() {
                        @Override
                        public void onGetSize(View view) {
                            // One third of the grid width minus 5dp times 2 times 3. For example,
                            // a 900px grid at 3px per dp gives 300 - 15 * 2 * 3 = 210px per cell.
                            itemSize = (view.getWidth() / SPAN_SIZE_ITEM) - SizeUtils.dp2px(5) * 2 * SPAN_SIZE_ITEM;
                            //获取到后通知适配器
                            adapterIMg.notifyDataSetChanged();
                        }
                    });
                }
            }
        };
    }


    /**
     * 图片和文字描述
     */
    private static void showPicAndDesc(RecyclerView recyclerView, BaseViewHolder helper, HdResponse.DietRecords item) {
        List<String> pictureList = item.getDietPhotoPictureList();
        // A missing picture list is treated as empty, so the check below only has to test size and
        // text.
        if (pictureList == null){ pictureList = new ArrayList<>(); }
        // The picture block is hidden only when there are no pictures and no description text.
        if (pictureList.size() == 0 && TextUtils.isEmpty(item.getDietPhotoContent())){
            helper.setGone(R.id.clPicContent,false);
        }else {

            // The grid adapter and the preview launch both use this copy of the pictures.
            List<String> picList = new ArrayList<>();
            picList.addAll(pictureList);
            helper.setGone(R.id.clPicContent,true);
            BaseQuickAdapter<String, BaseViewHolder> dietPicAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fs_diet_food_pic, picList) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    ImageView image = helper.itemView.findViewById(R.id.dietImage);
                    resizeView(image, itemSize);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.placeholder_logo_image)
                            .error(R.drawable.placeholder_logo_image)
                            .fitCenter()
                            .skipMemoryCache(true);
                    Glide.with(mContext)
                            .load(item)
                            .apply(options)
                            .into(image);
                    helper.itemView.findViewById(R.id.dietImage).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PicPreviewActivity.launch(mContext, helper.getLayoutPosition(), picList);
                        }
                    });
                }
            };
            // The size is measured on the RecyclerView passed in by getFoodAdapter. That view is
            // found by the same id as picRecyclerView below.
            SizeUtils.forceGetViewSize(recyclerView, new SizeUtils.OnGetSizeListener() {
                @Override
                public void onGetSize(View view) {
                    // Same formula as the discomfort grid, with the column count written as 3. For
                    // example, a 600px width at 2px per dp gives 200 - 60 = 140px.
                    itemSize = (view.getWidth() / SPAN_SIZE_ITEM) - SizeUtils.dp2px(5) * 2 * 3;
                    //获取到后通知适配器
                    dietPicAdapter.notifyDataSetChanged();
                }
            });

            RecyclerView picRecyclerView = helper.itemView.findViewById(R.id.diet_picture_rv);
            // Uses the application context and a literal 3 columns, which matches SPAN_SIZE_ITEM.
            picRecyclerView.setLayoutManager(new GridLayoutManager(Utils.getApp(),3));
            picRecyclerView.setAdapter(dietPicAdapter);

            // A null or empty description is shown as an empty string.
            helper.setText(R.id.tvMealContent,TextUtils.isEmpty(item.getDietPhotoContent()) ? "" : item.getDietPhotoContent());
        }
    }

    /**
     * Makes the view a square of the given side. It expects the view to already have layout
     * params, because the width and height are written into that object.
     */
    private static void resizeView(View view, int widthAndHeight) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = widthAndHeight;
        lp.height = widthAndHeight;
        view.setLayoutParams(lp);
    }

}
