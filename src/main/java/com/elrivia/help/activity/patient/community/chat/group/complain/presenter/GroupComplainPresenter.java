/*
 * Drives the complaint screen: initialize builds the ActivityParam from the intent and wires the
 * picture grid, title and text watcher, and checkParam starts submission. Submission is a chain
 * carried over a Handler: fetch an upload token if none is cached (message 101), upload each
 * selected picture (103 results, 104 errors), then send the complaint with the uploaded paths and
 * close on success. The presenter keeps no state beyond the activity and its handler, so a new
 * instance per event works on the same ActivityParam. Loading shown in checkParam is hidden on
 * success and on each failure branch.
 */
package com.elrivia.help.activity.patient.community.chat.group.complain.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.elrivia.help.R;
import com.elrivia.help.activity.patient.community.chat.group.complain.GroupComplainActivity;
import com.elrivia.help.activity.patient.community.chat.group.complain.parameter.ActivityParam;
import com.elrivia.help.activity.view.controller.UnitUploadPictureController;
import com.elrivia.help.activity.view.parameter.UnitUploadRAndPParam;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.single.callback.MntCallback;
import com.elrivia.help.util.PictureSelectorUtils;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.QiNiuUtils;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.toast.ToastUtil;
import com.elrivia.help.view.PictureBrowseDialog;
import com.google.gson.Gson;
import com.gallenix.common.data.ComplainParam;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GroupComplainPresenter {
    private GroupComplainActivity activity;

    public GroupComplainPresenter(GroupComplainActivity activity) {
        this.activity = activity;
    }

    public void initialize() {
        activity.setParam(new ActivityParam());
        // -1 when the extra is missing, e.g. for a screen opened through the doctorId starter.
        activity.getParam().setFeedType(activity.getIntent().getIntExtra("feedType", -1));
        activity.getParam().setSourceId(activity.getIntent().getStringExtra("sourceId"));
        activity.getParam().setAdapter(new UnitUploadPictureController(activity).getPhotoAdapter());
        // Child clicks on grid rows: the add tile opens the picker with the limit and current
        // selection, a picture opens the viewer at its position, delete removes it. Positions line
        // up with selectList and fullUrl because the add tile is always appended last.
        activity.getParam().getAdapter().setOnItemChildClickListener((adapter, view, position) -> {
            if (PreventClicksUtil.check(view.getId())) {
                return;
            }
            switch (view.getId()) {
                case R.id.add:
                    PictureSelectorUtils.selectPictures(activity, activity.getParam().getMax(), activity.getParam().getSelectList());
                    break;
                case R.id.res:
                    //  查看大图
                    new PictureBrowseDialog(activity, (ArrayList<String>) activity.getParam().getFullUrl(), position).show();
                    break;
                case R.id.delete:
                    //  删除图片
                    deleteRvData(position);
                    // Uses the selection after removal, e.g. deleting one of 3 with max 9 shows
                    // 2/9.
                    activity.setTvImgCountView(activity.getParam().getSelectList().size() + "/" + activity.getParam().getMax());
                    break;
            }
        });
        activity.setTvTitleView("投诉");
        activity.setEtContentListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                textChanged(s);
            }
        });
        activity.setRecyclerUploadView(activity.getParam().getAdapter());
        // Shows 0/9 on open with the default max, since the selection starts empty.
        activity.setTvImgCountView(activity.getParam().getSelectList().size() + "/" + activity.getParam().getMax());
        disposeRvData();//  初始化拍照的 RecyclerView 数据
    }

    /**
     * 文本改变监听
     */
    private void textChanged(Editable s) {
        // Shows the current length over 200, e.g. 57/200; only the counter text changes.
        activity.setTvCountView(s.length() + "/" + 200);
    }

    /**
     * 删除 rv 数据
     */
    private void deleteRvData(int position) {
        // Negative or out-of-range positions skip removal, but the grid is still rebuilt.
        if (activity.getParam().getSelectList() != null && position < activity.getParam().getSelectList().size() && position >= 0) {
            activity.getParam().removeSelectList(position);
        }
        disposeRvData();
    }

    /**
     * 处理 RecyclerView
     */
    public void disposeRvData() {
        if (activity.getParam().getSelectList() != null && activity.getParam().getSelectList().size() > 0) {
            activity.setBtnOkView(true);
        } else {
            activity.setBtnOkView(false);
        }
        List<UnitUploadRAndPParam.PhotographBean> data = new ArrayList<>();
        List<String> list = new ArrayList<>();
        if (activity.getParam().getSelectList() != null) {
            for (int i = 0; i < activity.getParam().getSelectList().size(); i++) {
                UnitUploadRAndPParam.PhotographBean bean = new UnitUploadRAndPParam.PhotographBean();
                bean.setUrl(activity.getParam().getSelectList().get(i).getPath());
                data.add(bean);
                list.add(activity.getParam().getSelectList().get(i).getPath());
            }
        }
        // Add tile only while below max: 9 pictures with max 9 gives 9 rows and no add tile, while
        // 8 gives 9 rows including it.
        if (data.size() < activity.getParam().getMax()) {
            UnitUploadRAndPParam.PhotographBean bean = new UnitUploadRAndPParam.PhotographBean();
            bean.setAdd(true);
            data.add(bean);
        }
        activity.getParam().setPhotos(data);
        activity.getParam().setFullUrl(list);
        // Uploaded results belong to the previous selection, so the next submit uploads again.
        activity.getParam().setImages(new ArrayList<>());
        activity.getParam().getAdapter().setNewData(activity.getParam().getPhotos());
    }

    /**
     * 核对param
     */
    public void checkParam() {
        // No pictures means no submission and no message; disposeRvData keeps the button disabled
        // in that state.
        if (activity.getParam().getSelectList().size() == 0) {
            return;
        }
        activity.showLoading("加载中...");
        uploadQiNiu();
    }


    private void uploadQiNiu() {
        // The token is cached on ActivityParam, so a retry after a failed upload skips fetching it
        // again.
        if (activity.getParam().getQiNiuToken() == null) {
            getQiNiuToken();
        } else {
            uploadQiNiuAttachment();
        }
    }

    private void getQiNiuToken() {
        // The token arrives later on mHandler as message 101, not as a return value.
        QiNiuUtils.getUploadToken(activity, mHandler);
        QiNiuUtils.start();
    }

    private void uploadQiNiuAttachment() {
        // With images empty, each picture is uploaded in one call carrying its index as a string
        // and the total count; otherwise this selection's uploads are done and the complaint is
        // sent. The 103 handler calls back here once every result is in, which then takes the
        // submit branch.
        if (activity.getParam().getSelectList().size() > 0 && activity.getParam().getImages().size() == 0) {
            for (int i = 0; i < activity.getParam().getSelectList().size(); i++) {
                QiNiuUtils.uploadAllImg(activity.getParam().getSelectList().get(i).getRealPath(), i + "", activity.getParam().getSelectList().size(), mHandler, activity.getParam().getQiNiuToken());
            }
        } else {
            submit();
        }
    }

    private void submit() {
        ComplainParam param = new ComplainParam();
        // The user id is read from the session held by DoctorManager.
        param.setFeedUser(DoctorManager.getInstance().getSession().getUserId());
        param.setFeedInfo(activity.getEtContentValue());
        // Uploaded paths go as one JSON array string, e.g. ["a.jpg","b.jpg"].
        param.setFeedImages(new Gson().toJson(activity.getParam().getImages()));
        param.setFeedType(activity.getParam().getFeedType());
        param.setSourceId(activity.getParam().getSourceId());
        Call call = activity.getServer().getService().insertFb(param);
        activity.getRetrofitManager().call(call, new MntCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                activity.hideLoading();
                ToastUtil.showMessage("提交成功");
                activity.finish();
            }

            @Override
            public void onFailure(ApiErrorBean apiException) {
                // Failure keeps the screen open with selection and uploaded paths intact, so
                // pressing OK again submits without uploading again.
                activity.hideLoading();
                ToastUtil.showMessage(apiException.getErrorMsg());
            }
        });
    }

    /**
     * 处理发送过来的内容
     */
    private void handlerContent(Message msg) {
        // The bundle may be null; for 101 or 103 a null bundle is handled as a failure.
        Bundle bundle = msg.getData();
        switch (msg.what) {
            case 101:
                //  上传 token 获取结果
                if (bundle != null) {
                    activity.getParam().setQiNiuToken(bundle.getString("Message_GetUploadToken"));
                    uploadQiNiuAttachment();
                } else {
                    activity.hideLoading();
                    ToastUtil.showMessage("Token获取失败,请重试");
                }
                break;
            case 103:
                //  图片上传结果
                if (bundle != null) {
                    activity.getParam().setImages(bundle.getStringArrayList("resultImagePath"));
                    // Continues only once the returned list holds one path per selected picture,
                    // e.g. 3 of 3; a shorter list just replaces images and waits for the next
                    // message.
                    if (activity.getParam().getImages() != null && activity.getParam().getImages().size() == activity.getParam().getSelectList().size()) {
                        uploadQiNiuAttachment();
                    }
                } else {
                    activity.hideLoading();
                    ToastUtil.showMessage("上传失败，请重试");
                }
                break;
            case 104:
                //  上传出错
                activity.hideLoading();
                ToastUtil.showMessage("上传失败，请重试");
                break;
        }

    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates the presenter, which is the main thread for these activity callbacks.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handlerContent(msg);
        }
    };
}
