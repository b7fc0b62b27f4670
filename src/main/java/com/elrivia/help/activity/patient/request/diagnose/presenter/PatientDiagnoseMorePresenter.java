/*
 * Drives the diagnosis search screen: it sets the title, wires the search box, builds the list
 * adapter and loads the full common-diagnosis list from the server on start. The first load and
 * each search both pass the response through disposeData. That method turns each entry into a
 * DiseaseData marked "1" when its name matches one of the caller's comma-separated names, or "0"
 * otherwise, and then replaces the adapter data. Row clicks mark entries and collect them in the
 * activity's listResult, and setResultDiagnose turns those into TagData for the caller. The
 * presenter keeps no state of its own, so a new instance can be made for each action.
 */
package com.elrivia.help.activity.patient.request.diagnose.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.request.diagnose.PatientDiagnoseMoreActivity;
import com.elrivia.help.bean.patient.CommonDiagnoseBean;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.gallenix.widget.tagview.TagData;
import com.veltaren.mine.data.DiseaseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class PatientDiagnoseMorePresenter {
    private PatientDiagnoseMoreActivity activity;
    private Context context;

    public PatientDiagnoseMorePresenter(PatientDiagnoseMoreActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void initView (RecyclerView recyclerView, EditText etSearch) {
        activity.setTvTitleView("现诊断");
        initEtListener(etSearch);
        //适配器显示
        BaseQuickAdapter<DiseaseData, BaseViewHolder> adapter =
                new BaseQuickAdapter<DiseaseData, BaseViewHolder>(R.layout.adapter_diagnose) {
                    @Override
                    protected void convert(BaseViewHolder helper, DiseaseData item) {
                        String content;
                        if (item.getIsAdd() != null) {
                            boolean isTrue = "1".equals(item.getIsAdd());
                            helper.setGone(R.id.lin_add_no, !isTrue)
                                    .setGone(R.id.lin_add_yes, isTrue)
                                    .setText(R.id.adapter_tv_status, isTrue ? "":"添加");
                        }
                        content = item.getDisname();
                        helper.setText(R.id.adapter_tv_title, content == null ? "" : content);
                        helper.addOnClickListener(R.id.lin_add_no);
                    }
                };
        //点击事件监听
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // position indexes the adapter's current data, which is the list most recently built
            // by disposeData.
            List<DiseaseData> listResult = activity.getAdapter().getData();
            DiseaseData diseaseData = listResult.get(position);
            // The guard runs after the row lookup, so a rejected tap changes nothing.
            if (PreventClicksUtil.check(view.getId())) { return; }
            if (view.getId() == R.id.lin_add_no) {
                diseaseData.setIsAdd("1");
            }
            // Only the clicked row is appended, so marks made here are kept after a later search
            // replaces the adapter data.
            if (!activity.getListResult().contains(diseaseData)) {
                activity.getListResult().add(diseaseData);
            }
            // The same object is written back and the whole list is reset, which redraws every row
            // so the clicked one shows as added.
            listResult.set(position, diseaseData);
            activity.getAdapter().setNewData(listResult);
        });
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        activity.setAdapter(adapter);
        getCommonDiagnosis(); //获取通用诊断
    }

    private void initEtListener(EditText etSearch) {
        etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                activity.seekCommonDiagnosis ();
            }
            return false;
        });
        etSearch.setOnTouchListener((View v, MotionEvent event) -> {
            // Index 2 of getCompoundDrawables is the right-hand drawable. Without one, the touch
            // is not handled here.
            Drawable[] drawables = etSearch.getCompoundDrawables();
            Drawable drawable = drawables[2];
            if (null == drawable) {
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // A tap counts as on the icon when it lands within the icon's width to the left of the
            // right padding. For example, width 600, padding 20 and a 48-pixel icon match any x
            // above 532. Returning false lets the EditText still handle the touch.
            if (event.getX() > etSearch.getWidth() - etSearch.getPaddingRight() - drawable.getIntrinsicWidth()) {
            //点击右侧图标搜索
                activity.seekCommonDiagnosis ();
            }
            return false;
        });
    }

    /**
     * Only rows collected by clicks are considered, so rows pre-marked from strAddNames, whose add
     * button is hidden, are not returned. Rows come back in click order as TagData with id and
     * name. The result is set here, but the caller must finish the screen.
     */
    public void setResultDiagnose () {
        List<DiseaseData> result = activity.getListResult();
        List<TagData> listValue = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            if ("1".equals(result.get(i).getIsAdd())) {
                listValue.add(new TagData(result.get(i).getDisid(), result.get(i).getDisname()));
            }
        }
        Intent intent = new Intent().putExtra("diagnose", (Serializable) listValue);
        activity.setResult(Activity.RESULT_OK, intent);
    }

    //获取通用诊断名称
    private void getCommonDiagnosis() {
        // The loading indicator is hidden on both the success path and the failure path.
        activity.showLoading("加载中...");
        Call<BaseBean<List<CommonDiagnoseBean>>> call =
                Server.getInstance().getService().getCommonDiagnosis();
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.call(call, new RetrofitCallback<List<CommonDiagnoseBean>>() {
            @Override
            public void success(List<CommonDiagnoseBean> bean) {
                activity.hideLoading();
                disposeData(bean);
            }

            @Override
            public void failure(ApiErrorBean error) {
                activity.hideLoading();
                activity.showToast(error.getErrorMsg());
            }
        });
    }

    //搜索通用诊断名称信息
    public void seekCommonDiagnosis(String str) {
        activity.showLoading("加载中...");
        Call<BaseBean<List<CommonDiagnoseBean>>> call =
                Server.getInstance().getService().seekCommonDiagnosis(str);
        RetrofitManager retrofitManager = new RetrofitManager();
        retrofitManager.call(call, new RetrofitCallback<List<CommonDiagnoseBean>>() {
            @Override
            public void success(List<CommonDiagnoseBean> bean) {
                activity.hideLoading();
                disposeData(bean);
            }

            @Override
            public void failure(ApiErrorBean error) {
                activity.hideLoading();
                activity.showToast(error.getErrorMsg());
            }
        });
    }

    //数据加工处理
    private void disposeData(List<CommonDiagnoseBean> bean) {
        List<String> listAddNames = new ArrayList<>();
        // Null or empty strAddNames leaves the name list empty, so every row starts at "0". Names
        // are matched exactly: "Flu,Cold" splits into Flu and Cold, but "Flu, Cold" gives " Cold",
        // which does not match Cold.
        if (activity.getStrAddNames() != null && activity.getStrAddNames().length() > 0) {
            if (activity.getStrAddNames().contains(",")) {
                // Arrays.asList returns a fixed-size list, which is only read below.
                listAddNames = Arrays.asList(activity.getStrAddNames().split(","));
            } else {
                listAddNames.add(activity.getStrAddNames());
            }
        }
        // A null or empty response leaves the current adapter data in place.
        if (bean != null && bean.size() != 0) {
            List<DiseaseData> list = new ArrayList<>();
            for (int i = 0; i < bean.size(); i++) {
                DiseaseData diseaseData = new DiseaseData();
                CommonDiagnoseBean commonBean = bean.get(i);
                // A null entry stops the loop, so it and every entry after it are dropped, while
                // rows built before it are still shown.
                if (commonBean == null) { break; }
                diseaseData.setDisid(commonBean.getDiseaseId());
                diseaseData.setDisname(commonBean.getDiseaseName());
                diseaseData.setIsAdd("0");

                if (listAddNames.size() != 0) {
                    for (String name : listAddNames) {
                        if (name.equals(commonBean.getDiseaseName())) {
                            diseaseData.setIsAdd("1");
                            break;
                        }
                    }
                }
                list.add(diseaseData);
            }
            activity.getAdapter().setNewData(list);
        }
    }
}
