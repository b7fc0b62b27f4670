/*
 * Collects a feedback text plus up to four picked media items and submits them. The submit button
 * is enabled only while the trimmed text has at least 10 characters, and doFeedBack checks this
 * again. If media was picked, doFeedBack uploads the files' real paths through MntQiNiuHandler and
 * posts only after the upload returns the remote paths; otherwise it posts at once. doPostFeedBack
 * sends the user id, the text and a JSON array of uploaded paths. A true result opens the success
 * screen and closes this one. selectList is shared by the grid adapter, the picker and the upload
 * step.
 */
package com.elrivia.help.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.common.success.SuccessToastActivity;
import com.elrivia.help.single.DoctorManager;
import com.elrivia.help.util.MntQiNiuHandler;
import com.elrivia.help.util.PictureSelectorUtils;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.retrofit2.ApiErrorBean;
import com.elrivia.help.util.retrofit2.RetrofitCallback;
import com.elrivia.help.util.toast.ToastUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.gallenix.common.adapter.GridImageAdapter;
import com.gallenix.common.data.ComplainParam;
import com.gallenix.common.data.SuccessInfoData;
import com.gallenix.widget.FullyGridLayoutManager;
import com.gallenix.widget.loading.LoadingDialogManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
    /**
     * Media shown in the grid. It is replaced wholesale by picker results and passed to the picker
     * as the current selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Limit on picked items, given both to the adapter and to the picker.
     */
    private int maxSelectNum = 4;
    /**
     * Picker style used when previewing images, set in initView.
     */
    private int themeId;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.btnOk)
    Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        themeId = R.style.picture_default_style;
        tvTitle.setText("意见反馈");
        // The upload handler must exist before doFeedBack can upload anything.
        mHandler = new MntQiNiuHandler(this);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is counted after trimming, so "  abcdefghi " counts as 9 and keeps the
                // button disabled, while 10 characters enable it. The same threshold is checked
                // again in doFeedBack.
                if (etContent.getText().toString().trim().length() < 10) {
                    btnOk.setBackgroundResource(R.drawable.common_button_bg_no_click);
                    btnOk.setEnabled(false);
                } else {
                    btnOk.setEnabled(true);
                    btnOk.setBackgroundResource(R.drawable.common_button_bg_def);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Four columns per row in the image grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // onAddPicClickListener is a field initialised at construction, so it is already set by
        // the time onCreate reaches here.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position comes from the adapter and is only used when there are items to
                // preview.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // The picker's mime type code chooses the preview: 1 opens the image gallery
                    // at this position, 2 plays the video path, 3 plays the audio path; any other
                    // code does nothing.
                    int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (pictureType) {
                        case 1:
                            // 图片
                            PictureSelector.create(activity).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 视频
                            PictureSelector.create(activity).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 音频
                            PictureSelector.create(activity).externalPictureAudio(media.getPath());
                            break;
                    }

                }
            }
        });
    }


    @Override
    public int contentLayout() {
        return R.layout.activity_common_feed_back;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker's CHOOSE_REQUEST is handled.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * Remote paths returned by the upload. Null until an upload succeeds; when set, they are sent
     * as JSON with the feedback.
     */
    private List<String> resultPathResult = null;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the picker with the item limit and the current selection.
            PictureSelectorUtils.selectPictures(activity, maxSelectNum, selectList);
        }
    };


    @OnClick({R.id.ivBack, R.id.btnOk})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check reports true for this id, the click is ignored.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnOk:
                doFeedBack();
                break;
        }
    }

    private void doFeedBack() {
        // An empty text and a text shorter than 10 characters both get the same toast.
        if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
            if (etContent.getText().toString().trim().length() < 10) {
                ToastUtil.showMessage("请至少输入10个汉字以上");
                return;
            }

            if (selectList.size() > 0) {
                List<String> list = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    // The real path of each item, not its display path, is what gets uploaded.
                    list.add(media.getRealPath());
                }
                // Posting waits for the upload to finish. If the upload fails, only a toast is
                // shown and nothing is sent.
                mHandler.uploadFiles(new MntQiNiuHandler.UploadListener() {
                    @Override
                    public void onUploadSuccess(List<String> mlist) {
                        resultPathResult = mlist;
                        doPostFeedBack();
                    }

                    @Override
                    public void onUploadFailed() {
                        ToastUtil.showMessage("图片上传失败");
                    }
                }, list);
            } else {
                doPostFeedBack();
            }


        } else {
            ToastUtil.showMessage("请至少输入10个汉字以上");
        }
    }

    private void doPostFeedBack() {
        // The dialog stays up until success or failure calls hideLoading.
        LoadingDialogManager.showLoadingDialog(activity, "反馈信息提交中");
        ComplainParam complainParam = new ComplainParam();
        complainParam.setFeedUser(DoctorManager.getInstance().getSession().getUserId());
        complainParam.setFeedInfo(etContent.getText().toString().trim());
        List<String> images = new ArrayList<>();
        // Images go as a JSON array string, e.g. ["a","b"] for two paths; with no upload, the
        // field is left unset.
        if (resultPathResult != null && resultPathResult.size() > 0) {
            complainParam.setFeedImages(new Gson().toJson(resultPathResult));
        }

        Call feedbackCall = server.getService().insertFb(complainParam);
        mRetrofitManager.call(feedbackCall, new RetrofitCallback<Boolean>() {
            @Override
            public void success(Boolean data) {
                hideLoading();
                // True opens the success screen and finishes this one; false keeps the user on the
                // form with a toast.
                if (data) {
                    SuccessInfoData successInfo = new SuccessInfoData(R.mipmap.ic_register_success, "反馈已收到", "我们将尽快跟进并解决您的问题", "谢谢", "完成");
                    SuccessToastActivity.launch(context, successInfo);

                    finish();
                } else {
                    ToastUtil.showMessage("数据提交失败");
                }
            }

            @Override
            public void failure(ApiErrorBean erroBean) {
                hideLoading();
                // The server's error message is shown as given.
                showToast(erroBean.getErrorMsg());
            }
        });
    }

    /**
     * Created in initView with this activity and used only for the upload step.
     */
    private MntQiNiuHandler mHandler;
}
