/*
 * Feeds a ViewPager with one inflated card per live item from the list it was given. Each page
 * shows time, cover, title, speaker and signup count, and a tap opens the live cast for that item
 * through H5Util.
 */
package com.elrivia.help.activity.work.famous.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.elrivia.help.R;
import com.elrivia.help.activity.work.famous.impl.DoctorTeachingBean;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.h5.H5Util;

import java.util.List;

/**
 * 首页直播,回放 轮播图适配器
 */

public class BesidesPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * The same list object the caller passed; it is never copied, so changes made by the owner
     * appear after notifyDataSetChanged.
     */
    private List<DoctorTeachingBean.PlatformLiveCurriculumVosBean> mData;

    public BesidesPagerAdapter(Context context, List<DoctorTeachingBean.PlatformLiveCurriculumVosBean> data) {
        mContext = context;
        mData = data;
    }

    /**
     * 返回要滑动的VIew的个数
     */
    @Override
    public int getCount() {
        // The list must not be null; LiveUnitPagerView always passes its own ArrayList.
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied;
        // the container's defaults take effect when addView runs.
        View view = View.inflate(mContext, R.layout.item_live_streaming_famous_list, null);
        TextView tvLiveTime = view.findViewById(R.id.tvLiveTime);
        ImageView picView = view.findViewById(R.id.oiv_pic);
        TextView title = view.findViewById(R.id.tv_title);
        TextView name = view.findViewById(R.id.tv_name);
        TextView address = view.findViewById(R.id.tv_address);
        DoctorTeachingBean.PlatformLiveCurriculumVosBean doctorTeachingBean = mData.get(position);
        tvLiveTime.setText(doctorTeachingBean.getLiveTime());
        GlideUtil.load(mContext, R.mipmap.icon_home_adapter_default, doctorTeachingBean.getCoverImg(), picView);
        title.setText(doctorTeachingBean.getChannelName());
        // Values are joined as text, so if getReservationNum returns null the label ends in null.
        name.setText("讲师：" + doctorTeachingBean.getSponsorName());
        address.setText("报名人数：" + doctorTeachingBean.getReservationNum());

        view.setOnClickListener(v -> {
            // Looks the item up again at tap time through the captured position instead of using
            // the one bound above.
            H5Util.openLiveWebCast(mContext, mData.get(position).getChannelId());

        });

        // The page is added and then returned as the key, because isViewFromObject matches pages
        // to keys by identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view itself, so it can be removed directly.
        container.removeView((View) object);
    }

    /**
     * Every shown page is built again after notifyDataSetChanged, so pages never keep an item of
     * an older list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * 判断页面视图是否就是instantiateItem返回的对象
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
