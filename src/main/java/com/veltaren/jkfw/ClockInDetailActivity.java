/*
 * Screen that shows one health-service record and its paged comment list. onCreate reads serverId,
 * carId and carPersonId from the intent extras, then sets up the toolbar, the comment list and a
 * horizontal media strip. Every onResume posts the detail request, and a successful detail
 * response fills the header views and calls autoRefresh, whose refresh listener resets PAGE_NO to
 * 1 and fetches the first comment page. Further pages are pulled by the adapter's load-more
 * callback, and each successful page advances PAGE_NO by one. Both requests carry the same sign,
 * token and device-info headers and report failures through toasts.
 */
package com.veltaren.jkfw;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.MyBaseQuickAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elrivia.help.R;
import com.elrivia.help.single.Header;
import com.elrivia.help.single.param.FacilityInfoParam;
import com.elrivia.help.util.DigestUtils;
import com.elrivia.help.util.RecycleViewDivider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gallenix.base.BaseApplication;
import com.gallenix.base.BaseStatusXutilsActivity;
import com.gallenix.common.util.GlideUtils;
import com.gallenix.common.util.HttpParamUtil;
import com.gallenix.common.util.PreferencesLocalUtils;
import com.gallenix.constant.AppMediaConstant;
import com.gallenix.constant.ResponseCons;
import com.gallenix.util.LogUtils;
import com.gallenix.util.StringUtils;
import com.gallenix.util.ToastUtils;
import com.gallenix.widget.loading.LoadingDialogManager;
import com.gallenix.widget.roundimage.RoundImageView;
import com.veltaren.jkfw.adapter.HorizontalImgAdapter;
import com.veltaren.jkfw.adapter.PinglunAdapter;
import com.veltaren.jkfw.data.MediaData;
import com.veltaren.jkfw.data.ReqClockInDetail;
import com.veltaren.jkfw.data.ResClockInDetailData;
import com.veltaren.jkfw.data.ResPinglunData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//记录详情
@ContentView(R.layout.activity_clockin_detail)
public class ClockInDetailActivity extends BaseStatusXutilsActivity {

