/*
 * Shows a paged list of referred patients for one referral state code and one medical record id,
 * both read from the fragment arguments. initialize sets up the refresh layout, builds the adapter
 * over the shared list field and asks the presenter for page 1. The presenter answers through
 * onPatientListSuccess, finishLoading and minusPageCount. Each row's labels, badge and bottom row
 * depend on the state code, through the three label maps and bottomVisiable. Tapping a doctor name
 * or the call icon fetches that doctor's details and opens a chat, while tapping the row opens the
 * referral document screen.
 */
package com.elrivia.help.activity.medical.referral.state;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.medical.association.service.impl.RvHelper;
import com.elrivia.help.activity.medical.referral.document.ReferralDocumentActivity;
import com.elrivia.help.activity.medical.referral.document.impl.TransferState;
import com.elrivia.help.activity.medical.referral.state.impl.ReferralPatient;
import com.elrivia.help.activity.medical.referral.state.impl.ReferralStateContract;
import com.elrivia.help.activity.medical.referral.state.impl.ReferralStatePresenterImpl;
import com.elrivia.help.activity.team.chat.ChatActivity;
import com.elrivia.help.bean.doctor.DocDetailRequest;
import com.elrivia.help.bean.doctor.SearchDoctorBean;
import com.elrivia.help.mvp.MvpFragment;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 转诊状态
 * Use the {@link ReferralStateFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ReferralStateFragment extends MvpFragment<ReferralStateContract.Presenter>
        implements ReferralStateContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private BaseQuickAdapter adapter;
    /**
     * The adapter uses this list as its data set, and rows are added or cleared in place. The
     * field must not be replaced with a new list, or the adapter would keep showing the old one.
     */
    private List<ReferralPatient> list = new ArrayList<>();
    /**
     * Both are read from the arguments in onCreate and stay null if no arguments were set.
     * transferState picks the labels, the branches and which doctor a row shows.
     */
    private String transferState, medicalId;

    /**
     * One-based page index sent to the presenter. It is reset to 1 on refresh, raised on load-more
     * and lowered again by minusPageCount.
     */
    private int pageNum = 1;

    private final static String ARG1 = "ARG1";
    private final static String ARG2 = "ARG2";

    /**
     * Label shown before the doctor name, keyed by the state code. Codes 1 and 2 share a label,
     * and any other code gives null from get.
     */
    private final Map<String, String> docTitleMap = new HashMap() {{
        put("1", "转诊医生：");
        put("2", "转诊医生：");
        put("3", "处置医生：");
        put("0", "接诊医生：");
    }};

    private final Map<String, String> hospitalMap = new HashMap() {{
        put("1", "转诊机构：");
        put("2", "转诊机构：");
        put("3", "处置机构：");
        put("0", "接诊机构：");
    }};

    /**
     * Label for the bottom row: code 1 shows a diagnosis there, and the other codes show a time.
     */
    private final Map<String, String> bottomMap = new HashMap() {{
        put("1", "诊断：");
        put("2", "接诊时间：");
        put("3", "处置时间：");
        put("0", "接诊时间：");
    }};

    public ReferralStateFragment() {
    }

    /**
     * The values go into the argument bundle, so they come back in onCreate when the system
     * recreates the fragment.
     */
    public static ReferralStateFragment newInstance(String transferState, String medicalId) {
        ReferralStateFragment fragment = new ReferralStateFragment();
        Bundle args = new Bundle();
        args.putString(ARG1, transferState);
        args.putString(ARG2, medicalId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            transferState = getArguments().getString(ARG1);
            medicalId = getArguments().getString(ARG2);
        }
    }

    /**
     * Called by the presenter after each request. It closes both the refresh and the load-more
     * spinner, since either may have started the request, and noMore stops further load-more
     * calls.
     */
    @Override
    public void finishLoading(boolean noMore) {
        smartRefresh.setNoMoreData(noMore);
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    private void initRefreshLayout() {
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
    }

    /**
     * Asks the server for the friend's details as seen by the logged-in doctor. The loading dialog
     * is hidden on both outcomes. The callback runs only on success, and a failure only shows the
     * error message.
     */
    public void getFriendInfo(String friendDoctorId, DoctorFriendInfoInterface callback) {

        showLoading("加载中...");

        DocDetailRequest requestInfo = new DocDetailRequest();
        requestInfo.setLoginDoctorId(manager.getSession().getUserId());
        requestInfo.setFriendInfo(friendDoctorId);

        Call call =
                server.getService().selectDocFriendDetail(requestInfo);

        mRetrofitManager.call(call, new RetrofitCallback<SearchDoctorBean>() {
            @Override
            public void success(SearchDoctorBean info) {
                hideLoading();
                callback.onDoctorInfoFetch(info);
            }

            @Override
            public void failure(ApiErrorBean error) {
                hideLoading();
                showToast(error.getErrorMsg());
            }
        });
    }

    private void initRv() {

        adapter = new BaseQuickAdapter<ReferralPatient, BaseViewHolder>(R.layout.item_rm_person, list) {
            @Override
            protected void convert(BaseViewHolder helper, ReferralPatient item) {
                // For example, sex "1", age "30" and an empty week give "(男、30)"; a week value W
                // gives "(男、30、W)".
                helper.setText(R.id.tvAge, "(" + getSexText(item.getCusSex()) + item.getCusAge() +
                        (TextUtils.isEmpty(item.getGestationalWeek()) ? "" : "、" + item.getGestationalWeek()) + ")");

                ImageView headImg = helper.itemView.findViewById(R.id.ivPatientImg);
                // Falls back to the default head image when the load fails.
                Glide.with(getActContext()).load(item.getCusHeadSculpture()).error(R.mipmap.ic_patient_head).into(headImg);

                helper.setText(R.id.tvReferralTime, item.getTransferTime());
                helper.setText(R.id.tvName, item.getCusName());

                helper.setText(R.id.tvDocTitle, docTitleMap.get(transferState));
                helper.setText(R.id.tvOrganTitle, hospitalMap.get(transferState));
                helper.setText(R.id.tvAcceptTitle, bottomMap.get(transferState));

                // States 1 and 2 show the referring doctor, and every other code shows the
                // receiving doctor. An empty name becomes "-".
                String docName = getName(!TextUtils.equals("1", transferState) && !TextUtils.equals("2", transferState) ? item.getTransferReceptionDoctorName() : item.getTransferDoctorName());

                helper.setText(R.id.tvDocContent, docName);
                helper.setText(R.id.textView10, getName(!TextUtils.equals("1", transferState) && !TextUtils.equals("2", transferState) ? item.getTransferReceptionHospitalName() : item.getTransferHospitalName()));

                ImageView iv = helper.itemView.findViewById(R.id.ivCall);

                // Rows are recycled, so the no-name branch clears any listener a previous item set
                // on this view. Without that, tapping "-" could open a chat for another patient's
                // doctor.
                if (docName.equals("-")) {
                    iv.setVisibility(View.GONE);
                    helper.itemView.findViewById(R.id.tvDocContent).setOnClickListener(null);
                } else {
                    iv.setVisibility(View.VISIBLE);
                    helper.itemView.findViewById(R.id.tvDocContent).setOnClickListener(new DoctorCommunicateListener(item));
                    iv.setOnClickListener(new DoctorCommunicateListener(item));
                }

                // bottomVisiable also fills the badge and the time texts. Its result decides
                // whether llAcceptTime is shown.
                helper.setGone(R.id.llAcceptTime,
                        bottomVisiable(item, helper));

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows in the already-referred state open the document read-only, and
                        // other rows open it with the normal launch.
                        if (TransferState.AlreadyReferral.getCode().equals(transferState)) {
                            ReferralDocumentActivity.launchShowOnly(activity, item.getTransferId());
                        } else {
                            ReferralDocumentActivity.launch(activity, item.getTransferId());
                        }
                    }
                });
            }
        };
        RvHelper.setEmptyView(adapter, (ViewGroup) rv.getParent());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new RecycleViewDivider(
                activity, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
    }

    /**
     * Any value other than "1", including null, gives the second label.
     */
    private String getSexText(String sex) {
        return TextUtils.equals("1", sex) ? "男、" : "女、";
    }

    private String getName(String str) {
        return TextUtils.isEmpty(str) ? "-" : str;
    }

    private String getTime(String time) {
        return TextUtils.isEmpty(time) ? "-" : time;
    }

    /**
     * Returns "-" unless the item is disposed and has a disposal time. For example, disposed with
     * time "10:00" gives "10:00", while not disposed gives "-" even if a time is set.
     */
    private String getDisposeTime(boolean isDisposed, String disposeTime) {
        if (isDisposed) {
            return TextUtils.isEmpty(disposeTime) ? "-" : disposeTime;
        } else {
            return "-";
        }
    }

    /**
     * Sets the state badge and the accept and handle time texts for one row, and returns whether
     * the accept-time row should show. Codes 0 and 2 and any unmatched code end at true. Codes 1
     * and 3 return false when their bottom value is empty.
     */
    private boolean bottomVisiable(ReferralPatient item, BaseViewHolder helper) {
        boolean isDisposed = isDisposed(item);
        switch (transferState) {
            case "0":
                helper.setGone(R.id.tvState, true);
                // Item state 1 is shown as neither received nor disposed, with the gray badge. The
                // row is hidden when the item has no transfer time.
                if (item.getTransferState() == 1) {
                    helper.setGone(R.id.llHandle, true);

                    helper.setBackgroundRes(R.id.tvState, R.drawable.bg_referral_empty_gray);
                    helper.setTextColor(R.id.tvState, Color.parseColor("#C3C9D3"));
                    helper.setText(R.id.tvState, "未接诊-未处置");

                    if (TextUtils.isEmpty(item.getTransferTime())) {
                        return false;
                    } else {
                        helper.setText(R.id.tvAcceptTime, "-");
                        helper.setText(R.id.tvHandleTime, "-");
                        return true;
                    }
                } else {
                    // Any other item state counts as received. The badge turns blue only when
                    // isDisposed finds a reception idea.
                    helper.setGone(R.id.llHandle, true);
                    helper.setBackgroundRes(R.id.tvState, isDisposed ? R.drawable.bg_referral_empty_blue : R.drawable.bg_referral_empty_gray);
                    helper.setTextColor(R.id.tvState, isDisposed ? Color.parseColor("#4D9FF3") : Color.parseColor("#C3C9D3"));
                    helper.setText(R.id.tvState, "已接诊" + (isDisposed ? "-已处置" : "-未处置"));

                    helper.setText(R.id.tvAcceptTime, getTime(item.getTransferReceptionTime()));

                    helper.setText(R.id.tvHandleTime, getDisposeTime(isDisposed, item.getTransferDisposeTime()));

                }

                break;
            case "2":
                //已接诊
                helper.setGone(R.id.llHandle, true);
                helper.setGone(R.id.tvState, true);
                helper.setBackgroundRes(R.id.tvState, isDisposed ? R.drawable.bg_referral_empty_blue : R.drawable.bg_referral_empty_gray);
                helper.setTextColor(R.id.tvState, isDisposed ? Color.parseColor("#4D9FF3") : Color.parseColor("#C3C9D3"));
                helper.setText(R.id.tvState, "已接诊" + (isDisposed ? "-已处置" : "-未处置"));

                helper.setText(R.id.tvAcceptTime, getTime(item.getTransferReceptionTime()));

                helper.setText(R.id.tvHandleTime, getDisposeTime(isDisposed, item.getTransferDisposeTime()));

                helper.setText(R.id.tvAcceptTime, getTime(item.getTransferReceptionTime()));
                break;

            case "3":
                //已拒绝
                helper.setGone(R.id.llHandle, false);
                helper.setGone(R.id.tvState, true);
                helper.setBackgroundRes(R.id.tvState, R.drawable.bg_referral_empty_red);
                helper.setText(R.id.tvState, "已拒绝");
                helper.setTextColor(R.id.tvState, Color.parseColor("#FF6B65"));

                // The row shows the reception time but depends on the transfer time: an empty
                // transfer time hides it.
                if (TextUtils.isEmpty(item.getTransferTime())) {
                    return false;
                } else {
                    helper.setText(R.id.tvAcceptTime, item.getTransferReceptionTime());
                    return true;
                }

            case "1":
                //诊断
                helper.setGone(R.id.llHandle, false);

                // The diagnosis takes the accept-time row, and with no diagnosis the row is
                // hidden.
                if (TextUtils.isEmpty(item.getTransferDiagnosis())) {
                    return false;
                } else {
                    helper.setText(R.id.tvAcceptTime, item.getTransferDiagnosis());
                    helper.setGone(R.id.tvState, false);
                    return true;
                }
        }

        return true;
    }

    @Override
    public void initialize() {
        initRefreshLayout();
        initRv();
        load();
    }

    /**
     * Starts the refresh animation, which runs onRefresh through the listener set in
     * initRefreshLayout, so paging restarts from page 1.
     */
    public void refreshList() {
        smartRefresh.autoRefresh();
    }

    private void load() {
        // The presenter gets the page, the logged-in user id, the medical id and the state code.
        // Its results come back through the view callbacks.
        mPresenter.load(pageNum, manager.getSession().getUserId(), medicalId, transferState);
    }

    @Override
    public ReferralStateContract.Presenter initPresenter() {
        return new ReferralStatePresenterImpl(this);
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_referral_state;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; if the request fails, minusPageCount undoes it.
        pageNum++;
        load();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared before the request so results are not appended to stale rows. The
        // adapter is notified of the cleared list at once and again when data arrives.
        pageNum = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        load();
    }

    @Override
    public void onPatientListSuccess(List<ReferralPatient> patientList) {
        // Appends, so each page extends the rows already shown; refresh clears the list first.
        list.addAll(patientList);
        adapter.notifyDataSetChanged();
    }

    /**
     * An item counts as disposed when it has a non-empty reception idea, whatever its disposal
     * time.
     */
    private boolean isDisposed(ReferralPatient item) {
        return !TextUtils.isEmpty(item.getTransferReceptionIdea());
    }

    @Override
    public void minusPageCount() {
        // A failed load-more steps the page back so the same page is asked for again.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    private interface DoctorFriendInfoInterface {
        void onDoctorInfoFetch(SearchDoctorBean bean);
    }

    /**
     * Holds the row's item, so the click uses the patient bound at that time. A new listener is
     * made each time the row is bound.
     */
    private class DoctorCommunicateListener implements View.OnClickListener {

        private ReferralPatient item;

        public DoctorCommunicateListener(ReferralPatient item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Uses the same state rule as the name shown: states 1 and 2 use the referring doctor,
            // others the receiving one. Empty ids and the user's own id are ignored, so no request
            // is made for them.
            String doctorId = !TextUtils.equals("1", transferState) && !TextUtils.equals("2", transferState) ? item.getTransferReceptionDoctorId() : item.getTransferDoctorId();
            if (TextUtils.isEmpty(doctorId) || doctorId.equals(manager.getSession().getUserId())) {
                return;
            }

            getFriendInfo(doctorId, new DoctorFriendInfoInterface() {
                @Override
                public void onDoctorInfoFetch(SearchDoctorBean bean) {
                    // A doctor without a chat code gets no chat screen and no message.
                    if (TextUtils.isEmpty(bean.getUserHxCode())) {
                        return;
                    }
                    ChatActivity.launch(getActContext(), bean.getUserHxCode());
                }
            });
        }
    }
}
