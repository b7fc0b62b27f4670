/*
 * Backs the add-or-edit remark screen, reading its starting state from the launching Intent into
 * the activity's ActivityParam and then driving every view change through setters on
 * AddRemarksActivity. The photo grid joins images the remark already has with pictures picked on
 * the device, and two parallel lists are rebuilt together so that a grid position also indexes the
 * browse URLs. A date picker, a classify list fetched from the server and the typed text together
 * make the request body. initialize must run before the other methods, since each of them reads
 * the ActivityParam and adapter it creates. Submitting sends an add or an update call, and the
 * screen closes once the server returns code "0".
 */
package com.elrivia.help.activity.patient.file.remarks.main.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.file.remarks.main.AddRemarksActivity;
import com.elrivia.help.activity.patient.file.remarks.main.paramter.ActivityParam;
import com.elrivia.help.bean.patient.AddDiagnoseRemarkParam;
import com.elrivia.help.bean.patient.EditDiagnoseRemarkParam;
import com.elrivia.help.bean.patient.GetPatientFileListBean;
import com.elrivia.help.bean.patient.RemarksClassifyBean;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.Server;
import com.elrivia.help.util.DataPickerUtil;
import com.elrivia.help.util.DateBean;
import com.elrivia.help.util.DateUtil;
import com.elrivia.help.util.PictureSelectorUtils;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.retrofit2.BaseBean;
import com.elrivia.help.util.retrofit2.RetrofitManager;
import com.elrivia.help.view.PictureBrowseDialog;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRemarksPresenter {

    /**
     * The screen whose ActivityParam holds all mutable state; the presenter keeps no state of its
     * own besides these two references.
     */
    private AddRemarksActivity activity;
    private Context context;

    public AddRemarksPresenter(AddRemarksActivity addRemarksActivity,Context context) {
        this.activity = addRemarksActivity;
        this.context = context;
    }

    /**
     * 总调用
     */
    public void initialize(){
        // A fresh ActivityParam is created on each call, so calling initialize again drops any
        // photos picked or classify data loaded before.
        activity.setParam(new ActivityParam());
        activity.getParam().setPageType(activity.getIntent().getIntExtra(ActivityParam.IntentT, 0));
        activity.getParam().setPatientId(activity.getIntent().getStringExtra(ActivityParam.IntentP));
        // The server-side attachments arrive as a serialized list; when the extra is absent this
        // stays null and later code treats that as no existing images.
        activity.getParam().setUrlAPIBean((List<GetPatientFileListBean.DiagnoseRemarkFileUrlListBean>) activity.getIntent()
                .getSerializableExtra(ActivityParam.IntentU));
        activity.getParam().setDate(activity.getIntent().getStringExtra(ActivityParam.IntentD));
        activity.getParam().setClassify(activity.getIntent().getStringExtra(ActivityParam.IntentC));
        activity.getParam().setMatter(activity.getIntent().getStringExtra(ActivityParam.IntentM));
        // The grid holds 20 images at most, so the picker may add only what is left: with 3
        // existing attachments, 17 more can be picked.
        activity.getParam().setMaxSize(activity.getParam().getUrlAPIBean() != null ? 20 - activity.getParam().getUrlAPIBean().size() : 20);


        // The picker is centred on the passed date; in add mode that extra is normally absent, so
        // it falls back to today.
        initDataPicker(activity.getParam().getDate());


        // Each tile is either the trailing add button or an image; both layouts are bound so the
        // view holder shows only the matching one.
        activity.getParam().setAdapter(new BaseQuickAdapter<ActivityParam.PhotographBean, BaseViewHolder>(R.layout.item_remarks_add) {

            @Override
            protected void convert(BaseViewHolder helper, ActivityParam.PhotographBean item) {
                boolean isAdd = item.isAdd();
                helper.setVisible(R.id.cl_res, !isAdd);
                helper.setVisible(R.id.add, isAdd);
                helper.addOnClickListener(R.id.res, R.id.delete, R.id.add);

                if (isAdd) return;

                // With memory and disk caching off, each bind loads the image from its source
                // again, and a failed load shows the default home icon instead.
                RequestOptions requestOptions = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                RequestBuilder<Drawable> error = Glide.with(context).asDrawable().load(R.mipmap.icon_home_adapter_default);
                Glide.with(context).load(item.getUrl())
                        .error(error)
                        .apply(requestOptions)
                        .into((ImageView) helper.itemView.findViewById(R.id.res));
            }
        });

        // Child clicks are routed by view id, and position is the adapter position, which matches
        // indexes in photoBean and fullUrl.
        activity.getParam().getAdapter().setOnItemChildClickListener((adapter, view, position) -> {
            // When PreventClicksUtil.check returns true for this view id, the tap is ignored.
            if (PreventClicksUtil.check(view.getId())) return;

            switch (view.getId()) {
                case R.id.delete:
                    deleteRvData(position);
                    break;
                case R.id.add:
                    // The current selectList is passed along with the remaining slot count, so the
                    // picker can show what was picked before and stop at maxSize.
                    PictureSelectorUtils.selectPictures(activity, activity.getParam().getMaxSize(), activity.getParam().getSelectList());
                    break;
                case R.id.res:
                    // fullUrl is cast to ArrayList; disposeRvData always stores an ArrayList
                    // there, and position picks the tapped image in that list.
                    new PictureBrowseDialog(context
                            , (ArrayList<String>) activity.getParam().getFullUrl()
                            , position).show();

                    break;
            }
        });

        // Page type 0 means add; any other value sets up the edit screen.
        boolean isAdd = activity.getParam().getPageType() == 0;

        activity.setTvTitleView(isAdd ? "添加备注" : "编辑备注");
        activity.setTvAddView(isAdd ? "添加" : "修改");

        // Add mode starts on today's date, while edit mode shows the stored date string unchanged.
        activity.setUbDateView(isAdd ? DateUtil.format(new Date(), "yyyy-MM-dd") : activity.getParam().getDate());

        // The hint is cleared while the field has focus and comes back when focus leaves.
        activity.setEtTextViewFocus((v, hasFocus) -> {
            activity.setEtTextHintView(hasFocus ? "" : "填写注意事项、备忘信息、检查结果等");
        });

        activity.setRecyclerView(activity.getParam().getAdapter());
        activity.setEtTextView(isAdd ? "" : activity.getParam().getMatter());

        // This builds the first grid, so existing images and the add tile show at once.
        disposeRvData();

    }

    /**
     * 初始化日期选择器，默认选中给定日期或当前日期
     */
    private void initDataPicker(String date) {

        // A null date means today; otherwise the string must parse as yyyy-MM-dd.
        Calendar instance = Calendar.getInstance();
        Date date1 = date == null ? new Date() : DateUtil.parse(date, "yyyy-MM-dd");
        instance.setTime(date1);
        int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to give the 1 to 12 value that the
        // picker bean is given.
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);

        DateBean dateBean = new DateBean();
        dateBean.setTitle("请选择日期");
        // The range runs one year either side of the chosen day: for year Y, month M, day D it
        // spans Y-1/M/D to Y+1/M/D, with Y/M/D selected.
        dateBean.setYearStart(year - 1);
        dateBean.setMonthStart(month);
        dateBean.setDayStart(day);
        dateBean.setYearEnd(year + 1);
        dateBean.setMonthEnd(month);
        dateBean.setDayEnd(day);
        dateBean.setYearSelected(year);
        dateBean.setMonthSelected(month);
        dateBean.setDaySelected(day);

        // A picked date goes straight into the date label, and getAddParam and getEditParam later
        // read the date back from that label.
        DatePicker datePicker = DataPickerUtil.createDatePicker(activity, dateBean, 0
                , new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        activity.setUbDateView(DataPickerUtil.formDateStr(year, month, day));
                    }
                });
        // Cyclic wheels let month and day scroll past their ends and wrap around.
        datePicker.getWheelLayout().setCyclicEnabled(true);

        activity.getParam().setDatePicker(datePicker);
    }

    /**
     * Entry point for the submit button; it sends the add request or the update request depending
     * on page type.
     */
    public void clickAPIBtn(Server server, RetrofitManager manager) {
        // Blocks the request when the classify list has not loaded or the selected index falls
        // outside it, because both request builders index into that list.
        if (activity.getParam().getClassifyBeans() == null
                || activity.getParam().getPitchOnPosition() >= activity.getParam().getClassifyBeans().size()) {
            activity.showToast("请选择备注分类");
            return;
        }
        boolean isAdd = activity.getParam().getPageType() == 0;
        if (isAdd) {
            addDiagnoseRemark(server, manager);
        } else {
            updateDiagnoseRemark(server, manager);
        }
    }

    /**
     * 显示数据
     */
    public void disposeRvData() {
        // Rebuilds both lists from scratch: server thumbnails come first, then local picks, so a
        // local pick at selectList index k sits at grid position (server count + k).
        List<ActivityParam.PhotographBean> phoneBean = new ArrayList<>();
        List<String> url = new ArrayList<>();
        if (activity.getParam().getUrlAPIBean() != null) {
            Log.e("AddRemarks url", "" + activity.getParam().getUrlAPIBean().size());
            // The tile shows the thumbnail while the browse list gets the full-size URL, so the
            // two lists differ only in which URL they hold.
            for (int i = 0; i < activity.getParam().getUrlAPIBean().size(); i++) {
                ActivityParam.PhotographBean photographBean = new ActivityParam.PhotographBean();
                photographBean.setUrl(activity.getParam().getUrlAPIBean().get(i).getThumbUrl());
                phoneBean.add(photographBean);
                url.add(activity.getParam().getUrlAPIBean().get(i).getFullUrl());
            }
        }
        // Local picks use their file path for both the tile and the browse list.
        if (activity.getParam().getSelectList() != null) {
            for (int i = 0; i < activity.getParam().getSelectList().size(); i++) {
                ActivityParam.PhotographBean photographBean = new ActivityParam.PhotographBean();
                photographBean.setUrl(activity.getParam().getSelectList().get(i).getPath());
                phoneBean.add(photographBean);
                url.add(activity.getParam().getSelectList().get(i).getPath());
            }
        }
        // The add tile is appended only below 20 images and always goes last, so image positions
        // are never shifted by it.
        if (phoneBean.size() < 20) {
            ActivityParam.PhotographBean photo1 = new ActivityParam.PhotographBean();
            photo1.setAdd(true);
            phoneBean.add(photo1);
        }
        activity.getParam().setPhotoBean(phoneBean);
        // A new ArrayList each time, which is what the cast in the browse click relies on.
        activity.getParam().setFullUrl(url);

        // The adapter update is posted to the UI thread, so this method can be called from any
        // thread.
        activity.runOnUiThread(() -> activity.getParam().getAdapter().setNewData(activity.getParam().getPhotoBean()));
    }

    /**
     * 删除图片
     */
    private void deleteRvData(int position) {
        // The server count is taken before anything is removed. With 2 server and 3 local images,
        // deleting position 1 shrinks the server list to 1; if the offset were read again as 1,
        // position 1 would also fall in the local range and remove a local pick too.
        int urlCount = activity.getParam().getUrlAPIBean() != null ? activity.getParam().getUrlAPIBean().size() : 0;
        if (activity.getParam().getUrlAPIBean() != null) {
            // Positions below the server count point to existing attachments; removing one frees a
            // slot, so maxSize goes up by one.
            if (position < activity.getParam().getUrlAPIBean().size()) {
                List<GetPatientFileListBean.DiagnoseRemarkFileUrlListBean> listBean = activity.getParam().getUrlAPIBean();
                listBean.remove(position);
                activity.getParam().setUrlAPIBean(listBean);
                activity.getParam().setMaxSize(20 - listBean.size());
            }
        }
        if (activity.getParam().getSelectList() != null) {
            int UrlPosition = urlCount;
            // Positions from urlCount up to urlCount plus the local count map to selectList index
            // (position - urlCount), e.g. position 3 with 2 server images removes local index 1.
            if (position < UrlPosition + activity.getParam().getSelectList().size() && position >= UrlPosition) {

                List<LocalMedia> listBean = activity.getParam().getSelectList();
                listBean.remove(position - UrlPosition);
                activity.getParam().setSelectList(listBean);
            }
        }

        // The matching tile and URL are also removed, then disposeRvData rebuilds both lists from
        // the source lists, adding the add tile back if needed.
        List<ActivityParam.PhotographBean> phoneBean = activity.getParam().getPhotoBean();
        List<String> url = activity.getParam().getFullUrl();
        if (phoneBean != null) {
            if (position < phoneBean.size()) {
                phoneBean.remove(position);
                url.remove(position);
                activity.getParam().setPhotoBean(phoneBean);
                activity.getParam().setFullUrl(url);
                disposeRvData();
            }
        }
    }


    /**
     * Builds the add request; it indexes the classify list without checks, so it relies on the
     * guard in clickAPIBtn.
     */
    private AddDiagnoseRemarkParam getAddParam() {
        AddDiagnoseRemarkParam param = new AddDiagnoseRemarkParam();
        param.setDiagnoseRemarkDoctorId(DoctorManager.getInstance().getSession().getUserId());
        param.setDiagnoseRemarkCustomerId(activity.getParam().getPatientId());
        // The request carries the selected classify's code name, not its index.
        param.setDiagnoseRemarkType(activity.getParam().getClassifyBeans().get(activity.getParam().getPitchOnPosition()).getCodeName());
        param.setDiagnoseRemarkTime(activity.getUbDateView());
        param.setDiagnoseRemarkContent(activity.getEtTextValue());

        // The list holds the keys of remaining server attachments first, followed by the entries
        // of getResultPathResult.
        List<String> fileKeys = new ArrayList<>();
        if (activity.getParam().getUrlAPIBean() != null && activity.getParam().getUrlAPIBean().size() > 0) {
            for (int i = 0; i < activity.getParam().getUrlAPIBean().size(); i++) {
                fileKeys.add(activity.getParam().getUrlAPIBean().get(i).getKey());
            }
        }
        if (activity.getParam().getResultPathResult() != null && activity.getParam().getResultPathResult().size() > 0) {
            fileKeys.addAll(activity.getParam().getResultPathResult());
        }
        // The key list is set only when it has entries; otherwise the field is left unset rather
        // than sent as an empty list.
        if (fileKeys.size() > 0) {
            param.setDiagnoseRemarkFileKeyList(fileKeys);
        }
        return param;
    }

    /**
     * Builds the same body as getAddParam, except that it names the editing doctor and a remark id
     * instead of a creating doctor and a customer.
     */
    private EditDiagnoseRemarkParam getEditParam() {
        EditDiagnoseRemarkParam param = new EditDiagnoseRemarkParam();
        param.setUpdateDoctorId(DoctorManager.getInstance().getSession().getUserId());
        // The value read from the ActivityParam.IntentP extra is sent as the remark id.
        param.setDiagnoseRemarkId(activity.getParam().getPatientId());
        param.setDiagnoseRemarkType(activity.getParam().getClassifyBeans().get(activity.getParam().getPitchOnPosition()).getCodeName());
        param.setDiagnoseRemarkTime(activity.getUbDateView());
        param.setDiagnoseRemarkContent(activity.getEtTextValue());

        List<String> fileKeys = new ArrayList<>();
        if (activity.getParam().getUrlAPIBean() != null && activity.getParam().getUrlAPIBean().size() > 0) {
            for (int i = 0; i < activity.getParam().getUrlAPIBean().size(); i++) {
                fileKeys.add(activity.getParam().getUrlAPIBean().get(i).getKey());
            }
        }
        if (activity.getParam().getResultPathResult() != null && activity.getParam().getResultPathResult().size() > 0) {
            fileKeys.addAll(activity.getParam().getResultPathResult());
        }
        if (fileKeys.size() > 0) {
            param.setDiagnoseRemarkFileKeyList(fileKeys);
        }
        return param;
    }

    /**
     * 获取备注分类
     */
    public void getRemarksClassify(Server server, RetrofitManager manager) {
        activity.showLoading();
        // The loading indicator shown before this call is hidden in both callbacks.
        Call<BaseBean<List<RemarksClassifyBean>>> call = server.getService().getRemarksClassify();
        manager.call(call, new Callback<BaseBean<List<RemarksClassifyBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<RemarksClassifyBean>>> call, Response<BaseBean<List<RemarksClassifyBean>>> response) {
                activity.hideLoading();
                if (response.body() == null) return;

                // A null body leaves the classify list as it was; a null value here makes
                // clickAPIBtn refuse to submit.
                activity.getParam().setClassifyBeans(response.body().getValue());

                if (activity.getParam().getClassifyBeans() != null) {
                    if (activity.getParam().getClassifyBeans().size() > 0) {
                        int j;
                        // A classify passed in by the Intent is matched by code name; if nothing
                        // matches, no position is set here and the label is left as it was.
                        if (activity.getParam().getClassify() != null) {
                            for (int i = 0; i < activity.getParam().getClassifyBeans().size(); i++) {
                                if (activity.getParam().getClassify().equals(activity.getParam().getClassifyBeans().get(i).getCodeName())) {
                                    j = i;
                                    activity.getParam().setPitchOnPosition(j);
                                    activity.setUbClassifyView(activity.getParam().getClassifyBeans().get(activity.getParam().getPitchOnPosition()).getCodeName());
                                    break;
                                }
                            }
                        } else {
                            // With no classify passed, the first entry from the server is selected
                            // by default.
                            RemarksClassifyBean remarksClassifyBean = activity.getParam().getClassifyBeans().get(0);
                            j = 0;
                            activity.getParam().setPitchOnPosition(j);
                            activity.setUbClassifyView(remarksClassifyBean.getCodeName());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<RemarksClassifyBean>>> call, Throwable t) {
                activity.hideLoading();
                // A cancelled call shows no toast; any other failure shows the text built by
                // parseError.
                if (!call.isCanceled()) {
                    activity.showToast(activity.parseError(t));
                }
            }
        });
    }

    /**
     * 添加备注
     */
    private void addDiagnoseRemark(Server server, RetrofitManager manager) {
        // Submits the add request, whose body is read from the views at the moment of this call.
        activity.showLoading();
        Call<BaseBean<String>> call = server.getService().addDiagnoseRemark(getAddParam());
        manager.call(call, new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                // Only a saved remark closes the screen; a refusal shows the server's message and
                // keeps the screen with what was typed.
                activity.hideLoading();
                if (response.body() == null) return;
                if (!"0".equals(response.body().getCode())) {
                    activity.showToast(response.body().getMessage());
                    return;
                }
                activity.finish();
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                activity.hideLoading();
                if (!call.isCanceled()) {
                    activity.showToast(activity.parseError(t));
                }
            }
        });
    }

    /**
     * 更新备注
     */
    private void updateDiagnoseRemark(Server server, RetrofitManager manager) {
        activity.showLoading();
        // Works like addDiagnoseRemark, but sends the edit body, and the reply carries a Boolean.
        Call<BaseBean<Boolean>> call = server.getService().updateDiagnoseRemark(getEditParam());
        manager.call(call, new Callback<BaseBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseBean<Boolean>> call, Response<BaseBean<Boolean>> response) {
                activity.hideLoading();
                if (response.body() == null) return;
                // Any code other than "0" shows the server's message and keeps the screen open
                // with what was typed.
                if (!"0".equals(response.body().getCode())) {
                    activity.showToast(response.body().getMessage());
                    return;
                }
                activity.finish();
            }

            @Override
            public void onFailure(Call<BaseBean<Boolean>> call, Throwable t) {
                activity.hideLoading();
                // A cancelled update shows no toast, as in the other requests.
                if (!call.isCanceled()) {
                    activity.showToast(activity.parseError(t));
                }
            }
        });
    }
}
