/*
 * Shows one patient's physical-discomfort records for a chosen day, under a calendar whose day
 * markers are loaded one month at a time. The patient id travels as an intent extra from launch to
 * initialize. initialize sets the calendar to today, requests that month's markers and starts the
 * first load. The inherited pager base then calls doPagerNetWork, which asks the presenter for the
 * records of the calendar's selected day. The presenter returns those records through the
 * IPagerView callbacks and the month markers through onMonthResult. Picking a day reloads the
 * list, while changing month only refetches the markers.
 */
package com.elrivia.help.activity.external.hospital.function.discomfort;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.external.hospital.function.discomfort.impl.DiscomfortContract;
import com.elrivia.help.activity.external.hospital.function.discomfort.impl.DiscomfortPresenterImpl;
import com.elrivia.help.activity.external.hospital.function.discomfort.impl.DiscomfortRecordBean;
import com.elrivia.help.activity.external.hospital.function.mood.MoodActivity;
import com.elrivia.help.activity.external.hospital.impl.OutsetCalendarDateBean;
import com.elrivia.help.activity.patient.community.PicPreviewActivity;
import com.elrivia.help.mvp.MvpPagerActivity;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.SpacesItemDecoration;
import com.elrivia.help.view.mcalendar.DateUtils;
import com.elrivia.help.view.mcalendar.MntCalendarPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 生理不适
 */
public class DiscomfortActivity extends MvpPagerActivity<DiscomfortPresenterImpl, DiscomfortRecordBean> implements DiscomfortContract.View {
	
	/**
	 * Number of thumbnails per row in each record's image grid, and also the divisor used to work
	 * out the thumbnail size.
	 */
	private static final int SPAN_SIZE_ITEM = 4;
	private static final String TAG = MoodActivity.class.getSimpleName();

