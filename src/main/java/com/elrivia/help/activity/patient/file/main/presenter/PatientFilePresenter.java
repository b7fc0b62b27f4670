/*
 * Runs the patient record screen. It fills the activity's parameter object with the logged-in
 * doctor's id and the patientId and hxCode extras, builds the adapter for the list of diagnosis
 * remarks, and wires up refresh and item clicks. Every method reads and writes shared state
 * through that parameter object: the info bean, the remark list, the page number, the last-page
 * flag and the adapter. initialize must run before any request method, because they all
 * dereference getParam(). Fetching the record info resets paging to page 1 and then asks the
 * activity for the remark list, whose pages of 5 are appended until the server reports no next
 * page.
 */
package com.elrivia.help.activity.patient.file.main.presenter;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.file.details.FileDetailsActivity;
import com.elrivia.help.activity.patient.file.main.PatientFileActivity;
import com.elrivia.help.activity.patient.file.main.parameter.ActivityParam;
import com.elrivia.help.activity.patient.file.main.parameter.PatientFileInfoViewParam;
import com.elrivia.help.activity.patient.file.remarks.main.AddRemarksActivity;
import com.elrivia.help.bean.patient.GetPatientFileListBean;
import com.elrivia.help.bean.patient.GetPatientFileListParam;
import com.elrivia.help.bean.patient.PatientFileInfoBean;
import com.elrivia.help.bean.sys.PagerBean;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.GlideUtil;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.MyAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 患者档案页面 Presenter
 */
public class PatientFilePresenter {

    /**
     * The screen this presenter drives; its ActivityParam holds every piece of state the methods
     * below share.
     */
    private PatientFileActivity activity;
    /**
     * Used for image loading, the confirm dialog, starting other activities and sending the local
     * broadcast.
     */
    private Context context;

