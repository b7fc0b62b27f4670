/*
 * Binds each CourseVosBean to an item_chosen_course row: title, a speaker and position line,
 * hospital, price, cover image, and an action button whose label and background follow the
 * course's sale state. Row clicks and button clicks are forwarded to a
 * CourseView.OnCourseViewClickListener, which CourseView supplies through setItemClickListener.
 */
package com.elrivia.help.activity.work.famous.chosen.course.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.work.famous.chosen.course.impl.CourseVosBean;

import java.util.List;

public class ChosenCourseAdapter extends BaseQuickAdapter<CourseVosBean, BaseViewHolder> {
    /**
     * May be null, in which case clicks are ignored. It is read at click time, so a listener set
     * after binding still applies.
     */
    private CourseView.OnCourseViewClickListener itemClickListener;

    public CourseView.OnCourseViewClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(CourseView.OnCourseViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ChosenCourseAdapter(@Nullable List<CourseVosBean> data) {
        super(R.layout.item_chosen_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseVosBean item) {
        helper.setText(R.id.tvTitle, item.getCourseName());
        // Builds "speakers | position", and leaves out the separator and position when the
        // position is empty: speakers "A, B" with an empty position give just "A, B".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(item.getCourseSpeakerNames());
        if (!TextUtils.isEmpty(item.getDoctorPositionName())) {
            stringBuffer.append(" | ");
            stringBuffer.append(item.getDoctorPositionName());
        }
        helper.setText(R.id.tvNamePosition, stringBuffer.toString());
        helper.setText(R.id.tvHospital, item.getDoctorHospital());
        // Shows the float form of the price with the yuan suffix: a price of 12 shows as "12.0元"
        // and 12.5 shows as "12.5元".
        helper.setText(R.id.tvPrice, item.getCoursePrice().floatValue() + "元");
        ImageView imageView = helper.itemView.findViewById(R.id.ivImg);
        Glide.with(mContext).load(item.getCourseCover()).error(R.mipmap.icon_home_adapter_default).into(imageView);
        // Only the not-on-sale state gets the blue "上架" action; the on-sale and off-sale states
        // both get the gray background, each with its own label.
        switch (item.getCourseDoctorState()) {
            case CourseVosBean.STATE_NOT_ON_SALE:
                helper.setText(R.id.tvAction, "上架");
                helper.setBackgroundRes(R.id.tvAction, R.drawable.bg_ll_radius_blue_4dp);

                break;
            case CourseVosBean.STATE_ON_SALE:
                helper.setText(R.id.tvAction, "已上架");
                helper.setBackgroundRes(R.id.tvAction, R.drawable.bg_ll_radius_gray_4dp);

                break;
            case CourseVosBean.STATE_OFF_SALE:
                helper.setText(R.id.tvAction, "已下架");
                helper.setBackgroundRes(R.id.tvAction, R.drawable.bg_ll_radius_gray_4dp);

                break;
        }


        // Listeners are reattached on every bind, so a recycled row always reports the item it
        // currently shows.
        helper.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.OnChoseCourseItemClick(item);
        });
        helper.itemView.findViewById(R.id.tvAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.OnSetShelfClick(item);
            }
        });
    }
}
