/*
 * Screen for filing a complaint with text and attached pictures: the static starters launch it
 * with extras, onCreate hands setup to a presenter, and the presenter then drives the views
 * through the public setters here. All mutable state lives in the ActivityParam held on this
 * activity. That is why each click or picker result can build a new presenter and still see the
 * same selection, token and upload results. The submit button is enabled only while at least one
 * picture is selected.
 */
package com.elrivia.help.activity.patient.community.chat.group.complain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.community.chat.group.complain.parameter.ActivityParam;
import com.elrivia.help.activity.patient.community.chat.group.complain.presenter.GroupComplainPresenter;
import com.elrivia.help.activity.view.parameter.UnitUploadRAndPParam;
import com.elrivia.help.util.PreventClicksUtil;
import com.elrivia.help.util.toast.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

public class GroupComplainActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_img_count)
    TextView tvImgCount;
    @BindView(R.id.recycler_upload)
    RecyclerView recyclerUpload;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btnOk)
    Button btnOk;
    private ActivityParam param;

    /**
     * Puts only a doctorId extra, so the presenter reads feedType as -1 and sourceId as null for a
     * screen opened this way.
     */
    public static void actionStart(Context context, String doctorId) {
        Intent intent = new Intent(context, GroupComplainActivity.class);
        intent.putExtra("doctorId", doctorId);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, int feedType, String sourceId) {
        // Rejects any feedType other than 2 or 3, or a null sourceId, with an error toast and no
        // launch; e.g. (1, "x") only shows the toast, while (2, "x") opens the screen.
        if ((feedType != 2 && feedType != 3) || sourceId == null) {
            ToastUtil.showMessage("发生错误");
            return;
        }
        Intent intent = new Intent(context, GroupComplainActivity.class);
        intent.putExtra("feedType", feedType);
        intent.putExtra("sourceId", sourceId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter creates the ActivityParam and fills the views, so param is null until this
        // call has run.
        new GroupComplainPresenter(GroupComplainActivity.this).initialize();
    }

    @OnClick({
            R.id.ivBack, R.id.tvTitle,
            R.id.btnOk
    })
    public void onViewClicked(View view) {
        // Returns early, before any branch runs, when the shared click check reports that this
        // view id should be ignored.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvTitle:
                break;
            case R.id.btnOk://投诉
                // A new presenter works on the same ActivityParam; it does nothing when no picture
                // is selected, otherwise it shows loading and starts the upload chain.
                new GroupComplainPresenter(GroupComplainActivity.this).checkParam();
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    public void setTvTitleView(String tvTitleView) {
        tvTitle.setText(tvTitleView);
    }

    public void setRecyclerUploadView(BaseQuickAdapter<UnitUploadRAndPParam.PhotographBean, BaseViewHolder> recyclerUploadView) {
        // Four columns, so with the default maximum of nine the pictures plus the add tile fill at
        // most three rows.
        recyclerUpload.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerUpload.setAdapter(recyclerUploadView);
    }

    public void setTvImgCountView(String tvImgCountView) {
        tvImgCount.setText(tvImgCountView);
    }

    public void setEtContentListener(TextWatcher etContentListener) {
        etContent.addTextChangedListener(etContentListener);
    }

    public void setTvCountView(String tvCountView) {
        tvCount.setText(tvCountView);
    }

    /**
     * 按钮是否可点击
     *
     * @param isEnable 是否可点击
     */
    public void setBtnOkView(boolean isEnable) {
        // Enabled state and background change together so a disabled button also looks disabled;
        // both drawables are loaded on every call and one is chosen.
        btnOk.setEnabled(isEnable);
        Drawable drawableDefault = null;
        Drawable drawableDis = ContextCompat.getDrawable(context, R.drawable.common_button_bg_no_click);
        Drawable drawableClick = ContextCompat.getDrawable(context, R.drawable.common_button_bg_def);
        if (isEnable) {
            drawableDefault = drawableClick;
        } else {
            drawableDefault = drawableDis;
        }
        btnOk.setBackground(drawableDefault);
    }

    public String getEtContentValue() {
        // Trimmed, so text of only spaces is sent as an empty string.
        return etContent.getText().toString().trim();
    }

    public ActivityParam getParam() {
        return param;
    }

    public void setParam(ActivityParam param) {
        this.param = param;
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_group_complain;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data leave the current selection untouched.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //  图片选择结果
                param.setSelectList(PictureSelector.obtainMultipleResult(data));
                // The picker result replaces the whole selection. A non-empty list sets the count
                // text, e.g. 3/9, and rebuilds the grid, which also clears earlier upload results;
                // an empty list only disables the button.
                setBtnOkView(param.getSelectList() != null && param.getSelectList().size() > 0);
                if (param.getSelectList() != null && param.getSelectList().size() > 0) {
                    setTvImgCountView(param.getSelectList().size() + "/" + param.getMax());
                    new GroupComplainPresenter(GroupComplainActivity.this).disposeRvData();
                }
            }
        }
    }
}