    public PatientFilePresenter(PatientFileActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * 初始化
     */
    public void initialize() {
        // Activity 参数
        activity.setParam(new ActivityParam());

        // 页面数据
        activity.getParam().setDoctorId(DoctorManager.getInstance().getSession().getUserId());
        // getStringExtra returns null when the launching intent lacks the extra, and that null is
        // then sent in every request.
        activity.getParam().setPatientId(activity.getIntent().getStringExtra("patientId"));
        activity.getParam().setHxCode(activity.getIntent().getStringExtra("hxCode"));

        // 资料列表适配器
        activity.getParam().setAdapter(new BaseQuickAdapter<GetPatientFileListBean, BaseViewHolder>(R.layout.item_patient_file) {
            // Binds one remark row. Null time or type becomes an empty string rather than "null",
            // so time T with a null type shows "T ".
            @Override
            protected void convert(BaseViewHolder helper, GetPatientFileListBean item) {
                // 设置视图 ( Time )
                helper.setText(R.id.tv_date,
                        (item.getDiagnoseRemarkTime() != null ? item.getDiagnoseRemarkTime() : "") + " " +
                                (item.getDiagnoseRemarkType() != null ? item.getDiagnoseRemarkType() : "")
                );
                // 设置视图 ( Content )
                helper.setText(R.id.tv_title,
                        item.getDiagnoseRemarkContent() != null ? item.getDiagnoseRemarkContent() : "");
                // The delete button appears only when the server marks this remark as deletable.
                helper.setVisible(R.id.ll_delete, item.isIsDel()); // 是否可以删除
                // 设置视图 ( 图片 )
                if (item.getDiagnoseRemarkFileUrlList() != null) {
                    List<GetPatientFileListBean.DiagnoseRemarkFileUrlListBean> imgList = item.getDiagnoseRemarkFileUrlList();
                    // Slots iv1 to iv4 show the first four thumbnails, and iv5 and the counter tv
                    // appear only when there are five or more images.
                    helper.setVisible(R.id.iv1, imgList.size() > 0);
                    helper.setVisible(R.id.iv2, imgList.size() > 1);
                    helper.setVisible(R.id.iv3, imgList.size() > 2);
                    helper.setVisible(R.id.iv4, imgList.size() > 3);
                    helper.setVisible(R.id.iv5, imgList.size() > 4);
                    helper.setVisible(R.id.tv, imgList.size() > 4);
                    // Indices 0 to 3 load thumbnails. Every index from 4 upward falls into the
                    // default branch and writes the total count, not the remainder, so 7 images
                    // show "+7".
                    for (int i = 0; i < imgList.size(); i++) {
                        switch (i) {
                            case 0:
                                GlideUtil.load(context, R.mipmap.icon_home_adapter_default, imgList.get(0).getThumbUrl(), helper.getView(R.id.iv1));
                                break;
                            case 1:
                                GlideUtil.load(context, R.mipmap.icon_home_adapter_default, imgList.get(1).getThumbUrl(), helper.getView(R.id.iv2));
                                break;
                            case 2:
                                GlideUtil.load(context, R.mipmap.icon_home_adapter_default, imgList.get(2).getThumbUrl(), helper.getView(R.id.iv3));
                                break;
                            case 3:
                                GlideUtil.load(context, R.mipmap.icon_home_adapter_default, imgList.get(3).getThumbUrl(), helper.getView(R.id.iv4));
                                break;
                            default:
                                helper.setText(R.id.tv, "+" + imgList.size());
                                break;
                        }
                    }
                } else {
                    // A null image list hides every slot. Without this, a reused row could keep
                    // the visibility it had for an earlier item.
                    helper.setVisible(R.id.iv1, false);
                    helper.setVisible(R.id.iv2, false);
                    helper.setVisible(R.id.iv3, false);
                    helper.setVisible(R.id.iv4, false);
                    helper.setVisible(R.id.iv5, false);
                    helper.setVisible(R.id.tv, false);
                }
                // 绑定点击事件
                helper.addOnClickListener(R.id.ll_edit);
                // Registering edit and delete as child clicks sends them, with the row position,
                // to the item-child listener below instead of the row's own click handler.
                helper.addOnClickListener(R.id.ll_delete);
                // 前往详情
                helper.itemView.setOnClickListener(v -> {
                    // The handler ends at once when PreventClicksUtil.check returns true for this
                    // view id.
                    if (PreventClicksUtil.check(v.getId())) return;
                    // 图片
                    if (item.getDiagnoseRemarkFileUrlList() != null && item.getDiagnoseRemarkFileUrlList().size() != 0) {
                        // Thumbnail and full-size URLs are collected in the same order, so index i
                        // in both lists refers to the same file. Rows without images open nothing.
                        List<String> thumbUrlList = new ArrayList<>();
                        List<String> fullUrlList = new ArrayList<>();
                        for (GetPatientFileListBean.DiagnoseRemarkFileUrlListBean fileUrlListBean : item.getDiagnoseRemarkFileUrlList()) {
                            thumbUrlList.add(fileUrlListBean.getThumbUrl());
                            fullUrlList.add(fileUrlListBean.getFullUrl());
                        }
                        FileDetailsActivity.actionStart(context, thumbUrlList, fullUrlList);
                    }
                });
            }
        });

        // The position indexes the param list, so that list must match the rows the adapter shows.
        // Appending and deleting both reset the adapter's data from it for that reason.
        activity.getParam().getAdapter().setOnItemChildClickListener((adapter, view, position) -> {
            if (PreventClicksUtil.check(view.getId())) return;
            switch (view.getId()) {
                case R.id.ll_edit:
                    // 编辑备注
                    String diagnoseRemarkId = activity.getParam().getList().get(position).getDiagnoseRemarkId();
                    String diagnoseRemarkTime = activity.getParam().getList().get(position).getDiagnoseRemarkTime();
                    String diagnoseRemarkType = activity.getParam().getList().get(position).getDiagnoseRemarkType();
                    String diagnoseRemarkContent = activity.getParam().getList().get(position).getDiagnoseRemarkContent();
                    // The literal 1 is passed to AddRemarksActivity together with the remark's id,
                    // file list, time, type and content.
                    AddRemarksActivity.actionStart(context, 1,
                            diagnoseRemarkId,
                            activity.getParam().getList().get(position).getDiagnoseRemarkFileUrlList(),
                            diagnoseRemarkTime,
                            diagnoseRemarkType,
                            diagnoseRemarkContent);
                    break;
                case R.id.ll_delete:
                    // 删除病程
                    MyAlertDialog myAlertDialog = new MyAlertDialog(context, R.style.DialogStyle);
                    myAlertDialog.setTitle("删除病程");
                    myAlertDialog.setInfo("确定要删除这个病程吗？");
                    myAlertDialog.setOnConfirmListener((dialog, bind) -> {
                        activity.delDiagnoseRemark(position);
                        dialog.dismiss();
                    });
                    myAlertDialog.show();
                    break;
            }
        });

        // 内置标题
        activity.setTvTitleView("患者档案");

        // Listener
        activity.setRefreshView(refreshLayout -> loadData());
        activity.setRecyclerView(activity.getParam().getAdapter());
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Pull-to-refresh only fetches the next page. Once the last-page flag is set, it shows a
        // toast and closes the indicator with false instead of sending a request. In this
        // presenter, only getPatientFileInfo clears the flag.
        if (activity.getParam().isLastPage()) {
            ToastUtil.showMessage("暂无新纪录");
            activity.finishRefreshView(false);
            return;
        }
        activity.getPatientFileList();
    }

    /**
     * 刷新病案信息
     */
    private void bindingInfoData() {
        // Returns without changes when the info response carried no value.
        PatientFileInfoBean infoBean = activity.getParam().getInfoBean();
        if (infoBean == null) return;
        // 设置 视图 ( 基础信息 )
        String sex = infoBean.getCustSex() == 1 ? "男" : "女"; // sex
        String age = infoBean.getCustAge() != 0 ? String.valueOf(infoBean.getCustAge()) : ""; // age
        // An age of 0 counts as missing and drops the whole label. Sex 1 with age 30 gives
        // "(男、30)", while age 0 gives "".
        String ageSex = age.length() == 0 ? "" : "(" + sex + "、" + age + ")"; // age + sex
        // The head image is chosen from the same sex == 1 test, plus the returned head picture.
        activity.setIvHeadView(infoBean.getCustSex() == 1, infoBean.getCustHeadSculpture());
        activity.setTvNameView(infoBean.getArchivesName() != null ? infoBean.getArchivesName() : "");
        activity.setTvAgeSexView(ageSex);
        activity.setTvPhoneView(infoBean.getCustPhone() != null ? infoBean.getCustPhone() : "");
        // The "诊断:" prefix is added only when a disease value exists; otherwise the view gets an
        // empty string.
        activity.setTvDiagnoseView(infoBean.getCustDisease() != null ? "诊断:" + infoBean.getCustDisease() : "");

        // ViewParam [ 设置 activity 基础信息模块 ]
        PatientFileInfoViewParam viewParam = new PatientFileInfoViewParam();
        // Every detail field falls back to "-" when null, and only present weights get the "kg"
        // suffix, so 60 becomes "60kg".
        viewParam.setBirthday(infoBean.getCustBirthday() != null ? infoBean.getCustBirthday() : "-");
        viewParam.setMenstrualPeriod(infoBean.getCustLastMenses() != null ? infoBean.getCustLastMenses() : "-");
        viewParam.setExpectedDate(infoBean.getPregExpectingDate() != null ? infoBean.getPregExpectingDate() : "-");
        viewParam.setPregnancyWeight(infoBean.getPregBeforeWeight() != null ? infoBean.getPregBeforeWeight() + "kg" : "-");
        viewParam.setWeight(infoBean.getCustWeight() != null ? infoBean.getCustWeight() + "kg" : "-");
        viewParam.setEmbryoNumber(infoBean.getPregEmbryoNum() != null ? infoBean.getPregEmbryoNum() : "-");
        activity.setClInfoView(viewParam);

        // 设置 分组
        activity.setUbGroupView(infoBean.getGroupName() != null ? infoBean.getGroupName() : "");
    }

    /**
     * 获取病历档案
     */
    public void getPatientFileInfo(Server server, RetrofitManager manager) {
        // Uses a plain Retrofit Callback, so it unwraps BaseBean.getValue itself and formats
        // errors through parseError.
        activity.showLoading();
        manager.call(server.getService().getPatientFileInfo(activity.getParam().getPatientId(), activity.getParam().getDoctorId()),
                new Callback<BaseBean<PatientFileInfoBean>>() {
                    @Override
                    public void onResponse(Call<BaseBean<PatientFileInfoBean>> call, Response<BaseBean<PatientFileInfoBean>> response) {
                        activity.hideLoading();
                        // A null body stops here with only the loading indicator hidden; the info
                        // is not bound and the remark list is not loaded.
                        if (response.body() == null) return;
                        // 绑定
                        activity.getParam().setInfoBean(response.body().getValue());
                        // runOnUiThread runs the binding at once when already on the UI thread and
                        // posts it otherwise.
                        activity.runOnUiThread(() -> bindingInfoData());
                        // 刷新列表
                        activity.getParam().setList(new ArrayList<>());
                        // Page 1 and a cleared last-page flag, together with the fresh empty list
                        // set just above, make every info fetch rebuild the remark list instead of
                        // appending to old rows.
                        activity.getParam().setPage(1);
                        activity.getParam().setLastPage(false);
                        activity.getPatientFileList();
                    }

                    @Override
                    public void onFailure(Call<BaseBean<PatientFileInfoBean>> call, Throwable t) {
                        activity.hideLoading();
                        // A cancelled call only hides the loading indicator and shows no toast.
                        if (!call.isCanceled()) {
                            activity.showToast(activity.parseError(t));
                        }
                    }
                });
    }

    /**
     * 删除医生患者好友关系
     */
    public void delDoctorPatientFriend(Server server, RetrofitManager manager) {
        activity.showLoading();
        // Both ids go in a map request body.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("doctorId", activity.getParam().getDoctorId());
        dataMap.put("patientId", activity.getParam().getPatientId());
        manager.call(server.getService().delDoctorPatientFriend(dataMap),
                new RetrofitCallback<Boolean>() {
                    @Override
                    public void success(Boolean result) {
                        activity.hideLoading();
                        // Only a non-null true result counts as success; false and null both show
                        // the failure toast.
                        if (result != null) {
                            if (result) {
                                ToastUtil.showLongMessage("删除成功");
                                // 发送刷新
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.elrivia.help.patientChange"));
                                activity.finish();
                            } else {
                                ToastUtil.showLongMessage("删除失败");
                            }
                        } else {
                            ToastUtil.showLongMessage("删除失败");
                        }
                    }

                    @Override
                    public void failure(ApiErrorBean errorBean) {
                        activity.hideLoading();
                        // An API error hides loading and shows the server's message, and the
                        // screen stays open.
                        ToastUtil.showLongMessage(errorBean.getErrorMsg());
                    }
                });
    }

    /**
     * 获取病历档案病程列表
     */
    public void getPatientFileList(Server server, RetrofitManager manager) {
        // Requests whatever page the param currently holds. The page number advances in
        // disposePatientFileList, not here.
        activity.showLoading();
        manager.call(server.getService().getPatientFileList(disposeListParam()),
                new RetrofitCallback<PagerBean<GetPatientFileListBean>>() {
                    @Override
                    public void success(PagerBean<GetPatientFileListBean> bean) {
                        activity.hideLoading();
                        // The refresh indicator is closed as successful even when the bean is
                        // null. A null bean leaves the list, page and last-page flag unchanged.
                        activity.finishRefreshView(true);
                        if (bean == null) return;
                        disposePatientFileList(bean);
                    }

                    @Override
                    public void failure(ApiErrorBean errorBean) {
                        // The empty view appears only if no rows were loaded before, so rows
                        // already loaded stay visible after a failed page.
                        activity.setNoDataListView(activity.getParam().getList().size() == 0);
                        activity.hideLoading();
                        activity.finishRefreshView(false);
                        activity.showToast(errorBean.getErrorMsg());
                    }
                });
    }

    /**
     * 删除病程备注
     */
    public void delDiagnoseRemark(Server server, RetrofitManager manager, int position) {
        activity.showLoading();
        // The remark id is looked up by position when the request is sent.
        manager.call(server.getService().delDiagnoseRemark(activity.getParam().getList().get(position).getDiagnoseRemarkId(), activity.getParam().getDoctorId()),
                new Callback<BaseBean<Boolean>>() {
                    @Override
                    public void onResponse(Call<BaseBean<Boolean>> call, Response<BaseBean<Boolean>> response) {
                        activity.hideLoading();
                        // Only a value equal to Boolean.TRUE counts as deleted; a null body, a
                        // null value or false all show the failure toast.
                        if (response.body() == null || !Boolean.TRUE.equals(response.body().getValue())) {
                            ToastUtil.showLongMessage("删除失败");
                            return;
                        }
                        List<GetPatientFileListBean> list = activity.getParam().getList();
                        // The row is removed by the same position when the response arrives, so
                        // the list must not change while the request is in flight.
                        list.remove(position);
                        activity.getParam().setList(list);
                        activity.runOnUiThread(() -> {
                            activity.setNoDataListView(activity.getParam().getList().size() == 0);
                            // setNewData hands the adapter the param list, keeping the two in step
                            // for later click positions.
                            activity.getParam().getAdapter().setNewData(activity.getParam().getList());
                        });
                    }

                    @Override
                    public void onFailure(Call<BaseBean<Boolean>> call, Throwable t) {
                        activity.hideLoading();
                        if (!call.isCanceled()) {
                            activity.showToast(activity.parseError(t));
                        }
                    }
                });
    }

    /**
     * 处理参数 DiagnoseList 接口
     */
    private GetPatientFileListParam disposeListParam() {
        // Builds the paging request: pageNum from the param, a fixed page size of 5, and the
        // doctor and patient ids in the value part.
        GetPatientFileListParam bean = new GetPatientFileListParam();
        // 页码
        bean.setPageNum(activity.getParam().getPage());
        // 每页条数
        bean.setPageSize(5);
        // 值
        GetPatientFileListParam.ValueBean valueBean = new GetPatientFileListParam.ValueBean();
        valueBean.setDoctorId(activity.getParam().getDoctorId());
        valueBean.setPatientId(activity.getParam().getPatientId());
        bean.setValue(valueBean);
        return bean;
    }

    /**
     * 处理结果 DiagnoseList 接口
     */
    private void disposePatientFileList(PagerBean<GetPatientFileListBean> bean) {
        // 是否最后一页
        activity.getParam().setLastPage(!bean.isHasNextPage());
        // 判断是否有新数据
        if (bean.getList() == null || bean.getList().size() == 0) {
            // An empty page has already updated the last-page flag above. It shows the empty view
            // only when no rows exist at all, and it does not advance the page.
            ToastUtil.showMessage("暂无新纪录");
            activity.setNoDataListView(activity.getParam().getList().size() == 0);
            return;
        }

        // 数据
        List<GetPatientFileListBean> list = activity.getParam().getList();
        // 添加数据
        list.addAll(bean.getList());
        // 重新赋值
        activity.getParam().setList(list);
        // 刷新 adapter
        activity.runOnUiThread(() -> {
            // New rows are appended to the existing list, so with 5 per page the first page gives
            // 5 rows and the second makes 10.
            activity.setNoDataListView(false);
            activity.getParam().getAdapter().setNewData(activity.getParam().getList());
        });

        // The page number advances only while more pages remain. After page 2 with hasNextPage
        // true the next request is page 3; on the last page it stays put, and loadData then blocks
        // further requests.
        if (activity.getParam().isLastPage()) return;
        // 页码 ++
        activity.getParam().setPage(activity.getParam().getPage() + 1);
    }
}
