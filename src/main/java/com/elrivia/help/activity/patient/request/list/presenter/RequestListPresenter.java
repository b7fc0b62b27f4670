/*
 * Drives the patient request list: initView builds the RecyclerView adapter, which renders each
 * PatientApply by its type and routes row and button clicks, then hands that adapter to the
 * activity. refresh reloads the logged-in user's requests from DoctorManager, marks them read,
 * saves that and pushes the list into the adapter. Ignoring, accepting and clearing each change
 * stored data and then call refresh. Click positions index into patientApplyList, the same list
 * refresh gives the adapter. initView must run before refresh because refresh reads the adapter
 * back from the activity.
 */
package com.elrivia.help.activity.patient.request.list.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.PatientChatActivity;
import com.elrivia.help.activity.patient.request.details.PatientDetailsActivity;
import com.elrivia.help.activity.patient.request.list.PatientRequestActivity;
import com.elrivia.help.activity.patient.request.list.paramter.ActivityParam;
import com.elrivia.help.db.PatientApply;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.callback.MntCallback;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.RecycleViewDivider;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RequestListPresenter {


    private Context context;
    /**
     * Last list loaded by refresh; when it is non-empty the adapter shows this same list, which is
     * what lets click positions index into it.
     */
    private List<PatientApply> patientApplyList = new ArrayList<>();
    private PatientRequestActivity activity;

    public RequestListPresenter(PatientRequestActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void initView(RecyclerView recyclerView) {
        // 创建参数类
        activity.setParam(new ActivityParam());
        //数据绑定
        activity.setTvTitleView("患者请求");
        activity.setTvBtnView("清空");

        // Type 0 is a pending request that shows the ignore and accept buttons; any other type
        // hides them and shows a status label, the added text for 1 and the ignored text for
        // anything else, such as 2.
        BaseQuickAdapter adapter = new BaseQuickAdapter<PatientApply, BaseViewHolder>(R.layout.item_patient_apply) {
            @Override
            protected void convert(BaseViewHolder helper, PatientApply item) {
                helper.setText(R.id.tvName, item.getCustName() != null ? item.getCustName() : "");
                GlideUtil.load(context, R.mipmap.ic_patient_head, item.getCustHeadSculpture(), helper.getView(R.id.Img));
                helper.setGone(R.id.bIgnore, item.getType() == 0);
                helper.setGone(R.id.bPass, item.getType() == 0);
                helper.setGone(R.id.tvType, item.getType() != 0);
                if (item.getType() != 0) {
                    helper.setText(R.id.tvType, item.getType() == 1 ? "已添加" : "已忽略");
                }
                helper.itemView.setOnClickListener(v -> {
                    if (PreventClicksUtil.check(v.getId())) {
                        return;
                    }

                    // Accepted rows open the chat by the patient's chat code; pending or ignored
                    // rows open the details screen with only the row's layout position.
                    if (item.getType() == 1) {//已添加
                        PatientChatActivity.actionStart(context, item.getCustHxCode());
                    } else {
                        PatientDetailsActivity.actionStart(context, helper.getLayoutPosition());
                    }
                });
                // These ids go to the adapter's child-click listener below, not to the row
                // listener above.
                helper.addOnClickListener(R.id.bIgnore);
                helper.addOnClickListener(R.id.bPass);
                //绑定对象
                activity.getParam().setCustHxCode(item.getCustHxCode());
                activity.getParam().setCustId(item.getCustId());
            }
        };

        //快捷子控件的点击事件对应代码层监听器的默认OnItemChildClickListener
        adapter.setOnItemChildClickListener((adapter1, view, postion) -> {
            if (PreventClicksUtil.check(view.getId())) {//防止连续点击
                return;
            }
            // postion is the adapter position and is used directly as an index into
            // patientApplyList.
            switch (view.getId()) {
                case R.id.bIgnore:
                    friendIgnore(postion);
                    break;
                case R.id.bPass:
                    patientFriendPass(postion);
                    break;
            }
        });
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // refresh later reads the adapter back from the activity, so it depends on this assignment
        // having run.
        activity.setAdapter(adapter);

        //注册广播接收器
        activity.registerReceiver();
    }

    //清空申请
    public void clearWarnDialog() {
        DoctorManager manager = DoctorManager.getInstance();
        MyAlertDialog myAlertDialog = new MyAlertDialog(context, R.style.DialogStyle);
        myAlertDialog.setTitle("确定清空请求列表？");
        myAlertDialog.setOnConfirmListener((dialog, button) -> {
            // Deletes the logged-in user's stored requests only once the confirm button is
            // pressed, then reloads so the empty view appears.
            manager.deletePatientApply(manager.getSession().getUserId());
            refresh();
            dialog.dismiss();
        });
        myAlertDialog.show();
    }


    //刷新数据
    public void refresh() {
        DoctorManager manager = DoctorManager.getInstance();
        // A null or empty result shows the empty view but does not clear the adapter, which keeps
        // its previous rows.
        patientApplyList = manager.getPatientApplyList(manager.getSession().getUserId());
        if (patientApplyList != null && patientApplyList.size() > 0) {
            for (PatientApply apply : patientApplyList) {//把所有申请设为已读
                apply.setRead(true);
            }
            // Writing the read flag back means the stored requests count as read as soon as this
            // screen loads them, before the user acts on any.
            manager.updatePatientApplyList(patientApplyList);
            activity.getAdapter().setNewData(patientApplyList);
            activity.setNoneView(false);
        } else {
            activity.setNoneView(true);
        }
    }


    //好友申请-忽略
    private void friendIgnore(int position) {
        DoctorManager manager = DoctorManager.getInstance();
        PatientApply patientApply = patientApplyList.get(position);
        //ignore type 忽略
        patientApply.setType(2);
        manager.updatePatientApply(patientApply);
        refresh();
    }

    //好友申请-同意
    private void patientFriendPass(int position) {
        DoctorManager manager = DoctorManager.getInstance();
        final PatientApply patientApply = patientApplyList.get(position);

        //pass type 同意
        activity.showLoading();
        // The server is asked first with the patient id and the doctor's user id; only onSuccess
        // stores type 1 and reloads, so on failure the row stays pending and the error message is
        // shown as a toast.
        Call call = activity.getServer().getService().patientFriendPass(patientApply.getCustId(), DoctorManager.getInstance().getSession().getUserId());
        activity.getRetrofitManager().call(call, new MntCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean s) {
                activity.hideLoading();
                patientApply.setType(1);
                manager.updatePatientApply(patientApply);
                refresh();
            }

            @Override
            public void onFailure(ApiErrorBean apiErrorBean) {
                activity.hideLoading();
                ToastUtil.showMessage(apiErrorBean.getErrorMsg());
            }
        });
    }

}
