/*
 * Drives the follow-up reminder list. initialize builds the row adapter and wires the view.
 * refresh and loadMore then set the page number in the activity's ActivityParam and call
 * getSecondList, which sends a paged request with the session doctor id and the patient id. On
 * success the new rows are appended to the accumulated list and pushed to the adapter. On failure
 * a load-more page number is rolled back so the same page is requested again.
 */
package com.elrivia.help.activity.patient.file.second.presenter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.Constants;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.file.second.SecondActivity;
import com.elrivia.help.activity.patient.file.second.paramter.ActivityParam;
import com.elrivia.help.activity.web.WebActivity;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.bean.patient.file.SecondDiagnoseBean;
import com.elrivia.help.bean.patient.file.SecondDiagnoseParam;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SecondPresenter {

    private SecondActivity activity;

    public SecondPresenter(SecondActivity activity) {
        this.activity = activity;
    }

    public void initialize() {
        activity.setParam(new ActivityParam());
        // This must run before any request, because getSecondList reads the patient id from this
        // param.
        activity.getParam().setPatientId(activity.getIntent().getStringExtra("patientId"));

        BaseQuickAdapter<SecondDiagnoseBean, BaseViewHolder> adapter = new BaseQuickAdapter<SecondDiagnoseBean, BaseViewHolder>(R.layout.item_second_diagnose_list) {
            @Override
            protected void convert(BaseViewHolder helper, SecondDiagnoseBean item) {
                boolean isNone;
                // A row with a null or empty file URL shows a gray "none" label and ignores taps.
                // Any other row shows an underlined blue link that opens the file viewer.
                if (item.getFileUrl() == null || item.getFileUrl().length() == 0) {
                    isNone = true;
                } else {
                    isNone = false;
                }

                int colorGray = ContextCompat.getColor(mContext, R.color.color88909B);
                int colorBlue = ContextCompat.getColor(mContext, R.color.c_4da0f3);

                // A null file type goes into the viewer URL as 0.
                int fileType = item.getFileType() == null ? 0 : item.getFileType();
                SpannableString link = new SpannableString(mContext.getResources().getString(R.string.str_check));
                link.setSpan(new UnderlineSpan(), 0, link.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                CharSequence hint = isNone ? mContext.getResources().getString(R.string.str_none) : link;

                helper.setText(R.id.tv_clock, item.getReminderPatientTime() != null ? item.getReminderPatientTime() : "");
                helper.setText(R.id.tv_date, item.getFconTime() != null ? item.getFconTime() : "");
                helper.setText(R.id.tv_hint, hint);
                helper.setTextColor(R.id.tv_hint, isNone ? colorGray : colorBlue);
                // The listener is reassigned on every bind, so a recycled row view always opens
                // the current item's file.
                helper.itemView.setOnClickListener(v -> {
                    if (!isNone) {
                        String formatUrl = Constants.H5.PDF;
                        // Example: fileUrl "a.pdf", fileType 2 and page count 3 append
                        // "url=a.pdf&fileType=2&num=3" to the H5 PDF base address.
                        formatUrl += "url=" + item.getFileUrl();
                        formatUrl += "&fileType=" + fileType;
                        formatUrl += "&num=" + item.getFilePageNum();
                        WebActivity.actionStart(activity, "患者复诊信息", formatUrl);
                    }
                });
            }
        };
        activity.getParam().setAdapter(adapter);

        activity.setTvTitleView("复诊提醒");
        activity.setRefreshView(refreshLayout -> refresh(), refreshLayout -> loadMore());
        activity.setRecyclerView(activity.getParam().getAdapter());

        refresh();
    }

    private void refresh() {
        // Resetting to page 1 with a fresh empty list before fetching makes a refresh replace the
        // rows instead of appending to them.
        activity.getParam().setPageNum(1);
        activity.getParam().setData(new ArrayList<>());
        getSecondList();
    }

    private void loadMore() {
        // When the last page is already known, no request is sent. Both indicators are closed here
        // because no callback will close them.
        if (activity.getParam().isLastPage()) {
            activity.finishRefresh(true);
            activity.finishLoadMore(true);
            ToastUtil.showMessage("已加载全部内容");
        } else {
            // The page is advanced before the request. The failure callback rolls it back.
            activity.getParam().setPageNum(activity.getParam().getPageNum() + 1);
            getSecondList();
        }
    }

    private void getSecondList() {
        activity.showLoading("加载中...");

        SecondDiagnoseParam param = new SecondDiagnoseParam();
        param.setFconDoctorId(DoctorManager.getInstance().getSession().getUserId());
        param.setPatientId(activity.getParam().getPatientId());

        PagingParam<SecondDiagnoseParam> pagingParam = new PagingParam<>();
        pagingParam.setPageSize(activity.getParam().getPageSize());
        pagingParam.setPageNum(activity.getParam().getPageNum());
        pagingParam.setValue(param);

        Call<BaseBean<PagerBean<SecondDiagnoseBean>>> call = Server.getInstance().getService().getSecondDiagnoseRemindList(pagingParam);

        activity.getRetrofitManager().call(call, new RetrofitCallback<PagerBean<SecondDiagnoseBean>>() {
            @Override
            public void success(PagerBean<SecondDiagnoseBean> bean) {
                activity.hideLoading();
                // Both indicators are closed because this one callback serves both a refresh and a
                // load-more.
                activity.finishRefresh(true);
                activity.finishLoadMore(true);

                // A null or empty page leaves lastPage as it was; on page 1 the shown rows are cleared.
                if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
                    if (activity.getParam().getPageNum() == 1) {
                        activity.getParam().getAdapter().setNewData(activity.getParam().getData());
                    }
                    return;
                }

                // hasNextPage false marks the last page, so the next loadMore stops without
                // sending a request.
                activity.getParam().setLastPage(!bean.isHasNextPage());
                setParamData(bean.getList());
            }

            @Override
            public void failure(ApiErrorBean bean) {
                activity.hideLoading();
                activity.finishRefresh(false);
                activity.finishLoadMore(false);
                // Only load-more pages are rolled back. Example: page 3 fails, the number returns
                // to 2, and the next pull asks for 3 again. Page 1 stays at 1.
                if (activity.getParam().getPageNum() > 1) {
                    activity.getParam().setPageNum(activity.getParam().getPageNum() - 1);
                }

                ToastUtil.showMessage(bean.getErrorMsg());
            }
        });
    }

    private void setParamData(List<SecondDiagnoseBean> list) {
        // Appends in place to the list held in the param and hands that same list to the adapter.
        // Each page therefore extends what refresh started from empty.
        List<SecondDiagnoseBean> secondDiagnoseList = activity.getParam().getData();
        secondDiagnoseList.addAll(list);
        activity.getParam().setData(secondDiagnoseList);

        activity.getParam().getAdapter().setNewData(activity.getParam().getData());
    }
}
