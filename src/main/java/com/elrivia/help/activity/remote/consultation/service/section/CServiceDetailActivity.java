/*
 * Shows one consultation order for the current DoctorManager session and lets the user accept or
 * refuse it. launch or launchJPush passes an order code; initialize builds the picture grid and
 * asks the presenter for the order, and the presenter answers through showResult. showResult
 * stores the detail bean and sets each section from its state code and order type. The accept and
 * refuse actions both use that stored bean, so neither acts until showResult has run. Accepting
 * goes through a confirmation dialog to the presenter's receptionOrder, whose reply arrives in
 * receptionResult; refusing hands the bean to CRefuseReasonActivity.
 */
package com.elrivia.help.activity.remote.consultation.service.section;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.PatientChatActivity;
import com.elrivia.help.activity.remote.consultation.service.ConsultationServiceActivity;
import com.elrivia.help.activity.remote.consultation.service.section.bean.AdvisoryOrderDetailBean;
import com.elrivia.help.activity.remote.consultation.service.section.bean.ReceptionOrderRequest;
import com.elrivia.help.activity.remote.consultation.service.section.impl.CServiceDetailContract;
import com.elrivia.help.activity.remote.consultation.service.section.impl.CServiceDetailPresenterImpl;
import com.elrivia.help.activity.remote.consultation.service.section.util.MntCalculator;
import com.elrivia.help.activity.remote.consultation.service.section.view.ConsultationAcceptDialog;
import com.elrivia.help.mvp.MvpActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.view.PictureBrowseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CServiceDetailActivity extends MvpActivity<CServiceDetailContract.Presenter> implements CServiceDetailContract.View {

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOrderType)
    TextView tvOrderType;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.ivPatientImg)
    ImageView ivPatientImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOrderIdContent)
    TextView tvOrderIdContent;
    @BindView(R.id.tvAppointmentTitle)
    TextView tvAppointmentTitle;
    @BindView(R.id.tvAppointmentTime)
    TextView tvAppointmentTime;
    @BindView(R.id.tvOrderEndTimeTitle)
    TextView tvOrderEndTimeTitle;
    @BindView(R.id.tvOrderEndTime)
    TextView tvOrderEndTime;
    @BindView(R.id.tvDescription)
    TextView tvDescription;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.llFunctions)
    LinearLayout llFunctions;

    @BindView(R.id.clRefuse)
    ConstraintLayout clRefuse;
    @BindView(R.id.tvRefuseTime)
    TextView tvRefuseTime;
    @BindView(R.id.tvRefuseReason)
    TextView tvRefuseReason;


    private static final String TAG = CServiceDetailActivity.class.getSimpleName();
    /**
     * Column count of the picture grid: six pictures lay out as one row of four and one row of
     * two.
     */
    private static final int MAX_PICTURE_IN_A_LINE = 4;


    /**
     * 详情图片列表
     */
    private ArrayList<String> picList = new ArrayList<>();


    /**
     * 订单的code
     */
    private String orderCode;


    /**
     * Backed by picList itself, so showResult refreshes it by editing that list in place and
     * calling notifyDataSetChanged, rather than replacing the list.
     */
    private BaseQuickAdapter adapter;
    /**
     * Last detail passed to showResult; null until the first result arrives, and checked by the
     * accept, refuse and receptionResult paths before use.
     */
    private AdvisoryOrderDetailBean advisoryOrderDetailBean;


    /**
     * Maps the state code from getOderState to its label in showResult; a code absent here makes
     * get return null. -1 is a filter label and matches none of the colour or section rules in
     * showResult.
     */
    private Map<Integer, String> stateTextMap = new HashMap<Integer, String>() {
        {
            put(1, "待支付");
            put(2, "已取消");
            put(3, "待接单");
            put(4, "服务中");
            put(-1, "全部状态");
            put(5, "已完成");
            put(6, "已拒绝");
            put(7, "已退单");
            put(8, "预约失败");

        }
    };


    /**
     * Opens the detail for an order code, which travels as the orderCode extra that initialize
     * reads back.
     */
    public static void launch(Context context, String orderCode) {
        Intent intent = new Intent(context, CServiceDetailActivity.class);
        intent.putExtra("orderCode", orderCode);
        context.startActivity(intent);
    }

    /**
     * Variant for a context that may not be an activity: FLAG_ACTIVITY_NEW_TASK allows the start
     * from such a context, and CLEAR_TOP reuses an instance already in the task by finishing the
     * activities above it.
     */
    public static void launchJPush(Context context,String orderCode) {
        Intent intent = new Intent(context, CServiceDetailActivity.class);
        intent.putExtra("orderCode", orderCode);

        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_c_service_detail;
    }

    @Override
    public void initialize() {
        tvTitle.setText("订单详情");
        orderCode = getIntent().getStringExtra("orderCode");
        // The adapter must exist before the request goes out, because showResult calls
        // adapter.notifyDataSetChanged when the presenter replies.
        initRv();

        mPresenter.getAdvisoryOrderMessage(orderCode);

    }

    private void initRv() {

        rv.setLayoutManager(new GridLayoutManager(context, MAX_PICTURE_IN_A_LINE));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_remarks_add_tt, picList) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setGone(R.id.cl_res, true);
                // Each cell hides the add and delete controls of the shared item layout, so the
                // grid is view-only.
                helper.setVisible(R.id.add, false);
                helper.setVisible(R.id.delete, false);


                // Both caches are off, so each bind fetches the picture from its source again; a
                // failed load shows the default mipmap icon through the error request.
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                RequestBuilder<Drawable> thumbnailrequest =
                        Glide.with(context)
                                .asDrawable()
                                .load(R.mipmap.icon_home_adapter_default);


                Glide.with(context)
                        .load(item)
                        .error(thumbnailrequest)
                        .apply(options)
                        .into((ImageView) helper.itemView.findViewById(R.id.res));

                // The browser gets the whole shared list plus this cell's layout position, so it
                // can start from the tapped picture.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new PictureBrowseDialog(context, picList, helper.getLayoutPosition()).show();
                    }
                });
            }
        };
        rv.setAdapter(adapter);
    }


    @Override
    public CServiceDetailContract.Presenter initPresenter() {
        return new CServiceDetailPresenterImpl(this);
    }


    @OnClick({
            R.id.ivBack,
            R.id.tvAcceptSubmit,
            R.id.tvRefuseSubmit
    })
    public void onViewClicked(View view) {
        // A click is dropped when PreventClicksUtil.check returns true for this view id.
        if (PreventClicksUtil.check(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAcceptSubmit:
                acceptLogic();
                break;
            case R.id.tvRefuseSubmit:
                refuseLogic();
                break;
        }
    }


    private ConsultationAcceptDialog acceptDialog;

    private void acceptLogic() {

        // Each tap builds a new dialog into acceptDialog, and the listener dismisses whatever
        // dialog that field holds when it fires.
        acceptDialog = new ConsultationAcceptDialog(this.activity, new ConsultationAcceptDialog.OnButtonClickListener() {

            @Override
            public void onYesClick() {
                // With no detail loaded, yes does nothing and the dialog stays open. Otherwise the
                // request pairs the order id with the session user id as the receiver.
                if (advisoryOrderDetailBean != null) {
                    ReceptionOrderRequest receptionOrderRequest = new ReceptionOrderRequest();
                    receptionOrderRequest.setAdvisoryOrderId(advisoryOrderDetailBean.getAdvisoryOrderId());
                    receptionOrderRequest.setOrderReceptionId(DoctorManager.getInstance().getSession().getUserId());

                    mPresenter.receptionOrder(receptionOrderRequest);

                    acceptDialog.dismiss();
                }
            }

            @Override
            public void onNoClick() {
                acceptDialog.dismiss();
            }
        });
        acceptDialog.show();
    }

    private void refuseLogic() {
        // Refusal happens in CRefuseReasonActivity, which gets the whole detail bean; nothing is
        // sent to the presenter from here.
        if (advisoryOrderDetailBean != null) {
            CRefuseReasonActivity.launch(getActContext(),advisoryOrderDetailBean);
        }
    }

    @Override
    public void showResult(AdvisoryOrderDetailBean detailBean) {
        // Stored first so that the accept, refuse and chat steps all use the latest detail.
        this.advisoryOrderDetailBean = detailBean;

        tvOrderType.setText((detailBean.getAdvisoryOrderType() == 2) ? "视频咨询" : "图文咨询");

        // States 1 to 4 get the blue badge and all others the gray one; for example, state 5 shows
        // its label on gray.
        tvState.setText(stateTextMap.get(detailBean.getOderState()));
        // 1 待支付 2 已取消 3 待接单 4 服务中  5 已完成 -1 全部状态  6 已拒绝 7 已退单 8 预约失败
        if (detailBean.getOderState() == 1 || detailBean.getOderState() == 2 || detailBean.getOderState() == 3 || detailBean.getOderState() == 4) {
            tvState.setBackground(getResources().getDrawable(R.drawable.bg_ll_radius_blue_2dp));
        } else {
            tvState.setBackground(getResources().getDrawable(R.drawable.bg_ll_radius_gray_2dp));
        }

        // The accept and refuse buttons appear only in state 3.
        boolean showFunctions = detailBean.getOderState() == 3;
        llFunctions.setVisibility(showFunctions ? View.VISIBLE : View.GONE);


        // The refusal panel appears only for state 6 and is filled from the handling time and
        // handling result.
        boolean refuseDetail = detailBean.getOderState() == 6;
        clRefuse.setVisibility(refuseDetail ? View.VISIBLE : View.GONE);
        if (refuseDetail) {
            tvRefuseTime.setText(detailBean.getOrderHandlingTime());
            tvRefuseReason.setText(detailBean.getOrderHandlingResult());
        }


        tvOrderTime.setText("下单时间：" + detailBean.getOrderTime());

        // Sex code 1 selects the male default head icon and the 男 label; any other value selects
        // the other icon and 女.
        int defaultHeadIcon = (detailBean.getPatientSex() == 1) ? R.mipmap.ic_patient_head_man : R.mipmap.ic_patient_head;
        GlideUtil.load(context, defaultHeadIcon, detailBean.getPatientHeadPortrait(), ivPatientImg);

        // getPatientSex() 为 1 时显示男，否则显示女
        tvName.setText(detailBean.getPatientName() + "　" + (detailBean.getPatientSex() == 1 ? "男" : "女") + "　" + detailBean.getPatientAge());
        // The order money is shown exactly as returned; no formatting is applied here.
        tvPrice.setText(detailBean.getOrderMoney());
        tvOrderIdContent.setText(detailBean.getOrderCode());

        // 视频预约时间
        boolean isShowAppointmentTime = (detailBean.getAdvisoryOrderType() == 2 && (detailBean.getOderState() == 1 || detailBean.getOderState() == 3 || detailBean.getOderState() == 4));
        tvAppointmentTitle.setVisibility(isShowAppointmentTime ? View.VISIBLE : View.GONE);
        tvAppointmentTime.setVisibility(isShowAppointmentTime ? View.VISIBLE : View.GONE);
        if (isShowAppointmentTime) {
            tvAppointmentTime.setText(detailBean.getAdvisoryVideoAppointmentTime());
        }

        // End-time rows show in states 3 to 7, and the branch below picks their title and value.
        // States 3 and 4 show the over time formatted by MntCalculator, while states 5, 6 and 7
        // show the handling time under the completion, refusal or withdrawal title.
        boolean isShowFinishTime = (detailBean.getOderState() == 3 || detailBean.getOderState() == 4 || detailBean.getOderState() == 5 || detailBean.getOderState() == 6 || detailBean.getOderState() == 7);
        tvOrderEndTimeTitle.setVisibility(isShowFinishTime ? View.VISIBLE : View.GONE);
        tvOrderEndTime.setVisibility(isShowFinishTime ? View.VISIBLE : View.GONE);
        if (detailBean.getOderState() == 3 || detailBean.getOderState() == 4) {
            //detailBean.getOrderOverTime() 订单结束时间

            tvOrderEndTimeTitle.setText("结束时间：");
            tvOrderEndTime.setText(MntCalculator.formFinishTimeWithoutDay(detailBean.getOrderOverTime()));
        } else if (detailBean.getOderState() == 5) {
            tvOrderEndTimeTitle.setText("完成时间：");
            tvOrderEndTime.setText(detailBean.getOrderHandlingTime());
        } else if (detailBean.getOderState() == 6) {
            tvOrderEndTimeTitle.setText("拒绝时间：");
            tvOrderEndTime.setText(detailBean.getOrderHandlingTime());
        } else if (detailBean.getOderState() == 7) {
            tvOrderEndTimeTitle.setText("退单时间：");
            tvOrderEndTime.setText(detailBean.getOrderHandlingTime());
        }


        tvDescription.setText(detailBean.getAdvisoryDiseaseDescription());
        // A null picture list leaves the previous pictures on screen. A non-null list replaces
        // them in place, so the adapter and the picture browser keep sharing one list.
        if (detailBean.getAdvisoryDiseasePictureList() != null) {
            picList.clear();
            picList.addAll(detailBean.getAdvisoryDiseasePictureList());
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void receptionResult(boolean b) {
        showToast("接单成功");
        ConsultationServiceActivity.launchAndRefresh(context, 1);
        if (advisoryOrderDetailBean != null) {
            PatientChatActivity.actionStart(getActContext(), advisoryOrderDetailBean.getPatientHxId(), advisoryOrderDetailBean.getOrderCode());
        }

    }
}
