package com.elrivia.help.activity.remote.consultation.service.section;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.PatientChatActivity;
import com.elrivia.help.activity.remote.consultation.impl.IActivityAction;
import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderListRequest;
import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderListResponse;
import com.elrivia.help.activity.remote.consultation.service.section.bean.OderState;
import com.elrivia.help.activity.remote.consultation.service.section.bean.ShadowBean;
import com.elrivia.help.activity.remote.consultation.service.section.impl.ConsultationServiceContract;
import com.elrivia.help.activity.remote.consultation.service.section.impl.ConsultationServicePresenterImpl;
import com.elrivia.help.activity.remote.consultation.service.section.view.ConsultationTypePartShadow;
import com.elrivia.help.activity.remote.consultation.service.section.view.ViewHolderWithBadge;
import com.elrivia.help.bean.list.PagingParam;
import com.elrivia.help.mvp.MvpPagerFragment;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.MntDialogHelper;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.gallenix.util.HxMessageCountHelper;
import com.hyphenate.chat.EMConversation;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * One tab of the consultation service screen (待接单, 服务中 or 已结束): the doctor's orders in that
 * state, filtered by consultation type and, on the finished tab, by final state.
 */
public class ConsultationServiceFragment extends MvpPagerFragment<ConsultationServiceContract.Presenter, AdvisoryOrderListResponse>
        implements ConsultationServiceContract.View {

    private static final String TAB_WAITING = "待接单";
    private static final String TAB_IN_SERVICE = "服务中";

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_zones)
    RecyclerView rvZones;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.vDivider)
    View vDivider;

    private String tab;
    private Integer advisoryOrderType;
    private int finishedState = OderState.STATE_FINISHED;
    private final List<ShadowBean> types = new ArrayList<>();
    private final List<ShadowBean> states = new ArrayList<>();

    public static ConsultationServiceFragment newInstance(String tab) {
        ConsultationServiceFragment fragment = new ConsultationServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int contentLayout() {
        return R.layout.fragment_consultation_service;
    }

    @Override
    public ConsultationServiceContract.Presenter initPresenter() {
        return new ConsultationServicePresenterImpl(this);
    }

    @Override
    public SmartRefreshLayout initSmartRefresh() {
        return smartRefresh;
    }

    @Override
    public void initialize() {
        tab = getArguments().getString("tab");
        for (String type : new String[]{"全部类型", "图文咨询", "视频咨询"}) {
            types.add(new ShadowBean(type, types.isEmpty()));
        }
        for (String state : new String[]{"全部状态", "已完成", "已拒绝", "已退单"}) {
            states.add(new ShadowBean(state, states.isEmpty()));
        }
        boolean finishedTab = !TAB_WAITING.equals(tab) && !TAB_IN_SERVICE.equals(tab);
        llStatus.setVisibility(finishedTab ? View.VISIBLE : View.GONE);
        vDivider.setVisibility(finishedTab ? View.VISIBLE : View.GONE);
        smartRefresh.autoRefresh();
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BaseQuickAdapter<AdvisoryOrderListResponse, ViewHolderWithBadge>(R.layout.item_consultation_service, list) {
            @Override
            protected void convert(ViewHolderWithBadge helper, AdvisoryOrderListResponse item) {
                boolean video = item.getAdvisoryOrderType() != null && item.getAdvisoryOrderType() == AdvisoryOrderListRequest.TYPE_VIDEO;
                boolean man = item.getPatientSex() != null && item.getPatientSex() == 1;
                GlideUtil.load(getActContext(), man ? R.mipmap.ic_patient_head_man : R.mipmap.ic_patient_head,
                        item.getPatientHeadPortrait(), (ImageView) helper.getView(R.id.ivHead));
                helper.setText(R.id.tvName, item.getPatientName() + "　" + (man ? "男" : "女") + "　" + item.getPatientAge());
                helper.setText(R.id.tvType, video ? "视频咨询" : "图文咨询");
                helper.setText(R.id.tvState, stateText(item.getOderState()));
                helper.setText(R.id.tvDescription, item.getAdvisoryDiseaseDescription());
                helper.setText(R.id.tvTime, video && item.getAdvisoryVideoAppointmentTime() != null
                        ? "预约时间：" + item.getAdvisoryVideoAppointmentTime() : "下单时间：" + item.getOrderTime());
                helper.setText(R.id.tvPrice, "¥" + item.getOrderMoney());
                if (helper.getBadgeView() == null) {
                    helper.setBadgeView(new QBadgeView(getActContext()));
                    helper.getBadgeView().bindTarget(helper.getView(R.id.ivHead));
                }
                helper.getBadgeView().setBadgeNumber(TAB_IN_SERVICE.equals(tab) ? unread(item) : 0);
                helper.itemView.setOnClickListener(v -> openOrder(item));
            }
        };
    }

    @Override
    public RecyclerView initRv() {
        rvZones.setLayoutManager(new LinearLayoutManager(getActContext()));
        rvZones.addItemDecoration(new RecycleViewDivider(getActContext(), LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        rvZones.setAdapter(adapter);
        return rvZones;
    }

    @Override
    public void doPagerNetWork() {
        AdvisoryOrderListRequest request = new AdvisoryOrderListRequest();
        request.setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        request.setAdvisoryOrderType(advisoryOrderType);
        request.setOderState(TAB_WAITING.equals(tab) ? OderState.STATE_WAITING_ACCEPT
                : TAB_IN_SERVICE.equals(tab) ? OderState.STATE_ACCEPTED : finishedState);
        PagingParam<AdvisoryOrderListRequest> param = new PagingParam<>();
        param.setPageNum(page);
        param.setPageSize(DEFAULT_PAGE_SIZE);
        param.setValue(request);
        mPresenter.getAdvisoryOrderByPage(param);
    }

    @Override
    public void onPagerLoadResult(com.elrivia.help.bean.sys.PagerBean pagerBean) {
        super.onPagerLoadResult(pagerBean);
        showTotalRedPoint();
    }

    public void refresh() {
        smartRefresh.autoRefresh();
    }

    /**
     * Sums the unread chat messages of the orders in service and shows them on the second tab.
     */
    public void showTotalRedPoint() {
        if (!TAB_IN_SERVICE.equals(tab) || !(getActivity() instanceof IActivityAction)) {
            return;
        }
        int total = 0;
        for (AdvisoryOrderListResponse item : list) {
            total += unread(item);
        }
        ((IActivityAction) getActivity()).showRedPoint(1, total);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.llType, R.id.llStatus})
    public void onViewClicked(View view) {
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.llType:
                choose(llType, ivType, types, item -> {
                    tvType.setText(item.getContent());
                    int index = types.indexOf(item);
                    advisoryOrderType = index == 0 ? null : index;
                    refresh();
                });
                break;
            case R.id.llStatus:
                choose(llStatus, ivStatus, states, item -> {
                    tvStatus.setText(item.getContent());
                    int index = states.indexOf(item);
                    finishedState = index == 0 ? OderState.STATE_FINISHED : OderState.STATE_DONE + index - 1;
                    refresh();
                });
                break;
        }
    }

    private void choose(View anchor, ImageView arrow, List<ShadowBean> data, ConsultationTypePartShadow.OnItemCheckedListener listener) {
        new MntDialogHelper().showPartShadow(anchor, new ConsultationTypePartShadow(getActContext(), data, listener), new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                arrow.setRotation(180);
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                arrow.setRotation(0);
            }
        });
    }

    private void openOrder(AdvisoryOrderListResponse item) {
        if (item.getOderState() != null && item.getOderState() == OderState.STATE_ACCEPTED) {
            PatientChatActivity.actionStart(getActContext(), item.getPatientHxId(), item.getOrderCode());
        } else {
            CServiceDetailActivity.launch(getActContext(), item.getOrderCode());
        }
    }

    private static int unread(AdvisoryOrderListResponse item) {
        return item.getPatientHxId() == null ? 0
                : HxMessageCountHelper.getSingleConversationUnreadNum(EMConversation.EMConversationType.Chat, item.getPatientHxId());
    }

    private static String stateText(Integer state) {
        if (state == null) {
            return "";
        }
        switch (state) {
            case OderState.STATE_WAITING_ACCEPT:
                return "待接单";
            case OderState.STATE_ACCEPTED:
                return "服务中";
            case OderState.STATE_DONE:
                return "已完成";
            case OderState.STATE_REFUSED:
                return "已拒绝";
            case OderState.STATE_CHARGE_BACK:
                return "已退单";
            default:
                return "已结束";
        }
    }
}
