/*
 * Sets up the category screen for RemarksClassifyActivity and handles a tap on a row. initialize
 * creates the shared ActivityParam, sets the title, builds the adapter, attaches it to the list,
 * then reads the list and position from the intent and fills the adapter. A row tap returns the
 * tapped position as the result and closes the screen.
 */
package com.elrivia.help.activity.patient.file.remarks.classify.presenter;

import android.app.Activity;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivia.help.R;
import com.elrivia.help.activity.patient.file.remarks.classify.RemarksClassifyActivity;
import com.elrivia.help.activity.patient.file.remarks.classify.paramter.ActivityParam;
import com.elrivia.help.bean.patient.RemarksClassifyBean;

import java.util.List;

public class RemarksClassifyPresenter {

    private RemarksClassifyActivity activity;

    public RemarksClassifyPresenter(RemarksClassifyActivity activity) {
        this.activity = activity;
    }

    /**
     * setParam must come first, because every later step and each row bind reads state through
     * activity.getParam().
     */
    public void initialize() {
        activity.setParam(new ActivityParam());
        activity.setTvTitleView("备注类型");
        activity.getParam().setAdapter(new BaseQuickAdapter<RemarksClassifyBean, BaseViewHolder>(R.layout.item_remarks_classify) {
            @Override
            protected void convert(BaseViewHolder helper, RemarksClassifyBean item) {
                helper.setText(R.id.tv, item.getCodeName());
                // Only the row at pitchOnPosition shows its check icon; for example, position 2
                // marks the third row.
                helper.setVisible(R.id.iv, activity.getParam().getPitchOnPosition() == helper.getLayoutPosition());
                // The position is read again when the click happens, so it stays correct if the
                // rows have moved since the bind.
                helper.itemView.setOnClickListener(v -> {
                    clickItem(helper.getLayoutPosition());
                });
            }
        });
        activity.setRecyclerView(activity.getParam().getAdapter());
        activity.getParam().setList(getIntentList());
        // Falls back to 0, the first row, when the caller gave no position.
        activity.getParam().setPitchOnPosition(activity.getIntent().getIntExtra(ActivityParam.intentP, 0));
        activity.getParam().getAdapter().setNewData(activity.getParam().getList());
    }

    private List<RemarksClassifyBean> getIntentList() {
        return (List<RemarksClassifyBean>) activity.getIntent().getSerializableExtra(ActivityParam.intentL);
    }

    private void clickItem(int position) {
        // AddRemarksActivity reads the "position" extra in its request-code-0 branch.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("position", position));
        activity.finish();
    }
}