    /**
     * Heading shown in the toolbar title view; the toolbar's own title is blanked in initToolBar.
     */
    private String titleStr = "记录详情";
    /**
     * Activity reference used inside the anonymous listeners and callbacks, where this would mean
     * the inner object.
     */
    private Activity mActivity = this;
    @ViewInject(R.id.back_toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.back_toolbar_title)
    private TextView back_toolbar_title;
    @ViewInject(R.id.refresh_layout)
    private MaterialRefreshLayout refresh_layout;
    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;
    @ViewInject(R.id.recyclerViewImg)
    private RecyclerView recyclerViewImg;
    /**
     * Adapter empty view shown when the first comment page comes back with no rows.
     */
    private View notDataView;
    /**
     * Adapter empty view shown when the comment request fails, returns blank text, cannot be
     * parsed, or has no value.
     */
    private View errorDataView;
    private PinglunAdapter mAdapter;
    /**
     * Every comment row loaded since the last pull-to-refresh, appended page by page and cleared
     * on refresh; the adapter is fed each page's own list, not this one.
     */
    private List<ResPinglunData.Pinglun> dataList;
    /**
     * Next comment page to request, starting at 1; onRefresh resets it, and the paging setData
     * adds one after each page that parses with a non-null value.
     */
    private int PAGE_NO = 1;
    /**
     * Ids from the launching intent: serverId and carId go with the detail request, and carId and
     * carPersonId go with the comment list.
     */
    private String serverId, carId, carPersonId;
    @ViewInject(R.id.iv_left)
    private RoundImageView iv_left;
    @ViewInject(R.id.iv_left_doctor)
    private RoundImageView iv_left_doctor;
    @ViewInject(R.id.iv_img)
    private ImageView iv_img;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_pinglun)
    private TextView tv_pinglun;
    @ViewInject(R.id.tv_dianzan)
    private TextView tv_dianzan;
    @ViewInject(R.id.tv_name_doctor)
    private TextView tv_name_doctor;
    @ViewInject(R.id.tv_dianping_doctor)
    private TextView tv_dianping_doctor;
    @ViewInject(R.id.tv_time_doctor)
    private TextView tv_time_doctor;
    @ViewInject(R.id.tv_pinglun_count)
    private TextView tv_pinglun_count;
    @ViewInject(R.id.lin_detail_doctor)
    private LinearLayout lin_detail_doctor;
    private HorizontalImgAdapter imgAdapter = null;
    /**
     * Media entries for the strip, cleared and rebuilt on each detail response.
     */
    private List<MediaData> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras, since getExtras is dereferenced directly; the
        // ids are read before initView so they are set before any request can start.
        serverId = getIntent().getExtras().getString("serverId");
        carId = getIntent().getExtras().getString("carId");
        carPersonId = getIntent().getExtras().getString("carPersonId");
        initView();
    }

    private void initView() {
        initToolBar();
        initRecylerView();
        initRecylerViewImg();

    }

    private void initToolBar() {
        // The toolbar's own title is emptied and the text goes to back_toolbar_title instead; the
        // navigation icon then acts like the back button.
        toolbar.setTitle("");
        back_toolbar_title.setText(titleStr);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initRecylerView() {
        // Inflated against the list's parent for layout params but not attached (false), so the
        // adapter can place it as its empty view later.
        notDataView = getLayoutInflater().inflate(R.layout.list_empty_view, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        errorDataView = getLayoutInflater().inflate(R.layout.list_error_view, (ViewGroup) recyclerView.getParent(), false);
        errorDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        dataList = new ArrayList<>();
        mAdapter = new PinglunAdapter(mActivity);
        mAdapter.openLoadAnimation(4);
        // Load-more asks for PAGE_NO as it stands, which setData has already moved one past the
        // last page received.
        mAdapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataFromServer();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mActivity, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        recyclerView.setNestedScrollingEnabled(false);

        // The refresh layout's own load-more is off, so paging runs only through the adapter's
        // load-more listener.
        refresh_layout.setLoadMore(false);
        refresh_layout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh drops the collected rows and restarts at page 1 before fetching.
                // Resetting PAGE_NO first also makes any reply still in flight for a later page
                // fail the requestPage check, so it is ignored.
                dataList.clear();
                PAGE_NO = 1;
                getDataFromServer();
                // Load-more is switched back on for the new pass, since loadMoreEnd may have ended
                // it on the previous one.
                mAdapter.setEnableLoadMore(true);
                // The spinner is closed at once, without waiting for the reply; the loading dialog
                // covers the wait instead.
                materialRefreshLayout.finishRefresh();
            }

            @Override
            public void onfinish() {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Required by the listener; with load-more off on this layout it only closes any
                // load-more state.
                materialRefreshLayout.finishRefreshLoadMore();
            }


        });
    }

    private void initRecylerViewImg() {
        imgAdapter = new HorizontalImgAdapter(mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        // Horizontal orientation lays the media thumbnails out in one scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewImg.setLayoutManager(linearLayoutManager);
        recyclerViewImg.setAdapter(imgAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail is reloaded on every resume, including the first after onCreate. Each
        // successful load in turn restarts the comment list through autoRefresh.
        getDetailData();
    }

    private void getDetailData() {
        LoadingDialogManager.showLoadingDialog(mActivity);
        // These pairs are used only for the sign header and the debug log; they hold the same two
        // pairs as the body parameters added below.
        final Map<String, Object> params = new HashMap<String, Object>() {
            {
                put("serverId", serverId);
                put("carId", carId);
            }
        };
        ReqClockInDetail.JkfwDetail searchData = new ReqClockInDetail.JkfwDetail();
        searchData.setServerId(serverId);
        searchData.setCarId(carId);

        ReqClockInDetail requestBean = new ReqClockInDetail();
        requestBean.setValue(searchData);

        try {
            RequestParams requestParams = new RequestParams(HttpParamUtil.getBaseUrl2("doctor/healthservice/detail"));
            // The signature is computed from the params map, so a body parameter added without
            // also adding it here is left out of the sign value.
            final String signature = DigestUtils.getSignature(params, "YOUR_SIGN_SECRET");
            requestParams.addHeader("sign", signature);
            // The locally stored login token goes out as a header on both requests.
            requestParams.addHeader("token", PreferencesLocalUtils.getLoginToken(mActivity));
            // Device info and its signature are sent as two headers, both built from the same
            // FacilityInfoParam.
            FacilityInfoParam bean = Header.getHeaderParam(BaseApplication.getAppContext());
            requestParams.addHeader("facilityInfo", Header.getFacilityInfo(bean));
            requestParams.addHeader("facilityInfoSign", Header.getFacilityInfoSign(bean));
            requestParams.addBodyParameter("serverId", serverId);
            requestParams.addBodyParameter("carId", carId);

            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getSuccessResult("doctor/healthservice/detail", result));
                    }
                    // The dialog is hidden here and again in onFinished, which xUtils calls after
                    // success, error or cancel, so every ending path closes it.
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                    if (StringUtils.isNotEmpty(result)) {
                        try {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            ResClockInDetailData responseInfo = gson.fromJson(result,
                                    ResClockInDetailData.class);
                            if (responseInfo != null) {
                                String code = responseInfo.getCode();
                                String message = responseInfo.getMessage();
                                // Only the shared success code counts; any other code, including
                                // an empty one, shows the server's message in a toast.
                                if (StringUtils.isNotEmpty(code) && ResponseCons.SUCCESS_CODE.equals(code)) {
                                    ResClockInDetailData.ClockInData bean = responseInfo.getValue();
                                    // A success with no value leaves the previous contents on
                                    // screen.
                                    if (bean != null) {
                                        setData(bean);
                                    }
                                } else {
                                    ToastUtils.showShort(mActivity, message);
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions from parsing or from filling the views are only logged,
                            // and the screen keeps what it had.
                            if (LogUtils.isErrorDebug) {
                                LogUtils.d(HttpParamUtil.getResultError("doctor/healthservice/detail") + e.toString());
                            }
                        }
                    } else {
                        ToastUtils.showShort(mActivity, HttpParamUtil.SERVER_RESPONSE_DATA_ERROR);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (LogUtils.isErrorDebug) {
                        LogUtils.d(HttpParamUtil.getResultError("doctor/healthservice/detail") + ex.toString());
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                    // Transport failures show one toast and every other failure shows another; the
                    // header views are not touched.
                    if (ex instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) ex;
                        ToastUtils.showShort(mActivity, "网络错误");
                    } else { // 其他错误
                        ToastUtils.showShort(mActivity, "其他错误");
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }

                @Override
                public void onFinished() {
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getRequestParam("doctor/healthservice/detail") + params.toString());
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }
            });
        } catch (IOException e) {
            // The exception thrown while building the request is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Fetches one comment page, PAGE_NO, at ten rows per page, and hands the result to the
     * two-argument setData.
     */
    private void getDataFromServer() {
        LoadingDialogManager.showLoadingDialog(mActivity);
        final Map<String, Object> params = new HashMap<String, Object>() {
            {
                put("carPersonId", carPersonId);
                put("carId", carId);
            }
        };
        // Page number captured at send time. onSuccess compares it with PAGE_NO and drops the
        // reply if a refresh or another page has moved PAGE_NO since. Example: page 3 is in
        // flight, a pull-to-refresh sets PAGE_NO to 1, and the page 3 reply arrives with
        // requestPage 3, so it is ignored.
        final int requestPage = PAGE_NO;
        try {
            RequestParams requestParams = new RequestParams(HttpParamUtil.getBaseUrl2("doctor/healthservice/commentlist"));
            final String signature = DigestUtils.getSignature(params, "YOUR_SIGN_SECRET");
            requestParams.addHeader("sign", signature);
            requestParams.addHeader("token", PreferencesLocalUtils.getLoginToken(mActivity));
            FacilityInfoParam bean = Header.getHeaderParam(BaseApplication.getAppContext());
            requestParams.addHeader("facilityInfo", Header.getFacilityInfo(bean));
            requestParams.addHeader("facilityInfoSign", Header.getFacilityInfoSign(bean));
            requestParams.addBodyParameter("carId", carId);
            requestParams.addBodyParameter("carPersonId", carPersonId);
            requestParams.addBodyParameter("page", String.valueOf(PAGE_NO));
            // The page size of 10 matches the size < 10 test in setData that decides which page is
            // the last.
            requestParams.addBodyParameter("size", String.valueOf(10));

            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getSuccessResult("doctor/healthservice/commentlist", result));
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                    // The stale-reply check runs before parsing, so a dropped reply changes
                    // neither the list nor the adapter's load-more state.
                    if (requestPage != PAGE_NO) {
                        return;
                    }
                    if (StringUtils.isNotEmpty(result)) {
                        try {
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            ResPinglunData responseInfo = gson.fromJson(result,
                                    ResPinglunData.class);
                            if (responseInfo != null) {
                                String code = responseInfo.getCode();
                                String message = responseInfo.getMessage();
                                if (StringUtils.isNotEmpty(code) && ResponseCons.SUCCESS_CODE.equals(code)) {
                                    ResPinglunData.PinglunData bean = responseInfo.getValue();
                                    if (bean != null) {
                                        List<ResPinglunData.Pinglun> item = bean.getList();
                                        if (item != null) {
                                            // Rows are kept in dataList as well as handed to the
                                            // adapter below.
                                            dataList.addAll(item);
                                        }
                                        // PAGE_NO is still the page just requested here, because
                                        // setData increments it afterwards; a value of 1 means the
                                        // first page.
                                        boolean isRefresh = PAGE_NO == 1;
                                        setData(isRefresh, item);
                                    } else {
                                        // A success with no value is shown as the error view.
                                        mAdapter.setEmptyView(errorDataView);
                                    }
                                } else {
                                    ToastUtils.showShort(mActivity, message);
                                    // Marks the load-more attempt as failed so the adapter can
                                    // offer it again. PAGE_NO is unchanged, so the retry asks for
                                    // the same page.
                                    mAdapter.loadMoreFail();
                                }
                            }
                        } catch (Exception e) {
                            if (LogUtils.isErrorDebug) {
                                LogUtils.d(HttpParamUtil.getResultError("doctor/healthservice/commentlist") + e.toString());
                            }
                            // Any exception while parsing or applying the page swaps in the error
                            // view.
                            mAdapter.setEmptyView(errorDataView);
                        }
                    } else {
                        ToastUtils.showShort(mActivity, HttpParamUtil.SERVER_RESPONSE_DATA_ERROR);
                        mAdapter.setEmptyView(errorDataView);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (LogUtils.isErrorDebug) {
                        LogUtils.d(HttpParamUtil.getResultError("doctor/healthservice/commentlist") + ex.toString());
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                    if (ex instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) ex;
                        ToastUtils.showShort(mActivity, "网络错误");
                    } else { // 其他错误
                        ToastUtils.showShort(mActivity, "其他错误");
                    }
                    // A failed request sets both the error empty view and the failed load-more
                    // state, and PAGE_NO stays put.
                    mAdapter.setEmptyView(errorDataView);
                    mAdapter.loadMoreFail();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }

                @Override
                public void onFinished() {
                    if (LogUtils.isDebug) {
                        LogUtils.d(HttpParamUtil.getRequestParam("doctor/healthservice/commentlist") + params.toString());
                    }
                    LoadingDialogManager.hideLoadingDialog(mActivity);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header from a detail response. The media strip gets the video first, only when
     * isHaveVideo is "1" and a video object exists, then one entry per picture in server order.
     * The large image and the strip's visibility depend on pictures only. For example, a video
     * plus two pictures gives three strip entries and the first picture as the large image, while
     * a video alone gives one entry, a hidden strip and the error placeholder.
     */
    private void setData(ResClockInDetailData.ClockInData bean) {
        //设置图片
        imgList.clear();
        String isHaveVideo = bean.getIsHaveVideo();
        if (!TextUtils.isEmpty(isHaveVideo) && isHaveVideo.equals("1")) {
            ResClockInDetailData.ImageData video = bean.getVideo();
            if (video != null) {
                MediaData data = new MediaData();
                data.setCaraAttachUrl(video.getCaraAttachUrl());
                data.setType(AppMediaConstant.MediaTypeVideo);
                imgList.add(data);
            }
        }
        List<ResClockInDetailData.ImageData> imgs = bean.getAllimgs();
        if (imgs != null && imgs.size() > 0) {
            for (ResClockInDetailData.ImageData img : imgs) {
                MediaData data = new MediaData();
                data.setCaraAttachUrl(img.getCaraAttachUrl());
                data.setType(AppMediaConstant.MediaTypePicture);
                imgList.add(data);
            }
            GlideUtils.loadPicture(mActivity, R.mipmap.ic_load_error, imgs.get(0).getCaraAttachUrl(), iv_img);
            recyclerViewImg.setVisibility(View.VISIBLE);
        } else {
            GlideUtils.loadPicture(mActivity, R.mipmap.ic_load_error, R.mipmap.ic_load_error, iv_img);
            recyclerViewImg.setVisibility(View.GONE);
        }
        // The same imgList object is passed every time, after being cleared and refilled above.
        imgAdapter.setNewData(imgList);

        GlideUtils.loadPicture(mActivity, R.mipmap.ic_my_head_default, bean.getHeadImg(), iv_left);
        tv_name.setText(StringUtils.setStringAll(bean.getNickName()));
        tv_time.setText(StringUtils.setStringAll(bean.getCarPublishTime()));
        tv_title.setText(StringUtils.setStringAll(bean.getCarTitle()));
        tv_pinglun.setText(StringUtils.setStringAll(bean.getCommentNum()));
        tv_dianzan.setText(StringUtils.setStringAll(bean.getPraiseNum()));
        // The reviewer block is shown only when the response has an admin comment; otherwise it is
        // hidden, so content from an earlier response does not stay visible.
        ResClockInDetailData.AdminComment data = bean.getAdminComment();
        if (data != null) {
            lin_detail_doctor.setVisibility(View.VISIBLE);
            GlideUtils.loadPicture(mActivity, R.mipmap.ic_my_head_default, data.getCommentHeadImg(), iv_left_doctor);
            tv_time_doctor.setText(StringUtils.setStringAll(data.getCreateTime()));
            tv_name_doctor.setText(StringUtils.setStringAll(data.getCommentCustName()));
            tv_dianping_doctor.setText(StringUtils.setStringAll(data.getCommentContent()));
        } else {
            lin_detail_doctor.setVisibility(View.GONE);
        }

        // The same comment count as tv_pinglun, wrapped in parentheses.
        tv_pinglun_count.setText("(" + StringUtils.setStringAll(bean.getCommentNum()) + ")");

        if (refresh_layout != null) {
            // Triggers the pull-to-refresh listener, which restarts the comment list at page 1, so
            // the comments reload after the header is filled.
            refresh_layout.autoRefresh();
        }
    }

    /**
     * Applies one successful comment page and advances PAGE_NO by one, even when the page is empty
     * or null. A first page replaces the adapter data, and sets the no-data view if it has no
     * rows; later pages are appended only when non-empty. Fewer than 10 rows ends load-more, while
     * 10 rows allows another request. Example: 10 rows on page 1 set PAGE_NO to 2 and complete the
     * load; 4 rows on page 2 are appended, PAGE_NO becomes 3, and load-more ends with false.
     */
    private void setData(boolean isRefresh, List data) {
        PAGE_NO++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            if (size == 0) {
                mAdapter.setEmptyView(notDataView);
            }
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < 10) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }


}