	/**
	 * The extra key "patientId" must match the key read back in initialize, or the activity
	 * queries with a null patient id.
	 */
	public static void launch(Context context, String patientId){
		Intent intent = new Intent(context, DiscomfortActivity.class);
		intent.putExtra("patientId", patientId);
		context.startActivity(intent);
	}
	@BindView(R.id.ivBack)
	ImageView ivBack;
	@SuppressLint("NonConstantResourceId")
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.mntCalendar)
	MntCalendarPopup mntCalendar;
	@BindView(R.id.smartRefresh)
	SmartRefreshLayout smartRefresh;
	@BindView(R.id.rv)
	RecyclerView rv;
	
	private String patientId;
	
	@Override
	public int contentLayout() {
		return R.layout.activity_external_hospital_discomfort;
	}
	
	/**
	 * patientId must be read before the month request and load(true), because both send it to the
	 * server; the calendar is set to today first so that doPagerNetWork reads today's date.
	 */
	@Override
	public void initialize() {
		tvTitle.setText("生理不适");
		patientId = getIntent().getStringExtra("patientId");
		mntCalendar.setTextYearMonthDay(DateUtils.getUserDate("yyyy-MM-dd"));
		mPresenter.getDiscomfortByMonth(patientId, DateUtils.getUserDate("yyyy-MM"));

		// Pull-to-refresh and load-more are turned off, so the only way to reload is to pick a day
		// on the calendar.
		smartRefresh.setEnableRefresh(false);
		smartRefresh.setEnableLoadMore(false);
		initMntCalendar();
		load(true);
	}

	@Override
	public DiscomfortPresenterImpl initPresenter() {
		return new DiscomfortPresenterImpl(this);
	}

	@Override
	public SmartRefreshLayout initSmartRefresh() {
		return smartRefresh;
	}

	/**
	 * Item高度
	 */
	private int itemSize = 0;

	@Override
	public BaseQuickAdapter initAdapter() {
		// Binds each record to the base class's list: time and description as text, plus a nested
		// grid of its images.
		return new BaseQuickAdapter<DiscomfortRecordBean, BaseViewHolder>(R.layout.item_sugar_discomfort,list) {
			@Override
			protected void convert(BaseViewHolder holder, @NonNull final DiscomfortRecordBean item) {
				holder.setText(R.id.tvTime,item.getPhysicalTime());
				holder.setText(R.id.tvContent2, item.getPhysicalSymptomDesc());

				final RecyclerView rvImg = holder.itemView.findViewById(R.id.rvImg);
				// A null or empty image list hides the grid with GONE, so the row keeps no blank
				// space for it.
				if (item.getPhysicalImages() != null && item.getPhysicalImages().size() > 0) {
					rvImg.setVisibility(View.VISIBLE);
					rvImg.setLayoutManager(new GridLayoutManager(mContext, SPAN_SIZE_ITEM));

					// A fresh inner adapter is built on every bind; tapping a thumbnail opens the
					// preview at its position within this record's own image list.
					final BaseQuickAdapter adapterIMg = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.img_grid_item, item.getPhysicalImages()) {
						@Override
						protected void convert(@NonNull BaseViewHolder helper, String url) {
							ImageView itemCover = helper.itemView.findViewById(R.id.record_item_cover);
							// While itemSize is still zero, thumbnails get zero width and height
							// until the measurement callback below sets a size and refreshes the
							// grid.
							resizeView(itemCover, itemSize);
							Glide.with(mContext).load(url).error(R.mipmap.default_image).into(itemCover);
							helper.itemView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									PicPreviewActivity.launch(mContext, helper.getLayoutPosition(), item.getPhysicalImages());
								}
							});
						}
					};
					rvImg.setAdapter(adapterIMg);
					// itemSize is measured once from the outer list's width and then shared by
					// every row. For example, a width of 1080 px with dp2px(5) = 15 gives 1080 / 4
					// - 30 = 240 px. Each row bound before the measurement arrives registers its
					// own callback and refreshes only its own grid.
					if (itemSize == 0) {
						SizeUtils.forceGetViewSize(rv, new SizeUtils.OnGetSizeListener() {
							@Override
							public void onGetSize(View view) {
								itemSize = view.getWidth() / SPAN_SIZE_ITEM - (SizeUtils.dp2px(5) * 2);
								adapterIMg.notifyDataSetChanged();
							}
						});
					}
				} else {
					rvImg.setVisibility(View.GONE);
				}
			}
		};
	}

	/**
	 * 重置 ItemImg 大小
	 *
	 * @param view     View
	 * @param itemSize Item的Size
	 */
	private void resizeView(@NonNull View view, int itemSize) {
		// The view must already have layout params; the existing width and height are overwritten
		// with the same value, which makes the thumbnail square.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = itemSize;
		params.height = itemSize;
		view.setLayoutParams(params);
	}

	@Override
	public RecyclerView initRv() {
		// Adds 8 dp of spacing between record rows.
		rv.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(8)));
		rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
		rv.setAdapter(adapter);
		return rv;
	}

	@Override
	public void doPagerNetWork() {
		// The page argument is not used; records are requested only by the day text currently held
		// by the calendar.
		mPresenter.getDiscomfortRecord(patientId, mntCalendar.getTextYearMonthDay());
	}

	@SuppressLint("NonConstantResourceId")
	@OnClick(R.id.ivBack)
	public void onViewClicked(View view) {
		// Returns early when PreventClicksUtil.check reports true for this view id, which drops
		// the click.
		if (PreventClicksUtil.check(view.getId())){
			return;
		}
		if (view.getId() == R.id.ivBack){
			finish();
		}

	}


	/**
	 * Holds the most recent month markers; it is only written in onMonthResult.
	 */
	private List<OutsetCalendarDateBean> calendarDateBeanList;

	@Override
	public void onMonthResult(List<OutsetCalendarDateBean> list) {
		this.calendarDateBeanList = list;
		mntCalendar.showDateByMonthResult2(list);
	}

	/**
	 * 初始化日历控件
	 */
	private void initMntCalendar() {
		// Selecting a day reloads the list from the first page, while changing month only requests
		// new markers and leaves the list as it is.
		mntCalendar.setOnCalendarListener(new MntCalendarPopup.OnCalendarListener() {
			@Override
			public void onDaySelected(String daySelected) {
				DiscomfortActivity.this.load(true);
			}

			@Override
			public void onMonthChanged(String newYearAndMonth) {
				mPresenter.getDiscomfortByMonth(patientId, newYearAndMonth);
			}
		});
	}
}
