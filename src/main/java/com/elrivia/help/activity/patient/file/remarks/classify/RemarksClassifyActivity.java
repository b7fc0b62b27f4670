/*
 * Lists remark categories and returns the position of the tapped category to the screen that
 * opened this one. actionStart puts the list and the current position into the intent and starts
 * this screen for a result. onCreate passes control to RemarksClassifyPresenter, which creates the
 * ActivityParam, builds the adapter and calls back into setParam, setTvTitleView and
 * setRecyclerView. The presenter sets the result and finishes when a row is tapped.
 */
package com.elrivia.help.activity.patient.file.remarks.classify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.base.BaseActivity;
import com.elrivia.help.activity.patient.file.remarks.classify.paramter.ActivityParam;
import com.elrivia.help.activity.patient.file.remarks.classify.presenter.RemarksClassifyPresenter;
import com.elrivia.help.bean.patient.RemarksClassifyBean;
import com.elrivia.help.util.RecycleViewDivider;

import java.io.Serializable;
import java.util.List;

public class RemarksClassifyActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private ActivityParam param;

    /**
     * The context must be an Activity because of the cast, and the list must be Serializable at
     * runtime for the intent cast. AddRemarksActivity matches request code 0 when it handles the
     * chosen category.
     */
    public static void actionStart(Context context, List<RemarksClassifyBean> list, int position) {
        Intent intent = new Intent(context, RemarksClassifyActivity.class);
        intent.putExtra(ActivityParam.intentL, (Serializable) list);
        intent.putExtra(ActivityParam.intentP, position);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new RemarksClassifyPresenter(this).initialize();
    }

    public void setTvTitleView(String text) {
        tvTitle.setText(text);
    }

    public void setRecyclerView(BaseQuickAdapter<RemarksClassifyBean, BaseViewHolder> adapter) {
        // Adds a divider drawn with custom_divider between the rows of the vertical list.
        recycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.custom_divider));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    @OnClick({R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Finishing without setResult leaves the result canceled, and AddRemarksActivity
                // only acts on RESULT_OK.
                finish();
                break;
            default:
                break;
        }
    }

    public ActivityParam getParam() {
        return param;
    }

    public void setParam(ActivityParam param) {
        this.param = param;
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_remarks_classify;
    }
}
