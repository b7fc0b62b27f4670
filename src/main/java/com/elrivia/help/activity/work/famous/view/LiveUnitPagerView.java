/*
 * Composite widget holding a ViewPager, a dot indicator and a more link; it drives the pager
 * through a BesidesPagerAdapter over its own list. All children are created in onFinishInflate, so
 * setData must run only after inflation, when adapter and viewPager are set. setData refills the
 * list in place, refreshes the adapter, fixes the side padding for the current page and links the
 * indicator again. Side padding changes with the selected page so the first and last pages sit
 * closer to the edge.
 */
package com.elrivia.help.activity.work.famous.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.elrivia.help.R;
import com.elrivia.help.activity.work.famous.impl.DoctorTeachingBean;
import com.elrivia.help.activity.work.live.LiveMeetingActivity;
import com.elrivia.help.view.BannerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LiveUnitPagerView extends ConstraintLayout {
    private ViewPager viewPager;
    private BannerIndicator bannerIndicator;
    /**
     * The one list the adapter holds; it is refilled in place rather than replaced, so the
     * adapter's reference stays valid.
     */
    private List<DoctorTeachingBean.PlatformLiveCurriculumVosBean> mData = new ArrayList<>();
    private BesidesPagerAdapter adapter;
    private Context context;

    public LiveUnitPagerView(Context context) {
        this(context, null);

    }

    public LiveUnitPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public LiveUnitPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates into this layout itself, so the returned view is this and the lookups below
        // search its new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_live_work_course_pager, this);
        viewPager = view.findViewById(R.id.vpShowBesides);
        bannerIndicator = view.findViewById(R.id.bannerIndicator);
        // Adds a 5dp gap between adjacent pages.
        viewPager.setPageMargin(SizeUtils.dp2px(5));
        adapter = new BesidesPagerAdapter(getContext(), mData);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The edge padding rule runs again on every page change.
                changeViewpagerPadding(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        view.findViewById(R.id.ll_more).setOnClickListener(v -> {
            // Uses the context saved in the constructor to start the live meeting screen.
            LiveMeetingActivity.actionStart(context);
        });


    }

    /*
     * 首页和末页时缩小靠边一侧的内边距
     * */
    private void changeViewpagerPadding(int position) {
        float padding = getResources().getDimension(R.dimen.famous_doctor_viewpager_padding);
        // Example with a 30px dimension: page 0 of several gets left 10 and right 30, the last
        // page gets 30 and 10, and a middle page or a single-item list gets 30 on both sides; the
        // cast comes before the division, so 31.5px gives 31 / 3 = 10.
        if (position == 0 && mData.size() > 1) {
            viewPager.setPadding((int) padding / 3, 0, (int) padding, 0);
            return;
        }
        // With one item, position 0 is also the last; the size checks send that case to the even
        // padding below.
        if (position == mData.size() - 1 && mData.size() > 1) {
            viewPager.setPadding((int) padding, 0, (int) padding / 3, 0);
            return;
        }
        viewPager.setPadding((int) padding, 0, (int) padding, 0);
    }


    public void setData(List<DoctorTeachingBean.PlatformLiveCurriculumVosBean> data) {
        // The list is cleared and refilled in place; data must not be null, since addAll on a null
        // collection throws.
        mData.clear();
        mData.addAll(data);
        // Padding is set for the pager's current item, which is not changed here.
        adapter.notifyDataSetChanged();
        changeViewpagerPadding(viewPager.getCurrentItem());
        // Called after notifyDataSetChanged so the indicator is set up against the refreshed
        // adapter.
        bannerIndicator.setUpWidthViewPager(viewPager);

    }

}
