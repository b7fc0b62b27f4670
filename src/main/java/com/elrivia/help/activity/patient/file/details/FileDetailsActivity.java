/*
 * Shows a grid of attached images with a title and an attachment count, and lets the user open a
 * full-size image browser. The activity only holds the views. FileDetailsPresenter reads the
 * Intent, builds the adapter and drives the screen through setTvTitleView, setRecyclerView and
 * setTvNumView. Its state is kept in an ActivityParam stored on this activity.
 */
package com.elrivia.help.activity.patient.file.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.file.details.parameter.ActivityParam;
import com.elrivia.help.activity.patient.file.details.presenter.FileDetailsPresenter;

import java.io.Serializable;
import java.util.List;

public class FileDetailsActivity extends BaseActivity {

    /**
     * Both lists are put in the Intent as Serializable, so callers must pass Serializable lists.
     * The presenter later casts fullUrl to ArrayList when it opens the browser, and fullUrl's
     * positions must line up with thumbUrl's.
     */
    public static void actionStart(Context context, List<String> thumbUrl, List<String> fullUrl) {
        Intent intent = new Intent(context, FileDetailsActivity.class);
        intent.putExtra("thumbUrl", (Serializable) thumbUrl);
        intent.putExtra("fullUrl", (Serializable) fullUrl);
        context.startActivity(intent);
    }
    
    @BindView(R.id.tvTitle)
    TextView tvTitle;//标题

    @BindView(R.id.recycler)
    RecyclerView recycler;//图片列表

    @BindView(R.id.tv_num)
    TextView tvNum;//附件数目

    /**
     * Set by the presenter at the start of initialize; it is null before that call.
     */
    private ActivityParam param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is not kept in a field; all of its work happens inside initialize().
        FileDetailsPresenter mPresenter = new FileDetailsPresenter(this, this);
        mPresenter.initialize();//初始化
    }

    /**
     * 设置展示的标题
     */
    public void setTvTitleView(String title) {
        tvTitle.setText(title);
    }

    public void setRecyclerView(BaseQuickAdapter<String, BaseViewHolder> adapter) {
        // The grid has four columns and scrolls vertically, so nine images fill two full rows plus
        // one image in a third row.
        recycler.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
    }

    /**
     * 设置附件数量
     */
    public void setTvNumView(int count) {
        // The count is fed into a format string resource, so zero attachments still shows a
        // number.
        tvNum.setText(String.format(getResources().getString(R.string.format_accessory_num), count));
    }


    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivBack)
            finish();
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_file_details;
    }

    public ActivityParam getParam() {
        return param;
    }

    public void setParam(ActivityParam param) {
        this.param = param;
    }
}
